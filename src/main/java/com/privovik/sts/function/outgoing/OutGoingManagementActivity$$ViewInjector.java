/*
 * Binds the four views of the outgoing-management screen into the activity's fields by resource
 * id, casting each to its field type, and gives both tab buttons click listeners that forward the
 * clicked view to onViewClicked. inject must run after the layout is set, because each lookup is
 * required and the finder reports the quoted field name when an id is missing; reset clears the
 * same four fields.
 */
package com.privovik.sts.function.outgoing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.CenterIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OutGoingManagementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.outgoing.OutGoingManagementActivity target, Object source) {
    View view;
    // Both tab listeners pass the clicked view itself, so onViewClicked tells the two tabs apart
    // by view id.
    view = finder.findRequiredView(source, R.id.out_going_order_tv, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.out_going_apply_tv, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.out_going_search, "field 'search'");
    target.search = (CenterIconSearchView) view;
    view = finder.findRequiredView(source, R.id.out_going_list, "field 'Rv'");
    target.Rv = (XRecyclerView) view;
  }
  public static void reset(com.privovik.sts.function.outgoing.OutGoingManagementActivity target) {
    target.orderBtn = null;
    target.applyBtn = null;
    target.search = null;
    target.Rv = null;
  }
}
