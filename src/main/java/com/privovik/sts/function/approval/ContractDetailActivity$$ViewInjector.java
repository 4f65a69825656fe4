/*
 * Binds each annotated view field of ContractDetailActivity to its view in a layout, and clears
 * those fields again later. inject looks up every field by its resource id through the Finder in
 * the given source and casts it to the field's type. reset sets the same fields back to null.
 * inject has to run after the layout is set and before any field is used; reset is its counterpart
 * once the views are no longer needed.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContractDetailActivity$$ViewInjector
{

    /**
     * Each lookup is required: if an id is missing from source, findRequiredView throws with the
     * quoted field description. A layout change that drops one of these ids therefore fails here
     * at startup, not later as a null field. A view of the wrong class fails on the cast.
     */
    public static void inject(ButterKnife.Finder finder, ContractDetailActivity target, Object source)
    {
        target.mCustomer = (TextView)finder.findRequiredView(source, R.id.activity_contract_customer, "field 'mCustomer'");
        target.mCustomerChoose = (ImageView)finder.findRequiredView(source, R.id.activity_contract_customer_choose, "field 'mCustomerChoose'");
        target.mLinearLayout = (LinearLayout)finder.findRequiredView(source, R.id.activity_contract_linear, "field 'mLinearLayout'");
        target.mContractType = (TextView)finder.findRequiredView(source, R.id.activity_contract_type, "field 'mContractType'");
        target.mContractTime = (TextView)finder.findRequiredView(source, R.id.activity_contract_time, "field 'mContractTime'");
        target.mTimeChoose = (ImageView)finder.findRequiredView(source, R.id.activity_contract_time_choose, "field 'mTimeChoose'");
        target.mContractTimeEnd = (TextView)finder.findRequiredView(source, R.id.activity_contract_time_end, "field 'mContractTimeEnd'");
        target.mTimeChooseEnd = (ImageView)finder.findRequiredView(source, R.id.activity_contract_time_choose_end, "field 'mTimeChooseEnd'");
        target.mContractMoney = (TextView)finder.findRequiredView(source, R.id.activity_contract_money, "field 'mContractMoney'");
        target.mContractTotalMoney = (TextView)finder.findRequiredView(source, R.id.activity_contract_total_money, "field 'mContractTotalMoney'");
        target.mContractFirstProduct = (TextView)finder.findRequiredView(source, R.id.activity_contract_first_pruduct_money, "field 'mContractFirstProduct'");
        target.mContractFirstMoney = (TextView)finder.findRequiredView(source, R.id.activity_contract_first_money, "field 'mContractFirstMoney'");
        target.mRecyclerView = (RecyclerView)finder.findRequiredView(source, R.id.activity_contract_recycle, "field 'mRecyclerView'");
        target.mAddProduct = (TextView)finder.findRequiredView(source, R.id.activity_contract_add_product, "field 'mAddProduct'");
        target.mRecyclerViewPicture = (RecyclerView)finder.findRequiredView(source, R.id.activity_contract_recycler_picture, "field 'mRecyclerViewPicture'");
        target.mAddPicture = (ImageView)finder.findRequiredView(source, R.id.activity_contract_add_picture, "field 'mAddPicture'");
        target.mSay = (TextView)finder.findRequiredView(source, R.id.activity_contract_say, "field 'mSay'");
        target.mLinear = (LinearLayout)finder.findRequiredView(source, R.id.activity_contract_recycler_picture_liner, "field 'mLinear'");
        // This field and frameLayout use ids outside the activity_contract prefix but are looked
        // up in the same source, so the activity's layout must contain views with these ids too.
        target.mTextView = (TextView)finder.findRequiredView(source, R.id.fragment_bottom_text, "field 'mTextView'");
        target.areaTv = (TextView)finder.findRequiredView(source, R.id.activity_contract_customer_area_tv, "field 'areaTv'");
        target.rebateTv = (TextView)finder.findRequiredView(source, R.id.activity_contract_rebate_tv, "field 'rebateTv'");
        target.frameLayout = (FrameLayout)finder.findRequiredView(source, R.id.activity_order_new_detail_frame, "field 'frameLayout'");
    }

    /**
     * Nulls the same 22 fields that inject sets, in the same order. After this call, any code that
     * touches these fields gets a NullPointerException until inject runs again.
     */
    public static void reset(ContractDetailActivity target)
    {
        target.mCustomer = null;
        target.mCustomerChoose = null;
        target.mLinearLayout = null;
        target.mContractType = null;
        target.mContractTime = null;
        target.mTimeChoose = null;
        target.mContractTimeEnd = null;
        target.mTimeChooseEnd = null;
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
        target.mTextView = null;
        target.areaTv = null;
        target.rebateTv = null;
        target.frameLayout = null;
    }
}
