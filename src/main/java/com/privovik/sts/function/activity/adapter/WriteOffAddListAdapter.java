/*
 * Lists the applications chosen for a write-off, one card per application, each with a nested list
 * of its applied items. onBindViewHolder passes the index to the holder. The holder shows the
 * application number and reveals the payment-method and supplier rows only when the record has
 * them. It then hands the record's item list to a new WriteOffContentAdapter in the nested
 * RecyclerView, which writes the user's edits onto the items it is given.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;

import java.util.ArrayList;

public class WriteOffAddListAdapter extends RecyclerView.Adapter<WriteOffAddListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ApplyReimbursement> mData;

    public WriteOffAddListAdapter(Context context, ArrayList<ApplyReimbursement> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_add_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.write_off_add_item_apply_code_tv)
        TextView applyCodeTv;//申请单号
        @InjectView(R.id.write_off_add_item_content_rv)
        RecyclerView contentRv;//活动申请
        @InjectView(R.id.write_off_add_item_payment_ll)
        LinearLayout paymentLL;//支付方式
        @InjectView(R.id.write_off_add_item_payment_tv)
        TextView paymentTv;//支付方式
        @InjectView(R.id.write_off_add_item_one_v)
        View oneLineV;//分割线
        @InjectView(R.id.write_off_add_item_supplier_ll)
        LinearLayout supplierLL;//供应商
        @InjectView(R.id.write_off_add_item_supplier_tv)
        TextView supplierTv;//供应商
        @InjectView(R.id.write_off_info_code_tv)
        TextView writeOffCodeTv;//核销单号

        /**
         * Replaced on every bind, so it always belongs to the record most recently bound to this
         * holder.
         */
        private WriteOffContentAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(int position) {
            ApplyReimbursement model =mData.get(position);
            // Hide every optional part first, because a recycled holder may still show the rows of
            // the previous record.
            paymentLL.setVisibility(View.GONE);
            oneLineV.setVisibility(View.GONE);
            supplierLL.setVisibility(View.GONE);
            writeOffCodeTv.setVisibility(View.GONE);
            applyCodeTv.setTextColor(context.getResources().getColor(R.color.minor_text));
            applyCodeTv.setGravity(Gravity.LEFT);
            applyCodeTv.setText("申请单号："+model.getApply_code());
            // The payment method is shown only for a positive code, and its text is looked up in
            // the sap_pay_ment dictionary.
            if(model.getSap_pay_ment()>0){
                paymentLL.setVisibility(View.VISIBLE);
                paymentTv.setText(App.getDictionaryItem("sap_pay_ment", model.getSap_pay_ment()).getValue());
                // The divider separates payment and supplier, so it appears only when both are
                // shown. Payment 2 with unit 0 shows the payment row alone; payment 2 with unit 5
                // shows both rows with the line between them.
                if(model.getCollaboration_unit()>0){
                    oneLineV.setVisibility(View.VISIBLE);
                }
            }
            if(model.getCollaboration_unit()>0){
                supplierLL.setVisibility(View.VISIBLE);
                supplierTv.setText(model.getCollaboration_unit_name());
            }
            // A new layout manager and content adapter are created on every bind, so the nested
            // list always shows the current record's items.
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            adapter =new WriteOffContentAdapter(context,model.getApplyItemArrayList());
            contentRv.setAdapter(adapter);
        }
    }

}
