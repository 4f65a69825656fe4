/*
 * Shows one materiel collar record, fetched by the table id passed in the intent, and attaches
 * bottom fragments chosen from the isFlow and read_only extras. onCreate injects the views, reads
 * the extras, starts the network load in bindData and then builds a single fragment transaction.
 * bindData fills the source row and the item list only when the response arrives, so the list
 * stays empty until then.
 */
package com.privovik.sts.function.activity;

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

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.MaterilCollarInfoAdapter;
import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

public class MaterielCollarInfoActivity extends BaseActivity {

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    @InjectView(R.id.materiel_collar_info_source_goods_name_tv)
    TextView sourceGoods;

    @InjectView(R.id.materiel_collar_info_rv)
    RecyclerView mRv;

    @InjectView(R.id.materiel_collar_info_source_goods_ll)
    LinearLayout sourceGoodsLL;

    private MaterilCollarInfoAdapter adapter;

    /**
     * Record id from the "table_id" extra, defaulting to 0. It is passed to the detail request and
     * to every bottom fragment.
     */
    private long id;
    private boolean isFlow;
    private long process_id;
    private int read_only;
    /**
     * Table name passed, together with id, to the bottom fragments and to NetUtils.
     */
    private String table_name = "t_product_user_collar";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materiel_collar_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);


        id = getIntent().getLongExtra("table_id",0);
        process_id = getIntent().getLongExtra("process_id",0);
        isFlow = getIntent().getBooleanExtra("isFlow",false);
        if(isFlow){
            setCenterToolbarColor("物料领用详情");
        }else {
            setCenterToolbarColor("物料领用审核");
        }
        // bindData must run after id is read. read_only is read only afterwards because the
        // request does not use it.
        bindData();
        read_only = getIntent().getIntExtra("read_only",0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // There are three cases. A flow view that is not read-only shows the extra frame, places a
        // FlowBottomFragment there and an ApprovalBottomFragment in fragment_bottom. read_only 1
        // puts a FlowBottomFragment built with true in fragment_bottom and calls
        // NetUtils.zhiliaoData. Any other case puts a FlowBottomFragment built with false there.
        // Example: isFlow true with read_only 1 takes the second case.
        if(isFlow && (read_only != 1)) {
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name,true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        }else {
            if(read_only == 1) {
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name,true));
                NetUtils.zhiliaoData(this,id,table_name);
            }else
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name,false));
        }
        // On recreation the fragment manager restores the fragments it already holds, so a second
        // commit would add duplicates; the transaction is built and then dropped.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }

    private void bindData() {
        RetrofitService.getMaterielCollarInfo(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<MatereilCollarInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<MatereilCollarInfoData> baseModel) {
                        // Only code 1 counts as success. The code expects getData() to hold at
                        // least one element and uses the first as the record.
                        if (baseModel.getCode() == 1) {
                            MatereilCollarInfoData data = baseModel.getData().get(0);
                            // The source row is hidden when out_warehouse and out_point are both
                            // 0. Otherwise the out_point name wins whenever out_point is non-zero.
                            // Example: warehouse 5 with point 0 shows the warehouse name, and
                            // warehouse 5 with point 3 shows the point name.
                            if(data.getOut_warehouse() == 0 && data.getOut_point() == 0){
                                sourceGoodsLL.setVisibility(View.GONE);
                            }else {
                                if(data.getOut_point() == 0)
                                    sourceGoods.setText("公司：" + data.getOut_warehouse_name());
                                else
                                    sourceGoods.setText("经销商：" + data.getOut_point_name());
                            }
                            // The layout manager and adapter are set only on success, from the
                            // same first record's item list.
                            mRv.setLayoutManager(new LinearLayoutManager(MaterielCollarInfoActivity.this));
                            adapter = new MaterilCollarInfoAdapter(MaterielCollarInfoActivity.this, baseModel.getData().get(0).getProductUserCollarItems());
                            mRv.setAdapter(adapter);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }



}
