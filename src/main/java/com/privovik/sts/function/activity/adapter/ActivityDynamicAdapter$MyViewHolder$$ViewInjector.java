/*
 * Binds the eight views of an ActivityDynamicAdapter row holder by id into its fields: user and
 * outlet names, the label and data lists, address, time, the More text and the activity name.
 * reset nulls each of these view fields and leaves the holder's own adapters untouched.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityDynamicAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityDynamicAdapter.MyViewHolder target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.activity_dynamic_item_user_name, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_point_name_tv, "field 'pointName'");
    target.pointName = (TextView) view;
    // Both nested lists are cast to RecyclerView; the holder sets their layout managers and
    // adapters on every bind.
    view = finder.findRequiredView(source, R.id.activity_dynamic_item_label_rv, "field 'labelRv'");
    target.labelRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_item_data_rv, "field 'dataRv'");
    target.dataRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_item_address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_item_more_tv, "field 'moreTv'");
    target.moreTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_activity_name_tv, "field 'activityNameTv'");
    target.activityNameTv = (TextView) view;
  }

  public static void reset(ActivityDynamicAdapter.MyViewHolder target) {
    target.userName = null;
    target.pointName = null;
    target.labelRv = null;
    target.dataRv = null;
    target.address = null;
    target.time = null;
    target.moreTv = null;
    target.activityNameTv = null;
  }
}
