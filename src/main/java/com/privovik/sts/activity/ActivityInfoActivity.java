/*
 * Shows the details of one activity, built from intent extras and a network request. onCreate
 * reads the keys from the intent, wires the back and search buttons, starts bindData, and adds
 * bottom fragments chosen by isFlow. bindData fetches the activity by table_id. On a success code
 * the first returned item becomes mData, and initView fills a read-only form and creates two
 * adapters. initRecycler then splits mData's items into cost and product lists, shown in two
 * three-column grids. Tapping a cell opens ActivityItemInfoActivity with that item.
 */
package com.privovik.sts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInfoActivity extends BaseActivity {
    @InjectView(R.id.activity_add_rv)
    RecyclerView mRv;
    @InjectView(R.id.activity_add_rv_bottom)
    RecyclerView mRvBottom;
    @InjectView(R.id.add_activity_inputForm)
    InputForm mForm;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    TextView mSearchView;

    /**
     * Items of mData split by initRecycler: item_type 1 goes to mDataCost and every other type to
     * mDataProduct. The click handlers index into these lists by grid position.
     */
    private ArrayList<ApplyItem> mDataCost;
    private ArrayList<ApplyItem> mDataProduct;

    /**
     * Created in initView only after a successful load; both are null until then.
     */
    private ActivityApplyAdapter mCostAdapter;
    private ActivityApplyAdapter mProductAdapter;

    private ActivityListItem mData;


    /**
     * Read from the intent in onCreate. A table_id of 0, the default when the extra is missing,
     * makes bindData skip the request.
     */
    private long table_id;
    private String table_name;
    private boolean isFlow;//是否是流程过来的
    private long process_id;
    private int wf_state;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_layout);
        // Must run after setContentView so the ids resolve in the inflated layout; every
        // @InjectView field is null before this.
        ButterKnife.inject(this);
        mTitle.setText("活动详情");
        table_id = getIntent().getLongExtra("table_id",0);
        table_name = getIntent().getStringExtra("table_name");
        process_id = getIntent().getLongExtra("process_id",0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        // The extra key is "Wf_state" with a capital W, unlike the other keys.
        wf_state = getIntent().getIntExtra("Wf_state", 0);
        // Hidden by default and shown only when wf_state is 2. Any other value, including a
        // missing extra (0), keeps it hidden.
        mSearchView.setVisibility(View.GONE);
        if(wf_state ==2){
            mSearchView.setVisibility(View.VISIBLE);
        }
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes table_id to ActivityAddActivity under the key "activityId".
                Intent intent = new Intent(ActivityInfoActivity.this,ActivityAddActivity.class);
                intent.putExtra("activityId", table_id);
                startActivity(intent);
            }
        });
        // The request completes later, so the form and grids fill in after the fragments below
        // have already been added.
        bindData();


        //fragment 添加
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        //底部fragment加载
        if (isFlow == true) {
            //显示底部按钮
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id, table_name, process_id));
        } else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, false));
        }
        // Commits only on a fresh start. After recreation the fragment manager restores the
        // earlier fragments, and this transaction is left uncommitted so they are not added twice.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }


    /**
     * Runs only after a successful load, so mData is non-null here. The back and search listeners
     * are attached in onCreate.
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info;

        info = new InputInfo(9, "活动编号", mData.getActivity_code(), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(1, "活动名称", mData.getActivity_name(), InputType.STRING).setDisplay(true);
        infos.add(info);
        // Turns the activity type code into text through the activity_type dictionary.
        info = new InputInfo(2, "活动类型", App.getDictionaryItem("activity_type", mData.getActivity_type()), InputType.STRING).setDisplay(true);
        infos.add(info);
        // Shows only the first range; an empty range list shows an empty value.
        info = new InputInfo(3, "活动范围", mData.getRanges().isEmpty() ? "" : mData.getRanges().get(0).getOrg_name(), InputType.STRING).setDisplay(true);
        infos.add(info);

        String type;
        String activityType;
        // is_associated picks the plan type. 0 gives 框架方案 with 无 as the related plan, and 1 gives
        // 双月活动. Any other value, for example 2, gives 增补方案. Both of the latter show
        // associated_activity_name.
        if (mData.getIs_associated() == 0) {
            type = "框架方案";
            activityType = "无";
        } else if (mData.getIs_associated() == 1) {
            type = "双月活动";
            activityType = mData.getAssociated_activity_name();
        } else {
            type = "增补方案";
            activityType = mData.getAssociated_activity_name();
        }

        info = new InputInfo(4, "方案类型", type, InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(5, "关联方案", activityType, InputType.STRING).setDisplay(true);
        infos.add(info);

        // Keeps the first ten characters of the time string, such as the yyyy-MM-dd prefix of a
        // longer timestamp. The string must be at least ten characters long, or substring throws.
        info = new InputInfo(6, "开始时间", mData.getStart_time().substring(0, 10), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(7, "结束时间", mData.getEnd_time().substring(0, 10), InputType.STRING).setDisplay(true);
        infos.add(info);
        mForm.setInfos(infos);


        // Both adapters start without data; initRecycler attaches them to the grids and then calls
        // setData.
        mCostAdapter = new ActivityApplyAdapter(null, this, false, true);
        mProductAdapter = new ActivityApplyAdapter(null, this, false, false);
        // initRecycler reads mData and both adapters, so it must stay after their creation.
        initRecycler();
    }

    private void bindData(){
        // A zero table_id sends no request, and the form and grids stay empty.
        if(table_id!=0){
            RetrofitService
                    .getProductActivityInfo(table_id)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
                        // Does nothing here. On failure initView is never reached, since only call
                        // runs it.
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<ActivityListItem> baseModel) {
                            // Only code 1 counts as success, and it needs a non-empty data list.
                            // Only element 0 is shown.
                            if (baseModel.getCode() == 1) {
                                mData = baseModel.getData().get(0);
                                initView();
                            }
                        }
                    }, true));
        }


    }

    private void initRecycler() {
        ArrayList<ApplyItem> list = mData.getItems();
        mDataCost = new ArrayList<>();
        mDataProduct = new ArrayList<>();
        for (ApplyItem it : list) {
            // Every item's allMoney is set to its annual budget before the split.
            it.setAllMoney(it.getAnnual_budget());

            // Cost items are flagged with setActivity(true) only when mData's activity_id is
            // positive; for example, an activity_id of 0 leaves them unflagged.
            if (it.getItem_type() == 1) {
                if (mData.getActivity_id() > 0) {
                    it.setActivity(true);
                }
                mDataCost.add(it);
            } else {
                mDataProduct.add(it);
            }
        }
        // Three columns per row; the product grid below uses the same layout.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(mCostAdapter);
        // setData runs after setAdapter. The positions passed to the click listener index into
        // this same list.
        mCostAdapter.setData(mDataCost);
        mCostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(ActivityInfoActivity.this, ActivityItemInfoActivity.class);
                // The item is sent as a Serializable extra under "data" and read back with
                // getSerializableExtra by the detail screen.
                intent.putExtra("data", (Serializable) mDataCost.get(pos));
                // isCost true makes the detail screen show the cost title and take the dictionary
                // key from getKey. The product listener omits it, so there it defaults to false.
                intent.putExtra("isCost", true);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });

        mRvBottom.setLayoutManager(new GridLayoutManager(this, 3));
        mRvBottom.setAdapter(mProductAdapter);
        mProductAdapter.setData(mDataProduct);
        mProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(ActivityInfoActivity.this, ActivityItemInfoActivity.class);
                intent.putExtra("data", (Serializable) mDataProduct.get(pos));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });
    }
}
