/*
 * RecyclerView adapter for the product lines of an outgoing application. Each row shows a name,
 * the required and already-sent counts, a scan state badge and the number of units covered by
 * codes attached to that line. The badge is first set from already_num alone. When the line has
 * any box, bottle or QR codes, the badge is set again from already_num plus the units those codes
 * cover. Row taps go to the listener with the row position.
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
import com.privovik.sts.function.outgoing.bean.ApplyStock;
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;

import java.util.ArrayList;

public class ApplyProductListAdapter extends RecyclerView.Adapter<ApplyProductListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ApplyStock.ApplyDetialList> mData;

    private OnItemClickListener onItemClickListener;

    public ApplyProductListAdapter(Context context, ArrayList<ApplyStock.ApplyDetialList> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.out_stock_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.out_stock_product_item_state_tv) TextView stateTv;
        @InjectView(R.id.out_stock_product_item_name_tv)TextView nameTv;
        @InjectView(R.id.out_stock_product_item_content_tv) TextView contentTv;
        @InjectView(R.id.out_stock_product_item_num_tv)TextView numTv;
        @InjectView(R.id.out_stock_product_item_bottom_v) View bottomV;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void binData(final int position) {
            final ApplyStock.ApplyDetialList data = mData.get(position);

            // Holders are reused, so the divider, the red badge and its text are reset before the
            // data is applied.
            bottomV.setVisibility(View.VISIBLE);
            stateTv.setBackgroundResource(R.drawable.round_red_bg);
            stateTv.setText("未扫码");

            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            // Falls back to the promotion name when the product name is null or empty.
            if (!TextUtils.isEmpty(data.getProduct_name())) {
                nameTv.setText(data.getProduct_name());
            } else {
                nameTv.setText(data.getPromotion_name());
            }


            contentTv.setText("需发："+data.getApply_count()+"　已发："+data.getAlready_num());
            // With no codes attached, the state depends only on already_num. Zero keeps the
            // default badge, an exact match with apply_count gives the blue badge, and anything
            // else gives the green badge.
            if (data.getAlready_num() > 0.0) {
                if (data.getAlready_num() == data.getApply_count()) {
                    stateTv.setText("已扫码");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                } else {
                    stateTv.setText("部分\n扫码");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
            }
            // This block runs when at least one of the three code lists is non-empty, and its
            // result replaces the badge set above.
            if ((data.getBox_codes() != null && data.getBox_codes().size() != 0)
                    || (data.getBottle_codes() != null && data.getBottle_codes().size() != 0)
                    || (data.getQr_codes() != null && data.getQr_codes().size() != 0)) {
                double num = 0;
                if (data.getBox_codes() != null) {
                    // Each box code counts as unit_conversion units.
                    num += data.getBox_codes().size()*data.getUnit_conversion();
                }

                if (data.getBottle_codes() != null) {
                    // Each bottle code counts as one unit.
                    num += data.getBottle_codes().size();
                }

                if (data.getQr_codes() != null) {
                    for (CodeAndStateData codeData : data.getQr_codes()) {
                        // Each QR code adds its own base number, so one code can stand for several
                        // units.
                        num += codeData.getBaseNumb();
                    }
                }
                // Uses exact equality. For example, apply_count 24 and already_num 0, with one box
                // at unit_conversion 12 and six bottles, gives num 18. That does not equal 24, so
                // the badge shows partially scanned.
                if (data.getApply_count() == data.getAlready_num() + num) {
                    stateTv.setText("已扫码");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                } else {
                    stateTv.setText("部分\n扫码");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
                // num is a double, so the text includes a decimal part, for example "18.0".
                numTv.setText(num+"");
            } else {
                // Shown when no code list has any entries.
                numTv.setText("0");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }
}
