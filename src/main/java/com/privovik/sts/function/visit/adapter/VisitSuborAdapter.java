/*
 * Shows subordinate visit records in a RecyclerView, one row per SubordinateVisit.
 * onCreateViewHolder inflates a row and injects its views into a SubordinateViewHolder.
 * onBindViewHolder hands the position to bindData, which reads the record from mData and fills the
 * row. Row clicks and long clicks go to the listener set with setmListener, while a tap on the
 * info view opens VisitInfoActivity for that point. setData appends records and refreshes the
 * list.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitInfoActivity;
import com.privovik.sts.function.visit.bean.SubordinateVisit;

import java.util.ArrayList;

public class VisitSuborAdapter extends RecyclerView.Adapter<VisitSuborAdapter.SubordinateViewHolder> {
    private OnItemClickListener listener ;
    private Context context;
    private ArrayList<SubordinateVisit> mData;  //拜访数据

    /**
     * Keeps the caller's list itself rather than a copy, so setData later appends into that same
     * list. A null list is allowed and counts as empty.
     */
    public VisitSuborAdapter(Context context, ArrayList<SubordinateVisit> data){
        this.context = context;
        this.mData = data;
    }

    @Override
    public SubordinateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubordinateViewHolder(
                LayoutInflater.from(context).inflate(R.layout.visit_subor_item_layout, parent, false));
    }

    /**
     * 绑定数据到界面
     */
    @Override
    public void onBindViewHolder(SubordinateViewHolder holder, final int position) {
        holder.bindData(position);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }



    /**
     * A null listener is allowed; row clicks and long clicks then do nothing.
     */
    public void setmListener(OnItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }

    class SubordinateViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_subordinate_item_logo_img)
        ImageView img;   //logo 背景
        @InjectView(R.id.visit_subordinate_item_logo_tv)
        TextView logo;   //logo 内容
        @InjectView(R.id.visit_subordinate_item_point_name)
        TextView name;   //点位名称
        @InjectView(R.id.visit_subordinate_item_job)
        TextView job;   //点位地址
        @InjectView(R.id.visit_subordinate_item_info_tv)
        TextView info;   //详细信息

        @InjectView(R.id.visit_subordinate_item_visit_time)
        TextView visit_time;   //拜访时间
        @InjectView(R.id.visit_subordinate_item_user_info)
        TextView userInfo;   //用户姓名及用时


        public SubordinateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        public void bindData(final int position){
            final SubordinateVisit data = mData.get(position);
            // Rows are recycled, so every bind resets the badge to the blue, unvisited look;
            // without this a row could keep an earlier record's green badge. Visit type 2 turns it
            // green with the visited text, 4 also adds a second line for a temporary visit, and
            // any other value keeps the defaults.
            img.setImageResource(R.drawable.round_blue_bg);
            logo.setText("未拜访");
            switch (data.getVisit_type()){
                case 2:
                    logo.setText("已拜访");
                    img.setImageResource(R.drawable.round_green_bg);
                    break;
                case 4 :
                    logo.setText("已拜访\n临时");
                    img.setImageResource(R.drawable.round_green_bg);
                    break;
            }
            name.setText(data.getPoint_name());
            job.setText(" "+data.getAddress());
            // For a time of 15 this shows the user name, two spaces, then 用时15min.
            userInfo.setText(data.getUser_name()+"  用时"+data.getTime()+"min");
            if(TextUtils.isEmpty(data.getEnd_time())){
                visit_time.setText("");
            }else{
                // Keeps only the first ten characters of the end time, for example the date part
                // of a date-time string. A non-empty end time must hold at least ten characters.
                visit_time.setText(data.getEnd_time().substring(0,10));
            }

            // Hidden by default for the same recycling reason, so only checked records show the
            // info view.
            info.setVisibility(View.GONE);
            if(data.isChecked()){
                info.setVisibility(View.VISIBLE);
            }

            // The position is captured when the row is bound and passed unchanged to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v,position);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(v,position);
                    }
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for this point in show-only mode, passing its id,
                    // visit type and name.
                    Intent intent = new Intent(context, VisitInfoActivity.class);
                    intent.putExtra("id",data.getPoint_id());
                    intent.putExtra("state",data.getVisit_type());
                    intent.putExtra("pointName",data.getPoint_name());
                    intent.putExtra("isOnlyShow", true);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Appends the given records to the current list and redraws every row. A null argument instead
     * swaps in a new empty list, which also detaches the adapter from the list it was built with.
     * Returns the list now in use.
     */
    public ArrayList<SubordinateVisit> setData(ArrayList<SubordinateVisit> data){
        if(mData == null){
            mData = new ArrayList<SubordinateVisit>();
        }
        if(data == null){
            mData = new ArrayList<SubordinateVisit>();
        }else{
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }
}
