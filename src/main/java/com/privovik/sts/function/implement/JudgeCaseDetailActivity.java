/*
 * Shows one closing record for an activity. It reads the record id and the flow flags from the
 * launching intent, mounts bottom fragments chosen by those flags, then fetches the record and
 * fills the labels and four lists. The success callback of the fetch also sets report_id, which
 * the go-info click needs to open the linked report detail screen. Intent values are read once in
 * onCreate, and the fetched data lives only in the views and adapters it feeds.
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
import com.privovik.sts.function.implement.adapter.CaseDetailReportProductAdapter;
import com.privovik.sts.function.implement.adapter.CaseDetailSaleProductAdapter;
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.function.implement.adapter.JudgeCaseCodeAdapter;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JudgeCaseDetailActivity extends BaseActivity {
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.judge_case_detail_table_count_tv)
    TextView tableCountTv;
    @InjectView(R.id.judge_case_detail_person_count_tv)
    TextView personCountTv;
    @InjectView(R.id.judge_case_detail_person_type_tv)
    TextView personTypeTv;
    @InjectView(R.id.judge_case_detail_date_tv)
    TextView dateTv;
    @InjectView(R.id.judge_case_detail_address_tv)
    TextView addressTv;
    @InjectView(R.id.judge_case_detail_cost_tv)
    TextView costTv;
    @InjectView(R.id.judge_case_detail_activity_tv)
    TextView activityTv;
    @InjectView(R.id.judge_case_detail_report_product_rv)
    RecyclerView reportRv;
    @InjectView(R.id.judge_case_detail_product_rv)
    RecyclerView mRv;
    @InjectView(R.id.judge_case_detail_img_rv)
    RecyclerView imgRv;
    @InjectView(R.id.judge_case_detail_weixin_person_count_tv)
    TextView weixinPersonCountTv;
    @InjectView(R.id.judge_case_detail_code_rv)
    RecyclerView codeRv;

    /**
     * Whether the screen was opened as part of a flow; it chooses the bottom layout and the suffix
     * of the title.
     */
    private boolean isFlow;
    /**
     * Record id from the "table_id" extra, 0 if the extra is absent; it is sent as the request id
     * and passed to every bottom fragment.
     */
    private long id;
    private long process_id;
    /**
     * Table name handed to the bottom fragments together with id, so they all refer to the same
     * record.
     */
    private String table_name = "t_activity_four_three_case";
    /**
     * Id of the linked report, 0 until bindData succeeds; a go-info click before that passes 0.
     */
    private long report_id;
    /**
     * Read-only marker from the intent; only the value 1 is treated as read-only.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_case_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // There are three cases. A flow that is not read-only gets a flow fragment in the extra
        // frame and an approval fragment in fragment_bottom. A read_only value of 1 takes priority
        // over isFlow and gets a flow fragment with true plus the zhiliaoData call. Anything else
        // gets a flow fragment with false. For example, isFlow true with read_only 1 lands in the
        // second case and shows no approval fragment.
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
        // On recreation the fragment manager restores the fragments it already holds, so
        // committing again would add a second copy of each; the transaction is built but dropped.
        if (savedInstanceState == null) {
            transaction.commit();
        }

        // Runs on every creation, including recreation, so the record is fetched again each time.
        bindData();
    }

    @OnClick(R.id.judge_case_detail_go_info_ll)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judge_case_detail_go_info_ll:
                // Relies on report_id having been filled in by the fetch.
                Intent intent = new Intent(this, JudgeReportPreparedDetailActivity.class);
                intent.putExtra("table_id", report_id);
                startActivity(intent);
                break;
        }
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getCaseData(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {
                    @Override
                    public void call(BaseModel<JudgeCaseData> baseModel) {
                        // A code of 1 marks success; any other code shows the server message as a
                        // warning and leaves the views unfilled.
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the returned data list is shown.
                            final JudgeCaseData data = baseModel.getData().get(0);

                            report_id = data.getActivity_id();

                            // The title is the dictionary value for the record's activity_form
                            // followed by fixed text, with the last part chosen by isFlow.
                            setCenterToolbarColor(App.getDictionaryItem("activity_form", data.getActivity_form()).getValue() + "结案" + (isFlow ? "审核" : "详情"));

                            // Counts and costs of zero or less are not written, so the layout's
                            // own text stays in those views.
                            if (data.getTable_count() > 0) {
                                tableCountTv.setText(data.getTable_count() + "");
                            }
                            if (data.getPerson_count() > 0) {
                                personCountTv.setText(data.getPerson_count() + "");
                            }
                            personTypeTv.setText(data.getPerson_type());
                            if (!TextUtils.isEmpty(data.getActivity_date()))
                                dateTv.setText(data.getActivity_date().substring(0, 10));
                            addressTv.setText(data.getActivity_address());
                            if (data.getActivity_cost() > 0) {
                                costTv.setText(StringUtil.formatDouble(data.getActivity_cost()));
                            }
                            activityTv.setText(data.getUnion_activity_name());
                            ArrayList<JudgeCaseItemData> report = new ArrayList<>();
                            ArrayList<JudgeCaseItemData> sale = new ArrayList<>();
                            // Items with is_case 0 go to the report list and any other value goes
                            // to the sale list; for example, values 0, 1, 0 give two report rows
                            // and one sale row.
                            for (JudgeCaseItemData itemData : data.getActivityFourThreeCaseItems()) {
                                if (itemData.getIs_case() == 0) {
                                    report.add(itemData);
                                } else {
                                    sale.add(itemData);
                                }
                            }
                            weixinPersonCountTv.setText(data.getJudge_count() + "");
                            // The codes are split on commas, so "a,b,c" gives three rows; with no
                            // codes, codeRv gets no layout manager or adapter and stays empty.
                            if (!TextUtils.isEmpty(data.getQr_codes())) {
                                codeRv.setLayoutManager(new LinearLayoutManager(JudgeCaseDetailActivity.this));
                                ArrayList<String> codes = new ArrayList<>(Arrays.asList(data.getQr_codes().split(",")));
                                JudgeCaseCodeAdapter codeAdapter = new JudgeCaseCodeAdapter(JudgeCaseDetailActivity.this, codes);
                                codeAdapter.setShowDelete(false);
                                codeRv.setAdapter(codeAdapter);
                            }

                            CaseDetailReportProductAdapter reportProductAdapter = new CaseDetailReportProductAdapter(JudgeCaseDetailActivity.this, report);
                            reportRv.setLayoutManager(new LinearLayoutManager(JudgeCaseDetailActivity.this));
                            reportRv.setAdapter(reportProductAdapter);

                            CaseDetailSaleProductAdapter product = new CaseDetailSaleProductAdapter(JudgeCaseDetailActivity.this, sale);
                            mRv.setLayoutManager(new LinearLayoutManager(JudgeCaseDetailActivity.this));
                            mRv.setAdapter(product);

                            ImplementImgAdapter adapter1 = new ImplementImgAdapter(JudgeCaseDetailActivity.this, data.getAttachments());
                            adapter1.setDetail(true);
                            adapter1.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A non-empty attr_url is expanded with ImageUtil.getUrl and
                                    // opened with true; otherwise the item's path is opened with
                                    // false. The lookup reads the attachment list captured when
                                    // the response arrived, so positions index into that same
                                    // list.
                                    if (!TextUtils.isEmpty(data.getAttachments().get(position).getAttr_url())) {
                                        ImageUtil.initImageView(ImageUtil.getUrl(data.getAttachments().get(position).getAttr_url()), JudgeCaseDetailActivity.this, true);
                                    } else
                                        ImageUtil.initImageView(data.getAttachments().get(position).getPath(), JudgeCaseDetailActivity.this, false);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            // Attachments are laid out four per row.
                            imgRv.setLayoutManager(new GridLayoutManager(JudgeCaseDetailActivity.this, 4));
                            imgRv.setAdapter(adapter1);

                        } else {
                            MyToast.showWarn(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg, int status) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
}
