/*
 * Wires ContactAddActivity's input form and add button from the given source, each lookup
 * required, and forwards every button click to onViewClicked; reset nulls both fields again.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ContactAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContactAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_contact_add_if, "field 'mIf'");
    target.mIf = (InputForm) view;
    // The description names both the field and the click method, so a failed required lookup
    // reports everything that depended on this view.
    view = finder.findRequiredView(source, R.id.a_add_bt, "field 'mBt' and method 'onViewClicked'");
    target.mBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(ContactAddActivity target) {
    target.mIf = null;
    target.mBt = null;
  }
}
