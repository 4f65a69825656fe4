/*
 * Binds the four text views of one customer list row onto a CustomerDetailAdapter.MyViewHolder.
 * inject finds each view by id in the row view and casts it to TextView, and reset clears the same
 * four fields to null. inject needs the row layout to contain all four ids, since findRequiredView
 * fails otherwise.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CustomerDetailAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerDetailAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_customer_project, "field 'mProject'");
    target.mProject = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_customer_task, "field 'mTask'");
    target.mTask = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_customer_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_customer_content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(CustomerDetailAdapter.MyViewHolder target) {
    target.mProject = null;
    target.mTask = null;
    target.mTime = null;
    target.mContent = null;
  }
}
