package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;

import java.util.ArrayList;

/**
 * Read-only list of the products a case takes over from its report: name and reported count.
 * The case form sends these lines back unchanged (is_case 0) from getmData().
 */
public class CaseReportProductAdapter extends RecyclerView.Adapter<CaseReportProductAdapter.MyViewHolder> {

    private ArrayList<JudgeCaseItemData> mData;
    private Context context;

    public CaseReportProductAdapter(Context context, ArrayList<JudgeCaseItemData> mData) {
        this.mData = mData;
        this.context = context;
    }

    public ArrayList<JudgeCaseItemData> getmData() {
        return mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.case_detail_sale_product_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView priceTv;
        TextView numbTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.case_detail_sale_item_name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.case_detail_sale_item_price_tv);
            numbTv = (TextView) itemView.findViewById(R.id.case_detail_sale_item_numb_tv);
        }

        public void bindData(int position) {
            JudgeCaseItemData data = mData.get(position);
            nameTv.setText(data.getProduct_name());
            priceTv.setVisibility(View.GONE);
            numbTv.setText("x" + data.getProduct_count());
        }
    }
}
