/*
 * Screen for filling in a travel application, either new or, when an id above zero arrives in the
 * Intent, prefilled from the server for editing. The visitor rows live in mData, a list shared
 * with the RecyclerView adapter, while times, places and cost sit in the bound text views. Every
 * edit, picked time, picked place and row change calls refreshView. That posts a message so the
 * handler silently re-runs the checks and updates the cost summary and the submit button color.
 * Pressing submit runs the same checks with warnings, asks for confirmation when the cost exceeds
 * the budget, and sends everything through RetrofitService.
 */
package com.privovik.sts.function.cost_apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.privovik.sts.function.cost_apply.adapter.TravelApplyAddAdapter;
import com.privovik.sts.function.cost_apply.bean.TravelApplyData;
import com.privovik.sts.function.cost_apply.bean.TravelDetailData;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.function.location.MyLocationActivity;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DateTimeDialog;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NumberUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelApplyAddActivity extends BaseActivity {
    @InjectView(R.id.travel_apply_add_rv)
    RecyclerView mRv;
    @InjectView(R.id.travel_apply_add_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.travel_apply_add_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.travel_apply_add_starting_point_tv)
    TextView startingPointTv;
    @InjectView(R.id.travel_apply_add_destination_tv)
    TextView destinationTv;
    @InjectView(R.id.travel_apply_add_cost_et)
    EditText costEt;
    @InjectView(R.id.travel_apply_add_current_money_tv)
    TextView currentMoneyTv;
    @InjectView(R.id.travel_apply_add_already_money_tv)
    TextView alreadyMoneyTv;
    @InjectView(R.id.travel_apply_add_submit_tv)
    TextView submitTv;

    /**
     * Amount read from the Intent. It is shown as the available figure, and a requested cost above
     * it triggers a confirmation before submitting.
     */
    private double budget;
    /**
     * Application id from the Intent. Above zero means edit mode: existing data is loaded, the id
     * is sent on submit, and the info screen is closed after success.
     */
    private long id;
    /**
     * Read from the Intent and only echoed back in the submit request.
     */
    private long group_id;

    /**
     * Request codes that let onActivityResult tell whether a picked location belongs to the start
     * or the destination.
     */
    private static final int REQUEST_CODE_START_ADDRESS = 0x01;
    private static final int REQUEST_CODE_END_ADDRESS = 0x02;

    /**
     * Visitor rows. The adapter renders this same list, so any change here needs a
     * notifyDataSetChanged call before it shows.
     */
    private ArrayList<TravelDetailData> mData = new ArrayList<>();
    private TravelApplyAddAdapter adapter;
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    /**
     * Shared by display and submit. The time fields hold 'yyyy-MM-dd HH:mm', and ':00' is appended
     * wherever seconds are needed.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_apply_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("出差申请");

        // Missing extras fall back to 0, which for id means a new application.
        budget = getIntent().getDoubleExtra("budget",0);
        group_id = getIntent().getLongExtra("group_id",0);
        id = getIntent().getLongExtra("id",0);
        initView();
    }

    private void initView() {
        // The budget text is set once here and is not refreshed later.
        alreadyMoneyTv.setText("￥" + StringUtil.getMoney(budget));

        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        endYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the usual 1 to 12 month. Start and
        // end both begin at today's date.
        startMonth = calendar.get(Calendar.MONTH) + 1;
        endMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);

        //文本框输入监听
        costEt.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setDigits(2)});
        // Every change to the cost text, whether typed or set in bindData, schedules a refresh of
        // the summary and the submit button.
        costEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshView();
            }
        });

        // The list's own layout manager refuses vertical scrolling, so the rows never scroll
        // inside the RecyclerView itself.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new TravelApplyAddAdapter(this, mData);
        // An item click reported by the adapter removes that visitor row, and later rows move up
        // one position. The refresh then re-evaluates whether the form is complete.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mData.remove(position);
                adapter.notifyDataSetChanged();
                refreshView();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // Edit mode starts with an empty list and fills it when the server answers. A new
        // application instead starts with one blank row to fill in.
        if (id > 0){
            bindData();
        }else {
            mData.add(new TravelDetailData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler for all clickable views, dispatched by view id. The injector forwards every
     * listener here.
     */
    @OnClick({R.id.travel_apply_add_new_visit_tv, R.id.travel_apply_add_start_time_tv, R.id.travel_apply_add_end_time_tv, R.id.travel_apply_add_starting_point_tv, R.id.travel_apply_add_destination_tv, R.id.travel_apply_add_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.travel_apply_add_new_visit_tv://添加拜访对象
                mData.add(new TravelDetailData());
                adapter.notifyDataSetChanged();
                refreshView();
                break;
            case R.id.travel_apply_add_start_time_tv://选择开始时间
                String s;
                // With no time picked yet, the dialog opens on today's date at 8:30. The date
                // comes from the first ten characters, 'yyyy-MM-dd', of the formatted current
                // time. Otherwise the dialog reopens on the shown value.
                if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                    s = format.format(new Date()).substring(0, 10) + " 8:30";
                } else {
                    s = startTimeTv.getText().toString();
                }
                new DateTimeDialog(TravelApplyAddActivity.this, s,
                        new DateTimeDialog.MyOnDateSetListener() {
                            @Override
                            public void onDateSet(Date date) {
                                // The picked date is stored back as 'yyyy-MM-dd HH:mm', the form
                                // that every later check and the submit request expect.
                                startTimeTv.setText(format.format(date));
                                refreshView();
                            }
                        })
                        .hideOrShow();
                break;
            case R.id.travel_apply_add_end_time_tv://选择结束时间
                String e;

                if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                    // Same default scheme as the start time, but at 17:30.
                    e = format.format(new Date()).substring(0, 10) + " 17:30";
                } else {
                    e = endTimeTv.getText().toString();
                }
                new DateTimeDialog(TravelApplyAddActivity.this, e,
                        new DateTimeDialog.MyOnDateSetListener() {
                            @Override
                            public void onDateSet(Date date) {
                                endTimeTv.setText(format.format(date));
                                refreshView();
                            }
                        }).hideOrShow();
                break;
            case R.id.travel_apply_add_starting_point_tv://选取出差起点
                // Both location buttons open the same picker and differ only in request code,
                // which decides the target field in onActivityResult.
                Intent startIntent = new Intent(TravelApplyAddActivity.this, MyLocationActivity.class);
                startActivityForResult(startIntent, REQUEST_CODE_START_ADDRESS);
                break;
            case R.id.travel_apply_add_destination_tv://选取出差目的地
                Intent intent = new Intent(TravelApplyAddActivity.this, MyLocationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_END_ADDRESS);
                break;
            case R.id.travel_apply_add_submit_tv://提交申请
                // Validation warns and stops on the first problem, and only afterwards is the cost
                // parsed, so an empty field never reaches Double.valueOf here. For example, with a
                // budget of 500, a cost of 800 opens the confirmation dialog and submits only from
                // its result callback, while 300 submits directly.
                if (isCanSubmit()){
                    if (Double.valueOf(costEt.getText().toString()) > budget){
                        DialogUtil.showVioletCancelAndConfirmTitleAndContent(this, "超过额度", "您的出差申请超过当月可用额度，确认提交将提交运营中心审批", new OnResultListener() {
                            @Override
                            public void onGetResult(Object result) {
                                submitData();
                            }
                        });
                    }else {
                        submitData();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. The chosen place arrives as a serializable LocationBean
        // under the 'date' key.
        if (resultCode == RESULT_OK) {
            LocationBean date;
            switch (requestCode) {
                case REQUEST_CODE_START_ADDRESS://添加起点数据
                    date = (LocationBean) data.getSerializableExtra("date");
                    // A start equal to the current destination text is refused with a warning, and
                    // the field keeps its old value. The destination case below mirrors this check
                    // against the start field.
                    if (!TextUtils.isEmpty(destinationTv.getText().toString())
                            && destinationTv.getText().toString().equals(date.getContent())) {
                        MyToast.showWarn("出差起点与目的地不能为同一地点");
                    } else {
                        startingPointTv.setText(date.getContent());
                        refreshView();
                    }
                    break;
                case REQUEST_CODE_END_ADDRESS://添加目的地数据
                    date = (LocationBean) data.getSerializableExtra("date");
                    if (!TextUtils.isEmpty(startingPointTv.getText().toString())
                            && startingPointTv.getText().toString().equals(date.getContent())) {
                        MyToast.showWarn("出差起点与目的地不能为同一地点");
                    } else {
                        destinationTv.setText(date.getContent());
                        refreshView();
                    }
                    break;
            }
        }
    }

    /**
     * 是否可以提交
     */
    private boolean isCanSubmit() {
        // Rows are checked first, in list order, for name, phone present, phone format, job and
        // purpose. The first failure shows a warning that names the row in Chinese numerals from
        // its one-based position, then returns false. For example, a second row missing its job
        // produces the job warning for row 2.
        boolean result = false;
        for (TravelDetailData data : mData) {
            String title = "请输入拜访对象" + NumberUtil.numberToChinese(mData.indexOf(data) + 1);
            if (TextUtils.isEmpty(data.getNames())) {
                MyToast.showWarn(title + "的名字");
                return result;
            }
            if (TextUtils.isEmpty(data.getPhone())) {
                MyToast.showWarn(title + "的联系方式");
                return result;
            }
            if (!StringUtil.isMobile(data.getPhone())) {
                MyToast.showWarn(title + "正确的联系方式");
                return result;
            }
            if (TextUtils.isEmpty(data.getJob())) {
                MyToast.showWarn(title + "的职业");
                return result;
            }
            if (TextUtils.isEmpty(data.getPurpose())) {
                MyToast.showWarn(title + "的目的");
                return result;
            }
        }
        // Form-level checks then run as one chain, so only the first failing item is reported. The
        // order is: rows exist, both times set, time comparison passes, both places set, cost
        // entered and above zero.
        if (mData.size() == 0) {
            MyToast.showWarn("请录入拜访对象");
        } else if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
            MyToast.showWarn("请选择开始时间");
        } else if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
            MyToast.showWarn("请选择结束时间");
        } else if (!TimeUtil.compareTwoTime(startTimeTv.getText().toString() + ":00", endTimeTv.getText().toString() + ":00")) {
            MyToast.showWarn("开始时间不能大于结束时间");
        } else if (TextUtils.isEmpty(startingPointTv.getText().toString())) {
            MyToast.showWarn("请选择起点");
        } else if (TextUtils.isEmpty(destinationTv.getText().toString())) {
            MyToast.showWarn("请选择目的地");
        } else if (TextUtils.isEmpty(costEt.getText().toString())) {
            MyToast.showWarn("请输入所需费用");
        } else if (Double.valueOf(costEt.getText().toString()) <= 0){
            MyToast.showWarn("申请金额不能为0");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Repeats the checks of isCanSubmit without warnings, only to style the submit button. The
     * button stays clickable either way, and onClick validates again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isHaveAllData = true;
            // Unlike isCanSubmit, every row and every check is visited with no early exit, since
            // only a single yes-or-no result is needed.
            for (TravelDetailData data : mData) {
                if (TextUtils.isEmpty(data.getNames())) {
                    isHaveAllData = false;
                }
                if (TextUtils.isEmpty(data.getPhone())) {
                    isHaveAllData = false;
                }
                if (!StringUtil.isMobile(data.getPhone())) {
                    isHaveAllData = false;
                }
                if (TextUtils.isEmpty(data.getJob())) {
                    isHaveAllData = false;
                }
                if (TextUtils.isEmpty(data.getPurpose())) {
                    isHaveAllData = false;
                }
            }

            boolean isCanSubmit = true;
            if (mData.size() == 0) {
                isCanSubmit = false;
            } else if (!isHaveAllData) {
                isCanSubmit = false;
            } else if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                isCanSubmit = false;
            } else if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                isCanSubmit = false;
            } else if (!TimeUtil.compareTwoTime(startTimeTv.getText().toString() + ":00", endTimeTv.getText().toString() + ":00")) {
                isCanSubmit = false;
            } else if (TextUtils.isEmpty(startingPointTv.getText().toString())) {
                isCanSubmit = false;
            } else if (TextUtils.isEmpty(destinationTv.getText().toString())) {
                isCanSubmit = false;
            } else if (TextUtils.isEmpty(costEt.getText().toString())) {
                isCanSubmit = false;
            } else if (Double.valueOf(costEt.getText().toString()) <= 0){
                isCanSubmit = false;
            }
            // The current-cost text shows the entered amount followed by '/', next to the budget
            // in alreadyMoneyTv. An empty field shows zero.
            if (!TextUtils.isEmpty(costEt.getText().toString())){
                currentMoneyTv.setText("￥" + StringUtil.getMoney(Double.valueOf(costEt.getText().toString())) + "/");
            }else {
                currentMoneyTv.setText("￥0/");
            }

            // One color marks a complete form and the other an incomplete one.
            if (isCanSubmit) {
                submitTv.setBackgroundColor(Color.parseColor("#5E0D8B"));
            } else {
                submitTv.setBackgroundColor(Color.parseColor("#B692CB"));
            }

        }
    };

    /**
     * Posting to the handler queues the refresh on its looper, so it runs later instead of inside
     * the caller, such as a text watcher or dialog callback.
     */
    public void refreshView() {
        handler.sendEmptyMessage(0);
    }

    /**
     * 提交出差申请
     */
    private void submitData(){
        // The request body holds the id (in edit mode only), the same main-org value under three
        // keys, the group, both places, both times with ':00' added, and the cost as a number.
        Map<String, Object> vs = new HashMap<>();
        if (id > 0){
            vs.put("id",id);
        }
        vs.put("is_be_org", SharedPreferencesUtil.getMainOrg());
        vs.put("be_org_id", SharedPreferencesUtil.getMainOrg());
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());
        vs.put("group_id",group_id);
        vs.put("placeStart",startingPointTv.getText().toString());
        vs.put("vistorPlace",destinationTv.getText().toString());
        vs.put("startTime",startTimeTv.getText().toString() + ":00");
        vs.put("endTime",endTimeTv.getText().toString() + ":00");
        // Parsed again here. Callers reach this only after isCanSubmit has confirmed the text is
        // present and above zero.
        vs.put("apply_amount",Double.valueOf(costEt.getText().toString()));

        // Visitor rows go as one JSON array string under 'apply_detial_str', each object carrying
        // names, job, phone and purpose. On a JSONException, the rows added so far are still sent.
        JSONArray array = new JSONArray();
        try {
            for(TravelDetailData data : mData){
                JSONObject obj = new JSONObject();
                obj.put("names",data.getNames());
                obj.put("job",data.getJob());
                obj.put("phone",data.getPhone());
                obj.put("purpose",data.getPurpose());
                array.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vs.put("apply_detial_str",array.toString());

        // Errors and completion are left to the subscriber built by RetrofitService.newSubscriber;
        // only the response body is handled here.
        RetrofitService.addTravelApply(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage,int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // Code 1 means success. In edit mode the info screen for this application is
                // closed too, then this screen finishes. Any other code shows the server message
                // and keeps the form open for another try.
                if (baseModel.getCode() == 1){
                    MyToast.showSuccess("操作成功");
                    if (id > 0){
                        App.getInstance().finishActivity(TravelApplyInfoActivity.class.getName());
                    }
                    finish();
                }else {
                    MyToast.showError(baseModel.getMsg());
                }
            }
        },true));
    }

    /**
     * 出差申请信息
     */
    private void bindData(){
        // Loads the application by id for edit mode.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id",id);

        RetrofitService.getTravelApplyInfo(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<TravelApplyData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<TravelApplyData> baseModel) {
                if (baseModel.getCode() == 1){
                    // An empty result list returns quietly, leaving the form with no visitor rows.
                    if (baseModel.getData().isEmpty()) {
                        return;
                    }
                    TravelApplyData data = baseModel.getData().get(0);
                    // Characters 0 to 9 give the date and 11 to 15 the hour and minute. So a
                    // server value shaped 'yyyy-MM-dd HH:mm:ss' becomes 'yyyy-MM-dd HH:mm', the
                    // picker's format.
                    startTimeTv.setText(data.getStartTime().substring(0,10) + " " + data.getStartTime().substring(11,16));
                    endTimeTv.setText(data.getEndTime().substring(0,10) + " " + data.getEndTime().substring(11,16));
                    startingPointTv.setText(data.getPlaceStart());
                    destinationTv.setText(data.getVistorPlace());
                    // Setting the cost also fires the text watcher, so a refresh runs from here as
                    // well as below.
                    costEt.setText(StringUtil.getPercentage(data.getApply_amount()));
                    // Existing visitor rows are appended to the list the adapter already shows.
                    mData.addAll(data.getVistList());
                    adapter.notifyDataSetChanged();
                    refreshView();
                }else {
                    // A failed load shows the server message and closes the screen.
                    MyToast.showError(baseModel.getMsg());
                    finish();
                }
            }
        },true));
    }
}
