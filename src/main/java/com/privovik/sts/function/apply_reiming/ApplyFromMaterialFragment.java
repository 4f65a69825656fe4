/*
 * Builds, refills and submits a cost-application form for one ApplyItem inside a host activity,
 * and hands the edited item back to that activity through setResult. The arguments from a factory
 * method pick one of two layouts: an activity-cost layout (customer, activity product, pay
 * product, channel, source, description) or a material layout (material type, product, memo). An
 * allocation flag can also fix the cost type. initView builds InputInfo rows keyed by numeric ids
 * and refills them from applyItem, pickers return through onActivityResult, and cost types come
 * from a list dialog that is built on first use and loaded over the network. On submit,
 * onViewClicked checks the form, copies each box value back into applyItem and finishes the
 * activity.
 */
package com.privovik.sts.function.apply_reiming;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputSelect;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.input.OnValueChangeListener;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.model.EstimatedCostModel;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.PointList;
import com.privovik.sts.model.PromotionModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyFromMaterialFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the customer picker; onActivityResult puts the returned PointList into box
     * 2.
     */
    private static final int REQUEST_CODE_POINT = 1;
    private static final int REQUEST_CODE_ORGANIZATION = 13;
    private static final int REQUEST_CODE_CUSTOMER = 14;
    /**
     * SET_DATA_CONTENT (11) and SET_DATA_PRODUCT (12) are request codes beside REQUEST_CODE_POINT
     * (1); onActivityResult switches on all three, so their values must stay distinct.
     */
    private static final int SET_DATA_CONTENT = 0xb;
    private static final int SET_DATA_PRODUCT = 0xc;
    /**
     * Form whose boxes are reached through getInputBox and getValue by the ids given to each
     * InputInfo in initView (1 cost type, 2 customer or material type, 3 product, 4 quantity, 5
     * channel, 9 pay product, 11 source, 13 description or memo).
     */
    private InputForm mForm;
    /**
     * Working item that is filled from the arguments, edited by the pickers and by submit, and
     * returned to the host; it can stay null until a picker result or submit creates it.
     */
    private ApplyItem applyItem;
    /**
     * dialogType is built on the first click of box 1 and reused after that; the load error
     * callbacks set it back to null so that the next click builds it again.
     */
    private MaterialDialog dialog = null, dialogType = null;
    /**
     * promots is filled by load from the promotion list; mCost holds the cost types kept from the
     * last cost-type dialog load.
     */
    private ArrayList<InputParams> subpromots = new ArrayList<>(), promots = null, mCost = null;
    private EstimatedCostModel mECost = null;
    private long activityScope;
    private PointList pointList;
    private OrganizationModel org;
    /**
     * activityCost, activityScope and activityType come from the arguments in onCreate;
     * getInstance writes none of them, so they default to false, 0 and null.
     */
    private boolean activityCost = false;
    /**
     * Pay product chosen in the SET_DATA_PRODUCT picker or refilled from applyItem; submit reads
     * its id and name, and reads box 9 only to check that it is not empty.
     */
    private ProductModel payProduct = new ProductModel();
    private String activityType;
    private Button btn;
    /**
     * Item passed in the arguments; onCreateView copies it into applyItem when it is not null.
     */
    private ApplyItem mData;
    /**
     * When true, box 1 is preset to the allocation cost type and gets no click dialog.
     */
    private boolean isAllocation = false;

    public ApplyFromMaterialFragment() {
    }

    /**
     * Material or allocation entry point; it stores only the item and the allocation flag, so
     * onCreate falls back to activityCost false.
     */
    public static final ApplyFromMaterialFragment getInstance(ApplyItem data, boolean isAllocation) {
        ApplyFromMaterialFragment fragment = new ApplyFromMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isAllocation", isAllocation);
        fragment.setArguments(bundle);
        return fragment;

    }
   //新增费用
    public static final ApplyFromMaterialFragment newInstanceActivity(boolean activityCost, ApplyItem data, long activityScope, boolean isAllocation, String activityType) {
        ApplyFromMaterialFragment fragment = new ApplyFromMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("activityCost", activityCost);
        bundle.putLong("activityScope", activityScope);
        bundle.putBoolean("isAllocation", isAllocation);
        bundle.putString("activityType", activityType);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate reads the bundle written by one of the two factory methods, so the fragment
        // expects to be created through them.
        activityCost = getArguments().getBoolean("activityCost", false);
        mData = (ApplyItem) getArguments().getSerializable("data");
        activityScope = getArguments().getLong("activityScope");
        isAllocation = getArguments().getBoolean("isAllocation");
        activityType = getArguments().getString("activityType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_apply_from_cost, null);
        ButterKnife.inject(this, view);
        // The button and the form are looked up directly; ButterKnife.inject is paired with the
        // reset in onDestroyView.
        btn = (Button) view.findViewById(R.id.f_apply_from_button);
        mForm = (InputForm) view.findViewById(R.id.f_apply_from_input_form);
        if (mData != null) {
            applyItem = mData;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initView needs btn and mForm from onCreateView, and load runs
        // afterwards because its callback calls initView again once promotions arrive.
        btn.setText("提交");
        btn.setOnClickListener(this);
        initView();
        load();
    }

    //加载促销活动数据
    private void load() {
        ContentValues vs = new ContentValues();
        vs.put("isProcurement", 1);
        // Requests the full promotion drop list; each PromotionModel becomes an InputParams with
        // its id as both id and int code, its name as the value and its purchase price as the
        // attached object.
        RetrofitService.getPromotionDropListAll( 1)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<PromotionModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PromotionModel> baseModel) {
                        // promots is replaced on every response, even an empty one; the form is
                        // rebuilt only when at least one promotion arrived.
                        promots = new ArrayList<>();
                        if (baseModel.getData().size() != 0) {
                            ArrayList<PromotionModel> data = baseModel.getData();
                            for (PromotionModel m : data) {
                                InputParams ip = new InputParams();
                                ip.setId(m.getId());
                                ip.setCode((int) m.getId());
                                ip.setValue(m.getPromotion_name());
                                ip.setObj(m.getPurchase_price());
                                ip.setSelected(false);
                                promots.add(ip);
                            }
                            // Rebuilds every InputInfo and refills the boxes from applyItem, so
                            // the form shows the same saved values as before.
                            initView();
                        }

                    }
                }, true));
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();

        InputInfo info;

        // In allocation mode box 1 is a fixed value with code 72188, the same code that both
        // cost-type loaders filter out of their lists.
        if (isAllocation) {
            info = new InputInfo(1, "费用类型", "", InputType.SELECT_CALLBACK).setDisplay(true);
            info.setValue(new InputParams(72188, "调拨专用"));
        } else {
            info = new InputInfo(1, "费用类型", "请选择", "", InputType.SELECT);
            info.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View view) {
                    if (dialogType == null) {
                        // Activity-cost forms load activity cost types filtered by activityType,
                        // while other forms load the cost dictionary.
                        if (activityCost) {
                            initActivityDialogType();
                        } else {
                            initDialogType();
                        }
                    } else {
                        dialogType.setTitle(mForm.getInputBox(1).getInfo().getTitle());
                    }
                    dialogType.show();
                }
            });
        }
        infos.add(info);

        if (activityCost) {
            info = new InputInfo(2, "客户名称", "请选择", "", InputType.SELECT_CALLBACK);
            info.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View view) {
                    // Opens SelectDotActivity in customer mode; the result comes back under
                    // REQUEST_CODE_POINT.
                    Intent intent = new Intent(getContext(), SelectDotActivity.class);
                    intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CUSTOMER);
                    startActivityForResult(intent, REQUEST_CODE_POINT);
                }
            });
        } else {
            // Material type offers code 1 (product) and code 2 (material); box 3 reads this code
            // to choose which picker to open.
            info = new InputInfo(2, "物料类型", "请选择", "", InputType.SELECT);
            ArrayList<InputParams> paramses = new ArrayList<>();
            paramses.add(new InputParams(1, "酒"));
            paramses.add(new InputParams(2, "物料"));
            info.setParams(paramses);
            info.setChangeListener(new OnValueChangeListener() {
                @Override
                public boolean onValueChanged(Object old, Object now) {
                    // When the type actually changes (both values set and not the same object),
                    // the chosen product in box 3 is cleared because it may belong to the other
                    // type; returning false lets the change go through.
                    if (old != null && now != null && old != now) {
                        mForm.getInputBox(3).setValue(null);
                    }
                    return false;
                }
            });
        }
        infos.add(info);
        if (activityCost) {
            info = new InputInfo(3, "活动产品", "请选择", "", InputType.SELECT_CALLBACK);
        } else {
            info = new InputInfo(3, "产品名称", "请选择", "", InputType.SELECT_CALLBACK);
        }
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                // Activity products always come from the product-only picker; otherwise code 1 in
                // box 2 opens the product-only picker, code 2 opens the promotion-only picker, and
                // any other code asks the user to pick a material type first.
                if (activityCost) {
                    Intent intent = new Intent(getContext(), OrderAddItemActivity.class);
                    intent.putExtra("isOnlyProduct", true);
                    startActivityForResult(intent, SET_DATA_CONTENT);
                } else {
                    switch (((InputParams) mForm.getValue(2)).getCode()) {
                        case 1:
                            Intent intent = new Intent(getContext(), OrderAddItemActivity.class);
                            intent.putExtra("isOnlyProduct", true);
                            startActivityForResult(intent, SET_DATA_CONTENT);
                            break;
                        case 2:
                            Intent intent1 = new Intent(getContext(), OrderAddItemActivity.class);
                            intent1.putExtra("isOnlyPromotion", true);
                            startActivityForResult(intent1, SET_DATA_CONTENT);
                            break;
                        default:
                            ToastUtil.show("请先选择物料类型");
                    }


                }


            }
        });
        infos.add(info);

        if (activityCost) {
            //支付产品
            info = new InputInfo(9, "支付产品", "请选择", "", InputType.SELECT_CALLBACK).setRequired(true);
            info.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View view) {
                    Intent intent = new Intent(getContext(), OrderAddItemActivity.class);
                    startActivityForResult(intent, SET_DATA_PRODUCT);
                }
            });
            infos.add(info);
            //受益渠道
            info = new InputInfo(5, "受益渠道", "请选择", "", InputType.SELECT).setRequired(true);
            // Channel options come from the "channel" dictionary, and submit writes the selected
            // code into applyItem.
            ArrayList<DictionaryItem> dItems = App.getDictionary("channel");
            info.setParams(dItems);
            infos.add(info);
            //费用来源
            info = new InputInfo(11, "费用来源", "请选择", "", InputType.SELECT).setRequired(true);
            // The first source entry is pre-selected, so a new form already has a source unless
            // the dictionary is empty or missing.
            ArrayList<DictionaryItem> dictionaryItems = App.getDictionary("sale_source");
            if (dictionaryItems != null && dictionaryItems.size() != 0) {
                dictionaryItems.get(0).setSelected(true);
            }
            info.setParams(dictionaryItems);
            infos.add(info);
        }

        //申请數量
        info = new InputInfo(4, "申请数量", "请输入", "", InputType.DOUBLE);
        infos.add(info);

        if (activityCost) {
            //费用描述
            info = new InputInfo(13, "费用描述", "请输入", "", InputType.MARK).setRequired(true);
            infos.add(info);
        }
        if (!activityCost) {
            //备注
            info = new InputInfo(13, "备注", "请输入", "", InputType.MARK);
            infos.add(info);
        }

        // Boxes exist only after setInfos, so every getInputBox call below must run after it.
        mForm.setInfos(infos);
        if (applyItem != null) {
            // Refill path for an existing item; each box gets the value that onViewClicked would
            // write back for the same field, so a saved item opens as it was submitted.
            if (activityCost) {
                // Items marked as activities get the same display flag that allocation mode sets
                // on its preset cost type, on the type, customer, product, channel, pay product
                // and source boxes.
                if (applyItem.isActivity()) {
                    mForm.getInputBox(1).setDisplay(true);
                    mForm.getInputBox(2).setDisplay(true);
                    mForm.getInputBox(3).setDisplay(true);
                    mForm.getInputBox(5).setDisplay(true);
                    mForm.getInputBox(9).setDisplay(true);
                    mForm.getInputBox(11).setDisplay(true);
                }
                //费用类型
                if (TextUtils.isEmpty(applyItem.getApply_purpose_name()) || "null".equals(applyItem.getApply_purpose_name())) {
                    mForm.getInputBox(1).setValue(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()));
                } else {
                    InputParams params = new InputParams(applyItem.getApply_purpose(), applyItem.getApply_purpose_name());
                    mForm.getInputBox(1).setValue(params);
                }
                // Customer is refilled only for a positive point id, so a new or unset item leaves
                // box 2 empty.
                if (applyItem.getPoint_id() > 0) {
                    InputParams params = new InputParams((int) applyItem.getPoint_id(), applyItem.getPoint_name());
                    mForm.getInputBox(2).setValue(params);
                }
                InputParams params = new InputParams((int) applyItem.getProduct_id(), applyItem.getProduct_name_activity());
                mForm.getInputBox(3).setValue(params);
                mForm.getInputBox(5).setValue(App.getDictionaryItem("channel", applyItem.getChannel()));
                // payProduct is rebuilt from key and product_name so that submitting without
                // reopening the pay-product picker keeps the old pay product.
                payProduct.setId(applyItem.getKey());
                payProduct.setName(applyItem.getProduct_name());
                params = new InputParams(payProduct.getId(), payProduct.getName());
                mForm.getInputBox(9).setValue(params);
                mForm.getInputBox(13).setValue(applyItem.getSale_memo());
                mForm.getInputBox(11).setValue(App.getDictionaryItem("sale_source", applyItem.getSale_source()));
                // A zero apply_count falls back to value; for example apply_count 0 and value 30
                // put 30 in the quantity box.
                if (applyItem.getApply_count() == 0) {
                    mForm.getInputBox(4).setValue(applyItem.getValue());
                } else {
                    mForm.getInputBox(4).setValue(applyItem.getApply_count());
                }
            } else {
                // A positive balance or the activity flag gives the cost, material type and
                // product boxes the display flag.
                if (applyItem.getBalance() > 0 || applyItem.isActivity()) {
                    mForm.getInputBox(1).setDisplay(true);
                    mForm.getInputBox(2).setDisplay(true);
                    mForm.getInputBox(3).setDisplay(true);
                }
                //费用类型
                InputParams params = new InputParams();
                if (TextUtils.isEmpty(applyItem.getApply_purpose_name())) {
                    params.setValue(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()).getValue());
                } else {
                    params.setValue(applyItem.getApply_purpose_name());
                }
                params.setCode(applyItem.getApply_purpose());
                mForm.getInputBox(1).setValue(params);
                //物料类型 详细id ==2 类型为酒 类型为物料
                if (applyItem.getApply_detial() == 2) {
                    mForm.getInputBox(2).setValue(1);
                } else {
                    mForm.getInputBox(2).setValue(2);
                }
                int productId;
                // Submit stores product_id 0 for promotion items, so a zero product_id means the
                // id to show is the promotion_id.
                if (applyItem.getProduct_id() == 0) {
                    productId = (int) applyItem.getPromotion_id();
                } else {
                    productId = (int) applyItem.getProduct_id();
                }
                params = new InputParams(productId, applyItem.getItem_name());
                mForm.getInputBox(3).setValue(params);
                if (applyItem.getApply_count() == 0) {
                    // Quantities are cast to int here, so a stored 12.5 shows as 12 in this
                    // layout.
                    mForm.getInputBox(4).setValue((int) applyItem.getValue());
                } else {
                    mForm.getInputBox(4).setValue((int) applyItem.getApply_count());
                }

                //备注

                mForm.getInputBox(13).setValue(applyItem.getMemo());

            }
        }
    }

    private void initDialog() {
        // Lists promots or subpromots in a dialog, marks the entry matching applyItem's
        // promotion_id, and on pick stores the promotion id, clears product_id to -1 and puts the
        // choice into box 3.
        if (dialog == null) {
            dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
                @Override
                public void onMore(MaterialDialog dialog) {
                    dialog.showProgress();
                    ArrayList<InputParams> datas = promots;
                    String[] items = new String[datas.size()];
                    int now = -1;
                    int i = 0;
                    for (InputParams supply : datas) {
                        if (applyItem != null && applyItem.getPromotion_id() == (supply.getId())) {
                            now = i;
                        }
                        items[i] = supply.getValue();
                        i++;

                    }
                    dialog.setData(datas);
                    dialog.setItems(items);
                    if (now > -1) {
                        dialog.setSelectedIndex(now);
                    }
                    dialog.hindProgress();
                    dialog.hideFooter();
                }

                @Override
                public boolean init(MaterialDialog dialog) {
                    if (subpromots == null || subpromots.isEmpty()) {
                        onMore(dialog);
                    } else {
                        ArrayList<InputParams> datas = subpromots;
                        String[] items = new String[datas.size()];
                        int now = -1;
                        int i = 0;
                        for (InputParams supply : datas) {
                            if (applyItem != null) {
                                if ((Long) dialog.getValue() == supply.getId()) {
                                    now = i;
                                }

                                items[i] = supply.getValue();
                                i++;
                            }

                            dialog.showFooter();

                            dialog.setData(datas);
                            dialog.setItems(items);
                            if (now > -1) {
                                dialog.setSelectedIndex(now);
                            } else if (dialog.getValue() != null) {
                                dialog.getBuilder().getMoreCallback().onMore(dialog);
                            }

                        }
                        dialog.hindProgress();
                    }
                    return false;
                }
            }, mForm.getInputBox(3).getInfo().getTitle(), (subpromots==null||subpromots.isEmpty())?promots:subpromots, new EventFinish() {
                @Override
                public void onFinish(Object obj) {
                    if (obj != null && obj instanceof InputParams) {
                        if (applyItem == null)
                            applyItem = new ApplyItem();
                        if (applyItem.getPromotion_id() != ((InputParams) obj).getId()) {
                            applyItem.setPromotion_id(((InputParams) obj).getId());
                            applyItem.setProduct_id(-1);
                            applyItem.setItem_name(((InputParams) obj).getValue());
                            mForm.getInputBox(3).setValue(obj);
                        }
                    }
                }
            });
        }
    }

    private void initDialogType() {
        if (dialogType == null) {
            final InputSelect select = ((InputSelect) mForm.getInputBox(1));
            dialogType = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
                @Override
                public void onMore(MaterialDialog dialog) {
                }

                @Override
                public boolean init(final MaterialDialog dialogs) {
                    dialogs.showProgress();
                    HashMap<String, Object> vs = new HashMap<>();
                    // apply_type depends on the item first: an existing activity item sends 2, an
                    // existing non-activity item sends no apply_type, and only without an item
                    // does activityCost decide between 2 and 1.
                    if (applyItem != null) {
                        if (applyItem.isActivity()) {
                            vs.put("apply_type", 2);
                        }
                    } else if (activityCost) {
                        vs.put("apply_type", 2);
                    } else {
                        vs.put("apply_type", 1);
                    }
                    // The list is loaded on each dialog init, and the dialog and the select box
                    // are filled only in the success callback.
                    RetrofitService.getDictionaryCost(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            dialogs.hindProgress();
                            dialogs.dismiss();
                            // Clearing dialogType makes the next click of box 1 build and load a
                            // new dialog instead of showing this failed one.
                            dialogType = null;
                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<CostModel> baseModel) {
                            dialogType.hindProgress();
                            ArrayList<CostModel> datas = baseModel.getData();
                            mCost = new ArrayList<>();
                            for (CostModel m : datas) {
                                //费用调拨 不在显示
                                if (m.getCode() != 72188) {
                                    InputParams params = new InputParams();
                                    params.setValue(m.getValue());
                                    params.setCode(m.getCode());
                                    mCost.add(params);
                                }
                            }

                            // With nothing left after filtering, the callback returns before any
                            // items are set; the progress indicator has already been hidden.
                            if (mCost == null || mCost.size() == 0) {
                                return;
                            }
                            // items is sized to the filtered count and filled in the same filtered
                            // order as mCost, so an index in items points at the same entry in
                            // mCost.
                            String[] items = new String[mCost.size()];
                            int now = -1;
                            int i = 0;
                            // With no current dialog value the first entry is chosen (now = 0);
                            // otherwise the entry whose id equals the Long value is marked, for
                            // example value 7 against ids 3, 7, 9 gives now = 1.
                            if (dialogType.getValue() == null) {
                                now = 0;
                                for (CostModel m : datas) {
                                    if (m.getCode() != 72188) {
                                        items[i] = m.getValue();
                                        i++;
                                    }
                                }
                            } else {
                                for (CostModel supply : datas) {
                                    if (supply.getCode() != 72188) {
                                        if (dialogType.getValue() instanceof Long) {
                                            if ((long) dialogType.getValue() == ((Number) supply.getId()).longValue()) {
                                                now = i;
                                            }
                                            items[i] = supply.getValue();
                                            i++;
                                        }

                                    }

                                }
                                dialogType.showFooter();
                            }
                            dialogType.setData(mCost);
                            // The whole list is set as the box value first and then replaced by
                            // the chosen entry when one was found.
                            select.setValue(mCost);
                            select.setParams(mCost);
                            dialogType.setItems(items);
                            if (now > -1) {
                                dialogType.setSelectedIndex(now);
                                select.setValue(mCost.get(now));
                            } else if (dialogType.getValue() != null) {
                                // When a value exists but no entry matched, the more callback is
                                // called, which is empty for this dialog.
                                dialogType.getBuilder().getMoreCallback().onMore(dialogType);
                            }
                        }
                    }));
                    return false;
                }
            }, select.getInfo().getTitle(), select.getParams(), new EventFinish() {
                @Override
                public void onFinish(Object obj) {
                    // The picked InputParams becomes box 1's value, and submit reads its code and
                    // text.
                    select.setValue(obj);
                }
            });
        }
    }

    /**
     * Same flow as initDialogType, but the list comes from the activity cost endpoint for
     * activityType, limited to the first page of 100 entries.
     */
    private void initActivityDialogType() {
        if (dialogType == null) {
            final InputSelect select = ((InputSelect) mForm.getInputBox(1));
            dialogType = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
                @Override
                public void onMore(MaterialDialog dialog) {
                }

                @Override
                public boolean init(final MaterialDialog dialogs) {
                    dialogs.showProgress();
                    HashMap<String, Object> vs = new HashMap<>();
                    vs.put("page_start", 0);
                    vs.put("page_size", 100);
                    vs.put("activity_type", activityType);
                    RetrofitService.getActivityCost(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            dialogs.hindProgress();
                            dialogs.dismiss();
                            // Clearing dialogType makes the next click of box 1 build and load a
                            // new activity dialog.
                            dialogType = null;
                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<CostModel> baseModel) {
                            dialogType.hindProgress();
                            ArrayList<CostModel> datas = baseModel.getData();
                            mCost = new ArrayList<>();
                            for (CostModel m : datas) {
                                //费用调拨 不在显示
                                if (m.getCode() != 72188) {
                                    InputParams params = new InputParams();
                                    params.setValue(m.getValue());
                                    params.setCode(m.getCode());
                                    mCost.add(params);
                                }
                            }

                            if (mCost == null || mCost.size() == 0) {
                                return;
                            }
                            String[] items = new String[mCost.size()];
                            int now = -1;
                            int i = 0;
                            // No current value selects the first filtered entry; otherwise the
                            // entry whose id equals the Long value is marked.
                            if (dialogType.getValue() == null) {
                                now = 0;
                                for (CostModel m : datas) {
                                    if (m.getCode() != 72188) {
                                        items[i] = m.getValue();
                                        i++;
                                    }
                                }
                            } else {
                                for (CostModel supply : datas) {
                                    if (supply.getCode() != 72188) {
                                        if (dialogType.getValue() instanceof Long) {
                                            if ((long) dialogType.getValue() == ((Number) supply.getId()).longValue()) {
                                                now = i;
                                            }
                                            items[i] = supply.getValue();
                                            i++;
                                        }

                                    }

                                }
                                dialogType.showFooter();
                            }
                            dialogType.setData(mCost);
                            // The select box takes the full list as its value and params, then the
                            // chosen entry as its value.
                            select.setValue(mCost);
                            select.setParams(mCost);
                            dialogType.setItems(items);
                            if (now > -1) {
                                dialogType.setSelectedIndex(now);
                                select.setValue(mCost.get(now));
                            } else if (dialogType.getValue() != null) {
                                dialogType.getBuilder().getMoreCallback().onMore(dialogType);
                            }
                        }
                    }));
                    return false;
                }
            }, select.getInfo().getTitle(), select.getParams(), new EventFinish() {
                @Override
                public void onFinish(Object obj) {
                    // Stores the picked activity cost type in box 1 for submit to read.
                    select.setValue(obj);
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views injected in onCreateView.
        ButterKnife.reset(this);
    }

    private void onViewClicked() {
        // Required fields are checked by the form first; box 3, and box 9 in activity mode, are
        // then checked through their string form.
        if (mForm.verification()) {
            if (mForm.getValue(3).toString().isEmpty()) {
                if (activityCost) {
                    ToastUtil.show("请选择活动产品");
                } else {
                    ToastUtil.show("请选择产品");
                }

            } else if (activityCost && mForm.getValue(9).toString().isEmpty()) {
                ToastUtil.show("请选择支付产品");
            } else {
                if (applyItem == null) {
                    applyItem = new ApplyItem();
                }
                // An item in the wait state cannot ask for more than its current apply_count; for
                // example apply_count 50 and an entered 60 shows the limit toast and nothing is
                // returned.
                if (applyItem.isWait() && applyItem.getApply_count() < (Double) mForm.getValue(4)) {
                    ToastUtil.show("金额不能大于：" + applyItem.getApply_count());
                } else {
                    Intent intent = new Intent();
                    // The host activity receives id 1, type 10 and the item under "data".
                    intent.putExtra("id", 1);
                    intent.putExtra("type", 10);
                    applyItem.setApply_purpose(((InputParams) mForm.getValue(1)).getCode());
                    applyItem.setApply_purpose_name(mForm.getValue(1).toString());
                    if (activityCost) {
                        //客户Id
                        if (mForm.getValue(2) != null && !TextUtils.isEmpty(mForm.getValue(2).toString())) {
                            // Customer is written only when box 2 has a non-empty value, since the
                            // activity layout does not mark it required.
                            applyItem.setPoint_id(((InputParams) mForm.getValue(2)).getCode());
                            applyItem.setPoint_name(((InputParams) mForm.getValue(2)).getValue());
                        }
                        //支付产品
                        applyItem.setKey(payProduct.getId());
                        applyItem.setProduct_name(payProduct.getName());
                        //物料ID
                        applyItem.setProduct_id(((InputParams) mForm.getValue(3)).getCode());
                        applyItem.setProduct_name_activity(((InputParams) mForm.getValue(3)).getValue());
                        applyItem.setChannel(((InputParams) mForm.getValue(5)).getCode());
                        applyItem.setSale_source(((InputParams) mForm.getValue(11)).getCode());
                        applyItem.setSale_memo(mForm.getValue(13).toString());
                    } else {
                        applyItem.setMemo(mForm.getValue(13).toString());
                        // Material code 1 (product) stores apply_detial 2 with the product id; any
                        // other code stores apply_detial 3, product_id 0 and the id as
                        // promotion_id, which is what the refill branch reads back.
                        if (((InputParams) mForm.getValue(2)).getCode() == 1) {
                            applyItem.setApply_detial(2);
                            applyItem.setProduct_id(((InputParams) mForm.getValue(3)).getCode());
                        } else {
                            applyItem.setApply_detial(3);
                            applyItem.setProduct_id(0);
                            applyItem.setPromotion_id(((InputParams) mForm.getValue(3)).getCode());
                        }
                        applyItem.setItem_name(mForm.getValue(3).toString());
                    }
                    // The entered quantity is stored three times, as value, apply_count and
                    // apply_amount, so the wait limit and the refill fallback both see it.
                    applyItem.setValue(Double.parseDouble(mForm.getValue(4).toString()));
                    applyItem.setApply_count(Double.parseDouble(mForm.getValue(4).toString()));
                    applyItem.setApply_amount(Double.parseDouble(mForm.getValue(4).toString()));
                    if (mECost != null) {
                        applyItem.setAllMoney(mECost.getAllMoney() + "");
                        applyItem.setUseMoney(mECost.getUseMoney() + "");
                        applyItem.setLeftMoney(mECost.getLeftMoney() + "");
                    }

                    intent.putExtra("data", applyItem);
                    // The result goes to the host activity, which is then closed, so nothing on
                    // this screen runs after a successful submit.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click registered with this listener, which is only the submit button, runs the
        // submit flow.
        onViewClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the form unchanged; only RESULT_OK results are applied.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_POINT:
                    PointList list = (PointList) data.getSerializableExtra("data");
                    // The point id is cast to int to fit the InputParams code that submit copies
                    // into point_id.
                    InputParams params = new InputParams((int) list.getId(), list.getPoint_name());
                    mForm.getInputBox(2).setValue(params);
                    break;
                case SET_DATA_CONTENT:
                    // The product or promotion from OrderAddItemActivity fills box 3, and submit
                    // later reads its code as the product or promotion id.
                    ProductModel pm = (ProductModel) data.getSerializableExtra("data");
                    params = new InputParams(pm.getId(), pm.getName());
                    mForm.getInputBox(3).setValue(params);
                    break;
                case SET_DATA_PRODUCT:
                    // The picked pay product replaces payProduct; a product sets apply_detial 2
                    // and anything else sets 3, the same values used for material codes 1 and 2.
                    payProduct = (ProductModel) data.getSerializableExtra("data");
                    if (applyItem == null)
                        applyItem = new ApplyItem();
                    if (payProduct.isProduct()) {
                        applyItem.setApply_detial(2);
                    } else {
                        applyItem.setApply_detial(3);
                    }
                    // Box 9 gets only the name string, which is enough for the emptiness check in
                    // onViewClicked.
                    mForm.getInputBox(9).setValue(payProduct.getName());
                    break;
            }
        }
    }
}
