/*
 * Binds SignForTextActivity's signature pad into signatureView and routes clicks on
 * toolbar_title_image and image01_01 to onViewClicked, which picks the action by view id; reset
 * clears signatureView only.
 */
package com.privovik.sts.function.distribution;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.SignatureView;

public class SignForTextActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignForTextActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signature, "field 'signatureView'");
    target.signatureView = (SignatureView) view;
    // Neither clickable view keeps a field; each is looked up only to set its listener, and
    // findRequiredView fails if either id is absent.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image01_01, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SignForTextActivity target) {
    target.signatureView = null;
  }
}
