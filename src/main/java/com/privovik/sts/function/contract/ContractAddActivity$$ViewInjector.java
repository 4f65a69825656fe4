/*
 * Binds the views of ContractAddActivity's layout to its fields and wires its submit button.
 * inject looks up each view in source through the finder, casts it to the field's type and assigns
 * it. reset sets the same eight fields back to null so the activity no longer holds its views.
 */
package com.privovik.sts.function.contract;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ContractAddActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and its string names the field and
   * method for that error. A view of another type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final ContractAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_contact_add_if, "field 'mFrom'");
    target.mFrom = (InputForm) view;
    view = finder.findRequiredView(source, R.id.i_contact_add_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = (Button) view;
    // Each tap on the button runs target.onViewClicked, whichever view is passed in.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.if_month, "field 'mFromMonth'");
    target.mFromMonth = (InputForm) view;
    view = finder.findRequiredView(source, 2131689689, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar'");
    target.layoutToolbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.if_quarter, "field 'mFromQuarter'");
    target.mFromQuarter = (InputForm) view;
    view = finder.findRequiredView(source, R.id.if_half_a_year, "field 'mFromHalfAYear'");
    target.mFromHalfAYear = (InputForm) view;
    view = finder.findRequiredView(source, R.id.if_year, "field 'mFromYear'");
    target.mFromYear = (InputForm) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so the two lists must change together.
   */
  public static void reset(ContractAddActivity target) {
    target.mFrom = null;
    target.mButton = null;
    target.mFromMonth = null;
    target.toolbar = null;
    target.layoutToolbar = null;
    target.mFromQuarter = null;
    target.mFromHalfAYear = null;
    target.mFromYear = null;
  }
}
