/*
 * Collects one ApplyItem of item type 2 and returns it to the host activity. onViewCreated reads
 * the host's intent extras and prefills the form only when a type-2 item is passed in. Each
 * selector click opens a picker activity. Picker results are written into mData and into the
 * matching label. Cost purposes are fetched from the server on first use, cached in purposes and
 * offered in a list dialog. Submit checks the inputs in a fixed order and then finishes the host
 * with RESULT_OK and the item under "data".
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

public class AlcoholAddFragment extends OnlyLoadBaseFragment {
    /**
     * Holds the most recent cost dialog; each showCostDialog call replaces it.
     */
    private MaterialDialog dialog;
    /**
     * Request codes 1, 2 and 3 tell the three picker results apart in onActivityResult. Cost
     * purposes need no code because they come from a dialog.
     */
    private static final int REQUEST_CODE_ACTIVITY_PRODUCT = 1;
    private static final int REQUEST_CODE_BEAR = REQUEST_CODE_ACTIVITY_PRODUCT + 1;
    private static final int REQUEST_CODE_PAY_PRODUCT = REQUEST_CODE_BEAR + 1;
    @InjectView(R.id.alcohol_add_activity_product_name_tv)
    TextView activityProductNameTv;
    @InjectView(R.id.alcohol_add_bear_name_tv)
    TextView bearNameTv;
    @InjectView(R.id.alcohol_add_cost_purposes_name_tv)
    TextView costPurposesNameTv;
    @InjectView(R.id.alcohol_add_pay_product_name_tv)
    TextView payProductNameTv;
    @InjectView(R.id.alcohol_add_apply_number_et)
    EditText applyNumberEt;
    @InjectView(R.id.alcohol_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.alcohol_add_product_title_name_tv)
    TextView productTitleNameTv;

    /**
     * The item being edited. It is non-null after onViewCreated, and every picker, the dialog and
     * submit write into it.
     */
    private ApplyItem mData;
    /**
     * Cache of selectable cost purposes. Once it is non-empty, later clicks reuse it instead of
     * fetching again.
     */
    private ArrayList<InputParams> purposes = new ArrayList<>();
    private String activityType;
    /**
     * 1 makes the pay-product picker get product_catena 13, 2 makes it get -1, and any other value
     * adds no product_catena extra.
     */
    private int is6And1 = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three values come from the host activity's intent, not from fragment arguments.
        activityType = getActivity().getIntent().getStringExtra("activityType");
        mData = (ApplyItem) getActivity().getIntent().getSerializableExtra("data");
        is6And1 = getActivity().getIntent().getIntExtra("is6And1", 0);
        // Default label; initView overwrites it when an item is prefilled.
        activityProductNameTv.setText("产品名称");
        // A passed item whose type is not 2 is discarded for a fresh type-2 item, so the form
        // starts empty. Only a type-2 item is shown through initView.
        if (mData == null) {
            mData = new ApplyItem();
            mData.setItem_type(2);
        } else {
            if (mData.getItem_type() != 2) {
                mData = new ApplyItem();
                mData.setItem_type(2);
            } else {
                initView();
            }
        }

    }

    private void initView() {
        activityProductNameTv.setText(mData.getProduct_name_activity());
        // Shows the point name whenever the org name is null or empty, since a bearer is either an
        // org or a point.
        bearNameTv.setText(TextUtils.isEmpty(mData.getOrg_name()) ? mData.getPoint_name() : mData.getOrg_name());
        costPurposesNameTv.setText(mData.getCost());
        payProductNameTv.setText(mData.getProduct_name());
        // Drops a trailing zero fraction, for example 5.0 → "5.0" → "5", while 2.5 stays "2.5".
        String numb = "" + mData.getValue();
        if (numb.endsWith(".0")) {
            numb = numb.replace(".0", "");
        }
        applyNumberEt.setText(numb);
        memoEt.setText(mData.getSale_memo());
    }

    @OnClick({R.id.alcohol_add_select_activity_product_btn_ll,
            R.id.alcohol_add_select_bear_btn_ll,
            R.id.alcohol_add_select_cost_purposes_btn_ll,
            R.id.alcohol_add_select_pay_product_btn_ll,
            R.id.alcohol_add_submit_btn_tv
    })
    public void onViewClicked(View view) {
        // Single handler for the five ids bound by @OnClick, chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.alcohol_add_select_activity_product_btn_ll://选择活动产品
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                intent.putExtra("result_code", ActivityDetailedAddActivity.RESULT_ALCOHOL);
                startActivityForResult(intent, REQUEST_CODE_ACTIVITY_PRODUCT);
                break;
            case R.id.alcohol_add_select_bear_btn_ll://选择承担主体
                Intent leader = new Intent(getActivity(), SelectOrgOrPointActivity.class);
                leader.putExtra("result_code", ActivityDetailedAddActivity.RESULT_ALCOHOL);
                startActivityForResult(leader, REQUEST_CODE_BEAR);
                break;
            case R.id.alcohol_add_select_cost_purposes_btn_ll://费用用途
                // With a cached list the dialog opens at once. Otherwise a fetch of page size 100
                // runs first and opens the dialog when data arrives.
                if (purposes.size() > 0) {
                    showCostDialog();
                } else {
                    getCostPurposes(100);
                }
                break;
            case R.id.alcohol_add_select_pay_product_btn_ll://支付产品
                Intent payIntent = new Intent(getActivity(), SelectProductActivity.class);
                payIntent.putExtra("result_code", ActivityDetailedAddActivity.RESULT_ALCOHOL);
                // Only the pay-product picker gets isMustPrice and, depending on is6And1, a
                // product_catena extra.
                payIntent.putExtra("isMustPrice", true);
                if (is6And1 == 1) {
                    payIntent.putExtra("product_catena", 13);
                } else if (is6And1 == 2) {
                    payIntent.putExtra("product_catena", -1);
                }
                startActivityForResult(payIntent, REQUEST_CODE_PAY_PRODUCT);
                break;
            case R.id.alcohol_add_submit_btn_tv:
                // Checks run in this order and only the first failure is shown. Ids equal to 0
                // count as not chosen, so a bearer needs a non-zero org id or point id.
                if (TextUtils.isEmpty(applyNumberEt.getText().toString())) {
                    ToastUtil.show("请录入申请数量");
                } else if (mData.getOrg_id() == 0 && mData.getPoint_id() == 0) {
                    ToastUtil.show("请选择承担主体");
                } else if (mData.getProduct_id() == 0) {
                    ToastUtil.show("请选择活动产品");
                } else if (mData.getKey() == 0) {
                    ToastUtil.show("请选择支付产品");
                } else if (mData.getCost_type() == 0) {
                    ToastUtil.show("请选择费用用途");
                } else if (TextUtils.isEmpty(memoEt.getText().toString())) {
                    ToastUtil.show("请录入备注");
                } else {
                    Intent intent3 = new Intent();
                    // A number that does not parse as a double is asked for again.
                    try {
                        mData.setValue(Double.valueOf(applyNumberEt.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请录入申请数量");
                        break;
                    }
                    // Value and memo are copied into mData only here. Picker choices were already
                    // stored when each picker returned.
                    mData.setSale_memo(memoEt.getText().toString());
                    intent3.putExtra("data", mData);
                    getActivity().setResult(Activity.RESULT_OK, intent3);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted only with the RESULT_ALCOHOL code, not RESULT_OK. Any other code,
        // including a cancel, leaves mData and the labels unchanged.
        if (ActivityDetailedAddActivity.RESULT_ALCOHOL == resultCode) {
            switch (requestCode) {
                // The activity product's id goes to product_id, while the pay product's id goes to
                // key. Submit checks both separately.
                case REQUEST_CODE_ACTIVITY_PRODUCT:
                    OrderProductModel model;
                    model = (OrderProductModel) data.getSerializableExtra("data");
                    mData.setProduct_id(model.getId());
                    mData.setProduct_name_activity(model.getProduct_name());
                    activityProductNameTv.setText(mData.getProduct_name_activity());
                    break;
                case REQUEST_CODE_BEAR:
                    // A missing isOrg extra counts as an org. Choosing one kind clears any id and
                    // name of the other kind that was set earlier.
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
                    // The label uses the returned name directly, for either kind.
                    bearNameTv.setText(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_PAY_PRODUCT:
                    model = (OrderProductModel) data.getSerializableExtra("data");
                    mData.setKey(model.getId());
                    mData.setProduct_name(model.getProduct_name());
                    payProductNameTv.setText(mData.getProduct_name());
                    break;
            }
        }
    }

    @Override
    protected int setContentView() {
        // Layout inflated for this fragment by the base class.
        return R.layout.alcohol_add_fragment_layout;
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * page is the page size, always starting from offset 0. If the server reports more entries
     * than requested, the call repeats with the total as page size. For example, a total of 130
     * against 100 requests 130 again, and 130 is not above 130, so that response is used. Entries
     * with code 72188 are left out.
     */
    private void getCostPurposes(final int page) {//获取费用用途
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page);
        vs.put("activityType", activityType);

        RetrofitService.getActivityCost(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                    // This fragment does nothing on error or completion, so purposes stays empty
                    // and the next click fetches again.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CostModel> baseModel) {
                        // A code other than 1 shows the server's message and adds nothing to
                        // purposes.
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
                        } else
                            ToastUtil.show(baseModel.getMsg());
                    }
                }, true));
    }

    private void showCostDialog() {
        // The list is built from purposes. The MoreCallback does nothing and its init returns
        // false. Only the finish callback changes state.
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
                // Items in the list are InputParams, so the chosen object is cast back. Its code
                // and value become cost_type and cost.
                InputParams params = (InputParams) obj;
                costPurposesNameTv.setText(params.getValue());
                mData.setCost_type(params.getCode());
                mData.setCost(params.getValue());
            }
        });
        dialog.show();
    }

}
