/*
 * Binds each of the eleven view fields of a shipping-details row holder to the child view carrying
 * the matching id, and clears them again. inject looks up every id through the Finder and casts
 * the result to the field's declared type. reset nulls the same eleven fields, so both methods
 * must keep the same field list.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ShippingDetailsAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing one of these ids fails inside the Finder rather
   * than leaving a null field. The quoted text names the field for that failure message. A view
   * whose class does not match the field type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ShippingDetailsAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_demonstration_tv, "field 'demonstrationTv'");
    target.demonstrationTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_first_img_ll, "field 'firstImgLL'");
    target.firstImgLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_img_iv, "field 'imgIv'");
    target.imgIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_dotted_line_v, "field 'dottedLineV'");
    // No cast is needed here because dottedLineV is declared as a plain View.
    target.dottedLineV = view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_img_gray_ll, "field 'grayImgLL'");
    target.grayImgLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_black_font_ll, "field 'fontLL'");
    target.fontLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_black_title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_black_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_adapter_gray_text_tv, "field 'contentGrayTv'");
    target.contentGrayTv = (TextView) view;
  }

  /**
   * Drops every reference set by inject, so the holder no longer points at the row's views.
   */
  public static void reset(ShippingDetailsAdapter.MyViewHolder target) {
    target.demonstrationTv = null;
    target.dateTv = null;
    target.timeTv = null;
    target.firstImgLL = null;
    target.imgIv = null;
    target.dottedLineV = null;
    target.grayImgLL = null;
    target.fontLL = null;
    target.titleTv = null;
    target.contentTv = null;
    target.contentGrayTv = null;
  }
}
