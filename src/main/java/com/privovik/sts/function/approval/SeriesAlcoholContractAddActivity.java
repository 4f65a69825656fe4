/*
 * Screen that creates a new series-alcohol contract approval form or edits an existing one.
 * onCreate binds the views, starts a background thread that builds a three-level area list from
 * the local database, and, when an id extra greater than zero is present, fetches that contract
 * and fills the form. Taps open date pickers, a customer picker, the area picker once the lists
 * are ready, and child screens for adding or editing line items; onActivityResult brings their
 * results back into the point fields or the item list mData. Submitting runs isCanSubmitData first
 * and only then submitData, which sends the form as a map with the items packed into a JSON
 * string.
 */
package com.privovik.sts.function.approval;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.function.approval.adapter.SeriesAlcoholContractAdapter;
import com.privovik.sts.function.approval.been.AddressData;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.model.Area;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系列酒合同－添加或修改
 */

public class SeriesAlcoholContractAddActivity extends BaseActivity {
    /**
     * The annotated view fields are filled by ButterKnife.inject in onCreate and must stay without
     * an access modifier so the injector in this package can assign them.
     */
    @InjectView(R.id.series_alcohol_contract_add_point_name_tv)
    TextView pointNameTv;                       // 选择的客户
    @InjectView(R.id.series_alcohol_contract_add_start_time_tv)
    TextView startTimeTv;                       // 合同开始日期
    @InjectView(R.id.series_alcohol_contract_add_end_time_tv)
    TextView endTimeTv;                         // 合同结束日期
    @InjectView(R.id.series_alcohol_contract_add_authorize_area_tv)
    TextView authorizeAreaTv;                   // 授权区域
    @InjectView(R.id.series_alcohol_contract_add_barcode_number_et)
    EditText barcodeNumbTv;                     // 条码个数
    @InjectView(R.id.series_alcohol_contract_add_bond_et)
    EditText bondEt;                            // 保证金
    @InjectView(R.id.series_alcohol_contract_add_first_year_sale_target_et)
    EditText firstYearSaleTargetEt;             // 首年度销售目标额
    @InjectView(R.id.series_alcohol_contract_add_first_year_assessment_start_time_tv)
    TextView firstYearAssessmentStartTimeTv;    // 首年度考核开始时间
    @InjectView(R.id.series_alcohol_contract_add_first_year_assessment_end_time_tv)
    TextView firstYearAssessmentEndTimeTv;      // 首年度考核结束时间
    @InjectView(R.id.series_alcohol_contract_add_first_order_payment_amount_et)
    EditText firstOrderPaymentAmountEt;         // 首单付款金额
    @InjectView(R.id.series_alcohol_contract_add_first_order_production_quantities_et)
    EditText firstOrderProductionQuantitiesEt;  // 首单生产数量
    @InjectView(R.id.series_alcohol_contract_add_convention_reward_et)
    EditText conventionRewardEt;                // 遵守价格约定奖励
    @InjectView(R.id.series_alcohol_contract_add_finish_task_reward_et)
    EditText finishTaskRewardEt;                // 完成目标任务奖励
    @InjectView(R.id.series_alcohol_contract_add_strong_fragrance_standard_et)
    EditText strongFragranceStandardEt;         // 免包装标准-浓香型
    @InjectView(R.id.series_alcohol_contract_add_soysauce_like_aroms_standard_et)
    EditText soysauceLikeAromsStandardEt;       // 免包装标准-酱香型
    /**
     * Shows the contract line items held in mData; its adapter is created in initView.
     */
    @InjectView(R.id.series_alcohol_contract_add_info_rv)
    RecyclerView mRv;

    /**
     * The twelve date parts hold the last value per picker and seed each DatePickerDialog; months
     * are kept 1-based (1–12), so they are shifted down by one when handed to the dialog and up by
     * one when read back.
     */
    private int startYear, endYear;
    private int startMonth, endMonth;
    private int startDay, endDay;
    private int firstStartYear, firstEndYear;
    private int firstStartMonth, firstEndMonth;
    private int firstStartDay, firstEndDay;

    /**
     * Three parallel lists for the area picker, filled by LoadAddressThread: address_02.get(i) are
     * the cities of province i, and address_03.get(i).get(j) the districts of city j in province
     * i; index 0 of each inner level is a "不限" placeholder with id 0, which keeps city and
     * district indexes aligned.
     */
    private ArrayList<AddressData> address_01 = new ArrayList<>();
    private ArrayList<ArrayList<AddressData>> address_02 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressData>>> address_03 = new ArrayList<>();
    /**
     * Id of the deepest real level chosen in the area picker or loaded from the server; 0 means
     * nothing chosen, and isCanSubmitData rejects that.
     */
    private long area_id;
    /**
     * Becomes true only after LoadAddressThread has built all three area lists; the area picker is
     * opened only when it is true.
     */
    private boolean isLoadData = false;
    /**
     * Last picker choice, fed back to setSelectOptions so reopening the area picker starts at the
     * previous selection.
     */
    private int select1Index = 0, select2Index = 0, select3Index = 0;

    /**
     * These codes tell onActivityResult which child screen returned.
     */
    private static final int REQUEST_SELECT_CUSTOMER_CODE = 0X01;        // 选择客户的请求码
    private static final int REQUEST_ADD_INFO_CODE = 0X02;               // 添加明细
    private static final int REQUEST_EDIT_INFO_CODE = 0X03;              // 修改明细

    private long org_id;        // 本公司的组织id
    private long point_id;      // 客户点id
    private long id;            // 合同id

    /**
     * Line items shown in mRv and sent under "items"; the adapter is built on this list and is
     * notified after every add, replace or remove here.
     */
    private ArrayList<SeriesAlcoholContractInfoData> mData = new ArrayList<>();
    private SeriesAlcoholContractAdapter adapter;

    /**
     * Position of the item opened for editing, recorded when the edit screen is launched and used
     * to replace that entry when it returns.
     */
    private int selectIndex;
    /**
     * Customer type, -1 until a customer is picked or loaded; items cannot be added while it is
     * negative, and it is passed to the item screen.
     */
    private int point_type = -1;

    /**
     * Order matters: views must be injected before initView uses mRv, and initView must set the
     * adapter and today's dates before loadData, whose callback overwrites those dates and
     * notifies the adapter. The area thread starts early so the lists can build while the user
     * fills the form.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_alcohol_contract_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        org_id = SharedPreferencesUtil.getMainOrg();
        new LoadAddressThread().start();

        // The current id (0) is the default, so without an extra the screen stays in create mode
        // and the id > 0 check below fails.
        id = getIntent().getLongExtra("id", id);

        initView();

        if (id > 0) {
            setCenterToolbarColor("修改系列酒合同审批单");
            loadData();
        } else {
            setCenterToolbarColor("系列酒合同审批单");
        }
    }

    /**
     * All eight clickable areas land here and are told apart by view id.
     */
    @OnClick({R.id.series_alcohol_contract_add_select_point_ll,               // 选择客户
            R.id.series_alcohol_contract_add_select_start_time_ll,            // 选择合同开始日期
            R.id.series_alcohol_contract_add_select_end_time_ll,              // 选择合同结束日期
            R.id.series_alcohol_contract_add_select_authorize_area_ll,        // 选择授权区域
            R.id.series_alcohol_contract_add_select_first_year_assessment_start_time_ll,  // 首年度销售考核开始日期
            R.id.series_alcohol_contract_add_select_first_year_assessment_end_time_ll,    // 首年度销售考核结束日期
            R.id.series_alcohol_contract_add_info_add_btn_ll,                 // 添加明细
            R.id.series_alcohol_contract_add_submit_data_tv                   // 提交数据
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.series_alcohol_contract_add_select_point_ll: {
                Intent intent = new Intent(this, OaSlectCustomerActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_CUSTOMER_CODE);
                break;
            }
            // The dialog opens at the stored date with the month made 0-based; the picked month is
            // made 1-based again and month and day are zero-padded, e.g. month 3 day 5 shows as
            // "-03-05", giving the year-month-day text later sent as start_time.
            case R.id.series_alcohol_contract_add_select_start_time_ll: {
                DatePickerDialog startDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                startYear = year;
                                startMonth = monthOfYear + 1;
                                startDay = dayOfMonth;
                                startTimeTv.setText(startYear + "-" +
                                        (startMonth < 10 ? ("0" + startMonth) : startMonth) + "-" +
                                        (startDay < 10 ? ("0" + startDay) : startDay));
                            }
                        }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            }
            case R.id.series_alcohol_contract_add_select_end_time_ll: {
                DatePickerDialog endDateDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                endYear = year;
                                endMonth = monthOfYear + 1;
                                endDay = dayOfMonth;
                                endTimeTv.setText(endYear + "-" +
                                        (endMonth < 10 ? ("0" + endMonth) : endMonth) + "-" +
                                        (endDay < 10 ? ("0" + endDay) : endDay));
                            }
                        }, endYear, endMonth - 1, endDay);
                endDateDialog.show();
                break;
            }
            // Before the area lists are ready, a loading dialog and a hint are shown instead;
            // LoadAddressThread hides that dialog when it finishes, and the user then taps again
            // to open the picker.
            case R.id.series_alcohol_contract_add_select_authorize_area_ll: {
                if (isLoadData) {
                    showPickerView();
                } else {
                    LoadDialog.Show(this);
                    ToastUtil.show("请稍等，数据暂未加载完成...");
                }
                break;
            }
            case R.id.series_alcohol_contract_add_select_first_year_assessment_start_time_ll: {
                DatePickerDialog firstStartDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                firstStartYear = year;
                                firstStartMonth = monthOfYear + 1;
                                firstStartDay = dayOfMonth;
                                firstYearAssessmentStartTimeTv.setText(firstStartYear + "-" +
                                        (firstStartMonth < 10 ? ("0" + firstStartMonth) : firstStartMonth) + "-" +
                                        (firstStartDay < 10 ? ("0" + firstStartDay) : firstStartDay));
                            }
                        }, firstStartYear, firstStartMonth - 1, firstStartDay);
                firstStartDateDialog.show();
                break;
            }
            case R.id.series_alcohol_contract_add_select_first_year_assessment_end_time_ll: {
                DatePickerDialog firstEndDateDialog = new DatePickerDialog(
                        this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                firstEndYear = year;
                                firstEndMonth = monthOfYear + 1;
                                firstEndDay = dayOfMonth;
                                firstYearAssessmentEndTimeTv.setText(firstEndYear + "-" +
                                        (firstEndMonth < 10 ? ("0" + firstEndMonth) : firstEndMonth) + "-" +
                                        (firstEndDay < 10 ? ("0" + firstEndDay) : firstEndDay));
                            }
                        }, firstEndYear, firstEndMonth - 1, firstEndDay);
                firstEndDateDialog.show();
                break;
            }
            // Items depend on the customer type, so a customer must be chosen first.
            case R.id.series_alcohol_contract_add_info_add_btn_ll: {
                if (point_type < 0) {
                    ToastUtil.show("请先选择客户");
                } else {
                    Intent intent = new Intent(this, SeriesAlcoholContractInfoAddActivity.class);
                    intent.putExtra("point_type", point_type);
                    startActivityForResult(intent, REQUEST_ADD_INFO_CODE);
                }
                break;
            }
            // submitData parses the required numeric fields unconditionally, so it must only run
            // after isCanSubmitData has returned true.
            case R.id.series_alcohol_contract_add_submit_data_tv: {
                if (isCanSubmitData()) {
                    submitData();
                }
                break;
            }
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves the form unchanged, and
     * for OK results the returned Intent is read without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picking a customer replaces name, id and type; items already in mData are kept
                // even if the type changes.
                case REQUEST_SELECT_CUSTOMER_CODE: {
                    Bundle bundle = data.getExtras();
                    pointNameTv.setText(bundle.getString("point_name"));
                    point_id = bundle.getLong("point_id");
                    point_type = bundle.getInt("point_type");
                    break;
                }
                // A new item is appended at the end of the list.
                case REQUEST_ADD_INFO_CODE: {
                    SeriesAlcoholContractInfoData infoData = (SeriesAlcoholContractInfoData) data.getSerializableExtra("data");
                    mData.add(infoData);
                    adapter.notifyDataSetChanged();
                    break;
                }
                // The edited item overwrites the entry at selectIndex, the position captured when
                // the edit screen was opened.
                case REQUEST_EDIT_INFO_CODE: {
                    SeriesAlcoholContractInfoData infoData = (SeriesAlcoholContractInfoData) data.getSerializableExtra("data");
                    mData.set(selectIndex, infoData);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Sets all four date pickers to today so they open on the current date; Calendar.MONTH is
     * 0-based, hence the +1 to fit the 1-based fields.
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        endYear = calendar.get(Calendar.YEAR);
        firstStartYear = calendar.get(Calendar.YEAR);
        firstEndYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        endMonth = calendar.get(Calendar.MONTH) + 1;
        firstStartMonth = calendar.get(Calendar.MONTH) + 1;
        firstEndMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        firstStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        firstEndDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The layout manager turns off the list's own vertical scrolling.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new SeriesAlcoholContractAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Tapping an item offers two choices: index 0 removes it at once, index 1 opens it
                // for editing; position is captured from the tap.
                MessageBoxUtil.ShowList(SeriesAlcoholContractAddActivity.this,
                        new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        mData.remove(position);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case 1: {
                                        // The item is passed as a Serializable together with
                                        // point_type, and selectIndex is recorded so the
                                        // REQUEST_EDIT_INFO_CODE result replaces the right entry.
                                        Intent intent = new Intent(SeriesAlcoholContractAddActivity.this, SeriesAlcoholContractInfoAddActivity.class);
                                        intent.putExtra("data", (Serializable) mData.get(position));
                                        intent.putExtra("point_type", point_type);
                                        startActivityForResult(intent, REQUEST_EDIT_INFO_CODE);
                                        selectIndex = position;
                                        break;
                                    }
                                }
                            }
                        });
            }

            // Long presses are deliberately ignored.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    // 加载详情
    private void loadData() {
        // Fetches the contract by id; on code 1 the first element of the returned data fills every
        // field, otherwise the server message is shown; the error and finished callbacks do
        // nothing.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);

        RetrofitService.getOAContractById(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ContractDetailBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ContractDetailBeen data = baseModel.getData().get(0);
                            org_id = data.getOrg_id();
                            point_id = data.getPoint_id();
                            point_type = data.getPoint_type();
                            pointNameTv.setText(data.getPoint_name());

                            // Only the first ten characters, the date part, of each time string
                            // are shown and turned into a Calendar so the matching picker reopens
                            // at the stored date.
                            Calendar calendar = TimeUtil.stringToCalendar(data.getStart_time().substring(0, 10));
                            startTimeTv.setText(data.getStart_time().substring(0, 10));
                            startYear = calendar.get(Calendar.YEAR);
                            startMonth = calendar.get(Calendar.MONTH) + 1;
                            startDay = calendar.get(Calendar.DAY_OF_MONTH);

                            calendar = TimeUtil.stringToCalendar(data.getEnd_time().substring(0, 10));
                            endTimeTv.setText(data.getEnd_time().substring(0, 10));
                            endYear = calendar.get(Calendar.YEAR);
                            endMonth = calendar.get(Calendar.MONTH) + 1;
                            endDay = calendar.get(Calendar.DAY_OF_MONTH);

                            calendar = TimeUtil.stringToCalendar(data.getFirst_year_assessment_start_time().substring(0, 10));
                            firstYearAssessmentStartTimeTv.setText(data.getFirst_year_assessment_start_time().substring(0, 10));
                            firstStartYear = calendar.get(Calendar.YEAR);
                            firstStartMonth = calendar.get(Calendar.MONTH) + 1;
                            firstStartDay = calendar.get(Calendar.DAY_OF_MONTH);

                            calendar = TimeUtil.stringToCalendar(data.getFirst_year_assessment_end_time().substring(0, 10));
                            firstYearAssessmentEndTimeTv.setText(data.getFirst_year_assessment_end_time().substring(0, 10));
                            firstEndYear = calendar.get(Calendar.YEAR);
                            firstEndMonth = calendar.get(Calendar.MONTH) + 1;
                            firstEndDay = calendar.get(Calendar.DAY_OF_MONTH);

                            // area_id is restored together with the area text so a form reopened
                            // for editing passes the area check without picking again.
                            area_id = data.getArea_id();
                            authorizeAreaTv.setText(data.getArea_item());

                            // Optional numbers are written only when non-zero or positive, so
                            // unset values stay as empty fields and are then left out on submit;
                            // the three required numbers are always written.
                            if (data.getBar_code_count() != 0) {
                                barcodeNumbTv.setText(data.getBar_code_count() + "");
                            }
                            if (data.getBond_money() > 0) {
                                bondEt.setText(StringUtil.formatDouble(data.getBond_money()));
                            }
                            firstYearSaleTargetEt.setText(StringUtil.formatDouble(data.getFirst_year_sale_target()));
                            firstOrderPaymentAmountEt.setText(StringUtil.formatDouble(data.getFirst_money()));
                            firstOrderProductionQuantitiesEt.setText(StringUtil.formatDouble(data.getFirst_produce_count()));

                            if (data.getObserve_price_appoint_reward() > 0) {
                                conventionRewardEt.setText(StringUtil.formatDouble(data.getObserve_price_appoint_reward()));
                            }
                            if (data.getComplete_duties_reward() > 0) {
                                finishTaskRewardEt.setText(StringUtil.formatDouble(data.getComplete_duties_reward()));
                            }
                            if (data.getFree_package_strong_fragrance() > 0) {
                                strongFragranceStandardEt.setText(StringUtil.formatDouble(data.getFree_package_strong_fragrance()));
                            }
                            if (data.getFree_package_light_fragrance() > 0) {
                                soysauceLikeAromsStandardEt.setText(StringUtil.formatDouble(data.getFree_package_light_fragrance()));
                            }

                            // Loaded items are appended to mData, which is empty at this point
                            // because loadData runs only once from onCreate.
                            mData.addAll(data.getOaContractItems());
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    // 提交数据
    private void submitData() {
        // id is sent only when editing (id > 0), and contract_type is always 9 on this screen.
        Map<String, Object> vs = new HashMap<>();
        if (id > 0) {
            vs.put("id", id);
        }
        vs.put("org_id", org_id);
        vs.put("contract_type", 9);
        vs.put("point_id", point_id);
        vs.put("start_time", startTimeTv.getText().toString());
        vs.put("end_time", endTimeTv.getText().toString());
        vs.put("area_id", area_id);
        vs.put("area_item", authorizeAreaTv.getText().toString());
        // Optional fields are sent only when non-blank; the three required numbers below are
        // parsed without a blank check because validation has already ensured they hold positive
        // values.
        if (!TextUtils.isEmpty(barcodeNumbTv.getText().toString())) {
            vs.put("bar_code_count", Integer.valueOf(barcodeNumbTv.getText().toString()));
        }
        if (!TextUtils.isEmpty(bondEt.getText().toString())) {
            vs.put("bond_money", Double.valueOf(bondEt.getText().toString()));
        }
        vs.put("first_year_sale_target", Double.valueOf(firstYearSaleTargetEt.getText().toString()));
        vs.put("first_year_assessment_start_time", firstYearAssessmentStartTimeTv.getText().toString());
        vs.put("first_year_assessment_end_time", firstYearAssessmentEndTimeTv.getText().toString());
        vs.put("first_money", Double.valueOf(firstOrderPaymentAmountEt.getText().toString()));
        vs.put("first_produce_count", Double.valueOf(firstOrderProductionQuantitiesEt.getText().toString()));

        if (!TextUtils.isEmpty(conventionRewardEt.getText().toString())) {
            vs.put("observe_price_appoint_reward", Double.valueOf(conventionRewardEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(finishTaskRewardEt.getText().toString())) {
            vs.put("complete_duties_reward", Double.valueOf(finishTaskRewardEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(strongFragranceStandardEt.getText().toString())) {
            vs.put("free_package_strong_fragrance", Double.valueOf(strongFragranceStandardEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(soysauceLikeAromsStandardEt.getText().toString())) {
            vs.put("free_package_light_fragrance", Double.valueOf(soysauceLikeAromsStandardEt.getText().toString()));
        }

        // Each item becomes a JSON object: product id and name only when product_id > 0, package
        // and settlement price and the second and third year targets only when positive,
        // everything else always. If a put throws JSONException, that item is skipped because
        // array.put comes last. The array goes to the server as one string under "items".
        JSONArray array = new JSONArray();
        for (SeriesAlcoholContractInfoData data : mData) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("temporary_product_name", data.getTemporary_product_name());
                if (data.getProduct_id() > 0) {
                    obj.put("product_id", data.getProduct_id());
                    obj.put("product_name", data.getProduct_name());
                }
                obj.put("fragrance_type", data.getFragrance_type());
                obj.put("degree", data.getDegree());
                obj.put("use_wine", data.getUse_wine());
                obj.put("wine_price", data.getWine_price());
                if (data.getPackage_price() > 0) {
                    obj.put("package_price", data.getPackage_price());
                }
                if (data.getSettlement_price() > 0) {
                    obj.put("settlement_price", data.getSettlement_price());
                }
                obj.put("first_year_target", data.getFirst_year_target());
                if (data.getSecond_year_target() > 0) {
                    obj.put("second_year_target", data.getSecond_year_target());
                }
                if (data.getThird_year_target() > 0) {
                    obj.put("third_year_target", data.getThird_year_target());
                }
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        vs.put("items", array.toString());

        RetrofitService.addOAContract(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // On success the app-level registry closes the SelectOATypeActivity screen
                        // and this screen finishes too, so the user does not return to the type
                        // chooser.
                        if (baseModel.getCode() == 1) {
                            ToastUtil.show("提交成功！");
                            App.getInstance().finishActivity(SelectOATypeActivity.class.getName());
                            finish();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    // 检查数据完整性
    private boolean isCanSubmitData() {
        // Checks run top to bottom and stop at the first failure with a toast. Optional numbers
        // may be blank but, if filled, must be positive: a blank bond passes, "0" fails. Both date
        // pairs are rejected when TimeUtil.compareTwoDate returns false, and at least one item is
        // required.
        if (point_id == 0) {
            ToastUtil.show("请选择客户");
            return false;
        } else if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
            ToastUtil.show("请选择合同开始日期");
            return false;
        } else if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
            ToastUtil.show("请选择合同结束日期");
            return false;
        } else if (!TimeUtil.compareTwoDate(startTimeTv.getText().toString(), endTimeTv.getText().toString())) {
            ToastUtil.show("合同开始时间不能大于结束日期");
            return false;
        } else if (area_id == 0) {
            ToastUtil.show("请选择授权区域");
            return false;
        } else if (!TextUtils.isEmpty(barcodeNumbTv.getText().toString())
                && Integer.valueOf(barcodeNumbTv.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的条码个数");
            return false;
        } else if (!TextUtils.isEmpty(bondEt.getText().toString())
                && Double.valueOf(bondEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的保证金");
            return false;
        } else if (TextUtils.isEmpty(firstYearSaleTargetEt.getText().toString())) {
            ToastUtil.show("请输入首年度销售目标");
            return false;
        } else if (Double.valueOf(firstYearSaleTargetEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的首年度销售目标");
            return false;
        } else if (TextUtils.isEmpty(firstYearAssessmentStartTimeTv.getText().toString())) {
            ToastUtil.show("请选择首年度考核开始日期");
            return false;
        } else if (TextUtils.isEmpty(firstYearAssessmentEndTimeTv.getText().toString())) {
            ToastUtil.show("请选择首年度考核结束日期");
            return false;
        } else if (!TimeUtil.compareTwoDate(firstYearAssessmentStartTimeTv.getText().toString(), firstYearAssessmentEndTimeTv.getText().toString())) {
            ToastUtil.show("首年度考核开始日期不能大于结束日期");
            return false;
        } else if (TextUtils.isEmpty(firstOrderPaymentAmountEt.getText().toString())) {
            ToastUtil.show("请输入首单付款金额");
            return false;
        } else if (Double.valueOf(firstOrderPaymentAmountEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的首单付款金额");
            return false;
        } else if (TextUtils.isEmpty(firstOrderProductionQuantitiesEt.getText().toString())) {
            ToastUtil.show("请输入首单生产数量");
            return false;
        } else if (Double.valueOf(firstOrderProductionQuantitiesEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的首单生产数量");
            return false;
        } else if (!TextUtils.isEmpty(conventionRewardEt.getText().toString())
                && Double.valueOf(conventionRewardEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的遵守价格约定奖励");
            return false;
        } else if (!TextUtils.isEmpty(finishTaskRewardEt.getText().toString())
                && Double.valueOf(finishTaskRewardEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的完成任务奖励");
            return false;
        } else if (!TextUtils.isEmpty(strongFragranceStandardEt.getText().toString())
                && Double.valueOf(strongFragranceStandardEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的免包装费标准-浓香型");
            return false;
        } else if (!TextUtils.isEmpty(soysauceLikeAromsStandardEt.getText().toString())
                && Double.valueOf(soysauceLikeAromsStandardEt.getText().toString()) <= 0) {
            ToastUtil.show("请输入正确的免包装费标准-酱香型");
            return false;
        } else if (mData.size() == 0) {
            ToastUtil.show("请录入明细项");
            return false;
        }
        return true;
    }

    // 加载区域
    class LoadAddressThread extends Thread {
        /**
         * Builds the area lists off the main thread: queryArea(1) gives the top level, and each
         * code is queried again for its children. Example: a province with two cities gets a city
         * list of three (placeholder plus two) and a district list of three lists ([placeholder],
         * then placeholder plus each city's districts), so address_03 indexes line up with
         * address_02.
         */
        @Override
        public void run() {
            super.run();
            List<Area> area1s = AreaDao.getInstance(SeriesAlcoholContractAddActivity.this).queryArea(1);
            for (Area area1 : area1s) {
                address_01.add(new AddressData(area1.getCode(), area1.getValue(), Long.valueOf(area1.getArea_code())));

                // vessel2：第二层（市）
                ArrayList<AddressData> area2s = new ArrayList<>();
                area2s.add(new AddressData(0, "不限", 0));
                ArrayList<ArrayList<AddressData>> areaAll3s = new ArrayList<>();

                // vessel3：第三层（区）
                ArrayList<AddressData> areaEm = new ArrayList<>();
                areaEm.add(new AddressData(0, "不限", 0));
                areaAll3s.add(areaEm);

                List<Area> area2AllS = AreaDao.getInstance(SeriesAlcoholContractAddActivity.this).queryArea(area1.getCode());
                for (Area area2 : area2AllS) {
                    area2s.add(new AddressData(area2.getCode(), area2.getValue(), Long.valueOf(area2.getArea_code())));

                    // vessel3：第三层（区）
                    ArrayList<AddressData> area3s = new ArrayList<>();
                    area3s.add(new AddressData(0, "不限", 0));
                    List<Area> area3AllS = AreaDao.getInstance(SeriesAlcoholContractAddActivity.this).queryArea(area2.getCode());
                    for (Area area3 : area3AllS) {
                        area3s.add(new AddressData(area3.getCode(), area3.getValue(), Long.valueOf(area3.getArea_code())));
                    }
                    areaAll3s.add(area3s);
                }
                address_02.add(area2s);
                address_03.add(areaAll3s);
            }

            // The flag is set only after every list is complete, and then the loading dialog that
            // onClick may have shown is hidden.
            isLoadData = true;
            LoadDialog.Hide();
        }
    }

    /**
     * 城市选择器
     */
    private void showPickerView() {
        // The chosen text and area_id come from the deepest level that is not a placeholder: the
        // province always counts; the city is added unless it is the placeholder or named "市辖区" or
        // "县"; the district is added unless it is the placeholder. Example: province P, city C,
        // district placeholder gives "P-C" with C's id.
        OptionsPickerView opv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1,//第一层选中位置
                                        int options2,//第二层选中位置
                                        int options3,//第三层选中位置
                                        View v) {
                String address = address_01.get(options1).getPickerViewText();
                area_id = address_01.get(options1).getId();

                // Indexes are saved so the next opening starts at this choice.
                select1Index = options1;
                select2Index = options2;
                select3Index = options3;

                if (address_02.get(options1).get(options2).getId() != 0) {
                    String shi = address_02.get(options1).get(options2).getPickerViewText();
                    if (shi.equals("市辖区") || shi.equals("县")) {
                    } else {
                        address = address + "-" + address_02.get(options1).get(options2).getPickerViewText();
                        area_id = address_02.get(options1).get(options2).getId();
                    }
                }

                if (address_03.get(options1).get(options2).get(options3).getId() != 0) {
                    address = address + "-" + address_03.get(options1).get(options2).get(options3).getPickerViewText();
                    area_id = address_03.get(options1).get(options2).get(options3).getId();
                }
                authorizeAreaTv.setText(address);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#484848"))
                .setSubmitColor(Color.parseColor("#3CAC17"))
                .setCancelColor(Color.parseColor("#3CAC17"))
                .setContentTextSize(18)
                .setCyclic(false, false, false)   //设置是否循环滚动
                .setSelectOptions(select1Index, select2Index, select3Index)   //设置选择的三级单位
                .setOutSideCancelable(false)        // 点击外部不dismiss
                .isDialog(false)                     // 是否显示为对话框样式
                .isRestoreItem(true)
                .build();

        // The three lists must keep the aligned indexing LoadAddressThread built, because the
        // listener indexes them together with the same options1, options2 and options3.
        opv.setPicker(address_01, address_02, address_03);//添加数据源
        opv.show();
    }

}
