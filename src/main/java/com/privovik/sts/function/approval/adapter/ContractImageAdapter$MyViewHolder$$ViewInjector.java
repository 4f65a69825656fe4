/*
 * Binds a ContractImageAdapter.MyViewHolder to its item layout. inject finds four views by id
 * inside source and stores each in the matching holder field: the add tile, the photo container,
 * the photo and the delete icon. reset sets the same four fields back to null.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.SquareImageView;

public class ContractImageAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks any of the four ids fails here instead of
   * leaving a field null for bindData.
   */
  public static void inject(ButterKnife.Finder finder, final ContractImageAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contract_img_item_add_siv, "field 'addSiv'");
    target.addSiv = (SquareImageView) view;
    view = finder.findRequiredView(source, R.id.contract_img_item_show_rl, "field 'showRl'");
    target.showRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.contract_img_item_img_siv, "field 'imgSiv'");
    target.imgSiv = (SquareImageView) view;
    view = finder.findRequiredView(source, R.id.contract_img_item_delete_iv, "field 'deleteIv'");
    target.deleteIv = (ImageView) view;
  }

  public static void reset(ContractImageAdapter.MyViewHolder target) {
    target.addSiv = null;
    target.showRl = null;
    target.imgSiv = null;
    target.deleteIv = null;
  }
}
