/*
 * Lets the user fill in or edit one detail item of a series liquor contract and hands the finished
 * item back to the caller. onCreate takes an existing item from the "data" extra or starts a new
 * one, fills the form through loadData, and initView keeps the item's fragrance type matched to
 * the radio buttons. A click on the name row opens OrderAddItemActivity to pick a product; its
 * reply arrives in onActivityResult and sets the product id and name. A click on submit runs
 * isCanSubmitData, copies the fields into the item and returns it as the "data" extra with
 * RESULT_OK. mData is the one object that all these steps share.
 */
package com.privovik.sts.function.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.utils.ToastUtil;

/**
 * 系列酒合同明细项添加界面
 */

public class SeriesAlcoholContractInfoAddActivity extends BaseActivity
{
    /**
     * Read from the caller's "point_type" extra, or 0 when the extra is absent, and only passed on
     * unchanged to the product picker.
     */
    private int point_type ;
    /**
     * The item being edited. It comes from the caller's intent or is created in onCreate, and it
     * is the same object returned on submit, so it is not null once onCreate has finished.
     */
    private SeriesAlcoholContractInfoData mData;
    /**
     * These view fields are filled by ButterKnife.inject in onCreate and are null before that
     * call.
     */
    @InjectView(R.id.series_alcohol_contract_info_add_temporary_name_et)
    EditText    temporaryNameTv;
    @InjectView(R.id.series_alcohol_contract_info_add_ceremonial_name_tv)
    TextView    ceremonialNameTv;
    @InjectView(R.id.series_alcohol_contract_info_add_flavor_types_rg)
    RadioGroup  radioGroup;
    @InjectView(R.id.series_alcohol_contract_info_add_soysauce_like_aroms_rb)
    RadioButton soysauceLikeAromsRb;
    @InjectView(R.id.series_alcohol_contract_info_add_aromatic_rb)
    RadioButton aromaticRb;
    @InjectView(R.id.series_alcohol_contract_info_add_degree_et)
    EditText    degreeEt;
    @InjectView(R.id.series_alcohol_contract_info_add_liquor_body_et)
    EditText    liquorBodyEt;
    @InjectView(R.id.series_alcohol_contract_info_add_beverage_price_et)
    EditText    beveragePriceEt;
    @InjectView(R.id.series_alcohol_contract_info_add_package_price_et)
    EditText    packagePriceEt;
    @InjectView(R.id.series_alcohol_contract_info_add_settlement_price_et)
    EditText    settlementPriceEt;
    @InjectView(R.id.series_alcohol_contract_info_add_first_year_target_et)
    EditText    firstYearTargetEt;
    @InjectView(R.id.series_alcohol_contract_info_add_second_year_target_et)
    EditText    secondYearTargetEt;
    @InjectView(R.id.series_alcohol_contract_info_add_third_year_target_et)
    EditText    thirdYearTargetEt;

    /**
     * Request code that onActivityResult matches to recognise the product picker's reply.
     */
    private final static int REQUEST_SELECT_PRODUCT_CODE = 1;//选择产品回调

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_alcohol_contract_info_add_activity_layout);
        // Injection has to come before loadData and initView, because both of them use the view
        // fields.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        mData = (SeriesAlcoholContractInfoData) getIntent().getSerializableExtra("data");
        point_type = getIntent().getIntExtra("point_type",0);
        // With no item passed in, the screen adds a new one whose fragrance type starts at 1, the
        // soy-sauce-aroma value. With an item, the title switches to the edit title and the form
        // is filled from that item.
        if (mData == null)
        {
            setCenterToolbarColor("合同明细项");
            mData = new SeriesAlcoholContractInfoData();
            mData.setFragrance_type(1);
        }
        else
        {
            setCenterToolbarColor("修改合同明细项");
            //展示数据
            loadData();
        }
        // initView is called after loadData, so the setChecked calls made during loading do not
        // reach the listener, and the fragrance type in mData stays as it was passed in.
        initView();
    }

    /**
     * 加载数据
     */
    private void loadData()
    {
        // The name, the liquor body and the three required numbers are always written, so a stored
        // degree of 0 shows as "0". The product name and the four optional numbers are written
        // only when above zero; otherwise those views are left as the layout sets them.
        temporaryNameTv.setText(mData.getTemporary_product_name());
        if (mData.getProduct_id() > 0L)
        {
            ceremonialNameTv.setText(mData.getProduct_name());
        }
        //1:酱香：2：浓香；
        switch (mData.getFragrance_type())
        {
            // A fragrance type other than 1 or 2 checks neither button.
            case 1:
                soysauceLikeAromsRb.setChecked(true);
                break;
            case 2:
                aromaticRb.setChecked(true);
                break;
        }
        // formatDouble drops a trailing ".0", so a stored degree of 52.0 shows as "52" while 52.5
        // stays "52.5".
        degreeEt.setText(formatDouble(mData.getDegree()));
        liquorBodyEt.setText(mData.getUse_wine());
        beveragePriceEt.setText(formatDouble(mData.getWine_price()));
        if (mData.getPackage_price() > 0)
        {
            packagePriceEt.setText(formatDouble(mData.getPackage_price()));
        }

        if (mData.getSettlement_price() > 0)
        {
            settlementPriceEt.setText(formatDouble(mData.getSettlement_price()));
        }
        firstYearTargetEt.setText(formatDouble(mData.getFirst_year_target()));
        if (mData.getSecond_year_target() > 0)
        {
            secondYearTargetEt.setText(formatDouble(mData.getSecond_year_target()));
        }

        if (mData.getThird_year_target() > 0)
        {
            thirdYearTargetEt.setText(formatDouble(mData.getThird_year_target()));
        }


    }

    private void initView()
    {
        // Only the ids of the two buttons change the type. Any other id, such as -1 when the group
        // is cleared, leaves mData untouched.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                switch (i)
                {
                    case R.id.series_alcohol_contract_info_add_soysauce_like_aroms_rb:
                        mData.setFragrance_type(1);
                        break;
                    case R.id.series_alcohol_contract_info_add_aromatic_rb:
                        mData.setFragrance_type(2);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.series_alcohol_contract_info_add_select_ceremonial_name_ll, R.id.series_alcohol_contract_info_add_submit_tv})
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            // The picker is asked for products only and receives the same point_type this screen
            // got. Its answer comes back through onActivityResult under
            // REQUEST_SELECT_PRODUCT_CODE.
            case R.id.series_alcohol_contract_info_add_select_ceremonial_name_ll: //选择正式名称
                intent = new Intent(SeriesAlcoholContractInfoAddActivity.this, OrderAddItemActivity.class);
                intent.putExtra("isOnlyProduct",true);
                intent.putExtra("point_type",point_type);
                startActivityForResult(intent, REQUEST_SELECT_PRODUCT_CODE);
                break;
            case R.id.series_alcohol_contract_info_add_submit_tv: //保存
                // The Double.valueOf calls below do not throw, because isCanSubmitData accepts a
                // non-empty numeric field only when parseNumber gave it a value above zero.
                if (isCanSubmitData())
                {
                    mData.setTemporary_product_name(temporaryNameTv.getText().toString());
                    mData.setDegree(Double.valueOf(degreeEt.getText().toString()));
                    mData.setUse_wine(liquorBodyEt.getText().toString());
                    mData.setWine_price(Double.valueOf(beveragePriceEt.getText().toString()));
                    // An empty optional field skips its setter, so when an item is being edited, a
                    // cleared optional field keeps the value mData already held.
                    if (!TextUtils.isEmpty(packagePriceEt.getText().toString()))
                    {
                        mData.setPackage_price(Double.valueOf(packagePriceEt.getText().toString()));
                    }
                    if (!TextUtils.isEmpty(settlementPriceEt.getText().toString()))
                    {
                        mData.setSettlement_price(Double.valueOf(settlementPriceEt.getText().toString()));
                    }
                    mData.setFirst_year_target(Double.valueOf(firstYearTargetEt.getText().toString()));
                    if (!TextUtils.isEmpty(secondYearTargetEt.getText().toString()))
                    {
                        mData.setSecond_year_target(Double.valueOf(secondYearTargetEt.getText().toString()));
                    }
                    if (!TextUtils.isEmpty(thirdYearTargetEt.getText().toString()))
                    {
                        mData.setThird_year_target(Double.valueOf(thirdYearTargetEt.getText().toString()));
                    }
                    // The caller gets the updated item back under the same "data" key it used to
                    // pass one in.
                    intent = new Intent();
                    intent.putExtra("data", mData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that did not end with RESULT_OK is ignored, so the previous product id and name
        // stay.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_SELECT_PRODUCT_CODE:
                    // The reply has to carry a ProductModel under "data". Its id and name replace
                    // the item's product, and the name is shown at once.
                    ProductModel result = (ProductModel) data.getSerializableExtra("data");
                    mData.setProduct_id(result.getId());
                    mData.setProduct_name(result.getName());
                    ceremonialNameTv.setText(mData.getProduct_name());
                    break;
            }
        }
    }

    /**
     * 判断是否填完资料
     */
    private boolean isCanSubmitData()
    {
        // Checks the fields in screen order and stops at the first problem, showing one toast for
        // it and returning false. Temporary name, degree, liquor body, beverage price and
        // first-year target are required; package price, settlement price and the second- and
        // third-year targets may be empty but must be above zero when filled. The picked product
        // is not checked.
        boolean isCanSubmmitData = false;
        if (TextUtils.isEmpty(temporaryNameTv.getText().toString()))
        {
            ToastUtil.show("请输入暂定名称");
        }
        else if (TextUtils.isEmpty(degreeEt.getText().toString()))
        {
            ToastUtil.show("请输入度数");
        }
        else
        {
            // A degree of "abc" parses to 0 through parseNumber, and "-5" is below zero, so both
            // get the incorrect-degree toast rather than the missing-degree one.
            if (parseNumber(degreeEt.getText().toString())<=0)
            {
                ToastUtil.show("请输入正确的度数");
            }
            else{
                if (TextUtils.isEmpty(liquorBodyEt.getText().toString()))
                {
                    ToastUtil.show("请输入酒体");
                }
                else if (TextUtils.isEmpty(beveragePriceEt.getText().toString()))
                {
                    ToastUtil.show("请输入酒水价格");
                }
                else
                {
                    if (parseNumber(beveragePriceEt.getText().toString())<=0)
                    {
                        ToastUtil.show("请输入正确的酒水价格");
                    }
                    else{
                        if (!TextUtils.isEmpty(packagePriceEt.getText().toString())&&parseNumber(packagePriceEt.getText().toString())<=0)
                        {
                            ToastUtil.show("请输入正确的包装价格");
                        }
                        else
                        {
                            if (!TextUtils.isEmpty(settlementPriceEt.getText().toString())&&parseNumber(settlementPriceEt.getText().toString())<=0)
                            {
                                ToastUtil.show("请输入正确的结算价格");
                            }
                            else
                            {
                                if (TextUtils.isEmpty(firstYearTargetEt.getText().toString()))
                                {
                                    ToastUtil.show("请输入第一年目标");
                                }
                                else
                                {
                                    if (parseNumber(firstYearTargetEt.getText().toString())<=0)
                                    {
                                        ToastUtil.show("请输入正确的第一年目标");
                                    }
                                    else
                                    {
                                        if (!TextUtils.isEmpty(secondYearTargetEt.getText().toString())&&parseNumber(secondYearTargetEt.getText().toString())<=0)
                                        {
                                            ToastUtil.show("请输入正确的第二年目标");
                                        }
                                        else
                                        {
                                            if (!TextUtils.isEmpty(thirdYearTargetEt.getText().toString())&&parseNumber(thirdYearTargetEt.getText().toString())<=0)
                                            {
                                                ToastUtil.show("请输入正确的第三年目标");
                                            }
                                            else{
                                                // Reached only when every check above has passed.
                                                isCanSubmmitData = true;
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isCanSubmmitData;
    }

    /**
     * 数字去掉末尾的".0"
     */
    private String formatDouble(double num)
    {
        // String concatenation uses Double.toString, so 100.0 becomes "100.0" and is cut to "100".
        // A value such as 1.0E7 ends in "E7" and keeps its form.
        String data = num + "";
        if (data.endsWith(".0"))
        {
            // replace removes every ".0" in the text, but Double.toString's plain form has a
            // single decimal point, so once endsWith matches, only the final ".0" is removed.
            data = data.replace(".0", "");
        }
        return data;
    }

    /**
     * Text that is not a number counts as 0, so validation reports it as incorrect.
     */
    private double parseNumber(String text)
    {
        try
        {
            // Double.valueOf also accepts forms such as "1e3" and ignores surrounding whitespace,
            // so such text counts as a number here and is parsed the same way on submit.
            return Double.valueOf(text);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

}
