/*
 * Binds the login screen's two text fields and login button by view id, failing if any is missing,
 * and forwards button clicks to onViewClicked.
 */
package com.privovik.sts.function.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_user_name, "field 'mEtUserName'");
    target.mEtUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_bt_login, "field 'mBtLogin' and method 'onViewClicked'");
    target.mBtLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the button.
   */
  public static void reset(LoginActivity target) {
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mBtLogin = null;
  }
}
