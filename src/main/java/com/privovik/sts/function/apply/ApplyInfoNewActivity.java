/*
 * Shows the details of one apply record and hosts the approval-flow fragments below it. onCreate
 * reads the record id, process id, isFlow and read_only from the launching Intent, picks which
 * bottom fragments to add, and then calls bindData. bindData fetches the record by id and, on
 * success, fills the injected views. Which optional rows appear depends on the record's fields.
 * Line items are filtered and their balances adjusted when the record is tied to an activity.
 * table_name is passed to every fragment and to NetUtils so they all address the same table.
 */
package com.privovik.sts.function.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.apply.adapter.ApplyInfoImgAdapter;
import com.privovik.sts.function.apply.adapter.ApplyInfoItemAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FlowTagLayout;

import java.util.ArrayList;

public class ApplyInfoNewActivity extends BaseActivity {

    /**
     * Read from the "table_id" extra and left at 0 when that extra is missing. It keys both the
     * fragments and the fetch in bindData.
     */
    private long id;
    private String table_name = "t_apply";
    private long process_id;
    /**
     * Compared only with 1; any other value, including the default 0, counts as not read-only.
     */
    private int read_only;
    @InjectView(R.id.apply_info_title_name_tv)
    TextView titleNameTv;
    @InjectView(R.id.apply_info_bear_org_point_tv)
    TextView bearOrgTv;
    @InjectView(R.id.apply_info_is_reimbursement_tv)
    TextView isReimbursement;
    @InjectView(R.id.apply_add_new_select_bill_ll)
    LinearLayout billInfoBtnLL;
    @InjectView(R.id.apply_info_bill_tv)
    TextView billTv;
    @InjectView(R.id.apply_info_new_tiaozhuan_iv)
    ImageView billIV;
    @InjectView(R.id.apply_add_new_enter_warehouse_ll)
    LinearLayout enterWarehouseLL;
    @InjectView(R.id.apply_info_warehouse_tv)
    TextView warehouseTv;
    @InjectView(R.id.apply_add_new_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.apply_add_new_add_send_stock_ll)
    LinearLayout sendStockLL;
    @InjectView(R.id.apply_info_send_stock_tv)
    TextView sendStockTv;
    @InjectView(R.id.apply_add_new_pay_type_ll)
    LinearLayout payTypeLL;
    @InjectView(R.id.apply_info_payment_type_tv)
    TextView paymentTypeTv;
    @InjectView(R.id.apply_add_new_cooperative_unit_ll)
    LinearLayout cooperativeUnitLL;
    @InjectView(R.id.apply_info_cooperative_unit_tv)
    TextView cooperativeUnitTv;
    @InjectView(R.id.apply_add_new_img_rv)
    FlowTagLayout imgRv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.apply_info_new_memo_tv)
    TextView memoTv;
    @InjectView(R.id.apply_info_title_code_tv)
    TextView applyCode;
    @InjectView(R.id.apply_info_product_type_tv)
    TextView productTypeTv;
    private boolean isFlow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.apply_info_new_activity_layout);
        // Must follow setContentView because the injected lookups search the view hierarchy set
        // there; injecting earlier would fail on the first missing id.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // This title is overwritten a few lines below, where isFlow picks one of two titles.
        setCenterToolbarColor("申请详情");
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        if (isFlow) {
            setCenterToolbarColor("申请审核");
        } else {
            setCenterToolbarColor("申请详情");
        }
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // There are three cases. When isFlow is set and read_only is not 1, the frame is shown and
        // gets a FlowBottomFragment with flag true, while fragment_bottom gets an
        // ApprovalBottomFragment. When read_only is 1, whatever isFlow is, fragment_bottom gets a
        // FlowBottomFragment with flag true and zhiliaoData is called. Otherwise fragment_bottom
        // gets a FlowBottomFragment with flag false. For example, isFlow=true with read_only=1
        // takes the second branch.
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
        // On recreation the FragmentManager restores the fragments it already held, so committing
        // again would add duplicates. The transaction is still built each time but is only
        // committed on a first create.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // Runs on every create, including recreation, so the record is fetched again each time.
        bindData();
    }

    private void bindData() {
        // The response is delivered through the ActionRequest. call handles a result, onError
        // handles a failure, and finished runs at the end.
        RetrofitService.getApplyById(id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyModel>>() {
            @Override
            public void call(BaseModel<ApplyModel> baseModel) {
                // A code of 1 is treated as success; any other code only shows the server's
                // message as a toast.
                if (baseModel.getCode() == 1) {
                    // Only the first element of the returned data list is displayed.
                    final ApplyModel data = baseModel.getData().get(0);
                    titleNameTv.setText(data.getApply_title());
                    applyCode.setText(data.getApply_code());
                    // Becomes true only for activity type 1, and it later decides whether line
                    // items are filtered.
                    boolean isActivity = false;
                    // A positive org id selects the org name; otherwise the point name is shown.
                    if (data.getBear_org_id() > 0) {
                        bearOrgTv.setText(data.getBear_org_name());
                    } else {
                        bearOrgTv.setText(data.getBear_point_name());
                    }
                    if (data.getIs_seven() == 0) {
                        productTypeTv.setText("非6+1系列");
                    } else {
                        productTypeTv.setText("6+1系列");
                    }
                    isReimbursement.setText(data.getIs_reimbursement() == 1 ? "是" : "否");
                    // Activity types 1 and 2 are checked first, so apply_type 4 or 5 is only
                    // looked at when the activity type is neither. For example, activity type 1
                    // with apply_type 5 leaves the warehouse row hidden.
                    if (data.getApply_activity_type() == 1 || data.getApply_activity_type() == 2) {
                        billIV.setVisibility(View.VISIBLE);
                        if (data.getApply_activity_type() == 1) {
                            isActivity = true;
                            billTv.setText(data.getActivity_name());
                        } else {
                            billTv.setText("出差：" + data.getActivity_name());
                        }
                        // The listener captures the final data. Type 1 opens ActivityInfoActivity
                        // with table_id and table_name extras, and type 2 opens
                        // ApplicationInfoActivity with an "id" extra. Both use activity_id. No
                        // listener is set on this row for other types.
                        billInfoBtnLL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getApply_activity_type() == 1) {
                                    Intent intent = new Intent(ApplyInfoNewActivity.this, ActivityInfoActivity.class);
                                    intent.putExtra("table_id", data.getActivity_id());
                                    intent.putExtra("table_name", "t_product_activity");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ApplyInfoNewActivity.this, ApplicationInfoActivity.class);
                                    intent.putExtra("id", data.getActivity_id());
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (data.getApply_type() == 4) {
                        billTv.setText("往来");
                    } else if (data.getApply_type() == 5) {
                        billTv.setText("调拨");
                        enterWarehouseLL.setVisibility(View.VISIBLE);
                        // TextUtils.isEmpty covers both null and "", and in either case the in-org
                        // id is shown with a label prefix instead of the name.
                        if (TextUtils.isEmpty(data.getWarehouse_name())) {
                            warehouseTv.setText("SAP仓库编号：" + data.getIn_org_id());
                        } else {
                            warehouseTv.setText(data.getWarehouse_name());
                        }
                    }

                    // This row and the two below are only ever made visible here, never hidden, so
                    // their layout defaults decide what shows when the id is 0 or less.
                    if (data.getLibrary_id() > 0) {
                        sendStockLL.setVisibility(View.VISIBLE);
                        sendStockTv.setText(data.getLibrary_name());
                    }
                    if (data.getSap_pay_ment() > 0) {
                        payTypeLL.setVisibility(View.VISIBLE);
                        // The payment code is turned into display text through the "sap_pay_ment"
                        // dictionary in App.
                        paymentTypeTv.setText(App.getDictionaryItem("sap_pay_ment", data.getSap_pay_ment()).getValue());
                    }

                    if (data.getCollaboration_unit() > 0) {
                        cooperativeUnitLL.setVisibility(View.VISIBLE);
                        cooperativeUnitTv.setText(data.getCollaboration_unit_name());
                    }

                    // A null or empty memo is shown as a fixed placeholder after the memo prefix.
                    memoTv.setText("备注：" + (TextUtils.isEmpty(data.getMemo()) ? "无" : data.getMemo()));

                    ArrayList<ApplyItem> items = data.getApplyDetialList();
                    ArrayList<ApplyItem> items1 = new ArrayList<ApplyItem>();
                    // For activity-linked records, items with neither a positive count nor a
                    // positive amount are dropped, and kept items are marked as activity-related.
                    // Unless wf_state is 2, the requested quantity is added back into the item's
                    // balance in place: the amount when apply_detial is 1, otherwise the count.
                    // For example, balance 10 with apply_detial 1 and amount 3 becomes 13.
                    if(isActivity){
                        for(ApplyItem item : items){
                            if(item.getApply_count()>0||item.getApply_amount()>0){
                                item.setRelationActivity(true);
                                if(data.getWf_state()!=2){
                                    double balance = item.getBalance();
                                    item.setBalance(balance+(item.getApply_detial()==1?item.getApply_amount():item.getApply_count()));

                                }
                                items1.add(item);
                            }
                        }
                    }else{
                        // items1 now refers to the server's list itself, and the empty list
                        // created above is discarded.
                        items1 = items;
                    }
                    ApplyInfoItemAdapter adapter = new ApplyInfoItemAdapter(ApplyInfoNewActivity.this, items1);
                    // Both handlers are empty, so tapping or long-pressing a line item does
                    // nothing.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    // Vertical scrolling is switched off in this layout manager, so the item list
                    // does not scroll by itself.
                    mRv.setLayoutManager(new LinearLayoutManager(ApplyInfoNewActivity.this) {

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    mRv.setAdapter(adapter);
                    // Kept final so the click handler can read the tapped attachment's URL by
                    // position and open it through ImageUtil.
                    final ArrayList<Attachment> imgs = data.getApplyAttachments();
                    final ApplyInfoImgAdapter imgAdapter = new ApplyInfoImgAdapter(ApplyInfoNewActivity.this, imgs);
                    imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ImageUtil.initImageView(ImageUtil.getUrl(imgs.get(position).getAttr_url()), ApplyInfoNewActivity.this, true);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    imgRv.setAdapter(imgAdapter);
                    // Called right after setAdapter so the flow layout renders the attachment list
                    // it was given.
                    imgAdapter.notifyDataSetChanged();


                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            // Failures are ignored here; apart from whatever newSubscriber does, nothing is shown
            // and the views keep their layout defaults.
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        }, true));
    }
}
