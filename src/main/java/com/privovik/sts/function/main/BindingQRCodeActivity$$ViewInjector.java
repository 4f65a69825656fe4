/*
 * Binds the four views of BindingQRCodeActivity, three TextViews and one ImageView, by id through
 * the ButterKnife finder; reset nulls the same fields. Each lookup is required, so an id missing
 * from the layout throws during inject instead of leaving a field null.
 */
package com.privovik.sts.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BindingQRCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindingQRCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.binding_qr_code_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_qr_code_org_tv, "field 'orgTv'");
    target.orgTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_qr_code_code_iv, "field 'codeIv'");
    target.codeIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.binding_qr_code_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
  }

  public static void reset(BindingQRCodeActivity target) {
    target.nameTv = null;
    target.orgTv = null;
    target.codeIv = null;
    target.hintTv = null;
  }
}
