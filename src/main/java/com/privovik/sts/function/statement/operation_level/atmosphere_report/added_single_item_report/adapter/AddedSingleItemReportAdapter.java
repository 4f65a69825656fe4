/*
 * Shows one row per effective product in a RecyclerView, each with a percentage share, a bar and a
 * product type name. The list given to the constructor and the total set by setDataMap are shared
 * by getItemCount and by each holder's bindData, which reads both on every bind. setDataMap must
 * run before any percentage can be non-zero, and setmListener before a row is tapped.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.AddedSingleItemReportPoint;
import com.privovik.sts.view.PColumn;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AddedSingleItemReportAdapter extends RecyclerView.Adapter<AddedSingleItemReportAdapter.AddedSingleItemReportViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;

    /**
     * Called with the tapped row view and its adapter position from each row's click handler.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }
    /**
     * Holds the constructor's list by reference, so setDataMap's addAll also grows the caller's
     * list.
     */
    private ArrayList<AddedSingleItemReportPoint.EffectiveProduct> mEffectiveProduct;
    /**
     * Denominator for every row's percentage. It stays 0 until setDataMap runs, so each row reads
     * 0% until then.
     */
    private double effective_point_num;



    public AddedSingleItemReportAdapter(Context mContext, ArrayList<AddedSingleItemReportPoint.EffectiveProduct> effective_product) {

        this.mContext = mContext;
        this.mEffectiveProduct = effective_product;
    }


    @Override
    public AddedSingleItemReportAdapter.AddedSingleItemReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_added_single_item_report_items01, parent, false);
        AddedSingleItemReportViewHolder addedSingleItemReportViewHolder = new AddedSingleItemReportViewHolder(view);
        return addedSingleItemReportViewHolder;
    }

    @Override
    public void onBindViewHolder(AddedSingleItemReportAdapter.AddedSingleItemReportViewHolder holder, int position) {
        holder.bindData(position);
    }


    @Override
    public int getItemCount() {
        return mEffectiveProduct == null ? 0 : mEffectiveProduct.size();
    }

    class AddedSingleItemReportViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.added_single_item_report_canal_item01)
        LinearLayout linearLayout1;
        @InjectView(R.id.added_single_item_report_canal_item01_1)
        TextView item01_1;
        @InjectView(R.id.added_single_item_report_canal_item01_2)
        PColumn item01_2;
        @InjectView(R.id.added_single_item_report_canal_item01_4)
        TextView item01_4;


        public AddedSingleItemReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * position is captured when the row is bound, so a click reports that index until the row
         * is bound again.
         */
        private void bindData(final int position) {
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            //覆盖率
            if (effective_point_num == 0) {
                item01_1.setText("0%");
            } else if (mEffectiveProduct.get(position).getPoint_num() == 0) {
                item01_1.setText("0%");
            } else {
                item01_1.setText(new DecimalFormat("#,##0.0").format(mEffectiveProduct.get(position).getPoint_num()/effective_point_num*100)+"%");
            }

            //柱状图
            double allNum = 0;
            for (int i = 0; i < mEffectiveProduct.size(); i++) {
                if(mEffectiveProduct.get(i).getPoint_num()>allNum){
                    allNum=mEffectiveProduct.get(i).getPoint_num();
                }
            }
            item01_2.setmColor(Color.parseColor("#d0be81"));
            item01_2.setData((float)mEffectiveProduct.get(position).getPoint_num(),(float) (allNum * 1.5), "");

            //名称
            if((int)mEffectiveProduct.get(position).getProduct_type()!=0) {
                String productTypeName = App.getDictionaryItem("second_product_type", (int) mEffectiveProduct.get(position).getProduct_type()).getValue();
                item01_4.setText(productTypeName);
            }else{
                item01_4.setText("其它");
            }
        }
    }

    /**
     * Sets the percentage total, then appends rather than replaces, so passing the same list twice
     * shows each item twice. A null list swaps in a new empty list and drops the existing rows.
     * Returns the list now held and redraws every row.
     */
    public ArrayList<AddedSingleItemReportPoint.EffectiveProduct> setDataMap(ArrayList<AddedSingleItemReportPoint.EffectiveProduct> mEffectiveProduct,double effective_point_num) {
        this.effective_point_num=effective_point_num;
        if (this.mEffectiveProduct == null) {
            this.mEffectiveProduct = new ArrayList<>();
        }
        if (mEffectiveProduct == null) {
            this.mEffectiveProduct = new ArrayList<>();
        } else {
            this.mEffectiveProduct.addAll(mEffectiveProduct);
        }
        notifyDataSetChanged();
        return this.mEffectiveProduct;
    }
}
