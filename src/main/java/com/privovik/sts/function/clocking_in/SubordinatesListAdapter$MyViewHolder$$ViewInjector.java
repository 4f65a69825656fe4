/*
 * Binds the text_name and text_name_examine TextViews of a subordinate row to the holder's
 * textName and examine fields. inject finds each by id in source, failing if one is absent, and
 * reset clears both back to null.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SubordinatesListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.clocking_in.SubordinatesListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
    target.examine = (android.widget.TextView) view;
  }

  public static void reset(com.privovik.sts.function.clocking_in.SubordinatesListAdapter.MyViewHolder target) {
    target.textName = null;
    target.examine = null;
  }
}
