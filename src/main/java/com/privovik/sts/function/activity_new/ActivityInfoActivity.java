/*
 * Shows one product activity's basic fields and its detail items, with a bottom area whose content
 * depends on how the screen was opened. onCreate reads the record id, process id, isFlow flag and
 * read_only value from the intent. It adds flow and approval fragments to match, then calls
 * bindData. bindData requests the record by id and, on a successful reply, fills the text views
 * and attaches an adapter for the detail items to the recycler view.
 */
package com.privovik.sts.function.activity_new;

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
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity_new.adapter.ActivityDetailedAdapter;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

public class ActivityInfoActivity extends BaseActivity {
    //  基本信息
    @InjectView(R.id.activity_info_new_title_name_tv)
    TextView titleNameTv;
    @InjectView(R.id.activity_info_new_title_code_tv)
    TextView codeTv;
    @InjectView(R.id.activity_info_new_type_name_tv)
    TextView typeTv;
    @InjectView(R.id.activity_info_new_range_name_tv)
    TextView rangeTv;
    @InjectView(R.id.activity_info_new_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.activity_info_new_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_info_new_product_type_tv)
    TextView productTypeTv;

    // 明细项
    @InjectView(R.id.activity_info_new_detailed_rv)
    RecyclerView mRv;

    //流程
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * Record id from the "table_id" extra. It is 0 when the extra is missing, and is still sent to
     * the server and passed to the bottom fragments.
     */
    private long id;
    private long process_id;
    /**
     * Table name handed to every bottom fragment and to NetUtils along with the record id.
     */
    private String table_name = "t_product_activity";
    private boolean isFlow;
    /**
     * Compared only with 1; any other value, including the default 0, is treated as not read-only.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_new_activity_layout);
        ButterKnife.inject(this);
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);
        App.setStatusBarColor(ActivityInfoActivity.this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 判断是否显示审核栏;
        if (isFlow && read_only != 1) {
            setCenterToolbarColor("活动审核");
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1){
            setCenterToolbarColor("活动审核");
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        } else {
            setCenterToolbarColor("活动详情");
            // Plain detail view: only the flow fragment, created with false instead of true.
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // After a restore the fragment manager re-creates the fragments it already had, so
        // committing again would add duplicates. In that case the transaction is built but never
        // committed.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        bindData();
    }

    private void bindData() {
        RetrofitService.getProductActivityInfo(id).subscribe(RetrofitService.newSubscriber(ActivityInfoActivity.this, new ActionRequest<BaseModel<ActivityListItem>>() {
            @Override
            public void call(BaseModel<ActivityListItem> activityCommonModel) {
                if (activityCommonModel.getCode() == 1 ) {
                    // Assumes data is non-empty and both times have at least 10 characters; no
                    // ranges show an empty scope. "yyyy-MM-dd HH:mm:ss" is cut to "yyyy-MM-dd".
                    ActivityListItem item = activityCommonModel.getData().get(0);
                    titleNameTv.setText(item.getActivity_name());
                    // Concatenating with "" makes the argument a String, so the String overload of
                    // setText is used rather than the resource-id one.
                    codeTv.setText(item.getActivity_code() + "");
                    typeTv.setText(App.getDictionaryItem("activity_type", item.getActivity_type()).getValue()) ;
                    rangeTv.setText(item.getRanges().isEmpty() ? "" : item.getRanges().get(0).getOrg_name());
                    startTimeTv.setText(item.getStart_time().substring(0, 10));
                    endTimeTv.setText(item.getEnd_time().substring(0, 10));
                    // Is_seven 0 gives the non-6+1 label; any other value, such as 1, gives the
                    // 6+1 label.
                    productTypeTv.setText(item.getIs_seven() == 0 ? "非6+1系列" : "6+1系列");
                    mRv.setLayoutManager(new LinearLayoutManager(ActivityInfoActivity.this){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    ActivityDetailedAdapter adapter = new ActivityDetailedAdapter(ActivityInfoActivity.this, item.getItems());
                    // The top-right hint on each detail row is switched on only when the screen is
                    // not in flow mode.
                    if (!isFlow) {
                        adapter.setShowRightTopHint(true);
                    }
                    mRv.setAdapter(adapter);
                } else {
                    // Any code other than 1 shows the server's message and leaves the fields
                    // unfilled.
                    ToastUtil.show(activityCommonModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }

            // No handling on error: the views keep their layout contents and no message is shown.
            @Override
            public void onError(String message, int code) {

            }
        }, true));
    }
}
