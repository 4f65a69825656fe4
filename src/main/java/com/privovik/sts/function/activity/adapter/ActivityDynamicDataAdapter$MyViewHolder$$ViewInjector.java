/*
 * Binds the three views of an ActivityDynamicDataAdapter row holder by id: inject looks each
 * required view up in source through the finder and casts it into the holder's name, number and
 * imgRv fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityDynamicDataAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityDynamicDataAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dynamic_data_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.dynamic_data_item_number_tv, "field 'number'");
    target.number = (TextView) view;
    view = finder.findRequiredView(source, R.id.dynamic_data_item_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
  }

  /**
   * Clears the same three fields that inject filled, so the holder no longer refers to the row's
   * views.
   */
  public static void reset(ActivityDynamicDataAdapter.MyViewHolder target) {
    target.name = null;
    target.number = null;
    target.imgRv = null;
  }
}
