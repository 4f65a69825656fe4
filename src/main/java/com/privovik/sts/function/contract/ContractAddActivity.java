/*
 * Screen for entering one contract item: a product with four prices, plus month, quarter,
 * half-year and year rebate entries, each holding a task, a payment rebate and a material.
 * onCreate reads an optional CompactItemModel from the "data" extra, builds five InputForms and
 * pre-fills them through setData. Product pickers start OrderAddItemActivity with a SET_DATA_*
 * request code, and onActivityResult stores the chosen product in the matching ContractProduct
 * field. The submit button runs commit, which validates each form, copies the values into Return
 * and Content beans, and hands the model back as the "data" extra with RESULT_OK.
 */
package com.privovik.sts.function.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.compact.CompactItemModel;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.model.ContractProduct;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 合同增加返点的操作页面
 */

public class ContractAddActivity extends BaseActivity {
    /**
     * These values are written as return_type on each Return by addData.
     */
    private static final int CHECK_DATA_MONTH = 1;//月返
    private static final int CHECK_DATA_QUARTER = 2;//季返
    private static final int CHECK_DATA_HALFAYEAR = 3;//半年返
    private static final int CHECK_DATA_YEAR = 4;//年返

    /**
     * These codes are both the setData selector and the startActivityForResult request codes, so
     * onActivityResult can tell which form picked a product.
     */
    private static final int SET_DATA_CONTENT = 11;//合作产品
    private static final int SET_DATA_MONTH = 12;//月返
    private static final int SET_DATA_QUARTER = 13;//季返
    private static final int SET_DATA_HALFAYEAR = 14;//半年返
    private static final int SET_DATA_YEAR = 15;//年返


    /**
     * Product form boxes are keyed by id: 1 product name, 2 retail, 3 lowest group-buy, 5
     * terminal, 4 contract price. setData and commit address boxes by these ids, not by display
     * order.
     */
    @InjectView(R.id.i_contact_add_if)
    InputForm mFrom;

    @InjectView(R.id.i_contact_add_button)
    Button mButton;

    /**
     * All four period forms share one id scheme: 11/12 task type and value, 21/22 rebate type and
     * value, 31/32 material and quantity.
     */
    @InjectView(R.id.if_month)
    InputForm mFromMonth;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;

    @InjectView(R.id.if_quarter)
    InputForm mFromQuarter;

    @InjectView(R.id.if_half_a_year)
    InputForm mFromHalfAYear;

    @InjectView(R.id.if_year)
    InputForm mFromYear;

    /**
     * Each period has one Return bean. It is taken from the incoming model by list position or
     * created in commit, and addData fills it in place.
     */
    private CompactItemModel.Return mReturnMonth, mReturnQuarter, mReturnHalfAYear, mReturnYear;
    /**
     * Refilled on each commit and handed to the model as its return list.
     */
    private ArrayList<CompactItemModel.Return> mRetruns = new ArrayList<>();
    private CompactItemModel compactItemModel = null;
    private CompactItemModel.Content mContentBean = null;

    /**
     * Product chosen for a form's material box, or for the main product. setData fills it from
     * incoming data and onActivityResult fills it from a pick; addData and commit read it.
     */
    private ContractProduct productMonth;
    private ContractProduct productQuart;
    private ContractProduct productHalfAYear;
    private ContractProduct productYear;
    private ContractProduct productContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.inject, which looks the views up in the
        // inflated layout. The init calls below then rely on those fields.
        setContentView(R.layout.contract_add_a);

        setToolbarTitle("添加合同详情");
        ButterKnife.inject(this);
        // Null when adding a new item; every form then starts empty and commit creates the model.
        compactItemModel = (CompactItemModel) getIntent().getSerializableExtra("data");
        if (compactItemModel != null) {
            mContentBean = compactItemModel.getmContent();
            // Returns are mapped to periods by list position: index 0 month, 1 quarter, 2
            // half-year, 3 year. A list of two fills only month and quarter; return_type is not
            // consulted here.
            int size = compactItemModel.getmReturn().size();
            if (size > 0)
                mReturnMonth = compactItemModel.getmReturn().get(0);
            if (size > 1)
                mReturnQuarter = compactItemModel.getmReturn().get(1);
            if (size > 2)
                mReturnHalfAYear = compactItemModel.getmReturn().get(2);
            if (size > 3)
                mReturnYear = compactItemModel.getmReturn().get(3);
        }


        // initView and the period inits each build their form before calling setData, so the beans
        // read above must already be set.
        initView();
        initMonth();
        initQuarter();
        initHalfAYear();
        initYear();
    }


    /**
     * Builds the month form from three nested FORM groups (task, rebate, material) and then fills
     * it. setInfos must come before setData, which fetches boxes by id.
     */
    private void initMonth() {
        ArrayList<InputInfo> infoMonth = new ArrayList<>();
        InputInfo info;
        ArrayList<InputInfo> subInfos = new ArrayList<>();
        // Task type choices come from the contract_task dictionary; rebate types below use
        // contract_rebate.
        info = new InputInfo(11, "类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_task"));
        subInfos.add(info);
        info = new InputInfo(12, "数值", "", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos.add(info);
        info = new InputInfo(1, "任务", "", subInfos, InputType.FORM).setParams(0).setRequired(false);
        infoMonth.add(info);


        ArrayList<InputInfo> subInfos1 = new ArrayList<>();
        info = new InputInfo(21, "类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_rebate"));
        subInfos1.add(info);
        info = new InputInfo(22, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo("", "%", InputType.STRING, true).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo(2, "款项", "", subInfos1, InputType.FORM).setParams(0).setRequired(false);
        infoMonth.add(info);

        ArrayList<InputInfo> subInfos2 = new ArrayList<>();
        // The material is not chosen in place: a tap opens OrderAddItemActivity, and the result
        // arrives in onActivityResult under SET_DATA_MONTH.
        info = new InputInfo(31, "类型", "类型", "", InputType.SELECT_CALLBACK).setTitleVisable(false);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent i = new Intent(ContractAddActivity.this, OrderAddItemActivity.class);
                startActivityForResult(i, SET_DATA_MONTH);
            }
        });
        subInfos2.add(info);
        info = new InputInfo(32, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos2.add(info);
        info = new InputInfo(3, "物料", "", subInfos2, InputType.FORM).setParams(0).setRequired(false);
        infoMonth.add(info);
        // Replaces the form's inputs with these three groups; setData can look boxes up only after
        // this call.
        mFromMonth.setInfos(infoMonth);

        setData(SET_DATA_MONTH);
    }

    /**
     * Same layout as initMonth, with the quarter form and SET_DATA_QUARTER. The ids must stay
     * identical, because setData, addData and verification use the same numbers for every period.
     */
    private void initQuarter() {
        ArrayList<InputInfo> infoQuarter = new ArrayList<>();
        InputInfo info;
        ArrayList<InputInfo> subInfos = new ArrayList<>();
        info = new InputInfo(11, "l类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_task"));
        subInfos.add(info);
        info = new InputInfo(12, "数值", "", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos.add(info);
        info = new InputInfo(1, "任务", "", subInfos, InputType.FORM).setParams(0).setRequired(false);
        infoQuarter.add(info);


        ArrayList<InputInfo> subInfos1 = new ArrayList<>();
        info = new InputInfo(21, "类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_rebate"));
        subInfos1.add(info);
        info = new InputInfo(22, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo("", "%", InputType.STRING, true).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo(2, "款项", "", subInfos1, InputType.FORM).setParams(0).setRequired(false);
        infoQuarter.add(info);

        ArrayList<InputInfo> subInfos2 = new ArrayList<>();
        info = new InputInfo(31, "类型", "类型", "", InputType.SELECT_CALLBACK).setTitleVisable(false);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent i = new Intent(ContractAddActivity.this, OrderAddItemActivity.class);
                // The request code routes the picked material to productQuart and the quarter
                // form.
                startActivityForResult(i, SET_DATA_QUARTER);
            }
        });
        subInfos2.add(info);
        info = new InputInfo(32, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos2.add(info);
        info = new InputInfo(3, "物料", "", subInfos2, InputType.FORM).setParams(0).setRequired(false);
        infoQuarter.add(info);

        mFromQuarter.setInfos(infoQuarter);
        setData(SET_DATA_QUARTER);
    }

    /**
     * Half-year copy of the same form, keyed by SET_DATA_HALFAYEAR.
     */
    private void initHalfAYear() {
        ArrayList<InputInfo> infoHalfAYear = new ArrayList<>();
        InputInfo info;
        ArrayList<InputInfo> subInfos = new ArrayList<>();
        info = new InputInfo(11, "l类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_task"));
        subInfos.add(info);
        info = new InputInfo(12, "数值", "", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos.add(info);
        info = new InputInfo(1, "任务", "", subInfos, InputType.FORM).setParams(0).setRequired(false);
        infoHalfAYear.add(info);


        ArrayList<InputInfo> subInfos1 = new ArrayList<>();
        info = new InputInfo(21, "类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_rebate"));
        subInfos1.add(info);
        info = new InputInfo(22, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo("", "%", InputType.STRING, true).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo(2, "款项", "", subInfos1, InputType.FORM).setParams(0).setRequired(false);
        infoHalfAYear.add(info);

        ArrayList<InputInfo> subInfos2 = new ArrayList<>();
        info = new InputInfo(31, "类型", "类型", "", InputType.SELECT_CALLBACK).setTitleVisable(false);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent i = new Intent(ContractAddActivity.this, OrderAddItemActivity.class);
                startActivityForResult(i, SET_DATA_HALFAYEAR);
            }
        });
        subInfos2.add(info);
        info = new InputInfo(32, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos2.add(info);
        info = new InputInfo(3, "物料", "", subInfos2, InputType.FORM).setParams(0).setRequired(false);
        infoHalfAYear.add(info);


        mFromHalfAYear.setInfos(infoHalfAYear);
        setData(SET_DATA_HALFAYEAR);
    }

    /**
     * Year copy of the same form, keyed by SET_DATA_YEAR.
     */
    private void initYear() {
        ArrayList<InputInfo> infoYear = new ArrayList<>();
        InputInfo info;
        ArrayList<InputInfo> subInfos = new ArrayList<>();
        info = new InputInfo(11, "l类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_task"));
        subInfos.add(info);
        info = new InputInfo(12, "数值", "", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos.add(info);
        info = new InputInfo(1, "任务", "", subInfos, InputType.FORM).setParams(0).setRequired(false);
        infoYear.add(info);


        ArrayList<InputInfo> subInfos1 = new ArrayList<>();
        info = new InputInfo(21, "类型", "类型", "", InputType.SELECT).setTitleVisable(false);
        info.setParams(App.getDictionary("contract_rebate"));
        subInfos1.add(info);
        info = new InputInfo(22, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo("", "%", InputType.STRING, true).setTitleVisable(false);
        subInfos1.add(info);
        info = new InputInfo(2, "款项", "", subInfos1, InputType.FORM).setParams(0).setRequired(false);
        infoYear.add(info);

        ArrayList<InputInfo> subInfos2 = new ArrayList<>();
        info = new InputInfo(31, "类型", "类型", "", InputType.SELECT_CALLBACK).setTitleVisable(false);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent i = new Intent(ContractAddActivity.this, OrderAddItemActivity.class);
                startActivityForResult(i, SET_DATA_YEAR);
            }
        });
        subInfos2.add(info);
        info = new InputInfo(32, "数值", "", InputType.DOUBLE).setTitleVisable(false);
        subInfos2.add(info);
        info = new InputInfo(3, "物料", "", subInfos2, InputType.FORM).setParams(0).setRequired(false);
        infoYear.add(info);

        mFromYear.setInfos(infoYear);

        setData(SET_DATA_YEAR);
    }

    /**
     * Builds the product form: a picker for the product name and four required price fields.
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info;
        info = new InputInfo(1, "产品名称", "点击添加", "", InputType.SELECT_CALLBACK).setTitleVisable(true);
        info.setRequired(true);
        // A tap opens OrderAddItemActivity with SET_DATA_CONTENT. The box this fills is the one
        // commit checks for null first.
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent i = new Intent(ContractAddActivity.this, OrderAddItemActivity.class);
                startActivityForResult(i, SET_DATA_CONTENT);
            }
        });
        infos.add(info);
        info = new InputInfo(2, "零售指导价(元)", "", "", InputType.DOUBLE).setRequired(true);
        infos.add(info);
        info = new InputInfo(3, "最低团购价(元)", "", "", InputType.DOUBLE).setRequired(true);
        infos.add(info);
        // Id 5 is added before id 4, so the terminal price shows above the contract price while
        // keeping its id.
        info = new InputInfo(5, "终端供价(元)", "", "", InputType.DOUBLE).setRequired(true);
        infos.add(info);
        info = new InputInfo(4, "合同价(元)", "", "", InputType.DOUBLE).setRequired(true);
        infos.add(info);

        mFrom.setInfos(infos);
        setData(SET_DATA_CONTENT);
    }

    /**
     * Copies incoming data into the one form chosen by dataType. When the matching bean is null it
     * does nothing, so a new item starts blank.
     */
    private void setData(int dataType) {

        switch (dataType) {
            case SET_DATA_CONTENT:
                if (mContentBean != null) {
                    if (productContent == null)
                        productContent = new ContractProduct();
                    // Seeding productContent lets commit pass its product check when the user
                    // keeps the existing product without picking again.
                    productContent.setProduct_name(mContentBean.getProduct_name());
                    productContent.setProduct_id(mContentBean.getProduct_id());

                    mFrom.getInputBox(1).setValue(productContent.getProduct_name());
                    // Box 4 takes the unit price and box 5 the terminal price, the same ids commit
                    // reads back.
                    mFrom.getInputBox(2).setValue(mContentBean.getRetail_price());
                    mFrom.getInputBox(3).setValue(mContentBean.getControlled_price());
                    mFrom.getInputBox(4).setValue(mContentBean.getUnit_price());
                    mFrom.getInputBox(5).setValue(mContentBean.getTerminal_price());
                }
                break;
            case SET_DATA_MONTH:
                // A return is shown only if at least one of its three ids is non-zero. Each
                // section is then filled only when its own id is positive; for example, task_id 2
                // with profit_id 0 and liquor_id 0 fills boxes 11 and 12 alone.
                if (mReturnMonth != null && (mReturnMonth.getLiquor_id() != 0 || mReturnMonth.getProfit_id() != 0 || mReturnMonth.getTask_id() != 0)) {
                    if (productMonth == null) productMonth = new ContractProduct();
                    if (mReturnMonth.getTask_id() > 0) {
                        // The stored id is turned back into its contract_task dictionary entry for
                        // the select box.
                        mFromMonth.getInputBox(11).setValue(App.getDictionaryItem("contract_task", mReturnMonth.getTask_id()));
                        mFromMonth.getInputBox(12).setValue(mReturnMonth.getTask_number());

                    }
                    if (mReturnMonth.getProfit_id() > 0) {
                        mFromMonth.getInputBox(21).setValue(App.getDictionaryItem("contract_rebate", mReturnMonth.getProfit_id()));
                        mFromMonth.getInputBox(22).setValue(mReturnMonth.getProfit_number());
                    }
                    if (mReturnMonth.getLiquor_id() > 0) {
                        mFromMonth.getInputBox(31).setValue(mReturnMonth.getLiquor_name());
                        // Keeping the material here lets addData write it back unchanged when the
                        // user does not pick a new one.
                        productMonth.setProduct_id(mReturnMonth.getLiquor_id());
                        productMonth.setProduct_name(mReturnMonth.getLiquor_name());
                        mFromMonth.getInputBox(32).setValue(mReturnMonth.getLiquor_number());
                    }
                }
                break;
            // Same steps as the month case, for the quarter form and productQuart.
            case SET_DATA_QUARTER:
                if (mReturnQuarter != null && (mReturnQuarter.getLiquor_id() != 0 || mReturnQuarter.getProfit_id() != 0 || mReturnQuarter.getTask_id() != 0)) {
                    if (productQuart == null) productQuart = new ContractProduct();
                    if (mReturnQuarter.getTask_id() > 0) {
                        mFromQuarter.getInputBox(11).setValue(App.getDictionaryItem("contract_task", mReturnQuarter.getTask_id()));
                        mFromQuarter.getInputBox(12).setValue(mReturnQuarter.getTask_number());

                    }
                    if (mReturnQuarter.getProfit_id() > 0) {
                        mFromQuarter.getInputBox(21).setValue(App.getDictionaryItem("contract_rebate", mReturnQuarter.getProfit_id()));
                        mFromQuarter.getInputBox(22).setValue(mReturnQuarter.getProfit_number());

                    }
                    if (mReturnQuarter.getLiquor_id() > 0) {
                        mFromQuarter.getInputBox(31).setValue(mReturnQuarter.getLiquor_name());
                        productQuart.setProduct_id(mReturnQuarter.getLiquor_id());
                        productQuart.setProduct_name(mReturnQuarter.getLiquor_name());
                        mFromQuarter.getInputBox(32).setValue(mReturnQuarter.getLiquor_number());

                    }
                }
                break;
            // Same steps for the half-year form and productHalfAYear.
            case SET_DATA_HALFAYEAR:
                if (mReturnHalfAYear != null && (mReturnHalfAYear.getLiquor_id() != 0 || mReturnHalfAYear.getProfit_id() != 0 || mReturnHalfAYear.getTask_id() != 0)) {
                    if (productHalfAYear == null) productHalfAYear = new ContractProduct();
                    if (mReturnHalfAYear.getTask_id() > 0) {
                        mFromHalfAYear.getInputBox(11).setValue(App.getDictionaryItem("contract_task", mReturnHalfAYear.getTask_id()));
                        mFromHalfAYear.getInputBox(12).setValue(mReturnHalfAYear.getTask_number());

                    }
                    if (mReturnHalfAYear.getProfit_id() > 0) {
                        mFromHalfAYear.getInputBox(21).setValue(App.getDictionaryItem("contract_rebate", mReturnHalfAYear.getProfit_id()));
                        mFromHalfAYear.getInputBox(22).setValue(mReturnHalfAYear.getProfit_number());
                    }
                    if (mReturnHalfAYear.getLiquor_id() > 0) {
                        mFromHalfAYear.getInputBox(31).setValue(mReturnHalfAYear.getLiquor_name());
                        productHalfAYear.setProduct_id(mReturnHalfAYear.getLiquor_id());
                        productHalfAYear.setProduct_name(mReturnHalfAYear.getLiquor_name());
                        mFromHalfAYear.getInputBox(32).setValue(mReturnHalfAYear.getLiquor_number());
                    }
                }
                break;
            // Same steps for the year form and productYear.
            case SET_DATA_YEAR:
                if (mReturnYear != null && (mReturnYear.getLiquor_id() != 0 || mReturnYear.getProfit_id() != 0 || mReturnYear.getTask_id() != 0)) {
                    if (productYear == null) productYear = new ContractProduct();
                    if (mReturnYear.getTask_id() > 0) {
                        mFromYear.getInputBox(11).setValue(App.getDictionaryItem("contract_task", mReturnYear.getTask_id()));
                        mFromYear.getInputBox(12).setValue(mReturnYear.getTask_number());
                    }
                    if (mReturnYear.getProfit_id() > 0) {
                        mFromYear.getInputBox(21).setValue(App.getDictionaryItem("contract_rebate", mReturnYear.getProfit_id()));
                        mFromYear.getInputBox(22).setValue(mReturnYear.getProfit_number());
                    }
                    if (mReturnYear.getLiquor_id() > 0) {
                        mFromYear.getInputBox(31).setValue(mReturnYear.getLiquor_name());
                        productYear.setProduct_id(mReturnYear.getLiquor_id());
                        productYear.setProduct_name(mReturnYear.getLiquor_name());
                        mFromYear.getInputBox(32).setValue(mReturnYear.getLiquor_number());
                    }
                }
                break;
        }
    }


    /**
     * Bound to the submit button through the injector; all work happens in commit.
     */
    @OnClick(R.id.i_contact_add_button)
    public void onViewClicked() {
        commit();

    }

    /**
     * Validates and collects in a fixed order: the product name, then month, quarter, half-year
     * and year, then the product form. A failed check shows a toast and returns with the screen
     * still open. Returns added before the failure stay in mRetruns until the next attempt clears
     * them.
     */
    private void commit() {
        // An unset product name box stops the submit before any rebate is checked.
        if (mFrom.getInputBox(1).getValue() == null) {
            ToastUtil.show("没有选择产品，请选择！");
            return;
        }

        // 重新提交时不保留上一次未完成提交中添加的返点
        mRetruns.clear();

        if (!verification(mFromMonth, "月返")) return;
        // Incoming Return beans are updated in place, and a missing one is created. Every period
        // therefore yields an entry, giving four returns on success.
        if (mReturnMonth == null) mReturnMonth = new CompactItemModel.Return();
        addData(CHECK_DATA_MONTH, mFromMonth, productMonth, mReturnMonth);

        if (!verification(mFromQuarter, "季返")) return;
        if (mReturnQuarter == null) mReturnQuarter = new CompactItemModel.Return();
        addData(CHECK_DATA_QUARTER, mFromQuarter, productQuart, mReturnQuarter);

        if (!verification(mFromHalfAYear, "半年返")) return;
        if (mReturnHalfAYear == null) mReturnHalfAYear = new CompactItemModel.Return();
        addData(CHECK_DATA_HALFAYEAR, mFromHalfAYear, productHalfAYear, mReturnHalfAYear);

        if (!verification(mFromYear, "年返")) return;
        if (mReturnYear == null) mReturnYear = new CompactItemModel.Return();
        addData(CHECK_DATA_YEAR, mFromYear, productYear, mReturnYear);

        // Required fields of the product form are checked only after all four periods have been
        // collected.
        if (!mFrom.verification()) return;
        if (mContentBean == null) mContentBean = new CompactItemModel.Content();
        // setData sets productContent from incoming data, and picking a product sets it too;
        // without it the submit stops.
        if (productContent != null) {
            mContentBean.setProduct_name(productContent.getProduct_name());
            mContentBean.setProduct_id(productContent.getProduct_id());
        } else {
            ToastUtil.show("请选择合作产品");
            return;
        }
        // Each price box is a DOUBLE input read back as Double. Ids 2 to 5 map to retail, lowest
        // group-buy, contract and terminal price.
        mContentBean.setRetail_price((Double) mFrom.getValue(2));
        mContentBean.setControlled_price((Double) mFrom.getValue(3));
        mContentBean.setUnit_price((Double) mFrom.getValue(4));
        mContentBean.setTerminal_price((Double) mFrom.getValue(5));
        // An edited item keeps its incoming model object; only a new item gets a fresh one.
        if (compactItemModel == null)
            compactItemModel = new CompactItemModel();
        compactItemModel.setmContent(mContentBean);
        compactItemModel.setmReturn(mRetruns);
        // The caller reads the model from the "data" extra, the same key that carried it in.
        Intent data = new Intent();
        data.putExtra("data", compactItemModel);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Writes one form's values into mReturnBean, tags it with type and appends it to mRetruns.
     */
    private void addData(int type, InputForm mForm, ContractProduct productType, CompactItemModel.Return mReturnBean) {
        // Task and rebate fields are always overwritten. The select value's toString gives the
        // name, and its InputParams code gives the id.
        mReturnBean.setTask_name(mForm.getValue(11).toString());
        mReturnBean.setTask_id(((InputParams) mForm.getValue(11)).getCode());
        mReturnBean.setTask_number((Double) mForm.getValue(12));

        mReturnBean.setProfit_name(mForm.getValue(21).toString());
        mReturnBean.setProfit_id(((InputParams) mForm.getValue(21)).getCode());
        mReturnBean.setProfit_number((Double) mForm.getValue(22));

        // The material name and id change only when a product with a positive id is known;
        // otherwise the bean keeps the values it has. The quantity from box 32 is written either
        // way.
        if (productType != null && productType.getProduct_id() > 0) {
            mReturnBean.setLiquor_name(productType.getProduct_name());
            mReturnBean.setLiquor_id(productType.getProduct_id());
        }

        mReturnBean.setLiquor_number((Double) mForm.getValue(32));
        // type is a CHECK_DATA_* value, from 1 for month to 4 for year.
        mReturnBean.setReturn_type(type);
        mRetruns.add(mReturnBean);
    }

    /**
     * Receives the product picked in OrderAddItemActivity, and the request code selects which form
     * and ContractProduct get it. A result other than RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picked product comes back as a ProductModel under the "data" extra.
            ProductModel productModel = (ProductModel) data.getSerializableExtra("data");
            switch (requestCode) {
                case SET_DATA_CONTENT:
                    // The box shows the name, while productContent keeps the id and name for
                    // commit.
                    mFrom.getInputBox(1).setValue(productModel.getName());
                    if (productContent == null) productContent = new ContractProduct();
                    productContent.setProduct_id(productModel.getId());
                    productContent.setProduct_name(productModel.getName());
                    break;
                case SET_DATA_MONTH:
                    // Box 31 is the material box of the period form. The id and name go to
                    // productMonth, where addData reads them.
                    mFromMonth.getInputBox(31).setValue(productModel.getName());
                    if (productMonth == null) productMonth = new ContractProduct();
                    productMonth.setProduct_id(productModel.getId());
                    productMonth.setProduct_name(productModel.getName());
                    break;
                case SET_DATA_QUARTER:
                    mFromQuarter.getInputBox(31).setValue(productModel.getName());
                    if (productQuart == null) productQuart = new ContractProduct();
                    productQuart.setProduct_id(productModel.getId());
                    productQuart.setProduct_name(productModel.getName());
                    break;
                case SET_DATA_HALFAYEAR:
                    mFromHalfAYear.getInputBox(31).setValue(productModel.getName());
                    if (productHalfAYear == null) productHalfAYear = new ContractProduct();
                    productHalfAYear.setProduct_id(productModel.getId());
                    productHalfAYear.setProduct_name(productModel.getName());
                    break;
                case SET_DATA_YEAR:
                    mFromYear.getInputBox(31).setValue(productModel.getName());
                    if (productYear == null) productYear = new ContractProduct();
                    productYear.setProduct_id(productModel.getId());
                    productYear.setProduct_name(productModel.getName());
                    break;
            }

        }
    }

    /**
     * 验证方法
     *
     * @param returnType 返点类型名称，用于提示
     */
    private boolean verification(InputForm form, String returnType) {
        // Each value is checked only when positive, and then its type must be chosen. For example,
        // a task value of 5 with an empty task type fails, while a value of 0 skips the check.
        if ((double) form.getValue(12) > 0) //任务
            if (form.getValue(11).toString().isEmpty()) {
                ToastUtil.show("请选择" + returnType + "的任务类型");
                return false;
            }
        if ((double) form.getValue(22) > 0) {
            // A rebate above 100, such as 120, is rejected before its type is checked.
            if ((double) form.getValue(22) > 100) {
                ToastUtil.show(returnType + "的款项不能大于100%");
                return false;
            }
            if (form.getValue(21).toString().isEmpty()) {
                ToastUtil.show("请选择" + returnType + "的款项类型");
                return false;
            }
        }
        // A material quantity above zero needs a material chosen in box 31.
        if ((double) form.getValue(32) > 0)
            if (form.getValue(31).toString().isEmpty()) {
                ToastUtil.show("请选择" + returnType + "的物料类型");
                return false;
            }
        // Each of the three pairs either passed or had no positive value.
        return true;
    }
}
