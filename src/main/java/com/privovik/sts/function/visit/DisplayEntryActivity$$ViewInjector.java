/*
 * Binds the views of a DisplayEntryActivity screen to that activity's fields and connects its
 * submit button to onViewClicked. inject looks up each required id in the source through the
 * ButterKnife finder, casts the result to the field's type and stores it. reset sets those fields
 * back to null. inject has to run before the activity reads any of these fields, and the activity
 * calls it through ButterKnife.inject(this) in onCreate.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DisplayEntryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DisplayEntryActivity target, Object source) {
    View view;
    // The quoted text names the field or method that depends on the id, so a missing view can be
    // reported against it.
    view = finder.findRequiredView(source, R.id.display_product_list, "field 'mPRv'");
    target.mPRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.display_image_list, "field 'mIRv'");
    target.mIRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.display_rg, "field 'displayRG'");
    target.displayRG = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.display_not_have_ll, "field 'notHaveLL'");
    target.notHaveLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.display_have_sv, "field 'haveSV'");
    target.haveSV = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.display_label_rg, "field 'labelRG'");
    target.labelRG = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.display_other_memo_et, "field 'otherMemo'");
    target.otherMemo = (EditText) view;
    view = finder.findRequiredView(source, R.id.display_competitor_image_list_rv, "field 'mCompetiterRv'");
    target.mCompetiterRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.display_label_one_rb, "field 'labelOne'");
    target.labelOne = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.display_label_two_rb, "field 'labelTwo'");
    target.labelTwo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.display_label_three_rb, "field 'labelThree'");
    target.labelThree = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.display_label_four_rb, "field 'labelFour'");
    target.labelFour = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.display_not_have_rb, "field 'notHaveRB'");
    target.notHaveRB = (RadioButton) view;
    // The submit view is not kept in any field. Only a click listener is set on it, and that
    // listener passes the clicked view to onViewClicked, which switches on the view's id.
    view = finder.findRequiredView(source, R.id.display_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Clears the same thirteen fields that inject fills. It does not remove the click listener that
   * inject set on the submit view.
   */
  public static void reset(DisplayEntryActivity target) {
    target.mPRv = null;
    target.mIRv = null;
    target.displayRG = null;
    target.notHaveLL = null;
    target.haveSV = null;
    target.labelRG = null;
    target.otherMemo = null;
    target.mCompetiterRv = null;
    target.labelOne = null;
    target.labelTwo = null;
    target.labelThree = null;
    target.labelFour = null;
    target.notHaveRB = null;
  }
}
