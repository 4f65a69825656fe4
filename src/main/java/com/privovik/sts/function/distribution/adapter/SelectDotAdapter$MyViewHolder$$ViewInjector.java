/*
 * Binds the name, content and divider views of a point row onto SelectDotAdapter.MyViewHolder and
 * nulls them in reset; ButterKnife.inject in the holder's constructor reaches inject with the row
 * view as source.
 */
package com.privovik.sts.function.distribution.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectDotAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectDotAdapter.MyViewHolder target, Object source) {
    View view;
    // A missing id fails with the quoted field name, and a view of the wrong type fails the cast.
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_bottom_line_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(SelectDotAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.contentTv = null;
    target.bottomV = null;
  }
}
