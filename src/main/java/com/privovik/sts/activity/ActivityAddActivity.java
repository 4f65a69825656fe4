/*
 * Collects a product activity request, either new or an edit of a stored one, as a form of eight
 * numbered inputs plus two item grids, cost items and product items, and sends it to the server.
 * onCreate reads activityId, where a value above zero means edit mode. It starts the organization
 * request in setMain and builds the adapters in bindData. The organization callback then builds
 * the form in initView, which in edit mode loads the stored activity. Form listeners, the
 * linked-scheme picker and results from item screens keep mDataCost and mDataProduct in step with
 * their adapters. onViewClicked validates the form before subData turns both lists into JSON and
 * sends either an update or a new submission.
 */
package com.privovik.sts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply_reiming.adapter.ApplyShowAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.ui.ApplyAddItemActivity;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.input.OnValueChangeListener;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form input ids used throughout: 1 name, 2 activity type, 3 scheme type, 4 linked scheme, 5 start
 * date, 6 end date, 7 scope organization and 8 the read-only budget total. getInputBox and
 * getValue take these ids.
 */
public class ActivityAddActivity extends BaseActivity {

    /**
     * Request codes used in onActivityResult.
     */
    private static final int REQUEST_CODE_ACTIVITY = 1;
    private static final int REQUEST_CODE_ADD = 13;
    private static final int REQUEST_CODE_EDIT = 17;


    /**
     * Bound by ActivityAddActivity$$ViewInjector when ButterKnife.inject runs in onCreate, so they
     * are null before that call.
     */
    @InjectView(R.id.activity_add_button)
    Button mBtn;
    @InjectView(R.id.activity_add_rv)
    RecyclerView mRv;
    @InjectView(R.id.activity_add_rv_bottom)
    RecyclerView mRvBottom;
    @InjectView(R.id.add_activity_inputForm)
    InputForm mForm;
    /**
     * Cost items (result type 11) and product items (type 10). Both fields are replaced with new
     * lists in several places, and each replacement is handed to its adapter through setData so
     * the grid shows the new list.
     */
    private ArrayList<ApplyItem> mDataProduct = new ArrayList<>();
    private ArrayList<ApplyItem> mDataCost = new ArrayList<>();
    /**
     * Created in bindData. The form's change listeners and the network callbacks call setData on
     * them.
     */
    private ApplyShowAdapter mProductAdapter;
    private ApplyShowAdapter mCostAdapter;
    /**
     * Position of the item being edited. It is set when the edit screen is launched and used in
     * onActivityResult to put the edited item back in the same slot. It holds -1 until the first
     * edit.
     */
    private int item_index = -1;
    /**
     * Budget total from getAllMoney as a plain decimal string. It is shown in input 8 and sent as
     * budget_money, and it stays null until a budget response arrives.
     */
    private String allMoney;
    /**
     * Index into orgData of the organization marked as main (is_main 1). It stays 0 when none is
     * marked, and initView preselects that entry as the scope.
     */
    private int crrentId;
    /**
     * Above zero when editing a stored activity. The default of 0, used when the extra is missing,
     * means a new application.
     */
    private long activityId;
    /**
     * Scope choices built in setMain from the role response, with duplicate ids removed. The list
     * is also the option list of input 7.
     */
    private ArrayList<OrganizationAllModel.OrganizationBean> orgData = new ArrayList<>();
    /**
     * Linked scheme chosen in the picker or restored in edit mode. Null means no link, which
     * leaves balance, activity_item_id and activity_id out of the submission.
     */
    private ProductActivityList list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        ButterKnife.inject(this);
        // Read first because both the toolbar title and initView's edit-mode load depend on it.
        activityId = getIntent().getLongExtra("activityId",0);
        if ( activityId > 0 ) {
            setToolbarTitle("修改活动");
        } else {
            setToolbarTitle("活动申请");
        }
        // setMain starts the organization request and builds the form from its callback through
        // initView. bindData creates the adapters that the form's change listeners use.
        setMain();
        bindData();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Builds the inputs in display order, which is not id order: 1, 2, 7, 8, 3, 4, 5, 6.
        ArrayList<InputInfo> infos = new ArrayList<>();
        //活动名称
        InputInfo info = new InputInfo(1, "活动名称", "请输入活动名称", "", InputType.STRING)
                .setRequired(true);
        infos.add(info);
        //活动类型
        info = new InputInfo(2, "活动类型", "请选择", "", InputType.SELECT)
                .setRequired(true);
        // Activity type options come from the app dictionary under the key activity_type.
        // loadActivityInfo uses the same key to restore the type.
        List<DictionaryItem> dictionary = App.getDictionary("activity_type");
        info.setParams(dictionary);
        info.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object originValue, Object newValue) {
                // Both lists are cleared only when the old and new values are both non-empty and
                // their codes differ. The first selection, or picking the same type again, keeps
                // the items. Each item screen was opened with the type as an extra.
                if (originValue != null && !TextUtils.isEmpty(originValue.toString()) && newValue != null && !TextUtils.isEmpty(newValue.toString())) {
                    if (((InputParams)originValue).getCode() != ((InputParams)newValue).getCode()) {
                        mDataCost = new ArrayList<>();
                        mDataProduct = new ArrayList<>();
                        mCostAdapter.setData(mDataCost);
                        mProductAdapter.setData(mDataProduct);
                    }
                }
                return false;
            }
        });
        infos.add(info);
        //活动范围
        info = new InputInfo(7, "活动范围", "请选择", "", InputType.SELECT)
                .setRequired(true);
        info.setParams(orgData);
        info.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object originValue, Object newValue) {
                // Same clearing rule as for the activity type. Item screens also receive the
                // scope, as activityScope.
                if (originValue != null && !TextUtils.isEmpty(originValue.toString()) && newValue != null && !TextUtils.isEmpty(newValue.toString())) {
                    if (((InputParams)originValue).getCode() != ((InputParams)newValue).getCode()) {
                        mDataCost = new ArrayList<>();
                        mDataProduct = new ArrayList<>();
                        mCostAdapter.setData(mDataCost);
                        mProductAdapter.setData(mDataProduct);
                    }
                }
                // The budget is fetched whenever a scope is chosen that differs from the previous
                // one, including the first choice. For example, moving from code 5 to code 9
                // clears both lists and requests the budget for 9, while picking 9 again does
                // nothing.
                if (newValue != null && !TextUtils.isEmpty(newValue.toString())) {
                    if (originValue == null || TextUtils.isEmpty(originValue.toString())
                            || ((InputParams) originValue).getCode() != ((InputParams) newValue).getCode()) {
                        getAllMoney(((InputParams) newValue).getCode());
                    }
                }
                return false;
            }
        });
        infos.add(info);
        //预算总额
        info = new InputInfo(8, "预算总额", allMoney, InputType.STRING)
                .setDisplay(true);
        infos.add(info);
        //方案类型
        InputInfo info1 = new InputInfo(3, "方案类型", "请选择", "", InputType.SELECT);
        ArrayList<InputParams> params = new ArrayList<>();
        // The bimonthly activity option is preselected. loadActivityInfo can also set code 0 or 2
        // in edit mode.
        params.add(new InputParams(1, "双月活动").setSelected(true));
        params.add(new InputParams(2, "增补方案"));
        info1.setParams(params);
        info1.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object originValue, Object newValue) {
                // Any change of scheme type while a scheme is linked drops the link, clears input
                // 4 and empties both lists. Without a link nothing happens.
                if (list!=null) {
                    list = null;
                    mForm.getInputBox(4).setValue(null);
                    mDataProduct = new ArrayList<ApplyItem>();
                    mDataCost = new ArrayList<ApplyItem>();
                    mProductAdapter.setData(mDataProduct);
                    mCostAdapter.setData(mDataCost);
                }
                return false;
            }
        });
        infos.add(info1);
        // Optional input that opens the scheme list only after an activity type is chosen and the
        // scheme type code is nonzero. The chosen scheme comes back under REQUEST_CODE_ACTIVITY.
        info1 = new InputInfo(4, "关联方案", "请选择", "",InputType.SELECT_CALLBACK).setRequired(false);
        info1.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                if (mForm.getInputBox(2).getValue().toString().isEmpty()) {
                    ToastUtil.show("请选择活动类型后再关联方案");
                } else if (((InputParams)mForm.getValue(3)).getCode() == 0) {
                    ToastUtil.show("请选择执行方案类型");
                } else {
                    Intent intent = new Intent(ActivityAddActivity.this, ActivityShowListActivity.class);
                    intent.putExtra("isReturn",true);
                    // The chosen type code goes out as value, together with key activity_type and
                    // is_app 2. The picker returns a ProductActivityList under data.
                    intent.putExtra("value", ((InputParams)mForm.getValue(2)).getCode());
                    intent.putExtra("key","activity_type");
                    intent.putExtra("is_app",2);
                    ActivityAddActivity.this.startActivityForResult(intent,REQUEST_CODE_ACTIVITY);
                }
            }
        });
        infos.add(info1);
        //开始时间
        info1 = new InputInfo(5, "开始时间", "请选择", "", InputType.DATE)
                .setRequired(true);
        infos.add(info1);
        //结束时间
        info1 = new InputInfo(6, "结束时间", "请选择", "", InputType.DATE)
                .setRequired(true);
        infos.add(info1);

        // The inputs must be set before the lookups below, because getInputBox finds boxes by the
        // ids given here.
        mForm.setInfos(infos);

        // Preselects the main organization found in setMain. orgData must be non-empty at this
        // point.
        mForm.getInputBox(7).setValue(orgData.get(crrentId));

        // In edit mode the stored activity overwrites these defaults once it loads.
        if (activityId > 0) {
            loadActivityInfo();
        }
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Cost items show in a three-column grid on mRv.
        mCostAdapter = new ApplyShowAdapter(mDataCost, this, false, true);
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(mCostAdapter);
        mCostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Tapping an item offers delete (which 0) or edit (which 1). Delete removes the
                // item in place. Edit opens ApplyAddItemActivity with the item plus the current
                // scope and type, and the result replaces the item at item_index.
                MessageBoxUtil.ShowList(ActivityAddActivity.this, new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                ToastUtil.show("删除");
                                mDataCost.remove(position);
                                mCostAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                ToastUtil.show("修改");
                                Intent intent1 = new Intent(ActivityAddActivity.this, ApplyAddItemActivity.class);
                                intent1.putExtra("data", mDataCost.get(position));
                                intent1.putExtra("activityCost",true);
                                // The scope code is sent as a long and the type as the string form
                                // of input 2's value, so both inputs must hold values.
                                intent1.putExtra("activityScope",(long)((InputParams)mForm.getValue(7)).getCode());
                                intent1.putExtra("activityType",mForm.getValue(2).toString());
                                ActivityAddActivity.this.startActivityForResult(intent1, REQUEST_CODE_EDIT);
                                // Set after launching the edit screen. onActivityResult reads it
                                // only when that screen returns, so the order does not matter.
                                item_index = position;
                                break;
                        }
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Product grid on mRvBottom, with the same delete-or-edit dialog as the cost grid. Its
        // edit also passes activityCost true.
        mProductAdapter = new ApplyShowAdapter(mDataProduct, this, true, false);
        mRvBottom.setLayoutManager(new GridLayoutManager(this, 3));
        mRvBottom.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                MessageBoxUtil.ShowList(ActivityAddActivity.this, new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                ToastUtil.show("删除");
                                mDataProduct.remove(position);
                                mProductAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                ToastUtil.show("修改");
                                Intent intent1 = new Intent(ActivityAddActivity.this, ApplyAddItemActivity.class);
                                intent1.putExtra("data", mDataProduct.get(position));
                                intent1.putExtra("activityCost",true);
                                intent1.putExtra("activityScope",(long)((InputParams)mForm.getValue(7)).getCode());
                                intent1.putExtra("activityType",mForm.getValue(2).toString());
                                ActivityAddActivity.this.startActivityForResult(intent1, REQUEST_CODE_EDIT);
                                item_index = position;
                                break;
                        }
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // The adapter's extra tile adds a new item and needs an activity type with a nonzero code
        // first. Results come back as REQUEST_CODE_ADD with type 11 or 10, so a new item can land
        // in either list even though it is started from the product grid.
        mProductAdapter.setOnMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ( ((InputParams)mForm.getValue(2)).getCode() == 0 ) {
                    ToastUtil.show("请先选择活动类型");
                } else {
                    Intent intent = new Intent(ActivityAddActivity.this, ApplyAddItemActivity.class);
                    intent.putExtra("activityCost",true);
                    intent.putExtra("activityScope",(long)((InputParams)mForm.getValue(7)).getCode());
                    intent.putExtra("activityType",mForm.getValue(2).toString());
                    ActivityAddActivity.this.startActivityForResult(intent, REQUEST_CODE_ADD);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, leaving the lists and form as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //返回方案
                case REQUEST_CODE_ACTIVITY:
                    // A chosen scheme replaces both lists with new empty ones before loading its
                    // items, so items from an earlier choice are not mixed with the new scheme's
                    // items.
                    list = (ProductActivityList) data.getSerializableExtra("data");
                    mForm.getInputBox(4).setValue(list.getActivity_name());
                    mDataCost = new ArrayList<ApplyItem>();
                    mDataProduct = new ArrayList<ApplyItem>();
                    mCostAdapter.setData(mDataCost);
                    mProductAdapter.setData(mDataProduct);
                    getActivityItemInfo(list.getId());
                    break;
                //获取添加的申请或促销信息
                case REQUEST_CODE_ADD: {
                    // Type 11 adds to the cost list and 10 to the product list. Any other type,
                    // including the -1 default, adds nothing, and the id extra is only logged.
                    int type = data.getIntExtra("type", -1);
                    ApplyItem item = (ApplyItem) data.getSerializableExtra("data");
                    if (type == 11) {
                        mDataCost.add(item);
                        mCostAdapter.refreshData(mDataCost);
                    } else if (type == 10) {
                        mDataProduct.add(item);
                        mProductAdapter.refreshData(mDataProduct);
                    }
                    int id = data.getIntExtra("id", -1);
                    Log.i("lyx", "接收到的数据为" + id);
                }
                break;
                //获取修改后的数据
                case REQUEST_CODE_EDIT: {
                    int type = data.getIntExtra("type", -1);
                    ApplyItem item = (ApplyItem) data.getSerializableExtra("data");
                    // Removing and then inserting at item_index keeps the order. For example,
                    // editing position 2 of five items puts the new item back at position 2. The
                    // returned type picks the list, so item_index must belong to that same list.
                    if (type == 11) {
                        mDataCost.remove(item_index);
                        mDataCost.add(item_index, item);
                        mCostAdapter.refreshData(mDataCost);
                    } else if (type == 10) {
                        mDataProduct.remove(item_index);
                        mDataProduct.add(item_index, item);
                        mProductAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    /**
     * 确定提交
     */
    @OnClick(R.id.activity_add_button)
    public void onViewClicked() {
        // verification gates the submit first. If TimeUtil.compareTwoDate then returns false for
        // the start (input 5) and end (input 6), a toast says the start time cannot be after the
        // end time and nothing is sent.
        if (mForm.verification()) {
            if (!TimeUtil.compareTwoDate(mForm.getValue(5).toString(), mForm.getValue(6).toString())) {
                ToastUtil.show("开始时间不能大于结束时间");
            } else {
                //提交活动
                subData();
            }
        }
    }

    /**
     * 提交活动申请
     */
    private void subData() {
        // Needs at least one cost or product item. With both lists empty, only a toast is shown.
        JSONArray items = new JSONArray();
        if (mDataCost.size() <= 0 && mDataProduct.size() <= 0) {
            ToastUtil.show(this, "请添加费用申请");
        } else {
            for (ApplyItem applyItem : mDataCost) {
                JSONObject map = new JSONObject();
                try {
                    // id is sent only for items that already carry one above zero.
                    if (applyItem.getId() > 0) {
                        map.put("id",applyItem.getId());
                    }
                    // Cost items send apply_purpose as key and apply_amount as value. Product
                    // items instead send apply_purpose as cost_type and apply_count as value.
                    map.put("item_type", applyItem.getApply_detial());
                    map.put("key",applyItem.getApply_purpose());
                    map.put("value", applyItem.getApply_amount());
                    map.put("annual_budget", applyItem.getAllMoney());
                    map.put("budget_money", applyItem.getLeftMoney());
                    map.put("product_id", applyItem.getProduct_id());
                    map.put("channel", applyItem.getChannel());
                    if ( applyItem.getPoint_id() > 0 ) {
                        map.put("point_id",applyItem.getPoint_id());
                    }
                    map.put("sale_source", applyItem.getSale_source());
                    if (!TextUtils.isEmpty(applyItem.getSale_memo())) {
                        map.put("sale_memo", applyItem.getSale_memo());
                    }
                    // balance and activity_item_id are added only for a nonzero scheme type with a
                    // linked scheme. activity_item_id falls back to the item's own id, so an item
                    // with activity_item_id 0 and id 42 is sent with 42.
                    if ( ((InputParams)mForm.getValue(3)).getCode() != 0 ) {
                        if ( list != null ) {
                            map.put("balance", applyItem.getBalance());
                            if ( applyItem.getActivity_item_id() > 0 ) {
                                map.put("activity_item_id", applyItem.getActivity_item_id());
                            } else {
                                map.put("activity_item_id", applyItem.getId());
                            }
                        }
                    }
                    // Added inside the try, so an item whose fields fail to serialize is left out
                    // of items while the others are still sent.
                    items.put(map);
                }catch ( JSONException e ) {
                    e.printStackTrace();
                }
            }
            for (ApplyItem applyItem : mDataProduct) {
                JSONObject map = new JSONObject();
                try {
                    if (applyItem.getId() > 0) {
                        map.put("id",applyItem.getId());
                    }
                    map.put("item_type", applyItem.getApply_detial());
                    map.put("cost_type", applyItem.getApply_purpose());
                    map.put("value", applyItem.getApply_count());
                    map.put("annual_budget", applyItem.getAllMoney());
                    map.put("budget_money", applyItem.getLeftMoney());
                    // Product items also carry their own key and costs, which cost items do not
                    // send.
                    map.put("key",applyItem.getKey());
                    map.put("costs",applyItem.getCosts());
                    map.put("channel", applyItem.getChannel());
                    if ( applyItem.getPoint_id() > 0 ) {
                        map.put("point_id",applyItem.getPoint_id());
                    }
                    map.put("product_id", applyItem.getProduct_id());
                    map.put("sale_source", applyItem.getSale_source());
                    if (!TextUtils.isEmpty(applyItem.getSale_memo())) {
                        map.put("sale_memo", applyItem.getSale_memo());
                    }
                    if ( ((InputParams)mForm.getValue(3)).getCode() != 0 ) {
                        if ( list != null ) {
                            map.put("balance", applyItem.getBalance());
                            if ( applyItem.getActivity_item_id() > 0 ) {
                                map.put("activity_item_id", applyItem.getActivity_item_id());
                            } else {
                                map.put("activity_item_id", applyItem.getId());
                            }
                        }
                    }
                    items.put(map);
                }catch ( JSONException e ) {
                    e.printStackTrace();
                }
            }
            // The scope goes out as a one-element activityRange list holding org_id. is_associated
            // is the scheme type code, and items is the JSON array sent as a string.
            Map<String, Object> vs = new HashMap<>();
            vs.put("activity_name", mForm.getValue(1).toString());
            vs.put("activity_type", ((InputParams)mForm.getValue(2)).getCode());
            List<Map<String,Long>> activityRange = new ArrayList<>();
            Map<String, Long> map = new HashMap<>();
            map.put("org_id", (long)((InputParams)mForm.getValue(7)).getCode());
            activityRange.add(map);
            vs.put("activityRange", activityRange);
            vs.put("is_associated", ((InputParams)mForm.getValue(3)).getCode());
            // activity_id is sent only when a scheme is linked.
            if ( list != null ) {
                vs.put("activity_id",list.getId());
            }
            vs.put("start_time", mForm.getValue(5));
            vs.put("end_time", mForm.getValue(6));
            // allMoney is sent as it stands, which is null if no budget response arrived.
            vs.put("budget_money", allMoney);
            vs.put("items", items.toString());
            // Edit mode adds the stored id and calls updateActivity, while a new application calls
            // subProductActivity. Both close the screen only on response code 1. The error and
            // finish callbacks do nothing here.
            if ( activityId > 0 ) {
                vs.put("id",activityId);
                RetrofitService
                        .updateActivity(vs)
                        .subscribe(RetrofitService
                                .newSubscriber(this, new ActionRequest<BaseModel>() {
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
                                            ActivityAddActivity.this.finish();
                                        }
                                    }
                                }, true));
            } else {
                RetrofitService
                        .subProductActivity(vs)
                        .subscribe(RetrofitService
                                .newSubscriber(this, new ActionRequest<BaseModel<Object>>() {
                                    @Override
                                    public void onError(String errorMessage, int errorCode) {

                                    }

                                    @Override
                                    public void finished() {

                                    }

                                    @Override
                                    public void call(BaseModel<Object> baseModel) {
                                        if (baseModel.getCode() == 1) {
                                            ToastUtil.show(ActivityAddActivity.this, "提交成功");
                                            ActivityAddActivity.this.finish();
                                        }
                                    }
                                }, true));
            }
        }
    }

    /**
     * Loads the user's organizations and fills orgData with one choice per organization, using the
     * organization id as both code and id. It records the main one in crrentId, removes duplicate
     * ids and then builds the form.
     */
    private void setMain() {
        RetrofitService
                .getUserRoleByUserId()
                .subscribe(RetrofitService
                        .newSubscriber(this, new ActionRequest<BaseModel<OrganizationAllModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<OrganizationAllModel> baseModel) {
                                // Nothing is built unless the code is 1, so on failure the form
                                // stays empty.
                                if (baseModel.getCode() == 1) {
                                    OrganizationAllModel.OrganizationBean bean = new OrganizationAllModel.OrganizationBean();
                                    for (int i=0;i<baseModel.getData().size();i++) {
                                        OrganizationAllModel model = baseModel.getData().get(i);
                                        OrganizationModel modelData = model.getOrganization();
                                        bean = new OrganizationAllModel.OrganizationBean();
                                        // The long id is cast to int for both code and id. The
                                        // scope listener and subData read it back through getCode.
                                        bean.setCode((int)modelData.getId());
                                        bean.setValue(modelData.getOrg_name());
                                        bean.setId((int)modelData.getId());
                                        orgData.add(bean);
                                        // If several entries are marked main, the last one wins.
                                        if (model.getIs_main() == 1) {
                                            crrentId = i;
                                        }

                                    }
                                    // 去除重复的组织
                                    for (int i=0;i<orgData.size();i++) {
                                        for (int j = orgData.size() - 1; j > i; j--) {
                                            if (orgData.get(j).getId() == orgData.get(i).getId()) {
                                                // When the main entry sits at or after the later
                                                // duplicate, crrentId moves to the kept copy if it
                                                // was that duplicate. Removing an index
                                                // below it shifts it down by exactly one.
                                                if (crrentId >= j) {
                                                    crrentId = crrentId == j ? i : crrentId - 1;
                                                }
                                                orgData.remove(j);
                                            }
                                        }
                                    }


                                    // initView runs only here, after orgData is complete, because
                                    // it reads orgData.get(crrentId).
                                    initView();
                                }
                            }
                        }, true));
    }

    /**
     * Fetches the budget for one organization and shows it in input 8. A non-1 response shows its
     * message and leaves allMoney unchanged.
     */
    private void getAllMoney(long org_id) {
        Map<String,Object> vs = new HashMap<String,Object>();
        vs.put("org_id",org_id);
        RetrofitService
                .getBudget(vs)
                .subscribe(RetrofitService
                .newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // Only the first data element is read, through its string
                                    // form. toPlainString avoids exponent notation, so a value
                                    // printed as 1.5E7 becomes 15000000.
                                    BigDecimal bg = new BigDecimal(baseModel.getData().get(0).toString());
                                    allMoney = bg.toPlainString();
                                    mForm.getInputBox(8).setValue(allMoney);
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }));
    }

    /**
     * 获取活动详情
     */
    private void getActivityItemInfo(long productActivityId) {
        // Loads a linked scheme's items and appends them to the lists the caller has just emptied,
        // marking each one as activity data.
        RetrofitService
                .getProductActivityInfo(productActivityId)
                .subscribe(RetrofitService
                       .newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
                   @Override
                   public void onError(String errorMessage, int errorCode) {

                   }

                   @Override
                   public void finished() {

                   }

                   @Override
                   public void call(BaseModel<ActivityListItem> baseModel) {
                       if ( baseModel.getCode()==1 ) {
                           // Only the first data element is used.
                           for (ApplyItem at : baseModel.getData().get(0).getItems()) {
                               at.setAllMoney(at.getAnnual_budget());
                               at.setApply_detial(at.getItem_type());

                               //标记为活动数据
                               at.setActivity(true);

                               // Item type 1 goes to the cost list with apply_amount reset to 0
                               // and its key as purpose. Any other type goes to products, with
                               // balance copied to value and then to apply_count, so a product's
                               // count starts at the scheme's balance.
                               if (at.getItem_type() == 1) {
                                    at.setApply_amount(0);
                                    at.setApply_purpose_name(at.getCost());
                                    at.setApply_purpose(at.getKey());
                                    mDataCost.add(at);
                               } else {
                                   at.setApply_purpose(at.getCost_type());
                                   at.setValue(at.getBalance());
                                   at.setApply_count(at.getValue());
                                   // Items without a product name show the promotion name instead.
                                   if (at.getProduct_name()==null) {
                                       at.setProduct_name(at.getPromotion_name());
                                   }
                                   mDataProduct.add(at);
                               }
                               // The product adapter gets setIsShow(false) whenever a scheme's
                               // items load. loadActivityInfo does the same only when the stored
                               // activity has a linked scheme.
                               mProductAdapter.setIsShow(false);
                               mCostAdapter.setData(mDataCost);
                               mProductAdapter.setData(mDataProduct);
                           }
                       } else {
                           ToastUtil.show(baseModel.getMsg());
                       }
                   }
               }));
    }

    private void loadActivityInfo() {
        // Edit mode: fills every input and both lists from the stored activity with id activityId.
        RetrofitService
                .getProductActivityInfo(activityId)
                .subscribe(RetrofitService
                        .newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityListItem> baseModel) {
                        // On any code other than 1, the message is shown and the screen closes.
                        if ( baseModel.getCode()==1 ) {
                            ActivityListItem data = baseModel.getData().get(0);
                            mForm.getInputBox(1).setValue(data.getActivity_name());
                            // The type is mapped back to its dictionary entry under activity_type,
                            // matching the options set in initView.
                            mForm.getInputBox(2).setValue(App.getDictionaryItem("activity_type",data.getActivity_type()));
                            // Only the first range is restored, matching the single range sent on
                            // submit. Without ranges the scope stays unset.
                            if (!data.getRanges().isEmpty()) {
                                InputParams params = new InputParams((int)data.getRanges().get(0).getOrg_id(),data.getRanges().get(0).getOrg_name());
                                mForm.getInputBox(7).setValue(params);
                            }
                            // Stored is_associated 0 maps back to scheme type code 0, and 2 to
                            // code 2. Any other value is shown as code 1.
                            if ( data.getIs_associated()==0 ) {
                                InputParams params1 = new InputParams(0,"框架方案");
                                mForm.getInputBox(3).setValue(params1);
                            } else {
                                InputParams params1 = data.getIs_associated()==2 ? new InputParams(2,"增补方案") : new InputParams(1,"双月活动方案");
                                mForm.getInputBox(3).setValue(params1);
                                // A stored activity_id rebuilds list from the id and the
                                // associated name alone. That is enough for subData to send
                                // activity_id, balance and activity_item_id.
                                if ( data.getActivity_id() > 0 ) {
                                    list = new ProductActivityList();
                                    list.setId(data.getActivity_id());
                                    list.setActivity_name(data.getAssociated_activity_name());
                                    mForm.getInputBox(4).setValue(list.getActivity_name());
                                }
                            }
                            // Keeps the first ten characters of each stored time, so both strings
                            // must be at least that long.
                            mForm.getInputBox(5).setValue(data.getStart_time().substring(0,10));
                            mForm.getInputBox(6).setValue(data.getEnd_time().substring(0,10));
                            // Same split by item type as getActivityItemInfo, but cost items take
                            // their stored value as apply_amount, product items take it as count,
                            // and items are not flagged as activity data.
                            for (ApplyItem at : data.getItems()) {
                                at.setApply_detial(at.getItem_type());
                                at.setAllMoney(at.getAnnual_budget());
                                if (at.getItem_type()==1) {
                                    at.setApply_amount(at.getValue());
                                    at.setApply_purpose_name(at.getCost());
                                    at.setApply_purpose(at.getKey());
                                    mDataCost.add(at);
                                } else {
                                    at.setApply_purpose(at.getCost_type());
                                    at.setApply_count(at.getValue());
                                    if (at.getProduct_name()==null) {
                                        at.setProduct_name(at.getPromotion_name());
                                    }
                                    mDataProduct.add(at);
                                }
                            }
                            if ( data.getActivity_id() > 0 ) {
                                mProductAdapter.setIsShow(false);
                            }
                            mCostAdapter.setData(mDataCost);
                            mProductAdapter.setData(mDataProduct);
                        } else {
                            ToastUtil.show(ActivityAddActivity.this,baseModel.getMsg());
                            ActivityAddActivity.this.finish();
                        }
                    }
                },true));

    }
}
