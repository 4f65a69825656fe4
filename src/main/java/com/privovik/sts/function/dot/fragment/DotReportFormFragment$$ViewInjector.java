/*
 * Wires the fragment's eight injected view fields to views in its layout and clears them again.
 * inject looks up each id in source through the ButterKnife Finder and casts the result to the
 * field's declared type, so each layout id must exist and hold that view type. reset nulls the
 * same eight fields so the fragment stops holding its views, and it has to list every field that
 * inject fills.
 */
package com.privovik.sts.function.dot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.SelectPieView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DotReportFormFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.dot.fragment.DotReportFormFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text only names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.dot_report_form_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_report_from_fragment_cycle, "field 'selectPieView'");
    target.selectPieView = (SelectPieView) view;
    view = finder.findRequiredView(source, R.id.dot_report_form_hint_tv, "field 'hint'");
    target.hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_report_form_type_icon_iv, "field 'typeIcon'");
    target.typeIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dot_report_form_type_name_tv, "field 'typeName'");
    target.typeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_report_form_true_number_tv, "field 'TrueNumber'");
    target.TrueNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_report_form_proportion_tv, "field 'proportion'");
    target.proportion = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_report_form_proportion_hint_tv, "field 'proportionHintTv'");
    target.proportionHintTv = (TextView) view;
  }

  /**
   * Clears exactly the fields set in inject. When a field is added to one method, it must be added
   * to the other.
   */
  public static void reset(com.privovik.sts.function.dot.fragment.DotReportFormFragment target) {
    target.mRv = null;
    target.selectPieView = null;
    target.hint = null;
    target.typeIcon = null;
    target.typeName = null;
    target.TrueNumber = null;
    target.proportion = null;
    target.proportionHintTv = null;
  }
}
