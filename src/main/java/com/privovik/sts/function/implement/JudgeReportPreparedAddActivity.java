/*
 * Collects one report (table and person counts, person type, date, address, cost, a linked
 * activity with products and counts, initiator and staff participation) and saves it through
 * RetrofitService.saveReportPrePared, with wf_state 0 for a draft or 1 for a submission. A
 * positive "id" extra turns on edit mode: loadData fetches the record and fills the views, and
 * submitData then includes that id and the per-row ids. Choosing a linked activity, by the picker
 * or while loading, calls getActivityData, which refills productParams, the only source of the
 * add-product dialog. Most form state lives in the views' text and is read back at save time;
 * activity_id and initiator_id hold the two chosen ids.
 */
package com.privovik.sts.function.implement;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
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
import com.privovik.sts.function.implement.adapter.ReportPreParedAddInfoAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.MyToast;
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
 * 品鉴信息报备新增页面
 */
public class JudgeReportPreparedAddActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the three pickers apart. Codes 2 and 3 both
     * open SelectDotActivity, with different "mark" extras, and both return a PointList.
     */
    private final static int REQUEST_ACTIVITY_CODE = 1;
    private final static int REQUEST_SELECT_DOT_CODE = 2;
    private final static int REQUEST_SELECT_SALE_DOT_CODE = 3;
    /**
     * These fields are non-private because the injector class assigns them directly by resource
     * id.
     */
    @InjectView(R.id.judge_report_prepared_add_table_number_et)
    EditText tableNumbEt;
    @InjectView(R.id.judge_report_prepared_add_number_et)
    EditText numbEt;
    @InjectView(R.id.judge_report_prepared_add_person_type_tv)
    TextView personTypeTv;
    @InjectView(R.id.judge_report_prepared_add_judge_date_tv)
    TextView judgeDateTv;
    @InjectView(R.id.judge_report_prepared_add_judge_address_et)
    EditText judgeAddressEt;
    @InjectView(R.id.judge_report_prepared_add_money_et)
    EditText moneyEt;
    @InjectView(R.id.judge_report_prepared_add_activity_tv)
    TextView activityTv;
    @InjectView(R.id.judge_report_prepared_add_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.judge_report_prepared_add_product_ll)
    LinearLayout addProductLL;
    @InjectView(R.id.judge_report_prepared_add_initiator_type_tv)
    TextView initiatorTypeTv;
    @InjectView(R.id.judge_report_prepared_add_initiator_tv)
    TextView initiatorTv;
    @InjectView(R.id.judge_report_prepared_add_is_partake_tv)
    TextView isPartakeTv;
    @InjectView(R.id.judge_report_prepared_add_save_draft_tv)
    TextView saveDraftTv;

    /**
     * Zero means nothing chosen. isCanSubmit rejects zero for both ids, and submitData sends an id
     * only when it is positive.
     */
    private long activity_id;
    private long initiator_id;
    // 操作时的选项数据
    private ArrayList<InputParams> personTypeParams = new ArrayList<>();
    /**
     * Starts empty and is refilled only by a successful getActivityData. While it is empty, the
     * add-product row shows an error toast instead of a dialog.
     */
    private ArrayList<InputParams> productParams = new ArrayList<>();
    private ArrayList<InputParams> initiatorParams = new ArrayList<>();
    private ArrayList<InputParams> yesOrNoParams = new ArrayList<>();

    /**
     * Holds the date the picker opens on, with a 1-based month. initView seeds it with today, and
     * loadData and every picked date overwrite it.
     */
    private int startDay;
    private int startMonth;
    private int startYear;

    /**
     * Zero, the default when the extra is missing, means a new report; a positive value is the
     * record being edited.
     */
    private long id;
    /**
     * Starts from the intent extra and drives the toolbar title. loadData may overwrite it with
     * the record's activity_form, and submitData always sends its current value.
     */
    private int activity_type;
    /**
     * Its list of ImplementItemData is the products on the report. Callers change getmData()
     * directly and then call notifyDataSetChanged.
     */
    private ReportPreParedAddInfoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_report_prepared_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // The order matters: setContentView, then ButterKnife.inject, so the fields exist before
        // loadData's callback or initView touches them.
        id = getIntent().getLongExtra("id", 0);
        activity_type = getIntent().getIntExtra("activity_type", 0);
        if (id > 0) {
            // 编辑
            loadData();
            // The title is the dictionary label for activity_type under "activity_form", followed
            // by a suffix; edit mode uses the suffix ending in "修改".
            setCenterToolbarColor(App.getDictionaryItem("activity_form",activity_type).getValue() + "信息报备修改");
        }
        else {
            // 新增
            setCenterToolbarColor(App.getDictionaryItem("activity_form",activity_type).getValue() + "信息报备");
        }

        initView();
    }

    /**
     * 初始化View数据
     */
    private void initView(){
        // 初始化人员类型
        personTypeParams.add(new InputParams(1, "政府"));
        // The three option lists hold display labels. The dialogs write the chosen label into a
        // TextView, and submitData sends that label, not the numeric id.
        personTypeParams.add(new InputParams(2, "国企"));
        personTypeParams.add(new InputParams(3, "私企"));
        // 初始化发起者类型
        initiatorParams.add(new InputParams(1, "经销商"));
        initiatorParams.add(new InputParams(2, "终端"));
        initiatorParams.add(new InputParams(3, "员工"));

        // 初始化是与否
        yesOrNoParams.add(new InputParams(1, "有"));
        yesOrNoParams.add(new InputParams(2, "无"));

        // 输入金额过滤器
        moneyEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // Calendar.MONTH is 0-based, so it is shifted to 1-based to match startMonth. In March,
        // for example, MONTH is 2 and startMonth becomes 3.
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH) + 1;
        startDay = c.get(Calendar.DAY_OF_MONTH);

        // The adapter starts with an empty list. Products come in later through the add-product
        // dialog or through loadData.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportPreParedAddInfoAdapter(this,new ArrayList<ImplementItemData>());
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.judge_report_prepared_add_select_person_type_ll, R.id.judge_report_prepared_add_select_judge_date_ll,
            R.id.judge_report_prepared_add_select_activity_ll, R.id.judge_report_prepared_add_product_ll,
            R.id.judge_report_prepared_add_select_initiator_type_ll, R.id.judge_report_prepared_add_select_initiator_ll,
            R.id.judge_report_prepared_add_select_is_partake_ll, R.id.judge_report_prepared_add_save_draft_tv,
            R.id.judge_report_prepared_add_submit_tv})
    public void onClick(View view) {
        // One handler serves all nine clickable views and dispatches on the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.judge_report_prepared_add_select_person_type_ll:
                // 人员类型弹出框
                BottomListDialog.showBottomListDialog(this, "选择人员类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The position indexes the same list given to the dialog, so the label
                        // shown matches the row the user tapped.
                        personTypeTv.setText(personTypeParams.get(position).getValue());
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {

                    }
                }, personTypeParams);
                break;
            // The picker opens on the stored date, converted back to the 0-based month that
            // DatePickerDialog expects.
            case R.id.judge_report_prepared_add_select_judge_date_ll:
                // 选择品鉴日期弹出框
                DatePickerDialog startDateDialog = new DatePickerDialog(JudgeReportPreparedAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear + 1;
                        startDay = dayOfMonth;

                        // Pads month and day below 10 with a leading zero. Picking the fifth day
                        // of March gives monthOfYear 2, startMonth 3 and text ending "-03-05".
                        judgeDateTv.setText(new StringBuilder().append(startYear).append("-")
                                .append(startMonth < 10 ? "0" + startMonth : startMonth).append("-")
                                .append(startDay < 10 ? "0" + startDay : startDay));
                    }
                }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            case R.id.judge_report_prepared_add_select_activity_ll: {
                // 选择活动
                Intent intent =new Intent(this, SelectActivityActivity.class);
                startActivityForResult(intent, REQUEST_ACTIVITY_CODE);
                break;
            }
            case R.id.judge_report_prepared_add_product_ll:
                // 选择产品
                if (productParams.size() == 0) {
                    MyToast.showError("当前活动没有产品可以选择！");
                    return;
                }
                BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        InputParams params = productParams.get(position);
                        // Each pick appends a new row holding the product id and name. Picking the
                        // same product again adds a second row, and the count is entered in the
                        // adapter's row.
                        adapter.getmData().add(new ImplementItemData(params.getId(),params.getValue()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {

                    }
                }, productParams);
                break;
            case R.id.judge_report_prepared_add_select_initiator_type_ll:
                // 选择发起者类型弹出框
                BottomListDialog.showBottomListDialog(this, "选择发起者类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Reacts only when the type really changes, so choosing the same type
                        // again keeps the initiator already chosen. Choosing "员工" fills in the
                        // current user as initiator; any other type clears the initiator so one
                        // must be picked.
                        if (!initiatorTypeTv.getText().toString().equals(initiatorParams.get(position).getValue())) {
                            initiatorTypeTv.setText(initiatorParams.get(position).getValue());
                            if (initiatorTypeTv.getText().toString().equals("员工")) {
                                initiator_id = App.getUserModel().getId();
                                initiatorTv.setText(App.getUserModel().getUser_name());
                            }
                            else {
                                initiator_id = 0;
                                initiatorTv.setText("");
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {

                    }
                }, initiatorParams);
                break;
            case R.id.judge_report_prepared_add_select_initiator_ll:
                // 选择发起者弹出框
                String initiatorType = initiatorTypeTv.getText().toString();
                switch (initiatorType) {
                    case "经销商":
                        Intent intent2 = new Intent(this, SelectDotActivity.class);
                        intent2.putExtra("mark", SelectDotActivity.MARK_SELECT_SALE);
                        startActivityForResult(intent2, REQUEST_SELECT_SALE_DOT_CODE);
                        break;
                    case "终端":
                        Intent intent = new Intent(this, SelectDotActivity.class);
                        intent.putExtra("mark", SelectDotActivity.MARK_SELECT_IMPLEMENT);
                        startActivityForResult(intent, REQUEST_SELECT_DOT_CODE);
                        break;
                }
                break;
            case R.id.judge_report_prepared_add_select_is_partake_ll:
                // 选择是否员工参与弹出框
                BottomListDialog.showBottomListDialog(this, "有无员工参与", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        isPartakeTv.setText(yesOrNoParams.get(position).getValue());
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {

                    }
                }, yesOrNoParams);
                break;
            case R.id.judge_report_prepared_add_save_draft_tv:
                // 保存草稿,如果有编辑ID就是编辑状态，如果没有就是新增
                submitData(0);
                break;
            case R.id.judge_report_prepared_add_submit_tv:
                // 提交
                if (isCanSubmit())
                    submitData(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving the picker with back, is ignored and
        // earlier choices stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ACTIVITY_CODE:
                    // 选择活动回调
                    ActivityListItem item = (ActivityListItem) data.getSerializableExtra("data");
                    activityTv.setText(item.getActivity_name());
                    activity_id = item.getId();
                    // 获取关联活动的具体数据
                    getActivityData();
                    // Product rows belong to the previously linked activity, so they are cleared.
                    // getActivityData refills only the choices list, later, when its response
                    // arrives.
                    adapter.getmData().clear();
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_SELECT_DOT_CODE:
                    // 选择终端回调
                    PointList point = (PointList) data.getSerializableExtra("data");
                    initiator_id = point.getId();
                    initiatorTv.setText(point.getPoint_name());
                    break;
                case REQUEST_SELECT_SALE_DOT_CODE:
                    // 选择经销商回调
                    PointList pointData = (PointList) data.getSerializableExtra("data");
                    initiator_id = pointData.getId();
                    initiatorTv.setText(pointData.getPoint_name());
                    break;
            }
        }
    }

    /**
     * 判断是否可以正式提交
     * @return true可以提交，false不可以提交
     */
    private boolean isCanSubmit(){
        // Checks the fields in form order, and only the first failure shows its warning. The cost
        // field is not checked, and zero counts are rejected: "0" parses to 0 and shows the
        // table-count warning.
        boolean canSubmit = false;
        if (TextUtils.isEmpty(tableNumbEt.getText().toString()) || Integer.valueOf(tableNumbEt.getText().toString()) == 0) {
            MyToast.showWarn("请输入桌数");
        }
        else if (TextUtils.isEmpty(numbEt.getText().toString()) || Integer.valueOf(numbEt.getText().toString()) == 0) {
            MyToast.showWarn("请输入人数");
        }
        else if (TextUtils.isEmpty(personTypeTv.getText().toString())) {
            MyToast.showWarn("请选择人员类型");
        }
        else if (TextUtils.isEmpty(judgeDateTv.getText().toString())) {
            MyToast.showWarn("请选择品鉴日期");
        }
        else if (TextUtils.isEmpty(judgeAddressEt.getText().toString())) {
            MyToast.showWarn("请输入品鉴地点");
        }
        else if (activity_id == 0) {
            MyToast.showWarn("请选择关联活动");
        }
        else if (adapter.getmData().size() == 0) {
            MyToast.showWarn("请录入产品");
        }
        else if (TextUtils.isEmpty(initiatorTypeTv.getText().toString())) {
            MyToast.showWarn("请选择发起者类型");
        }
        else if (initiator_id == 0) {
            MyToast.showWarn("请选择发起者");
        }
        else if (TextUtils.isEmpty(isPartakeTv.getText().toString())) {
            MyToast.showWarn("请选择有无员工参与");
        }
        else {
            canSubmit = true;
        }
        return canSubmit;
    }

    // 提交数据,如果是0是草稿，如果是1是正式提交
    private void submitData(int type){
        // Puts a key in vs only for a field with a value, so a draft can send a partial record.
        // isHaveData records whether any user field was filled; id, wf_state and activity_form are
        // always sent but do not count.
        Map<String, Object> vs = new HashMap<>();
        boolean isHaveData = false;
        // 如果有值就是编辑，没值就是新增
        if (id > 0) {
            vs.put("id", id);
        }
        vs.put("wf_state", type);
        vs.put("activity_form", activity_type);
        if (!TextUtils.isEmpty(tableNumbEt.getText().toString())) {
            isHaveData = true;
            // For example, the table text "12" becomes table_count 12, and an empty field leaves
            // the key out.
            vs.put("table_count", Integer.valueOf(tableNumbEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(numbEt.getText().toString())) {
            isHaveData = true;
            vs.put("person_count", Integer.valueOf(numbEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(personTypeTv.getText().toString())) {
            isHaveData = true;
            vs.put("person_type", personTypeTv.getText().toString());
        }
        if (!TextUtils.isEmpty(judgeDateTv.getText().toString())) {
            isHaveData = true;
            vs.put("activity_date", judgeDateTv.getText().toString());
        }
        if (!TextUtils.isEmpty(judgeAddressEt.getText().toString())) {
            isHaveData = true;
            vs.put("activity_address", judgeAddressEt.getText().toString());
        }
        if (!TextUtils.isEmpty(moneyEt.getText().toString())) {
            isHaveData = true;
            vs.put("activity_cost", Double.valueOf(moneyEt.getText().toString()));
        }
        if (activity_id > 0) {
            isHaveData = true;
            vs.put("union_activity", activity_id);
        }
        // Products go as a JSON array serialized to a string under "items". In edit mode each row
        // carries activity_id set to the report id, and its own id when that id is positive, as it
        // is for rows loaded by loadData.
        if (adapter.getmData().size() != 0) {
            JSONArray array = new JSONArray();
            try {
                for (ImplementItemData data : adapter.getmData()) {
                    JSONObject obj = new JSONObject();
                    if (id > 0) {
                        obj.put("activity_id",id);
                        if (data.getId() > 0) {
                            obj.put("id",data.getId());
                        }
                    }
                    obj.put("product_id", data.getProduct_id());
                    obj.put("product_count", data.getProduct_count());
                    // On a submit, a zero count aborts the whole save with a warning naming that
                    // product, and no request is sent. A draft keeps zero-count rows but they
                    // don't set isHaveData: with counts 3 and 0, a submit stops at the second row,
                    // while a draft sends both.
                    if (type == 1 && data.getProduct_count() == 0) {
                        MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                        return;
                    }
                    else if (data.getProduct_count() > 0) {
                        isHaveData = true;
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
            isHaveData = true;
        }
        if (initiator_id > 0) {
            vs.put("initiate_id", initiator_id);
            // The initiator's display name comes from the text view, which the pickers, the "员工"
            // choice or loadData filled in.
            vs.put("initiate", initiatorTv.getText().toString());
            isHaveData = true;
        }
        if (!TextUtils.isEmpty(isPartakeTv.getText().toString())) {
            vs.put("has_employees", isPartakeTv.getText().toString());
            isHaveData = true;
        }
        // When no user field has a value, only a warning is shown and no request is made.
        if (!isHaveData) {
            MyToast.showWarn("请录入至少一项数据");
        }
        else {
            // 保存数据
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
                            // Code 1 means the save succeeded: App is asked to finish the activity
                            // registered under SelectTypeActivity's class name, then this screen
                            // closes. Any other code shows the server's message and the form stays
                            // open.
                            if (baseModel.getCode() == 1) {
                                MyToast.showSuccess("操作成功");
                                App.getInstance().finishActivity(SelectTypeActivity.class.getName());
                                finish();
                            }
                            else {
                                MyToast.showWarn(baseModel.getMsg());
                            }
                        }
                    }, true));
        }
    }

    /**
     * 根据关联活动加载产品具体信息
     */
    private void getActivityData(){
        // Fetches the linked activity by activity_id and reads the first entry of the returned
        // list. Only items with item_type 2 become product choices, using the item's key as id and
        // product_name as label.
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
                            // Cleared only after a successful response, so on a failure code the
                            // earlier choices remain.
                            productParams.clear();
                            for (ApplyItem item : baseModel.getData().get(0).getItems()) {
                                if (item.getItem_type() == 2) {
                                    InputParams params = new InputParams();
                                    params.setId(item.getKey());
                                    params.setValue(item.getProduct_name());
                                    productParams.add(params);
                                }
                            }
                            // The add-product row is made visible only once an activity's products
                            // have loaded.
                            addProductLL.setVisibility(View.VISIBLE);
                        }
                        else {
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 加载具体数据
     */
    private void loadData(){
        // Fetches the record by id and fills each view only when the stored value is non-empty or
        // positive, so missing values stay blank and isCanSubmit still catches them.
        Map<String , Object> vs = new HashMap<>();
        vs.put("id",id);
        RetrofitService.getReportPreparedDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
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
                            // The toolbar title was already set from the intent value, but later
                            // saves send this loaded activity_form.
                            activity_type = data.getActivity_form();
                            if (data.getTable_count() > 0) {
                                tableNumbEt.setText(data.getTable_count() + "");
                            }
                            if (data.getPerson_count() > 0) {
                                numbEt.setText(data.getPerson_count() + "");
                            }
                            if (!TextUtils.isEmpty(data.getPerson_type())) {
                                personTypeTv.setText(data.getPerson_type());
                            }
                            if (!TextUtils.isEmpty(data.getActivity_date())) {
                                // Only the first ten characters of the date are shown, and the
                                // same prefix is parsed so the picker opens on the stored date.
                                judgeDateTv.setText(data.getActivity_date().substring(0, 10));
                                Calendar calendar = TimeUtil.stringToCalendar(data.getActivity_date().substring(0, 10));
                                startYear = calendar.get(Calendar.YEAR);
                                startMonth = calendar.get(Calendar.MONTH) + 1;
                                startDay = calendar.get(Calendar.DAY_OF_MONTH);
                            }
                            if (!TextUtils.isEmpty(data.getActivity_address())) {
                                judgeAddressEt.setText(data.getActivity_address());
                            }
                            if (data.getActivity_cost() >  0) {
                                moneyEt.setText(StringUtil.formatDouble(data.getActivity_cost()));
                            }
                            if (data.getUnion_activity() > 0) {
                                activity_id = data.getUnion_activity();
                                activityTv.setText(data.getUnion_activity_name());
                                // 加载该活动下具体产品
                                getActivityData();
                            }
                            if (data.getActivityFourThreeReadyItems() != null && data.getActivityFourThreeReadyItems().size() != 0) {
                                // Loaded rows keep their ids, which submitData sends back per row
                                // in edit mode.
                                adapter.getmData().addAll(data.getActivityFourThreeReadyItems());
                                adapter.notifyDataSetChanged();
                            }
                            if (!TextUtils.isEmpty(data.getInitiate_type())) {
                                initiatorTypeTv.setText(data.getInitiate_type());
                            }
                            // The initiator is restored only for a positive id; initiatorTypeTv
                            // above may hold "员工" or any other label regardless.
                            if (data.getInitiate_id() > 0) {
                                initiatorTv.setText(data.getInitiate());
                                initiator_id = data.getInitiate_id();
                            }
                            if (!TextUtils.isEmpty(data.getHas_employees())) {
                                isPartakeTv.setText(data.getHas_employees());
                            }
                            // A non-zero wf_state hides the save-draft button, so a record saved
                            // that way can only be submitted again.
                            if (data.getWf_state() != 0) {
                                saveDraftTv.setVisibility(View.GONE);
                            }
                        }
                        else {
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
