/*
 * Shows one application record on screen. onCreate reads the status, group id and budget from the
 * launching Intent, and initView reads the record id, process id and flow flags. initView then
 * sets the status text and the modify controls, adds the bottom fragments, and starts the loads.
 * bindData fills the text views and appends the detail list to the adapter. getPhone, which runs
 * only in state 1, fills users, and the call button offers those users in a chooser before
 * dialing. The modify buttons open TreatApplyAddActivity with this record's group_id, id and
 * budget.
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
import com.privovik.sts.function.cost_apply.adapter.TreatApplyInfoAdapter;
import com.privovik.sts.function.cost_apply.bean.TreatApplyData;
import com.privovik.sts.function.cost_apply.bean.TreatDetailData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.ProcessRecord;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.StringUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreatApplyInfoActivity extends BaseActivity {


    /**
     * Table key sent with the record id to the bottom fragments, to NetUtils.zhiliaoData and to
     * initAuditRecord.
     */
    private String table_name = "t_apply";


    @InjectView(R.id.treat_apply_info_rv)
    RecyclerView mRv;

    private TreatApplyInfoAdapter adapter;

    /**
     * The adapter gets this same list instance, so bindData can add to it and then call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private ArrayList<TreatDetailData> mData = new ArrayList<>();

    /**
     * Read from the "state" extra with a default of 0. A value of 0, or any value other than 1 to
     * 4, hides the title hint in initView.
     */
    private int state; //申请状态 1是待审核 2是审核不通过，应该修改 3审核通过


    @InjectView(R.id.judge_apply_info_title_hint_tv)
    TextView titleHintTv;

    @InjectView(R.id.treat_apply_info_time_tv)
    TextView timeTv;
    @InjectView(R.id.treat_apply_info_address_tv)
    TextView addressTv;
    @InjectView(R.id.treat_apply_info_per_capita_tv)
    TextView perCapitaTv;
    @InjectView(R.id.treat_apply_info_person_count_tv)
    TextView personCountTv;
    @InjectView(R.id.treat_apply_info_money_tv)
    TextView moneyTv;

    @InjectView(R.id.treat_apply_info_modify_ll)
    LinearLayout modifyLL;
    @InjectView(R.id.treat_apply_info_only_modify_tv)
    TextView onlyModifyTv;

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * Read from the "id" extra with a default of 0. onClick treats 0 as "no id" and refuses to
     * open the edit screen.
     */
    private long id;
    private long group_id;
    private long process_id;
    private double budget;
    private boolean isFlow;
    private int read_only;

    /**
     * Filled only by getPhone. The call branch of onClick reads it by index, so its order must
     * match the chooser's entries.
     */
    private ArrayList<BaseModel.User> users = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treat_apply_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("请吃申请");
        // These extras are read before initView because initView branches on state and also starts
        // the network loads.
        state = getIntent().getIntExtra("state", 0);
        group_id = getIntent().getLongExtra("group_id", 0);
        budget = getIntent().getDoubleExtra("budget", 0);

        initView(savedInstanceState);
    }

    @OnClick({R.id.treat_apply_info_modify_tv, R.id.treat_apply_info_call_tv, R.id.treat_apply_info_only_modify_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.treat_apply_info_modify_tv:
            case R.id.treat_apply_info_only_modify_tv: //请客申请不成功才可以修改
                // The id is checked before an edit screen is opened, so an edit never starts
                // without a record id.
                if (id == 0) {
                    MyToast.showError("当前申请id未能获取");
                    return;
                }
                Intent intent = new Intent(this, TreatApplyAddActivity.class);
                intent.putExtra("group_id", group_id);
                intent.putExtra("id", id);
                intent.putExtra("budget", budget);
                startActivity(intent);
                break;
            case R.id.treat_apply_info_call_tv: //请客催促
                // Users stays empty unless state was 1 and the reviewer lookup returned at least
                // one entry with a valid mobile.
                if (users.size() == 0) {
                    MyToast.showError("找不到下一步审核人或没有下一步审核人联系方式，不能催办");
                    return;
                }
                // Entry i holds users.get(i), so the position the chooser reports in onItemClick
                // selects the same user to dial.
                String[] phones = new String[users.size()];
                for (int i = 0; i < users.size(); i++) {
                    phones[i] = users.get(i).getUser_name() + "：" + users.get(i).getMobile();
                }
                DialogUIUtils.showSingleChoose(this, "选择催办人", 0, phones, new DialogUIItemListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // The number is dialed only if openPermission returns true. Otherwise this
                        // tap does nothing.
                        if (AuthorityUtil.openPermission(TreatApplyInfoActivity.this, AuthorityUtil.CALL_PHONE))  { //判断是否拥有该权限
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + users.get(position).getMobile())); //设置要拨打的电话号码
                            startActivity(intent); //开启系统拨号服务
                        }
                    }
                }).show();

                break;
        }
    }

    private void initView(Bundle savedInstanceState) {
        // State 1 shows the modify and call row. State 2 shows only the single modify button.
        // States 3 and 4 show text alone.
        switch (state) {
            case 1: //审核中
                titleHintTv.setText("您的请吃申请正在审核中");
                modifyLL.setVisibility(View.VISIBLE);
                break;
            case 2: //不成功
                titleHintTv.setText("您的请吃申请不成功，请修改后重新申请");
                onlyModifyTv.setVisibility(View.VISIBLE);
                break;
            case 3: //成功
                titleHintTv.setText("您的请吃申请成功");
                break;
            case 4: //不成功
                titleHintTv.setText("您的请吃申请不成功");
                break;
            default:
                titleHintTv.setVisibility(View.GONE);
        }

        // The id has to be set before the fragments are built and before getPhone and bindData
        // run, because they all use it.
        id = getIntent().getLongExtra("id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        frameLayout.setVisibility(View.VISIBLE);
        // If read_only is 1, the second branch runs whatever isFlow is. Only the first branch adds
        // an ApprovalBottomFragment, and only in that case with isFlow true.
        if (isFlow && read_only != 1) {
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this, id,table_name);
        } else {
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
        }
        // After recreation, the fragment manager brings back the fragments it already had.
        // Committing again would add a second copy, so the new transaction is simply dropped.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        adapter = new TreatApplyInfoAdapter(this, mData);
        // Turning off vertical scrolling stops the list from scrolling on its own.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRv.setAdapter(adapter);
        // In states other than 1 the reviewer lookup never runs, so users stays empty and the call
        // branch shows its error.
        if (state == 1) {
            getPhone();
        }
        bindData();

    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<String, Object>();
        vs.put("id", id);
        RetrofitService.getTreatApplyInfo(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<TreatApplyData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<TreatApplyData> model) {
                        // A code of 1 means success. Any other code shows the server message and
                        // leaves the screen unchanged.
                        if (model.getCode() == 1) {
                            // Only the first record is used. A missing or empty data list leaves
                            // the screen as it is.
                            if (model.getData() == null || model.getData().isEmpty()) {
                                return;
                            }
                            TreatApplyData tmpData = model.getData().get(0);
                            if (TextUtils.isEmpty(tmpData.getEatTime())) {
                                timeTv.setText("无");
                            } else {
                                // The first 10 characters and characters 11–15 are kept, joined by
                                // a space. A non-empty eatTime shorter than 16 characters makes
                                // substring throw.
                                timeTv.setText(tmpData.getEatTime().substring(0, 10) + " " + tmpData.getEatTime().substring(11, 16));
                            }
                            addressTv.setText(tmpData.getWriteAddress());
                            perCapitaTv.setText("人均￥" + StringUtil.getMoney(tmpData.getPerCapita()));
                            personCountTv.setText("共" + tmpData.getJoinNumber() + "人");
                            moneyTv.setText("￥" + StringUtil.getMoney(tmpData.getApply_amount()));
                            // The details are added to what is already in mData rather than
                            // replacing it. bindData is called once, from initView.
                            mData.addAll(tmpData.getApply_detial_str());
                            adapter.notifyDataSetChanged();
                        } else {
                            MyToast.showError(model.getMsg());
                        }
                    }
                }, true));
    }

    //初始化审核记录
    private void getPhone() {
        RetrofitService.initAuditRecord(id, table_name)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProcessRecord>>() {
                    @Override
                    public void finished() {
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void call(BaseModel<ProcessRecord> baseModel) {
                        // The list is cleared first, so a repeated response replaces the earlier
                        // users instead of adding to them.
                        users.clear();
                        if (baseModel.getExt() != null) {
                            JSONObject jsonObject = null;
                            try {
                                // If ext has no "user" array, getJSONArray throws. The outer catch
                                // then leaves users empty, which disables the call action.
                                jsonObject = new JSONObject(baseModel.getExt().toString());
                                JSONArray array = jsonObject.getJSONArray("user");
                                if (array != null && array.length() != 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        // User is an inner class of BaseModel, so a BaseModel
                                        // instance is needed to create each one.
                                        BaseModel.User user = (new BaseModel()).new User();
                                        try {
                                            user.setUser_name(array.getJSONObject(i).getString("user_name"));
                                            // Mobile must parse as a number. If it fails, this
                                            // user is skipped and the loop goes on with the next.
                                            user.setMobile(array.getJSONObject(i).getLong("mobile"));
                                            users.add(user);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // If parsing fails partway, the users already added stay in the
                                // list.
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }
}
