/*
 * Binds the visiting screen's views to a VisitingActivity. inject looks up each required view by
 * id in the given source and stores seven text views in the activity's fields. It also sends
 * clicks from seven views to the single onViewClicked handler. reset sets the same seven fields
 * back to null.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitingActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails if its id is missing from source, and the string it receives
   * names the field or method for that failure message. The location and over views both fill a
   * field and get a click listener, while the five button views only get a listener.
   */
  public static void inject(ButterKnife.Finder finder, final VisitingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visiting_location, "field 'location' and method 'onViewClicked'");
    target.location = (TextView) view;
    // Every listener passes the clicked view itself, so onViewClicked must tell the views apart by
    // their id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visiting_over, "field 'overVisit' and method 'onViewClicked'");
    target.overVisit = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visiting_dianzhao, "field 'dianzhao'");
    target.dianzhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.visiting_chenlie, "field 'chenlie'");
    target.chenlie = (TextView) view;
    view = finder.findRequiredView(source, R.id.visiting_guangxuan_numb, "field 'guangxuanNumb'");
    target.guangxuanNumb = (TextView) view;
    view = finder.findRequiredView(source, R.id.visiting_kucun, "field 'kucun'");
    target.kucun = (TextView) view;
    view = finder.findRequiredView(source, R.id.visiting_policy_numb, "field 'policyNumb'");
    target.policyNumb = (TextView) view;
    // Button views with no matching field are looked up only to attach a listener, so the local
    // view variable is reused and nothing is stored.
    view = finder.findRequiredView(source, R.id.visiting_dianzhao_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visiting_chenlie_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visiting_guangxuan_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visiting_kucun_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visiting_policy_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the fields that inject set; this method does not touch the click listeners.
   */
  public static void reset(VisitingActivity target) {
    target.location = null;
    target.overVisit = null;
    target.dianzhao = null;
    target.chenlie = null;
    target.guangxuanNumb = null;
    target.kucun = null;
    target.policyNumb = null;
  }
}
