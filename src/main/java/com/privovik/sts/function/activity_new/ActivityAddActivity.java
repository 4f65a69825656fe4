/*
 * Lets the user create a new activity or edit an existing one: title, type, one scope
 * organisation, a start and end date, a product series and a list of detail items, which are then
 * sent to the server. onCreate reads the "id" extra. A positive id loads the stored record and
 * then builds the list, while zero fills in the main organisation and builds the list at once.
 * Detail items are added or edited in ActivityDetailedAddActivity, and onActivityResult writes the
 * returned item into infoData, the list shown by the adapter. Submitting runs the checks in
 * isCanSubmitData and then posts one map to either the update or the create call.
 */
package com.privovik.sts.function.activity_new;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.SelectDotOrOrgActivity;
import com.privovik.sts.function.activity_new.adapter.ActivityDetailedAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：活动新增Activity
 */

public class ActivityAddActivity extends BaseActivity {

    /**
     * These codes let onActivityResult tell apart a new detail item, an edited one and a chosen
     * organisation.
     */
    private static final int REQUEST_CODE_ADD_DETAIL = 1;
    private static final int REQUEST_CODE_EDIT_DETAIL = 2;
    private static final int REQUEST_CODE_SELECT_ORG = 3;

    @InjectView(R.id.activity_add_title_et)
    EditText titleEt;
    @InjectView(R.id.activity_add_select_type_tv)
    TextView activityTypeTv;
    @InjectView(R.id.activity_add_scope_tv)
    TextView scopeTv;
    @InjectView(R.id.activity_add_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.activity_add_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_add_detailed_rv)
    RecyclerView mRv;
    @InjectView(R.id.activity_add_product_type_tv)
    TextView productTypeTv;

    /**
     * The date fields hold the picker state with months counted 1 to 12. They are converted back
     * to the 0-based month when a DatePickerDialog is opened.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * A value of 0 means no type has been chosen yet. Both adding a detail item and submitting
     * refuse to go on in that case.
     */
    private int activity_type_code;
    private boolean isModify;//是否是修改,true表示是修改，false表示是新增
    private long id;//修改需要用到的id
    /**
     * 1 stands for the 非6+1 series and 2 for the 6+1 series. It is sent to the detail editor as
     * is6And1 (2 for 1, 1 for 2) and to the server as is_seven (0 for 1, 1 otherwise).
     */
    private int product_type = 1;
    /**
     * Holds the organisation id narrowed to int. The value 0 counts as "no scope chosen" during
     * validation.
     */
    private int scope_code;
    /**
     * Remembers which row was opened for editing, so the REQUEST_CODE_EDIT_DETAIL result can
     * replace that same position.
     */
    private int selectIndex;

    private ArrayList<DictionaryItem> activityTypes = App.getDictionary("activity_type");
    /**
     * The rows backing the adapter. Each add, replace, remove or clear below is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ApplyItem> infoData = new ArrayList<>();
    private ActivityDetailedAdapter adapter;
    private MaterialDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // A missing "id" extra reads as 0, which selects create mode.
        id = getIntent().getLongExtra("id", 0);
        isModify = getIntent().getBooleanExtra("isModify", false);
        // In edit mode initView runs only after the fetch succeeds, so until then the adapter is
        // still null.
        if (id > 0) {
            setCenterToolbarColor("修改活动");
            getActivityInfoData();
        } else {
            setCenterToolbarColor("创建活动");
            // New activities default to the user's main organisation as their scope.
            scope_code = (int) SharedPreferencesUtil.getMainOrg();
            scopeTv.setText(SharedPreferencesUtil.getMainOrgName());
            initView();
        }
    }

    /**
     * 界面初始化
     */
    private void initView() {
        if (product_type == 1) {
            productTypeTv.setText("非6+1系列");
        } else if (product_type == 2) {
            productTypeTv.setText("6+1系列");
        }
        //修改情况下，时间已经设置过了，所以不用再设置了
        if (id == 0) {
            Calendar ca = Calendar.getInstance();
            start_year = ca.get(Calendar.YEAR);
            start_month = ca.get(Calendar.MONTH) + 1;
            start_day = ca.get(Calendar.DATE);
            end_year = ca.get(Calendar.YEAR);
            end_month = ca.get(Calendar.MONTH) + 1;
            end_day = ca.get(Calendar.DATE);
        }
        // This layout manager reports that it cannot scroll vertically, so the list never scrolls
        // by itself.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //是否支持垂直滑动
                return false;
            }
        });
        adapter = new ActivityDetailedAdapter(this, infoData);
        // A tap opens the detail editor preloaded with that row. pageState is chosen from
        // item_type 1, 2 or 3, and any other type sends no pageState.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ActivityAddActivity.this, ActivityDetailedAddActivity.class);
                intent.putExtra("activityType", activityTypeTv.getText().toString());
                intent.putExtra("data", infoData.get(position));
                switch (infoData.get(position).getItem_type()) {
                    case 1:
                        //纯钱的明细项
                        intent.putExtra("pageState", ActivityDetailedAddActivity.ONLY_MONEY);
                        break;
                    case 2:
                        //纯酒的明细项
                        intent.putExtra("pageState", ActivityDetailedAddActivity.ONLY_ALCOHOL);
                        break;
                    case 3:
                        //纯物料的明细项
                        intent.putExtra("pageState", ActivityDetailedAddActivity.ONLY_MATERIEL);
                        break;
                }
                //非6+1系列
                if (product_type == 1) {
                    intent.putExtra("is6And1", 2);
                } else if (product_type == 2) {
                    intent.putExtra("is6And1", 1);
                }
                startActivityForResult(intent, REQUEST_CODE_EDIT_DETAIL);
                // selectIndex is set after the launch but before any result can come back, so
                // onActivityResult still sees the tapped position.
                selectIndex = position;
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // A long press asks for confirmation before removing the row. The position
                // captured at press time is the one removed.
                DialogUIUtils.showMdAlert(ActivityAddActivity.this, "提示", "确定删除这条明细项吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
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

    @OnClick({R.id.activity_add_select_type_ll, R.id.activity_add_select_scope_ll, R.id.activity_add_select_start_time_ll, R.id.activity_add_select_end_time_ll, R.id.activity_add_detailed_add_btn_ll, R.id.activity_add_submit_tv, R.id.activity_add_select_product_type_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_add_select_type_ll:
                // The chosen dictionary entry supplies both the label shown and the code that is
                // validated and submitted.
                dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }

                    @Override
                    public boolean init(MaterialDialog dialogs) {
                        return false;
                    }
                }, "活动类型", activityTypes, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        activityTypeTv.setText(((InputParams) obj).getValue());
                        activity_type_code = ((InputParams) obj).getCode();
                    }
                });
                dialog.show();
                break;
            case R.id.activity_add_select_scope_ll:
                Intent intent = new Intent(this, SelectDotOrOrgActivity.class);
                intent.putExtra("isOrg", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT_ORG);
                break;
            case R.id.activity_add_select_start_time_ll:
                // The picker opens on the stored start date. Its 0-based monthOfYear is stored
                // plus one, and month and day are zero-padded, so monthOfYear 2 and day 7 display
                // as "-03-07" after the year.
                new DatePickerDialog(ActivityAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        start_year = year;
                        start_month = monthOfYear + 1;
                        start_day = dayOfMonth;
                        startTimeTv.setText(start_year + "-" + (start_month < 10 ? ("0" + start_month) : start_month) + "-" + (start_day < 10 ? ("0" + start_day) : start_day));
                    }
                }, start_year, start_month - 1, start_day).show();
                break;
            case R.id.activity_add_select_end_time_ll:
                // The end date follows the same rules as the start date, using its own fields.
                new DatePickerDialog(ActivityAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        end_year = year;
                        end_month = monthOfYear + 1;
                        end_day = dayOfMonth;
                        endTimeTv.setText(end_year + "-" + (end_month < 10 ? ("0" + end_month) : end_month) + "-" + (end_day < 10 ? ("0" + end_day) : end_day));
                    }
                }, end_year, end_month - 1, end_day).show();
                break;
            case R.id.activity_add_select_product_type_ll:
                ArrayList<InputParams> productType = new ArrayList<>();
                productType.add(new InputParams(1, "非6+1系列"));
                productType.add(new InputParams(2, "6+1系列"));
                dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }

                    @Override
                    public boolean init(MaterialDialog dialogs) {
                        return false;
                    }
                }, "产品系列", productType, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        // Switching to a different series empties the detail list, because every
                        // item was made with the old series' is6And1 value. Picking the current
                        // series again keeps the list. The null check covers edit mode before the
                        // fetch has built the adapter.
                        if (product_type != ((InputParams) obj).getCode()) {
                            productTypeTv.setText(((InputParams) obj).getValue());
                            product_type = ((InputParams) obj).getCode();
                            infoData.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.activity_add_detailed_add_btn_ll:
                // The editor is given the type label, so a type must be chosen first.
                if (activity_type_code == 0) {
                    ToastUtil.show("请先选择活动类型");
                    return;
                }
                Intent intent1 = new Intent(this, ActivityDetailedAddActivity.class);
                intent1.putExtra("activityType", activityTypeTv.getText().toString());
                //非6+1系列
                if (product_type == 1) {
                    intent1.putExtra("is6And1", 2);
                } else if (product_type == 2) {
                    intent1.putExtra("is6And1", 1);
                }
                startActivityForResult(intent1, REQUEST_CODE_ADD_DETAIL);
                break;
            case R.id.activity_add_submit_tv:
                if (isCanSubmitData()) {
                    submitData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled child screen, change nothing. OK results are read as
        // always carrying data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_DETAIL:
                    ApplyItem item = (ApplyItem) data.getSerializableExtra("data");
                    infoData.add(item);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_EDIT_DETAIL:
                    ApplyItem item1 = (ApplyItem) data.getSerializableExtra("data");
                    // This replaces the row that was tapped, using the index saved when the editor
                    // was launched.
                    infoData.set(selectIndex, item1);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_SELECT_ORG:
                    // The organisation id arrives as a long and is narrowed to int. A missing
                    // extra gives 0, which then fails the scope check.
                    scope_code = (int) data.getLongExtra("id", 0);
                    scopeTv.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    /**
     * 提交数据到服务器
     */
    private void submitData() {
        // Builds the request parameters. Dates are sent as the displayed yyyy-MM-dd text.
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_name", titleEt.getText().toString());//活动标题
        vs.put("activity_type", activity_type_code);//活动类型
        vs.put("is_seven", product_type == 1 ? 0 : 1);//是否为6+1系列的活动,0--非6+1系列，1---6+1系列
        // The scope is sent as a list holding a single organisation entry.
        List<Map<String, Long>> activityRange = new ArrayList<>();//活动范围
        Map<String, Long> map = new HashMap<>();
        map.put("org_id", (long) scope_code);
        activityRange.add(map);
        vs.put("activityRange", activityRange);
        vs.put("is_associated", 1);//是否为关联活动，0--不关联，1--关联
        vs.put("start_time", startTimeTv.getText().toString());//开始时间
        vs.put("end_time", endTimeTv.getText().toString());//结束时间
        // Each detail item becomes one JSON object, and the whole array is sent as a string under
        // "items".
        JSONArray items = new JSONArray();
        for (ApplyItem item : infoData) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("item_type", item.getItem_type());//明细项类型（1-现金；2-酒；3-实物）
                obj.put("key", item.getKey());//关键字
                // Cash items (type 1) are sent without cost_type.
                if (item.getItem_type() != 1) {
                    obj.put("cost_type", item.getCost_type());//费用类型
                }
                obj.put("value", item.getValue());//价值
                obj.put("product_id", item.getProduct_id());//关联产品id
                // A positive org_id is sent in preference to point_id. If neither is positive, the
                // item carries no location.
                if (item.getOrg_id() > 0) {
                    obj.put("org_id", item.getOrg_id());//组织id
                } else {
                    if (item.getPoint_id() > 0) {
                        obj.put("point_id", item.getPoint_id());//点id/终端id
                    }
                }
                if (!TextUtils.isEmpty(item.getSale_memo())) {
                    obj.put("sale_memo", item.getSale_memo());//备注
                }
                items.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        vs.put("items", items.toString());
        // A positive id sends an update that includes the id; otherwise a create call is made. In
        // both branches code 1 shows success and closes the screen, and any other code shows the
        // server's message.
        if (id > 0) {
            //编辑提交
            vs.put("id", id);
            RetrofitService.updateActivity(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel baseModel) {
                    if (baseModel.getCode() == 1) {
                        ToastUtil.show("提交成功");
                        finish();
                    } else {
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            }, true));
        } else {
            //新增提交
            RetrofitService.subProductActivity(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Object>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<Object> baseModel) {
                    if (baseModel.getCode() == 1) {
                        ToastUtil.show("提交成功");
                        finish();
                    } else {
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            }, true));
        }
    }

    /**
     * 是否可以提交数据
     */
    private boolean isCanSubmitData() {
        // The checks run in this order and only the first failure is shown. The date check reports
        // start after end whenever TimeUtil.compareTwoDate returns false.
        boolean canSubmit = false;
        if (TextUtils.isEmpty(titleEt.getText().toString())) {
            ToastUtil.show("请输入活动标题");
        } else if (activity_type_code == 0) {
            ToastUtil.show("请选择活动类型");
        } else if (scope_code == 0) {
            ToastUtil.show("请选择活动范围");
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

    /**
     * 通过活动id获取活动详情
     */
    private void getActivityInfoData() {
        // Fills the form from the stored record and then builds the list through initView. Because
        // id is non-zero, initView keeps the dates set here.
        RetrofitService.getProductActivityInfo(id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityListItem> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Only the first record, and below only its first range (if any), is used.
                    // substring(0, 10) keeps the leading yyyy-MM-dd part and needs at least ten
                    // characters.
                    ActivityListItem data = baseModel.getData().get(0);
                    titleEt.setText(data.getActivity_name());
                    activity_type_code = data.getActivity_type();
                    // The stored type code is turned back into its display name through the
                    // "activity_type" dictionary.
                    activityTypeTv.setText(App.getDictionaryItem("activity_type", activity_type_code).getValue());
                    if (!data.getRanges().isEmpty()) {
                        scope_code = (int) data.getRanges().get(0).getOrg_id();
                        scopeTv.setText(data.getRanges().get(0).getOrg_name());
                    }
                    // An is_seven of 0 maps to series 1, and any other value maps to series 2.
                    product_type = data.getIs_seven() == 0 ? 1 : 2;
                    productTypeTv.setText(data.getIs_seven() == 0 ? "非6+1系列" : "6+1系列");
                    startTimeTv.setText(data.getStart_time().substring(0, 10));
                    // The date text is parsed back into picker state so the date dialogs open on
                    // the stored dates.
                    Date startDate = TimeUtil.stringToDate(data.getStart_time().substring(0, 10));
                    // Date 的年份从1900起算、月份从0起算
                    start_year = startDate.getYear() + 1900;
                    start_month = startDate.getMonth() + 1;
                    start_day = startDate.getDate();
                    endTimeTv.setText(data.getEnd_time().substring(0, 10));
                    Date endDate = TimeUtil.stringToDate(data.getEnd_time().substring(0, 10));
                    end_year = endDate.getYear() + 1900;
                    end_month = endDate.getMonth() + 1;
                    end_day = endDate.getDate();
                    product_type = data.getIs_seven() == 0 ? 1 : 2;
                    // The stored items are appended to the list before initView hands that list to
                    // the adapter.
                    infoData.addAll(data.getItems());
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

}
