/*
 * Edits one alcohol application line, either from scratch or prefilled from an ApplyItem in the
 * activity's intent, and returns it to the calling activity. The user picks a product through
 * SelectProductActivity, whose reply arrives in onActivityResult. The cost type comes from a
 * dialog whose list is fetched from the server on first use and cached in mCost. In allocation
 * mode the cost type is fixed and its picker does nothing. Submitting validates the count and cost
 * type, stores the count and memo on the item, and ends the activity with the item as the result.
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
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.apply.ApplyDetailedAddActivity;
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
 * 酒类申请  调拨申请
 */
public class ApplyAlcoholFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.apply_product_add_number_et)
    EditText numberEt;
    @InjectView(R.id.apply_product_add_cost_name_tv)
    TextView costNameTv;
    @InjectView(R.id.apply_product_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.apply_product_add_product_name_tv)
    TextView productNameTv;
    @InjectView(R.id.apply_product_add_cost_img_iv)
    ImageView costImgIv;

    /**
     * Cost types offered in the dialog. The list stays empty until the first successful fetch, and
     * an empty list is the signal to fetch again.
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();
    private ApplyItem applyItem;
    private MaterialDialog dialog;
    private boolean isAllocation;
    private static final int REQUEST_SELECT_PRODUCT_CODE = 0x01;
    /**
     * Read from the intent extra of the same name. A value of 1 or 2 sends a product_catena filter
     * to the product picker, and any other value sends none.
     */
    private int  is6And1= 0;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item is treated as editable only when its apply_detial is 2. A missing item or any
        // other value is replaced by a fresh item marked 2, and the views keep their layout
        // defaults.
        applyItem = (ApplyItem) getActivity().getIntent().getSerializableExtra("data");
        isAllocation = getActivity().getIntent().getBooleanExtra("isAllocation", false);
        is6And1 = getActivity().getIntent().getIntExtra("is6And1",0);
        if (applyItem == null || applyItem.getApply_detial() != 2) {
            applyItem = new ApplyItem();
            applyItem.setApply_detial(2);
        } else {
            initView();
        }
        // Allocation mode overrides any purpose already on the item, including one just loaded.
        // INVISIBLE hides the cost icon while keeping its space in the layout.
        if (isAllocation){
            costImgIv.setVisibility(View.INVISIBLE);
            applyItem.setApply_purpose(72188);
            applyItem.setApply_purpose_name("调拨专用");
            costNameTv.setText(applyItem.getApply_purpose_name());
        }else{
            costImgIv.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        productNameTv.setText(applyItem.getProduct_name());
        if (!TextUtils.isEmpty(applyItem.getMemo())) {
            memoEt.setText(applyItem.getMemo());
        }
        // A stored purpose name is shown as is; otherwise the name is looked up in the app
        // dictionary under apply_purpose by the item's purpose code.
        if (TextUtils.isEmpty(applyItem.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(applyItem.getApply_purpose_name());
        }
        numberEt.setText(applyItem.getApply_count() + "");
    }

    @Override
    protected int setContentView() {
        return R.layout.apply_alocohol_fragment_layout;
    }

    @OnClick({R.id.apply_product_add_select_cost_type_btn_ll, R.id.apply_product_add_submit_btn_tv
            , R.id.apply_product_add_select_product_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_product_add_select_cost_type_btn_ll:
                // In allocation mode the fixed cost type cannot be changed, so the click does
                // nothing.
                if (isAllocation){
                    return;
                }
                // The first click fetches the list and opens the dialog when the list arrives;
                // later clicks reuse the cache.
                if (mCost.size() == 0) {
                    bindCostData();
                } else {
                    showCostDialog();
                }
                break;
            case R.id.apply_product_add_submit_btn_tv:
                // Checks run in order and stop at the first failure with a toast: empty text, text
                // Double cannot parse, a value equal to zero ("0.0" fails, "0.5" passes), then a
                // cost type still at code 0.
                String numberStr = numberEt.getText().toString();
                if (TextUtils.isEmpty(numberStr)) {
                    ToastUtil.show("请输入申请数量");
                    return;
                }
                double count;
                try {
                    count = Double.valueOf(numberStr);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }
                if (count == 0) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }

                if (applyItem.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }

                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                // An empty memo field leaves whatever memo the item already had.
                if (!TextUtils.isEmpty(memo)) {
                    applyItem.setMemo(memo);
                }
                applyItem.setApply_count(Double.valueOf(numberStr));
                intent.putExtra("data", applyItem);
                // The item travels back serialized under the data extra, and the host activity
                // closes at once.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case R.id.apply_product_add_select_product_btn_ll:
                //选择商品
                Intent intent1 = new Intent(getActivity(), SelectProductActivity.class);
                // The picker receives RESULT_ALCOHOL as result_code, and onActivityResult accepts
                // only replies carrying that same result code.
                intent1.putExtra("result_code", ApplyDetailedAddActivity.RESULT_ALCOHOL);
                if (is6And1==1) {
                    intent1.putExtra("product_catena", 13);
                }else if(is6And1==2){
                    intent1.putExtra("product_catena", -1);
                }

                startActivityForResult(intent1, REQUEST_SELECT_PRODUCT_CODE);

                break;
        }
    }

    private void showCostDialog() {
        dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
                    @Override
                    public void onMore(MaterialDialog materialDialog) {

                    }

                    @Override
                    public boolean init(MaterialDialog materialDialog) {
                        return false;
                    }
                }, "费用类型", mCost
                , new EventFinish() {
                    @Override
                    public void onFinish(Object o) {
                        // The chosen entry's code and value become the item's purpose code and
                        // name, the same pair that allocation mode sets.
                        InputParams item = (InputParams) o;
                        costNameTv.setText(item.getValue());
                        applyItem.setApply_purpose(item.getCode());
                        applyItem.setApply_purpose_name(item.getValue());
                    }
                });
        dialog.show();
    }

    //选择商品回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply whose result code differs from RESULT_ALCOHOL is dropped before requestCode is
        // examined.
        if (resultCode !=  ApplyDetailedAddActivity.RESULT_ALCOHOL) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_PRODUCT_CODE://选择商品回调
                OrderProductModel model = (OrderProductModel) data.getSerializableExtra("data");
                // Only the product id, name and unit are copied, and the name label is refreshed
                // from the item.
                applyItem.setProduct_id(model.getId());
                applyItem.setProduct_name(model.getProduct_name());
                productNameTv.setText(applyItem.getProduct_name());
                applyItem.setUnit(model.getUnit());
                break;

        }
    }

    private void bindCostData() {
        Map<String, Object> map = new HashMap<>();
        // The dictionary request asks for apply_type 1. The response updates mCost only when its
        // code is 1; otherwise the server message is toasted and the cache stays as it was.
        map.put("apply_type", 1);
        RetrofitService.getDictionaryCost(map)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CostModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ArrayList<CostModel> list = baseModel.getData();
                            mCost = new ArrayList<>();
                            for (CostModel model : list) {
                                // Code 72188 is the purpose that allocation mode assigns, so it is
                                // left out of the user's choices.
                                if (model.getCode() == 72188){
                                    continue;
                                }
                                InputParams item = new InputParams();
                                // Strips a fixed parenthesized label from each display name; names
                                // without it are unchanged.
                                item.setValue(model.getValue().replace("(代垫行政费用)", ""));
                                item.setCode(model.getCode());
                                mCost.add(item);
                            }
                            // The dialog opens right after the cache is rebuilt, completing the
                            // click that triggered the fetch.
                            showCostDialog();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Nothing is loaded lazily here; all initial data comes from the intent in onViewCreated.
     */
    @Override
    protected void lazyLoad() {

    }
}
