/*
 * Lets the user create a core-customer contract, or edit one when a positive id extra is passed:
 * pick a customer, a start and end date and a list of products with prices, then send it all to
 * the server. The date parts live in six int fields that initView seeds with today and that the
 * date dialogs or loadData overwrite. infoData is the list shared with the RecyclerView adapter,
 * so every change to it is followed by notifyDataSetChanged. Product and customer choices come
 * back through onActivityResult from two picker screens, and isCanSubmit must pass before
 * submitData builds and posts the request map.
 */
package com.privovik.sts.function.approval;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.adapter.CoreCustomerContractAdapter;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.approval.been.ProductData;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 核心客户合同添加or编辑
 */

public class CoreCustomerContractAddActivity extends BaseActivity {


    @InjectView(R.id.core_customer_contract_add_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.core_customer_contract_add_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.core_customer_contract_add_rv)
    RecyclerView mRv;
    @InjectView(R.id.core_customer_contract_add_dot_tv)
    TextView dotTv;
    @InjectView(R.id.core_customer_contract_add_info_add_btn_ll)
    LinearLayout addBtnLL;

    /**
     * 开始年
     */
    private int startYear;
    /**
     * 开始月
     */
    private int startMonth;
    /**
     * 开始日期
     */
    private int startDay;
    /**
     * 结束年
     */
    private int endYear;
    /**
     * 结束月
     */
    private int endMonth;
    /**
     * 结束日期
     */
    private int endDay;

    /**
     * Created in initView over infoData itself, so adding to or removing from infoData changes
     * what the list shows once the adapter is notified.
     */
    private CoreCustomerContractAdapter adapter;
    /**
     * Product lines of the contract. They are filled from the product picker or from loadData,
     * shrunk by long-press delete, and sent as the items array.
     */
    private ArrayList<SeriesAlcoholContractInfoData> infoData = new ArrayList<>();
    /**
     * Request codes that let onActivityResult tell the product picker's result from the customer
     * picker's.
     */
    private final static int REQUEST_SELECT_PRODUCT_CODE = 0x01;
    private final static int REQUEST_SELECT_CUSTOMER_CODE = 0x02;

    /**
     * Selected customer id. 0 means none has been chosen, which isCanSubmit rejects.
     */
    private long dot_id;
    private long distributor_id;//经销商

    /**
     * Stays 0 for a new contract. A positive value switches onCreate to edit mode and makes
     * submitData send it as id.
     */
    private long id = 0;//合同ID

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_customer_contract_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("id", 0);
        // initView must run before loadData, because the load callback notifies the adapter
        // created there. It also seeds the dates with today, which loadData later overwrites.
        initView();
        // In edit mode the add-product row is made visible here. For a new contract that happens
        // in onActivityResult once a customer is chosen.
        if (id > 0) {
            setCenterToolbarColor("修改核心客户合同审批单");
            loadData();
            addBtnLL.setVisibility(View.VISIBLE);
        } else {
            setCenterToolbarColor("核心客户合同审批单");
        }


    }

    @OnClick({R.id.core_customer_contract_add_select_start_time_ll,//选择开始时间
            R.id.core_customer_contract_add_select_end_time_ll,//选择结束时间
            R.id.core_customer_contract_add_info_add_btn_ll,//添加产品
            R.id.core_customer_contract_add_submit_data_tv,//提交数据
            R.id.core_customer_contract_add_select_dot_ll})//选择客户按钮
    public void onClick(View view) {
        // All five clickable views wired in the injector arrive here, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.core_customer_contract_add_select_start_time_ll:
                // The dialog opens on the stored date. startMonth is 1-based, so 1 is subtracted
                // for the dialog's 0-based month and added back in onDateSet.
                DatePickerDialog startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear + 1;
                        startDay = dayOfMonth;
                        // Pads month and day to two digits after the year. For example,
                        // monthOfYear 2 and dayOfMonth 5 give startMonth 3 and the suffix -03-05.
                        // The submit check and submitData read this text, not the int fields.
                        startTimeTv.setText(new StringBuilder().append(startYear).append("-").append(startMonth < 10 ? "0" + startMonth : startMonth).append("-").append(startDay < 10 ? "0" + startDay : startDay).toString());
                    }
                }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            case R.id.core_customer_contract_add_select_end_time_ll:
                // Same flow as the start date, writing the end fields and endTimeTv.
                DatePickerDialog endDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        endYear = year;
                        endMonth = monthOfYear + 1;
                        endDay = dayOfMonth;
                        endTimeTv.setText(new StringBuilder().append(endYear).append("-").append(endMonth < 10 ? "0" + endMonth : endMonth).append("-").append(endDay < 10 ? "0" + endDay : endDay).toString());
                    }
                }, endYear, endMonth - 1, endDay);
                endDateDialog.show();
                break;
            case R.id.core_customer_contract_add_info_add_btn_ll:
                // The picker receives the current list, the chosen customer id and a
                // distributor_id extra of 0. The picked product comes back under
                // REQUEST_SELECT_PRODUCT_CODE.
                Intent intent = new Intent(this, ContractSelectProductActivity.class);
                intent.putExtra("data", infoData);
                intent.putExtra("point_id", dot_id);
                intent.putExtra("distributor_id", 0);
                startActivityForResult(intent, REQUEST_SELECT_PRODUCT_CODE);
                break;
            case R.id.core_customer_contract_add_submit_data_tv:
                // Nothing is sent unless every check in isCanSubmit passes; that method shows its
                // own message.
                if (isCanSubmit()) {
                    submitData();
                }
                break;
            case R.id.core_customer_contract_add_select_dot_ll:
                Intent dotIntent = new Intent(this, OaSlectCustomerActivity.class);
                startActivityForResult(dotIntent, REQUEST_SELECT_CUSTOMER_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PRODUCT_CODE:
                    // Copies the name, id and sale price into a new line item. Each pick appends,
                    // so picking the same product twice gives two lines. The distributor id
                    // returned by the picker replaces the stored one and is 0 when absent.
                    ProductData model = (ProductData) data.getSerializableExtra("data");
                    SeriesAlcoholContractInfoData info = new SeriesAlcoholContractInfoData();
                    info.setProduct_name(model.getProduct_name());
                    info.setProduct_id(model.getProduct_id());
                    info.setPrice(model.getSale_price());
                    distributor_id = data.getLongExtra("distributor_id", 0);
                    infoData.add(info);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_SELECT_CUSTOMER_CODE:
                    Bundle bundle = data.getExtras();
                    long dotId = bundle.getLong("point_id");
                    // Picking the same customer again changes nothing. A different one updates the
                    // label and the id and shows the add-product row, while products already in
                    // infoData are kept.
                    if (dotId != dot_id) {
                        dotTv.setText(bundle.getString("point_name"));
                        dot_id = dotId;
                        addBtnLL.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

    }


    /**
     * Builds the form map, with the items serialised as a JSON array string, and posts it through
     * addOAContract. id is included only in edit mode.
     */
    private void submitData() {
        Map<String, Object> vs = new HashMap<>();
        if (id > 0) {
            vs.put("id", id);
        }
        vs.put("contract_type", 10);
        // Dates are sent as the padded text shown on screen.
        vs.put("start_time", startTimeTv.getText().toString());
        vs.put("end_time", endTimeTv.getText().toString());
        vs.put("point_id", dot_id);
        vs.put("distributor", distributor_id);
        JSONArray array = new JSONArray();
        for (SeriesAlcoholContractInfoData data : infoData) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("product_id", data.getProduct_id());
                obj.put("product_name", data.getProduct_name());
                // An edited price above 0 wins over the stored price. For example, price 50 with
                // edit price 0 sends 50, and with edit price 45 sends 45.
                if (data.getEdit_price() > 0) {
                    obj.put("price", data.getEdit_price());
                } else {
                    obj.put("price", data.getPrice());
                }
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        vs.put("items", array.toString());
        RetrofitService.addOAContract(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // Code 1 counts as success: the type-selection screen and this one are both
                // finished. Any other code shows the server message and keeps the form open.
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

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        endYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based fields. Start and end both
        // default to today.
        startMonth = calendar.get(Calendar.MONTH) + 1;
        endMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Vertical scrolling is disabled for the list's own layout manager.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CoreCustomerContractAdapter(this, infoData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            // A long press asks for confirmation and then removes that position from infoData;
            // plain taps do nothing.
            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(CoreCustomerContractAddActivity.this, "提示", "是否删除该产品？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // position is captured when the dialog opens, and notifyDataSetChanged
                        // rebinds every row after the removal.
                        infoData.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * Fetches the contract by id and fills the form. Only the first record in the response data is
     * used.
     */
    private void loadData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getOAContractById(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {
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
                    dot_id = data.getPoint_id();
                    dotTv.setText(data.getPoint_name());
                    distributor_id = data.getDistributor();
                    // Only the first 10 characters of each server time are shown and parsed back
                    // into the int fields, so the date dialogs open on the saved dates. A shorter
                    // string would make substring throw.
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
                    // Appends to infoData rather than replacing it.
                    infoData.addAll(data.getOaContractItems());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Checks run in order and only the first failure is shown: customer, start date, end date,
     * date order, then at least one item. Returns true only when all of them pass.
     */
    public boolean isCanSubmit() {
        boolean canSubmit = false;
        if (dot_id == 0) {
            ToastUtil.show("请选择客户");
        } else if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
            ToastUtil.show("请选择开始时间");
        } else if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
            ToastUtil.show("请选择结束时间");
        } else if (!TimeUtil.compareTwoDate(startTimeTv.getText().toString(), endTimeTv.getText().toString())) {
            ToastUtil.show("开始时间不能大于结束时间");
        } else if (infoData.size() == 0) {
            ToastUtil.show("请录入明细项");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }
}
