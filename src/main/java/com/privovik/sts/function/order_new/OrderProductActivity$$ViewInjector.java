/*
 * Binds the views of the order-product screen to the fields of an OrderProductActivity and sends
 * clicks on eight of those views to its single onViewClicked handler. inject must run before the
 * activity reads any bound field; reset later sets the same 25 fields back to null. Each lookup
 * goes through the ButterKnife finder by resource id, is cast to the field's declared type and is
 * stored straight on the target. Every click listener passes the clicked view on, so the activity
 * tells the buttons apart by their ids.
 */
package com.privovik.sts.function.order_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderProductActivity$$ViewInjector {
    /**
     * target is final because the anonymous click listeners below capture it and call back into
     * it. source is the object the finder searches for views, which is the activity itself when
     * the activity calls ButterKnife.inject on itself.
     */
    public static void inject(ButterKnife.Finder finder, final OrderProductActivity target, Object source) {
        View view;
        // The quoted description names the field being filled, and findRequiredView reports it if
        // no view with that id exists in the inflated layout.
        view = finder.findRequiredView(source, R.id.activity_order_product_image, "field 'mImageView'");
        target.mImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_product, "field 'mProduct'");
        target.mProduct = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_et02, "field 'mEditN'");
        target.mEditN = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_et03_unit, "field 'mTextUnit'");
        target.mTextUnit = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_et03, "field 'mEditNubPrice'");
        target.mEditNubPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_et, "field 'mEditNub'");
        target.mEditNub = (EditText) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_num, "field 'mGetNum'");
        target.mGetNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_l01, "field 'mLinearLayout01'");
        target.mLinearLayout01 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_l02, "field 'mLinearLayout02'");
        target.mLinearLayout02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_l03, "field 'mLinearLayout03'");
        target.mLinearLayout03 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_l05, "field 'mLinearLayout05'");
        target.mLinearLayout05 = (LinearLayout) view;
        // This view is both stored in a field and wired to the click handler, so its description
        // mentions both the field and onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_order_product_jian, "field 'mLinearLayoutJian' and method 'onViewClicked'");
        target.mLinearLayoutJian = (LinearLayout) view;
        // The listener forwards the clicked view p0 unchanged, so onViewClicked can tell this
        // minus button apart from the plus button by checking the view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_order_product_jia, "field 'mLinearLayoutJia' and method 'onViewClicked'");
        target.mLinearLayoutJia = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text01, "field 'mText01'");
        target.mText01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text06, "field 'mText06'");
        target.mText06 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text02, "field 'mText02'");
        target.mText02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text07, "field 'mText07'");
        target.mText07 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_edit, "field 'mEditText'");
        target.mEditText = (EditText) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text03, "field 'mText03'");
        target.mText03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text05, "field 'mText05'");
        target.mText05 = (TextView) view;
        // The declared type of mText04 is EditText, so the widget behind this id in the layout
        // must be an EditText or a subclass, or this cast throws ClassCastException.
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text04, "field 'mText04'");
        target.mText04 = (EditText) view;
        view = finder.findRequiredView(source, R.id.activity_imag01, "field 'image01'");
        target.image01 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.activity_imag02, "field 'image02'");
        target.image02 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_pick_time_imag, "field 'image'");
        target.image = (ImageView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_liner4, "field 'mLinearLayout04'");
        target.mLinearLayout04 = (LinearLayout) view;
        // From here on, the views are only wired to the click handler and no field keeps them, so
        // reset below has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.activity_new_add_order_image01, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_new_add_order_image03, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_order_product_yes, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_order_product_pick_time, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_new_add_order_image05, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_new_add_order_image07, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Nulls exactly the fields that inject assigned. It does not touch the click listeners, which
     * stay on the views and still hold the target they captured.
     */
    public static void reset(OrderProductActivity target) {
        target.mImageView = null;
        target.mProduct = null;
        target.mEditN = null;
        target.mTextUnit = null;
        target.mEditNubPrice = null;
        target.mEditNub = null;
        target.mGetNum = null;
        target.mLinearLayout01 = null;
        target.mLinearLayout02 = null;
        target.mLinearLayout03 = null;
        target.mLinearLayout05 = null;
        target.mLinearLayoutJian = null;
        target.mLinearLayoutJia = null;
        target.mText01 = null;
        target.mText06 = null;
        target.mText02 = null;
        target.mText07 = null;
        target.mEditText = null;
        target.mText03 = null;
        target.mText05 = null;
        target.mText04 = null;
        target.image01 = null;
        target.image02 = null;
        target.image = null;
        target.mLinearLayout04 = null;
    }
}
