/*
 * Creates or edits a banquet report and saves it through RetrofitService. The "id" extra picks the
 * mode: a positive id loads the stored report with loadData, and 0 starts a blank form. Form state
 * lives partly in the views and partly in activity_id, initiator_id and the product rows in mData.
 * The product choices in productParams come from getActivityData once an activity is linked.
 * onClick opens pickers and child screens, whose results return through onActivityResult. Save
 * draft goes straight to submitData(0), while submit runs isCanSubmit first and then
 * submitData(1). A successful save closes this screen and SelectTypeActivity.
 */
package com.privovik.sts.function.implement;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.implement.adapter.CaseSaleProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProductEditDialogCallBack;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宴席信息报备
 */

public class BanquetReportAddActivity extends BaseActivity {

    @InjectView(R.id.banquet_report_add_type_tv)
    TextView typeTv;
    @InjectView(R.id.banquet_report_add_date_tv)
    TextView dateTv;
    @InjectView(R.id.banquet_report_add_address_et)
    EditText addressEt;
    @InjectView(R.id.banquet_report_add_table_count_et)
    EditText tableCountEt;
    @InjectView(R.id.banquet_report_add_contact_name_et)
    EditText contactNameEt;
    @InjectView(R.id.banquet_report_add_contact_phone_et)
    EditText contactPhoneEt;
    @InjectView(R.id.banquet_report_add_activity_tv)
    TextView activityTv;
    @InjectView(R.id.banquet_report_add_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.banquet_report_add_select_product_ll)
    LinearLayout selectProductLL;
    @InjectView(R.id.banquet_report_add_initiator_type_tv)
    TextView initiatorTypeTv;
    @InjectView(R.id.banquet_report_add_initiator_tv)
    TextView initiatorTv;
    @InjectView(R.id.banquet_report_add_save_draft_tv)
    TextView saveDraftTv;

    /**
     * Report id from the intent. 0 means a new report. A positive value is sent as "id" and as
     * each item's "activity_id" so the server updates the existing report.
     */
    private long id;

    /**
     * Fixed banquet type choices, filled in initView. Only the chosen text is kept, in typeTv.
     */
    private ArrayList<InputParams> personTypeParams = new ArrayList<>();
    /**
     * Products of the linked activity, rebuilt by getActivityData. The list is empty until an
     * activity is chosen, and the product picker refuses to open while it is empty.
     */
    private ArrayList<InputParams> productParams = new ArrayList<>();
    /**
     * Fixed initiator type choices. onClick compares against their display texts, so those texts
     * must match the strings tested there.
     */
    private ArrayList<InputParams> initiatorParams = new ArrayList<>();

    /**
     * Seed for the date picker. startMonth is kept 1-based (1 to 12), so it is passed to
     * DatePickerDialog as startMonth - 1.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * These codes tell apart the results of the activity picker, the dot picker and the dealer
     * picker in onActivityResult.
     */
    private static final int REQUEST_ACTIVITY_CODE = 1;
    private static final int REQUEST_SELECT_DOT_CODE = 2;
    private static final int REQUEST_SELECT_SALE_DOT_CODE = 3;

    /**
     * Product rows shown in mRv. The adapter is built on this same list, so every add, remove or
     * edit must be followed by notifyDataSetChanged.
     */
    private ArrayList<JudgeCaseItemData> mData = new ArrayList<>();
    private CaseSaleProductAdapter adapter;
    /**
     * Form kind, read from the intent and overwritten by loadData. It is the dictionary key for
     * the title and is sent as "activity_form".
     */
    private int activity_type;
    /**
     * Linked activity. 0 means none, and isCanSubmit rejects it. submitData sends it only when
     * positive.
     */
    private long activity_id;
    /**
     * Chosen initiator's id. 0 means no initiator chosen yet.
     */
    private long initiator_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banquet_report_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // A missing extra defaults to 0, so the screen then opens as a new report.
        id = getIntent().getLongExtra("id", 0);
        activity_type = getIntent().getIntExtra("activity_type", 0);
        // initView must run before loadData, because the load callback adds to mData and notifies
        // the adapter that initView creates.
        initView();
        if (id > 0) {
            loadData();
            // The title is the dictionary value for activity_type plus a suffix. loadData sets it
            // again once the server returns the stored form kind.
            setCenterToolbarColor(App.getDictionaryItem("activity_form", activity_type).getValue() + "信息报备修改");
        } else {
            setCenterToolbarColor(App.getDictionaryItem("activity_form", activity_type).getValue() + "信息报备");
        }
    }

    @OnClick(
            {R.id.banquet_report_add_select_product_ll, R.id.banquet_report_add_select_type_ll,
                    R.id.banquet_report_add_select_date_ll, R.id.banquet_report_add_select_activity_ll,
                    R.id.banquet_report_add_select_initiator_type_ll, R.id.banquet_report_add_select_initiator_ll,
                    R.id.banquet_report_add_save_draft_tv, R.id.banquet_report_add_submit_tv})
    public void onClick(View view) {
        // Each case handles one id from the @OnClick list.
        switch (view.getId()) {
            case R.id.banquet_report_add_select_product_ll:
                // There are no product choices until a linked activity's products have been
                // fetched.
                if (productParams.size() == 0) {
                    MyToast.showWarn("当前活动没有产品可以选择！");
                    break;
                }
                BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        InputParams params = productParams.get(position);
                        // Duplicates are matched by product id. Picking a product already in the
                        // list only shows a warning.
                        for (JudgeCaseItemData itemData : mData) {
                            if (itemData.getProduct_id() == params.getId()) {
                                MyToast.showWarn("已经有该产品了");
                                return;
                            }
                        }
                        // The new row carries only the id and the name. Price and count are edited
                        // later through the long-press dialog set up in initView.
                        mData.add(new JudgeCaseItemData(params.getId(), params.getValue()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, productParams);
                break;
            case R.id.banquet_report_add_select_type_ll:
                BottomListDialog.showBottomListDialog(this, "选择人员类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only the text is stored, and submitData sends that text as
                        // "person_type".
                        typeTv.setText(personTypeParams.get(position).getValue());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, personTypeParams);
                break;
            case R.id.banquet_report_add_select_date_ll:
                // The dialog opens on today's date, on the loaded report date, or on the last
                // pick.
                DatePickerDialog startDateDialog = new DatePickerDialog(BanquetReportAddActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                startYear = year;
                                // DatePicker months are 0-based. Picking the third month on day 5
                                // gives monthOfYear 2, so startMonth becomes 3 and the text ends
                                // in "-03-05".
                                startMonth = monthOfYear + 1;
                                startDay = dayOfMonth;
                                dateTv.setText(startYear + "-" + (startMonth < 10 ? "0" + startMonth : startMonth) + "-" + (startDay < 10 ? "0" + startDay : startDay));
                            }
                        }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            case R.id.banquet_report_add_select_activity_ll:
                Intent intent = new Intent(this, SelectActivityActivity.class);
                startActivityForResult(intent, REQUEST_ACTIVITY_CODE);
                break;
            case R.id.banquet_report_add_select_initiator_ll:
                // The row's action depends on the initiator type text shown. "终端" opens
                // SelectDotActivity in implement mode, and "经销商" opens it in sale mode with a
                // different request code. Any other text, such as "员工" or empty, opens nothing,
                // because the employee initiator is filled in directly.
                switch (initiatorTypeTv.getText().toString()) {
                    case "终端":
                        Intent intent1 = new Intent(this, SelectDotActivity.class);
                        intent1.putExtra("mark", SelectDotActivity.MARK_SELECT_IMPLEMENT);
                        startActivityForResult(intent1, REQUEST_SELECT_DOT_CODE);
                        break;
                    case "经销商":
                        Intent intent2 = new Intent(this, SelectDotActivity.class);
                        intent2.putExtra("mark", SelectDotActivity.MARK_SELECT_SALE);
                        startActivityForResult(intent2, REQUEST_SELECT_SALE_DOT_CODE);
                        break;
                }
                break;
            case R.id.banquet_report_add_select_initiator_type_ll:
                BottomListDialog.showBottomListDialog(this, "选择发起者类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Nothing happens when the same type is picked again, so the current
                        // initiator stays.
                        if (!initiatorTypeTv.getText().toString().equals(initiatorParams.get(position).getValue())) {
                            initiatorTypeTv.setText(initiatorParams.get(position).getValue());
                            // "员工" makes the logged-in user the initiator. Any other type clears
                            // initiator_id and initiatorTv, so the user must then pick one through
                            // the initiator row.
                            if (initiatorTypeTv.getText().toString().equals("员工")) {
                                initiator_id = App.getUserModel().getId();
                                initiatorTv.setText(App.getUserModel().getUser_name());
                            } else {
                                initiator_id = 0;
                                initiatorTv.setText("");
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, initiatorParams);
                break;
            case R.id.banquet_report_add_save_draft_tv:
                // A draft skips isCanSubmit. submitData only needs at least one entered field.
                submitData(0);
                break;
            case R.id.banquet_report_add_submit_tv:
                // A full submission is validated first, and submitData adds the check that every
                // product count is above 0.
                if (isCanSubmit()) {
                    submitData(1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the earlier choices stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ACTIVITY_CODE:
                    // Every picker returns its pick as the serializable extra "data", cast here to
                    // the type that picker sends.
                    ActivityListItem item = (ActivityListItem) data.getSerializableExtra("data");
                    activityTv.setText(item.getActivity_name());
                    activity_id = item.getId();
                    // Products are fetched again for the new activity and the existing rows are
                    // dropped, since they belong to the old activity. getActivityData is
                    // asynchronous, so productParams keeps the old list until its callback runs.
                    getActivityData();
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_SELECT_DOT_CODE:
                    PointList point = (PointList) data.getSerializableExtra("data");
                    // The terminal and dealer results are handled the same way and differ only in
                    // which picker produced them.
                    initiator_id = point.getId();
                    initiatorTv.setText(point.getPoint_name());
                    break;
                case REQUEST_SELECT_SALE_DOT_CODE:
                    PointList pointData = (PointList) data.getSerializableExtra("data");
                    initiator_id = pointData.getId();
                    initiatorTv.setText(pointData.getPoint_name());
                    break;
            }
        }
    }

    /**
     * Runs the checks in a fixed order and shows only the first failure. It returns true only when
     * every check passes.
     */
    private boolean isCanSubmit() {
        boolean allow = false;
        if (TextUtils.isEmpty(typeTv.getText().toString())) {
            MyToast.showWarn("请选择宴席类型");
        } else if (TextUtils.isEmpty(dateTv.getText().toString())) {
            MyToast.showWarn("请选择宴席日期");
        } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
            MyToast.showWarn("请输入宴席地点");
        } else if (TextUtils.isEmpty(tableCountEt.getText().toString()) || Integer.valueOf(tableCountEt.getText().toString()) == 0) {
            MyToast.showWarn("请输入宴席桌数");
        } else if (TextUtils.isEmpty(contactNameEt.getText().toString())) {
            MyToast.showWarn("请输入联系人");
        } else if (TextUtils.isEmpty(contactPhoneEt.getText().toString())) {
            MyToast.showWarn("请输入联系电话");
        } else if (!StringUtil.isMobile(contactPhoneEt.getText().toString())) {
            MyToast.showWarn("请输入正确的电话号码");
        } else if (activity_id == 0) {
            MyToast.showWarn("请选择关联活动");
        } else if (mData.size() == 0) {
            MyToast.showWarn("请录入产品");
        } else if (TextUtils.isEmpty(initiatorTypeTv.getText().toString())) {
            MyToast.showWarn("请选择发起者类型");
        } else if (initiator_id == 0) {
            MyToast.showWarn("请选择发起者");
        } else {
            allow = true;
        }
        return allow;
    }


    private void initView() {
        // The same lists are added on each call, so initView must run only once per screen.
        personTypeParams.add(new InputParams(1, "婚宴"));
        personTypeParams.add(new InputParams(2, "丧宴"));
        personTypeParams.add(new InputParams(3, "寿宴"));
        personTypeParams.add(new InputParams(4, "事宴"));
        initiatorParams.add(new InputParams(1, "经销商"));
        initiatorParams.add(new InputParams(2, "终端"));
        initiatorParams.add(new InputParams(3, "员工"));
        // Seeds the date picker with today. Calendar.MONTH is 0-based, so 1 is added.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CaseSaleProductAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a product row removes it.
                mData.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // A long press opens the edit dialog with the row's current price and count. The
                // position is captured when the dialog opens, so the result is written back to
                // that same index.
                final JudgeCaseItemData data = mData.get(position);
                BottomListDialog.showBottomEditDialog(BanquetReportAddActivity.this, data.getProduct_name()
                        , data.getProduct_price(), data.getProduct_count(), new OnProductEditDialogCallBack() {
                            @Override
                            public void onBackClick() {

                            }

                            @Override
                            public void onSubmitClick(double price, int count) {
                                mData.get(position).setProduct_count(count);
                                mData.get(position).setProduct_price(price);
                                adapter.notifyDataSetChanged();
                            }
                        });
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * 获取活动下面的产品
     */
    private void getActivityData() {
        // Fetches the linked activity and rebuilds productParams from its first element's items.
        // Only items with item_type 2 are kept, with key as the id and product_name as the text.
        // Errors are ignored here, and a code other than 1 shows the server's message.
        RetrofitService
                .getProductActivityInfo(activity_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityListItem> baseModel) {
                        if (baseModel.getCode() == 1) {
                            productParams.clear();
                            for (ApplyItem item : baseModel.getData().get(0).getItems()) {
                                if (item.getItem_type() == 2) {
                                    InputParams params = new InputParams();
                                    params.setId(item.getKey());
                                    params.setValue(item.getProduct_name());
                                    productParams.add(params);
                                }
                            }
                            // The product selection row is made visible only after a successful
                            // load.
                            selectProductLL.setVisibility(View.VISIBLE);
                        } else {
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }
                }, true));

    }

    /**
     * 提交数据
     *@param submitType 0草稿 1提交
     */
    private void submitData(int submitType) {
        // allow records whether the user entered anything. wf_state and activity_form are always
        // sent but do not count toward it.
        boolean allow = false;
        Map<String, Object> vs = new HashMap<>();
        if (id > 0) {
            vs.put("id", id);
        }
        vs.put("wf_state", submitType);
        vs.put("activity_form", activity_type);
        if (!TextUtils.isEmpty(tableCountEt.getText().toString())) {
            allow = true;
            // Only non-empty text is parsed as the table count.
            vs.put("table_count", Integer.valueOf(tableCountEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(contactNameEt.getText().toString())) {
            allow = true;
            vs.put("contacts", contactNameEt.getText().toString());
        }
        if (!TextUtils.isEmpty(typeTv.getText().toString())) {
            allow = true;
            vs.put("person_type", typeTv.getText().toString());
        }
        if (!TextUtils.isEmpty(dateTv.getText().toString())) {
            allow = true;
            vs.put("activity_date", dateTv.getText().toString());
        }
        if (!TextUtils.isEmpty(addressEt.getText().toString())) {
            allow = true;
            vs.put("activity_address", addressEt.getText().toString());
        }
        if (!TextUtils.isEmpty(contactPhoneEt.getText().toString())) {
            allow = true;
            vs.put("contact_number", contactPhoneEt.getText().toString());
        }
        if (activity_id > 0) {
            allow = true;
            vs.put("union_activity", activity_id);
        }
        // Rows are sent as one JSON array string under "items".
        if (mData.size() != 0) {
            JSONArray array = new JSONArray();
            try {
                for (JudgeCaseItemData data : mData) {
                    JSONObject obj = new JSONObject();
                    // In edit mode each row carries the report id. It also carries its own id if
                    // it came from the server, so rows added since loading have no id.
                    if (id > 0) {
                        obj.put("activity_id", id);
                        if (data.getId() > 0) {
                            obj.put("id", data.getId());
                        }
                    }
                    obj.put("product_id", data.getProduct_id());
                    obj.put("product_price", data.getProduct_price());
                    obj.put("product_count", data.getProduct_count());
                    // On submit, the first row with count 0 stops the whole save with a warning
                    // naming that product. Nothing is sent.
                    if (submitType == 1 && data.getProduct_count() == 0) {
                        MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                        return;
                    }
                    // A row counts toward allow only when its count is above 0.
                    if (data.getProduct_count() > 0) {
                        allow = true;
                    }
                    array.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            vs.put("items", array.toString());
        }
        if (!TextUtils.isEmpty(initiatorTypeTv.getText().toString())) {
            vs.put("initiate_type", initiatorTypeTv.getText().toString());
            allow = true;
        }
        // The initiator's name is sent only together with a positive id.
        if (initiator_id > 0) {
            vs.put("initiate_id", initiator_id);
            vs.put("initiate", initiatorTv.getText().toString());
            allow = true;
        }
        // For example, a draft with every field empty and no rows gets this warning and sends no
        // request.
        if (!allow) {
            MyToast.showWarn("请录入至少一项数据");
            return;
        }
        RetrofitService.saveReportPrePared(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // Code 1 means success. The type selection screen is closed through App, and then
                // this screen finishes.
                if (baseModel.getCode() == 1) {
                    MyToast.showSuccess("操作成功");
                    App.getInstance().finishActivity(SelectTypeActivity.class.getName());
                    finish();
                } else {
                    MyToast.showWarn(baseModel.getMsg());
                }
            }
        }, true));

    }

    /**
     * Loads the report by id and fills only the fields that have values. Blank, zero or null
     * values keep the form's defaults.
     */
    private void loadData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getReportPreparedDetail(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ImplementData> baseModel) {
                if (baseModel.getCode() == 1) {
                    ImplementData data = baseModel.getData().get(0);
                    activity_type = data.getActivity_form();
                    setCenterToolbarColor(App.getDictionaryItem("activity_form", activity_type).getValue() + "信息报备修改");
                    if (!TextUtils.isEmpty(data.getPerson_type())) {
                        typeTv.setText(data.getPerson_type());
                    }
                    if (!TextUtils.isEmpty(data.getActivity_date())) {
                        // Only the first ten characters are shown, and the picker is reseeded from
                        // them through TimeUtil.stringToCalendar.
                        dateTv.setText(data.getActivity_date().substring(0, 10));
                        Calendar calendar = TimeUtil.stringToCalendar(data.getActivity_date().substring(0, 10));
                        startYear = calendar.get(Calendar.YEAR);
                        startMonth = calendar.get(Calendar.MONTH) + 1;
                        startDay = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    if (!TextUtils.isEmpty(data.getActivity_address())) {
                        addressEt.setText(data.getActivity_address());
                    }
                    // A stored count of 0 leaves the field empty.
                    if (data.getTable_count() > 0) {
                        tableCountEt.setText(data.getTable_count() + "");
                    }
                    if (!TextUtils.isEmpty(data.getContacts())) {
                        contactNameEt.setText(data.getContacts());
                    }
                    if (!TextUtils.isEmpty(data.getContact_number())) {
                        contactPhoneEt.setText(data.getContact_number());
                    }
                    // The product choices are fetched again so new rows can be added. Unlike
                    // onActivityResult, this keeps the loaded rows.
                    if (data.getUnion_activity() > 0) {
                        activity_id = data.getUnion_activity();
                        activityTv.setText(data.getUnion_activity_name());
                        getActivityData();
                    }
                    // Loaded rows keep their server id, which submitData sends back to update
                    // them.
                    if (data.getActivityFourThreeReadyItems() != null && data.getActivityFourThreeReadyItems().size() != 0) {
                        for (ImplementItemData item : data.getActivityFourThreeReadyItems()) {
                            JudgeCaseItemData itemData = new JudgeCaseItemData(item.getProduct_id(), item.getProduct_name());
                            itemData.setProduct_price(item.getProduct_price());
                            itemData.setProduct_count(item.getProduct_count());
                            itemData.setId(item.getId());
                            mData.add(itemData);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    if (!TextUtils.isEmpty(data.getInitiate_type())) {
                        initiatorTypeTv.setText(data.getInitiate_type());
                    }
                    if (data.getInitiate_id() > 0) {
                        initiatorTv.setText(data.getInitiate());
                        initiator_id = data.getInitiate_id();
                    }
                    // A report that is no longer a draft loses the save-draft button, so it can
                    // only be submitted.
                    if (data.getWf_state() != 0) {
                        saveDraftTv.setVisibility(View.GONE);
                    }
                } else {
                    MyToast.showWarn(baseModel.getMsg());
                }
            }
        }, true));
    }

}
