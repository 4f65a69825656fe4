/*
 * Fills in, edits and saves a non-restaurant promotion case record. onCreate reads the record id
 * and activity_type from the intent. A positive id loads the stored record through bindData, while
 * zero starts an empty form with the draft button shown. Form state lives partly in the views and
 * partly in fields: addressTypeCode, activityId, productParams and the three product lists. The
 * judge and gift lists sit inside their adapters, and saleData holds the sale rows. Choosing a
 * linked activity runs getActivityData, which fills productParams, the only source for the judge
 * and gift pickers. submitData turns everything into a map plus a JSON items array and posts it
 * with wf_state 0 for a draft or 1 for a submit, and a submit must pass isCanSubmit first.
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

/**
 * 非餐饮地推
 */
public class NotRestaurantCaseAddActivity extends BaseActivity {

    /**
     * The view fields below are assigned by the view injector's inject call in onCreate, and the
     * code here only reads them or changes their text and visibility.
     */
    @InjectView(R.id.not_restaurant_case_add_address_type_tv)
    TextView addressTypeTv;
    /**
     * activityDotLL and addressLL show one at a time. The outlet row is for address type code 2
     * and the typed address row is for the other types.
     */
    @InjectView(R.id.not_restaurant_case_add_activity_dot_ll)
    LinearLayout activityDotLL;
    @InjectView(R.id.not_restaurant_case_add_activity_dot_name_tv)
    TextView dotNameTv;
    @InjectView(R.id.not_restaurant_case_add_activity_address_ll)
    LinearLayout addressLL;
    @InjectView(R.id.not_restaurant_case_add_activity_address_et)
    EditText addressEt;
    /**
     * An empty text here means no start time has been taken yet; isCanSubmit and submitData both
     * test this text.
     */
    @InjectView(R.id.not_restaurant_case_add_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.not_restaurant_case_add_refresh_start_time_iv)
    ImageView refreshStartTimeIv;
    @InjectView(R.id.not_restaurant_case_add_person_count_et)
    EditText personCountEt;
    @InjectView(R.id.not_restaurant_case_add_activity_name_tv)
    TextView activityNameTv;
    /**
     * Holds the judge product rows, whose list belongs to judgeAdapter.
     */
    @InjectView(R.id.not_restaurant_case_add_judge_product_rv)
    RecyclerView judgeProductRv;
    @InjectView(R.id.not_restaurant_case_add_judge_add_product_ll)
    LinearLayout addJudgeProductLL;
    @InjectView(R.id.not_restaurant_case_add_sale_product_rv)
    RecyclerView saleProductRv;
    @InjectView(R.id.not_restaurant_case_add_gift_product_rv)
    RecyclerView giftProductRv;
    @InjectView(R.id.not_restaurant_case_add_gift_add_product_ll)
    LinearLayout addGiftProductLL;
    @InjectView(R.id.not_restaurant_case_add_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.not_restaurant_case_add_refresh_end_time_iv)
    ImageView refreshEndTimeIv;
    /**
     * Shown for new records in onCreate, and for edited records only when bindData finds the
     * stored state is a draft.
     */
    @InjectView(R.id.not_restaurant_case_add_save_draft_tv)
    TextView saveDraftTv;

    /**
     * One handler serves all twelve clickable ids and branches on view.getId().
     */
    @OnClick({R.id.not_restaurant_case_add_select_address_type_ll, R.id.not_restaurant_case_add_select_activity_dot_ll,
            R.id.not_restaurant_case_add_start_time_tv, R.id.not_restaurant_case_add_refresh_start_time_iv,
            R.id.not_restaurant_case_add_select_activity_ll, R.id.not_restaurant_case_add_judge_add_product_ll,
            R.id.not_restaurant_case_add_sale_add_product_ll, R.id.not_restaurant_case_add_gift_add_product_ll,
            R.id.not_restaurant_case_add_end_time_tv, R.id.not_restaurant_case_add_refresh_end_time_iv,
            R.id.not_restaurant_case_add_save_draft_tv, R.id.not_restaurant_case_add_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // A draft skips isCanSubmit. submitData(0) only needs at least one filled value and
            // does not reject product rows with a zero count.
            case R.id.not_restaurant_case_add_save_draft_tv:
                submitData(0);
                break;
            // A submit runs the full required-field check first, and submitData(1) also rejects
            // any product row whose count is 0.
            case R.id.not_restaurant_case_add_submit_tv:
                if (isCanSubmit()) {
                    submitData(1);
                }
                break;
            /*选择地点类型*/
            case R.id.not_restaurant_case_add_select_address_type_ll:
                // position indexes addressTypeParams in the order built in initView: community
                // code 1, smoke hotel code 2, township code 3.
                BottomListDialog.showBottomListDialog(this, "选择地点类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Picking the type already chosen changes nothing. A different type clears
                        // both the typed address and the chosen outlet, because each type uses
                        // only one of them.
                        if (addressTypeCode != addressTypeParams.get(position).getCode()) {
                            addressTypeCode = addressTypeParams.get(position).getCode();
                            addressTypeTv.setText(addressTypeParams.get(position).getValue());
                            addressEt.setText("");
                            dotNameTv.setText("");
                            // Only code 2 uses the outlet picker; codes 1 and 3 use the typed
                            // address. For example, picking the second entry sets code 2, shows
                            // activityDotLL and hides addressLL.
                            if (addressTypeCode == 2) {
                                activityDotLL.setVisibility(View.VISIBLE);
                                addressLL.setVisibility(View.GONE);
                            } else {
                                activityDotLL.setVisibility(View.GONE);
                                addressLL.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, addressTypeParams);
                break;
            /*选择网点*/
            case R.id.not_restaurant_case_add_select_activity_dot_ll:
                // The "mark" extra sets SelectDotActivity's mode. The chosen PointList comes back
                // under REQUEST_SELECT_DOT_CODE, and its point name fills dotNameTv.
                Intent dotIntent = new Intent(NotRestaurantCaseAddActivity.this, SelectDotActivity.class);
                dotIntent.putExtra("mark", SelectDotActivity.MARK_SELECT_IMPLEMENT);
                startActivityForResult(dotIntent, REQUEST_SELECT_DOT_CODE);
                break;
            /*获取开始时间*/
            case R.id.not_restaurant_case_add_start_time_tv:
                // A tap fills the start time only while it is empty, so a recorded start is never
                // overwritten by a tap. Changing it goes through the refresh icon and its
                // confirmation.
                if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                    // Stores the current time to the minute as text, and that text is sent as
                    // start_time unchanged.
                    startTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                    refreshStartTimeIv.setVisibility(View.VISIBLE);
                }
                break;
            /*重新获取开始时间*/
            case R.id.not_restaurant_case_add_refresh_start_time_iv:
                DialogUIUtils.showMdAlert(this, "提示", "确定重新获取开始时间吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // A new start also clears the end time and hides its refresh icon. Because
                        // the end text is now empty, the next tap on it takes a fresh end time
                        // after the new start.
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
            /*选择关联活动*/
            case R.id.not_restaurant_case_add_select_activity_ll:
                // The chosen activity returns under REQUEST_ACTIVITY_CODE. That branch replaces
                // activityId, reloads productParams and empties the judge and gift lists.
                Intent activityIntent = new Intent(NotRestaurantCaseAddActivity.this, SelectActivityActivity.class);
                startActivityForResult(activityIntent, REQUEST_ACTIVITY_CODE);
                break;
            /*添加品鉴产品*/
            case R.id.not_restaurant_case_add_judge_add_product_ll:
                // productParams stays empty until getActivityData succeeds for a linked activity,
                // so judge products can only be added after an activity is chosen.
                if (productParams.size() == 0) {
                    MyToast.showError("当前活动没有产品可以选择！");
                } else {
                    BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            InputParams params = productParams.get(position);
                            // Checks for duplicates by product id within the judge list only. A
                            // match warns and leaves the list unchanged.
                            for (ImplementItemData data : judgeAdapter.getmData()) {
                                if (data.getProduct_id() == params.getId()) {
                                    MyToast.showWarn("不能添加相同的产品");
                                    return;
                                }
                            }
                            // The row is appended straight into the adapter's own list and then
                            // redrawn; it has no row id, so a later save sends it as a new item.
                            judgeAdapter.getmData().add(new ImplementItemData(params.getId(), params.getValue()));
                            judgeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }, productParams);
                }
                break;
            /*添加销售商品*/
            case R.id.not_restaurant_case_add_sale_add_product_ll:
                // Sale products come from SelectProductActivity, not from productParams, so they
                // are not limited to the linked activity. The result is handled under
                // REQUEST_ADD_PRODUCT_CODE.
                Intent intent = new Intent(NotRestaurantCaseAddActivity.this, SelectProductActivity.class);
                startActivityForResult(intent, REQUEST_ADD_PRODUCT_CODE);
                break;
            /*赠品投放*/
            case R.id.not_restaurant_case_add_gift_add_product_ll:
                // Gift products share productParams with judge products but are checked for
                // duplicates only against the gift list, so one product may appear in both lists.
                if (productParams.size() == 0) {
                    MyToast.showError("当前活动没有产品可以选择！");
                } else {
                    BottomListDialog.showBottomListDialog(this, "选择产品", new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            InputParams params = productParams.get(position);
                            for (ImplementItemData data : giftAdapter.getmData()) {
                                if (data.getProduct_id() == params.getId()) {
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
                    }, productParams);
                }
                break;
            /*获取活动结束时间*/
            case R.id.not_restaurant_case_add_end_time_tv:
                // Works like the start time: it fills the field only when empty and then shows the
                // refresh icon.
                if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                    endTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                    refreshEndTimeIv.setVisibility(View.VISIBLE);
                }
                break;
            /*重新获取活动结束时间*/
            case R.id.not_restaurant_case_add_refresh_end_time_iv:
                DialogUIUtils.showMdAlert(this, "提示", "确定重新获取结束时间吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Unlike the start refresh, taking a new end time leaves every other field
                        // as it is.
                        endTimeTv.setText(TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm"));
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                break;

        }
    }

    /**
     * Returns true only when every required value is present. It checks in a fixed order and warns
     * about the first one missing. Code 0, the field's default, means no address type was chosen.
     * Code 2 needs an outlet name, and the other codes need a typed address. After that come the
     * start time, person count, linked activity, at least one judge product and the end time. Sale
     * and gift lists may be empty. For example, with type and address set, start taken and the
     * count empty, it warns about the count and returns false.
     */
    private boolean isCanSubmit() {
        boolean result = false;
        if (addressTypeCode == 0) {
            MyToast.showWarn("请选择地点类型");
        } else {
            if (addressTypeCode == 2) {
                if (TextUtils.isEmpty(dotNameTv.getText().toString())) {
                    MyToast.showWarn("请选择活动网点");
                    return result;
                }
            } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
                MyToast.showWarn("请输入活动地点");
                return result;
            }
            if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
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
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds the save request and adds only values that are filled, so a draft can be partial.
     * isHaveData records whether anything beyond id, wf_state and activity_form was entered, and
     * the request is sent only when it is true.
     */
    private void submitData(int submitType) {
        Map<String, Object> map = new HashMap<>();
        boolean isHaveData = false;
        // id is positive only when editing, so a new record is sent without an "id" key.
        if (id > 0) {
            map.put("id", id);//非餐饮案例Id;
        }
        map.put("wf_state", submitType);//wf_state(int): state字段说明 0->存,1->提交',
        map.put("activity_form", activity_type);
        // person_type carries the shown label, while address_type depends only on the code: 2
        // gives 终端 and any other nonzero code gives 非终端.
        if (addressTypeCode != 0) {
            isHaveData = true;
            map.put("person_type", addressTypeTv.getText().toString());//人群分类
            if (addressTypeCode == 2) {
                map.put("address_type", "终端");//活动地点类型
                //活动地点
                if (!TextUtils.isEmpty(dotNameTv.getText().toString())) {
                    map.put("activity_address", dotNameTv.getText().toString());//活动地址名
                }
            } else {
                map.put("address_type", "非终端");//活动地点类型
                //活动地点
                if (!TextUtils.isEmpty(addressEt.getText().toString())) {
                    map.put("activity_address", addressEt.getText().toString());//活动地址名
                }
            }
        }
        //开始时间
        if (!TextUtils.isEmpty(startTimeTv.getText().toString())) {
            map.put("start_time", startTimeTv.getText().toString());//活动开始时间
            isHaveData = true;
        }
        //免品人数
        if (!TextUtils.isEmpty(personCountEt.getText().toString())) {
            map.put("person_count", personCountEt.getText().toString());//免品人数
            isHaveData = true;
        }
        //活动
        if (activityId > 0) {
            map.put("union_activity", activityId);//关联活动id
            isHaveData = true;
        }
        //活动结束时间
        if (!TextUtils.isEmpty(endTimeTv.getText().toString())) {
            map.put("end_time", endTimeTv.getText().toString());//活动结束时间
            isHaveData = true;
        }
        // All three product lists go into one array and are told apart by is_case: 0 judge, 1
        // sale, 2 gift. bindData uses the same values when it splits loaded items.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        try {
            //品鉴商品
            for (ImplementItemData data : judgeAdapter.getmData()) {
                jsonObject = new JSONObject();
                // case_id is added only when editing. A row id is added only for rows loaded by
                // bindData, so rows added during an edit are sent without one.
                if (id > 0) {
                    jsonObject.put("case_id", id);//非餐饮案例id
                    //修改进来的数据需要添加item的id
                    if (data.getId() > 0) {
                        jsonObject.put("id", data.getId());//案例商品列表项的id,存在则修改,否则新建
                    }
                }
                jsonObject.put("is_case", 0);//案例商品类型，0:品鉴1:投放2:赠品
                jsonObject.put("product_id", data.getProduct_id());//非餐饮案例商品id
                jsonObject.put("product_count", data.getProduct_count());
                // In submit mode a zero count stops the whole save with a warning that names the
                // product, and the return also skips the network call. In draft mode zero counts
                // are sent as they are.
                if (submitType == 1 && data.getProduct_count() == 0) {
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                    return;
                }
                isHaveData = true;
                jsonArray.put(jsonObject);
            }
            //投放产品
            for (JudgeCaseItemData data : saleData) {
                jsonObject = new JSONObject();
                if (id > 0) {
                    jsonObject.put("case_id", id);//非餐饮案例id
                    //修改进来的数据需要添加item的id
                    if (data.getId() > 0) {
                        jsonObject.put("id", data.getId());//案例商品列表项的id,存在则修改,否则新建
                    }
                }
                jsonObject.put("product_id", data.getProduct_id());//非餐饮案例商品id
                jsonObject.put("is_case", 1);//案例商品类型，0:品鉴1:投放2:赠品
                // For sale rows this check runs before count and price are put. Only the count is
                // tested, so a zero price passes.
                if (submitType == 1 && data.getProduct_count() == 0) {
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量和价格");
                    return;
                }
                jsonObject.put("product_count", data.getProduct_count());//销售案例的销售数量
                jsonObject.put("product_price", data.getProduct_price());//销售案例的销售价格
                isHaveData = true;
                jsonArray.put(jsonObject);
            }
            //赠品投放
            for (ImplementItemData data : giftAdapter.getmData()) {
                jsonObject = new JSONObject();
                if (id > 0) {
                    jsonObject.put("case_id", id);//非餐饮案例id
                    //修改进来的数据需要添加item的id
                    if (data.getId() > 0) {
                        jsonObject.put("id", data.getId());//案例商品列表项的id,存在则修改,否则新建
                    }
                }
                jsonObject.put("is_case", 2);//案例商品类型，0:品鉴1:投放2:赠品
                jsonObject.put("product_id", data.getProduct_id());//非餐饮案例商品id
                jsonObject.put("product_count", data.getProduct_count());
                if (submitType == 1 && data.getProduct_count() == 0) {
                    MyToast.showWarn("请输入" + data.getProduct_name() + "的数量");
                    return;
                }
                isHaveData = true;
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // items is always sent as a JSON string, and an empty array when no product rows exist.
        map.put("items", jsonArray.toString());//非餐饮案例活动分项
        // The product loops also set isHaveData, so a draft holding only one product row counts as
        // having data.
        if (!isHaveData) {
            MyToast.showWarn("请录入至少一项数据");
        } else {
            // On result code 1, App closes SelectTypeActivity and this activity then finishes. Any
            // other code shows the server message and keeps the form open for another try.
            RetrofitService.saveCaseData(map).subscribe(RetrofitService.newSubscriber(NotRestaurantCaseAddActivity.this, new ActionRequest<BaseModel>() {
                @Override
                public void call(BaseModel baseModel) {
                    if (baseModel.getCode() == 1) {
                        MyToast.showSuccess("操作成功");
                        App.getInstance().finishActivity(SelectTypeActivity.class.getName());
                        finish();
                    } else {
                        //服务器错误
                        MyToast.showWarn(baseModel.getMsg());
                    }
                }

                @Override
                public void finished() {

                }

                @Override
                public void onError(String errorMessage, int errorCode) {

                }
            }, true));
        }
    }

    /**
     * Filled once in initView; its order fixes the positions the address type dialog reports.
     */
    private ArrayList<InputParams> addressTypeParams = new ArrayList<>();//地点类型
    /**
     * The default 0 means unset. isCanSubmit and submitData test this value rather than the label
     * text.
     */
    private int addressTypeCode;//地点分类

    /**
     * The adapter's getmData list is the live store for judge rows. Code here changes it directly
     * and then calls notifyDataSetChanged.
     */
    private ReportPreParedAddInfoAdapter judgeAdapter;//品鉴产品
    private ReportPreParedAddInfoAdapter giftAdapter;//赠品投放产品

    private CaseSaleProductAdapter saleAdapter;//销售商品
    /**
     * This list is passed to saleAdapter in initView, so rows added or removed here are the ones
     * the adapter shows.
     */
    private ArrayList<JudgeCaseItemData> saleData = new ArrayList<>();

    /**
     * Refilled only by a successful getActivityData; it keeps the linked activity's items whose
     * item_type is 2.
     */
    private ArrayList<InputParams> productParams = new ArrayList<>();//关联活动添加的商品列表
    /**
     * 0 means no linked activity; isCanSubmit rejects that and submitData leaves union_activity
     * out.
     */
    private long activityId;//关联活动的id
    /**
     * Starts from the intent extra, is replaced by the loaded record's activity_form, and is sent
     * as activity_form.
     */
    private int activity_type;

    /**
     * Tells onActivityResult which screen a result came from.
     */
    private static final int REQUEST_SELECT_DOT_CODE = 1;//选择网点
    private static final int REQUEST_ACTIVITY_CODE = 2;//选择活动
    private static final int REQUEST_ADD_PRODUCT_CODE = 3;//弹出列表中添加产品
    /*非餐饮单据列表中的参数*/
    private static final int PARAMS_COMMUNITY_CODE = 1;//社区
    /**
     * Codes do not follow list order: township is 3 and smoke hotel is 2, and code 2 alone selects
     * the outlet picker. bindData maps the stored labels back to these same values.
     */
    private static final int PARAMS_TOWNSHIP_CODE = 3;//乡镇
    private static final int PARAMS_SMOKE_HOTEL_CODE = 2;//烟酒店

    /**
     * 0 for a new record; a positive value switches the screen into edit mode.
     */
    private long id;//表单id

    /**
     * Sets the layout before injection, and runs initView before bindData because bindData's
     * callback writes into the adapters that initView creates. A new record always shows the draft
     * button, while an edited one shows it only if bindData finds a draft.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_restaurant_case_add_activity_layout);
        ButterKnife.inject(this);
        id = getIntent().getLongExtra("id", 0);
        activity_type = getIntent().getIntExtra("activity_type", 0);
        App.setStatusBarColor(this);
        initView();
        if (id > 0) {
            setCenterToolbarColor("非餐饮地推结案修改");
            bindData();
        } else {
            setCenterToolbarColor("非餐饮地推结案");
            saveDraftTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the address type choices and the three lists. Judge and gift share one adapter class,
     * and only the gift list gets the hint "设置赠品数量".
     */
    private void initView() {
        addressTypeParams.add(new InputParams(PARAMS_COMMUNITY_CODE, "社区"));
        addressTypeParams.add(new InputParams(PARAMS_SMOKE_HOTEL_CODE, "烟酒店"));
        addressTypeParams.add(new InputParams(PARAMS_TOWNSHIP_CODE, "乡镇"));
        judgeProductRv.setLayoutManager(new LinearLayoutManager(this));
        judgeAdapter = new ReportPreParedAddInfoAdapter(this, new ArrayList<ImplementItemData>());
        judgeProductRv.setAdapter(judgeAdapter);
        giftProductRv.setLayoutManager(new LinearLayoutManager(this));
        giftAdapter = new ReportPreParedAddInfoAdapter(this, new ArrayList<ImplementItemData>());
        giftAdapter.setHint("设置赠品数量");
        giftProductRv.setAdapter(giftAdapter);
        saleProductRv.setLayoutManager(new LinearLayoutManager(this));
        saleAdapter = new CaseSaleProductAdapter(this, saleData);
        // A short tap removes the sale row at once. A long tap opens an edit dialog filled with
        // the row's current price and count.
        saleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                saleData.remove(position);
                saleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                final JudgeCaseItemData data = saleData.get(position);
                BottomListDialog.showBottomEditDialog(NotRestaurantCaseAddActivity.this, data.getProduct_name(), data.getProduct_price(), data.getProduct_count(), new OnProductEditDialogCallBack() {
                    @Override
                    public void onBackClick() {

                    }

                    @Override
                    public void onSubmitClick(double price, int count) {
                        // The dialog keeps the position from when it opened and writes both count
                        // and price back to that row.
                        saleData.get(position).setProduct_count(count);
                        saleData.get(position).setProduct_price(price);
                        saleAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        saleProductRv.setAdapter(saleAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; for RESULT_OK each branch reads its object
        // from the "data" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_DOT_CODE:
                    PointList point = (PointList) data.getSerializableExtra("data");
                    dotNameTv.setText(point.getPoint_name());
                    break;
                case REQUEST_ACTIVITY_CODE:
                    ActivityListItem item = (ActivityListItem) data.getSerializableExtra("data");
                    activityNameTv.setText(item.getActivity_name());
                    // getActivityData is asynchronous, so productParams keeps the previous
                    // activity's products until the reply arrives. The judge and gift rows are
                    // cleared because their pickers draw from the linked activity's products.
                    activityId = item.getId();
                    //获取活动列表中的商品列表
                    getActivityData();
                    //清空品鉴产品
                    judgeAdapter.getmData().clear();
                    judgeAdapter.notifyDataSetChanged();
                    //清空赠品产品
                    giftAdapter.getmData().clear();
                    giftAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_ADD_PRODUCT_CODE:
                    OrderProductModel orderProductModel = (OrderProductModel) data.getSerializableExtra("data");
                    // Checks for duplicates by product id. The return leaves onActivityResult,
                    // which ends here anyway.
                    for (JudgeCaseItemData itemData : saleData) {
                        if (itemData.getProduct_id() == orderProductModel.getId()) {
                            MyToast.showWarn("不能添加相同的产品");
                            return;
                        }
                    }
                    // A new sale row gets only a name and product id here. Count and price are
                    // entered later through the long-tap dialog, and a zero count blocks a submit.
                    JudgeCaseItemData caseItemData = new JudgeCaseItemData();
                    caseItemData.setProduct_name(orderProductModel.getProduct_name());
                    caseItemData.setProduct_id(orderProductModel.getId());
                    saleData.add(caseItemData);
                    saleAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Fetches the linked activity and reads the first element of the returned data list. Each item
     * with item_type 2 becomes a choice whose id comes from getKey and whose value is the product
     * name. productParams is cleared only on success; on a failure the add buttons are hidden, the
     * old choices stay, and the server message is shown.
     */
    private void getActivityData() {
        RetrofitService.getProductActivityInfo(activityId).subscribe(RetrofitService.newSubscriber(NotRestaurantCaseAddActivity.this, new ActionRequest<BaseModel<ActivityListItem>>() {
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
                    //查询到活动后只能添加 活动的商品，赠品投放添加
                    addJudgeProductLL.setVisibility(View.VISIBLE);
                    addGiftProductLL.setVisibility(View.VISIBLE);
                } else {
                    addJudgeProductLL.setVisibility(View.GONE);
                    addGiftProductLL.setVisibility(View.GONE);
                    MyToast.showWarn(baseModel.getMsg());

                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }
        }, true));
    }

    /**
     * Loads the stored record by id and fills the views and the three lists. The stored
     * person_type label is mapped back to its code by exact match with the three labels, and any
     * other label leaves the code at 0.
     */
    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitService.getCaseData(map).subscribe(RetrofitService.newSubscriber(NotRestaurantCaseAddActivity.this, new ActionRequest<BaseModel<JudgeCaseData>>() {
            @Override
            public void call(BaseModel<JudgeCaseData> baseModel) {
                if (baseModel.getCode() == 1) {
                    JudgeCaseData data = baseModel.getData().get(0);
                    activity_type = data.getActivity_form();
                    //如果是草稿状态，可以保存草稿和提交
                    if (data.getWf_state() == 0) {
                        saveDraftTv.setVisibility(View.VISIBLE);
                    }
                    //人群分类和地点类型
                    if (!TextUtils.isEmpty(data.getPerson_type())) {

                        addressTypeTv.setText(data.getPerson_type());//非餐饮案例表单分类
                        if (data.getPerson_type().equals("烟酒店")) {
                            addressTypeCode = PARAMS_SMOKE_HOTEL_CODE;
                        } else if (data.getPerson_type().equals("乡镇")) {
                            addressTypeCode = PARAMS_TOWNSHIP_CODE;
                        } else if (data.getPerson_type().equals("社区")) {
                            addressTypeCode = PARAMS_COMMUNITY_CODE;
                        }
                        //地址类型
                        if (addressTypeCode == 2) {
                            activityDotLL.setVisibility(View.VISIBLE);
                            //网点名称
                            if (!TextUtils.isEmpty(data.getActivity_address())) {
                                dotNameTv.setText(data.getActivity_address());
                            }
                        } else {
                            addressLL.setVisibility(View.VISIBLE);
                            //地址名称
                            if (!TextUtils.isEmpty(data.getActivity_address())) {
                                addressEt.setText(data.getActivity_address());
                            }
                        }
                    }

                    //活动地点
                    if (!TextUtils.isEmpty(data.getActivity_address())) {
                        dotNameTv.setText(data.getActivity_address());
                    }
                    //增加开始时间
                    if (!TextUtils.isEmpty(data.getStart_time())) {
                        startTimeTv.setText(data.getStart_time());
                        refreshStartTimeIv.setVisibility(View.VISIBLE);
                    }
                    //免品人数
                    if (data.getPerson_count() > 0) {
                        personCountEt.setText(data.getPerson_count() + "");
                    }
                    //增加结束时间
                    if (!TextUtils.isEmpty(data.getEnd_time())) {
                        endTimeTv.setText(data.getEnd_time());
                        refreshEndTimeIv.setVisibility(View.VISIBLE);
                    }
                    //增加关联的活动
                    if (data.getUnion_activity() > 0) {
                        // Refills productParams so more judge and gift products can be added. The
                        // loaded rows stay, because only onActivityResult clears those lists.
                        activityId = data.getUnion_activity();
                        activityNameTv.setText(data.getUnion_activity_name());
                        getActivityData();//活动里的商品列表
                        addJudgeProductLL.setVisibility(View.VISIBLE);
                        addGiftProductLL.setVisibility(View.VISIBLE);
                    }
                    //"案例活动填写分项列表",
                    if (data.getActivityFourThreeCaseItems() != null) {
                        // Splits items by is_case with the same codes submitData writes. Judge and
                        // gift rows are copied into ImplementItemData along with their row id, so
                        // a later save updates them rather than creating new rows. Sale rows are
                        // added as they are.
                        for (JudgeCaseItemData itemData : data.getActivityFourThreeCaseItems()) {
                            switch (itemData.getIs_case()) {
                                case 0://品鉴
                                    ImplementItemData implementItemData = new ImplementItemData(itemData.getProduct_id(), itemData.getProduct_name());
                                    implementItemData.setProduct_count(itemData.getProduct_count());
                                    implementItemData.setId(itemData.getId());
                                    judgeAdapter.getmData().add(implementItemData);
                                    break;
                                case 1://投放
                                    saleData.add(itemData);
                                    break;
                                case 2://赠品投放
                                    ImplementItemData itemData2 = new ImplementItemData(itemData.getProduct_id(), itemData.getProduct_name());
                                    itemData2.setProduct_count(itemData.getProduct_count());
                                    itemData2.setId(itemData.getId());
                                    giftAdapter.getmData().add(itemData2);
                                    break;
                            }
                        }
                    }
                    // All three lists are redrawn once, after the loop has filled them.
                    judgeAdapter.notifyDataSetChanged();
                    giftAdapter.notifyDataSetChanged();
                    saleAdapter.notifyDataSetChanged();
                } else {
                    MyToast.showError(baseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }
        }, true));
    }
}
