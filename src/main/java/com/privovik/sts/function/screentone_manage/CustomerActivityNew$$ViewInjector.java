/*
 * Resolves the six spinners, the spinner container and the XRecyclerView that CustomerActivityNew
 * declares, casting each found view to its field's type; reset sets all eight fields back to null.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomerActivityNew$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field; no listeners are attached here.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerActivityNew target, Object source) {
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
    view = finder.findRequiredView(source, R.id.a_customer_spinner_root, "field 'mSpinnerRoot'");
    target.mSpinnerRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.a_customer_mrv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  /**
   * Drops every view reference the inject step stored, leaving the target holding none.
   */
  public static void reset(CustomerActivityNew target) {
    target.mSp = null;
    target.mSprType = null;
    target.mSprProvince = null;
    target.mSprCity = null;
    target.mSprDistrict = null;
    target.mSprTown = null;
    target.mSpinnerRoot = null;
    target.mRv = null;
  }
}
