/*
 * Fills a CustomerAdapter row holder with the name and address texts, the share button and the row
 * layout found in the given view, each lookup required; reset clears all four references.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CustomerAdapter$ViewHolder$$ViewInjector {
  /**
   * The source is the inflated row passed to the ViewHolder constructor, so these ids must exist
   * in that row layout.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_point_list_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_point_list_site, "field 'mSite'");
    target.mSite = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_point_list_share, "field 'mShare'");
    target.mShare = (Button) view;
    view = finder.findRequiredView(source, R.id.i_point_list_ll, "field 'mLl'");
    target.mLl = (RelativeLayout) view;
  }

  public static void reset(CustomerAdapter.ViewHolder target) {
    target.mName = null;
    target.mSite = null;
    target.mShare = null;
    target.mLl = null;
  }
}
