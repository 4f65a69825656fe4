/*
 * Shows ApplyItem rows in a RecyclerView: each holder inflates one row layout, and
 * MyViewHolder.bindData fills it from the caller's list. bindData reads the hint flag while
 * binding, but the click listener is looked up only when a row is clicked or long-pressed, and it
 * receives the row's position. Numbers are shown with a trailing .0 removed.
 */
package com.privovik.sts.function.activity_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class ActivityDetailedAdapter extends RecyclerView.Adapter<ActivityDetailedAdapter.MyViewHolder>{
    private Context context;
    private ArrayList<ApplyItem> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Off by default; when true, each bound row also shows the applied and reimbursed counts in
     * rightTopHintTv.
     */
    private boolean isShowRightTopHint = false;

    public ActivityDetailedAdapter(Context context, ArrayList<ApplyItem> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_detailed_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and bindData never reads it.
        return mData==null?0:mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect only for rows bound after the call, since bindData reads the flag while
     * binding.
     */
    public void setShowRightTopHint(boolean showRightTopHint) {
        isShowRightTopHint = showRightTopHint;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.detailed_item_purpose_name_tv)
        TextView purposeNameTv;
        @InjectView(R.id.detailed_item_value_tv)
        TextView valueTv;
        @InjectView(R.id.detailed_item_content_tv)
        TextView contentTv;
        @InjectView(R.id.detailed_item_memo_tv)
        TextView memoTv;
        @InjectView(R.id.detailed_item_right_top_hint_tv)
        TextView rightTopHintTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final ApplyItem data = mData.get(position);

            // Hidden first because holders are reused: without this reset, a row bound while the
            // flag was on would keep showing the hint after the flag is turned off.
            rightTopHintTv.setVisibility(View.GONE);
            if(isShowRightTopHint){
                rightTopHintTv.setVisibility(View.VISIBLE);
                // Concatenating with an empty string gives the value's text form; for example, a
                // count printing as 5.0 ends with .0 and becomes 5, while 2.5 is kept as is.
                String apply_count = ""+data.getApply_count();
                if (apply_count.endsWith(".0")){
                    apply_count = apply_count.replace(".0","");
                }
                String reimbursement_count = ""+data.getReimbursement_count();
                if (reimbursement_count.endsWith(".0")){
                    reimbursement_count = reimbursement_count.replace(".0","");
                }
                rightTopHintTv.setText("已申请："+apply_count+"　已核销："+reimbursement_count);
            }

            purposeNameTv.setText(data.getCost()+"-"+data.getProduct_name());
            String value = ""+data.getValue();
            if (value.endsWith(".0")){
                value = value.replace(".0","");
            }
            valueTv.setText(value);
            // TextUtils.isEmpty treats null and the empty string alike, so the point name is shown
            // whenever the org name is null or empty.
            contentTv.setText(data.getProduct_name_activity()+"-"+(TextUtils.isEmpty(data.getOrg_name())?data.getPoint_name():data.getOrg_name()));

            if (!TextUtils.isEmpty(data.getSale_memo())){
                memoTv.setVisibility(View.VISIBLE);
                // Memos over 40 characters are handed to StringUtil.createMoreString along with
                // the prefixed text and the prefix label; shorter ones are set directly.
                if (data.getSale_memo().length()>40){
                    StringUtil.createMoreString(context,memoTv,"申请理由："+data.getSale_memo(),"申请理由");
                }else{
                    memoTv.setText("申请理由："+data.getSale_memo());
                }
            }else{
                // Hidden when the memo is null or empty, so a reused row does not keep an earlier
                // memo on screen.
                memoTv.setVisibility(View.GONE);
            }

            // The listener field is read at click time, but position is fixed when the row is
            // bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemLongClick(v,position);
                    }
                    // Returning true consumes the long press, so the click listener does not fire
                    // when the finger lifts.
                    return true;
                }
            });
        }
    }
}
