/*
 * Lets the user build one materiel request line (a chosen promotion product, a count, a cost type
 * and a memo) and hands it back to the hosting activity. onViewCreated reads the item, an
 * allocation flag and an is6And1 value from the activity's intent. An item whose apply_detial is 3
 * fills the form; any other or missing item is replaced by a fresh one marked 3. Choosing a
 * product starts SelectPromotionActivity, and onActivityResult copies the returned product into
 * the item. Choosing a cost type fetches the cost list once through bindCostData and then shows it
 * with showCostDialog. Submit validates the count and purpose, stores them on the item and
 * finishes the activity with the item as its RESULT_OK result.
 */
package com.privovik.sts.function.apply.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity_new.SelectPromotionActivity;
import com.privovik.sts.function.apply.ApplyDetailedAddActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.order.add.ProductBean;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 物料申请界面
 */

public class ApplyMaterielFragment extends OnlyLoadBaseFragment {
    /**
     * 选择产品界面
     */
    private final static int REQUEST_SELECT_PRODUCT_CODE = 0x01;
    /**
     * 选择产品名称
     */
    @InjectView(R.id.apply_product_add_product_name_tv)
    TextView productNameTv;
    /**
     * 产品数量
     */
    @InjectView(R.id.apply_product_add_number_et)
    EditText numberEt;
    @InjectView(R.id.apply_product_add_cost_img_iv)
    ImageView costImgIv;
    /**
     * 费用名称
     */
    @InjectView(R.id.apply_product_add_cost_name_tv)
    TextView costNameTv;
    /**
     * 备注
     */
    @InjectView(R.id.apply_product_add_memo_et)
    EditText memoEt;
    /**
     * 物料申请对象
     */
    private ApplyItem applyItem;
    /**
     * 费用列表数据
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();
    /**
     * 对话框
     */
    private MaterialDialog dialog;
    @InjectView(R.id.apply_product_add_select_product_title_name_tv)
    TextView selectTitleNameTv;
    /**
     * Set from the intent. When true, the cost type is fixed to the allocation purpose and taps on
     * the cost-type row do nothing.
     */
    private boolean isAllocation;
    /**
     * 是否是6+1
     */
    private int is6And1 = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three values come from the host activity's intent. A missing "data" extra leaves
        // applyItem null, which the branch below handles.
        applyItem = (ApplyItem) getActivity().getIntent().getSerializableExtra("data");
        isAllocation = getActivity().getIntent().getBooleanExtra("isAllocation", false);
        is6And1 = getActivity().getIntent().getIntExtra("is6And1", 0);
        selectTitleNameTv.setText("物料名称");
        // apply_detial 3 marks a materiel line, and only such an item is loaded for editing. An
        // item of another kind (for example 1, which ApplyMoneyFragment uses) is discarded and a
        // new empty one is built.
        if (applyItem != null && applyItem.getApply_detial() == 3) {
            initView();
        } else {
            applyItem = new ApplyItem();
            applyItem.setApply_detial(3);
        }
        // This runs after the branch above, so allocation overrides whatever purpose an edited
        // item carried. The icon is made INVISIBLE, so it keeps its layout space.
        if (isAllocation) {
            costImgIv.setVisibility(View.INVISIBLE);
            // 72188 is the same code that bindCostData drops from the fetched list, so this
            // purpose can only be set here and never chosen in the dialog.
            applyItem.setApply_purpose(72188);
            applyItem.setApply_purpose_name("调拨专用");
            costNameTv.setText(applyItem.getApply_purpose_name());
        } else {
            costImgIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the edited item into the form. It is called only when the intent's item is a materiel
     * line, so applyItem is non-null here.
     */
    private void initView() {
        productNameTv.setText(applyItem.getPromotion_name());
        if (!TextUtils.isEmpty(applyItem.getMemo())) {
            memoEt.setText(applyItem.getMemo());
        }
        // A stored purpose name is used first; otherwise the label is looked up in the app
        // dictionary under "apply_purpose" by the purpose code.
        if (TextUtils.isEmpty(applyItem.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(applyItem.getApply_purpose_name());
        }
        // Concatenating with "" shows the count in its default numeric text form, e.g. 5.0 for a
        // count stored from input "5".
        numberEt.setText(applyItem.getApply_count() + "");
    }

    @Override
    protected int setContentView() {
        return R.layout.apply_alocohol_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.apply_product_add_select_cost_type_btn_ll, R.id.apply_product_add_submit_btn_tv, R.id.apply_product_add_select_product_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_product_add_select_product_btn_ll://选择产品
                Intent selectProductIntent = new Intent(getActivity(), SelectPromotionActivity.class);
                // The RESULT_MATERIEL value passed here is the same value onActivityResult
                // requires as resultCode before it reads the product.
                selectProductIntent.putExtra("result_code", ApplyDetailedAddActivity.RESULT_MATERIEL);
                // is6And1 1 asks the picker for promotion_type 3, and 2 asks for -1. Any other
                // value, including the default 0, sends no promotion_type extra.
                if (is6And1 == 1) {
                    selectProductIntent.putExtra("promotion_type", 3);
                } else if (is6And1 == 2) {
                    selectProductIntent.putExtra("promotion_type", -1);
                }
                startActivityForResult(selectProductIntent, REQUEST_SELECT_PRODUCT_CODE);
                break;
            case R.id.apply_product_add_select_cost_type_btn_ll://选择费用类型
                // An empty mCost means the list has not been loaded yet, so the first tap fetches
                // it and bindCostData opens the dialog on success; later taps reuse the cached
                // list. If the fetch fails, mCost stays empty and the next tap fetches again.
                if (!isAllocation) {
                    //调拨申请不需要选择费用类型
                    if (mCost.size() == 0) {
                        bindCostData();
                    } else {
                        showCostDialog();
                    }
                }
                break;
            case R.id.apply_product_add_submit_btn_tv://提交数据
                String number = numberEt.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.show("请输入申请数量");
                    return;
                }
                // The count is parsed as a double, so fractional input such as 1.5 is accepted.
                // Text that Double.valueOf rejects shows the error toast instead.
                double count;
                try {
                    count = Double.valueOf(number);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }
                // Only an exact zero is rejected, so input "0.0" stops here while "-2" passes.
                if (count == 0) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }
                // A purpose code of 0 means none was chosen, either from the dialog or by the
                // allocation branch in onViewCreated.
                if (applyItem.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }
                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                // The memo is written only when it is non-empty, so clearing the field on an
                // edited item keeps the old memo.
                if (!TextUtils.isEmpty(memo)) {
                    applyItem.setMemo(memo);
                }
                // number already parsed without error above, so this second parse cannot throw.
                applyItem.setApply_count(Double.valueOf(number));
                intent.putExtra("data", applyItem);
                // The host activity receives the updated item in "data" with RESULT_OK and is then
                // closed, so submit ends the whole screen.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * 显示费用选择对话框
     */
    private void showCostDialog() {
        // Each call builds a new dialog over the current mCost and stores it in dialog, replacing
        // any earlier one.
        dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
            @Override
            public boolean init(MaterialDialog dialog) {
                return false;
            }

            @Override
            public void onMore(MaterialDialog dialog) {
            }
        }, "费用类型", mCost, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // The picked entry's code and name go straight into applyItem and the label, so
                // the choice holds until submit with no further confirmation.
                InputParams params = (InputParams) obj;

                costNameTv.setText(params.getValue());
                applyItem.setApply_purpose(params.getCode());
                applyItem.setApply_purpose_name(params.getValue());

            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode equal to RESULT_MATERIEL is acted on; any other result leaves the item
        // unchanged.
        if (resultCode == ApplyDetailedAddActivity.RESULT_MATERIEL) {
            switch (requestCode) {
                case REQUEST_SELECT_PRODUCT_CODE://选择产品
                    // The returned product supplies the promotion id, name and unit, and its name
                    // is also shown in the product row.
                    ProductBean model = (ProductBean) data.getSerializableExtra("data");
                    applyItem.setPromotion_id(model.getId());
                    applyItem.setPromotion_name(model.getPromotion_name());
                    productNameTv.setText(applyItem.getPromotion_name());
                    applyItem.setUnit(model.getUnit());
                    break;
            }
        }
    }

    /**
     * 加载费用类型数据
     */
    private void bindCostData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("apply_type", 1);
        // The request sends apply_type 1 as its only value. onError and finished are empty, so a
        // failed request shows nothing from here and leaves mCost as it was.
        RetrofitService.getDictionaryCost(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<CostModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    //获取成功
                    ArrayList<CostModel> data = baseModel.getData();
                    // A fresh list replaces mCost rather than being appended to, so repeated
                    // successful loads never duplicate entries.
                    mCost = new ArrayList<>();
                    for (CostModel model : data) {
                        // Entries with code 72188 are dropped, so that purpose can only come from
                        // the allocation branch in onViewCreated.
                        if (model.getCode() != 72188) {
                            InputParams params = new InputParams();
                            // The "(代垫行政费用)" suffix is stripped from each display name, so
                            // "X(代垫行政费用)" becomes "X". That shorter name is the one later stored
                            // as the purpose name.
                            params.setValue(model.getValue().replace("(代垫行政费用)", ""));
                            params.setCode(model.getCode());
                            mCost.add(params);
                        }
                    }
                    // The dialog opens as soon as the first load succeeds, so the user's first tap
                    // both fetches and shows the choices.
                    showCostDialog();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
