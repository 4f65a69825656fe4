/*
 * Binds the detail screen's form, its two item lists and its action button to their layout ids,
 * and nulls all four fields on reset.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ApplyReimingShowItemActivity$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, ApplyReimingShowItemActivity target, Object source)
  {
    // Each lookup uses findRequiredView, so injection fails as soon as any of the four ids is
    // missing from the layout.
    target.mAddIf = ((InputForm)finder.findRequiredView(source, R.id.a_apply_add_if, "field 'mAddIf'"));
    target.mAddRv = ((RecyclerView)finder.findRequiredView(source, R.id.a_apply_add_rv, "field 'mAddRv'"));
    target.mAddRvBottom = ((RecyclerView)finder.findRequiredView(source, R.id.a_apply_add_rv_bottom, "field 'mAddRvBottom'"));
    target.mAddButton = ((Button)finder.findRequiredView(source, R.id.a_apply_add_button, "field 'mAddButton'"));
  }

  public static void reset(ApplyReimingShowItemActivity target)
  {
    // Clearing every bound field drops the activity's hold on its views once they are no longer
    // needed.
    target.mAddIf = null;
    target.mAddRv = null;
    target.mAddRvBottom = null;
    target.mAddButton = null;
  }
}
