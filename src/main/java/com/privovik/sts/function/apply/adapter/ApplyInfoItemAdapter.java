/*
 * Shows a read-only list of ApplyItem rows in a RecyclerView. It uses the same row layout as the
 * editable add-info list, but the entry field stays hidden. Each bind resets the recycled row,
 * builds the title from the purpose and the product or promotion name, and shows the amount or
 * count. Rows flagged by isRelationActivity also show their balance and take no taps. Other rows
 * may show a memo and report taps to OnItemClickListener.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class ApplyInfoItemAdapter extends RecyclerView.Adapter<ApplyInfoItemAdapter.MyViewHolder> {

    private ArrayList<ApplyItem> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;
    public ApplyInfoItemAdapter(Context context, ArrayList<ApplyItem> data) {
       this.context = context;
       mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_add_info_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.apply_add_info_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.apply_add_info_item_money_or_number_tv)
        TextView moneyOrNumberTv;
        @InjectView(R.id.apply_add_info_item_et)
        EditText editText;
        @InjectView(R.id.apply_add_info_item_hint_tv)
        TextView hintTv;
        @InjectView(R.id.apply_add_info_item_bottom_v)
        View bottomV;
        @InjectView(R.id.apply_add_info_item_memo_tv)
        TextView memoTv;
        public MyViewHolder(View itemView) {
          super(itemView);
          ButterKnife.inject(this,itemView);
        }
        public void bindData(final int position){
            ApplyItem data = mData.get(position);
            // Defaults are restored first because holders are recycled and may still carry the
            // previous row's visibility and click listener.
            bottomV.setVisibility(View.VISIBLE);
            moneyOrNumberTv.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
            memoTv.setVisibility(View.GONE);
            itemView.setOnClickListener(null);


            String cost_type_name = "";
            // An empty purpose name falls back to the apply_purpose dictionary entry for the
            // item's code.
            if(TextUtils.isEmpty(data.getApply_purpose_name())){
                cost_type_name = App.getDictionaryItem("apply_purpose", data.getApply_purpose())
                    .getValue();
            }else{
                cost_type_name = data.getApply_purpose_name();
            }


            String nameString;
            // Detail 1 shows the purpose alone, 2 adds the product name, and any other value adds
            // the promotion name. For example, purpose X with detail 3 and promotion Q gives X-Q.
            if(data.getApply_detial() == 1){
                nameString = (cost_type_name );
            }else if(data.getApply_detial() == 2){
                nameString = (cost_type_name  + "-" +data.getProduct_name());
            }else {
                nameString = (cost_type_name + "-"+data.getPromotion_name());
            }

            nameTv.setText(nameString);

            // Only the last row hides its bottom view.
            if(position == mData.size() - 1){
                bottomV.setVisibility(View.GONE);
            }
            // Detail 1 shows the amount; every other detail shows the count.
            if(data.getApply_detial() == 1){
                moneyOrNumberTv.setText(data.getApply_amount()+"");
            }else{
                moneyOrNumberTv.setText(data.getApply_count()+"");
            }
            // Balance rows keep the click listener cleared above, so tapping them does nothing.
            if(data.isRelationActivity()){
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText("可用："+data.getBalance());
            }else{
                if(!TextUtils.isEmpty(data.getMemo())){
                    memoTv.setVisibility(View.VISIBLE);
                    // Memos longer than 40 characters go through createMoreString. Shorter memos
                    // are shown whole after the label.
                    if(data.getMemo().length() > 40){
                        StringUtil.createMoreString(context,memoTv,data.getMemo(),"备注");
                    }else {
                        memoTv.setText("备注：" + data.getMemo());
                    }
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null){
                            // Reports the position captured when this row was bound.
                            onItemClickListener.onItemClick(v,position);
                        }
                    }
                });
            }




        }
    }
}
