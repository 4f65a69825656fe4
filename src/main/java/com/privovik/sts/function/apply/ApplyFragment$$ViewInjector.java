/*
 * Binds ApplyFragment's three views from a source view by resource id and sends clicks on the
 * toolbar icon to onViewClicked; reset sets the same three fields back to null.
 */
package com.privovik.sts.function.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyFragment target, Object source) {
    View view;
    // The description string names the field and method being bound; ButterKnife's
    // findRequiredView puts it in the error it raises when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.frame_toolbar_set, "field 'mSet' and method 'onViewClicked'");
    target.mSet = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.mName = (TextView) finder.findRequiredView(source, R.id.frame_toolbar_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.f_apply_main, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, so the fragment stops referencing views
   * from a destroyed layout.
   */
  public static void reset(ApplyFragment target) {
    target.mSet = null;
    target.mName = null;
    target.mRecycler = null;
  }
}
