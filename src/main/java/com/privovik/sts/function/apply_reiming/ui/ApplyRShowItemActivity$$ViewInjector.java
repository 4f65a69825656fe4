/*
 * Binds the four views that ApplyRShowItemActivity uses: the input form, the upper and lower
 * recycler views, and the bottom frame layout. Each view is looked up by id in the source and cast
 * to its field type. reset nulls all four fields.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ApplyRShowItemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyRShowItemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_apply_add_if, "field 'mAddIf'");
    target.mAddIf = (InputForm) view;
    view = finder.findRequiredView(source, R.id.a_apply_add_rv, "field 'mAddRv'");
    target.mAddRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.a_apply_add_rv_bottom, "field 'mAddRvBottom'");
    target.mAddRvBottom = (RecyclerView) view;
    // This frame is the container that the activity makes visible and fills with a flow fragment
    // when isFlow is set.
    view = finder.findRequiredView(source, R.id.reming_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
  }

  public static void reset(ApplyRShowItemActivity target) {
    target.mAddIf = null;
    target.mAddRv = null;
    target.mAddRvBottom = null;
    target.frameLayout = null;
  }
}
