/*
 * Binds the activity's form views and click handlers to a layout. inject looks up each view by
 * resource id in source through the supplied finder, casts it to the widget type of the matching
 * field and stores it on the target. It then attaches listeners that pass clicks on five
 * containers to the target's single onClick. reset undoes only the field part, setting the eleven
 * view fields back to null; the listeners that inject attached stay on their views.
 */
package com.privovik.sts.function.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OldTavernContractAddActivity$$ViewInjector
{
    /**
     * source is the object the finder searches and is passed unchanged to every lookup. Each
     * lookup is a required one, and the target's fields and onClick are used directly without null
     * checks, so the layout has to be in place before this runs.
     */
    public static void inject(ButterKnife.Finder finder, final OldTavernContractAddActivity target, Object source)
    {
        View view;
        // The quoted text names the target member being filled, so a missing view is reported by
        // the finder in terms of that field rather than a bare id.
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_customer_name_tv, "field 'customerNameTv'");
        target.customerNameTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_customer_address_tv, "field 'customerAddressTv'");
        target.customerAddressTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_join_region_tv, "field 'joinRegionTv'");
        target.joinRegionTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_join_cooperation_form_rg, "field 'radioGroup'");
        target.radioGroup = ((RadioGroup) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_start_time_tv, "field 'startTimeTv'");
        target.startTimeTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_end_time_tv, "field 'endTimeTv'");
        target.endTimeTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_franchise_fee_et, "field 'franchiseFeeEt'");
        target.franchiseFeeEt = ((EditText) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_bond_et, "field 'bondEt'");
        target.bondEt = ((EditText) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_sales_task_et, "field 'salesTaskEt'");
        target.salesTaskEt = ((EditText) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_first_order_et, "field 'firstOrderEt'");
        target.firstOrderEt = ((EditText) view);
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_chain_franchised_store_rb, "field 'chainFranchisedStoreRb'");
        target.chainFranchisedStoreRb = ((RadioButton) view);
        // From here on each view is only wired, not stored. Every listener forwards the clicked
        // view p0 to target.onClick, which tells the five sources apart by view id.
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_select_customer_ll, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
        {
            @Override public void onClick(
                    View p0
            )
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_join_region_ll, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
        {
            @Override public void onClick(
                    View p0
            )
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_start_time_ll, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
        {
            @Override public void onClick(
                    View p0
            )
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_end_time_ll, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
        {
            @Override public void onClick(
                    View p0
            )
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.old_tavern_contract_add_submit_tv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener()
        {
            @Override public void onClick(
                    View p0
            )
            {
                target.onClick(p0);
            }
        });
    }
    /**
     * Clears the view references so the target no longer holds them; it leaves the click listeners
     * and every non-view field as they are.
     */
    public static void reset(OldTavernContractAddActivity target)
    {
        target.customerNameTv = null;
        target.customerAddressTv = null;
        target.joinRegionTv = null;
        target.radioGroup = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.franchiseFeeEt = null;
        target.bondEt = null;
        target.salesTaskEt = null;
        target.firstOrderEt = null;
        target.chainFranchisedStoreRb = null;
    }
}
