/*
 * Binds the views of OASignInActivity after its layout is set. inject looks up each view by id in
 * source through the ButterKnife finder and casts it into the matching activity field. It also
 * wires five clickable views to the activity's single onViewClicked handler. reset sets the seven
 * view fields back to null. inject must run once the content view exists, because every lookup is
 * a required one.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OASignInActivity$$ViewInjector {
  /**
   * findRequiredView raises an error for any id that source lacks, and the string argument names
   * the field or method in that error. Each cast assumes the layout declares that view with the
   * matching widget type.
   */
  public static void inject(final ButterKnife.Finder finder, final OASignInActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_title, "field 'mTitle'");
    target.mTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_time, "field 'mContractTime'");
    target.mContractTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_time_end, "field 'mContractTimeEnd'");
    target.mContractTimeEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_type, "field 'mContractType'");
    target.mContractType = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_recycle, "field 'mRecyclerViewPicture'");
    target.mRecyclerViewPicture = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_say, "field 'mSay'");
    target.mSay = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_oasignin_time_choose, "method 'onViewClicked'");
    // All five listeners pass the clicked view on unchanged, so onViewClicked tells the buttons
    // apart only by getId.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_oasignin_time_choose_end, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_oasignin_add_picture, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_oasignin_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_oasignin_time_type, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the seven field references are cleared here; the click listeners stay attached to their
   * views.
   */
  public static void reset(OASignInActivity target) {
    target.mTitle = null;
    target.mContent = null;
    target.mContractTime = null;
    target.mContractTimeEnd = null;
    target.mContractType = null;
    target.mRecyclerViewPicture = null;
    target.mSay = null;
  }
}
