/*
 * Shows a list of SeriesAlcoholContractInfoData entries in a RecyclerView, one row per entry. Each
 * MyViewHolder binds the entry at its position, filling in names, a degree and fragrance label,
 * price lines and up to three yearly targets. Optional lines are hidden or left out when their
 * value is not above zero. The list and the click listener are adapter fields that the inner
 * holder reads at bind time and at click time.
 */
package com.privovik.sts.function.approval.adapter;

import android.content.Context;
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
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SeriesAlcoholContractAdapter extends RecyclerView.Adapter<SeriesAlcoholContractAdapter.MyViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes show only after the adapter is
     * notified; null counts as an empty list.
     */
    private ArrayList<SeriesAlcoholContractInfoData> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SeriesAlcoholContractAdapter(Context context, ArrayList<SeriesAlcoholContractInfoData> mData) {
        this.mData = mData;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // and leaves attaching it to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.series_alcohol_contract_adapter_item_layout, parent, false));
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
     * Inner rather than static, so bindData can read mData and onItemClickListener. The fields
     * stay package-private so the view injector in this package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.series_alcohol_contract_item_temporary_name_tv)
        TextView temporaryNameTv;
        @InjectView(R.id.series_alcohol_contract_item_type_tv)
        TextView itemTypeTv;
        @InjectView(R.id.series_alcohol_contract_item_product_name_tv)
        TextView productNameTv;
        @InjectView(R.id.series_alcohol_contract_item_first_content_tv)
        TextView firstContentTv;
        @InjectView(R.id.series_alcohol_contract_item_second_content_tv)
        TextView secondContentTv;
        @InjectView(R.id.first_year_target_tv)
        TextView firstYearTargetTv;
        @InjectView(R.id.second_year_target_tv)
        TextView secondYearTargetTv;
        @InjectView(R.id.second_year_target_ll)
        LinearLayout secondYearTargetLL;
        @InjectView(R.id.third_year_target_tv)
        TextView thirdYearTargetTv;
        @InjectView(R.id.third_year_target_ll)
        LinearLayout thirdYearTargetLL;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            SeriesAlcoholContractInfoData data = mData.get(position);
            // Holders are recycled, so the optional views are reset on every bind; otherwise a row
            // reused from an entry with a third-year target would still show it. INVISIBLE keeps
            // the target rows' space, while GONE collapses the product name.
            secondYearTargetLL.setVisibility(View.INVISIBLE);
            thirdYearTargetLL.setVisibility(View.INVISIBLE);
            productNameTv.setVisibility(View.GONE);

            temporaryNameTv.setText("产品暂定名称" + "-" + data.getTemporary_product_name() );
            // Example: degree 52.0 and fragrance_type 1 give (52°酱香). Any fragrance_type other
            // than 1, including 0, gives the 浓香 label.
            String dushu = "(" + formatDouble(data.getDegree()) + "°";
            if (data.getFragrance_type() == 1) {
                dushu = dushu + "酱香)";
            } else {
                dushu = dushu + "浓香)";
            }
            itemTypeTv.setText(dushu);
            if (data.getProduct_id() > 0) {
                productNameTv.setVisibility(View.VISIBLE);
                productNameTv.setText("产品正式名称" + "-" + data.getProduct_name());
            }
            String firstContent = "使用酒体：" + data.getUse_wine();
            // The package and settlement lines are appended only for prices above zero. Each
            // starts with a newline so it sits under the first line in the same TextView.
            if (data.getPackage_price() > 0) {
                firstContent += "\n包装价格：￥" + formatDouble(data.getPackage_price());
            }
            firstContentTv.setText(firstContent);

            String secondContent="酒水价格（元/500ml）："+"￥" + formatDouble(data.getWine_price());
            if (data.getSettlement_price() > 0) {
                secondContent += "\n结算价格：￥" + data.getSettlement_price();
            }
            secondContentTv.setText(secondContent);
            firstYearTargetTv.setText(formatString(data.getFirst_year_target()));
            if (data.getSecond_year_target() > 0) {
                secondYearTargetLL.setVisibility(View.VISIBLE);
                secondYearTargetTv.setText(formatString(data.getSecond_year_target()));
            }
            if (data.getThird_year_target() > 0) {
                thirdYearTargetLL.setVisibility(View.VISIBLE);
                thirdYearTargetTv.setText(formatString(data.getThird_year_target()));
            }
            // A new listener on each bind captures this bind's position. The adapter field is read
            // at click time, so a listener set after binding still applies, and while it is null
            // clicks do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }


        /**
         * 去掉无效的 .0
         */
        private String formatDouble(double num) {
            // Works on Java's double-to-string form: 52.0 becomes 52 and 52.5 stays 52.5. A whole
            // number printed in exponent form, such as 1.0E7, does not end in .0 and is returned
            // as is.
            String data = num + "";
            if (data.endsWith(".0") && num % 1 == 0) {
                data = data.replace(".0", "");
            }
            return data;
        }


        /**
         * 千位分隔符
         */
        private String formatString(double num) {
            // The pattern groups by thousands and keeps no fraction digits, so 12345.0 gives
            // 12,345 and 1234.6 is rounded to 1,235.
            DecimalFormat decimalFormat = new DecimalFormat(",###");
            String str = decimalFormat.format(num);
            if (num % 1 == 0) {
                str = str.replace(".0", "");
            }
            return str;
        }

    }
}
