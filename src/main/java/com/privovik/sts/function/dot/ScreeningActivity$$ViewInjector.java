/*
 * Binds the screening screen's views to the fields of a ScreeningActivity and sends their clicks
 * back to it. inject looks up each view by id in the source through the given ButterKnife.Finder.
 * It casts the view to the field's declared type and stores it on the target. For twenty-two of
 * the twenty-four views it also attaches a listener that forwards the click to
 * target.onViewClicked. reset clears every field that inject set. So inject must run after the
 * layout exists and before any field is read, and reset only once the views are no longer used.
 */
package com.privovik.sts.function.dot;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Holds no state of its own. Both methods are static and act only on the target passed in.
 */
public class ScreeningActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it. That same instance receives
   * every forwarded click, whichever view was pressed.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.dot.ScreeningActivity target, Object source) {
    // One local is reused for every lookup. Each assignment and setOnClickListener must therefore
    // use the view just fetched, before the next findRequiredView overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is not found in source. The
    // quoted string names the field and the method so that the failure message identifies which
    // binding broke.
    view = finder.findRequiredView(source, R.id.activity_screen_belong_01, "field 'mBelong01' and method 'onViewClicked'");
    // The cast throws ClassCastException if the layout declares a view under this id that is not a
    // TextViewSelView.
    target.mBelong01 = (com.privovik.sts.view.TextViewSelView) view;
    // The listener passes the clicked View itself. onViewClicked therefore tells the options apart
    // by view.getId(), not by which listener fired.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Delegates without any filtering, so whatever view was clicked arrives as the argument.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_belong_02, "field 'mBelong02' and method 'onViewClicked'");
    target.mBelong02 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_belong_03, "field 'mBelong03' and method 'onViewClicked'");
    target.mBelong03 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_belong_04, "field 'mBelong04' and method 'onViewClicked'");
    target.mBelong04 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The eight type options follow the same pattern as the belong options: one lookup, one cast
    // and one click forwarder each.
    view = finder.findRequiredView(source, R.id.activity_screen_type_01, "field 'mType01' and method 'onViewClicked'");
    target.mType01 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_02, "field 'mType02' and method 'onViewClicked'");
    target.mType02 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_03, "field 'mType03' and method 'onViewClicked'");
    target.mType03 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_04, "field 'mType04' and method 'onViewClicked'");
    target.mType04 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_05, "field 'mType05' and method 'onViewClicked'");
    target.mType05 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_06, "field 'mType06' and method 'onViewClicked'");
    target.mType06 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_07, "field 'mType07' and method 'onViewClicked'");
    target.mType07 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mType08 is bound and given a forwarder like the others. onViewClicked's switch has no case
    // for its id, so a click on it changes neither styles nor codes.
    view = finder.findRequiredView(source, R.id.activity_screen_type_08, "field 'mType08' and method 'onViewClicked'");
    target.mType08 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four flow options and then the four dot options get the same lookup, cast and forwarder.
    // The activity later restyles these eight together when it clears them.
    view = finder.findRequiredView(source, R.id.activity_screen_flow_01, "field 'mFlow01' and method 'onViewClicked'");
    target.mFlow01 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_02, "field 'mFlow02' and method 'onViewClicked'");
    target.mFlow02 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_03, "field 'mFlow03' and method 'onViewClicked'");
    target.mFlow03 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_04, "field 'mFlow04' and method 'onViewClicked'");
    target.mFlow04 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_01, "field 'mDot01' and method 'onViewClicked'");
    target.mDot01 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_02, "field 'mDot02' and method 'onViewClicked'");
    target.mDot02 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_03, "field 'mDot03' and method 'onViewClicked'");
    target.mDot03 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_04, "field 'mDot04' and method 'onViewClicked'");
    target.mDot04 = (com.privovik.sts.view.TextViewSelView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two reset views are plain TextViews, so only a TextView cast is needed. In the activity,
    // the first one restores the defaults and the second publishes the current choices, both
    // through onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_screen_reset_01, "field 'mReset01' and method 'onViewClicked'");
    target.mReset01 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_reset_02, "field 'mReset02' and method 'onViewClicked'");
    target.mReset02 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two containers are bound without listeners because the activity only toggles their
    // visibility. For the same reason, the description string names the field alone.
    view = finder.findRequiredView(source, R.id.activity_screen_flow, "field 'mFlow'");
    target.mFlow = (android.widget.LinearLayout) view;
    // This is the last lookup. After it, all twenty-four fields of the target are non-null and
    // onViewClicked can touch any of them.
    view = finder.findRequiredView(source, R.id.activity_screen_dot, "field 'mDot'");
    target.mDot = (android.widget.LinearLayout) view;
  }

  /**
   * Sets all twenty-four fields that inject assigned back to null, so the target no longer holds
   * the views. Listeners already attached to those views are not removed here.
   */
  public static void reset(com.privovik.sts.function.dot.ScreeningActivity target) {
    target.mBelong01 = null;
    target.mBelong02 = null;
    target.mBelong03 = null;
    target.mBelong04 = null;
    target.mType01 = null;
    target.mType02 = null;
    target.mType03 = null;
    target.mType04 = null;
    target.mType05 = null;
    target.mType06 = null;
    target.mType07 = null;
    target.mType08 = null;
    target.mFlow01 = null;
    target.mFlow02 = null;
    target.mFlow03 = null;
    target.mFlow04 = null;
    target.mDot01 = null;
    target.mDot02 = null;
    target.mDot03 = null;
    target.mDot04 = null;
    target.mReset01 = null;
    target.mReset02 = null;
    // Once these are null, a forwarded click reaching a switch case that styles the views would
    // throw NullPointerException. Clicks must therefore stop arriving before reset runs.
    target.mFlow = null;
    target.mDot = null;
  }
}
