/*
 * Shows a list of JudgeData records as cards. Each bind fills in a creation time, a colored
 * workflow-state label and a nested product list built from getBackup_title through
 * JudgeProductAdapter. The list passed to the constructor is stored as is, not copied, so the
 * caller must notify the adapter after changing it. Taps on a card's allLL area are forwarded with
 * the bound position to the OnItemClickListener. The listener is read at click time, so it may be
 * set or replaced at any point.
 */
package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.cost_apply.bean.JudgeData;
import com.privovik.sts.view.NoTouchRecyclerView;

import java.util.ArrayList;

public class JudgeApplyListAdapter extends RecyclerView.Adapter<JudgeApplyListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<JudgeData> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * mData may be null; getItemCount then reports zero rows, so bindData is never reached.
     */
    public JudgeApplyListAdapter(Context context, ArrayList<JudgeData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // lets the root pick up matching layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.judge_apply_list_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static, so bindData can read the adapter's mData, context and onItemClickListener
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.judge_apply_list_time_tv)
        TextView timeTv;
        @InjectView(R.id.judge_apply_list_state_tv)
        TextView stateTv;
        @InjectView(R.id.judge_apply_list_rv)
        NoTouchRecyclerView mRv;
        @InjectView(R.id.judge_apply_list_logistics_tv)
        TextView logisticsTv;
        @InjectView(R.id.judge_apply_list_logistics_detail_tv)
        TextView logisticsDetailTv;
        @InjectView(R.id.judge_apply_list_all_ll)
        LinearLayout allLL;
        @InjectView(R.id.judge_apply_list_logistics_ll)
        LinearLayout logisticsLL;
        private JudgeProductAdapter adapter;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            JudgeData data = mData.get(position);
            // Hidden again on every bind because holders are recycled, and nothing in this adapter
            // makes the logistics row visible.
            logisticsLL.setVisibility(View.GONE);
            stateTv.setText("审核中");
            stateTv.setTextColor(Color.parseColor("#FF9933"));
            timeTv.setText(data.getCreate_time());

            // A wf_state outside 1 to 4 matches no case, so the label ends up empty while the
            // color stays the orange set just above.
            String state = "";
            switch (data.getWf_state()) {
                case 1:
                    state = "审核中";
                    stateTv.setTextColor(Color.parseColor("#FF9933"));
                    break;
                case 2:
                    state = "打回";
                    stateTv.setTextColor(Color.parseColor("#FF9090"));
                    break;
                case 3:
                    state = "已发货";
                    stateTv.setTextColor(Color.parseColor("#4D88FF"));
                    break;
                case 4:
                    state = "失败";
                    stateTv.setTextColor(Color.parseColor("#FF9090"));
                    break;
            }
            stateTv.setText(state);

            // A fresh layout manager with vertical scrolling turned off is installed on every
            // bind, so the nested list never scrolls on its own inside the outer list.
            mRv.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The nested list is made to take no focus, clicks or pressed state of its own.
            mRv.setFocusable(false);
            mRv.setClickable(false);
            mRv.setPressed(false);
            mRv.setEnabled(false);
            // A new product adapter replaces the previous one on each bind, so a recycled holder
            // never shows the products of an earlier row.
            adapter = new JudgeProductAdapter(context, data.getBackup_title());
            mRv.setAdapter(adapter);

            // The listener goes on allLL rather than itemView and is replaced on each bind. The
            // position it reports is the one captured at bind time, so it is stale if rows move
            // without a rebind.
            allLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
