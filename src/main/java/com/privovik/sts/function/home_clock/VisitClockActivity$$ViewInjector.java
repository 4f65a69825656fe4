/*
 * Binds the visit check-in layout's views to the fields of VisitClockActivity and sends clicks on
 * three of them to its onClick. reset clears the fields again. inject must run after the layout is
 * in place, because every lookup is a required one; reset nulls only the fields that inject
 * assigned.
 */
package com.privovik.sts.function.home_clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class VisitClockActivity$$ViewInjector {
  /**
   * Looks up each view by id in source through finder, casts it to the field's type and stores it
   * on target. The description string names the field or method, so the error raised when a
   * required view is absent can say which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.home_clock.VisitClockActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_clock_address_et, "field 'addressEt'");
    target.addressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.visit_clock_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_shop_rv, "field 'shopRv'");
    target.shopRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_door_head_rv, "field 'doorHeadRv'");
    target.doorHeadRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_shop_inside_rv, "field 'shopInsideRv'");
    target.shopInsideRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = (TextView) view;
    // Passes the click to the activity's single onClick, which switches on the view id to tell the
    // three buttons apart.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visit_clock_restart_location_tv, "field 'restartLocationTv' and method 'onClick'");
    target.restartLocationTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The example view gets only a click listener and no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.visit_clock_example_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the seven fields set by inject so the activity stops holding those views. Listeners
   * already attached are not removed.
   */
  public static void reset(com.privovik.sts.function.home_clock.VisitClockActivity target) {
    target.addressEt = null;
    target.addressTv = null;
    target.shopRv = null;
    target.doorHeadRv = null;
    target.shopInsideRv = null;
    target.submitTv = null;
    target.restartLocationTv = null;
  }
}
