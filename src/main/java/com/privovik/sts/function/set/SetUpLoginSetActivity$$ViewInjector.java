/*
 * Binds the two switch ImageViews of SetUpLoginSetActivity and routes clicks on the confirm view
 * to its onViewClicked; reset clears the two fields.
 */
package com.privovik.sts.function.set;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SetUpLoginSetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetUpLoginSetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_up_login_set_remember_password_sb, "field 'rememberPass'");
    target.rememberPass = (ImageView) view;
    view = finder.findRequiredView(source, R.id.set_up_login_set_auto_logon_sb, "field 'autoLogon'");
    target.autoLogon = (ImageView) view;
    // The confirm view is looked up only to attach a listener, so no field keeps it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.set_up_login_set_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Forwards the clicked view unchanged.
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SetUpLoginSetActivity target) {
    target.rememberPass = null;
    target.autoLogon = null;
  }
}
