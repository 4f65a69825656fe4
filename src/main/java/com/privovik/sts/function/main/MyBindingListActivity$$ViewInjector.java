/*
 * Binds the binding-list screen's six views from the inflated source into the activity's fields
 * and routes the add button's clicks to the activity's onClick. Each lookup uses findRequiredView,
 * so a layout missing any of these ids fails during inject instead of leaving a null field. reset
 * nulls the same six fields, so the activity stops holding the views, and it must stay in step
 * with inject.
 */
package com.privovik.sts.function.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyBindingListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.main.MyBindingListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_binding_list_hint_rl, "field 'hintRl'");
    target.hintRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.my_binding_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.my_binding_list_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_binding_list_have_data_ll, "field 'haveDataLL'");
    target.haveDataLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_binding_list_hint_ll, "field 'listHintLL'");
    target.listHintLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_binding_list_add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = (TextView) view;
    // Only the add text view gets a listener, and it forwards the clicked view so the activity's
    // onClick can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(com.privovik.sts.function.main.MyBindingListActivity target) {
    target.hintRl = null;
    target.mRv = null;
    target.hintTv = null;
    target.haveDataLL = null;
    target.listHintLL = null;
    target.addTv = null;
  }
}
