/*
 * Shows one case-closing record. onCreate reads the record id and mode flags from the launching
 * intent and adds bottom fragments chosen by those flags. bindData then fetches the record by id
 * and fills the product list, attachment grid, memo and title. The fetched record's activity_id is
 * kept in report_id, which onClick hands to JudgeReportPreparedDetailActivity, so a click before
 * the load succeeds sends 0.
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
import android.widget.TextView;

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

public class SponsorCaseDetailActivity extends BaseActivity {

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    /**
     * id comes from the table_id extra and keys both the fetch and the fragments; report_id stays
     * 0 until bindData's success callback sets it.
     */
    private long id,process_id,report_id;
    /**
     * Passed with id to every bottom fragment and, in read-only mode, to NetUtils.zhiliaoData.
     */
    private String table_name = "t_activity_four_three_case";
    private boolean isFlow;
    private int read_only;
    @InjectView(R.id.sponsor_case_detail_product_rv)
    RecyclerView mRv;//销售产品
    @InjectView(R.id.sponsor_case_detail_img_rv)
    RecyclerView imgRv;//附件
    @InjectView(R.id.sponsor_case_detail_memo_tv)TextView memoTv;//备注

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor_case_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // Absent extras fall back to 0 or false, so a launch without table_id requests record 0.
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // read_only == 1 outranks isFlow: with isFlow true and read_only 1 this test fails and the
        // read-only branch below runs. Only isFlow true with read_only not 1 gets the approval
        // fragment.
        if (isFlow  && read_only != 1){
            frameLayout.setVisibility(View.VISIBLE);
            // Here the flow fragment goes into activity_fragment_bottom, made visible just above,
            // because fragment_bottom holds the approval fragment. The other branches use
            // fragment_bottom only and leave frameLayout's visibility as the layout sets it.
            ft.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id,table_name,true));
            ft.add(R.id.fragment_bottom, new ApprovalBottomFragment(id,table_name,process_id));
        }else if (read_only == 1){
            ft.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name,true));
            // The read-only branch is the only one that calls NetUtils.zhiliaoData for this
            // record.
            NetUtils.zhiliaoData(this,id,table_name);
        }else {
            ft.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name,false));
        }
        // After recreation the fragment manager restores the fragments added earlier, so
        // committing again would add a second copy of each.
        if (savedInstanceState == null) {
            ft.commit();
        }
        bindData();
    }

    @OnClick({R.id.sponsor_case_detail_go_info_ll})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.sponsor_case_detail_go_info_ll://查看方案
                Intent intent = new Intent(this,JudgeReportPreparedDetailActivity.class);
                intent.putExtra("table_id",report_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 加载数据
     */
    private void bindData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitService.getCaseData(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {

                    @Override
                    public void call(BaseModel<JudgeCaseData> data) {
                        // A code of 1 marks success, and only the first record of the returned
                        // list is shown. Any other code shows the server message as an error
                        // toast.
                        if (data.getCode() == 1) {
                            final JudgeCaseData judgeCaseData = data.getData().get(0);
                            report_id = judgeCaseData.getActivity_id();
                            // The title is the dictionary label for activity_form plus 结案, then 审核
                            // when isFlow is set or 详情 otherwise. isFlow alone decides this, so a
                            // read-only flow launch still reads 审核.
                            setCenterToolbarColor( App.getDictionaryItem("activity_form",judgeCaseData.getActivity_form()).getValue()+"结案"+(isFlow?"审核":"详情"));
                            // A null or empty memo leaves the text view as the layout defines it.
                            if (!TextUtils.isEmpty(judgeCaseData.getMemo())) {
                                memoTv.setText(judgeCaseData.getMemo());
                            }
                            //销售产品
                            ArrayList<JudgeCaseItemData> products = new ArrayList<>();
                            // Only items with is_case equal to 1 become product rows: items
                            // flagged 1, 0, 1 give two rows, and a null item list gives an empty
                            // adapter.
                            if (judgeCaseData.getActivityFourThreeCaseItems() != null){
                                for(JudgeCaseItemData item:judgeCaseData.getActivityFourThreeCaseItems()){
                                    if (item.getIs_case() == 1){
                                        products.add(item);
                                    }
                                }
                            }
                            CaseDetailSaleProductAdapter adapter = new CaseDetailSaleProductAdapter(SponsorCaseDetailActivity.this,products);
                            mRv.setLayoutManager(new LinearLayoutManager(SponsorCaseDetailActivity.this));
                            mRv.setAdapter(adapter);
                            //附件
                            ImplementImgAdapter imgAdapter = new ImplementImgAdapter(SponsorCaseDetailActivity.this, judgeCaseData.getAttachments());
                            imgAdapter.setDetail(true);
                            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A non-empty attr_url is expanded by ImageUtil.getUrl and
                                    // opened with the flag true; otherwise the attachment's local
                                    // path is opened with false. The position indexes the same
                                    // attachments list the adapter was built from.
                                    if (!TextUtils.isEmpty(judgeCaseData.getAttachments().get(position).getAttr_url())) {
                                        ImageUtil.initImageView(ImageUtil.getUrl(judgeCaseData.getAttachments().get(position).getAttr_url()), SponsorCaseDetailActivity.this, true);
                                    } else {
                                        ImageUtil.initImageView(judgeCaseData.getAttachments().get(position).getPath(), SponsorCaseDetailActivity.this, false);
                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            imgRv.setLayoutManager(new GridLayoutManager(SponsorCaseDetailActivity.this, 4));
                            imgRv.setAdapter(imgAdapter);
                        } else {
                            MyToast.showError(data.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }
                }, true));
    }
}
