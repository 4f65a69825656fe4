/*
 * Lists names for CheckOrgActivity from one of two sources, chosen by the constructor used:
 * organizations show getOrg_name and sale points show getPoint_name. Each constructor sets only
 * one list, and binding and counting check the organization list first. A tap on a row's text
 * reports the row's current adapter position to the listener set through setOnItemClickListener.
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order.add.OrderAddSale;

import java.util.ArrayList;
import java.util.List;

public class CheckOrgAdapter extends RecyclerView.Adapter<CheckOrgAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<OfficeListData> mData;
    private List<OrderAddSale> mList;

    private LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public CheckOrgAdapter(Context mContext, ArrayList<OfficeListData> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes a List, not an ArrayList, so a call with ArrayList<OrderAddSale> resolves here by its
     * element type and leaves mData null.
     */
    public CheckOrgAdapter(Context mContext, List<OrderAddSale> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_check_org, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (mData != null) {
            holder.mTv.setText(mData.get(position).getOrg_name());
        } else if (mList != null) {
            holder.mTv.setText(mList.get(position).getPoint_name());
        }
        // Each bind attaches a new listener that replaces the previous one. The position is read
        // when the tap happens, so it reflects the row's place at that moment. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    int pos = holder.getAdapterPosition();
                    mListener.onItemClick(holder.itemView, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, an organization list of 3 gives 3, a sale list of 5 with no organization
        // list gives 5, and neither list gives 0.
        return mData != null ? mData.size() : mList != null ? mList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_check_org_tv)
        TextView mTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
