/*
 * Binds the seven views of the CustomerActivity layout to the activity's matching fields by id,
 * and clears those fields again. inject must run after the content view is set, because each
 * lookup searches the given source; reset releases the references.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomerActivity$$ViewInjector {
    /**
     * Looks up each view by id through finder and casts it to the field's type. findRequiredView
     * takes the field description for its error message, so a layout missing one of these ids
     * fails here rather than leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.screentone_manage.CustomerActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.a_customer_sp, "field 'mSp'");
        target.mSp = (Spinner) view;
        view = finder.findRequiredView(source, R.id.a_customer_spr_type, "field 'mSprType'");
        target.mSprType = (Spinner) view;
        view = finder.findRequiredView(source, R.id.a_customer_spr_province, "field 'mSprProvince'");
        target.mSprProvince = (Spinner) view;
        view = finder.findRequiredView(source, R.id.a_customer_spr_city, "field 'mSprCity'");
        target.mSprCity = (Spinner) view;
        view = finder.findRequiredView(source, R.id.a_customer_spr_district, "field 'mSprDistrict'");
        target.mSprDistrict = (Spinner) view;
        view = finder.findRequiredView(source, R.id.a_customer_spr_town, "field 'mSprTown'");
        target.mSprTown = (Spinner) view;
        view = finder.findRequiredView(source, R.id.a_customer_mrv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
    }

    /**
     * Sets every bound field back to null, so the activity no longer holds any of the views after
     * this call.
     */
    public static void reset(com.privovik.sts.function.screentone_manage.CustomerActivity target) {
        target.mSp = null;
        target.mSprType = null;
        target.mSprProvince = null;
        target.mSprCity = null;
        target.mSprDistrict = null;
        target.mSprTown = null;
        target.mRv = null;
    }
}
