/*
 * Connects the image, nested RecyclerView, divider and memo fields of
 * ActivityCreateProductAdapter.MyViewHolder to their views by id, and clears them again; the
 * holder's constructor calls inject before bindData fills them.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityCreateProductAdapter$MyViewHolder$$ViewInjector
{
  /**
   * A missing id fails at its lookup, naming the field; productRv must be a RecyclerView in the
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityCreateProductAdapter.MyViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.activity_create_img_iv, "field 'img'");
    target.img = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.activity_create_product_name_rv, "field 'productRv'");
    target.productRv = ((RecyclerView)view);
    view = finder.findRequiredView(source, R.id.activity_create_product_line_v, "field 'line'");
    target.line = view;
    target.memoTv = ((TextView)finder.findRequiredView(source, R.id.activity_create_memo_tv, "field 'memoTv'"));
  }
  
  /**
   * Nulls all four fields.
   */
  public static void reset(ActivityCreateProductAdapter.MyViewHolder target)
  {
    target.img = null;
    target.productRv = null;
    target.line = null;
    target.memoTv = null;
  }
}
