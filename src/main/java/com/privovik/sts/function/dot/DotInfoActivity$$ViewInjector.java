/*
 * Binds DotInfoActivity's twelve view fields by resource id and wires the shop-inviting and
 * business-license buttons, which have no fields, to the activity's onViewClicked, which
 * dispatches on the clicked view's id. reset nulls every field that inject set, so the activity no
 * longer holds references to its views.
 */
package com.privovik.sts.function.dot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DotInfoActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final DotInfoActivity target, Object source)
  {
    // Each lookup fails, naming the quoted field, if the id is not present in source, so the
    // layout and this field list must stay in step.
    target.location = ((TextView)finder.findRequiredView(source, R.id.dot_add_location, "field 'location'"));
    target.dotName = ((TextView)finder.findRequiredView(source, R.id.dot_add_name, "field 'dotName'"));
    target.typeName = ((TextView)finder.findRequiredView(source, R.id.dot_add_type_name_tv, "field 'typeName'"));
    target.mechanismName = ((TextView)finder.findRequiredView(source, R.id.dot_add_mechanism_name, "field 'mechanismName'"));
    target.contacts = ((TextView)finder.findRequiredView(source, R.id.dot_add_contacts_et, "field 'contacts'"));
    target.contactNumb = ((TextView)finder.findRequiredView(source, R.id.dot_add_contact_number_et, "field 'contactNumb'"));
    target.contactAddress = ((TextView)finder.findRequiredView(source, R.id.dot_add_contact_address_item_et, "field 'contactAddress'"));
    target.contactPeople = ((TextView)finder.findRequiredView(source, R.id.dot_add_mechanism_people, "field 'contactPeople'"));
    target.shopInviting = ((TextView)finder.findRequiredView(source, R.id.dot_add_shop_inviting_tv, "field 'shopInviting'"));
    target.frameLayout = ((FrameLayout)finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'"));
    target.businessLicense = ((TextView)finder.findRequiredView(source, R.id.dot_add_business_license_tv, "field 'businessLicense'"));
    target.provinceTv = ((TextView)finder.findRequiredView(source, R.id.dot_add_info_province_tv, "field 'provinceTv'"));
    // Both buttons share one listener target; the branch is chosen in onViewClicked by view id,
    // not here.
    finder.findRequiredView(source, R.id.dot_add_shop_inviting_btn, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    finder.findRequiredView(source, R.id.dot_add_business_license_btn, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Covers the same fields as inject; the buttons' listeners are not removed here.
   */
  public static void reset(DotInfoActivity target)
  {
    target.location = null;
    target.dotName = null;
    target.typeName = null;
    target.mechanismName = null;
    target.contacts = null;
    target.contactNumb = null;
    target.contactAddress = null;
    target.contactPeople = null;
    target.shopInviting = null;
    target.frameLayout = null;
    target.businessLicense = null;
    target.provinceTv = null;
  }
}
