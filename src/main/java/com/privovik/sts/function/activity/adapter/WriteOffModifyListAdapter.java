/*
 * Lists reimbursement applications on the write-off edit screen. Each row shows the application
 * code, an optional payment-method line, an optional supplier line and a nested list of the
 * application's items. bindData first hides every optional part, then shows each one only when its
 * code is positive. It then gives the nested RecyclerView a new WriteOffModifyContentAdapter over
 * the application's item list, so edits in nested rows land in those same item objects.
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

public class WriteOffModifyListAdapter extends RecyclerView.Adapter<WriteOffModifyListAdapter.MyViewHolder> {

    /**
     * Held as given, not copied; a null list shows zero rows.
     */
    private ArrayList<ApplyReimbursement> mData;
    private Context context;

    public WriteOffModifyListAdapter(Context context, ArrayList<ApplyReimbursement> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_add_item_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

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
        TextView writeOffCodeTv;

        /**
         * Nested adapter for the application currently bound; each bind replaces it.
         */
        private WriteOffModifyContentAdapter adapter;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        public void bindData(int position) {
            ApplyReimbursement model = mData.get(position);

            // Everything optional is hidden first because a recycled holder may still show parts
            // from the application it held before.
            paymentLL.setVisibility(View.GONE);
            oneLineV.setVisibility(View.GONE);
            supplierLL.setVisibility(View.GONE);
            // Hidden here and never shown by this adapter.
            writeOffCodeTv.setVisibility(View.GONE);

            applyCodeTv.setText("申请单号：" + model.getApply_code());
            // Colour and gravity are set on every bind, so the code line looks the same whatever
            // the holder showed before.
            applyCodeTv.setTextColor(context.getResources().getColor(R.color.minor_text));
            applyCodeTv.setGravity(Gravity.LEFT);

            if (model.getSap_pay_ment() > 0) {
                paymentLL.setVisibility(View.VISIBLE);
                // The payment label comes from the sap_pay_ment dictionary by code; a code of 0 or
                // less leaves the line hidden.
                paymentTv.setText(App.getDictionaryItem("sap_pay_ment",model.getSap_pay_ment()).getValue());
                if (model.getCollaboration_unit() > 0) {
                    // The divider shows only when both the payment and supplier lines are visible.
                    oneLineV.setVisibility(View.VISIBLE);
                }
            }

            if (model.getCollaboration_unit() > 0) {
                supplierLL.setVisibility(View.VISIBLE);
                supplierTv.setText(model.getCollaboration_unit_name());
            }
            // The layout manager and adapter are rebuilt on each bind, so an application with 3
            // items shows exactly its 3 content rows.
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new WriteOffModifyContentAdapter(context, model.getApplyReimbursementItems());
            contentRv.setAdapter(adapter);

        }
    }
}
