/*
 * Edits one ApplyItem, a product or promotion line with a quantity, cost type and memo, and
 * returns it as the "data" extra with RESULT_OK. If the caller passes an item, it is shown for
 * editing; otherwise a new one is built. With the isAllocation extra the cost type is fixed and
 * can't be changed. Otherwise cost types are loaded from the server and offered in a list dialog.
 * The product or promotion comes back from SelectProductOrPromotionActivity through
 * onActivityResult.
 */
package com.privovik.sts.function.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyProductAddActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult for the product or promotion picker.
     */
    private static final int REQUEST_SELECT_PRODUCT_CODE = 0x01;

    @InjectView(R.id.apply_product_add_number_et)      EditText numberEt;
    @InjectView(R.id.apply_product_add_cost_name_tv)   TextView costNameTv;
    @InjectView(R.id.apply_product_add_memo_et)        EditText memoEt;
    @InjectView(R.id.apply_product_add_product_name_tv)TextView  productNameTv;
    @InjectView(R.id.apply_product_add_cost_img_iv)    ImageView costImgIv;

    /**
     * Built on the first cost-type tap and set back to null when new cost types arrive, so the
     * next tap rebuilds it from the fresh mCost.
     */
    private MaterialDialog dialog;

    private ApplyItem applyItem;
    /**
     * Set from the isAllocation extra; when true, the cost type is fixed and its picker does
     * nothing.
     */
    private boolean isAllocation;
    /**
     * Cost types offered in the dialog as code and label pairs. It is empty until bindCostData
     * succeeds and stays empty in allocation mode, where no request is made.
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_product_add_activity_layout);
        ButterKnife.inject(this);

        App.setStatusBarColor(this);
        setCenterToolbarColor("酒/物料");

        applyItem = (ApplyItem) getIntent().getSerializableExtra("data");
        isAllocation = getIntent().getBooleanExtra("isAllocation", false);

        // A missing item means a new entry with nothing to fill in, so initView runs only for an
        // item passed in.
        if (applyItem == null) {
            applyItem  = new ApplyItem();
        }else {
            initView();
        }

        // In allocation mode any purpose already on the item is replaced by code 72188 and its
        // name, and the cost list is never requested.
        if (isAllocation) {
            costImgIv.setVisibility(View.INVISIBLE);
            applyItem.setApply_purpose(72188);
            applyItem.setApply_purpose_name("调拨专用");
            costNameTv.setText(applyItem.getApply_purpose_name());
        }else {
            costImgIv.setVisibility(View.VISIBLE);
            bindCostData();
        }
    }

    private void initView() {
        // A product_id above zero means a product was picked; otherwise the promotion name is
        // shown.
        productNameTv.setText(applyItem.getProduct_id() > 0 ? applyItem.getProduct_name() : applyItem.getPromotion_name());
        if (!TextUtils.isEmpty(applyItem.getMemo())) {
            memoEt.setText(applyItem.getMemo());
        }
        // When the item carries only the purpose code, its label is looked up in the apply_purpose
        // dictionary.
        if (TextUtils.isEmpty(applyItem.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()).getValue());
        }else {
            costNameTv.setText(applyItem.getApply_purpose_name());
        }

        numberEt.setText(applyItem.getApply_count() + "");
    }

    @OnClick({R.id.apply_product_add_select_product_btn_ll, R.id.apply_product_add_select_cost_type_btn_ll,
            R.id.apply_product_add_submit_btn_tv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.apply_product_add_select_product_btn_ll:
                intent = new Intent(this, SelectProductOrPromotionActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_PRODUCT_CODE);
                break;
            case R.id.apply_product_add_select_cost_type_btn_ll:
                if (!isAllocation) {
                    // Built on the first tap after the cost types load and reused on later taps.
                    if (dialog == null) {
                        // onMore and init do nothing here; the last callback writes both the code
                        // and the label of the chosen type into the item and the cost label.
                        dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                            @Override
                            public void onMore(MaterialDialog dialog) {
                            }

                            @Override
                            public boolean init(MaterialDialog dialog) {
                                return false;
                            }
                        }, "费用类型", mCost, new EventFinish() {
                            @Override
                            public void onFinish(Object obj) {
                                InputParams params = (InputParams) obj;
                                costNameTv.setText(params.getValue());
                                applyItem.setApply_purpose(params.getCode());
                                applyItem.setApply_purpose_name(params.getValue());
                            }
                        });
                    }
                    dialog.show();
                }
                break;
            case R.id.apply_product_add_submit_btn_tv:
                // Checks run in order: text present, parseable as a number, not zero, then a cost
                // type chosen. Any failure shows a toast and keeps the screen open.
                String number = numberEt.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.show("请输入数量");
                    break;
                }

                double count;
                try {
                    // Decimals are accepted, e.g. "1.5" gives a count of 1.5.
                    count = Double.valueOf(number);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的数量");
                    break;
                }
                // A value equal to zero is rejected here, for example "0" or "0.00".
                if (count == 0) {
                    ToastUtil.show("请输入正确的数量");
                    break;
                }

                // Zero means no cost type was chosen; in allocation mode onCreate has already set
                // one.
                if (applyItem.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    break;
                }

                intent = new Intent();

                String memo = memoEt.getText().toString();
                // An empty memo leaves any memo already on the item as it was instead of clearing
                // it.
                if (!TextUtils.isEmpty(memo)) {
                    applyItem.setMemo(memo);
                }
                applyItem.setApply_count(count);
                intent.putExtra("data", applyItem);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing on the item.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PRODUCT_CODE:
                    // isProduct decides which fields are written: apply_detial 2 with product_id
                    // and product_name, or 3 with promotion_id and promotion_name. Missing extras
                    // give 0 or null.
                    if (data.getBooleanExtra("isProduct", false)) {
                        applyItem.setApply_detial(2);
                        applyItem.setProduct_id(data.getIntExtra("id", 0));
                        applyItem.setProduct_name(data.getStringExtra("name"));
                        productNameTv.setText(applyItem.getProduct_name());
                    }else {
                        applyItem.setApply_detial(3);
                        applyItem.setPromotion_id(data.getIntExtra("id", 0));
                        applyItem.setPromotion_name(data.getStringExtra("name"));
                        productNameTv.setText(applyItem.getPromotion_name());
                    }
                    // unit is copied for both kinds and is 0 when the picker sends none.
                    applyItem.setUnit(data.getIntExtra("unit", 0));
                    break;
                default:
            }
        }
    }

    /**
     * Requests the cost types for apply_type 1. On response code 1 it rebuilds mCost from scratch,
     * so a repeated call adds no duplicates, and drops the cached dialog. Any other code shows the
     * server message. onError and finished are empty, so a failed request keeps the previous list.
     */
    private void bindCostData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("apply_type", 1);
        RetrofitService.getDictionaryCost(vs).subscribe(RetrofitService.newSubscriber(ApplyProductAddActivity.this, new ActionRequest<BaseModel<CostModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<CostModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    ArrayList<CostModel> data = baseModel.getData();
                    mCost = new ArrayList<>();
                    dialog = null;
                    for(CostModel model : data) {
                        // 调拨专用类型不在可选列表中
                        if (model.getCode() != 72188) {
                            InputParams params = new InputParams();
                            // The suffix "(代垫行政费用)" is stripped from each label before it is
                            // shown; the code is kept as received.
                            params.setValue(model.getValue().replace("(代垫行政费用)", ""));
                            params.setCode(model.getCode());
                            mCost.add(params);
                        }
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

}
