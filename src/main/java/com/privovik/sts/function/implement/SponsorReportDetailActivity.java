/*
 * Shows the detail of one prepared-activity report, identified by the table_id extra, and attaches
 * bottom fragments that depend on whether the screen is an approval, a view of the user's own
 * flow, or a plain view. onCreate binds the views, reads the intent extras into fields, queues the
 * fragments and then calls bindData. bindData fetches the record by id and fills the text views
 * and product list in its success callback. The id and table_name fields are shared by the
 * fragments and the request, so they must be set before either is built.
 */
package com.privovik.sts.function.implement;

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
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.implement.adapter.CaseDetailSaleProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SponsorReportDetailActivity extends BaseActivity {

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    //填报次数
    @InjectView(R.id.sponsor_report_detail_table_numb_tv)
    TextView tableNumbTv;
    //活动人数
    @InjectView(R.id.sponsor_report_detail_person_numb_tv)
    TextView personNumbTv;
    //参与人员
    @InjectView(R.id.sponsor_report_detail_person_type_tv)
    TextView personTypeTv;
    //活动日期/时间
    @InjectView(R.id.sponsor_report_detail_judge_date_tv)
    TextView judgeDateTv;
    //活动地点
    @InjectView(R.id.sponsor_report_detail_judge_address_tv)
    TextView judgeAddressTv;
    //联合活动
    @InjectView(R.id.sponsor_report_detail_activity_tv)
    TextView activityTv;
    //产品列表
    @InjectView(R.id.sponsor_report_detail_product_rv)
    RecyclerView mRv;

    /**
     * Table key passed to every bottom fragment, and to NetUtils.zhiliaoData along with id.
     */
    private String table_name = "t_activity_four_three_ready";

    private long id, process_id;
    private boolean isFlow;         //是否需要审核
    private int read_only;      //1:查看自己的流程

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor_report_detail_activity_layout);

        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // Missing extras fall back to 0 or false, so without table_id the request is sent with id
        // 0.
        id = getIntent().getLongExtra("table_id",0);
        process_id = getIntent().getLongExtra("process_id",0);

        isFlow = getIntent().getBooleanExtra("isFlow",false);
        read_only = getIntent().getIntExtra("read_only",0);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Branch order matters because read_only 1 wins over isFlow. For example, isFlow true with
        // read_only 1 takes the second branch, while isFlow false with read_only 0 takes the last.
        // Only the approval branch shows frameLayout and fills two containers.
        if (isFlow && read_only != 1) {
            //待审批流程
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {
            //查看自己的流程
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            // This call is made only in the own-flow branch, with the same id and table_name as
            // the fragment.
            NetUtils.zhiliaoData(this, id, table_name);
        }else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name,false));
        }
        // After recreation the fragment manager restores the fragments it already holds, so
        // committing again would add a second copy of each.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        bindData();
    }

    /**
     * Sends the record id as the only request parameter. Results arrive through the ActionRequest
     * callbacks, and the error and finished hooks do nothing here.
     */
    private void bindData() {
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",id);
        RetrofitService.getReportPreparedDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementData> baseModel) {
                        // Code 1 is treated as success, and only the first element of the returned
                        // list is shown.
                        if (baseModel.getCode()==1) {
                            ImplementData data = baseModel.getData().get(0);

                            // The title is the dictionary text for the activity form plus a suffix
                            // chosen by isFlow alone, so isFlow true with read_only 1 still gets
                            // the approval suffix.
                            setCenterToolbarColor(App.getDictionaryItem("activity_form",
                                    data.getActivity_form()).getValue()+"信息报备"+(isFlow?"审核":"详情"));

                            // A zero or negative count leaves the text view as the layout set it
                            // instead of showing 0. Empty strings and union_activity 0 below are
                            // handled the same way.
                            if (data.getTable_count()>0){
                                tableNumbTv.setText(data.getTable_count()+"");
                            }

                            if (data.getPerson_count()>0){
                                personNumbTv.setText(data.getPerson_count()+"");
                            }

                            if (!TextUtils.isEmpty(data.getPerson_type())){
                                personTypeTv.setText(data.getPerson_type());
                            }

                            if (!TextUtils.isEmpty(data.getActivity_date())){
                                // Keeps only the first 10 characters of the date, so the value
                                // must be at least that long or substring throws.
                                judgeDateTv.setText(data.getActivity_date().substring(0,10));
                            }

                            if (!TextUtils.isEmpty(data.getActivity_address())){
                                judgeAddressTv.setText(data.getActivity_address());
                            }

                            if (data.getUnion_activity()>0){
                                activityTv.setText(data.getUnion_activity_name());
                            }

                            // Each server item is copied into a JudgeCaseItemData with product id,
                            // name, price, count and row id, and the adapter's default type shows
                            // product_count. When the list is null the RecyclerView gets no
                            // adapter or layout manager.
                            if (data.getActivityFourThreeReadyItems()!=null){
                                ArrayList<JudgeCaseItemData> mData = new ArrayList<>();
                                for (ImplementItemData itemData:data.getActivityFourThreeReadyItems()){
                                    JudgeCaseItemData item = new JudgeCaseItemData(itemData.getProduct_id(),itemData.getProduct_name());
                                    item.setProduct_price(itemData.getProduct_price());
                                    item.setProduct_count(itemData.getProduct_count());
                                    item.setId(itemData.getId());
                                    mData.add(item);
                                }
                                CaseDetailSaleProductAdapter adapter = new CaseDetailSaleProductAdapter(SponsorReportDetailActivity.this,mData);
                                mRv.setLayoutManager(new LinearLayoutManager(SponsorReportDetailActivity.this));
                                mRv.setAdapter(adapter);
                            }

                        }else {
                            // Any other code shows the server message as a warning and leaves the
                            // views unfilled.
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
