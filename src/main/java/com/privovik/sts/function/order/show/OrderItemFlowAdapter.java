/*
 * Shows an order's processing history as a vertical timeline in a RecyclerView, one ProcessRecord
 * per row. onBindViewHolder first resets the recycled holder, then hides the connector line at the
 * list ends. It then fills the row either as a pending step, built from the last record's Ext with
 * getAllUser listing the assignees, or as a finished step whose label, colour and icon follow the
 * record's result code. setData swaps the whole list and redraws all rows.
 */
package com.privovik.sts.function.order.show;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.model.ProcessRecord;

import java.util.ArrayList;

public class OrderItemFlowAdapter extends RecyclerView.Adapter<OrderItemFlowAdapter.MyViewHolder> {
    private ArrayList<ProcessRecord> mData;
    private Context mContext;
    private LayoutInflater mInflater;


    public OrderItemFlowAdapter(ArrayList<ProcessRecord> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_order_item_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //最后和第一个不设置显示线段
        ProcessRecord bean = mData.get(position);
        /*
        初始化
         */
        holder.mMsg.setVisibility(View.GONE);
        // Recycled holders keep the previous row's state, so the message, icon and both lines are
        // reset before the position-specific changes.
        holder.img.setImageResource(R.mipmap.jindu);
        holder.topLine.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        // The last-position test runs first, so in a one-row list only the bottom line is hidden
        // and the top stays visible; with three rows, row 0 hides its top line, row 2 its bottom
        // line, and row 1 shows both.
        if (position == mData.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        /*
        展示ext
         */
        if (!(bean.getExt() == null) && position == mData.size() - 1) {
            // Only the final record, and only when it carries an Ext, is drawn as the pending
            // step; an earlier record with an Ext is shown as a normal row.
            BaseModel.Ext ext = bean.getExt();
            String text = "";
            // Appends org, role and users in that order, with a space only when both org and role
            // are present; assign_dp and assign_role nonzero with users A and B gives "Org
            // Role（A、B）".
            if (ext.getAssign_dp() != 0) {
                text += ext.getOrg_name();
                if (ext.getAssign_role() != 0) {
                    text += " ";
                }
            }
            if (ext.getAssign_role() != 0) {
                text += ext.getRole_name();
            }
            if (!(ext.getUser() == null) && ext.getUser().size() != 0) {
                text += getAllUser((ArrayList<BaseModel.User>) ext.getUser());
            }
            // The pending row has no time, and its label, colour and next-step icon are fixed
            // rather than taken from a result code.
            holder.mTime.setVisibility(View.GONE);
            holder.mName.setText(text);
            holder.mSign.setText("待审");
            holder.img.setImageResource(R.mipmap.xiayibu);
            holder.mSign.setTextColor(Color.parseColor("#2d90e3"));
        } else {
            /*
            普通展示
             */
            holder.mTime.setVisibility(View.VISIBLE);
            holder.mName.setText(bean.getOrg_name() + bean.getRole_name() + "(" + bean.getUser_name() + ")");
            // Keeps characters 5 to 15, so a value laid out as "yyyy-MM-dd HH:mm:ss" shows as
            // "MM-dd HH:mm"; a string shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            holder.mTime.setText(bean.getCreate_date().substring(5, 16));
            if (!TextUtils.isEmpty(bean.getRemark())) {
                holder.mMsg.setVisibility(View.VISIBLE);
                holder.mMsg.setText("意见：" + bean.getRemark());
            } else {
                holder.mMsg.setVisibility(View.GONE);
            }
            String json = "";
            // Results 0 and 5 share one label and icon, and 2 and 4 use the red colour; a code
            // outside 0 to 5 matches no case, leaving the label empty and the icon as reset above.
            switch (bean.getResult()) {
                case 0:
                case 5:
                    json = "提交";
                    holder.mSign.setTextColor(Color.parseColor("#2d90e3"));
                    holder.img.setImageResource(R.mipmap.jindu);
                    break;
                case 1:
                    json = "同意";
                    holder.mSign.setTextColor(Color.parseColor("#2d90e3"));
                    holder.img.setImageResource(R.mipmap.tijiao_tongguo);
                    break;
                case 2:
                    json = "打回";
                    holder.mSign.setTextColor(Color.parseColor("#ff6060"));
                    holder.img.setImageResource(R.mipmap.dahui);
                    break;
                case 3:
                    json = "已阅";
                    holder.mSign.setTextColor(Color.parseColor("#2d90e3"));
                    holder.img.setImageResource(R.mipmap.jindu);
                    break;
                case 4:
                    json = "拒绝";
                    holder.mSign.setTextColor(Color.parseColor("#ff6060"));
                    holder.img.setImageResource(R.mipmap.dahui_guanbi);
                    break;
            }
            holder.mSign.setText(json);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /*
    设置数据
     */
    public void setData(ArrayList<ProcessRecord> models) {
        // Replaces the list reference and redraws every row with notifyDataSetChanged; no per-item
        // diff is computed.
        mData = models;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_order_item_msg)
        TextView mMsg;
        @InjectView(R.id.i_order_item_name)
        TextView mName;
        @InjectView(R.id.i_order_item_time)
        TextView mTime;
        @InjectView(R.id.i_order_item_sign)
        TextView mSign;
        @InjectView(R.id.item_state_img)
        ImageView img;
        @InjectView(R.id.item_top_line)
        View topLine;
        @InjectView(R.id.item_bottom_line)
        View bottomLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Wraps names in full-width parentheses separated by 、: [A, B, C] gives "（A、B、C）", one user
     * gives "（A）", and an empty list returns an empty string because the loop never runs.
     */
    private String getAllUser(ArrayList<BaseModel.User> users) {
        String text = "";
        for (int i = 0; i < users.size(); i++) {
            BaseModel.User user = users.get(i);
            if (i == 0) {
                text += "（" + user.getUser_name();
            } else {
                text += "、" + user.getUser_name();
            }
            if (i == users.size() - 1) {
                text += "）";
            }
        }
        return text;
    }
}
