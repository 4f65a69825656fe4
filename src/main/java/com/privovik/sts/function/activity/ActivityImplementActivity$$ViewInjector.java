/*
 * Binds the six view fields of ActivityImplementActivity to the views in its layout, looked up by
 * resource id, and routes clicks on the submit view to the activity's onViewClicked. reset clears
 * those same fields again. inject needs the layout to be set already, because every lookup is a
 * required one.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityImplementActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes the source, an id and a description string that names the
   * target member, which the finder can use when reporting a view it cannot find. The result is
   * cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityImplementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_implement_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_point_name_tv, "field 'pointName'");
    target.pointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_content_rv, "field 'implementRv'");
    target.implementRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_number_tv, "field 'number'");
    target.number = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.write_off_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    // The submit view is not stored in a field. It only gets a listener that hands the clicked
    // view to target.onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_implement_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every view field set by inject, so the activity holds no references to its views after
   * it is reset.
   */
  public static void reset(ActivityImplementActivity target) {
    target.timeTv = null;
    target.pointName = null;
    target.implementRv = null;
    target.number = null;
    target.memoEt = null;
    target.pointNameTv = null;
  }
}
