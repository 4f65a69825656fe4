/*
 * Shows one sales contract in an approval screen and attaches the bottom fragments chosen by the
 * launching intent. inItView reads the table id, process id, flow flag and read-only flag, adds
 * the fragments, starts bindData and sets up the product list and picture strip. On a success
 * code, bindData fills the text views and both adapters from the first record, and the picture
 * adapter's returned list becomes mAttachment, which the picture click handler indexes by
 * position.
 */
package com.privovik.sts.function.approval;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.privovik.sts.function.approval.adapter.OAContractAdapter;
import com.privovik.sts.function.approval.adapter.OAContractPictureAdapter;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 销售合同审批详情
 */


public class ContractDetailActivity extends BaseActivity {
    @InjectView(R.id.activity_contract_customer)
            TextView mCustomer;
    @InjectView(R.id.activity_contract_customer_choose)
    ImageView mCustomerChoose;
    @InjectView(R.id.activity_contract_linear)
            LinearLayout mLinearLayout;
    @InjectView(R.id.activity_contract_type)
            TextView mContractType;
    @InjectView(R.id.activity_contract_time)
            TextView mContractTime;
    @InjectView(R.id.activity_contract_time_choose)
            ImageView mTimeChoose;
    @InjectView(R.id.activity_contract_time_end)
            TextView mContractTimeEnd;
    @InjectView(R.id.activity_contract_time_choose_end)
            ImageView mTimeChooseEnd;
    @InjectView(R.id.activity_contract_money)
            TextView mContractMoney;
    @InjectView(R.id.activity_contract_total_money)
            TextView mContractTotalMoney;
    @InjectView(R.id.activity_contract_first_pruduct_money)
            TextView mContractFirstProduct;
    @InjectView(R.id.activity_contract_first_money)
            TextView mContractFirstMoney;
    @InjectView(R.id.activity_contract_recycle)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_contract_add_product)
    TextView mAddProduct;
    @InjectView(R.id.activity_contract_recycler_picture)
    RecyclerView mRecyclerViewPicture;
    @InjectView(R.id.activity_contract_add_picture)
    ImageView mAddPicture;
    @InjectView(R.id.activity_contract_say)
            TextView mSay;
    @InjectView(R.id.activity_contract_recycler_picture_liner)
    LinearLayout mLinear;
    @InjectView(R.id.fragment_bottom_text)
    TextView mTextView;

    @InjectView(R.id.activity_contract_customer_area_tv)//客户地区
            TextView areaTv;
    @InjectView(R.id.activity_contract_rebate_tv)//返利
            TextView rebateTv;
    @InjectView(R.id.activity_order_new_detail_frame)
    FrameLayout frameLayout;
    private OAContractAdapter mOAContractAdapter;
    private OAContractPictureAdapter mOAContractPictureAdapter;
    /**
     * Contract record id from the "table_id" extra, 0 if absent. It is the request key in bindData
     * and the id handed to every bottom fragment.
     */
    private long id;
    private long process_id;
    /**
     * Replaced in bindData by the list the picture adapter returns, so positions in the click
     * handler line up with the adapter's items.
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<>();
    /**
     * Built from the contract items in bindData and handed to the product adapter; entries are
     * only appended, never removed.
     */
    private ArrayList<PriceList> mPriceList = new ArrayList<>();

    private boolean isFlow;
    /**
     * Table name sent with the id to both bottom fragments and to NetUtils.zhiliaoData.
     */
    private String table_name = "t_oa_contract";

    private int read_only;//read_only= 1只读

    /**
     * setContentView must come before ButterKnife.inject, and inject before inItView, because
     * inItView reads the injected views and adds fragments into containers of this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        ButterKnife.inject(this);
        App.setStatusBarColor(ContractDetailActivity.this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("销售合同审批表详情");
        inItView(savedInstanceState);
    }

    private void inItView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getLongExtra("table_id", 0l);
        process_id = intent.getLongExtra("process_id", 0l);
        isFlow = intent.getBooleanExtra("isFlow", false);

        if (isFlow) {
            setCenterToolbarColor("销售合同审批表审核");
        } else {
            setCenterToolbarColor("销售合同审批表详情");
        }

        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Three cases. Flow and not read-only: shows the bottom text and frame, puts
        // FlowBottomFragment(true) in the frame and ApprovalBottomFragment in fragment_bottom.
        // read_only == 1, whatever the flow flag: hides the text, puts FlowBottomFragment(true) in
        // fragment_bottom and calls NetUtils.zhiliaoData. Otherwise FlowBottomFragment(false) goes
        // there. E.g. isFlow=true with read_only=1 takes the second path.
        if (isFlow && read_only != 1) {
            mTextView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else {
            mTextView.setVisibility(View.GONE);
            if (read_only == 1) {
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
                NetUtils.zhiliaoData(this, id, table_name);
            } else {
                transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
            }
        }

        // On recreation the fragment manager restores the fragments added earlier, so committing
        // again would add a second copy; in that case the transaction is built but dropped.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // The response handler uses mOAContractAdapter and mOAContractPictureAdapter, which are
        // assigned only in the lines below, so it must not run before inItView returns.
        bindData();
        LinearLayoutManager mHoriLayoutManager4 = new LinearLayoutManager(this);
        mHoriLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        mHoriLayoutManager4.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(mHoriLayoutManager4);
        mOAContractAdapter = new OAContractAdapter(this, null);
        mRecyclerView.setAdapter(mOAContractAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOAContractAdapter.setOnItemClickListener(new OAContractAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, OAContractAdapter.ViewName viewName, int postion) {
            }

            @Override
            public void onLongClick(View view, int postion) {

            }
        });
        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(this);
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPicture.setLayoutManager(mHoriLayoutManager3);
        mOAContractPictureAdapter = new OAContractPictureAdapter(this, null);
        mRecyclerViewPicture.setAdapter(mOAContractPictureAdapter);
        mOAContractPictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // An attachment with a server URL is shown from the address built by
                // ImageUtil.getUrl with flag true; otherwise its local path is shown with flag
                // false. The position indexes mAttachment, the adapter's own list.
                if (!TextUtils.isEmpty(mAttachment.get(postion).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mAttachment.get(postion).getAttr_url()), ContractDetailActivity.this, true);
                } else {
                    ImageUtil.initImageView(mAttachment.get(postion).getPath(), ContractDetailActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    /**
     * Requests the contract with its id as the only parameter. On code 1 every field comes from
     * the first entry of the data list; any other code shows the server message as a toast.
     * onError and finished do nothing, so a failed request leaves the screen unfilled.
     */
    public void bindData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitService.getOAContractById(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ContractDetailBeen> data) {
                        if (data.getCode() == 1) {
                            mCustomer.setText(data.getData().get(0).getPoint_name() + "");
                            // The point type code is turned into its display text through the
                            // "point_type" dictionary.
                            mContractType.setText(App.getDictionaryItem("point_type", data.getData().get(0).getPoint_type()).getValue());
                            // substring(0, 10) keeps only the first ten characters, e.g. a value
                            // in yyyy-MM-dd HH:mm:ss form becomes yyyy-MM-dd. A string shorter
                            // than ten characters throws StringIndexOutOfBoundsException.
                            mContractTime.setText(data.getData().get(0).getStart_time().substring(0, 10));
                            mContractTimeEnd.setText(data.getData().get(0).getEnd_time().substring(0, 10));
                            // A zero bond shows as "0". Any other value goes through pattern
                            // ##0.0, which gives one decimal place, e.g. 1234.56 becomes "1234.6"
                            // and 7 becomes "7.0".
                            if (data.getData().get(0).getBond_money() != 0) {
                                DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                                //format 返回的是字符串
                                mContractMoney.setText(decimalFormat.format(data.getData().get(0).getBond_money()) + "");
                            } else {
                                mContractMoney.setText("0");
                            }

                            areaTv.setText(data.getData().get(0).getArea_item());
                            // Rebate text is set only when non-empty, otherwise the view keeps
                            // whatever the layout gave it; the area text above is set
                            // unconditionally.
                            if (!TextUtils.isEmpty(data.getData().get(0).getRebate())) {
                                rebateTv.setText(data.getData().get(0).getRebate());
                            }

                            // Total, first product money and first service money all use ##0.0
                            // without the zero special case, so 0 shows as "0.0" here.
                            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                            //format 返回的是字符串
                            mContractTotalMoney.setText(decimalFormat.format(data.getData().get(0).getFinal_amount()) + "");

                            DecimalFormat decimalFormat2 = new DecimalFormat("##0.0");
                            //format 返回的是字符串
                            mContractFirstProduct.setText(decimalFormat2.format(data.getData().get(0).getFirst_product_money()) + "");

                            DecimalFormat decimalFormat3 = new DecimalFormat("##0.0");
                            //format 返回的是字符串
                            mContractFirstMoney.setText(decimalFormat3.format(data.getData().get(0).getFirst_service_money()) + "");
                            // The adapter takes the attachments and returns the list it now shows,
                            // which replaces mAttachment. The size check below and the click
                            // handler both depend on it.
                            mAttachment = mOAContractPictureAdapter.setBackOnePicture(data.getData().get(0).getAttachments());
                            // Each contract item becomes a PriceList of product id, name, price
                            // and sale price. When the item list is null, the product adapter
                            // stays empty.
                            if (data.getData().get(0).getOaContractItems() != null) {
                                for (SeriesAlcoholContractInfoData item : data.getData().get(0).getOaContractItems()) {
                                    mPriceList.add(new PriceList(item.getProduct_id(), item.getProduct_name(), item.getPrice(), item.getSale_price()));
                                }
                                mOAContractAdapter.setDatas(mPriceList);
                            }
                            if (mAttachment.size() == 0) {
                                mLinear.setVisibility(View.GONE);
                            }
                            // The memo is prefixed with the 备注 label, with no separator in
                            // between.
                            if (!TextUtils.isEmpty(data.getData().get(0).getMemo())) {
                                mSay.setText("备注" + data.getData().get(0).getMemo());
                            }
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }
                }, true));
    }
}
