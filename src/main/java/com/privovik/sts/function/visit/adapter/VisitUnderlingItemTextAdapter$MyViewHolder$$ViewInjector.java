/*
 * Binds the name and numb TextViews of VisitUnderlingItemTextAdapter's row holder by view id, and
 * reset clears both fields again.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitUnderlingItemTextAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitUnderlingItemTextAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted field name labels that failure.
    view = finder.findRequiredView(source, R.id.visit_underling_item_text_item_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_text_item_numb, "field 'numb'");
    target.numb = (TextView) view;
  }

  public static void reset(VisitUnderlingItemTextAdapter.MyViewHolder target) {
    target.name = null;
    target.numb = null;
  }
}
