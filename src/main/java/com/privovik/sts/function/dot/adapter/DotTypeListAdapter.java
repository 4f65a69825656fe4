/*
 * Shows customer points, marking each as shared, the current user's own, or plain, with a
 * review-state badge for the user's own points. bindData reads mData at the bound position and
 * compares the point's user ids with the signed-in user from SharedPreferencesUtil.getUserInfo().
 * Row clicks and long clicks go to the listener set through setItemOnClickListener. The row's
 * detail button starts an activity itself, chosen by the same ownership and state checks. setmData
 * appends records and refreshes the list.
 */
package com.privovik.sts.function.dot.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.dot.DotAddActivity;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.model.PointList;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

public class DotTypeListAdapter extends RecyclerView.Adapter<DotTypeListAdapter.MyViewHolder> {
    private ArrayList<PointList> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DotTypeListAdapter(Context context, ArrayList<PointList> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_info_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setItemOnClickListener(OnItemClickListener itemOnClickListener) {
        this.onItemClickListener = itemOnClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_info_item_logo_img)
        ImageView img;
        @InjectView(R.id.visit_info_item_logo_tv)
        TextView logo;
        @InjectView(R.id.visit_info_item_point_name)
        TextView name;
        @InjectView(R.id.visit_info_item_job)
        TextView job;
        @InjectView(R.id.visit_info_item_info_tv)
        TextView info;
        @InjectView(R.id.visit_info_item_start_tv)
        TextView startVisit;
        @InjectView(R.id.visit_info_item_state_tv)
        TextView state;
        @InjectView(R.id.visit_info_item_label_tv)
        TextView labelTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final PointList data = mData.get(position);
            // Both handlers use the position captured at this bind and do nothing while no
            // listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press, so the item's click
                    // listener does not also fire when the press ends.
                    return true;
                }
            });
            // Every view is first set back to the plain-customer look, because a reused holder may
            // still carry badges, colors or button text from another point.
            img.setImageResource(R.drawable.round_gray_bg);
            logo.setText("客户");
            startVisit.setVisibility(View.GONE);
            startVisit.setText("客户详情");
            state.setTextColor(Color.parseColor("#2d90e3"));
            state.setVisibility(View.GONE);
            labelTv.setVisibility(View.GONE);
            // The label shows only when TimeUtil.isIdenticalMonth accepts the first ten characters
            // of the creation time; a creation time shorter than ten characters makes substring
            // throw.
            if (TimeUtil.isIdenticalMonth(data.getCreate_time().substring(0, 10))) {
                labelTv.setVisibility(View.VISIBLE);
            }

            // The detail button shows only for a point whose selected flag is set.
            if(data.isSelected()){
                startVisit.setVisibility(View.VISIBLE);
            }else{
                startVisit.setVisibility(View.GONE);
            }

            // Shared look: the point has a positive share point id, its is_share value equals the
            // signed-in user's id, and another user maintains it. Otherwise a point maintained by
            // the signed-in user gets the own look, and all others keep the defaults.
            if (data.getShare_point_id() > 0 && data.getIs_share() == SharedPreferencesUtil.getUserInfo().getId() && data.getMaintain_user() != SharedPreferencesUtil.getUserInfo().getId()) {
                img.setImageResource(R.drawable.dot_round_orange_bg);
                logo.setText("共享\n客户");
            } else if (data.getMaintain_user() == SharedPreferencesUtil.getUserInfo().getId()) {
                img.setImageResource(R.drawable.round_blue_bg);
                logo.setText("我的\n客户");
                // The review state picks the badge: 1 is green 审核中; 2 is red 打回修改 and renames the
                // button to 修改客户; 4 is red 审核拒绝. Any other value keeps the blue own badge with the
                // state text hidden.
                switch (data.getWf_state()) {
                    case 1:
                        img.setImageResource(R.drawable.round_green_bg);
                        state.setVisibility(View.VISIBLE);
                        state.setText("审核中");
                        state.setTextColor(Color.parseColor("#38d489"));
                        break;
                    case 2:
                        img.setImageResource(R.drawable.round_red_bg);
                        state.setVisibility(View.VISIBLE);
                        state.setText("打回修改");
                        startVisit.setText("修改客户");
                        state.setTextColor(Color.parseColor("#fd8d8d"));
                        break;
                    case 4:
                        img.setImageResource(R.drawable.round_red_bg);
                        state.setVisibility(View.VISIBLE);
                        state.setText("审核拒绝");
                        state.setTextColor(Color.parseColor("#fd8d8d"));
                        break;
                }
            }
            // The line is a leading space, then the area name and the address item joined without
            // a separator.
            job.setText(" " + data.getArea_name() + data.getAddress_item());
            name.setText(data.getPoint_name());

            startVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults to DotInfoActivity with table_id. For the user's own point in state
                    // 2, the intent is replaced by DotAddActivity with id and point_change 2, so
                    // table_id is not sent. Other own points add isShowItem true, and shared and
                    // other points send table_id only.
                    Intent intent = new Intent(context, DotInfoActivity.class);
                    intent.putExtra("table_id", data.getId());
                    if (data.getMaintain_user() == SharedPreferencesUtil.getUserInfo().getId()) {//我的客户
                        if (data.getWf_state() == 2) {//打回修改
                            intent = new Intent(context, DotAddActivity.class);
                            intent.putExtra("id", data.getId());
                            intent.putExtra("point_change", 2);
                        } else {
                            intent.putExtra("isShowItem", true);
                        }
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Appends bean to the kept list, or swaps in a new empty list when bean is null, then
     * refreshes every row. Unlike DotTypeCountAdapter it keeps the order as given. Returns the
     * list now in use.
     */
    public ArrayList<PointList> setmData(ArrayList<PointList> bean) {
        if (mData == null) {//初始化
            mData = new ArrayList<>();
        }
        if (bean == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(bean);
        }

        notifyDataSetChanged();
        return mData;
    }
}
