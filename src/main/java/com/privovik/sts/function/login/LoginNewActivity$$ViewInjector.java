/*
 * Binds the login screen's views into LoginNewActivity and routes their clicks back to it.
 * ButterKnife.inject(this) in the activity's onCreate ends up in inject. Each view is looked up by
 * id in the source and cast into the matching field. The delete-account, show-password and submit
 * views all forward their clicks to the single target.onClick, which then tells them apart by view
 * id. reset clears the same five fields so the activity stops holding its views.
 */
package com.privovik.sts.function.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class LoginNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginNewActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.login_account_et, "field 'accountEt'");
    target.accountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_delete_account_iv, "field 'deleteAccountIv' and method 'onClick'");
    target.deleteAccountIv = (ImageView) view;
    // The listener captures the final target, so a click always reaches the activity the views
    // were bound to.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'passwordEt'");
    target.passwordEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_is_show_password_iv, "field 'isShowPasswordIv' and method 'onClick'");
    target.isShowPasswordIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the five fields that inject sets and leaves the listeners on the views
   * untouched.
   */
  public static void reset(LoginNewActivity target) {
    target.accountEt = null;
    target.deleteAccountIv = null;
    target.passwordEt = null;
    target.isShowPasswordIv = null;
    target.submitTv = null;
  }
}
