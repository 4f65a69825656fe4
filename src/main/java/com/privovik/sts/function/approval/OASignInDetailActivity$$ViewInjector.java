/*
 * Binds the views of the sign-in detail layout into the activity's fields and clears them again.
 * inject looks up each view by resource ID in the given source through the Finder, casts it to the
 * field's widget type and stores it on the target. reset sets the same nine fields back to null,
 * so the two methods must cover the same fields.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OASignInDetailActivity$$ViewInjector {
  /**
   * Each lookup is required: the Finder gets a description naming the field, so an absent ID can
   * be reported against that field. Each cast must match the widget declared in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final OASignInDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_content, "field 'mContent'");
    target.mContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_time, "field 'mContractTime'");
    target.mContractTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_time_end, "field 'mContractTimeEnd'");
    target.mContractTimeEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_type, "field 'mContractType'");
    target.mContractType = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_recycle, "field 'mRecyclerViewPicture'");
    target.mRecyclerViewPicture = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_say, "field 'mSay'");
    target.mSay = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_bottom_text, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_frame, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
  }

  /**
   * Drops every view reference that inject stored, so the activity no longer holds the view
   * hierarchy once the views are released.
   */
  public static void reset(OASignInDetailActivity target) {
    target.mTitle = null;
    target.mContent = null;
    target.mContractTime = null;
    target.mContractTimeEnd = null;
    target.mContractType = null;
    target.mRecyclerViewPicture = null;
    target.mSay = null;
    target.mTextView = null;
    target.frameLayout = null;
  }
}
