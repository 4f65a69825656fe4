/*
 * Feeds StaffModel rows into a RecyclerView, showing each member's name and combined organisation
 * and role. Row taps are forwarded to an OnItemClickListener that the owner sets. The list is held
 * by reference and replaced as a whole through setAdapter, which also redraws all rows.
 */
package com.privovik.sts.activity;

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
import com.privovik.sts.model.StaffModel;

import java.util.ArrayList;

/**
 * 职员列表adapter
 *
 */
class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<StaffModel> mData;
    private OnItemClickListener mListener;

    public StaffAdapter(Context mContext, ArrayList<StaffModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.staff_i, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Skips binding when the list is null.
        if(mData == null)
            return;
        StaffModel data = mData.get(position);
        // Only the name is null-checked; organisation and role are appended directly after the
        // duty label with no separator between them.
        holder.mName.setText("姓名:"+(data.getUser_name()==null?"":data.getUser_name()));
        holder.mDuty.setText("职务:"+data.getOrg_name()+data.getRole_name());

        // set click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; position is the value captured when the row was bound.
                if(mListener != null){
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.staff_name)
        TextView mName;
        @InjectView(R.id.staff_duty)
        TextView mDuty;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }

    /**
     * Swaps in the new list and signals a full data change, so every visible row rebinds.
     */
    public void setAdapter(ArrayList<StaffModel> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }
}
