/*
 * Feeds a RecyclerView with one row per requested product item. Each row shows the item's name,
 * its required and already-sent counts, how many units its attached codes add, and a coloured
 * scan-status badge. The adapter keeps the caller's list and reads it on each bind, and the inner
 * holder does all per-row work in binData. Row taps go to an optional listener that is read only
 * when a tap happens, so it can be set before or after binding.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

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
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;
import com.privovik.sts.function.scan_out_stock.bean.ReimbursementProductData;

import java.util.ArrayList;

public class ReimbursementProductListAdapter extends RecyclerView.Adapter<ReimbursementProductListAdapter.MyViewHolder> {
    private ArrayList<ReimbursementProductData.ApplyItemArrayListBean> mData;
    private Context context;

    public ReimbursementProductListAdapter(Context context, ArrayList<ReimbursementProductData.ApplyItemArrayListBean> data) {
        this.context=context;
        this.mData=data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder= new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.out_stock_product_item_layout,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.out_stock_product_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.out_stock_product_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.out_stock_product_item_content_tv)
        TextView contentTv;
        @InjectView(R.id.out_stock_product_item_num_tv)
        TextView numTv;
        @InjectView(R.id.out_stock_product_item_bottom_v)
        View bottomV;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Holders are reused, so every view this method may change is first put back to its
         * default: the unscanned text on round_red_bg, with the divider shown.
         */
        public void binData(final int position){
            ReimbursementProductData.ApplyItemArrayListBean data=mData.get(position);
            bottomV.setVisibility(View.VISIBLE);
            stateTv.setBackgroundResource(R.drawable.round_red_bg);
            stateTv.setText("未扫码");
            // The last row hides its bottom divider.
            if(position==mData.size()-1){
                bottomV.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(data.getProduct_name())){
                nameTv.setText(data.getProduct_name());
            }else{
                nameTv.setText(data.getPromotion_name());
            }
            contentTv.setText("需发："+data.getApply_count()+"　已发："+data.getAlready_num());

            // The badge first comes from the already-sent count alone. A count equal to the
            // required count is fully scanned (round_blue_bg), any other positive count is partial
            // (round_green_bg), and zero or less keeps the default.
            if(data.getAlready_num()>0){
                if(data.getAlready_num()==data.getApply_count()){
                    stateTv.setText("已扫码");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                }else{
                    stateTv.setText("部分\n扫码");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
            }
            // When any code list has entries, the badge is recomputed from the codes and overrides
            // the result above. Units are box codes times the unit conversion, plus one per bottle
            // code, plus each QR code's base number. For example, conversion 6, two boxes, three
            // bottles and QR codes worth 1 and 6 give 12+3+7=22. With 8 already sent against 30
            // required, the exact sum of 30 marks the row fully scanned.
            if((data.getBox_codes()!=null&&data.getBox_codes().size()!=0)
                    ||(data.getBottle_codes()!=null&&data.getBottle_codes().size()!=0)
                    ||(data.getQr_codes()!=null&&data.getQr_codes().size()!=0)){
                double num=0;
                if(data.getBox_codes()!=null){
                    num=num+(data.getBox_codes().size()*data.getUnit_conversion());
                }
                if(data.getBottle_codes()!=null){
                    num=num+data.getBottle_codes().size();
                }
                if(data.getQr_codes()!=null){
                    for(CodeAndStateData code:data.getQr_codes()){
                        num=num+code.getBaseNumb();
                    }
                }
                if(data.getApply_count()==(data.getAlready_num()+num)){
                    stateTv.setText("已扫码");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                }else{
                    stateTv.setText("部分\n扫码");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
                // num is a double, so the text reads like 22.0 rather than 22.
                numTv.setText(""+num);
            }else{
                numTv.setText("0");
            }

            // A new listener is set on every bind so the position it reports is the one this row
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }


    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
