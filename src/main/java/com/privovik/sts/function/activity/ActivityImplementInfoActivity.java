/*
 * Shows one activity implement record. It reads `table_id`, `process_id`, `isFlow` and `read_only`
 * from the launching intent, then requests the record by `table_id` and fills the text views and
 * the item list from the reply. Meanwhile `onCreate` picks the bottom fragments: a flow fragment
 * plus an approval fragment when `isFlow` is set and the screen is not read-only; a read-only flow
 * fragment plus a `NetUtils` call when `read_only` is 1; otherwise an editable flow fragment. The
 * request callback writes into views injected earlier in `onCreate`, so injection has to come
 * before `bindData`.
 */
package com.privovik.sts.function.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityImplementInfoAdapter;
import com.privovik.sts.function.activity.bean.ActivityImplementInfoData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

public class ActivityImplementInfoActivity extends BaseActivity {
    @InjectView(R.id.activity_implement_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.activity_implement_info_time_tv)
    TextView timeTv;
    @InjectView(R.id.activity_implement_info_point_name_tv)
    TextView pointName;
    @InjectView(R.id.activity_implement_info_memo_tv)
    TextView memoTv;
    @InjectView(R.id.write_off_point_name_tv)
    TextView PointNameTv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    private ActivityImplementInfoAdapter adapter;
    /**
     * A value of 1 means read-only. Any other value, including the default 0 when the extra is
     * missing, counts as editable.
     */
    private int read_only;

    private long table_id;
    /**
     * A fixed table name that goes, together with `table_id`, to every bottom fragment and to the
     * `NetUtils` call.
     */
    private String table_name = "t_market_activity_implement";
    private long process_id;
    private boolean isFlow;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.implement_info_ex_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动执行详情");
        // Missing extras fall back to 0 or false, and the request is still sent with id 0.
        table_id = getIntent().getLongExtra("table_id",0);
        process_id = getIntent().getLongExtra("process_id",0);
        isFlow=getIntent().getBooleanExtra("isFlow",false);
        // Called before `read_only` is read, which is fine because the request only needs
        // `table_id`.
        bindData();

        read_only = getIntent().getIntExtra("read_only",0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // For example, `isFlow` true with `read_only` 0 shows the top frame and adds both
        // fragments. `isFlow` true with `read_only` 1 falls through to the read-only branch below.
        if (isFlow&&read_only!=1) {
            //流程里面的
            frameLayout.setVisibility(View.VISIBLE);
            mFragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name,true));
            mFragmentTransaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id,table_name,process_id));
        }else {
            if (read_only==1){
                mFragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name,true));
                NetUtils.zhiliaoData(this,table_id,table_name);
            }else {
                mFragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name,false));
            }

        }
        // On recreation the fragment manager restores the fragments that were already added, so
        // the transaction is built but only committed on first creation; committing again would
        // add them twice.
        if (savedInstanceState == null) {
            mFragmentTransaction.commit();
        }
    }

    private void bindData() {
        RetrofitService.getImplementInfo(table_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityImplementInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityImplementInfoData> baseModel) {
                        // Code 1 means success. Any other code only shows the server message and
                        // leaves the views unfilled.
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the returned list is displayed.
                            ActivityImplementInfoData data = baseModel.getData().get(0);
                            // Keeps the first ten characters, for example the date part of a
                            // `YYYY-MM-DD hh:mm:ss` value.
                            timeTv.setText(data.getImplement_time().substring(0,10));
                            pointName.setText(data.getPoint_name());
                            PointNameTv.setText("承担网点："+data.getBear_point_name());
                            // A null or empty memo shows a placeholder. A non-empty memo is shown
                            // without the "备注：" prefix.
                            if (TextUtils.isEmpty(data.getMemo())){
                                memoTv.setText("备注：无");
                            }else {
                                memoTv.setText(data.getMemo());
                            }

                            // A new layout manager and adapter are created each time a successful
                            // reply arrives.
                            mRv.setLayoutManager(new LinearLayoutManager(ActivityImplementInfoActivity.this));
                            adapter = new ActivityImplementInfoAdapter(ActivityImplementInfoActivity.this,data.getImplementItems());
                            mRv.setAdapter(adapter);
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
