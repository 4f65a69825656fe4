/*
 * Binds the list activity's recycler view field to the view with id recycler_view in the given
 * source, and clears that field again on reset.
 */
package com.privovik.sts.function.apply_reiming.ui;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ApplyReimingShowActivity$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, ApplyReimingShowActivity target, Object source)
  {
    // findRequiredView fails at injection time if the layout lacks this id, so a renamed id
    // surfaces immediately instead of as a later null.
    target.mRecyclerView = ((XRecyclerView)finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"));
  }

  public static void reset(ApplyReimingShowActivity target)
  {
    // Dropping the reference lets the view hierarchy be released once the activity no longer needs
    // it.
    target.mRecyclerView = null;
  }
}
