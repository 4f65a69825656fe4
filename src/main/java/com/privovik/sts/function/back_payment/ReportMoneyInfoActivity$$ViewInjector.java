/*
 * Connects ReportMoneyInfoActivity's ten view fields to its layout and later disconnects them.
 * inject looks up each view by id in source through the finder and casts it to the field's
 * declared type; reset sets the same fields back to null. The two methods and the activity's
 * @InjectView fields must list the same views, or a field is left unbound or never released.
 */
package com.privovik.sts.function.back_payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportMoneyInfoActivity$$ViewInjector {
  /**
   * Each lookup passes the field's name as a description, which findRequiredView uses to report
   * which field's view is absent; a view whose type differs from the field fails at the cast with
   * a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.ReportMoneyInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_info_point_name, "field 'pointName'");
    target.pointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money, "field 'backMoney'");
    target.backMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money_type, "field 'backMoneyType'");
    target.backMoneyType = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money_account, "field 'backMoneyAccount'");
    target.backMoneyAccount = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_give_money_name_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.report_info_give_money_name, "field 'giveMoneyName'");
    target.giveMoneyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money_time, "field 'backMoneyTime'");
    target.backMoneyTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.report_money_info_rcy, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Nulling every field lets the activity drop its references to the views once they are no longer
   * needed.
   */
  public static void reset(com.privovik.sts.function.back_payment.ReportMoneyInfoActivity target) {
    target.pointName = null;
    target.backMoney = null;
    target.backMoneyType = null;
    target.backMoneyAccount = null;
    target.mLinearLayout = null;
    target.giveMoneyName = null;
    target.backMoneyTime = null;
    target.img = null;
    target.frameLayout = null;
    target.mRecyclerView = null;
  }
}
