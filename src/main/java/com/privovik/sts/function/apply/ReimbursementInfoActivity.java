/*
 * Shows one reimbursement application and attaches a bottom panel chosen from the launching
 * intent. onCreate reads table_id, process_id, isFlow and read_only, then picks the title. It adds
 * the flow and approval fragments in a single transaction and calls bindData. bindData fetches the
 * record by id; on code 1 it fills the header texts, a non-scrolling detail list and the
 * attachment thumbnails, where a tap opens the image. Any other code shows the server message as a
 * toast.
 */
package com.privovik.sts.function.apply;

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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply.adapter.ApplyInfoImgAdapter;
import com.privovik.sts.function.apply.adapter.ReimbursementInfoDetailAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FlowTagLayout;

import java.util.ArrayList;

public class ReimbursementInfoActivity extends BaseActivity {


    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    @InjectView(R.id.reimbursement_info_title_name_tv)
    TextView titleNameTv;

    @InjectView(R.id.reimbursement_info_title_code_tv)
    TextView titleCodeTv;

    @InjectView(R.id.reimbursement_info_bear_name_tv)
    TextView bearNameTv;

    @InjectView(R.id.reimbursement_info_bill_tv)
    TextView billNameTv;

    @InjectView(R.id.reimbursement_info_supplier_tv)
    TextView supplierTv;

    @InjectView(R.id.reimbursement_info_detail_rv)
    RecyclerView detailRv;

    @InjectView(R.id.reimbursement_info_img_rv)
    FlowTagLayout imgRv;

    @InjectView(R.id.reimbursement_info_memo_tv)
    TextView memoTv;

    @InjectView(R.id.reimbursement_info_product_type_tv)
    TextView productTypeTv;

    /**
     * Passed with id to both bottom fragments and to NetUtils.zhiliaoData to identify this
     * record's table.
     */
    private String table_name = "t_apply_reimbursement";

    private long id;

    private long process_id;

    private boolean isFlow;

    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reimbursement_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Missing extras leave id, process_id and read_only at 0. With isFlow also false, this
        // selects the plain flow panel with false as its third argument.
        id = getIntent().getLongExtra("table_id", 0L);
        process_id = getIntent().getLongExtra("process_id", 0L);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        if (isFlow) {
            setCenterToolbarColor("报销审核");
        } else {
            setCenterToolbarColor("报销详情");
        }
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Three cases. In a flow and not read-only: show the extra frame with a flow panel and put
        // the approval panel in fragment_bottom. read_only 1: add only a flow panel and call
        // NetUtils.zhiliaoData. Otherwise: add a flow panel with false. Example: isFlow true with
        // read_only 1 skips the first branch and takes the second.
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
        // On recreation the fragment manager restores the fragments it already held, so committing
        // again would add second copies. The built transaction is simply dropped.
        if (savedInstanceState == null) {
            transaction.commit();
        }

        // Runs on every creation, including recreation, so the record is fetched again each time.
        bindData();
    }


    private void bindData() {
        RetrofitService.getApplyReimbursementById(id).subscribe(RetrofitService.<BaseModel<ApplyReimbursement>>newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ApplyReimbursement> entity) {
                // Only code 1 fills the screen, and only the first record in the returned list is
                // shown.
                if (entity.getCode() == 1) {
                    final ApplyReimbursement data = entity.getData().get(0);

                    titleNameTv.setText(data.getApply_title());

                    titleCodeTv.setText(data.getReimbursement_code());
                    // is_seven 0 shows the non-6+1 label; any other value shows the 6+1 label.
                    productTypeTv.setText(data.getIs_seven() == 0 ? "非6+1系列" : "6+1系列");

                    // Both checks write billNameTv. When connet_type is 2 and is_wait is 1, the
                    // apply name wins because it is set last. If neither holds, the view keeps its
                    // layout text.
                    if (data.getConnet_type() == 2) {
                        billNameTv.setText(data.getHoliday_start_time());
                    }
                    if (data.getIs_wait() == 1) {
                        billNameTv.setText(data.getApply_name());
                    }
                    bearNameTv.setText(data.getBear_name());

                    supplierTv.setText(data.getCollaboration_unit_name());
                    // An empty memo leaves memoTv with its layout text rather than clearing it.
                    if (!TextUtils.isEmpty(data.getMemo())) {
                        memoTv.setText(data.getMemo());
                    }
                    // The layout manager reports that it cannot scroll vertically, so the detail
                    // list never scrolls by itself.
                    detailRv.setLayoutManager(new LinearLayoutManager(ReimbursementInfoActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    ReimbursementInfoDetailAdapter adapter = new ReimbursementInfoDetailAdapter(ReimbursementInfoActivity.this, data.getApplyReimbursementItems());
                    // The wait flag is set on the detail adapter before it is attached to the
                    // list.
                    if (data.getIs_wait() == 1) {
                        adapter.setWait(true);
                    }
                    detailRv.setAdapter(adapter);

                    final ArrayList<Attachment> imgs = data.getApplyReimAttachments();
                    ApplyInfoImgAdapter imgAdapter = new ApplyInfoImgAdapter(ReimbursementInfoActivity.this, imgs);
                    imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The position indexes the same imgs list the adapter was built with,
                            // so it selects the tapped attachment. Its attr_url goes through
                            // ImageUtil.getUrl before display.
                            ImageUtil.initImageView(ImageUtil.getUrl(imgs.get(position).getAttr_url()), ReimbursementInfoActivity.this, true);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    imgRv.setAdapter(imgAdapter);
                    imgAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.show(entity.getMsg());
                }
            }
        }, true));
    }
}
