/*
 * Attaches the five views of a customer row to the SelectCustomerViewHolder fields, and can detach
 * them again: the row layout, a round logo image, the logo's caption and two text lines.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectCustomerAdapter$SelectCustomerViewHolder$$ViewInjector {
    /**
     * Looks each view up by id in the row and casts it to the field type. An id absent from the
     * layout stops injection with an error naming the field, such as field 'mAddressB'.
     */
    public static void inject(ButterKnife.Finder finder, final SelectCustomerAdapter.SelectCustomerViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_select_customer, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.adapter_select_customer_logo_img, "field 'mImageB'");
        target.mImageB = (ImageView) view;
        view = finder.findRequiredView(source, R.id.adapter_select_customer_logo_tv, "field 'mImageTitle'");
        target.mImageTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_select_customer_reseller, "field 'mTextB'");
        target.mTextB = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_select_customer_money01, "field 'mAddressB'");
        target.mAddressB = (TextView) view;
    }

    /**
     * Sets all five view fields back to null.
     */
    public static void reset(SelectCustomerAdapter.SelectCustomerViewHolder target) {
        target.mLinearLayout = null;
        target.mImageB = null;
        target.mImageTitle = null;
        target.mTextB = null;
        target.mAddressB = null;
    }
}
