/*
 * Binds ContractActivity's view fields to the views in its layout and routes their clicks to a
 * single handler. inject looks up each id through the Finder on the given source, casts the view
 * to the field's widget type and stores it on the target. Seven of the views (commit, add product,
 * add picture, customer choose, start time, end time and area row) also get a listener that
 * forwards the clicked view to target.onViewClicked, which tells them apart by id. reset nulls the
 * eighteen field references but leaves the listeners on the views.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContractActivity$$ViewInjector {

    /**
     * Each findRequiredView call is given a description naming the field and method bound to that
     * id, which the Finder can use when reporting an absent view, so the layout must contain every
     * id listed here.
     */
    public static void inject(ButterKnife.Finder finder, final ContractActivity target, Object source) {
        // Reused for every view that needs both a field cast and a click listener, so a single
        // lookup serves both.
        View view;
        target.mCustomer = (TextView) finder.findRequiredView(source, R.id.activity_contract_customer, "field 'mCustomer'");
        // The commit view is both stored and wired; every click here funnels into the one
        // onViewClicked method, which switches on the view id.
        view = finder.findRequiredView(source, R.id.activity_contract, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = (TextView) view;
        // target is declared final so each anonymous listener can capture it and call back into
        // the activity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.activity_contract_linear, "field 'mLinearLayout'");
        target.mContractType = (TextView) finder.findRequiredView(source, R.id.activity_contract_type, "field 'mContractType'");
        target.mContractTime = (TextView) finder.findRequiredView(source, R.id.activity_contract_time, "field 'mContractTime'");
        target.mContractTimeEnd = (TextView) finder.findRequiredView(source, R.id.activity_contract_time_end, "field 'mContractTimeEnd'");
        target.mContractMoney = (EditText) finder.findRequiredView(source, R.id.activity_contract_money, "field 'mContractMoney'");
        target.mContractTotalMoney = (EditText) finder.findRequiredView(source, R.id.activity_contract_total_money, "field 'mContractTotalMoney'");
        target.mContractFirstProduct = (EditText) finder.findRequiredView(source, R.id.activity_contract_first_pruduct_money, "field 'mContractFirstProduct'");
        target.mContractFirstMoney = (EditText) finder.findRequiredView(source, R.id.activity_contract_first_money, "field 'mContractFirstMoney'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.activity_contract_recycle, "field 'mRecyclerView'");
        // The add product view is bound the same way as commit: stored as a TextView and wired to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_contract_add_product, "field 'mAddProduct' and method 'onViewClicked'");
        target.mAddProduct = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerViewPicture = (RecyclerView) finder.findRequiredView(source, R.id.activity_contract_recycler_picture, "field 'mRecyclerViewPicture'");
        // The add picture view is cast to ImageView before storing, and its click also goes to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_contract_add_picture, "field 'mAddPicture' and method 'onViewClicked'");
        target.mAddPicture = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSay = (EditText) finder.findRequiredView(source, R.id.activity_contract_say, "field 'mSay'");
        target.mLinear = (LinearLayout) finder.findRequiredView(source, R.id.activity_contract_recycler_picture_liner, "field 'mLinear'");
        target.areaNameTv = (TextView) finder.findRequiredView(source, R.id.activity_contract_customer_area_name_tv, "field 'areaNameTv'");
        target.returnMoneyEt = (EditText) finder.findRequiredView(source, R.id.activity_contract_return_money_memo_et, "field 'returnMoneyEt'");
        // These four ids have no field on the target; they are looked up only so their clicks
        // reach onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_contract_customer_choose, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_contract_time_choose, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_contract_time_choose_end, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_contract_customer_area_ll, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that inject set, in the same order; the views themselves and the click
     * listeners attached to them are not touched.
     */
    public static void reset(ContractActivity target) {
        target.mCustomer = null;
        target.mCommit = null;
        target.mLinearLayout = null;
        target.mContractType = null;
        target.mContractTime = null;
        target.mContractTimeEnd = null;
        target.mContractMoney = null;
        target.mContractTotalMoney = null;
        target.mContractFirstProduct = null;
        target.mContractFirstMoney = null;
        target.mRecyclerView = null;
        target.mAddProduct = null;
        target.mRecyclerViewPicture = null;
        target.mAddPicture = null;
        target.mSay = null;
        target.mLinear = null;
        target.areaNameTv = null;
        target.returnMoneyEt = null;
    }
}
