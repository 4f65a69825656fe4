/*
 * Draws each ActivityListItem as a row of four labels and forwards row taps to a single
 * OnItemClickListener. The adapter owns the list: setData either replaces it with an empty list or
 * appends to it. setData also returns the live list, so the activity can index taps against the
 * same rows.
 */
package com.privovik.sts.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityShowListItemAdapter extends RecyclerView.Adapter<ActivityShowListItemAdapter.MyViewHolder> {

    /**
     * May be null until setData first runs; getItemCount then reports zero.
     */
    private List<ActivityListItem> mData;
    private Context context;
    private OnItemClickListener mListener;

    public ActivityShowListItemAdapter(Context context, List<ActivityListItem> mData) {
        this.context = context;
        this.mData = mData;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.text_name)
        TextView textName;
        @InjectView(R.id.text_type)
        TextView textType;
        @InjectView(R.id.text_user)
        TextView textUser;
        @InjectView(R.id.text_name_examine)
        TextView examine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the contract_show_i layout. Inflating with attachToRoot false leaves
        // adding the view to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contract_show_i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mData != null) {
            ActivityListItem item = mData.get(position);
            holder.textName.setText("活动名称:" + item.getActivity_name());
            holder.textType.setText("活动类型" + App.getDictionaryItem("activity_type", item.getActivity_type()));
            // Missing times are shown as an invalid activity. Otherwise both strings must be at
            // least ten characters long, since only their first ten, such as a yyyy-MM-dd prefix,
            // are displayed.
            if (TextUtils.isEmpty(item.getStart_time()) || TextUtils.isEmpty(item.getEnd_time())) {
                holder.textUser.setText("无效活动");
            } else {
                holder.textUser.setText(item.getStart_time().substring(0, 10) + "——" + item.getEnd_time().substring(0, 10));
            }
            String tv = "";
            // Only states 0 to 4 set a label and a colour. Any other value leaves the text empty
            // and keeps whatever colour the recycled holder last had.
            switch (item.getWf_state()) {
                case 0:
                    tv = "待提交";
                    holder.examine.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    tv = "审核中";
                    holder.examine.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    tv = "打回修改";
                    holder.examine.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    tv = "审核通过";
                    holder.examine.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    tv = "审核拒绝";
                    holder.examine.setTextColor(Color.parseColor("#ff0000"));
                    break;

            }
            holder.examine.setText(tv);
            // A new listener is set on each bind and reports the position captured at bind time.
            // It does nothing while no listener is registered.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Null resets the adapter to a new empty list; any other argument is appended. Starting empty,
     * setData with 20 items gives 20 rows, and a second call with 20 more gives 40.
     */
    public List<ActivityListItem> setData(List<ActivityListItem> t) {
        if (this.mData == null) this.mData = new ArrayList<>();
        if (t == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.addAll(t);
        }
        notifyDataSetChanged();
        return this.mData;
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

}
