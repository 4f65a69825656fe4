/*
 * Connects the five view fields of an atmosphere report row holder to views found by id, and
 * clears them again. inject asks the finder for each required view in the source, casts it to the
 * field's declared type and stores it on the target. reset sets every one of those fields back to
 * null, so the holder no longer references the row's views.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class AtomosphereReportAdapter$AtomosphereReportViewHolder$$ViewInjector {
    /**
     * The quoted field name goes with each lookup so that a missing id can be reported against
     * that field; each cast assumes the layout's view has the field's type, and otherwise fails
     * with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final AtomosphereReportAdapter.AtomosphereReportViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.atmosphere_report_canal_item01, "field 'linearLayout1'");
        target.linearLayout1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.atmosphere_report_canal_item01_1, "field 'item01_1'");
        target.item01_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.atmosphere_report_canal_item01_2, "field 'item01_2'");
        target.item01_2 = (PColumn) view;
        view = finder.findRequiredView(source, R.id.atmosphere_report_canal_item01_3, "field 'item01_3'");
        target.item01_3 = (PColumn) view;
        view = finder.findRequiredView(source, R.id.atmosphere_report_canal_item01_4, "field 'item01_4'");
        target.item01_4 = (TextView) view;
    }
    public static void reset(AtomosphereReportAdapter.AtomosphereReportViewHolder target) {
        target.linearLayout1 = null;
        target.item01_1 = null;
        target.item01_2 = null;
        target.item01_3 = null;
        target.item01_4 = null;
    }
}
