/*
 * Binds the eight view fields of BindingSuccessActivity to views in its layout and clears them
 * again. inject must run after the layout exists, because each lookup searches the source for a
 * resource id, and reset undoes it.
 */
package com.privovik.sts.function.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BindingSuccessActivity$$ViewInjector {
    /**
     * Each required lookup fails, reporting the quoted field description, when its id is absent,
     * so injection stops at that field. The casts require the layout's views to be of the declared
     * widget types.
     */
    public static void inject(ButterKnife.Finder finder, final BindingSuccessActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.binding_success_name_tv, "field 'nameTv'");
        target.nameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.binding_success_date_tv, "field 'dateTv'");
        target.dateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.binding_success_point_type_tv, "field 'pointTypeTv'");
        target.pointTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.binding_success_point_name_tv, "field 'pointNameTv'");
        target.pointNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.binding_success_contact_name_tv, "field 'contactNameTv'");
        target.contactNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.binding_success_contact_phone_tv, "field 'contactPhoneTv'");
        target.contactPhoneTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.binding_success_img_title_ll, "field 'imgTitleLL'");
        target.imgTitleLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.binding_success_img_rv, "field 'imgRv'");
        target.imgRv = (RecyclerView) view;
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds its view references.
     */
    public static void reset(BindingSuccessActivity target) {
        target.nameTv = null;
        target.dateTv = null;
        target.pointTypeTv = null;
        target.pointNameTv = null;
        target.contactNameTv = null;
        target.contactPhoneTv = null;
        target.imgTitleLL = null;
        target.imgRv = null;
    }
}
