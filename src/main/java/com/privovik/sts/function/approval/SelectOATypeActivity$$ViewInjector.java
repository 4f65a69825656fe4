/*
 * Registers a click listener on six views, found by numeric id in the given source. Each listener
 * passes the tapped view to the activity's onClick, where the view's id decides what happens.
 * Nothing is stored on the activity, so reset has nothing to clear.
 */
package com.privovik.sts.function.approval;

import android.view.View;

import butterknife.ButterKnife;

public class SelectOATypeActivity$$ViewInjector {
  /**
   * Every lookup is required, so injection stops at the first of these ids the layout lacks. The
   * six anonymous listeners are identical; target is final so they can capture it, and they keep a
   * reference to it for as long as the views hold them.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.SelectOATypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131693034, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The view passed on is the clicked one, and the activity's switch matches its id
          // against the named ids.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131693030, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131693029, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131693031, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131693032, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });

    view = finder.findRequiredView(source, 2131693033, "method 'onClick'");
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
  }

  public static void reset(com.privovik.sts.function.approval.SelectOATypeActivity target) {
  }
}
