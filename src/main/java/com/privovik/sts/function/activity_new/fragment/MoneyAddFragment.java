/*
 * Edits one funding line item of an application, an ApplyItem with item_type 1, and sends it back
 * to the host activity. The item comes from the host activity's intent and fills the form only
 * when its type is 1. Product and bearer are picked in other activities, whose results arrive in
 * onActivityResult. Cost purposes are fetched once, cached, then chosen from a list dialog. Each
 * step writes into the shared mData. Submit checks the fields, stores the amount and memo, and
 * finishes the host with RESULT_OK and the item as "data".
 */
package com.privovik.sts.function.activity_new.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity_new.ActivityDetailedAddActivity;
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.apply.SelectOrgOrPointActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 资金产品明细添加
 */

public class MoneyAddFragment extends OnlyLoadBaseFragment {

    /**
     * Both pickers return the same result code, so only the request code tells onActivityResult
     * which picker answered.
     */
    private static final int REQUEST_CODE_ACTIVITY_PRODUCT = 0x00001;
    private static final int REQUEST_CODE_BEAR = 0x00002;

    @InjectView(R.id.alcohol_add_activity_product_name_tv)
    TextView activityProductNameTv;
    @InjectView(R.id.alcohol_add_bear_name_tv)
    TextView bearNameTv;
    @InjectView(R.id.alcohol_add_cost_purposes_name_tv)
    TextView costPurposesNameTv;
    @InjectView(R.id.alcohol_add_apply_number_et)
    EditText applyNumberEt;
    @InjectView(R.id.alcohol_add_memo_et)
    EditText memoEt;

    private MaterialDialog dialog;

    /**
     * Filled by getCostPurposes and never cleared, so the network is asked only while the list is
     * still empty.
     */
    private ArrayList<InputParams> purposes = new ArrayList<>();
    /**
     * The item being built. Pickers, the cost dialog and submit all write into it before it is
     * returned.
     */
    private ApplyItem mData;
    private String activityType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from the host activity's intent, not from fragment arguments.
        activityType = getActivity().getIntent().getStringExtra("activityType");
        mData = (ApplyItem) getActivity().getIntent().getSerializableExtra("data");
        // With no item, or an item of another type, a fresh type-1 item is used and the form stays
        // empty.
        if (mData == null) {
            mData = new ApplyItem();
            mData.setItem_type(1);
        } else {
            if (mData.getItem_type() != 1) {
                mData = new ApplyItem();
                mData.setItem_type(1);
            } else {
                initView();
            }
        }
    }

    private void initView() {
        activityProductNameTv.setText(mData.getProduct_name_activity());
        // An empty org name means the bearer is a point, so the point name is shown instead.
        bearNameTv.setText(TextUtils.isEmpty(mData.getOrg_name()) ? mData.getPoint_name() : mData.getOrg_name());
        costPurposesNameTv.setText(mData.getCost());
        // Example: a value of 12.0 prints as "12.0" and shows as "12"; 12.5 is unchanged.
        String numb = "" + mData.getValue();
        if (numb.endsWith(".0")) {
            numb = numb.replace(".0", "");
        }
        applyNumberEt.setText(numb);
        memoEt.setText(mData.getSale_memo());
    }

    @Override
    protected int setContentView() {
        return R.layout.money_dd_activity_layout;
    }

    /**
     * Nothing is loaded here; cost purposes are fetched on the first tap of their button.
     */
    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.alcohol_add_select_activity_product_btn_ll, R.id.alcohol_add_select_bear_btn_ll,
        R.id.alcohol_add_select_cost_purposes_btn_ll, R.id.alcohol_add_submit_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alcohol_add_select_activity_product_btn_ll://选择活动产品
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                // onActivityResult only accepts results carrying RESULT_MONEY, so each picker is
                // told to answer with that code.
                intent.putExtra("result_code", ActivityDetailedAddActivity.RESULT_MONEY);
                startActivityForResult(intent, REQUEST_CODE_ACTIVITY_PRODUCT);
                break;
            case R.id.alcohol_add_select_bear_btn_ll://选择承担体
                Intent intent2 = new Intent(getActivity(), SelectOrgOrPointActivity.class);
                intent2.putExtra("result_code", ActivityDetailedAddActivity.RESULT_MONEY);
                startActivityForResult(intent2, REQUEST_CODE_BEAR);
                break;
            case R.id.alcohol_add_select_cost_purposes_btn_ll://选择费用用途
                if (purposes.size() > 0) {
                    showCostDialog();
                } else {
                    // First fetch asks for 100 entries; getCostPurposes widens the size if the
                    // server reports more.
                    getCostPurposes(100);
                }

                break;
            case R.id.alcohol_add_submit_btn_tv://提交
                // Checks run in order: amount, bearer, product, cost purpose, memo. The first
                // failure shows a toast and returns with mData untouched. An id of 0 means nothing
                // was chosen.
                if (TextUtils.isEmpty(applyNumberEt.getText().toString())) {
                    ToastUtil.show("请录入申请金额");
                    return;
                }
                if (mData.getOrg_id() == 0 && mData.getPoint_id() == 0) {
                    ToastUtil.show("请选择承担主体");
                    return;
                }
                if (mData.getProduct_id() == 0) {
                    ToastUtil.show("请选择活动产品");
                    return;
                }
                if (mData.getKey() == 0) {
                    ToastUtil.show("请选择费用用途");
                    return;
                }
                if (TextUtils.isEmpty(memoEt.getText().toString())) {
                    ToastUtil.show("请录入备注");
                    return;
                }

                Intent i = new Intent();
                // An amount that does not parse as a double, such as a lone point, is asked for
                // again.
                try {
                    mData.setValue(Double.valueOf(applyNumberEt.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtil.show("请录入申请金额");
                    return;
                }
                // The memo is stored only after the amount parses. The whole item then goes back
                // as the "data" extra.
                mData.setSale_memo(memoEt.getText().toString());
                i.putExtra("data", mData);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored, so data is never read when a picker is cancelled.
        if (ActivityDetailedAddActivity.RESULT_MONEY == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ACTIVITY_PRODUCT://选择活动产品
                    OrderProductModel model = (OrderProductModel) data.getSerializableExtra("data");
                    mData.setProduct_id(model.getId());
                    mData.setProduct_name_activity(model.getProduct_name());
                    // The picked product's name fills both the activity product name and the
                    // product name.
                    mData.setProduct_name(model.getProduct_name());
                    activityProductNameTv.setText(mData.getProduct_name_activity());
                    break;
                case REQUEST_CODE_BEAR://选择承担主体
                    // A missing "isOrg" flag defaults to 1 and counts as an organization. Setting
                    // one of org or point clears the other.
                    if (data.getIntExtra("isOrg", 1) == 1) {
                        mData.setOrg_id(data.getLongExtra("id", 0));
                        mData.setOrg_name(data.getStringExtra("name"));
                        mData.setPoint_id(0L);
                        mData.setPoint_name(null);
                    } else {
                        mData.setPoint_id(data.getLongExtra("id", 0));
                        mData.setPoint_name(data.getStringExtra("name"));
                        mData.setOrg_id(0L);
                        mData.setOrg_name(null);
                    }
                    // The label shows the name extra whether it named an org or a point.
                    bearNameTv.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    /*--------------------------------------------------获取费用用途----------------------------------------*/

    private void getCostPurposes(final int page) {
        // Asks for entries from 0 with page as the size. If the server's total is larger, it asks
        // again with the total as the size. Example: page 100 and total 150 gives a second call
        // with 150, and since 150 is not more than 150 the list is filled. Entries with code 72188
        // are left out.
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page);
        vs.put("activityType", activityType);
        RetrofitService.getActivityCost(vs)
            .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                @Override
                public void call(BaseModel<CostModel> baseModel) {
                    if (baseModel.getCode() == 1) {
                        if (baseModel.getAllLength() > page) {
                            getCostPurposes(baseModel.getAllLength());
                        } else {
                            for (CostModel model : baseModel.getData()) {
                                if (model.getCode() != 72188) {
                                    purposes.add(new InputParams(model.getCode(), model.getValue()));
                                }
                            }
                            if (purposes.size() > 0) {
                                showCostDialog();
                            } else {
                                ToastUtil.show("没有费用类型可选，请联系管理员");
                            }
                        }
                    } else {
                        // A reply whose code is not 1 shows the server's message and leaves
                        // purposes empty.
                        ToastUtil.show(baseModel.getMsg());
                    }
                }

                @Override
                public void finished() {
                }

                // Errors are not shown from here, so a failed fetch leaves the button with no
                // visible response from this code.
                @Override
                public void onError(String errorMessage, int errorCode) {
                }
            }, true));
    }

    /**
     * Picking an entry shows its text, sets the item's key and cost, and so passes the cost
     * purpose check on submit.
     */
    private void showCostDialog() {
        dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
            @Override
            public void onMore(MaterialDialog dialog) {

            }

            @Override
            public boolean init(MaterialDialog dialog) {
                return false;
            }
        }, "费用用途", purposes, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                InputParams params = (InputParams) obj;
                costPurposesNameTv.setText(params.getValue());
                mData.setKey(params.getCode());
                mData.setCost(params.getValue());
            }
        });
        dialog.show();
    }
}
