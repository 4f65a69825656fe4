/*
 * Shows one payment report in detail, loading it from the server by the id passed in the starting
 * intent. onCreate reads the intent extras, chooses which bottom fragments to add from isFlow and
 * read_only, sets up a horizontal attachment list and starts the request in bindData. When the
 * response arrives, bindData fills the text fields, resolves payment type and bank through the App
 * dictionary and hands the attachments to the adapter. Tapping an attachment opens it through
 * ImageUtil, using its remote URL when it has one and its local path otherwise.
 */
package com.privovik.sts.function.back_payment;

import android.graphics.Color;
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
import com.privovik.sts.function.back_payment.adapter.BackOnePictureAdapter;
import com.privovik.sts.function.back_payment.been.ReportInfo;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportMoneyInfoActivity extends BaseActivity {


    @InjectView(R.id.report_info_point_name)
    TextView pointName;//客户名称
    @InjectView(R.id.report_info_back_money)
    TextView backMoney;//回款金额
    @InjectView(R.id.report_info_back_money_type)
    TextView backMoneyType;//支付方式
    @InjectView(R.id.report_info_back_money_account)
    TextView backMoneyAccount;//到账账户
    @InjectView(R.id.report_info_give_money_name_linear)
    LinearLayout mLinearLayout;//是否显示整个layout
    @InjectView(R.id.report_info_give_money_name)
    TextView giveMoneyName;//汇款单位
    @InjectView(R.id.report_info_back_money_time)
    TextView backMoneyTime;//回款时间
    @InjectView(R.id.report_info_img)
    ImageView img;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.report_money_info_rcy)
    RecyclerView mRecyclerView;

    private ArrayList<Attachment> mAttachment = new ArrayList<>();
    private BackOnePictureAdapter mBackOnePictureAdapter;
    /**
     * Report id from the intent, or -1 when the extra is absent; it is both the request id in
     * bindData and the id given to the bottom fragments.
     */
    private long table_id;
    private long process_id;
    /**
     * Table name handed to every bottom fragment and to NetUtils along with table_id.
     */
    private String table_name = "t_receipts_report";
    private boolean isFlow;
    /**
     * Equal to 1 when the screen is opened read-only; defaults to 0.
     */
    private int read_only;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_money_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("回一笔详情");
        table_id = getIntent().getLongExtra("table_id", -1);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);


        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Three modes: isFlow with read_only not 1 shows the extra frame with a FlowBottomFragment
        // and puts an ApprovalBottomFragment at the bottom; read_only 1 (even when isFlow is true)
        // uses a FlowBottomFragment flagged true; anything else uses one flagged false.
        if (isFlow&&read_only!=1) {
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id,table_name,process_id));
        } else if(read_only==1){
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            NetUtils.zhiliaoData(this, table_id, table_name);
        }else{
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, false));
        }
        // After a recreation the FragmentManager restores the fragments it already holds, so
        // committing again would add duplicates; the transaction is only committed on a fresh
        // start.
        if (savedInstanceState == null) {
            transaction.commit();
        }

        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(this);
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        bindData();

        // At this point mAttachment is still the initial empty list unless the response was
        // already handled, so the list normally starts hidden; the callback shows it again once
        // attachments arrive.
        if (mAttachment.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(mHoriLayoutManager);
        mBackOnePictureAdapter = new BackOnePictureAdapter(this, null);
        mRecyclerView.setAdapter(mBackOnePictureAdapter);

        mBackOnePictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes the activity's own mAttachment, which lines up with the
                // adapter's rows because the adapter copied this list's entries in the same order.
                if (!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), ReportMoneyInfoActivity.this, true);
                } else {
                    ImageUtil.initImageView(mAttachment.get(position).getPath(), ReportMoneyInfoActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });


    }

    private void bindData() {
        Map<String, Object> vs = new HashMap();
        vs.put("id",table_id);
        RetrofitService.getReportInfo(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReportInfo>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ReportInfo> reportBaseModel) {

                // A code of 1 is treated as success, and only the first element of the data list
                // is shown.
                if (reportBaseModel.getCode() == 1) {

                    ReportInfo mReportInfo = reportBaseModel.getData().get(0);
                    pointName.setText(mReportInfo.getPoint_name());
                    // Concatenating with an empty string turns the numeric amount into text before
                    // it reaches setText.
                    backMoney.setText(mReportInfo.getMoney() + "");
                    // The stored codes are looked up in the payment_type and bank dictionaries so
                    // the user sees their display values; the bank id is narrowed to int for that
                    // lookup.
                    backMoneyType.setText(App.getDictionaryItem("payment_type", mReportInfo.getPayment_type()).getValue());
                    // With no memo the whole remitter row is hidden rather than shown empty.
                    if (!TextUtils.isEmpty(mReportInfo.getMemo())) {
                        giveMoneyName.setText(mReportInfo.getMemo());
                    } else {
                        mLinearLayout.setVisibility(View.GONE);
                    }
                    backMoneyTime.setText(mReportInfo.getReceipts_time());
                    backMoneyAccount.setText(App.getDictionaryItem("bank",(int)mReportInfo.getBank_id()).getValue());
                    mAttachment = mReportInfo.getAttachments();
                    if (mAttachment.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mBackOnePictureAdapter.setBackOnePicture(mAttachment);
                } else {
                    ToastUtil.show(reportBaseModel.getMsg());
                }

            }
        }, true));
    }


}
