/*
 * Binds the views of a person-picker screen to fields of TrajectoryScreenActivity and routes
 * submit-button clicks to its onViewClicked method. inject must run after the layout is set so
 * that each lookup can find its view, and reset clears the bound fields afterwards.
 */
package com.privovik.sts.function.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class TrajectoryScreenActivity$$ViewInjector {
  /**
   * Each lookup takes the view with the given id from source and casts it to the field's type; the
   * quoted text names the field or method for the failure message when the view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final TrajectoryScreenActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_title_org_rv, "field 'titleOrgRv'");
    target.titleOrgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_org_rv, "field 'orgRv'");
    target.orgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_org_user_rv, "field 'userRv'");
    target.userRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_all_rb, "field 'allBtn'");
    target.allBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_org_hint_tv, "field 'orghint'");
    target.orghint = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_user_hint_tv, "field 'userHint'");
    target.userHint = (TextView) view;
    // The submit button is not stored in a field; only a listener is attached, and it passes the
    // clicked view on so that onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.dot_map_screen_submit_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the six view fields; the click listener set by inject stays on its view.
   */
  public static void reset(TrajectoryScreenActivity target) {
    target.titleOrgRv = null;
    target.orgRv = null;
    target.userRv = null;
    target.allBtn = null;
    target.orghint = null;
    target.userHint = null;
  }
}
