/*
 * Binds the six views of a read-only row in the activity-apply detail list to the fields of
 * ActivityApplyInfoAdapter.MyViewHolder and can clear them again. inject runs from the holder's
 * constructor, and each lookup fails with the quoted field description if the layout lacks that
 * id.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyInfoAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityApplyInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_apply_info_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.activity_apply_info_logo_img, "field 'logoImg'");
    target.logoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_info_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_info_num_img, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_info_write_off_num_tv, "field 'writeOffNum'");
    target.writeOffNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_info_item_stock_tv, "field 'stockInfoTv'");
    target.stockInfoTv = (TextView) view;
  }

  /**
   * Clears the view references only. The views keep any text or visibility that was set during
   * binding.
   */
  public static void reset(ActivityApplyInfoAdapter.MyViewHolder target) {
    target.bottomV = null;
    target.logoImg = null;
    target.name = null;
    target.num = null;
    target.writeOffNum = null;
    target.stockInfoTv = null;
  }
}
