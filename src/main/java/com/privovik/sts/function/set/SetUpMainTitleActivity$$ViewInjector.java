/*
 * Binds the RecyclerView and TextView of SetUpMainTitleActivity by id and nulls both in reset.
 */
package com.privovik.sts.function.set;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SetUpMainTitleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetUpMainTitleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_up_login_set_confirm_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // mTextView is found by set_up_login_set_confirm_tv, so activity_set_up_main_title must
    // contain a view with that id or inject fails.
    view = finder.findRequiredView(source, R.id.set_up_login_set_confirm_tv, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(SetUpMainTitleActivity target) {
    target.mRecyclerView = null;
    target.mTextView = null;
  }
}
