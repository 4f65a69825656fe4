/*
 * Lists the products of an outbound or return document, one row per OrderStock.Items, and shows
 * how much of each has been scanned. binData sets defaults, picks the count text from the
 * isNeedStockNum and isOutGoods flags, marks gift items, then derives the scan badge and the
 * quantity for this time from the already-sent count and the box, bottle and QR code lists on the
 * item. Clicks report the bound position to the listener from setOnItemClickListener. The flags
 * are read only at bind time.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;

import java.util.ArrayList;

public class OutStockProductListAdapter extends RecyclerView.Adapter<OutStockProductListAdapter.MyViewHolder> {
    private ArrayList<OrderStock.Items> mData;
    private Context context;
    //是否按退货方式展示
    private boolean isOutGoods = false;
    //是否需要展示出库数量
    private boolean isNeedStockNum;
    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.out_stock_product_item_this_name_tv)
        TextView thisNameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);

        }

        /**
         * Resets the red not-scanned badge, the 本次出库 label and the divider first, because recycled
         * holders would otherwise keep the previous item's state.
         */
        public void binData(final int position) {
            OrderStock.Items data = mData.get(position);
            bottomV.setVisibility(View.VISIBLE);
            stateTv.setBackgroundResource(R.drawable.round_red_bg);
            stateTv.setText("未扫码");
            thisNameTv.setText("本次出库");
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            //需发/实发
            if(isNeedStockNum)
                contentTv.setText("需发："+data.getNeed_stock_num()+"　已发："+ data.getAlready_num());
            else {
                // Without stock numbers the counts come from final_product_count; in return mode
                // the label becomes 本次退货 and the text reads assigned and delivered instead of
                // required and sent.
                if(isOutGoods) {
                    thisNameTv.setText("本次退货");
                    contentTv.setText("已分配："+data.getFinal_product_count()+"　已配送："+data.getAlready_num());
                }else
                    contentTv.setText("需发："+data.getFinal_product_count()+"　已发："+data.getAlready_num());
            }
            // A negative id marks a gift: (赠) is appended to the name, and the span starts at the
            // old name length and runs three characters, exactly covering the added text; a
            // three-letter name is colored from 3 to 6.
            if(data.getId() < 0) { //赠送
                int startSelectIndex = data.getProductName().length();//开始选择的地址
                SpannableString spannableString = new SpannableString(data.getProductName() + "(赠)");
                ForegroundColorSpan foregroundColorSpe = new ForegroundColorSpan(Color.parseColor("#fd8d8d"));

                //设置颜色的开始地址以及结束地址
                spannableString.setSpan(foregroundColorSpe, startSelectIndex, startSelectIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameTv.setText(spannableString);
            } else
                nameTv.setText(data.getProductName());
            // A non-zero already-sent count sets the badge by comparing magnitudes, so negative
            // counts work too: 5 of 10 gives the green partial badge, -10 of 10 the blue scanned
            // badge.
            if (data.getAlready_num() != 0) {
                if (Math.abs(data.getAlready_num()) >= Math.abs(data.getFinal_product_count())) {
                    stateTv.setText("已扫码");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                } else {
                    stateTv.setText("部分\n扫码");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
            }
            // When any code list holds codes, the quantity for this time is box codes times
            // unit_conversion, plus one per bottle code, plus each QR code's base number; the
            // badge chosen from it replaces the one set above.
            if (data.getBox_codes() != null && data.getBox_codes().size() != 0
                    || data.getBottle_codes() != null && data.getBottle_codes().size() != 0
                    || data.getQr_codes() != null && data.getQr_codes().size() != 0) {
                double num = 0;
                if (data.getBox_codes() != null)
                    num += data.getBox_codes().size() * data.getUnit_conversion();
                if (data.getBottle_codes() != null)
                    num += data.getBottle_codes().size();
                if (data.getQr_codes() != null) {
                    for (CodeAndStateData codeAndStateData : data.getQr_codes())    //一物一码
                        num += codeAndStateData.getBaseNumb();
                }
                // Adds that quantity to the sent count: 2 box codes at conversion 6 plus 1 bottle
                // code gives 13, which with 0 already sent meets a final count of 12 and shows
                // 已扫码.
                if (Math.abs(data.getAlready_num()) + num >= Math.abs(data.getFinal_product_count())) {
                    stateTv.setText("已扫码");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                } else {
                    stateTv.setText("部分\n扫码");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
                // num is a double, so the text reads like 13.0, while the branch without codes
                // shows plain 0.
                numTv.setText(num + "");
            } else {
                numTv.setText("0");
            }
            // Captures this bind's position; clicks are ignored until a listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public OutStockProductListAdapter(Context context, ArrayList<OrderStock.Items> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public OutStockProductListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OutStockProductListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.out_stock_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(OutStockProductListAdapter.MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOutGoods(boolean outGoods) {
        isOutGoods = outGoods;
    }

    public void setNeedStockNum(boolean needStockNum) {
        isNeedStockNum = needStockNum;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
