/*
 * Copies the views of SelectDotOrOrgActivity's layout into the activity's six view fields, and
 * clears those fields again. inject looks up each id in the given source through the ButterKnife
 * finder, which requires that view to be present. It then casts the view to the field's type.
 * reset sets the same six fields back to null.
 */
package com.privovik.sts.function.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectDotOrOrgActivity$$ViewInjector {
  /**
   * The description passed with each id names the target field, so a lookup that finds no view can
   * report which field it was filling. A view of a different type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.SelectDotOrOrgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_dot_or_org_rv, "field 'dotRv'");
    target.dotRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.select_org_layout_ll, "field 'orgLayout'");
    target.orgLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.a_organization_listview, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.a_organization_current, "field 'lyt_current'");
    target.lyt_current = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.a_organization_scroll, "field 'scrollView'");
    target.scrollView = (HorizontalScrollView) view;
  }

  public static void reset(com.privovik.sts.function.activity.SelectDotOrOrgActivity target) {
    target.dotRv = null;
    target.orgLayout = null;
    target.refreshLayout = null;
    target.listView = null;
    target.lyt_current = null;
    target.scrollView = null;
  }
}
