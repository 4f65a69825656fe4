/*
 * Binds SelectOrgFragment's two RecyclerView fields, the title row and the organization list, by
 * their view ids from the given source, with the field name in the error if a view is missing.
 * reset sets both fields back to null.
 */
package com.privovik.sts.function.apply.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectOrgFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectOrgFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_title_org_rv, "field 'titleOrgRv'");
    target.titleOrgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_map_screen_org_rv, "field 'orgRv'");
    target.orgRv = (RecyclerView) view;
  }

  public static void reset(SelectOrgFragment target) {
    target.titleOrgRv = null;
    target.orgRv = null;
  }
}
