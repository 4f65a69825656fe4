/*
 * Binds the eight view fields of a WriteOffAddListAdapter row holder to the views of its inflated
 * row layout, and clears them again. inject finds each id under the given source and casts it to
 * the field's type, including the nested RecyclerView and the two LinearLayout containers. reset
 * sets each of those fields back to null, so the holder no longer refers to the views.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffAddListAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WriteOffAddListAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_apply_code_tv, "field 'applyCodeTv'");
        target.applyCodeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_content_rv, "field 'contentRv'");
        target.contentRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_payment_ll, "field 'paymentLL'");
        target.paymentLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_payment_tv, "field 'paymentTv'");
        target.paymentTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_one_v, "field 'oneLineV'");
        target.oneLineV = (View) view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_supplier_ll, "field 'supplierLL'");
        target.supplierLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.write_off_add_item_supplier_tv, "field 'supplierTv'");
        target.supplierTv = (TextView) view;
        // This id has the write_off_info prefix rather than the row's own prefix, so the row
        // layout must contain a view with exactly that id or the lookup fails.
        view = finder.findRequiredView(source, R.id.write_off_info_code_tv, "field 'writeOffCodeTv'");
        target.writeOffCodeTv = (TextView) view;
    }

    public static void reset(WriteOffAddListAdapter.MyViewHolder target) {
        target.applyCodeTv = null;
        target.contentRv = null;
        target.paymentLL = null;
        target.paymentTv = null;
        target.oneLineV = null;
        target.supplierLL = null;
        target.supplierTv = null;
        target.writeOffCodeTv = null;
    }
}
