/*
 * Binds the report screen's four views to fields of BranchAtmosphereReportClickActivity and sends
 * clicks on its three TextViews to that activity's onViewClicked. inject has to run once the
 * layout holding these ids is in place, because every lookup is required. reset sets the same four
 * fields back to null.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchAtmosphereReportClickActivity$$ViewInjector
{
    public BranchAtmosphereReportClickActivity$$ViewInjector() {}

    public static void inject(ButterKnife.Finder finder, final BranchAtmosphereReportClickActivity target, Object source)
    {
      // The description string names the field and method for ButterKnife's error message if the
      // id is absent. The view is cast and stored before its listener is attached.
      View view = finder.findRequiredView(source, R.id.branch_atmosphere_report_click_area, "field 'mArea' and method 'onViewClicked'");
      target.mArea = ((TextView)view);
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View clickedView)
        {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.branch_atmosphere_report_click_people, "field 'mPeople' and method 'onViewClicked'");
      target.mPeople = ((TextView)view);
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View clickedView)
        {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.branch_atmosphere_report_click_customer, "field 'mCustomer' and method 'onViewClicked'");
      target.mCustomer = ((TextView)view);
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View clickedView)
        {
          target.onViewClicked(clickedView);
        }
      });
      // The RecyclerView gets no click listener here. Only the three tab TextViews forward clicks.
      target.mRecycle = ((RecyclerView)finder.findRequiredView(source, R.id.branch_atmosphere_report_click_recycle, "field 'mRecycle'"));
    }

    /**
     * Nulls only the four fields that inject set. The click listeners stay attached to their
     * views.
     */
    public static void reset(BranchAtmosphereReportClickActivity target)
    {
      target.mArea = null;
      target.mPeople = null;
      target.mCustomer = null;
      target.mRecycle = null;
    }
}
