/*
 * Binds three views of the banquet case detail layout into a BanquetCaseDetailActivity and sends
 * clicks on the go-info row to its onClick. reset sets the three view fields back to null but
 * leaves the click listener on the view.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BanquetCaseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BanquetCaseDetailActivity target, Object source) {
    // Each lookup is required: when the id is missing, findRequiredView fails with the quoted
    // description, and inject stops at that lookup.
    View frameLayout = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) frameLayout;
    View mRv = finder.findRequiredView(source, R.id.banquet_case_detail_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) mRv;
    View imgRv = finder.findRequiredView(source, R.id.banquet_case_detail_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) imgRv;
    View view;
    view = finder.findRequiredView(source, R.id.banquet_case_detail_go_info_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(BanquetCaseDetailActivity target) {
    target.frameLayout = null;
    target.mRv = null;
    target.imgRv = null;
  }
}
