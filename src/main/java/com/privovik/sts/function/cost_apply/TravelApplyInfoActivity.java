/*
 * Shows one travel application in read-only form, with a bottom area that changes with how the
 * screen was opened. onCreate reads the intent extras, and initView then uses state to choose the
 * title text and which modify controls are visible. It uses isFlow and read_only to decide which
 * bottom fragments are added. bindData loads the application by id and fills the time, place and
 * cost views and the visit list. For state 1 only, getPhone loads the next approvers into users,
 * and the call button lets the user pick one of them and dial that number.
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
import com.privovik.sts.function.cost_apply.adapter.TravelApplyInfoAdapter;
import com.privovik.sts.function.cost_apply.bean.TravelApplyData;
import com.privovik.sts.function.cost_apply.bean.TravelDetailData;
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

/**
 * 出差申请详情页
 */
public class TravelApplyInfoActivity extends BaseActivity {
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.travel_apply_info_title_hint_tv)
    TextView titleHintTv;
    @InjectView(R.id.travel_apply_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.travel_apply_info_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.travel_apply_info_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.travel_apply_info_starting_point_tv)
    TextView startingPointTv;
    @InjectView(R.id.travel_apply_info_destination_tv)
    TextView destinationTv;
    @InjectView(R.id.travel_apply_info_money_tv)
    TextView costTv;
    @InjectView(R.id.travel_apply_info_modify_ll)
    LinearLayout modifyLL;
    @InjectView(R.id.travel_apply_info_only_modify_tv)
    TextView onlyModifyTv;

    /**
     * This is the list the adapter is built on, and bindData appends the application's visit
     * entries to it and then notifies the adapter.
     */
    private ArrayList<TravelDetailData> mData = new ArrayList<>();
    private TravelApplyInfoAdapter adapter;
    /**
     * Intent values: 1 shows the under-review title and the modify row, 2 shows the rejected title
     * and the single modify button, 3 and 4 only set a title, and any other value hides the title.
     */
    private int state;
    /**
     * group_id and budget are not used on this screen and are only passed on to
     * TravelApplyAddActivity when a modify button is tapped.
     */
    private long group_id;
    private long id;
    /**
     * This fixed table name goes with id to every bottom fragment and to the audit-record request.
     */
    private String table_name = "t_apply";
    private long process_id;
    private boolean isFlow;
    /**
     * A value of 1 marks a record that was copied to this user for reading rather than sent for
     * approval.
     */
    private int read_only;
    private double budget;
    /**
     * getPhone fills this list and the call button reads it, with a dialog position used directly
     * as an index into it.
     */
    private ArrayList<BaseModel.User> users = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_apply_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("出差申请");
        // Each missing extra falls back to 0 or false, so a missing state hides the title and a
        // missing id later blocks editing.
        state = getIntent().getIntExtra("state", 0);
        group_id = getIntent().getLongExtra("group_id", 0);
        budget = getIntent().getDoubleExtra("budget", 0);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        switch (state) {
            case 1:
                titleHintTv.setText("您的出差申请正在审核中");
                modifyLL.setVisibility(View.VISIBLE);
                break;
            case 2:
                titleHintTv.setText("您的出差申请不成功，请修改后重新申请");
                onlyModifyTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleHintTv.setText("您的出差申请成功");
                break;
            case 4:
                titleHintTv.setText("您的出差申请不成功");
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

        // For approval work, the flow fragment goes in activity_fragment_bottom and the approval
        // fragment in fragment_bottom. A copied record puts the flow fragment in fragment_bottom
        // and also calls NetUtils.zhiliaoData. Any other case gets only the flow fragment in
        // activity_fragment_bottom.
        if (isFlow && read_only != 1) {//需要审批操作但不是抄送查阅的数据
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else {//不需要审批操作
            if (read_only == 1) {//属于抄送查阅的数据
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
                NetUtils.zhiliaoData(this, id, table_name);
            } else
                transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
        }

        // When the activity is recreated, the fragment manager restores the fragments added
        // earlier. Committing again would add second copies, so the transaction built above is
        // simply dropped.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        adapter = new TravelApplyInfoAdapter(this, mData);
        // Returning false keeps the list from scrolling vertically by itself.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRv.setAdapter(adapter);
        // Approver contacts are fetched only while the application is under review, so in every
        // other state users stays empty.
        if (state == 1)
            getPhone();
        bindData();
    }

    @OnClick({R.id.travel_apply_info_only_modify_tv, R.id.travel_apply_info_modify_tv, R.id.travel_apply_info_call_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.travel_apply_info_only_modify_tv:
            case R.id.travel_apply_info_modify_tv:
                // An id of 0 is the getLongExtra default, which means no id came with the intent.
                if (id == 0) {
                    MyToast.showError("当前申请id未能获取");
                } else {
                    Intent intent = new Intent(this, TravelApplyAddActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("id", id);
                    intent.putExtra("budget", budget);
                    startActivity(intent);
                }
                break;
            case R.id.travel_apply_info_call_tv:
                // The list is empty when getPhone did not run, when it failed, or when it found no
                // entry with a numeric mobile.
                if (users.size() == 0) {
                    MyToast.showError("找不到下一步审核人或没有下一步审核人联系方式，不能催办");
                    return;
                }
                // Each item reads as the name followed by the mobile number. Items keep the order
                // of users, so the chosen position picks the same person.
                String[] phones = new String[users.size()];
                for (int i = 0; i < users.size(); i++) {
                    phones[i] = users.get(i).getUser_name() + "：" + users.get(i).getMobile();
                }
                DialogUIUtils.showSingleChoose(this, "选择催办人", 0, phones, new DialogUIItemListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onItemClick(CharSequence text, int position) {
                        // The call is placed only when AuthorityUtil.openPermission returns true,
                        // and otherwise the tap does nothing here.
                        if (AuthorityUtil.openPermission(TravelApplyInfoActivity.this, AuthorityUtil.CALL_PHONE)) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + users.get(position).getMobile()));
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
        }
    }

    private void bindData() {
        // The detail request is keyed by the application id alone.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getTravelApplyInfo(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<TravelApplyData>>() {

            @Override
            public void call(BaseModel<TravelApplyData> baseModel) {
                // Code 1 means success. Only the first element of the data list is used, and an
                // empty list leaves the screen as it is.
                if (baseModel.getCode() == 1) {
                    if (baseModel.getData().isEmpty()) {
                        return;
                    }
                    TravelApplyData data = baseModel.getData().get(0);
                    // This needs a value of at least 16 characters. The first 10 characters and
                    // then characters 11 to 15 are kept, so a value laid out as a ten-character
                    // date, a separator, then HH:mm:ss shows as the date, a space and HH:mm, with
                    // the seconds dropped.
                    startTimeTv.setText(data.getStartTime().substring(0, 10) + " " + data.getStartTime().substring(11, 16));
                    endTimeTv.setText(data.getEndTime().substring(0, 10) + " " + data.getEndTime().substring(11, 16));
                    startingPointTv.setText(data.getPlaceStart());
                    destinationTv.setText(data.getVistorPlace());
                    costTv.setText("￥" + StringUtil.getMoney(data.getApply_amount()));
                    // Entries are appended without clearing mData first.
                    mData.addAll(data.getVistList());
                    adapter.notifyDataSetChanged();
                } else {
                    MyToast.showError(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        }, true));

    }

    private void getPhone() {
        RetrofitService.initAuditRecord(id, table_name).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProcessRecord>>() {
            @Override
            public void call(BaseModel<ProcessRecord> baseModel) {
                // The list is cleared before parsing, so a failed parse or an empty array leaves
                // no entries from an earlier call.
                users.clear();
                if (baseModel.getExt() != null) {
                    try {
                        // ext is parsed again from its toString form. If the user key is missing,
                        // getJSONArray throws, and the outer catch leaves users empty.
                        JSONObject object = new JSONObject(baseModel.getExt().toString());
                        JSONArray array = object.getJSONArray("user");
                        if (array == null || array.length() == 0)
                            return;
                        for (int i = 0; i < array.length(); i++) {
                            // User is an inner class of BaseModel, so each user needs a throwaway
                            // BaseModel instance to be created on.
                            BaseModel.User user = new BaseModel().new User();
                            try {
                                user.setUser_name(array.getJSONObject(i).getString("user_name"));
                                // getLong throws JSONException when mobile is missing or not numeric.
                                // Such an entry is skipped and the remaining entries are still read.
                                user.setMobile(array.getJSONObject(i).getLong("mobile"));
                                users.add(user);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        }));
    }
}
