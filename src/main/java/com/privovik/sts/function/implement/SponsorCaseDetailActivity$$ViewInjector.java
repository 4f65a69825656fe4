/*
 * Wires SponsorCaseDetailActivity's views. inject looks up each view by id through the ButterKnife
 * finder and casts it into the matching field of the target. It also attaches a listener that
 * forwards clicks on the go-info row to target.onClick. reset later nulls the four view fields so
 * the activity stops referencing them.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SponsorCaseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.implement.SponsorCaseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.sponsor_case_detail_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sponsor_case_detail_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sponsor_case_detail_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    // This row is looked up only to attach the listener, so no field holds it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sponsor_case_detail_go_info_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.privovik.sts.function.implement.SponsorCaseDetailActivity target) {
    target.frameLayout = null;
    target.mRv = null;
    target.imgRv = null;
    target.memoTv = null;
  }
}
