/*
 * Binds the views of WriteDayReportActivity's layout to that activity's fields and routes its
 * clicks. inject looks up each view by resource id through the ButterKnife Finder, casts it to the
 * field's type and stores it on target. The time view and the submit view both forward clicks to
 * target.onViewClicked, which tells them apart by view id. reset clears the same fields that
 * inject fills. inject can only find views once the activity's layout is set, so it runs after
 * setContentView.
 */
package com.privovik.sts.function.day_report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteDayReportActivity$$ViewInjector {
  /**
   * Every lookup is required, so if the layout lacks any of these ids, injection stops with an
   * error quoting the description string. Fields assigned before the missing one stay set.
   */
  public static void inject(ButterKnife.Finder finder, final WriteDayReportActivity target, Object source) {
    View view;
    // The time view is used twice: it is stored in timeTv and it is also a click source, which its
    // description string reflects.
    view = finder.findRequiredView(source, R.id.write_day_report_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = (TextView) view;
    // The listener captures the final target and passes on the clicked view itself, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.write_day_report_sell_tv, "field 'sellTv'");
    target.sellTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_dong_tv, "field 'dongTv'");
    target.dongTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_use_cost_tv, "field 'useCostTv'");
    target.useCostTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_order_tv, "field 'orderTv'");
    target.orderTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_delivery_tv, "field 'deliveryTv'");
    target.deliveryTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_dot_new_tv, "field 'dotNewTv'");
    target.dotNewTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_dot_visit_tv, "field 'dotVisitTv'");
    target.dotVisitTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_atmosphere_tv, "field 'atmosphereTv'");
    target.atmosphereTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_day_report_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.write_day_report_caiwu_ll, "field 'caiwuLL'");
    target.caiwuLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_day_report_kehu_ll, "field 'kehuLL'");
    target.kehuLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_day_report_yunying_ll, "field 'yunyingLL'");
    target.yunyingLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_day_report_fenwei_ll, "field 'fenweiLL'");
    target.fenweiLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_day_report_xiaoshoudacheng_ll, "field 'xiaoshoudachengLL'");
    target.xiaoshoudachengLL = (LinearLayout) view;
    // The divider views are stored as plain View with no cast, since their fields are declared as
    // View rather than a widget type.
    view = finder.findRequiredView(source, R.id.dongxiao_line_v, "field 'dongxiaoLine'");
    target.dongxiaoLine = view;
    view = finder.findRequiredView(source, R.id.write_day_report_zhongduandongxiao_ll, "field 'zhongduandongxiaoLL'");
    target.zhongduandongxiaoLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.feiyong_line_v, "field 'feiyongLine'");
    target.feiyongLine = view;
    view = finder.findRequiredView(source, R.id.write_day_report_feiyongshiyong_ll, "field 'feiyongshiyongLL'");
    target.feiyongshiyongLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_day_report_kehudingdan_ll, "field 'kehudingdanLL'");
    target.kehudingdanLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.kehu_line_v, "field 'kehuLine'");
    target.kehuLine = view;
    view = finder.findRequiredView(source, R.id.write_day_report_kehufahuo_ll, "field 'kehufahuoLL'");
    target.kehufahuoLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_day_report_kehukaifa_ll, "field 'kehukaifaLL'");
    target.kehukaifaLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yunying_line_v, "field 'yunyingLine'");
    target.yunyingLine = view;
    view = finder.findRequiredView(source, R.id.write_day_report_kehubaifang_ll, "field 'kehubaifangLL'");
    target.kehubaifangLL = (LinearLayout) view;
    // The submit view only gets a click listener and is never stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.write_day_report_submit_tv, "method 'onViewClicked'");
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
   * Nulls each field that inject assigned, so target stops holding its views. The click listeners
   * set by inject are not removed here.
   */
  public static void reset(WriteDayReportActivity target) {
    target.timeTv = null;
    target.sellTv = null;
    target.dongTv = null;
    target.useCostTv = null;
    target.orderTv = null;
    target.deliveryTv = null;
    target.dotNewTv = null;
    target.dotVisitTv = null;
    target.atmosphereTv = null;
    target.memoEt = null;
    target.caiwuLL = null;
    target.kehuLL = null;
    target.yunyingLL = null;
    target.fenweiLL = null;
    target.xiaoshoudachengLL = null;
    target.dongxiaoLine = null;
    target.zhongduandongxiaoLL = null;
    target.feiyongLine = null;
    target.feiyongshiyongLL = null;
    target.kehudingdanLL = null;
    target.kehuLine = null;
    target.kehufahuoLL = null;
    target.kehukaifaLL = null;
    target.yunyingLine = null;
    target.kehubaifangLL = null;
  }
}
