/*
 * Edits one material entry of an activity apply. It reads an ApplyItem from the hosting activity's
 * intent and lets the user pick an activity product, a bearer org or point, a promotion product
 * and a cost purpose. It then validates the entry and returns the item to the caller. Pickers are
 * separate activities whose results come back through onActivityResult, each writing ids and names
 * into mData and into its label. Cost purposes are fetched from the server into purposes and
 * chosen in a list dialog. mData is the shared state that every handler writes and the submit
 * branch reads.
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
import com.privovik.sts.function.activity_new.SelectPromotionActivity;
import com.privovik.sts.function.apply.SelectOrgOrPointActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.function.order.add.ProductBean;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MaterielAddFragment extends OnlyLoadBaseFragment {
    private final static int REQUEST_CODE_ACTIVITY_PRODUCT = 1;
    private final static int REQUEST_CODE_BEAR = 2;
    private final static int REQUEST_CODE_PAY_PRODUCT = 3;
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
     * The item being edited. After onViewCreated it always has item_type 3, and it is sent back as
     * the "data" result extra.
     */
    private ApplyItem mData;
    /**
     * Cost purpose choices, filled by getCostPurposes and reused by later clicks without another
     * request.
     */
    private ArrayList<InputParams> purposes = new ArrayList<>();
    private MaterialDialog dialog;
    private String activityType;
    /**
     * Read from the "is6And1" extra. The value 1 or 2 narrows the promotion picker; any other
     * value leaves it unfiltered.
     */
    private int is6And1 = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productTitleNameTv.setText("物料名称");
        activityType = getActivity().getIntent().getStringExtra("activityType");
        mData = (ApplyItem) getActivity().getIntent().getSerializableExtra("data");
        is6And1 = getActivity().getIntent().getIntExtra("is6And1", 0);
        // A missing item, or one with another item_type, is replaced by a blank type-3 item, and
        // the labels keep their layout text. Only a passed type-3 item is shown through initView.
        if (mData == null) {
            mData = new ApplyItem();
            mData.setItem_type(3);
        } else if (mData.getItem_type() != 3) {
            mData = new ApplyItem();
            mData.setItem_type(3);
        } else {
            initView();
        }

    }

    private void initView() {
        activityProductNameTv.setText(mData.getProduct_name_activity());
        // Shows the org name when it is non-empty, else the point name, matching the one-of-two
        // bearer rule in onActivityResult.
        bearNameTv.setText(TextUtils.isEmpty(mData.getOrg_name()) ? mData.getPoint_name() : mData.getOrg_name());
        costPurposesNameTv.setText(mData.getCost());
        payProductNameTv.setText(mData.getProduct_name());

        // Drops a trailing ".0" from the double so whole quantities read as integers: 5.0 becomes
        // "5", while 2.5 stays "2.5".
        String numb = mData.getValue() + "";
        if (numb.endsWith(".0")) {
            numb = numb.replace(".0", "");

        }
        applyNumberEt.setText(numb);
        memoEt.setText(mData.getSale_memo());
    }

    @Override
    protected int setContentView() {
        return R.layout.alcohol_add_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.alcohol_add_select_activity_product_btn_ll, R.id.alcohol_add_select_bear_btn_ll, R.id.alcohol_add_select_cost_purposes_btn_ll, R.id.alcohol_add_select_pay_product_btn_ll, R.id.alcohol_add_submit_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alcohol_add_select_activity_product_btn_ll:
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                intent.putExtra("result_code", ActivityDetailedAddActivity.RESULT_MATERIEL);
                startActivityForResult(intent, REQUEST_CODE_ACTIVITY_PRODUCT);
                break;
            case R.id.alcohol_add_select_bear_btn_ll:
                Intent intent1 = new Intent(getActivity(), SelectOrgOrPointActivity.class);
                intent1.putExtra("result_code", ActivityDetailedAddActivity.RESULT_MATERIEL);
                startActivityForResult(intent1, REQUEST_CODE_BEAR);
                break;
            case R.id.alcohol_add_select_cost_purposes_btn_ll:
                // The server is asked only while no purposes are loaded, with 100 as the first
                // page size.
                if (purposes.size() > 0) {
                    showCostDialog();
                } else {
                    getCostPurposes(100);
                }
                break;
            case R.id.alcohol_add_select_pay_product_btn_ll:

                Intent intent2 = new Intent(getActivity(), SelectPromotionActivity.class);
                intent2.putExtra("result_code", ActivityDetailedAddActivity.RESULT_MATERIEL);
                intent2.putExtra("isMustPrice",true);
                // is6And1 of 1 sends promotion_type 3, and 2 sends -1; any other value sends no
                // promotion_type extra.
                if (is6And1 ==  1) {
                    intent2.putExtra("promotion_type", 3);
                }else if (is6And1 ==  2) {
                    intent2.putExtra("promotion_type", -1);
                }
                startActivityForResult(intent2, REQUEST_CODE_PAY_PRODUCT);
                break;
            case R.id.alcohol_add_submit_btn_tv:
                // Checks run in this order and stop at the first failure with a toast: quantity
                // text, a bearer (org or point id non-zero), activity product, material key, cost
                // type, then memo.
                if (TextUtils.isEmpty(applyNumberEt.getText().toString())) {
                    ToastUtil.show("请录入申请数量");
                } else if (mData.getOrg_id() == 0 && mData.getPoint_id() == 0) {
                    ToastUtil.show("请选择承担主体");
                } else if (mData.getProduct_id() == 0) {
                    ToastUtil.show("请选择活动产品");
                } else if (mData.getKey() == 0) {
                    ToastUtil.show("请选择物料");
                } else if (mData.getCost_type() == 0) {
                    ToastUtil.show("请选择费用用途");
                } else if (TextUtils.isEmpty(memoEt.getText().toString())) {
                    ToastUtil.show("请录入备注");
                } else {
                    Intent intent3 = new Intent();
                    // Text that Double.valueOf rejects shows the quantity prompt, and break leaves
                    // the switch without finishing. The memo is stored only after parsing
                    // succeeds.
                    try {
                        mData.setValue(Double.valueOf(applyNumberEt.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请录入申请数量");
                        break;
                    }
                    mData.setSale_memo(memoEt.getText().toString());
                    intent3.putExtra("data", mData);
                    // Hands the filled item back to whatever started the hosting activity, then
                    // closes it.
                    getActivity().setResult(Activity.RESULT_OK, intent3);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers were told through the "result_code" extra to answer with RESULT_MATERIEL.
        // Any other result code, such as a cancel, leaves mData unchanged.
        if (ActivityDetailedAddActivity.RESULT_MATERIEL == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ACTIVITY_PRODUCT:
                    // Assumes the reply carries an OrderProductModel under "data"; its id and name
                    // fill the activity product fields.
                    OrderProductModel bean = (OrderProductModel) data.getSerializableExtra("data");
                    mData.setProduct_id(bean.getId());
                    mData.setProduct_name_activity(bean.getProduct_name());
                    activityProductNameTv.setText(mData.getProduct_name_activity());
                    break;
                case REQUEST_CODE_BEAR:
                    // A missing "isOrg" extra counts as an org. Setting one id clears the other id
                    // and name.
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
                    bearNameTv.setText(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_PAY_PRODUCT:
                    // The chosen promotion's id goes into key, which submit checks as the
                    // material, and its promotion name goes into product_name.
                    ProductBean productBean = (ProductBean) data.getSerializableExtra("data");
                    mData.setKey(productBean.getId());
                    mData.setProduct_name(productBean.getPromotion_name());
                    payProductNameTv.setText(mData.getProduct_name());
                    break;
            }
        }
    }

    /**
     * Loads the cost purposes; if the server reports more entries than the page size,
     * requests again with the full length.
     */
    private void getCostPurposes(final int page) {
        Map<String, Object> vs = new HashMap<>();

        vs.put("page_start", 0);
        vs.put("page_size", page);
        vs.put("activityType", activityType);
        RetrofitService.getActivityCost(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<CostModel> baseModel) {
                if (baseModel.getCode() == 1) {

                    // Example: page 100 with allLength 250 triggers one more request with
                    // page_size 250, whose reply then passes this check and is used.
                    if (baseModel.getAllLength() > page) {
                        getCostPurposes(baseModel.getAllLength());
                    } else {
                        for (CostModel model : baseModel.getData()) {
                            // Entries with code 72188 are left out of the choices.
                            if (model.getCode() != 72188) {
                                purposes.add(new InputParams(model.getCode(), model.getValue()));
                            }
                        }
                        // If the list is empty after filtering, a toast is shown instead of a
                        // dialog, so the next click asks the server again.
                        if (purposes.size() > 0) {
                            showCostDialog();
                        } else {
                            ToastUtil.show("没有费用类型可选，请联系管理员");
                        }
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    private void showCostDialog() {
        // Shows purposes as a list under the cost purpose title; the MoreCallback methods do
        // nothing here.
        dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {

            @Override
            public boolean init(MaterialDialog dialog) {
                return false;
            }

            @Override
            public void onMore(MaterialDialog dialog) {

            }


        }, "费用用途", purposes, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // The picked InputParams sets the displayed name and mData's cost_type and cost,
                // which submit then checks and returns.
                InputParams inputParams = (InputParams) obj;
                costPurposesNameTv.setText(inputParams.getValue());
                mData.setCost_type(inputParams.getCode());
                mData.setCost(inputParams.getValue());
            }
        });

        dialog.show();
    }
}
