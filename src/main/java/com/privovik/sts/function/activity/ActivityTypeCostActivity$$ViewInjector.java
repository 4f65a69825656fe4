/*
 * Wires the cost keypad screen's views into ActivityTypeCostActivity fields and click handling.
 * inject looks up each view by id in the source and stores it in the matching field where one
 * exists. It also gives fifteen of the views a listener that passes the clicked view to
 * target.onViewClicked, which switches on the view id. reset only nulls the fifteen stored fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityTypeCostActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. Every lookup is required, so
   * a missing id makes ButterKnife fail with the quoted field or method description instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityTypeCostActivity target, Object source) {
    View view;
    // The digit buttons, dot, zero, delete, confirm and empty all follow the same three steps:
    // find the view, cast it into its field, then route its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
    target.three = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
    target.four = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.five, "field 'five' and method 'onViewClicked'");
    target.five = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.six, "field 'six' and method 'onViewClicked'");
    target.six = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seven, "field 'seven' and method 'onViewClicked'");
    target.seven = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eight, "field 'eight' and method 'onViewClicked'");
    target.eight = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dot, "field 'dot' and method 'onViewClicked'");
    target.dot = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zero, "field 'zero' and method 'onViewClicked'");
    target.zero = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    // delete is cast to ImageButton and empty below to ImageView; each cast must match the widget
    // type in the layout or inject throws ClassCastException.
    target.delete = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // numb and productRv are stored but get no listener: numb shows the typed amount and productRv
    // holds the cost choices.
    view = finder.findRequiredView(source, R.id.key_board_text, "field 'numb'");
    target.numb = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_create_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    // nine and key_board_camera get a click listener but no field, so the activity tells them
    // apart only by id in onViewClicked.
    view = finder.findRequiredView(source, R.id.nine, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // key_board_camera clicks also reach onViewClicked, whose switch has no case for this id, so
    // they change nothing.
    view = finder.findRequiredView(source, R.id.key_board_camera, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the same fifteen fields that inject stored, so the activity keeps no view references
   * after reset.
   */
  public static void reset(ActivityTypeCostActivity target) {
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
    target.dot = null;
    target.zero = null;
    target.delete = null;
    target.confirm = null;
    target.empty = null;
    target.numb = null;
    target.productRv = null;
  }
}
