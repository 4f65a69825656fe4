/*
 * Binds the three address TextViews of SetUpLoadAddressActivity from its layout, and reset clears
 * them again; inject runs when the activity calls ButterKnife.inject after setContentView.
 */
package com.privovik.sts.function.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SetUpLoadAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetUpLoadAddressActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so each id must exist in activity_load_address.
    view = finder.findRequiredView(source, R.id.activity_load_address_android, "field 'mAndroid'");
    target.mAndroid = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_load_address_iphone, "field 'mIPhone'");
    target.mIPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_load_address_computer, "field 'mComputer'");
    target.mComputer = (TextView) view;
  }

  public static void reset(SetUpLoadAddressActivity target) {
    target.mAndroid = null;
    target.mIPhone = null;
    target.mComputer = null;
  }
}
