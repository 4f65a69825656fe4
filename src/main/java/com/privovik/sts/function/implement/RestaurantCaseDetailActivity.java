/*
 * Shows one closing record of a case, fetched by its id, with workflow fragments placed below it.
 * onCreate reads the record id, process id, flow flag and read-only flag from the intent. It picks
 * which flow and approval fragments to add in a single transaction, then calls bindData. On a
 * success code, bindData fills the text views and sorts the returned items into three lists by
 * is_case, each shown in its own vertical RecyclerView. The fields id, isFlow and table_name are
 * shared between the fragment setup and the later network callback.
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
import com.privovik.sts.function.implement.adapter.DetailProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 专案详情
 */
public class RestaurantCaseDetailActivity extends BaseActivity {

    @InjectView(R.id.restaurant_case_detail_dot_name_tv)
    TextView dotNameTv;
    @InjectView(R.id.restaurant_case_detail_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.restaurant_case_detail_person_count_tv)
    TextView personCountTv;
    @InjectView(R.id.restaurant_case_detail_activity_tv)
    TextView activityNameTv;//关联活动
    @InjectView(R.id.restaurant_case_detail_judge_product_rv)
    RecyclerView judgeProductRv;//判别产品
    @InjectView(R.id.restaurant_case_detail_sale_product_rv)
    RecyclerView saleProductRv;//销售分析
    @InjectView(R.id.restaurant_case_detail_gift_product_rv)
    RecyclerView giftProductRv;//赠送品
    @InjectView(R.id.restaurant_case_detail_end_time_tv)
    TextView endTimeTv;

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    //审批
    private boolean isFlow;
    /**
     * Workflow process id from the intent, passed only to ApprovalBottomFragment.
     */
    private long process_id;

    /**
     * Record id from the table_id extra. It is used both for the fragments and as the id parameter
     * of the case request.
     */
    private long id;
    /**
     * Table name given to every flow and approval fragment, and to NetUtils, alongside id.
     */
    private String table_name = "t_activity_four_three_case";

    /**
     * Only the value 1 counts as read-only; any other value, including the default 0, does not.
     */
    private int read_only;//判断是否是只看内容，不能审核

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurant_case_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Missing extras fall back to 0 or false. A launch without any extras therefore requests
        // id 0 and takes the last, non-approval branch below.
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // There are three cases. Approval (isFlow and not read-only) reveals frameLayout and fills
        // both containers. Read-only puts only the flow fragment into fragment_bottom. Otherwise
        // the flow fragment goes there with its last argument false. read_only == 1 takes
        // precedence over isFlow, and only the first branch changes frameLayout's visibility.
        if (isFlow && read_only != 1) {
            //待办事项审核
            frameLayout.setVisibility(View.VISIBLE);
            //加载流程图
            transaction.add(R.id.activity_fragment_bottom,new FlowBottomFragment(id, table_name, true));
            //加载审批
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {
            //加载流程图只看
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        }else {
            //加载流程图
            transaction.add(R.id.fragment_bottom,
                    new FlowBottomFragment(id, table_name, false));
        }
        // All fragment adds go through this one transaction, so they appear together.
        // On recreation the fragment manager restores the existing fragments instead.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // bindData runs on every creation, including recreation, so the record is fetched again
        // even when the fragments are restored.
        bindData();
    }

    /**
     * Sends only the record id. The adapters are built inside the success callback, so the three
     * lists stay without adapters until a response arrives.
     */
    private void bindData() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        RetrofitService.getCaseData(param)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {
                    // Transport failures are ignored here, and the screen keeps its layout
                    // defaults.
                    @Override
                    public void onError(String msg, int code) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeCaseData> model) {
                        if (model.getCode() == 1) {
                            // Only the first record of the returned data is used.
                            JudgeCaseData data = model.getData().get(0);
                            // The title is the dictionary value for the record's activity_form
                            // plus "结案" and then "审核" or "详情". For a value X with isFlow true this
                            // gives "X结案审核", even when the screen is read-only.
                            setCenterToolbarColor(App.getDictionaryItem("activity_form",data.getActivity_form()).getValue()
                                    +"结案"+ (isFlow ? "审核" : "详情"));

                            //对结案信息进行赋值
                            if (!TextUtils.isEmpty(data.getActivity_address()))
                                dotNameTv.setText(data.getActivity_address());
                            if (!TextUtils.isEmpty(data.getStart_time()))
                                startTimeTv.setText(data.getStart_time());
                            // Counts of zero or below leave the layout's text in place. A count of
                            // 12, for example, is shown as "12".
                            if (data.getPerson_count() > 0) {
                                personCountTv.setText(data.getPerson_count() + "");
                            }
                            // The linked activity name is shown only when union_activity is
                            // positive.
                            if (data.getUnion_activity() > 0) {
                               activityNameTv.setText(data.getUnion_activity_name());
                            }
                            if (!TextUtils.isEmpty(data.getEnd_time()))
                                endTimeTv.setText(data.getEnd_time());
                            //初始化商品
                            ArrayList<ImplementItemData> judgeData = new ArrayList<>();
                            ArrayList<JudgeCaseItemData> saleData = new ArrayList<>();
                            ArrayList<ImplementItemData> giftData = new ArrayList<>();

                            if (data.getActivityFourThreeCaseItems() != null) {
                                for (JudgeCaseItemData it :
                                        data.getActivityFourThreeCaseItems()) {
                                    // is_case 0 goes to the judge list, 1 to the sales list and 2
                                    // to the gift list. Any other value is dropped. Order within
                                    // each list follows the response.
                                    switch (it.getIs_case()) {
                                        case 0:
                                            // Judge and gift items are copied into
                                            // ImplementItemData with id, name and count, the type
                                            // DetailProductAdapter takes. Sales items keep their
                                            // full JudgeCaseItemData for
                                            // CaseDetailSaleProductAdapter.
                                            ImplementItemData judgeItem = new ImplementItemData(it.getProduct_id(), it.getProduct_name());
                                            judgeItem.setProduct_count(it.getProduct_count());
                                            judgeData.add(judgeItem);
                                            break;
                                        case 1:
                                            saleData.add(it);
                                            break;
                                        case 2:
                                            ImplementItemData giftIem = new ImplementItemData(it.getProduct_id(), it.getProduct_name());
                                            giftIem.setProduct_count(it.getProduct_count());
                                            giftData.add(giftIem);
                                            break;
                                    }
                                }
                            }

                            //适配器
                            judgeProductRv.setLayoutManager(new LinearLayoutManager(RestaurantCaseDetailActivity.this));
                            // Layout managers and adapters are set even for empty lists, so an
                            // absent category renders as an empty list.
                            DetailProductAdapter adapter = new DetailProductAdapter(RestaurantCaseDetailActivity.this, judgeData);
                            judgeProductRv.setAdapter(adapter);

                            //适配器
                            CaseDetailSaleProductAdapter saleAdapter = new CaseDetailSaleProductAdapter(RestaurantCaseDetailActivity.this, saleData);
                            saleProductRv.setLayoutManager(new LinearLayoutManager(RestaurantCaseDetailActivity.this));
                            saleProductRv.setAdapter(saleAdapter);

                            DetailProductAdapter giftAdapter = new DetailProductAdapter(RestaurantCaseDetailActivity.this, giftData);
                            giftProductRv.setLayoutManager(new LinearLayoutManager(RestaurantCaseDetailActivity.this));
                            giftProductRv.setAdapter(giftAdapter);
                        } else {
                            // Any code other than 1 shows the server message and leaves all views
                            // unfilled.
                            MyToast.showError(model.getMsg());
                        }
                    }
                }, true));


    }

}
