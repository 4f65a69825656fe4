/*
 * Binds the six views of an agreement-rules product row to the holder's fields. inject finds each
 * id in source with findRequiredView and casts it to the field's type: one ImageView and five
 * TextViews. reset sets the same six fields back to null. findRequiredView throws when an id is
 * missing and names the field in its message, so agreement_rules_item_layout, which the adapter
 * inflates for this holder, must define every id.
 */
package com.privovik.sts.function.contract.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AgreementRulesItemAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementRulesItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_rules_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_name_tv, "field 'product_name'");
    target.product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_contract_price, "field 'contractPrice'");
    target.contractPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_factory_price, "field 'factoryPrice'");
    target.factoryPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_retail_price, "field 'retailPrice'");
    target.retailPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_supply_price, "field 'supplyPrice'");
    target.supplyPrice = (TextView) view;
  }

  public static void reset(AgreementRulesItemAdapter.MyViewHolder target) {
    target.img = null;
    target.product_name = null;
    target.contractPrice = null;
    target.factoryPrice = null;
    target.retailPrice = null;
    target.supplyPrice = null;
  }
}
