/*
 * Shows one point agreement ("五码合同") in read-only form and picks the bottom panels from the intent
 * extras: an approval panel plus a flow panel, a flow panel with read-only data, or a plain flow
 * panel. onCreate reads the extras, adds the fragments and then calls bindData. bindData fetches
 * the agreement by id and fills the text views and the two lists. If the record carries a signing
 * contract id, isCanShowContract fetches the contract link into path, which onClick hands to
 * WebActivity. The loading dialog shown by bindData is hidden in exactly one place, depending on
 * how far the request chain gets.
 */
package com.privovik.sts.function.approval;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.adapter.ContractImageAdapter;
import com.privovik.sts.function.approval.adapter.FiveCodeProductAdapter;
import com.privovik.sts.function.approval.been.FiveCodeData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 五码合同详情页
 */

public class FiveCodeContractDetailActivity extends BaseActivity {


    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.five_code_contract_detail_point_name_tv)
    TextView pointNameTv;
    @InjectView(R.id.five_code_contract_detail_point_type_tv)
    TextView pointTypeTv;
    @InjectView(R.id.five_code_contract_detail_bond_tv)
    TextView bondTv;
    @InjectView(R.id.five_code_contract_detail_superior_point_name_tv)
    TextView superiorPointNameTv;
    @InjectView(R.id.five_code_contract_detail_substitute_pad_bond_tv)
    TextView substitutePadBondTv;
    @InjectView(R.id.five_code_contract_detail_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.five_code_contract_detail_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.five_code_contract_detail_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.five_code_contract_detail_bank_of_deposit_tv)
    TextView bankOfDepositTv;
    @InjectView(R.id.five_code_contract_detail_account_tv)
    TextView accountTv;
    @InjectView(R.id.five_code_contract_detail_account_numb_tv)
    TextView accountNumbTv;
    @InjectView(R.id.five_code_contract_detail_image_rv)
    RecyclerView imgRv;//协议图片
    @InjectView(R.id.five_code_contract_detail_memo_tv)
    TextView memoTv;//备注
    @InjectView(R.id.five_code_contract_detail_final_money_tv)
    TextView finalMoneyTv;
    @InjectView(R.id.five_code_contract_detail_point_address_tv)
    TextView pointAddressTv;
    @InjectView(R.id.five_code_contract_detail_province_tv)
    TextView provinceTv;
    @InjectView(R.id.five_code_contract_detail_auth_tv)
    TextView authTv;
    @InjectView(R.id.five_code_contract_detail_electronic_ll)
    LinearLayout electronicLL;//电子合同的布局

    /**
     * Record id taken from the "table_id" extra, 0 when absent; it is sent to the detail request
     * and to every bottom fragment.
     */
    private long id;
    /**
     * Read from the intent and used only when the approval panel is added.
     */
    private long process_id;
    private boolean isFlow;//是否为审批流程,决定底部加载的fragment
    /**
     * Only the value 1 counts as read-only; any other value, including the default 0, is treated
     * as editable.
     */
    private int read_only;//是否只读,1为只读

    /**
     * Also passed to NetUtils.zhiliaoData in the read-only branch.
     */
    private String table_name = "t_point_agreeMent";//传给底部fragment的表名
    /**
     * Written only by isCanShowContract on success and read by onClick.
     */
    private String path;//合同的链接


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.five_code_contract_detail_activity_layout);
        ButterKnife.inject(this);
        // The title set here is overwritten right below once the isFlow extra is known.
        setCenterToolbarColor("合同详情");
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        if (isFlow) {
            setCenterToolbarColor("合同审核");
        } else {
            setCenterToolbarColor("合同详情");
        }
        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The checks run in this order, so an approval flow opened with read_only == 1 falls into
        // the second branch and gets no approval panel. Only the first branch makes the upper
        // frame visible and puts a fragment into it.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));
        } else if (read_only == 1) {//如果是只读模式,则直接加载数据
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        } else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // After recreation the fragment manager restores the fragments it already had, so
        // committing again would add a second copy of each panel. On a fresh start, the
        // transaction built above is committed here.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // Runs on every creation, including recreation, so the detail request is always sent
        // again.
        bindData();
    }

    @OnClick(R.id.five_code_contract_detail_go_electronic_ll)
    public void onClick(View view) {
        switch (view.getId()) {
            // The only id this handler is bound to; the intent carries whatever path holds at the
            // moment of the tap.
            case R.id.five_code_contract_detail_go_electronic_ll:
                Intent intent = new Intent(this, WebActivity.class);
                // path is null if the link request has not finished.
                intent.putExtra("url", path);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the dialog before the request. Each outcome must hide it once: the error callback, a
     * code other than 1, a record without a signing contract id, or the finally block in
     * isCanShowContract. finished() does nothing, so it is not used for this.
     */
    private void bindData() {
        LoadDialog.Show(this);
        Map<String, Object> vs = new HashMap<>();
        // The request body is a single "id" entry holding the record id from the intent.
        vs.put("id", id);
        RetrofitService.getFiveCodeContract(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<FiveCodeData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                LoadDialog.Hide();
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<FiveCodeData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Takes only the first element of the returned list; an empty list throws
                    // here.
                    FiveCodeData data = baseModel.getData().get(0);
                    pointNameTv.setText(data.getPoint_name());//点位名称
                    // Values 1 to 5 map to point-type labels; any other value leaves the view's
                    // layout text unchanged. The reg_type switch below does the same with 1 and 2.
                    switch (data.getAgreement_point_type()) {
                        case 1:
                            pointTypeTv.setText("全渠道经销商");
                            break;
                        case 2:
                            pointTypeTv.setText("团购经销商");
                            break;
                        case 3:
                            pointTypeTv.setText("烟酒店");
                            break;
                        case 4:
                            pointTypeTv.setText("餐饮店");
                            break;
                        case 5:
                            pointTypeTv.setText("内行品鉴店");
                            break;
                    }
                    switch (data.getReg_type()) {//认证标示
                        case 1:
                            authTv.setText("企业签署");
                            break;
                        case 2:
                            authTv.setText("个人签署");
                            break;
                    }
                    bondTv.setText(StringUtil.formatDouble(data.getBond_money()));//保证金
                    pointAddressTv.setText(data.getAddress_item());//点位详细地址
                    provinceTv.setText(data.getArea_name());//所在省
                    superiorPointNameTv.setText(data.getParent_point_name());//上级点位名称
                    substitutePadBondTv.setText(StringUtil.formatDouble(data.getContract_money()));//替代垫付保证金
                    // Keeps the first 10 characters, the yyyy-MM-dd part of a longer date-time
                    // string; a string shorter than 10 characters throws
                    // StringIndexOutOfBoundsException.
                    startTimeTv.setText(data.getStart_date().substring(0, 10));//协议开始时间
                    endTimeTv.setText(data.getEnd_date().substring(0, 10));//协议结束时间
                    // The total is formatted by StringUtil.formatDouble and prefixed with a
                    // full-width yen/yuan sign.
                    finalMoneyTv.setText("￥" + StringUtil.formatDouble(data.getTotal_price()));//协议最终金额
                    //展示协议产品
                    FiveCodeProductAdapter productAdapter = new FiveCodeProductAdapter(FiveCodeContractDetailActivity.this, data.getPointAgreeMentItemList());
                    // Both adapters are put into detail mode before they are attached.
                    productAdapter.setDetail(true);
                    productRv.setLayoutManager(new LinearLayoutManager(FiveCodeContractDetailActivity.this));
                    productRv.setAdapter(productAdapter);
                    bankOfDepositTv.setText(data.getBank_name());//开户行
                    accountTv.setText(data.getBank_account_name());//账户名
                    accountNumbTv.setText(data.getBank_account_num());//卡号
                    //协议图片
                    ContractImageAdapter imgAdapter = new ContractImageAdapter(FiveCodeContractDetailActivity.this, data.getAttachments());
                    imgAdapter.setDetail(true);
                    imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // An attachment with a non-empty attr_url opens through
                            // ImageUtil.getUrl with the flag true. Otherwise its path is opened as
                            // is, with the flag false.
                            if (!TextUtils.isEmpty(data.getAttachments().get(position).getAttr_url())) {
                                ImageUtil.initImageView(ImageUtil.getUrl(data.getAttachments().get(position).getAttr_url()), FiveCodeContractDetailActivity.this, true);
                            } else {
                                ImageUtil.initImageView(data.getAttachments().get(position).getPath(), FiveCodeContractDetailActivity.this, false);
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    // Attachment thumbnails are laid out eight to a row.
                    imgRv.setLayoutManager(new GridLayoutManager(FiveCodeContractDetailActivity.this, 8));
                    imgRv.setAdapter(imgAdapter);
                    if (TextUtils.isEmpty(data.getMemo())) {
                        memoTv.setText("备注：无");
                    } else {
                        memoTv.setText(data.getMemo());
                    }

                    // The row is shown before the link is known. If the link request then fails to
                    // parse, the row is hidden again, and the dialog stays up until that request
                    // returns.
                    if (!TextUtils.isEmpty(data.getSign_contract_id())) {//如果有电子合同的id,则显示电子合同的入口
                        electronicLL.setVisibility(View.VISIBLE);
                        isCanShowContract(data.getSign_contract_id());
                    } else {
                        LoadDialog.Hide();
                    }
                } else {
                    MyToast.showWarn(baseModel.getMsg());
                    LoadDialog.Hide();
                }
            }
        }));
    }

    /**
     * 获取电子合同的链接
     */
    private void isCanShowContract(String id) {
        // The link is requested from the service root plus the signing contract id, and the
        // parameter shadows the record's id field.
        String url = NetWork.HTTP_ROOT + "bestSign/contract/read/" + id;
        Http.GET(this, url, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                try {
                    // Expects {"data":{"url":...}}; a failed request (null), a missing key or bad
                    // JSON hides the entry row, and the finally block still hides the dialog.
                    JSONObject data = new JSONObject(String.valueOf(obj));
                    path = data.getJSONObject("data").getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                    electronicLL.setVisibility(View.GONE);
                } finally {
                    LoadDialog.Hide();
                }
            }
        }, false);

    }

}
