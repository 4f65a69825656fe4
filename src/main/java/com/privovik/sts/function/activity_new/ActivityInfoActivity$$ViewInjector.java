/*
 * Binds the nine views of the activity-info screen into the activity's fields by resource id, and
 * clears them again. inject finds each view in source with findRequiredView, which reports the
 * quoted field name when the id is absent. It casts each view to the field's type and assigns it:
 * a frame layout for the bottom flow area, a recycler view for the detail list, and text views for
 * the rest.
 */
package com.privovik.sts.function.activity_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity_new.ActivityInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_title_name_tv, "field 'titleNameTv'");
    target.titleNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_title_code_tv, "field 'codeTv'");
    target.codeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_type_name_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_range_name_tv, "field 'rangeTv'");
    target.rangeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    // The detail list gets its layout manager and adapter in ActivityInfoActivity only after the
    // product activity has loaded.
    view = finder.findRequiredView(source, R.id.activity_info_new_detailed_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_info_new_product_type_tv, "field 'productTypeTv'");
    target.productTypeTv = (TextView) view;
  }

  /**
   * Sets every bound field back to null, so the activity stops referencing the views once they are
   * released.
   */
  public static void reset(com.privovik.sts.function.activity_new.ActivityInfoActivity target) {
    target.frameLayout = null;
    target.titleNameTv = null;
    target.codeTv = null;
    target.typeTv = null;
    target.rangeTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mRv = null;
    target.productTypeTv = null;
  }
}
