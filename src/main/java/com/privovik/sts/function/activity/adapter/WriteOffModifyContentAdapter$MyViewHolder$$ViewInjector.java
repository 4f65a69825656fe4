/*
 * Looks up the four child views of one write-off content row by their layout ids and casts each
 * into the matching field of the row holder; reset sets the same fields back to null. inject has
 * to run before any bind touches these fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffModifyContentAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WriteOffModifyContentAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source view, and the quoted field
    // name only labels that failure.
    view = finder.findRequiredView(source, R.id.write_off_content_item_logo_img, "field 'logoImg'");
    target.logoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.write_off_content_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_content_item_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_content_item_num_et, "field 'numEt'");
    target.numEt = (EditText) view;
  }

  public static void reset(WriteOffModifyContentAdapter.MyViewHolder target) {
    target.logoImg = null;
    target.nameTv = null;
    target.hintTv = null;
    target.numEt = null;
  }
}
