/*
 * Binds the old and new password inputs of SetUpChangePasswordActivity to its fields, and routes
 * the confirm view's click to onViewClicked. findRequiredView throws if any id is missing.
 */
package com.privovik.sts.function.set;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SetUpChangePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.set.SetUpChangePasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_up_change_password_old_et, "field 'oldPassword'");
    target.oldPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.set_up_change_password_new_et, "field 'newPassword'");
    target.newPassword = (EditText) view;
    // The confirm view is bound only as a click target, not as a field.
    view = finder.findRequiredView(source, R.id.set_up_change_password_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the two field references. The confirm listener remains on its view.
   */
  public static void reset(com.privovik.sts.function.set.SetUpChangePasswordActivity target) {
    target.oldPassword = null;
    target.newPassword = null;
  }
}
