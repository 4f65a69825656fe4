/*
 * Binds the views of OrderScreenActivity's layout to its fields and wires up their clicks. inject
 * looks up each id inside source through the given Finder, casts the found view to the field's
 * type and stores it on target. For the eighteen option and button views it also attaches a
 * listener that hands the clicked view to target.onViewClicked. The two LinearLayout containers
 * are bound without a listener. reset undoes the binding by nulling every field that inject set.
 */
package com.privovik.sts.function.order_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.TextViewSelView;

public class OrderScreenActivity$$ViewInjector {
  /**
   * Must run after the activity's layout is set, because findRequiredView searches source for each
   * id. With ButterKnife's Finder, a missing id throws, and the quoted string names the field and
   * method in that error. A view of the wrong class fails at the cast with ClassCastException. The
   * single local variable view is reused for every lookup, so each listener reads the final
   * parameter target rather than view.
   */
  public static void inject(ButterKnife.Finder finder, final OrderScreenActivity target, Object source) {
    View view;
    // The same steps repeat for every selectable option: look up the id, cast to TextViewSelView,
    // store it on the field, then route clicks to onViewClicked. That one handler tells the
    // options apart by view id, so the ids bound here must match the cases it switches on.
    view = finder.findRequiredView(source, R.id.activity_screen_belong_01, "field 'mBelong01' and method 'onViewClicked'");
    target.mBelong01 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // Forwards p0, the clicked view itself, so one handler can serve all eighteen listeners
          // and still tell which view fired.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_belong_02, "field 'mBelong02' and method 'onViewClicked'");
    target.mBelong02 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_belong_03, "field 'mBelong03' and method 'onViewClicked'");
    target.mBelong03 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_belong_04, "field 'mBelong04' and method 'onViewClicked'");
    target.mBelong04 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The type, flow and dot rows follow the same pattern as the belong row, four options each,
    // all sharing the same click handler.
    view = finder.findRequiredView(source, R.id.activity_screen_type_01, "field 'mType01' and method 'onViewClicked'");
    target.mType01 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_02, "field 'mType02' and method 'onViewClicked'");
    target.mType02 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_03, "field 'mType03' and method 'onViewClicked'");
    target.mType03 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_type_04, "field 'mType04' and method 'onViewClicked'");
    target.mType04 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_01, "field 'mFlow01' and method 'onViewClicked'");
    target.mFlow01 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_02, "field 'mFlow02' and method 'onViewClicked'");
    target.mFlow02 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_03, "field 'mFlow03' and method 'onViewClicked'");
    target.mFlow03 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_flow_04, "field 'mFlow04' and method 'onViewClicked'");
    target.mFlow04 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_01, "field 'mDot01' and method 'onViewClicked'");
    target.mDot01 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_02, "field 'mDot02' and method 'onViewClicked'");
    target.mDot02 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_03, "field 'mDot03' and method 'onViewClicked'");
    target.mDot03 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_dot_04, "field 'mDot04' and method 'onViewClicked'");
    target.mDot04 = (TextViewSelView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The two reset ids are bound as plain TextView rather than TextViewSelView, so the activity
    // never calls setColor or drawCycle on them; their clicks still go to onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_screen_reset_01, "field 'mReset01' and method 'onViewClicked'");
    target.mReset01 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_screen_reset_02, "field 'mReset02' and method 'onViewClicked'");
    target.mReset02 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The flow and dot containers are also required and throw if absent, but they get no listener,
    // so taps on the container itself are not forwarded.
    view = finder.findRequiredView(source, R.id.activity_screen_flow, "field 'mFlow'");
    target.mFlow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_screen_dot, "field 'mDot'");
    target.mDot = (LinearLayout) view;
  }

  /**
   * Nulls all twenty fields that inject assigned, in the same order. Only the field references are
   * cleared; the click listeners that inject attached are left on the views.
   */
  public static void reset(OrderScreenActivity target) {
    target.mBelong01 = null;
    target.mBelong02 = null;
    target.mBelong03 = null;
    target.mBelong04 = null;
    target.mType01 = null;
    target.mType02 = null;
    target.mType03 = null;
    target.mType04 = null;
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
    target.mFlow = null;
    target.mDot = null;
  }
}
