/*
 * Looks up each view of MyBindingActivity's layout by id through the finder and stores it in the
 * activity's matching field. It then sends clicks from the submit button, the hint delete icon and
 * the point type row to the activity's single onClick, which tells them apart by view id. reset
 * nulls the stored view fields but leaves the click listeners on the views. inject has to run
 * after the layout is set, because every lookup requires its view to exist.
 */
package com.privovik.sts.function.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MyBindingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyBindingActivity target, Object source) {
    View view;
    // The quoted text names the member being bound, and the finder uses it when it reports a
    // required view that it cannot find.
    view = finder.findRequiredView(source, R.id.my_binding_hint_ll, "field 'hintLL'");
    target.hintLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_binding_point_type_tv, "field 'pointTypeTv'");
    target.pointTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_binding_point_name_et, "field 'pointNameEt'");
    target.pointNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_binding_contact_name_et, "field 'contactNameEt'");
    target.contactNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_binding_contact_phone_et, "field 'contactPhoneEt'");
    target.contactPhoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_binding_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    // This one lookup serves both kinds of binding, since submitTv is stored in a field and also
    // gets the click listener.
    view = finder.findRequiredView(source, R.id.my_binding_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The delete icon and the point type row have no field, so their views are looked up only to
    // attach the shared listener.
    view = finder.findRequiredView(source, R.id.my_binding_delete_hint_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_binding_select_point_type_ll, "method 'onClick'");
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

  /**
   * Only the seven view fields are cleared here, and the listeners set in inject stay on the
   * views.
   */
  public static void reset(MyBindingActivity target) {
    target.hintLL = null;
    target.pointTypeTv = null;
    target.pointNameEt = null;
    target.contactNameEt = null;
    target.contactPhoneEt = null;
    target.imgRv = null;
    target.submitTv = null;
  }
}
