/*
 * Lists PointList customers in a RecyclerView, each row showing a coloured badge with a two-line
 * caption, the point name and the address. bindData picks the badge from the customer's
 * share_point_id and fills the texts. It also routes taps, with the row position, to the
 * OnItemClickListener set by setmListener. setmData appends further pages to the held list, or
 * clears it when given null, and then redraws.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.PointList;

import java.util.ArrayList;

public class SelectCustomerAdapter extends RecyclerView.Adapter<SelectCustomerAdapter.SelectCustomerViewHolder> {

    private Context mContext;
    private ArrayList<PointList> mData;
    private OnItemClickListener listener;//声明接口变量

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;//接受一个外部调用赋值
    }

    public SelectCustomerAdapter(Context context, ArrayList<PointList> mData) {
        mContext = context;
        this.mData = mData;
    }

    @Override
    public SelectCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_customer, parent, false);
        SelectCustomerViewHolder selectCustomerViewHolder = new SelectCustomerViewHolder(view);
        return selectCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(SelectCustomerViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The parameter shadows the field, so this.mData is the held list and mData is the incoming
     * page. A non-null page is appended, so 20 held rows plus a 10-item page give 30. A null page
     * replaces the list with an empty one, giving zero rows.
     */
    public ArrayList<PointList> setmData(ArrayList<PointList> mData) {//加载更多
        if (this.mData == null) {
            this.mData = new ArrayList<PointList>();
        }
        if (mData == null) {
            this.mData = new ArrayList<PointList>();
        } else {
            this.mData.addAll(mData);
        }
        // Redraws all rows after the list changes, then hands back the list the adapter now reads.
        notifyDataSetChanged();
        return this.mData;
    }

    class SelectCustomerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_select_customer)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_select_customer_reseller)
        TextView mTextB;
        @InjectView(R.id.adapter_select_customer_money01)
        TextView mAddressB;
        @InjectView(R.id.adapter_select_customer_logo_img)
        ImageView mImageB;
        @InjectView(R.id.adapter_select_customer_logo_tv)
        TextView mImageTitle;


        public SelectCustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Runs on every bind, so each recycled row gets a fresh click listener tied to its new
         * position.
         */
        public void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // A share_point_id above zero gives the orange badge with the shared-customer caption,
            // while zero or below gives the blue badge with the own-customer caption. Both
            // branches set the image and the caption, so a recycled row never keeps the previous
            // customer's badge. Each caption holds a newline to split it over two lines.
            if (mData.get(position).getShare_point_id() > 0) {
                mImageB.setImageResource(R.drawable.dot_round_orange_bg);
                mImageTitle.setText("共享\n客户");
            } else {
                mImageB.setImageResource(R.drawable.round_blue_bg);
                mImageTitle.setText("我的\n客户");
            }
            // Reads the same entry again for its name and address, which are shown as given.
            PointList pointList = mData.get(position);
            mTextB.setText(pointList.getPoint_name());
            mAddressB.setText(pointList.getAddress());
        }
    }
}
