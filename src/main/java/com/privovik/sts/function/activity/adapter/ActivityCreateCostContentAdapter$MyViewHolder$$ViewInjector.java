/*
 * Connects productName and productNumber of ActivityCreateCostContentAdapter.MyViewHolder to their
 * views by id and clears them again; the holder's constructor calls inject before bindData.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityCreateCostContentAdapter$MyViewHolder$$ViewInjector
{
  /**
   * If either id is missing from the layout, the lookup fails and names the field.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityCreateCostContentAdapter.MyViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.activity_create_product_content_name_tv, "field 'productName'");
    target.productName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.activity_create_product_content_number_tv, "field 'productNumber'");
    target.productNumber = ((TextView)view);
  }
  
  public static void reset(ActivityCreateCostContentAdapter.MyViewHolder target)
  {
    target.productName = null;
    target.productNumber = null;
  }
}
