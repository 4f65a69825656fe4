/*
 * Connects a product grid cell's five views to the holder's fields and releases them. inject finds
 * each view by id inside the item view, casts it to the declared field type and assigns it. The
 * description string names the field in the error findRequiredView reports when the id is absent.
 * reset sets every field it filled back to null.
 */
package com.privovik.sts.function.report_receipts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportReceiptsAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.report_receipts.adapter.ReportReceiptsAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_item_ll, "field 'productItem'");
        target.productItem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.item_product_numb, "field 'productNumb'");
        target.productNumb = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_product_img, "field 'productImg'");
        target.productImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
        target.productName = (TextView) view;
        view = finder.findRequiredView(source, R.id.product_item_more_rl, "field 'productMore'");
        target.productMore = (RelativeLayout) view;
    }

    /**
     * Drops the holder's view references in the same five fields that inject set.
     */
    public static void reset(com.privovik.sts.function.report_receipts.adapter.ReportReceiptsAdapter.MyViewHolder target) {
        target.productItem = null;
        target.productNumb = null;
        target.productImg = null;
        target.productName = null;
        target.productMore = null;
    }
}
