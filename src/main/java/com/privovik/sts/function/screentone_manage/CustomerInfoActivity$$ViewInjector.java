/*
 * Binds the single InputForm of the outlet info screen onto CustomerInfoActivity.mForm by id, and
 * reset clears that field to null. inject fails if the layout lacks that id.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class CustomerInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customer_info_if, "field 'mForm'");
    target.mForm = (InputForm) view;
  }

  public static void reset(CustomerInfoActivity target) {
    target.mForm = null;
  }
}
