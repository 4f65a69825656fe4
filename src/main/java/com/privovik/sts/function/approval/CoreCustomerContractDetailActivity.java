/*
 * Shows a stored core-customer contract for viewing: customer name, date range and product lines,
 * fetched by the table_id extra. The launching intent's isFlow and read_only extras decide which
 * bottom fragments are added and whether NetUtils.zhiliaoData is called. bindData then fills the
 * views once the server answers.
 */
package com.privovik.sts.function.approval;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.privovik.sts.function.approval.adapter.CoreCustomerContractAdapter;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CoreCustomerContractDetailActivity extends BaseActivity {
    @InjectView(R.id.core_customer_contract_detail_rv)
    RecyclerView mRv;
    @InjectView(R.id.core_customer_contract_detail_dot_name_tv)
    TextView dotNameTv;
    @InjectView(R.id.core_customer_contract_detail_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.core_customer_contract_detail_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    private long id;
    /**
     * Table name passed, together with id, to both bottom fragments and to NetUtils.zhiliaoData.
     */
    private String table_name = "t_oa_contract";
    private long process_id;
    private boolean isFlow;

    private int read_only;//是否只读0 否 1是

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_customer_contract_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // The contract id arrives under the table_id extra, not the add screen's id extra, and is
        // 0 when absent.
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        if (isFlow) {
            setCenterToolbarColor("核心客户合同审核");
        } else {
            setCenterToolbarColor("核心客户合同详情");
        }
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // There are three cases. A flow that is not read-only shows the activity_fragment_bottom
        // container and adds a FlowBottomFragment there plus an ApprovalBottomFragment in
        // fragment_bottom. read_only 1 adds a FlowBottomFragment with true and calls zhiliaoData.
        // Otherwise only a FlowBottomFragment with false is added.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        } else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // On recreation the fragment manager restores earlier fragments itself, so the transaction
        // is committed only on a first start to avoid duplicates.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        bindData();

    }

    /**
     * Fetches by the same id and fills the views from the first record, cutting each time to its
     * first 10 characters.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getOAContractById(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ContractDetailBeen> baseModel) {
                if (baseModel.getCode() == 1) {
                    ContractDetailBeen data = baseModel.getData().get(0);
                    dotNameTv.setText(data.getPoint_name());
                    startTimeTv.setText(data.getStart_time().substring(0, 10));
                    endTimeTv.setText(data.getEnd_time().substring(0, 10));
                    // The adapter and layout manager are created only once data arrives, over the
                    // record's own item list, with editing turned off through setCanEdit(false).
                    CoreCustomerContractAdapter adapter = new CoreCustomerContractAdapter(CoreCustomerContractDetailActivity.this, data.getOaContractItems());
                    mRv.setLayoutManager(new LinearLayoutManager(CoreCustomerContractDetailActivity.this));
                    adapter.setCanEdit(false);
                    mRv.setAdapter(adapter);
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
