/*
 * Shows a RecyclerView list of ProductInfo rows in one of two modes fixed at construction. In the
 * scanning mode each row shows the total and already-scanned quantities, regrouped by the first of
 * two divisors that divides the total. In the other mode the row holds an editable count that is
 * clamped to the row's total and written back into its ProductInfo. After every edit the holder
 * calls setOutStockTv on the hosting ScanLogisticsCodeActivity, so the context passed in must be
 * that activity.
 */
package com.privovik.sts.function.logistics_scan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.logistics_scan.ScanLogisticsCodeActivity;
import com.privovik.sts.function.logistics_scan.bean.ProductInfo;

import java.util.ArrayList;

public class ScanProductInfoAdapter extends RecyclerView.Adapter<ScanProductInfoAdapter.MyViewHolder> {
    /**
     * The same list object the caller passed in; rows read and update its ProductInfo items in
     * place.
     */
    private ArrayList<ProductInfo> mData;
    private Context context;
    private boolean isScan;         //是否扫码

    public ScanProductInfoAdapter(Context context, ArrayList<ProductInfo> data, boolean isScan) {
        this.context = context;
        this.mData = data;
        this.isScan = isScan;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.scan_product_info_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.scan_product_adapter_specifications_tv)
        TextView baseCount;
        @InjectView(R.id.scan_product_adapter_all_count_tv)
        TextView allCount;
        @InjectView(R.id.scan_product_adapter_already_count_tv)
        TextView alreadyCount;
        @InjectView(R.id.scan_product_adapter_count_et)
        EditText countEt;          //输入框

        private ProductInfo data;
        /**
         * The watcher currently attached to countEt, kept so that a rebind can detach it before
         * attaching one for the new item.
         */
        private TextWatcher countWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            data = mData.get(position);
            // Hidden by default and shown again only in the non-scanning branch, because a
            // recycled holder may still be visible from an earlier bind.
            countEt.setVisibility(View.GONE);
            countEt.setTag(data);

            if (!isScan) {
                countEt.setVisibility(View.VISIBLE);
                baseCount.setText("个");
                allCount.setText(data.getCount() + "");
                // Detaching before setText matters: the programmatic setText would otherwise fire
                // the previous watcher, and each rebind of a recycled holder would stack one more
                // watcher on the same field.
                if (countWatcher != null) {
                    countEt.removeTextChangedListener(countWatcher);
                }
                countEt.setText(data.getScanCount() + "");
                countWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field counts as zero.
                        if (TextUtils.isEmpty(s.toString())) {
                            data.setScanCount(0);
                        } else {
                            int numb;
                            try {
                                // Text that is not a valid int, such as a number beyond int range,
                                // becomes Integer.MAX_VALUE so that it falls into the clamp below.
                                numb = Integer.valueOf(s.toString());
                            } catch (NumberFormatException e) {
                                numb = Integer.MAX_VALUE;
                            }
                            // Example: with a total of 12 and 15 typed, the field is rewritten to
                            // 12 and 12 is stored. That setText re-enters this method with "12",
                            // which now takes the else branch, so the recursion stops after one
                            // round.
                            if (numb > data.getCount()) {
                                countEt.setText(data.getCount() + "");
                                data.setScanCount(data.getCount());
                            } else {
                                data.setScanCount(numb);
                            }
                        }
                        ((ScanLogisticsCodeActivity) context).setOutStockTv();
                    }
                };
                countEt.addTextChangedListener(countWatcher);
                // Editable rows skip the scanning-mode layout below.
                return;
            }

            // The total picks one unit for both counts. 18 divides by 9 and shows 2 with the first
            // label; 12 fails the 9 test but divides by 3 and shows 4; 10 fits neither and is
            // shown as is. The scanned count uses integer division by the same divisor, so 13
            // scanned against a total of 18 shows 1 and the remainder is dropped.
            if (data.getCount() % 9 == 0) {
                baseCount.setText("箱");
                allCount.setText(data.getCount() / 9 + "");
                alreadyCount.setText(data.getScanCount() / 9 + "");
            } else if (data.getCount() % 3 == 0) {
                baseCount.setText("件");
                allCount.setText(data.getCount() / 3 + "");
                alreadyCount.setText(data.getScanCount() / 3 + "");
            } else {
                baseCount.setText("瓶");
                allCount.setText(data.getCount() + "");
                alreadyCount.setText(data.getScanCount() + "");
            }
        }
    }

}
