/*
 * Binds the five views that VisitClockInfoActivity uses to the matching annotated fields. inject
 * looks each view up by resource id in the source, casts it to the field's type and stores it on
 * the target. reset sets the same fields back to null.
 */
package com.privovik.sts.function.home_clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitClockInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call gets the field name as a description string, which the finder can
   * use in its error when an id is not found. The casts assume the layout declares these ids with
   * these widget types.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.home_clock.VisitClockInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_clock_info_start_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_info_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_info_shop_rv, "field 'shopRv'");
    target.shopRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_info_door_head_rv, "field 'doorHeadRv'");
    target.doorHeadRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_info_shop_inside_rv, "field 'shopInsideRv'");
    target.shopInsideRv = (RecyclerView) view;
  }

  /**
   * Clears exactly the fields that inject set, so the target keeps no references to its views.
   */
  public static void reset(com.privovik.sts.function.home_clock.VisitClockInfoActivity target) {
    target.timeTv = null;
    target.addressTv = null;
    target.shopRv = null;
    target.doorHeadRv = null;
    target.shopInsideRv = null;
  }
}
