/*
 * Binds ActivityMaterielCollarFragment to its layout. inject fills mRv and addBtn from views found
 * in source and sends clicks on the button container to onViewClicked; reset clears both fields
 * afterwards.
 */
package com.privovik.sts.function.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityMaterielCollarFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.fragment.ActivityMaterielCollarFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_implement_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    // The label view is a required field, so this layout must contain it or findRequiredView
    // throws.
    view = finder.findRequiredView(source, R.id.activity_implement_fragment_add_tv, "field 'addBtn'");
    target.addBtn = (TextView) view;
    // Only the container gets a click listener; addBtn is used just as a label.
    view = finder.findRequiredView(source, R.id.activity_implement_fragment_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.privovik.sts.function.activity.fragment.ActivityMaterielCollarFragment target) {
    target.mRv = null;
    target.addBtn = null;
  }
}
