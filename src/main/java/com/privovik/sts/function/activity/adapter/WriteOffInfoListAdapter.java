/*
 * Lists write-off records. Each row shows the write-off code and the application code, an optional
 * payment-method section, an optional supplier section and a nested list of the record's items.
 * bindData hides the optional sections first and shows each one only if its id is positive. It
 * drops items that have neither a reimbursed count nor a final amount and gives the rest to a new
 * WriteOffInfoContentAdapter. Tapping the application code opens ActivityApplyInfoActivity for the
 * apply id of the model stored by the latest bind.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityApplyInfoActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;

import java.util.ArrayList;

public class WriteOffInfoListAdapter extends RecyclerView.Adapter<WriteOffInfoListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ApplyReimbursement> mData;

    public WriteOffInfoListAdapter(Context context, ArrayList<ApplyReimbursement> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_add_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.write_off_add_item_apply_code_tv)
        TextView applyCodeTv;
        @InjectView(R.id.write_off_add_item_content_rv)
        RecyclerView contentRv;
        @InjectView(R.id.write_off_add_item_payment_ll)
        LinearLayout paymentLL;
        @InjectView(R.id.write_off_add_item_payment_tv)
        TextView paymentTv;
        @InjectView(R.id.write_off_add_item_one_v)
        View oneLineV;
        @InjectView(R.id.write_off_add_item_supplier_ll)
        LinearLayout supplierLL;
        @InjectView(R.id.write_off_add_item_supplier_tv)
        TextView supplierTv;
        @InjectView(R.id.write_off_info_code_tv)
        TextView codeTv;

        /**
         * Set by bindData and read by onViewClicked, so a tap always refers to the record this
         * holder currently shows.
         */
        private ApplyReimbursement model;
        private WriteOffInfoContentAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            model = mData.get(position);
            // All optional sections start hidden, because a recycled holder may still show
            // sections from an earlier record.
            paymentLL.setVisibility(View.GONE);
            oneLineV.setVisibility(View.GONE);
            supplierLL.setVisibility(View.GONE);
            codeTv.setText("核销单号：" + model.getReimbursement_code());
            applyCodeTv.setText("申请单号：" + model.getApply_code() + " >>");
            // Payment is shown only for a positive sap_pay_ment; its label comes from the
            // sap_pay_ment dictionary.
            if (model.getSap_pay_ment() > 0) {
                paymentLL.setVisibility(View.VISIBLE);
                paymentTv.setText(App.getDictionaryItem("sap_pay_ment", model.getSap_pay_ment()).getValue());
                // The separator appears only when both sections are shown. With payment 2 and
                // collaboration unit 5 both sections and the line are shown; with payment 0 the
                // line stays hidden even if the supplier is shown.
                if (model.getCollaboration_unit() > 0) {
                    oneLineV.setVisibility(View.VISIBLE);
                }
            }
            if (model.getCollaboration_unit() > 0) {
                supplierLL.setVisibility(View.VISIBLE);
                supplierTv.setText(model.getCollaboration_unit_name());
            }
            ArrayList<ApplyReimbursementItemModel> itemData = new ArrayList<>();
            // getApplyReimbursementItems must return a non-null list, or the loop throws a
            // NullPointerException.
            for (ApplyReimbursementItemModel item : model.getApplyReimbursementItems()) {
                // An item is skipped only when both values are zero. An item with a count of 0 and
                // an amount of 50 is kept.
                if (item.getReimbursement_count() == 0 && item.getFinal_amount() == 0){
                   continue;
                }
                itemData.add(item);
            }
            // A new layout manager and content adapter are made on every bind, so the nested list
            // always reflects the filtered items of this record.
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new WriteOffInfoContentAdapter(context, itemData);
            contentRv.setAdapter(adapter);
        }

        @OnClick(R.id.write_off_add_item_apply_code_tv)
        public void onViewClicked() {
            Intent intent = new Intent(context, ActivityApplyInfoActivity.class);
            // The extra key is "table_id", holding the application id of the record bound last.
            intent.putExtra("table_id", model.getApply_id());
            context.startActivity(intent);
        }
    }
}
