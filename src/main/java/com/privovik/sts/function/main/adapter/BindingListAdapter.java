/*
 * RecyclerView adapter that draws each binding row from a list it shares with the owning activity.
 * Every row is reset to default text, colours and visibility, then filled from its
 * BindingListData. A row with a sync time shows that time as a label, and a row without one shows
 * its signing state. A tap is forwarded to the optional OnItemClickListener along with the row
 * position.
 */
package com.privovik.sts.function.main.adapter;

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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.main.bean.BindingListData;

import java.util.ArrayList;

/**
 * 绑定列表适配器
 */
public class BindingListAdapter extends RecyclerView.Adapter<BindingListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor stores this reference without copying it, so changes the activity makes
     * appear after it calls notifyDataSetChanged.
     */
    private ArrayList<BindingListData> mData;
    private OnItemClickListener onItemClickListener;

    public BindingListAdapter(Context context, ArrayList<BindingListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.binding_list_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == mData ? 0 : mData.size();
    }

    /**
     * Not static, so each holder reads the adapter's current mData and onItemClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.binding_list_item_name_tv)
        TextView itemNameTv;
        @InjectView(R.id.binding_list_item_user_phone_tv)
        TextView userPhoneTv;
        @InjectView(R.id.binding_list_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.binding_list_item_sign_state_tv)
        TextView signStateTv;
        @InjectView(R.id.binding_list_item_label_tv)
        TextView labelTv;
        @InjectView(R.id.binding_list_item_label_hot_iv)
        ImageView hotIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            BindingListData data = mData.get(position);

            //初始化所有状态
            signStateTv.setText("已签约");
            // Holders are recycled, so every state one row might change is reset here. Otherwise a
            // previous row's label, hot icon or "not signed" look would carry over.
            signStateTv.setTextColor(Color.parseColor("#8C3BFD"));
            signStateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.binding_list_signed, 0);
            signStateTv.setVisibility(View.GONE);
            labelTv.setVisibility(View.GONE);
            hotIv.setVisibility(View.GONE);

            // The type suffix is looked up in the app dictionary "point_bound_type" by the row's
            // bound_point_type, and its value is appended after a dash.
            itemNameTv.setText(data.getBound_point_name() + "—" + App.getDictionaryItem("point_bound_type", data.getBound_point_type()).getValue());
            userPhoneTv.setText(data.getContact_user() + "　" + data.getContact_phone());
            // Takes characters 5–9 and 11–15 of create_time. For a "year-month-day
            // hour:minute:second" string this gives "month-day hour:minute". A string shorter than
            // 16 characters throws StringIndexOutOfBoundsException.
            timeTv.setText(data.getCreate_time().substring(5, 10) + " " + data.getCreate_time().substring(11, 16));

            if (!TextUtils.isEmpty(data.getSyn_time())) {
                //同步过数据,代表已同步
                labelTv.setVisibility(View.VISIBLE);
                labelTv.setText(data.getSyn_time());
                // The hot icon shows whenever the sync text contains "0天" anywhere.
                if (-1 != data.getSyn_time().indexOf("0天")) {
                    hotIv.setVisibility(View.VISIBLE);
                }
            } else {
                //0未签约
                signStateTv.setVisibility(View.VISIBLE);
                // Only is_sgin == 0 switches to the grey "not signed" look. Any other value keeps
                // the signed defaults set above.
                if (data.getIs_sgin() == 0) {
                    signStateTv.setText("未签约");
                    signStateTv.setTextColor(Color.parseColor("#9E9E9E"));
                    signStateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.binding_list_not_signed, 0);
                }
            }

            // The listener is replaced on every bind and captures the position of this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * May be set before or after setAdapter, because it is read at click time. While it is null,
     * row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
