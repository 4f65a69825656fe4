/*
 * Shows one tasting-wine application record. The intent supplies the state, ids, budget and flow
 * flags. onCreate reads some of them and initView reads the rest, picks the banner text and
 * visible panels, and adds the bottom fragments. initView then starts up to three requests:
 * getInfo always, getPhone only in state 1, and getLogistics only in state 3. Their callbacks fill
 * the lists mData, users and logisticsData and the text views. onClick later reads users and
 * logisticsData to offer a call dialog or a logistics dialog, or it opens JudgeApplyAddActivity
 * for editing.
 */
package com.privovik.sts.function.cost_apply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.cost_apply.adapter.JudgeApplyInfoProductAdapter;
import com.privovik.sts.function.cost_apply.adapter.LogisticsDialogAdapter;
import com.privovik.sts.function.cost_apply.bean.JudgeData;
import com.privovik.sts.function.cost_apply.bean.JudgeProductData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.order_new.been.LogisticsData;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;
import com.privovik.sts.model.ProcessRecord;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JudgeApplyInfoActivity extends BaseActivity {

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.judge_apply_info_title_hint_tv)
    TextView titleHintTv;
    @InjectView(R.id.judge_apply_info_logistics_ll)
    LinearLayout logisticsLL;
    @InjectView(R.id.judge_apply_info_logistics_address_tv)
    TextView logisticsAddressTv;
    @InjectView(R.id.judge_apply_info_logistics_tv)
    TextView logisticsTv;
    @InjectView(R.id.judge_apply_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.judge_apply_info_money_tv)
    TextView moneyTv;
    @InjectView(R.id.judge_apply_info_modify_ll)
    LinearLayout modifyLL;
    @InjectView(R.id.judge_apply_info_region_tv)
    TextView regionTv;
    @InjectView(R.id.judge_apply_info_address_tv)
    TextView addressTv;
    @InjectView(R.id.judge_apply_info_only_modify_tv)
    TextView onlyModifyTv;
    /**
     * Read from the "state" extra with default 0. Any value outside 1 to 4 hides the title hint.
     */
    private int state;//状态:1,审核中;2,审核不成功;3,已发货;4,不成功
    /**
     * Taken from the "id" extra and left at 0 when the extra is absent. onClick treats 0 as an
     * unknown id.
     */
    private long id;
    private long process_id;
    /**
     * Table name sent with every flow call: both bottom fragments, the audit record lookup and
     * zhiliaoData.
     */
    private String table_name = "t_apply";
    private boolean isFlow;
    /**
     * Value 1 selects the read-only fragment layout. Any other value counts as not read-only.
     */
    private int read_only;
    private JudgeApplyInfoProductAdapter adapter;
    /**
     * Product rows shown by mRv, appended by getInfo.
     */
    private ArrayList<JudgeProductData> mData = new ArrayList<>();
    /**
     * Next reviewers parsed by getPhone. Their order matches the rows of the call dialog.
     */
    private ArrayList<BaseModel.User> users = new ArrayList<>();
    /**
     * Logistics entries from getLogistics. The station text of the last entry is shown in
     * logisticsAddressTv.
     */
    private ArrayList<LogisticsData> logisticsData = new ArrayList<>();
    /**
     * budget and group_id are only read from the intent and passed on to JudgeApplyAddActivity.
     */
    private double budget;
    private long group_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_apply_info_activity_layout);
        // Views must be bound before initView touches titleHintTv and the other fields, or those
        // fields are still null.
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("品鉴酒申请");
        state = getIntent().getIntExtra("state", 0);
        group_id = getIntent().getLongExtra("group_id", 0);
        budget = getIntent().getDoubleExtra("budget", 0);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        // Picks the banner text and at most one panel per state. For example, state 3 shows
        // logisticsLL, state 4 changes only the text, and state 0 (no extra) hides the banner.
        switch (state) {
            case 1:
                titleHintTv.setText("您的品鉴酒申请正在审核中");
                modifyLL.setVisibility(View.VISIBLE);
                break;
            case 2:
                titleHintTv.setText("您的品鉴酒申请不成功，请修改后重新申请");
                onlyModifyTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleHintTv.setText("您的品鉴酒申请已发货");
                logisticsLL.setVisibility(View.VISIBLE);
                break;
            case 4:
                titleHintTv.setText("您的品鉴酒申请不成功");
                break;
            default:
                titleHintTv.setVisibility(View.GONE);
                break;
        }
        id = getIntent().getLongExtra("id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        frameLayout.setVisibility(View.VISIBLE);
        // A pending task that is not read-only gets FlowBottomFragment in activity_fragment_bottom
        // plus ApprovalBottomFragment in fragment_bottom. With read_only 1, FlowBottomFragment
        // goes into fragment_bottom and zhiliaoData is called. Any other case places
        // FlowBottomFragment alone in activity_fragment_bottom.
        if (isFlow && read_only != 1) {/*待办*/
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {//已办
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        } else {//申请中
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
        }
        // After recreation the fragment manager restores the earlier fragments itself, and a
        // second commit would add another copy of each. In that case the transaction is dropped
        // uncommitted.
        if (savedInstanceState == null) {
            transaction.commit();
        }

        // Vertical scrolling is turned off, so the list never scrolls by itself and moves only
        // with its parent.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter receives mData while it is still empty. getInfo fills it later and then
        // calls notifyDataSetChanged.
        adapter = new JudgeApplyInfoProductAdapter(this, mData);
        mRv.setAdapter(adapter);

        // Reviewer phones are fetched only while the application is under review, and logistics
        // only once it has shipped. The detail request runs in every state.
        if (state == 1) {//审核中
            getPhone();
        }
        if (state == 3) {//已发货
            getLogistics();
        }
        getInfo();
    }

    @OnClick({R.id.judge_apply_info_logistics_tv, R.id.judge_apply_info_modify_tv,
            R.id.judge_apply_info_only_modify_tv, R.id.judge_apply_info_call_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judge_apply_info_logistics_tv:
                // Until getLogistics has returned entries, a tap here does nothing.
                if (logisticsData.size() != 0) {
                    showLogisticsDialog();
                }
                break;
            case R.id.judge_apply_info_modify_tv:
                // An id of 0 means the "id" extra was absent, so there is no record to edit.
                if (id == 0) {
                    MyToast.showError("当前申请id未能获取");
                } else {
                    // JudgeApplyAddActivity receives the same group_id, id and budget that this
                    // screen received. The only-modify branch below does exactly the same.
                    Intent intent = new Intent(this, JudgeApplyAddActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("id", id);
                    intent.putExtra("budget", budget);
                    startActivity(intent);
                }
                break;
            case R.id.judge_apply_info_only_modify_tv:
                if (id == 0) {
                    MyToast.showError("当前申请id未能获取");
                } else {
                    Intent intent = new Intent(this, JudgeApplyAddActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("id", id);
                    intent.putExtra("budget", budget);
                    startActivity(intent);
                }
                break;
            case R.id.judge_apply_info_call_tv:
                // users stays empty until getPhone succeeds, and it is never filled outside state
                // 1.
                if (users.size() == 0) {
                    MyToast.showError("找不到下一步审核人或没有下一步审核人联系方式，不能催办");
                } else {
                    // Each row reads as name, a full-width colon, then mobile. Row i matches users
                    // index i, which onItemClick relies on to dial the right number.
                    String[] phone = new String[users.size()];
                    for (int i = 0; i < users.size(); i++) {
                        phone[i] = users.get(i).getUser_name() + "：" + users.get(i).getMobile();
                    }
                    DialogUIItemListener listener = new DialogUIItemListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            // The call starts only when AuthorityUtil.openPermission returns true
                            // for CALL_PHONE. Otherwise tapping a row starts nothing.
                            if (AuthorityUtil.openPermission(JudgeApplyInfoActivity.this, AuthorityUtil.CALL_PHONE)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + users.get(position).getMobile());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }
                    };
                    DialogUIUtils.showSingleChoose(this, "选择催办人", 0, phone, listener).show();
                }
                break;
        }
    }

    /*物流列表弹窗*/
    private void showLogisticsDialog() {
        // Builds a centred custom alert that lists the entries of logisticsData. Its yes button
        // only dismisses the dialog.
        View contentView = View.inflate(this, R.layout.logistics_dialog_layout, null);
        BuildBean buildBean = DialogUIUtils.showCustomAlert(this, contentView, Gravity.CENTER, false, false);
        TextView yesTv = (TextView) contentView.findViewById(R.id.logistics_dialog_yes_tv);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.logistics_dialog_rv);
        LogisticsDialogAdapter adapter = new LogisticsDialogAdapter(this, logisticsData);
        rv.setAdapter(adapter);
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(buildBean);
            }
        });
        buildBean.show();
    }

    private void getInfo() {
        // Fetches the detail record by id. Only the first element of the returned list is used.
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("id", id);
        RetrofitService.getCostJudgeDetail(valueMap)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeData>>() {
                    // Errors and completion take no action here. On failure the views keep their
                    // initial empty state.
                    @Override
                    public void onError(String tag, int httpResultCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeData> baseModel) {
                        // Code 1 means success. Any other code shows the server message and closes
                        // the screen.
                        if (baseModel.getCode() == 1) {
                            // An empty result returns early and leaves every view unchanged.
                            if (baseModel.getData().size() == 0) {
                                return;
                            }
                            JudgeData data = baseModel.getData().get(0);
                            mData.addAll(data.getBackup_title());
                            moneyTv.setText("￥" + StringUtil.getMoney(data.getApply_amount()));
                            // Joins the non-empty parts of province, city and area with "-". For
                            // example, province P, empty city and area A give "P-A". Empty
                            // province, city C and area A give "C-A". All three empty give an
                            // empty string.
                            String region = "";
                            if (TextUtils.isEmpty(data.getProvince())) {
                                if (TextUtils.isEmpty(data.getCity())) {
                                    if (!TextUtils.isEmpty(data.getArea())) {
                                        region += data.getArea();
                                    }
                                } else {
                                    region += data.getCity();
                                    if (!TextUtils.isEmpty(data.getArea())) {
                                        region += "-" + data.getArea();
                                    }
                                }
                            } else {
                                region += data.getProvince();
                                if (!TextUtils.isEmpty(data.getCity())) {
                                    region += "-" + data.getCity();
                                }
                                if (!TextUtils.isEmpty(data.getArea())) {
                                    region += "-" + data.getArea();
                                }
                            }
                            regionTv.setText(region);
                            addressTv.setText(data.getSend_address());
                            adapter.notifyDataSetChanged();
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            finish();
                        }
                    }
                }, true));
    }

    private void getLogistics() {
        // Sends this application's id under the key "sendId".
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("sendId", id);
        RetrofitService.getJudgeLogistics(valueMap)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetails>>() {
                    @Override
                    public void onError(String tag, int httpResultCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderDeliveryListDetails> baseModel) {
                        // Only the first delivery record is used, and only when its logistics list
                        // is non-null and non-empty.
                        if (baseModel.getCode() == 1) {
                            if (baseModel.getData().size() != 0) {
                                OrderDeliveryListDetails orderDeliveryListDetails = baseModel.getData().get(0);
                                if (orderDeliveryListDetails.getLogistics() != null && orderDeliveryListDetails.getLogistics().size() != 0) {
                                    logisticsData.addAll(orderDeliveryListDetails.getLogistics());
                                    // The last entry of the list is the one shown in the summary
                                    // line.
                                    logisticsAddressTv.setText(logisticsData.get(logisticsData.size() - 1).getAcceptStation());
                                }
                            }
                        } else {
                            // A failure shows a toast but, unlike getInfo, leaves the screen open.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }));
    }

    /**
     * 获取下一步审核人的手机号
     */
    private void getPhone() {
        // Looks up the audit record for this id and table. The reviewers come from the response's
        // ext field, not from its data.
        RetrofitService.initAuditRecord(id, table_name)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProcessRecord>>() {
                    @Override
                    public void onError(String tag, int httpResultCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ProcessRecord> baseModel) {
                        // The list is cleared before parsing, so a repeat call replaces it. An
                        // entry that throws a JSONException is skipped, and the loop goes on.
                        users.clear();
                        try {
                            if (baseModel.getExt() != null) {
                                // ext is turned into a string and parsed. A missing "user" key
                                // throws, and the outer catch then leaves users empty.
                                JSONObject jsonObject = new JSONObject(baseModel.getExt().toString());
                                JSONArray array = jsonObject.getJSONArray("user");
                                if (array != null && array.length() != 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        // User is an inner class of BaseModel, so each entry needs
                                        // an enclosing BaseModel instance before it can be
                                        // created.
                                        BaseModel model = new BaseModel();
                                        BaseModel.User user = model.new User();
                                        try {
                                            user.setUser_name(array.getJSONObject(i).getString("user_name"));
                                            // mobile is read with getLong, so the entry must hold
                                            // a numeric value there or it counts as a failing
                                            // entry.
                                            user.setMobile(array.getJSONObject(i).getLong("mobile"));
                                            users.add(user);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
