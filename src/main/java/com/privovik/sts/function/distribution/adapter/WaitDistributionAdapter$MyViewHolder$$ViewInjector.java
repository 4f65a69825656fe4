/*
 * Binds the nine widgets of a waiting-order row holder to their views by resource id, and clears
 * them again. inject uses the ButterKnife finder's required lookup, so each id must exist in
 * source. It casts each view to its field's type, with bottomV kept as a plain View. reset nulls
 * the same nine fields so the holder no longer refers to the row's views.
 */
package com.privovik.sts.function.distribution.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WaitDistributionAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup fails when its id is absent, and the quoted string names the field in the failure.
   */
  public static void inject(ButterKnife.Finder finder, final WaitDistributionAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_checked_iv, "field 'checkedIv'");
    target.checkedIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    // No cast is needed because bottomV is typed as View.
    view = finder.findRequiredView(source, R.id.wait_distribution_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_distance_tv, "field 'distanceTv'");
    target.distanceTv = (TextView) view;
    // The selection area is cast to LinearLayout, matching the field's declared type.
    view = finder.findRequiredView(source, R.id.wait_distribution_item_select_checked_btn_ll, "field 'selectCheckedLL'");
    target.selectCheckedLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_dot_info_btn_tv, "field 'dotInfoBtnTv'");
    target.dotInfoBtnTv = (TextView) view;
  }

  /**
   * Clears the same nine fields inject assigns.
   */
  public static void reset(WaitDistributionAdapter.MyViewHolder target) {
    target.checkedIv = null;
    target.stateTv = null;
    target.bottomV = null;
    target.dateTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.distanceTv = null;
    target.selectCheckedLL = null;
    target.dotInfoBtnTv = null;
  }
}
