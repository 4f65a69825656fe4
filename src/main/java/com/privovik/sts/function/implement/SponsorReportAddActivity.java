/*
 * Runs the add/edit form for a meeting and sponsorship report. The user picks a person type, a
 * date and a linked activity, enters address, table count and person count, and builds a product
 * list with price and count. submitData then submits the report or saves it as a draft. A positive
 * "id" extra switches to edit mode, where bindReportData loads the stored report into the form.
 * Linking an activity triggers getActivityData, which fills the products that the add-product
 * picker offers. mData is shared by the adapter and submitData.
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
import com.privovik.sts.function.implement.adapter.CaseSaleProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProductEditDialogCallBack;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SponsorReportAddActivity extends BaseActivity {

    @InjectView(R.id.sponsor_report_add_type_tv)
    TextView typeTv;
    @InjectView(R.id.sponsor_report_add_date_tv)
    TextView dateTv;
    @InjectView(R.id.sponsor_report_add_address_et)
    EditText addressEt;
    @InjectView(R.id.sponsor_report_add_number_et)
    EditText personCountEt;
    @InjectView(R.id.sponsor_report_add_table_number_et)
    EditText tableCountEt;
    @InjectView(R.id.sponsor_report_add_activity_tv)
    TextView activityNameTv;
    @InjectView(R.id.sponsor_report_add_product_ll)
    LinearLayout addProductLL;
    @InjectView(R.id.sponsor_report_add_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.sponsor_report_add_save_draft_tv)
    TextView saveTv;

    /**
     * Report id from the intent. 0 means a new report; a positive value is sent back as "id" so
     * the server updates that report.
     */
    private long id;
    /**
     * Sent as activity_form on every save. It comes from the intent or from the loaded report; the
     * type picker never changes it and only sets typeTv.
     */
    private int activity_type;//活动形式
    /**
     * Options for the type picker, filled once in initView. The picked entry's value text lands in
     * typeTv and is sent as person_type.
     */
    private ArrayList<InputParams> activityTypeParams = new ArrayList<>();
    /**
     * Current date selection with a 1-based month. It seeds the date dialog, which expects a
     * 0-based month, so the dialog call subtracts one.
     */
    private int startYear, startMonth, startDay;

    /**
     * Products offered by the add-product picker. getActivityData rebuilds this list from the
     * linked activity, and it stays empty until that load succeeds.
     */
    private ArrayList<InputParams> productParams = new ArrayList<>();

    private static final int REQUEST_ACTIVITY_CODE = 1;
    /**
     * Linked activity id. 0 means none, which blocks submit and leaves union_activity out of the
     * request.
     */
    private long activity_id;

    private CaseSaleProductAdapter adapter;

    /**
     * Product rows shown by the adapter and sent as items. The adapter gets this same list object,
     * so each change here is followed by notifyDataSetChanged.
     */
    private ArrayList<JudgeCaseItemData> mData = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.inject, and inject before initView.
        // initView uses mRv, which is null until injection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor_report_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        id = getIntent().getLongExtra("id", 0);
        activity_type = getIntent().getIntExtra("activity_type", 0);

        initView();

        // In edit mode, the draft button is shown later only if the loaded report is a draft. A
        // new report gets the draft button right away.
        if (id > 0) {
            setCenterToolbarColor("会议及赞助报备修改");
            bindReportData();
        } else {
            setCenterToolbarColor("会议及赞助报备");
            saveTv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        activityTypeParams.add(new InputParams(1, "商会"));
        activityTypeParams.add(new InputParams(2, "企业"));
        activityTypeParams.add(new InputParams(3, "政府"));
        activityTypeParams.add(new InputParams(4, "协会"));

        // Defaults the date dialog to today with a 1-based month. For example, Calendar.MONTH 0
        // for January gives startMonth 1.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CaseSaleProductAdapter(this, mData);
        // A tap removes the row at once with no confirmation. A long press opens a dialog to edit
        // that row's price and count.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                mData.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, final int position) {


                final JudgeCaseItemData data = mData.get(position);


                BottomListDialog.showBottomEditDialog(SponsorReportAddActivity.this, data.getProduct_name(), data.getProduct_price(), data.getProduct_count(), new OnProductEditDialogCallBack() {
                    @Override
                    public void onBackClick() {
                    }

                    @Override
                    public void onSubmitClick(double price, int number) {
                        // The dialog's values replace the row's count and price. submitData later
                        // reads them from here.
                        mData.get(position).setProduct_count(number);
                        mData.get(position).setProduct_price(price);

                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.sponsor_report_add_select_type_ll, R.id.sponsor_report_add_select_date_ll,
            R.id.sponsor_report_add_select_activity_ll, R.id.sponsor_report_add_product_ll,
            R.id.sponsor_report_add_submit_tv, R.id.sponsor_report_add_save_draft_tv})
    public void onClick(View v) {
        // Six views route here. Each case handles one of them, and the add-product case can return
        // early when no products are loaded.
        switch (v.getId()) {
            case R.id.sponsor_report_add_select_type_ll:
                BottomListDialog.showBottomListDialog(this, "选择活动类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only the displayed text changes; the numeric id of the picked type is
                        // not kept.
                        typeTv.setText(activityTypeParams.get(position).getValue());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, activityTypeParams);
                break;

            case R.id.sponsor_report_add_select_date_ll:
                DatePickerDialog startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        // DatePicker months are 0-based, so monthOfYear 2 is stored as startMonth
                        // 3. With day 5 the text ends in -03-05, because one-digit month and day
                        // are padded to two digits.
                        startMonth = monthOfYear + 1;
                        startDay = dayOfMonth;

                        dateTv.setText(startYear + "-" + (startMonth < 10 ? "0" + startMonth : startMonth) + "-" + (startDay < 10 ? ("0" + startDay) : startDay));
                    }
                }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;

            case R.id.sponsor_report_add_select_activity_ll:

                // The chosen activity comes back in onActivityResult under REQUEST_ACTIVITY_CODE.
                Intent intent = new Intent(this, SelectActivityActivity.class);
                startActivityForResult(intent, REQUEST_ACTIVITY_CODE);
                break;

            case R.id.sponsor_report_add_product_ll:

                // productParams stays empty until an activity is linked and its products load. It
                // also stays empty when the activity has no item_type 2 items.
                if (productParams.size() == 0) {
                    MyToast.showError("当前活动没有产品可以选择！");
                    return;
                }

                BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        InputParams params = productParams.get(position);

                        // Duplicates are matched on product id, so the picker adds a product only
                        // if mData does not already hold it.
                        for (JudgeCaseItemData itemData : mData) {
                            if (itemData.getProduct_id() == params.getId()) {
                                MyToast.showWarn("不能添加相同的产品");
                                return;
                            }
                        }

                        // Only the product id and name are given here. Price and count are set
                        // later through the long-press dialog.
                        mData.add(new JudgeCaseItemData(params.getId(), params.getValue()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, productParams);
                break;

            case R.id.sponsor_report_add_submit_tv:

                // Submit sends wf_state 1 and needs every field to pass the check. The draft
                // button below skips the check and saves with wf_state 0.
                if (isCanSubmit()) {
                    submitData(1);
                }
                break;


            case R.id.sponsor_report_add_save_draft_tv:
                submitData(0);
                break;
        }
    }

    /**
     * 校验是否可以提交
     */
    private boolean isCanSubmit() {

        // Checks run in form order and stop at the first gap, showing one warning per call. Table
        // and person counts must parse to a non-zero integer.
        if (TextUtils.isEmpty(typeTv.getText().toString())) {

            MyToast.showWarn("请选择人员类型");
        } else if (TextUtils.isEmpty(dateTv.getText().toString())) {
            MyToast.showWarn("请选择活动日期");
        } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
            MyToast.showWarn("请输入活动地点");
        } else if (TextUtils.isEmpty(tableCountEt.getText().toString()) || Integer.valueOf(tableCountEt.getText().toString()) == 0) {
            MyToast.showWarn("请输入桌数");
        } else if (TextUtils.isEmpty(personCountEt.getText().toString()) || Integer.valueOf(personCountEt.getText().toString()) == 0) {
            MyToast.showWarn("请输入人数");
        } else if (activity_id == 0) {
            MyToast.showWarn("请选择关联活动");
        } else if (mData.size() == 0) {
            MyToast.showWarn("请录入产品");
        } else {
            return true;
        }

        return false;
    }


    private void submitData(int state) {
        // state is sent as wf_state: 1 from the submit button, 0 from the draft button. Only
        // filled fields go into vs. isHaveData records whether any field, a linked activity, or a
        // product with a count above zero was present; activity_form alone does not count.
        Map<String, Object> vs = new HashMap<>();

        boolean isHaveData = false;

        // Without an id the server receives no report id, so the report is saved as new.
        if (id > 0) {
            vs.put("id", id);
        }

        vs.put("wf_state", state);
        vs.put("activity_form", activity_type);

        if (!TextUtils.isEmpty(tableCountEt.getText().toString())) {
            isHaveData = true;
            vs.put("table_count", Integer.valueOf(tableCountEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(personCountEt.getText().toString())) {
            isHaveData = true;
            vs.put("person_count", Integer.valueOf(personCountEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(typeTv.getText().toString())) {
            isHaveData = true;
            vs.put("person_type", typeTv.getText().toString());
        }
        if (!TextUtils.isEmpty(dateTv.getText().toString())) {
            isHaveData = true;
            vs.put("activity_date", dateTv.getText().toString());
        }
        if (!TextUtils.isEmpty(addressEt.getText().toString())) {
            isHaveData = true;
            vs.put("activity_address", addressEt.getText().toString());
        }
        if (activity_id > 0) {
            isHaveData = true;
            vs.put("union_activity", activity_id);
        }
        if (mData.size() != 0) {

            JSONArray array = new JSONArray();
            JSONObject obj;

            try {

                for (JudgeCaseItemData data : mData) {
                    obj = new JSONObject();

                    // In edit mode each item carries the report id as activity_id, plus its own
                    // row id when that id is positive.
                    if (id > 0) {
                        obj.put("activity_id", id);

                        if (data.getId() > 0) {
                            obj.put("id", data.getId());
                        }
                    }

                    obj.put("product_id", data.getProduct_id());
                    obj.put("product_price", data.getProduct_price());
                    obj.put("product_count", data.getProduct_count());

                    // On submit, a product with count 0 stops the whole save with a warning and no
                    // request. A draft may keep such rows, but they do not set isHaveData.
                    if (state == 1 && data.getProduct_count() == 0) {
                        MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                        return;
                    }

                    if (data.getProduct_count() > 0) {
                        isHaveData = true;
                    }
                    array.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Items go out as one JSON string, for example
            // [{"product_id":5,"product_price":2.5,"product_count":3}] for one new row.
            vs.put("items", array.toString());
        }

        // When nothing is filled, no request is made and a warning is shown instead. This includes
        // a draft that holds only zero-count products.
        if (isHaveData) {
            RetrofitService.saveReportPrePared(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel baseModel) {
                            // Code 1 means success: this screen closes together with
                            // SelectTypeActivity. Any other code shows the server message and
                            // leaves the form open.
                            if (baseModel.getCode() == 1) {
                                MyToast.showSuccess("操作成功");
                                App.getInstance().finishActivity(SelectTypeActivity.class.getName());
                                finish();
                            } else {
                                MyToast.showWarn(baseModel.getMsg());
                            }
                        }
                    }, true));
        } else {
            MyToast.showWarn("请录入至少一项数据");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, so a cancelled pick keeps the current activity link.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ACTIVITY_CODE:
                    ActivityListItem item = (ActivityListItem) data.getSerializableExtra("data");

                    activityNameTv.setText(item.getActivity_name());
                    activity_id = item.getId();
                    // Reloads the product options for the new activity and drops rows from the old
                    // one. The clear runs right away, while productParams is replaced only when
                    // the request answers.
                    getActivityData();
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void getActivityData() {

        // Fetches the details of activity_id and rebuilds productParams from the first returned
        // activity. Only items with item_type 2 are kept, each using its key as the product id.
        RetrofitService.getProductActivityInfo(activity_id)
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

                            // The list is cleared only on success, so a failed load keeps the
                            // previous activity's products.
                            productParams.clear();

                            for (ApplyItem item : baseModel.getData().get(0).getItems()) {

                                if (item.getItem_type() == 2) {
                                    InputParams params = new InputParams();
                                    params.setId(item.getKey());
                                    params.setValue(item.getProduct_name());

                                    productParams.add(params);
                                }
                            }

                            //加载完活动产品后显示产品选择
                            addProductLL.setVisibility(View.VISIBLE);
                        } else {
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }
                }, true));
    }


    /**
     * 绑定数据
     */
    private void bindReportData() {
        // Loads the report by id and copies its values into the form. An error, or any code other
        // than 1, closes the screen.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);

        RetrofitService.getReportPreparedDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementData> baseModel) {
                        if (baseModel.getCode() == 1) {

                            ImplementData data = baseModel.getData().get(0);

                            // The draft button appears only when the stored report is a draft,
                            // wf_state 0.
                            if (data.getWf_state() == 0) {
                                saveTv.setVisibility(View.VISIBLE);
                            }

                            activity_type = data.getActivity_form();
                            if (!TextUtils.isEmpty(data.getPerson_type())) {
                                typeTv.setText(data.getPerson_type());
                            }
                            if (!TextUtils.isEmpty(data.getActivity_date())) {
                                // Keeps the first ten characters, the yyyy-MM-dd part. The same
                                // part seeds startYear, startMonth and startDay, so the date
                                // dialog opens on the stored date.
                                dateTv.setText(data.getActivity_date().substring(0, 10));
                                Calendar calendar = TimeUtil.stringToCalendar(data.getActivity_date().substring(0, 10));
                                startYear = calendar.get(Calendar.YEAR);
                                startMonth = calendar.get(Calendar.MONTH) + 1;
                                startDay = calendar.get(Calendar.DAY_OF_MONTH);
                            }
                            if (!TextUtils.isEmpty(data.getActivity_address())) {
                                addressEt.setText(data.getActivity_address());
                            }
                            // Counts of 0 leave the fields empty, which matches submit treating 0
                            // as not entered.
                            if (data.getTable_count() > 0) {
                                tableCountEt.setText(data.getTable_count() + "");
                            }
                            if (data.getPerson_count() > 0) {
                                personCountEt.setText(data.getPerson_count() + "");
                            }
                            // Stored products are bound only when a linked activity exists.
                            // getActivityData fills the picker in the background, while the stored
                            // rows go straight into mData.
                            if (data.getUnion_activity() > 0) {
                                activity_id = data.getUnion_activity();
                                activityNameTv.setText(data.getUnion_activity_name());
                                getActivityData();

                                if (data.getActivityFourThreeReadyItems() != null && data.getActivityFourThreeReadyItems().size() != 0) {
                                    //绑定产品
                                    for (ImplementItemData itemData : data.getActivityFourThreeReadyItems()) {

                                        // Each stored item becomes a row from its product id and
                                        // name. Its count and price are then copied over.
                                        JudgeCaseItemData item = new JudgeCaseItemData(itemData.getProduct_id(), itemData.getProduct_name());
                                        item.setProduct_count(itemData.getProduct_count());
                                        item.setProduct_price(itemData.getProduct_price());
                                        mData.add(item);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            finish();
                        }
                    }
                }, true));
    }
}
