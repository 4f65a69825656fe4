/*
 * Read-only view of one reimbursement. onCreate reads the record id and flags from the intent,
 * starts bindData's network fetch and adds the bottom flow and approval fragments. When the
 * response arrives, the first record is stored in mData and message 1 is posted to the handler.
 * The handler then runs initView, which fills the form rows and calls initRecycler to split the
 * line items into cost and product grids. initView and initRecycler depend on mData, so they run
 * only after a successful fetch.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.adapter.AnnexGalleryAdapter;
import com.privovik.sts.adapter.FlowAdapter;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.ApplyRInfoActivity;
import com.privovik.sts.function.apply_reiming.adapter.ApplyReimingShowAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.ProcessRecord;
import com.privovik.sts.net.RetrofitService;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查看 报销详情
 *
 */
public class ApplyRShowItemActivity extends BaseActivity {

    @InjectView(R.id.a_apply_add_if)
    InputForm mAddIf;

    @InjectView(R.id.a_apply_add_rv)
    RecyclerView mAddRv;

    @InjectView(R.id.a_apply_add_rv_bottom)
    RecyclerView mAddRvBottom;

    @InjectView(R.id.reming_fragment_bottom)
    FrameLayout frameLayout;
    private ApplyReimingShowAdapter mCostAdapter, mProductAdapter;
    private FlowAdapter mAdapter;

    private ArrayList<ApplyReimbursementItemModel> mDataCost;
    private ArrayList<ApplyReimbursementItemModel> mDataProduct;

    private ApplyReimbursement mData;
    private long table_id;
    private long process_id;
    private String table_name;



    private int type=-1;

    private ApplyModel mApplyModel;

    // 附件
    ArrayList<Attachment> annexs = new ArrayList<>();
    AnnexGalleryAdapter galleryAdapter;
    ArrayList<ProcessRecord> mDatas = new ArrayList<>();

    private boolean isFlow;
    /**
     * Defaults to true unless the caller passes the extra. It only reaches the product adapter.
     */
    private boolean isWait=true;

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the activity. Code
     * 1 is the only message handled, and it triggers the form build on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initView();
                    break;
            }
        }
    };

    /**
     * 显示详情
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();

        infos.add(new InputInfo(10, "报销编号",mData.getReimbursement_code(),InputType.STRING).setDisplay(true));
        InputInfo info = new InputInfo(1, "名称", "请输入", mData.getApply_title(), InputType.STRING).setDisplay(true);
        infos.add(info);
        // The prefix depends on the bearer point id. Example: an id of 5 gives "网点：" plus the
        // bearer name, while 0 or a negative id gives "组织：".
        info = new InputInfo(3, "承担组织", (mData.getBear_point_id()>0?"网点：":"组织：") + mData.getBear_name(), InputType.STRING).setDisplay(true);
        infos.add(info);


        String typeName ="";
        // Connection types 1, 2 and 3 map to labels. Any other value leaves typeName empty, so
        // that row shows blank.
        switch (mData.getConnet_type()){
            case 1:
                typeName = "活动订单";
                break;
            case 2:
                typeName = "出差订单";
                break;
            case 3:
                typeName = "申请订单";
                break;
        }
        info = new InputInfo(5, "关联类型", "", typeName, InputType.STRING).setDisplay(true);
        infos.add(info);

        // 出差订单
        if(mData.getConnet_type() == 2)
            info = new InputInfo(6, "关联订单", "请选择", mData.getApply_name(), InputType.STRING).setDisplay(true);
        else
            info = new InputInfo(6, "关联订单", "请选择", mData.getActivity_name(), InputType.STRING).setDisplay(true);
        // For connection type 2 the linked order row shows the apply name; for every other type it
        // shows the activity name.
        infos.add(info);

        info = new InputInfo(7, "合作单位", "", mData.getCollaboration_unit_name(), InputType.STRING).setDisplay(true);
        infos.add(info);

        // init annex
        annexs = mData.getApplyReimAttachments();
        // annexs is replaced by the record's attachment list. The gallery adapter over it has
        // deleting turned off and is attached to the annex row through setParams.
        galleryAdapter = new  AnnexGalleryAdapter(this,annexs);
        galleryAdapter.setDeleteable(false);
        info = new InputInfo(9, "附  件", "图片", mData.getApplyReimAttachments(),
                InputType.ANNEX).setDisplay(true).setParams(galleryAdapter);
        // Attachments are not required, so an empty list is acceptable on this row.
        info.setRequired(false);
        infos.add(info);
        String memo ="";
        // A null memo is shown as an empty string.
        if(mData.getMemo() !=null){
            memo =mData.getMemo();
        }
        infos.add(new InputInfo(3, "备注", memo, InputType.MARK).setDisplay(true));

        // All rows are handed to the form in one call, in the order they were added.
        mAddIf.setInfos(infos);


        initRecycler();
    }

    /**
     * 初始化 recyclyView
     */
    private void initRecycler() {
        // Items are split by apply_detial: 1 goes to the cost list and any other value goes to the
        // product list. Example: items with 1, 2, 1 give two cost entries and one product entry.
        ArrayList<ApplyReimbursementItemModel> list = mData.getApplyReimbursementItems();
        mDataCost = new ArrayList<ApplyReimbursementItemModel>();
        mDataProduct = new ArrayList<ApplyReimbursementItemModel>();
        for (int i =0;i<list.size();i++)
        {
            ApplyReimbursementItemModel item = list.get(i);
            if (item.getApply_detial() ==1){
                mDataCost.add(item);
            }else {
                mDataProduct.add(item);
            }
        }
        mCostAdapter = new ApplyReimingShowAdapter(mDataCost,this,false,true);
        // Both grids use three columns.
        mAddRv.setLayoutManager(new GridLayoutManager(this, 3));
        mCostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(ApplyRShowItemActivity.this, ApplyRInfoActivity.class);
                // The click position indexes mDataCost, the list this adapter was built from. The
                // isCost flag tells ApplyRInfoActivity that the item is a cost item.
                i.putExtra("data", (Serializable) mDataCost.get(position));
                i.putExtra("isCost",true);
                startActivity(i);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mAddRv.setAdapter(mCostAdapter);


        mProductAdapter = new ApplyReimingShowAdapter(mDataProduct,this,false,false);
        // Only the product adapter receives the wait flag.
        mProductAdapter.setWait(isWait);
        mAddRvBottom.setLayoutManager(new GridLayoutManager(this, 3));
        mProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(ApplyRShowItemActivity.this, ApplyRInfoActivity.class);
                // No isCost extra is sent here, so the receiver gets whatever default it reads for
                // that key.
                i.putExtra("data", (Serializable) mDataProduct.get(position));
                startActivity(i);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mAddRvBottom.setAdapter(mProductAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apply_reming_info);
        ButterKnife.inject(this);

        // Defaults to -1 when absent. The same id drives the fetch and both bottom fragments.
        table_id = getIntent().getLongExtra("table_id",-1);
        type = getIntent().getIntExtra("type",-1);
        process_id=getIntent().getLongExtra("process_id", 0);
        table_name=getIntent().getStringExtra("table_name");
        isFlow = getIntent().getBooleanExtra("isFlow",false);
        isWait = getIntent().getBooleanExtra("isWait",true);

        setCenterToolbarColor("报销详情");
        App.setStatusBarColor(this);
        // The fetch is only started here. The form stays empty until the response is handled
        // through the handler.
        bindData();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // With isFlow, the frame is shown and receives a FlowBottomFragment, and an
        // ApprovalBottomFragment goes into fragment_bottom. Otherwise a single FlowBottomFragment
        // with false is placed in fragment_bottom.
        if(isFlow) {
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.reming_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id,table_name,process_id));
        }else
            fragmentTransaction.add(R.id.fragment_bottom,new FlowBottomFragment(table_id,table_name,false));
        // On recreation the FragmentManager restores the earlier fragments itself. The transaction
        // is therefore only committed on a fresh start, which avoids adding duplicates.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
    }

    /**
     * 数据绑定
     */
    private void bindData() {

        // Requests the reimbursement by table_id. Only the success callback does any work.
        RetrofitService.getApplyReimbursementById(table_id).subscribe(RetrofitService.newSubscriber(this, new
                ActionRequest<BaseModel<ApplyReimbursement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }
                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ApplyReimbursement> baseModel) {
                        // Only the first element of the returned data list is used.
                        mData =  baseModel.getData().get(0);
                        // Posts message 1 rather than calling initView directly, so the view work
                        // runs on the handler's thread.
                        handler.sendEmptyMessage(1);
                    }
                },true));
    }
}
