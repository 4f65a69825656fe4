/*
 * Shows one closed banquet case. onCreate reads ids and flags from the launching Intent, attaches
 * bottom fragments for the case table, and calls bindData. bindData fetches the case and fills a
 * list of returned products and a grid of attachments. The response also sets report_id, which
 * onClick uses to open BanquetReportDetailActivity for the linked report.
 */
package com.privovik.sts.function.implement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.implement.adapter.CaseDetailSaleProductAdapter;
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BanquetCaseDetailActivity extends BaseActivity {
    private long id;
    private long process_id;
    private boolean isFlow;
    /**
     * Case table name handed to the bottom fragments and, in read-only mode, to
     * NetUtils.zhiliaoData.
     */
    private String table_name="t_activity_four_three_case";
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.banquet_case_detail_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.banquet_case_detail_img_rv)
    RecyclerView imgRv;
    /**
     * Set from the fetched case's activity id. It is 0 until the response arrives, so an early
     * click opens the report screen with id 0.
     */
    private long report_id;
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banquet_case_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id=getIntent().getLongExtra("table_id",0);
        process_id=getIntent().getLongExtra("process_id" ,0);
        isFlow=getIntent().getBooleanExtra("isFlow" ,false);
        // Missing extras fall back to 0 or false, so only an explicit read_only of 1 picks the
        // read-only branch below.
        read_only=getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // There are three cases. If isFlow is true and read_only is not 1, the top frame is shown
        // with a FlowBottomFragment and an ApprovalBottomFragment is added below. If read_only is
        // 1, a FlowBottomFragment with true is added and NetUtils.zhiliaoData is called, even when
        // isFlow is true. Anything else adds a FlowBottomFragment with false.
        if (isFlow && read_only!=1) {
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if(read_only==1){
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name,true));
            NetUtils.zhiliaoData(this,id,table_name);
        }else {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // On recreation the FragmentManager restores the fragments it already holds, so committing
        // again would add duplicates. The new instances built above are then dropped.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
        bindData();
    }

    @OnClick(R.id.banquet_case_detail_go_info_ll)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banquet_case_detail_go_info_ll:
                Intent intent = new Intent(this, BanquetReportDetailActivity.class);
                intent.putExtra("table_id", report_id);
                startActivity(intent);
                break;
        }
    }

    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // All handling is in call; onError and finished leave the screen unchanged.
        RetrofitService.getCaseData(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<JudgeCaseData> listBaseModel) {
                if (listBaseModel.getCode() == 1) {
                    // Only the first list element is used; an empty list makes get(0) throw.
                    JudgeCaseData data = listBaseModel.getData().get(0);
                    report_id=data.getActivity_id();
                    // The title is the dictionary value for the activity form, then fixed text,
                    // then a suffix chosen by isFlow.
                    setCenterToolbarColor(App.getDictionaryItem("activity_form", data.getActivity_form()).getValue() + "结案" + (isFlow ? "审核" : "详情"));
                    ArrayList<JudgeCaseItemData> saleData = new ArrayList<>();
                    for (JudgeCaseItemData data1 : data.getActivityFourThreeCaseItems()) {
                        // Only items with product_return above zero are listed: a return of 2 is
                        // kept, and a return of 0 is dropped.
                        if (data1.getProduct_return() > 0) {
                            saleData.add(data1);
                        }
                    }
                    CaseDetailSaleProductAdapter adapter = new CaseDetailSaleProductAdapter(BanquetCaseDetailActivity.this, saleData);
                    adapter.setType(1);
                    mRv.setLayoutManager(new LinearLayoutManager(BanquetCaseDetailActivity.this));
                    mRv.setAdapter(adapter);
                    //图片展示
                    ImplementImgAdapter imgAdapter=new ImplementImgAdapter(BanquetCaseDetailActivity.this,data.getAttachments());
                    imgAdapter.setDetail(true);
                    imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position indexes the same attachments list given to imgAdapter. A
                            // non-empty attr_url is expanded by ImageUtil.getUrl and shown with
                            // flag true; otherwise the local path is shown with flag false.
                            if (!TextUtils.isEmpty(data.getAttachments().get(position).getAttr_url())) {
                                ImageUtil.initImageView(ImageUtil.getUrl(data.getAttachments().get(position).getAttr_url()),BanquetCaseDetailActivity.this,true);
                            } else {
                                ImageUtil.initImageView(data.getAttachments().get(position).getPath(), BanquetCaseDetailActivity.this, false);
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    // Attachments are laid out four per row.
                    imgRv.setLayoutManager(new GridLayoutManager(BanquetCaseDetailActivity.this,4));
                    imgRv.setAdapter(imgAdapter);
                } else {
                    MyToast.showError(listBaseModel.getMsg());
                }

            }
        }, true));
    }
}
