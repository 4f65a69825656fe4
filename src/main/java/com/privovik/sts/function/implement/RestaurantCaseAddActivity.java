/*
 * A form that builds one restaurant close-out record and sends it to RetrofitService.saveCaseData,
 * either as a draft (wf_state 0) or as a full submission (wf_state 1). The intent's id decides the
 * mode: above 0, bindData loads the stored record and every save carries that id; otherwise a new
 * record starts empty. Choosing a linked activity calls getActivityData, which fills
 * productParams, the only source for the judge and gift product pickers. Sale products come from a
 * separate selection screen through onActivityResult. On save, all three lists are merged into one
 * items JSON array, and is_case 0, 1 or 2 marks which list each entry came from.
 */
package com.privovik.sts.function.implement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.implement.adapter.CaseSaleProductAdapter;
import com.privovik.sts.function.implement.adapter.ReportPreParedAddInfoAdapter;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProductEditDialogCallBack;
import com.privovik.sts.utils.TimeUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantCaseAddActivity extends BaseActivity{

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which picker returned. They must stay distinct.
     */
    private static final int REQUEST_SELECT_DOT_CODE = 1;

    private static final int REQUEST_ACTIVITY_CODE = 2;

    private static final int REQUEST_ADD_PRODUCT_CODE = 3;

    @InjectView(R.id.restaurant_case_add_activity_dot_name_tv)
    TextView dotNameTv;
    @InjectView(R.id.restaurant_case_add_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.restaurant_case_add_refresh_start_time_iv)
    ImageView refreshStartTimeIv;
    @InjectView(R.id.restaurant_case_add_person_count_et)
    EditText personCountEt;
    @InjectView(R.id.restaurant_case_add_activity_name_tv)
    TextView activityNameTv;

    @InjectView(R.id.restaurant_case_add_judge_product_rv)
    RecyclerView judgeProductRv;
    @InjectView(R.id.restaurant_case_add_judge_add_product_ll)
    LinearLayout addJudgeProductLL;

    @InjectView(R.id.restaurant_case_add_sale_product_rv)
    RecyclerView saleProductRv;

    @InjectView(R.id.restaurant_case_add_gift_product_rv)
    RecyclerView giftProductRv;
    @InjectView(R.id.restaurant_case_add_gift_add_product_ll)
    LinearLayout addGiftProductLL;

    @InjectView(R.id.restaurant_case_add_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.restaurant_case_add_refresh_end_time_iv)
    ImageView refreshEndTimeIv;

    /**
     * Both of these adapters hold ImplementItemData rows and are filled through getmData(). The
     * gift one differs only by its input hint.
     */
    private ReportPreParedAddInfoAdapter judgeAdapter;
    private ReportPreParedAddInfoAdapter giftAdapter;
    /**
     * Built directly on saleData, so changes to saleData show in the list after
     * notifyDataSetChanged.
     */
    private CaseSaleProductAdapter saleAdapter;

    @InjectView(R.id.restaurant_case_add_save_draft_tv)
    TextView saveDraftTv;

    /**
     * Id of the linked activity; 0 means none is chosen yet. isCanSubmit blocks a full submit
     * while it is 0, and submitData only sends it when it is above 0.
     */
    private long activityId;

    /**
     * Products offered by the judge and gift pickers, rebuilt from the linked activity on each
     * successful getActivityData. While it is empty, both add buttons show an error instead of a
     * picker.
     */
    private ArrayList<InputParams> productParams = new ArrayList<>();

    /**
     * Sale rows. Entries come from the product picker or, in edit mode, straight from the loaded
     * record's items with is_case 1.
     */
    private ArrayList<JudgeCaseItemData> saleData = new ArrayList<>();

    /**
     * Sent as activity_form with every save. It starts from the intent extra (default 0) and is
     * replaced by the stored value when an existing record loads.
     */
    private int activity_type;

    /**
     * Record id from the intent: 0 creates a new record, and a positive value edits that record
     * and is sent with each save.
     */
    private long id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurant_case_add_activity_layout);
        // Injection must come before initView and bindData, which both use the bound views.
        ButterKnife.inject(this);

        id = getIntent().getLongExtra("id",0);
        activity_type = getIntent().getIntExtra("activity_type", 0);

        App.setStatusBarColor(this);

        initView();

        // Edit mode hides nothing here. The save-draft button stays in its layout state until
        // bindData shows it for records still in draft state, whereas a new record always shows
        // it.
        if(id > 0) {
            setCenterToolbarColor("餐饮地推结案修改");
            bindData();
        } else {
            setCenterToolbarColor("餐饮地推结案");
            saveDraftTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets up the three lists, each with a vertical LinearLayoutManager. Only the sale list gets
     * item click handlers here; judge and gift rows are edited through their adapter.
     */
    private void initView() {
        judgeProductRv.setLayoutManager(new LinearLayoutManager(this));
        judgeAdapter = new ReportPreParedAddInfoAdapter(this, new ArrayList<ImplementItemData>());
        judgeProductRv.setAdapter(judgeAdapter);

        giftProductRv.setLayoutManager(new LinearLayoutManager(this));
        giftAdapter = new ReportPreParedAddInfoAdapter(this, new ArrayList<ImplementItemData>());
        giftAdapter.setHint("设置赠品数量");
        giftProductRv.setAdapter(giftAdapter);

        saleProductRv.setLayoutManager(new LinearLayoutManager(this));
        saleAdapter = new CaseSaleProductAdapter(this, saleData);
        // A tap removes the sale row at that position at once, with no confirmation.
        saleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                saleData.remove(position);
                saleAdapter.notifyDataSetChanged();
            }

            // A long press opens an edit dialog pre-filled with the row's name, price and count.
            // On submit, the new values are written back into the same saleData element. position
            // is captured when the press happens, so it must still point at that row when the
            // dialog returns.
            @Override
            public void onItemLongClick(View view, final int position) {
                JudgeCaseItemData data = saleData.get(position);
                BottomListDialog.showBottomEditDialog(RestaurantCaseAddActivity.this, data.getProduct_name(), data.getProduct_price(), data.getProduct_count(),
                        new OnProductEditDialogCallBack() {
                            @Override
                            public void onBackClick() {

                            }

                            @Override
                            public void onSubmitClick(double price, int count) {
                                saleData.get(position).setProduct_count(count);
                                saleData.get(position).setProduct_price(price);
                                saleAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
        saleProductRv.setAdapter(saleAdapter);


    }

    /**
     * Single click handler for every bound view, chosen by view id. The select-dot and
     * select-activity rows have no field and are reached only through this switch.
     */
    @OnClick({R.id.restaurant_case_add_select_activity_dot_ll, R.id.restaurant_case_add_start_time_tv,
            R.id.restaurant_case_add_refresh_start_time_iv, R.id.restaurant_case_add_select_activity_ll,
            R.id.restaurant_case_add_judge_add_product_ll, R.id.restaurant_case_add_sale_add_product_ll, R.id.restaurant_case_add_gift_add_product_ll,
            R.id.restaurant_case_add_end_time_tv, R.id.restaurant_case_add_refresh_end_time_iv,
            R.id.restaurant_case_add_save_draft_tv, R.id.restaurant_case_add_submit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.restaurant_case_add_select_activity_dot_ll://选择点位
                Intent selectDotIntent = new Intent(this, SelectDotActivity.class);
                selectDotIntent.putExtra("mark", SelectDotActivity.MARK_SELECT_IMPLEMENT);
                // point_type 2 and MARK_SELECT_IMPLEMENT configure the point picker. Its result
                // comes back under REQUEST_SELECT_DOT_CODE as a PointList.
                selectDotIntent.putExtra("point_type", 2);
                startActivityForResult(selectDotIntent, REQUEST_SELECT_DOT_CODE);
                break;
            case R.id.restaurant_case_add_start_time_tv:
                // The first tap stamps the current time, to the minute. Later taps do nothing once
                // a value is set, so changing it needs the refresh icon, which becomes visible
                // here.
                if(TextUtils.isEmpty(startTimeTv.getText().toString())) {
                    startTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                    refreshStartTimeIv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.restaurant_case_add_refresh_start_time_iv:
                // After confirmation the start time is re-stamped, and the end time is also
                // cleared and its refresh icon hidden. The end time must then be taken again, so
                // it cannot come from before the new start.
                DialogUIUtils.showMdAlert(this, "提示", "确定重新获取开始时间吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        startTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                        endTimeTv.setText("");
                        refreshEndTimeIv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                break;
            case R.id.restaurant_case_add_select_activity_ll:
                Intent intent = new Intent(this, SelectActivityActivity.class);
                startActivityForResult(intent, REQUEST_ACTIVITY_CODE);
                break;
            case R.id.restaurant_case_add_judge_add_product_ll:

                // Example: with no activity chosen, or one whose items have no type-2 entries,
                // productParams is empty and only the error toast shows.
                if(productParams.size() == 0) {
                    MyToast.showError("当前活动没有产品可以选择！");
                } else {
                    BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    InputParams params = productParams.get(position);
                                    // Duplicate check by product id. If product 7 is already in
                                    // the judge list, choosing 7 again shows a warning and leaves
                                    // the list unchanged. A new row starts from the id and name
                                    // only, and its count is set later in the adapter.
                                    for(ImplementItemData data : judgeAdapter.getmData()) {
                                        if(data.getProduct_id() == params.getId()) {
                                            MyToast.showWarn("不能添加相同的产品");
                                            return;
                                        }
                                    }
                                    judgeAdapter.getmData().add(new ImplementItemData(params.getId(), params.getValue()));
                                    judgeAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            }
                            , productParams);
                }


                break;
            case R.id.restaurant_case_add_sale_add_product_ll:
                // The sale picker is a separate screen and does not depend on the linked activity.
                // Its choice arrives in onActivityResult under REQUEST_ADD_PRODUCT_CODE.
                Intent iProduct = new Intent(this, SelectProductActivity.class);
                startActivityForResult(iProduct, REQUEST_ADD_PRODUCT_CODE);
                break;
            case R.id.restaurant_case_add_gift_add_product_ll:

                if(productParams.size() == 0) {
                    MyToast.showError("当前活动没有产品可以选择！");
                } else {
                    BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                InputParams params = productParams.get(position);
                                // Same duplicate rule as the judge list, but checked only within
                                // the gift list, so one product may sit in both lists.
                                for(ImplementItemData data : giftAdapter.getmData()) {
                                    if(data.getProduct_id() == params.getId()) {
                                        MyToast.showWarn("不能添加相同的产品");
                                        return;
                                    }
                                }
                                giftAdapter.getmData().add(new ImplementItemData(params.getId(), params.getValue()));
                                giftAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        }
                            , productParams);
                }

                break;

            case R.id.restaurant_case_add_end_time_tv://结检时间
                // Mirrors the start-time tap: it stamps only while empty and then reveals the
                // refresh icon.
                if(TextUtils.isEmpty(endTimeTv.getText().toString())) {
                    endTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                    refreshEndTimeIv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.restaurant_case_add_refresh_end_time_iv://重新获取结检时间
                DialogUIUtils.showMdAlert(this, "提示", "确定重新获取结束时间吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Unlike the start refresh, this resets only the end time.
                        endTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                break;
            case R.id.restaurant_case_add_save_draft_tv://保存草稿
                // A draft skips isCanSubmit, so any subset of fields may be saved. submitData
                // still refuses when nothing at all is filled in.
                submitData(0);
                break;
            case R.id.restaurant_case_add_submit_tv://提交数据
                if(isCanSubmit()) {
                    submitData(1);
                }
                break;
        }
    }

    /**
     * Checks fields in a fixed order and warns only about the first gap. For example, with point
     * and start time set but no person count, only the person-count warning shows and the
     * activity, judge list and end time are not checked yet. The sale and gift lists may be empty.
     */
    private boolean isCanSubmit() {

        boolean canSubmit = false;
        if(TextUtils.isEmpty(dotNameTv.getText().toString())) {
            MyToast.showWarn("请选择活动网点");
        } else if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
            MyToast.showWarn("请获取开始时间");
        } else if (TextUtils.isEmpty(personCountEt.getText().toString())) {
            MyToast.showWarn("请输入免品人数");
        } else if (activityId == 0) {
            MyToast.showWarn("请选择关联活动");
        } else if (judgeAdapter.getmData().size() == 0) {
            MyToast.showWarn("请添加品鉴产品");
        } else if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
            MyToast.showWarn("请获取结束时间");
        } else {
            canSubmit = true;
        }

        return canSubmit;
    }


    // submitType: 0 = draft, 1 = submit
    private void submitData(int submitType) {

        // Builds the request from whatever is filled in. Blank text fields and an unset activity
        // are left out rather than sent empty. isHaveData turns true as soon as any field or list
        // row is added.
        Map<String, Object> requestData = new HashMap<>();
        boolean isHaveData = false;
        if(id > 0) {
            requestData.put("id", id);
        }
        // 0 for draft and 1 for submit, exactly as the caller passed it.
        requestData.put("wf_state", submitType);
        requestData.put("activity_form", activity_type);

        if(!TextUtils.isEmpty(dotNameTv.getText().toString())) {
            requestData.put("activity_address", dotNameTv.getText().toString());
            isHaveData = true;
        }
        if(!TextUtils.isEmpty(startTimeTv.getText().toString())) {
            requestData.put("start_time", startTimeTv.getText().toString());
            isHaveData = true;
        }
        if(!TextUtils.isEmpty(personCountEt.getText().toString())) {
            requestData.put("person_count", personCountEt.getText().toString());
            isHaveData = true;
        }
        if(activityId > 0) {
            requestData.put("union_activity", activityId);
            isHaveData = true;
        }
        if(!TextUtils.isEmpty(endTimeTv.getText().toString())) {
            requestData.put("end_time", endTimeTv.getText().toString());
            isHaveData = true;
        }

        // All three lists go into this one array, told apart by is_case: 0 judge, 1 sale, 2 gift.
        JSONArray array = new JSONArray();
        try {

            for(ImplementItemData data : judgeAdapter.getmData()) {
                JSONObject obj = new JSONObject();
                // When editing, every row carries the record id. Rows loaded from the server also
                // keep their own id, and rows added in this session have none.
                if(id > 0) {
                    obj.put("case_id", id);
                    if (data.getId() > 0) {
                        obj.put("id", data.getId());
                    }
                }
                obj.put("is_case", 0);
                obj.put("product_id", data.getProduct_id());
                obj.put("product_count", data.getProduct_count());

                // On a full submit, any judge row with count 0 shows a warning and returns from
                // submitData, so nothing is sent. A draft allows zero counts.
                if(submitType == 1 && data.getProduct_count() == 0) {
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                    return;
                }

                isHaveData = true;
                array.put(obj);
            }

            for(JudgeCaseItemData data : saleData) {
                JSONObject obj = new JSONObject();
                if(id > 0) {
                    obj.put("case_id", id);
                    if (data.getId() > 0) {
                        obj.put("id", data.getId());
                    }
                }
                obj.put("product_id", data.getProduct_id());
                obj.put("is_case", 1);

                // This check runs before count and price are put, but, as above, the return
                // abandons the whole save, so the partly built row is never used.
                if(submitType == 1 && data.getProduct_count() == 0) {
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量和价格");
                    return;
                }

                obj.put("product_count", data.getProduct_count());
                obj.put("product_price", data.getProduct_price());
                isHaveData = true;
                array.put(obj);
            }

            for(ImplementItemData data : giftAdapter.getmData()) {
                JSONObject obj = new JSONObject();
                if(id > 0) {
                    obj.put("case_id", id);
                    if (data.getId() > 0) {
                        obj.put("id", data.getId());
                    }
                }
                obj.put("is_case", 2);
                obj.put("product_id", data.getProduct_id());

                obj.put("product_count", data.getProduct_count());

                // Same zero-count rule for gift rows. The same product may appear in several lists
                // because each list checks duplicates only within itself.
                if(submitType == 1 && data.getProduct_count() == 0) {
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                    return;
                }
                isHaveData = true;
                array.put(obj);
            }


        } catch (JSONException e) {
            // A JSONException only prints its stack. Whatever rows were added before it are still
            // sent.
            e.printStackTrace();
        }

        // items goes out as a JSON string, not a nested object. An empty array still yields a
        // string, which is why isHaveData tracks the rows separately.
        requestData.put("items", array.toString());
        // Example: a draft with every field blank, no activity and empty lists sends only id,
        // wf_state, activity_form and an empty items string, so this warning shows and no request
        // is made.
        if(!isHaveData) {
            MyToast.showWarn("请录入至少一项数据");
        } else {
            RetrofitService.saveCaseData(requestData).subscribe(RetrofitService.newSubscriber(this,
                    new ActionRequest<BaseModel>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void call(BaseModel baseModel) {
                            // A code of 1 means success: the screen named after SelectTypeActivity
                            // is closed as well as this one. Any other code shows the server's
                            // message and keeps the form open.
                            if(baseModel.getCode() == 1) {
                                MyToast.showSuccess("操作成功");
                                App.getInstance().finishActivity(SelectTypeActivity.class.getName());
                                finish();
                            } else  {
                                MyToast.showWarn(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void finished() {

                        }
                    }
                    , true));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, for example when the user backs out of a
        // picker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_DOT_CODE:
                    // The point name, not an id, is what submitData later sends as
                    // activity_address.
                    PointList point = (PointList) data.getSerializableExtra("data");
                    dotNameTv.setText(point.getPoint_name());
                    break;
                case REQUEST_ACTIVITY_CODE:
                    ActivityListItem item = (ActivityListItem) data.getSerializableExtra("data");
                    activityNameTv.setText(item.getActivity_name());
                    activityId = item.getId();
                    // The product options are reloaded for the new activity in the background.
                    getActivityData();

                    // The judge and gift lists are cleared because their rows were chosen from the
                    // previous activity's products. Sale rows are kept because they do not come
                    // from the activity.
                    judgeAdapter.getmData().clear();
                    judgeAdapter.notifyDataSetChanged();

                    giftAdapter.getmData().clear();
                    giftAdapter.notifyDataSetChanged();

                    break;
                case REQUEST_ADD_PRODUCT_CODE:

                    OrderProductModel product = (OrderProductModel) data.getSerializableExtra("data");
                    // Rejects a sale product already in the list by id. The early return leaves
                    // onActivityResult without adding anything.
                    for (JudgeCaseItemData saleItem : saleData) {
                        if (saleItem.getProduct_id() == product.getId()) {
                            MyToast.showWarn("不能添加相同的产品");
                            return;
                        }
                    }

                    // The new row has only an id and a name. Its price and count are set with a
                    // long press, and a full submit rejects it while the count is 0.
                    JudgeCaseItemData newItem = new JudgeCaseItemData(product.getId(), product.getProduct_name());
                    saleData.add(newItem);
                    saleAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Fetches the linked activity and rebuilds productParams from its items. On success it shows
     * the judge and gift add buttons; on a failure code it hides them.
     */
    private void getActivityData() {

        RetrofitService.getProductActivityInfo(activityId).subscribe(RetrofitService.newSubscriber(this,
                new ActionRequest<BaseModel<ActivityListItem>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<ActivityListItem> baseModel) {
                        if(baseModel.getCode() == 1) {
                            // The old options are dropped first, so products from a previous
                            // activity cannot be offered again.
                            productParams.clear();
                            // Only the first element of the returned data is read.
                            for(ApplyItem item : baseModel.getData().get(0).getItems()) {
                                // Only items of type 2 become pickable. Each option pairs the
                                // item's key, used as product id, with its product name.
                                if(item.getItem_type() == 2) {
                                    InputParams params = new InputParams();
                                    params.setId(item.getKey());
                                    params.setValue(item.getProduct_name());
                                    productParams.add(params);
                                }
                            }
                            addJudgeProductLL.setVisibility(View.VISIBLE);
                            addGiftProductLL.setVisibility(View.VISIBLE);
                        } else  {
                            addJudgeProductLL.setVisibility(View.GONE);
                            addGiftProductLL.setVisibility(View.GONE);
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }
                , true));
    }

    /**
     * Loads the stored record for id and spreads it over the form. Only non-empty or positive
     * values are written, so blank stored fields leave the views as they were. It also reloads the
     * linked activity's options and sorts the stored items into the three lists by is_case.
     */
    private void bindData() {

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("id", id);
        RetrofitService.getCaseData(requestData).subscribe(RetrofitService.newSubscriber(this,
                new ActionRequest<BaseModel<JudgeCaseData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<JudgeCaseData> baseModel) {
                        if(baseModel.getCode() == 1) {
                            JudgeCaseData data = baseModel.getData().get(0);

                            // Replaces the intent's activity_type, so later saves send the stored
                            // form value back.
                            activity_type = data.getActivity_form();

                            // Save-draft is shown only while the stored record is still a draft
                            // (state 0).
                            if(data.getWf_state() == 0) {
                                saveDraftTv.setVisibility(View.VISIBLE);
                            }
                            if(!TextUtils.isEmpty(data.getActivity_address())) {
                                dotNameTv.setText(data.getActivity_address());
                            }
                            // A stored person count of 0 leaves the field empty, which then fails
                            // isCanSubmit until it is filled in.
                            if(data.getPerson_count() > 0) {
                                personCountEt.setText(data.getPerson_count() + "");
                            }
                            if(!TextUtils.isEmpty(data.getStart_time())) {
                                startTimeTv.setText(data.getStart_time());
                                refreshStartTimeIv.setVisibility(View.VISIBLE);
                            }
                            if(!TextUtils.isEmpty(data.getEnd_time())) {
                                endTimeTv.setText(data.getEnd_time());
                                refreshEndTimeIv.setVisibility(View.VISIBLE);
                            }
                            if(data.getUnion_activity() > 0) {
                                activityId = data.getUnion_activity();
                                activityNameTv.setText(data.getUnion_activity_name());
                                // Unlike picking an activity, this path does not clear the judge
                                // and gift lists, so the stored rows added below stay.
                                getActivityData();
                            }
                            if(data.getActivityFourThreeCaseItems() != null) {

                                for (JudgeCaseItemData itemData : data.getActivityFourThreeCaseItems()) {
                                    // Judge and gift rows are copied into new ImplementItemData
                                    // with their count and stored id. Sale rows are added to
                                    // saleData as they are, keeping price as well. Items with any
                                    // other is_case value are dropped.
                                    switch (itemData.getIs_case()) {
                                        case 0:
                                            ImplementItemData item = new ImplementItemData(itemData.getProduct_id(), itemData.getProduct_name());
                                            item.setProduct_count(itemData.getProduct_count());
                                            item.setId(itemData.getId());
                                            judgeAdapter.getmData().add(item);
                                            break;
                                        case 1:
                                            saleData.add(itemData);
                                            break;
                                        case 2:
                                            ImplementItemData item1 = new ImplementItemData(itemData.getProduct_id(), itemData.getProduct_name());
                                            item1.setProduct_count(itemData.getProduct_count());
                                            item1.setId(itemData.getId());
                                            giftAdapter.getmData().add(item1);
                                            break;
                                    }
                                }

                            }

                            // Refreshed after the loop, so the three lists redraw once after all
                            // stored items are placed.
                            judgeAdapter.notifyDataSetChanged();
                            giftAdapter.notifyDataSetChanged();
                            saleAdapter.notifyDataSetChanged();


                        } else  {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }
                , true));
    }
}
