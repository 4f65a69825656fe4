/*
 * Records how a marketing activity was executed at one bearing point: it finds the user's main
 * organization, loads the expected results and items for that activity, organization and point,
 * and shows product and cost lines with a money total. Control runs from onCreate to getMain,
 * whose success callback sets org and calls getInfo, which fills productData, costData and
 * implement_item_ids and attaches the adapters. The submit button runs subResult, which turns
 * those lists into a JSON item array. When an existing write-off record arrives in the "data"
 * extra, its recorded values overwrite the loaded items and its id is sent, so the submission
 * refers to that record.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.WriteOffCostAdapter;
import com.privovik.sts.function.activity.adapter.WriteOffProductAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.activity.bean.WriteOffInfoData;
import com.privovik.sts.function.activity.bean.WriteOffPointData;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*活动核销*/
public class ActivityWriteOffActivity extends BaseActivity {

    @InjectView(R.id.write_off_time_tv)
    TextView timeTv;
    @InjectView(R.id.write_off_org_name_tv)
    TextView orgName;
    @InjectView(R.id.write_off_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.write_off_cost_rv)
    RecyclerView costRv;
    @InjectView(R.id.write_off_plan_number_tv)
    TextView planNumber;
    @InjectView(R.id.write_off_anticipate_result_tv)
    TextView anticipateResult;
    @InjectView(R.id.write_off_proportions_tv)
    TextView proportions;
    @InjectView(R.id.write_off_money_tv)
    TextView moneyTv;
    @InjectView(R.id.write_off_cost_memo_et)
    EditText memoTv;
    @InjectView(R.id.write_off_point_name_tv)
    TextView pointName;

    /**
     * Falls back to 0 when the intent carries no "activity_id".
     */
    private long activity_id;

    private WriteOffProductAdapter productAdapter;
    private WriteOffCostAdapter costAdapter;

    //费用数据
    private ArrayList<ActivityInfoItemData> costData = new ArrayList<>();
    //产品数据
    private ArrayList<ActivityInfoItemData> productData = new ArrayList<>();
    //已核销信息
    private WriteOffInfoData infoData;
    /**
     * Main organization found by getMain; stays null until that request succeeds, and the menu
     * button ignores taps while it is null.
     */
    private OrganizationModel org;
    /**
     * Bearing point used by getInfo, subResult and the menu; taken from the "dot" extra or rebuilt
     * from infoData.
     */
    private WriteOffPointData dot;
    /**
     * Last memo text of at most 20 characters, used to roll back an edit that makes the memo
     * longer.
     */
    private String memoString = "";
    //执行列表按钮
    private TextView selectTv;
    /**
     * Comes from getInfo and is copied unchanged into every submitted item; null until getInfo
     * succeeds.
     */
    private String implement_item_ids;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动核销");

        activity_id = getIntent().getLongExtra("activity_id", 0);
        infoData = (WriteOffInfoData) getIntent().getSerializableExtra("data");
        dot = (WriteOffPointData) getIntent().getSerializableExtra("dot");
        // An existing record's bearing point replaces any "dot" extra; otherwise the "dot" extra
        // must be present, since its name is read right away.
        if (infoData != null) {
            pointName.setText("承担网点：" + infoData.getBear_point_name());
            dot = new WriteOffPointData();
            dot.setBear_point_id(infoData.getBear_point_id());
            dot.setPoint_name(infoData.getBear_point_name());
        } else {
            pointName.setText("承担网点：" + dot.getPoint_name());
        }

        memoTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 备注超过20个字符时恢复为上一次的内容
                if (s.toString().length() > 20) {
                    // Resetting the text calls afterTextChanged again with the old value, which
                    // has at most 20 characters, so the else branch runs and the recursion stops.
                    memoTv.setText(memoString);
                } else {
                    memoString = s.toString();
                }
            }
        });

        // getMain only starts an asynchronous request, so initView runs at once and the layout
        // managers are in place before getInfo attaches the adapters.
        getMain();
        initView();
    }


    private void initView() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // Calendar months start at 0, so month index 2 becomes 3 and is padded to "03"; a day of 7
        // becomes "07".
        timeTv.setText(cal.get(Calendar.YEAR) + "." + (month < 10 ? "0" + month : "" + month) + "." + (day < 10 ? "0" + day : "" + day));

        productRv.setLayoutManager(new LinearLayoutManager(this));
        costRv.setLayoutManager(new LinearLayoutManager(this));
    }


    @OnClick(R.id.write_off_submit_tv)
    public void onViewClicked(View view) {
        // The submit view is the only id handled; any other view does nothing.
        switch (view.getId()) {
            case R.id.write_off_submit_tv:
                subResult();
                break;
        }
    }

    /**
     * 获取预计执行结果
     */
    private void getInfo() {
        // Needs both org and dot to be set; it is only called from getMain after org has been
        // assigned.
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_id", activity_id);
        vs.put("org_id", org.getId());
        vs.put("bear_point_id", dot.getBear_point_id());
        RetrofitService.getWriteOffInfo(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityInfoData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Only the first element of the returned list is used.
                    ActivityInfoData data = baseModel.getData().get(0);
                    implement_item_ids = data.getImplement_item_ids();
                    planNumber.setText(data.getPlan_implement_num() + "");
                    anticipateResult.setText(data.getImplement_count() + "");
                    // The proportion is a fraction scaled to a percentage, e.g. 0.456 gives "45.60
                    // %"; because the pattern has no required integer digit, 0.004 gives ".40 %".
                    proportions.setText(new DecimalFormat("#.00").format(data.getProportions() * 100) + " %");
                    double allMoney = 0;
                    for (ActivityInfoItemData item : data.getActivityItems()) {
                        // Items with neither a promotion nor a product are cost lines and add
                        // their implement_money; every other item is a product line and adds price
                        // times num unless its activity_item_type is 1, e.g. price 2.5 and num 4
                        // add 10.
                        if (item.getPromotion_id() == 0 && item.getProduct_id() == 0) {
                            costData.add(item);
                            allMoney += item.getImplement_money();
                        } else {
                            if (item.getActivity_item_type() != 1) {
                                allMoney += item.getPrice() * item.getNum();
                            }
                            productData.add(item);
                        }
                    }

                    // For an existing record the total is rebuilt from zero using the recorded
                    // values instead of the planned ones.
                    if (infoData != null) {
                        allMoney = 0;
                        for (ActivityInfoItemData item : productData) {
                            for (WriteOffInfoData.WriteOffInfoItemData infoItem : infoData.getItemList()) {
                                // A product line matches a recorded entry only when the
                                // activity_item_type is equal and then either the positive product
                                // id or the positive promotion id is equal.
                                if (item.getActivity_item_type() != infoItem.getActivity_item_type()) {
                                    continue;
                                }
                                if (item.getProduct_id() > 0 && infoItem.getProduct_id() == item.getProduct_id()) {
                                    // The recorded executed count, planned count (activity_num),
                                    // price and record id replace the loaded values, and the total
                                    // uses price times the executed count, e.g. price 3 and
                                    // executed 5 add 15.
                                    item.setImplement_product_num(infoItem.getNum());
                                    item.setNum(infoItem.getActivity_num());
                                    item.setCollarItemId(infoItem.getId());
                                    item.setPrice(infoItem.getPrice());
                                    if (item.getActivity_item_type() != 1) {
                                        allMoney += item.getPrice() * item.getImplement_product_num();
                                    }
                                } else if (item.getPromotion_id() > 0 && item.getPromotion_id() == infoItem.getPromotion_id()) {
                                    item.setImplement_product_num(infoItem.getNum());
                                    item.setNum(infoItem.getActivity_num());
                                    item.setCollarItemId(infoItem.getId());
                                    item.setPrice(infoItem.getPrice());
                                    if (item.getActivity_item_type() != 1) {
                                        allMoney += item.getPrice() * item.getImplement_product_num();
                                    }
                                }
                            }
                        }

                        for (ActivityInfoItemData item : costData) {
                            for (WriteOffInfoData.WriteOffInfoItemData infoItem : infoData.getItemList()) {
                                // Only recorded entries with neither a product nor a promotion are
                                // cost entries; they match a cost line by item_type_cost_id.
                                if (infoItem.getPromotion_id() != 0 || infoItem.getProduct_id() != 0) {
                                    continue;
                                }
                                if (item.getItem_type_cost_id() == infoItem.getItem_type_cost_id()) {
                                    // The recorded executed money and planned money replace the
                                    // loaded values, and the executed money is added to the total.
                                    item.setImplement_money(infoItem.getMoney());
                                    item.setMoney(infoItem.getActivity_money());
                                    item.setCollarItemId(infoItem.getId());
                                    allMoney += item.getImplement_money();
                                }
                            }
                        }
                    }

                    pointName.setText("承担网点：" + dot.getPoint_name());
                    // The double is concatenated as it is, so a total of 10 shows as "￥10.0".
                    moneyTv.setText("￥" + allMoney);
                    productAdapter = new WriteOffProductAdapter(ActivityWriteOffActivity.this, productData);
                    productRv.setAdapter(productAdapter);
                    costAdapter = new WriteOffCostAdapter(ActivityWriteOffActivity.this, costData);
                    costRv.setAdapter(costAdapter);

                } else {
                    // Any code other than 1 shows the server's message and leaves the lists and
                    // adapters untouched.
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * 获取主法人
     */
    private void getMain() {
        RetrofitService.getUserRoleByUserId().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationAllModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrganizationAllModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    for (OrganizationAllModel model : baseModel.getData()) {
                        // Each entry flagged as main assigns org and requests the results; when no
                        // entry is flagged, org stays null and nothing more is loaded.
                        if (model.getIs_main() == 1) {
                            org = model.getOrganization();
                            orgName.setText(org.getOrg_name());
                            getInfo();
                        }
                    }

                }
            }
        }, true));
    }


    /**
     * 修改金额
     *
     * @param money
     */
    public void setAllMoney(double money) {
        // Adds price times the planned num of every product line whose activity_item_type is not 1
        // to the amount passed in, and shows that sum; unlike getInfo for an existing record, this
        // uses num rather than the executed count.
        for (ActivityInfoItemData item : productData) {
            if (item.getActivity_item_type() != 1) {
                money += item.getPrice() * item.getNum();
            }
        }
        moneyTv.setText("￥" + money);
    }

    /**
     * 提交结果
     */
    private void subResult() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_id", activity_id);

        // Applies the same 20-character limit as the memo watcher before anything is sent.
        if (!TextUtils.isEmpty(memoTv.getText().toString())) {
            if (memoTv.getText().toString().length() > 20) {
                ToastUtil.show("备注不能超过20个字符");
                return;
            }
        }

        if (!TextUtils.isEmpty(memoTv.getText().toString())) {
            vs.put("memo", memoTv.getText().toString());
        }

        if (infoData != null) {
            // Sending the record id makes this submission refer to the existing write-off instead
            // of a new one.
            vs.put("id", infoData.getId());
        }

        JSONArray array = new JSONArray();
        for (ActivityInfoItemData item : productData) {
            JSONObject obj = new JSONObject();
            // Only product lines with an executed count above zero are sent; the product id is
            // used when positive, otherwise the promotion id.
            if (item.getImplement_product_num() > 0) {
                try {
                    if (item.getProduct_id() > 0) {
                        obj.put("product_id", item.getProduct_id());
                    } else {
                        obj.put("promotion_id", item.getPromotion_id());
                    }
                    obj.put("activity_item_type", item.getActivity_item_type());
                    obj.put("num", item.getImplement_product_num());
                    obj.put("implement_item_ids", implement_item_ids);
                    obj.put("activity_item_id", item.getId());
                    // The record entry id is added only when editing an existing record and the
                    // line was matched to one of its entries.
                    if (infoData != null && item.getCollarItemId() != 0) {
                        obj.put("id", item.getCollarItemId());
                    }
                    array.put(obj);
                } catch (JSONException e) {
                    // On a JSON error the line is logged and left out, since the put into the
                    // array is skipped.
                    e.printStackTrace();
                }
            }
        }

        // Stays true unless some cost line has money above zero, so products alone cannot be
        // submitted.
        boolean isNull = true;
        for (ActivityInfoItemData item : costData) {
            JSONObject obj = new JSONObject();
            if (item.getImplement_money() > 0) {
                isNull = false;
                try {
                    obj.put("cost_type", item.getCost_type());
                    obj.put("item_type_cost_id", item.getItem_type_cost_id());
                    obj.put("activity_item_type", item.getActivity_item_type());
                    obj.put("implement_item_ids", implement_item_ids);
                    obj.put("activity_item_id", item.getId());
                    obj.put("money", item.getImplement_money());
                    if (infoData != null && item.getCollarItemId() != 0) {
                        obj.put("id", item.getCollarItemId());
                    }
                    array.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (isNull) {
            ToastUtil.show("活动费用至少有一个不为0");
            return;
        }


        // The items go to the server as a single JSON text, together with the bearing point id.
        vs.put("items", array.toString());
        vs.put("bear_point_id", dot.getBear_point_id());
        RetrofitService.subWriteOff(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    ToastUtil.show("操作成功");
                    // On success this screen and the info, point selection and pending write-off
                    // list screens are closed by class name.
                    finish();
                    App.getInstance().finishActivity(ActivityInfoActivity.class.getName());
                    App.getInstance().finishActivity(WriteOffPointSelectActivity.class.getName());
                    App.getInstance().finishActivity(NotWriteOffListActivity.class.getName());

                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_org_memu_layout, menu);
        MenuItem selectItem = menu.findItem(R.id.activity_org_my_btn);
        // The menu item's action view is used as a text button that opens the execution list.
        selectTv = (TextView) MenuItemCompat.getActionView(selectItem);
        selectTv.setText("执行列表");
        selectTv.setTextColor(Color.WHITE);
        selectTv.setTextSize(14);
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until getMain has found the main organization, because its id
                // is passed on.
                if (org == null) {
                    return;
                }
                Intent intent = new Intent(ActivityWriteOffActivity.this, ImplementListActivity.class);
                intent.putExtra("activity_id", activity_id);
                intent.putExtra("bear_point_id", dot.getBear_point_id());
                intent.putExtra("org_id", org.getId());
                startActivity(intent);
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }

}
