/*
 * Builds an expense-application form, fills it from an ApplyItem passed in the arguments, and on
 * submit writes the form back into that item and returns it as the hosting activity's result. The
 * arguments are read in onCreate, the views are bound in onCreateView, and onViewCreated calls
 * initView to build input boxes keyed by numeric ids (1, 2, 5, 6, 7, 11, 13). Those same ids link
 * initView, the cost-type dialog callbacks, onViewClicked and onActivityResult, so an id changed
 * in one place must change in all of them. The cost-type list dialog is built on the first click
 * and kept in the dialog field; a failed load sets that field back to null so the next click
 * rebuilds it and retries.
 */
package com.privovik.sts.function.apply_reiming;

import android.app.Activity;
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
import com.privovik.sts.model.CostModel;
import com.privovik.sts.model.EstimatedCostModel;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyFromCostFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stored under the "type" extra of the result intent so the caller can tell what kind of
     * result it got; it is not a request code, even though request code 11 uses the same number.
     */
    private final int SET_DATA_CONTENT = 11;

    private InputForm mForm;
    private Button sub;
    /**
     * Item read from the arguments; onCreateView copies it into applyItem, which is the object
     * that is edited and returned.
     */
    private ApplyItem mData;
    private long activityScope;
    private OrganizationModel org;
    private PointList pointList;
    private String activityType;
    /**
     * Stays null for a new application until onViewClicked creates an item on the first valid
     * submit.
     */
    private ApplyItem applyItem = null;
    /**
     * Cost types from the last successful load, already filtered; each load replaces it.
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();
    private EstimatedCostModel mECost = null;
    /**
     * Shared by initDialog and initActivityDialogType; which one builds it depends on
     * activityCost, and an error callback resets it to null.
     */
    private MaterialDialog dialog = null;
    private boolean activityCost = false;
    private boolean isAllocation = false;

    /**
     * Creates a plain cost form: activityCost is not put, so onCreate reads false; activityScope
     * reads 0 and activityType null.
     */
    public static final ApplyFromCostFragment newInstance(ApplyItem data, boolean isAllocation) {
        ApplyFromCostFragment f = new ApplyFromCostFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("data", data);
        arg.putBoolean("isAllocation", isAllocation);
        f.setArguments(arg);
        return f;
    }

    /**
     * @param isActivity 是否是活动费用
     * @param activityScope 活动范围
     */
    public static final ApplyFromCostFragment newInstanceActivity(boolean isActivity, ApplyItem data, long activityScope,boolean isAllocation, String activityType) {
        // Adds the activity flag, scope and type; activityType is later sent to the server as
        // activity_type when cost types are loaded.
        ApplyFromCostFragment f = new ApplyFromCostFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("data", data);
        arg.putBoolean("isAllocation", isAllocation);
        arg.putBoolean("activityCost", isActivity);
        arg.putLong("activityScope", activityScope);
        arg.putString("activityType",activityType);
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false default matters because newInstance never puts this key.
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
        sub = (Button) view.findViewById(R.id.f_apply_from_button);
        mForm = (InputForm) view.findViewById(R.id.f_apply_from_input_form);
        ButterKnife.inject(this, view);
        // A non-null argument item switches the form into edit mode: initView prefills from it and
        // submit updates the same object.
        if (mData != null) {
            applyItem = mData;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sub.setText("提交");
        sub.setOnClickListener(this);
        // Runs after onCreateView, so mForm is already bound when initView adds the boxes.
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList();
        ArrayList<DictionaryItem> dItems;
        InputInfo info;
        // For allocation the cost-type box is display-only and fixed to code 72188; it gets no
        // click listener, so no list dialog ever opens.
        if (isAllocation) {
            info = new InputInfo(1, "费用类型", "", InputType.SELECT_CALLBACK).setDisplay(true);
            info.setValue(new InputParams(72188, "调拨专用"));
        } else {
            info = new InputInfo(1, "费用类型", "请选择", "", InputType.SELECT);
            info.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View view) {
                    // The dialog is built only on the first click, through the endpoint that
                    // matches activityCost; later clicks only reapply the box title and show the
                    // cached dialog.
                    if (dialog == null) {
                        if(activityCost){
                            initActivityDialogType();
                        }else {
                            initDialog();
                        }
                    } else {
                        dialog.setTitle(mForm.getInputBox(1).getInfo().getTitle());
                    }
                    dialog.show();
                }
            });
        }
        infos.add(info);
        // Activity costs get four extra boxes: customer (5, optional), product (6, required),
        // benefit channel (7) and cost source (11), the last two filled from local dictionaries.
        if (activityCost) {
            info = new InputInfo(5, "客户名称", "请选择", "", InputType.SELECT_CALLBACK).setRequired(false);
            info.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View input) {
                    Intent intent = new Intent(getContext(), SelectDotActivity.class);
                    intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CUSTOMER);
                    // REQUEST_CODE_POINT is handled in onActivityResult, which puts the chosen
                    // point into box 5.
                    startActivityForResult(intent, REQUEST_CODE_POINT);
                }
            });
            infos.add(info);

            info = new InputInfo(6, "活动产品", "请选择", "", InputType.SELECT_CALLBACK).setRequired(true);
            info.setClickListener(new OnInputClickListener() {
                @Override
                public void onInputClickBefore(View input) {
                    Intent intent = new Intent(getContext(), OrderAddItemActivity.class);
                    intent.putExtra("isOnlyProduct", true);
                    // Request code 11 must match the case 11 branch in onActivityResult, which
                    // puts the chosen product into box 6.
                    startActivityForResult(intent, 11);
                }
            });
            infos.add(info);

            info = new InputInfo(7, "受益渠道", "请选择", "", InputType.SELECT).setRequired(true);
            dItems = App.getDictionary("channel");
            info.setParams(dItems);
            infos.add(info);

            info = new InputInfo(11, "费用来源", "请选择", "", InputType.SELECT).setRequired(true);
            dItems = App.getDictionary("sale_source");
            // The first cost source is preselected only when the dictionary has entries; a null or
            // empty dictionary leaves the box unselected.
            if(dItems != null && dItems.size()!=0){
                dItems.get(0).setSelected(true);
            }
            info.setParams(dItems);
            infos.add(info);
        }

        // Box 2 always holds the amount; only its label depends on activityCost.
        info = new InputInfo(activityCost ? 2 : 2, activityCost ? "本次申请" : "申请金额", "", "", InputType.DOUBLE);
        infos.add(info);
        // Box 13 holds the description for activity costs, where it is required, and an optional
        // remark otherwise; submit reads it into sale_memo or memo to match.
        if (activityCost) {
            info = new InputInfo(13, "费用描述", "请输入", "", InputType.MARK).setRequired(true);
            infos.add(info);
        }
        if (!activityCost) {
            info = new InputInfo(13, "备注", "请输入", "", InputType.MARK);
            infos.add(info);
        }
        // Boxes must be registered here before any getInputBox call below, or the lookups by id
        // have nothing to find.
        mForm.setInfos(infos);
        if (applyItem != null) {
            InputParams data = new InputParams();
            // When the item has no purpose name, the display text is looked up in the
            // apply_purpose dictionary by its code.
            if (TextUtils.isEmpty(applyItem.getApply_purpose_name())) {
                data.setValue(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()).getValue());
            } else {
                data.setValue(applyItem.getApply_purpose_name());
            }
            data.setCode(applyItem.getApply_purpose());
            // An existing activity item locks its cost type by making box 1 display-only.
            if (applyItem.isActivity()) {
                mForm.getInputBox(1).setDisplay(true);
                mForm.getInputBox(1).setValue(data);
            } else {
                mForm.getInputBox(1).setValue(data);
            }
            if (activityCost) {
                if (applyItem.isActivity()) {
                    mForm.getInputBox(5).setDisplay(true);
                    mForm.getInputBox(6).setDisplay(true);
                    mForm.getInputBox(7).setDisplay(true);
                    mForm.getInputBox(11).setDisplay(true);
                }
                // Only a positive point id is treated as a chosen customer; otherwise box 5 stays
                // empty, which is allowed because it is optional.
                if (applyItem.getPoint_id() > 0) {
                    data = new InputParams((int) applyItem.getPoint_id(), applyItem.getPoint_name());
                    mForm.getInputBox(5).setValue(data);
                }
                data = new InputParams((int) applyItem.getProduct_id(), applyItem.getProduct_name_activity());
                mForm.getInputBox(6).setValue(data);
                // 受益渠道
                mForm.getInputBox(7).setValue(App.getDictionaryItem("channel", applyItem.getChannel()));
                // 费用来源
                mForm.getInputBox(11).setValue(App.getDictionaryItem("sale_source", applyItem.getSale_source()));
                mForm.getInputBox(13).setValue(applyItem.getSale_memo());//描述
            } else {
                mForm.getInputBox(13).setValue(applyItem.getMemo());
            }
            // Falls back to the item's value when apply_amount is 0, e.g. apply_amount 0 with
            // value 500 shows 500, while apply_amount 300 shows 300.
            mForm.getInputBox(2).setValue(applyItem.getApply_amount() == 0 ? applyItem.getValue() : applyItem.getApply_amount());

        }
    }

    /**
     * Builds the cost-type list for activity costs; its init callback fetches the first 100 types
     * for activityType and fills both the dialog and box 1 from the response.
     */
    private void initActivityDialogType() {
        if (dialog == null) {
            final InputSelect select = (InputSelect) mForm.getInputBox(1);
            dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
                @Override
                public void onMore(MaterialDialog dialog) {
                }

                @Override
                public boolean init(final MaterialDialog dialogs) {
                    // Progress stays visible until the request either fails or returns data.
                    dialogs.showProgress();
                    HashMap<String, Object> vs = new HashMap<String, Object>();
                    vs.put("page_start", 0);
                    vs.put("page_size", 100);
                    vs.put("activity_type", activityType);
                    RetrofitService.getActivityCost(vs)
                            .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                                @Override
                                public void onError(String message, int code) {
                                    dialogs.hindProgress();
                                    dialogs.dismiss();
                                    // Clearing the field makes the next click on box 1 build a new
                                    // dialog and request again.
                                    dialog = null;
                                }

                                @Override
                                public void finished() {

                                }

                                @Override
                                public void call(BaseModel<CostModel> result) {
                                    dialog.hindProgress();
                                    ArrayList<CostModel> data = result.getData();
                                    // Every entry coded 72188, the code the allocation branch
                                    // fixes, is left out, so it can never be chosen here.
                                    mCost = new ArrayList<>();
                                    for (CostModel model : data) {
                                        if (model.getCode() != 72188) {
                                            InputParams params = new InputParams();
                                            params.setValue(model.getValue());
                                            params.setCode(model.getCode());
                                            mCost.add(params);
                                        }
                                    }
                                    // With nothing left after filtering, the dialog keeps no items
                                    // and box 1 is left unchanged.
                                    if (mCost == null || mCost.isEmpty()) {
                                        return;
                                    }
                                    // i advances only for kept entries, so items[i] and mCost[i]
                                    // refer to the same cost type; e.g. codes [72188, 5, 9] give
                                    // mCost and items of length 2 for codes 5 and 9.
                                    String[] items = new String[mCost.size()];
                                    int index = -1;
                                    int i = 0;
                                    // With no earlier value, index 0 preselects the first kept
                                    // entry, so box 1 gets a default without the user choosing.
                                    if (dialog.getValue() == null) {
                                        index = 0;
                                        for (CostModel model : data) {
                                            if (model.getCode() != 72188) {
                                                items[i] = model.getValue();
                                                i++;
                                            }
                                        }
                                    } else {
                                        // With an earlier value, index is set to the position
                                        // whose id matches it, and the footer is shown.
                                        for (CostModel model : data) {
                                            if (model.getCode() != 72188) {
                                                if (dialog.getValue() instanceof Long) {
                                                    if (dialog.getValue() == model.getId()) {
                                                        index = i;
                                                    }
                                                    items[i] = model.getValue();
                                                    i++;
                                                }
                                            }
                                        }
                                        dialog.showFooter();
                                    }
                                    // The box first receives the whole list and is then narrowed
                                    // to the entry at index when a match was found.
                                    dialog.setData(mCost);
                                    select.setValue(mCost);
                                    select.setParams(mCost);
                                    dialog.setItems(items);
                                    if (index > -1) {
                                        dialog.setSelectedIndex(index);
                                        select.setValue(mCost.get(index));
                                    } else if (dialog.getValue() != null) {
                                        // With a value but no match, the more callback is run; the
                                        // onMore given in this method does nothing.
                                        dialog.getBuilder().getMoreCallback().onMore(dialog);
                                    }
                                }
                            }));
                    return false;
                }
            }, select.getInfo().getTitle(), select.getParams(), new EventFinish() {
                @Override
                public void onFinish(Object event) {
                    // Whatever the user picks in the dialog becomes the value of box 1.
                    select.setValue(event);
                }
            });
        }
    }

    /**
     * Same flow as initActivityDialogType, but it loads from the cost dictionary endpoint and
     * filters by apply_type instead of activity_type.
     */
    private void initDialog() {
        if (dialog == null) {
            final InputSelect select = (InputSelect) mForm.getInputBox(1);
            dialog = MessageBoxUtil.ShowList(getContext(), new MaterialDialog.MoreCallback() {
                @Override
                public void onMore(MaterialDialog dialog) {
                }

                @Override
                public boolean init(final MaterialDialog dialogs) {
                    dialogs.showProgress();
                    HashMap<String, Object> vs = new HashMap<String, Object>();
                    // apply_type is 2 for an existing activity item and is not sent for an
                    // existing ordinary item; for a new item it is 2 when activityCost is set and
                    // 1 otherwise.
                    if (applyItem != null) {
                        if (applyItem.isActivity()) {
                            vs.put("apply_type", 2);
                        }
                    } else {
                        if (activityCost) {
                            vs.put("apply_type", 2);
                        } else {
                            vs.put("apply_type", 1);
                        }
                    }
                    RetrofitService.getDictionaryCost(vs)
                            .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
                                @Override
                                public void onError(String message, int code) {
                                    dialogs.hindProgress();
                                    dialogs.dismiss();
                                    // Resetting the field lets the next click retry the load.
                                    dialog = null;
                                }

                                @Override
                                public void finished() {

                                }

                                @Override
                                public void call(BaseModel<CostModel> result) {
                                    dialog.hindProgress();
                                    ArrayList<CostModel> data = result.getData();
                                    // Same 72188 filter and index alignment as in
                                    // initActivityDialogType.
                                    mCost = new ArrayList<>();
                                    for (CostModel model : data) {
                                        if (model.getCode() != 72188) {
                                            InputParams params = new InputParams();
                                            params.setValue(model.getValue());
                                            params.setCode(model.getCode());
                                            mCost.add(params);
                                        }
                                    }
                                    if (mCost == null || mCost.isEmpty()) {
                                        return;
                                    }
                                    String[] items = new String[mCost.size()];
                                    int index = -1;
                                    int i = 0;
                                    if (dialog.getValue() == null) {
                                        index = 0;
                                        for (CostModel model : data) {
                                            if (model.getCode() != 72188) {
                                                items[i] = model.getValue();
                                                i++;
                                            }
                                        }
                                    } else {
                                        for (CostModel model : data) {
                                            if (model.getCode() != 72188) {
                                                if (dialog.getValue() instanceof Long) {
                                                    if (dialog.getValue() == model.getId()) {
                                                        index = i;
                                                    }
                                                    items[i] = model.getValue();
                                                    i++;
                                                }
                                            }
                                        }
                                        dialog.showFooter();
                                    }
                                    dialog.setData(mCost);
                                    select.setValue(mCost);
                                    select.setParams(mCost);
                                    dialog.setItems(items);
                                    if (index > -1) {
                                        dialog.setSelectedIndex(index);
                                        select.setValue(mCost.get(index));
                                    } else if (dialog.getValue() != null) {
                                        dialog.getBuilder().getMoreCallback().onMore(dialog);
                                    }
                                }
                            }));
                    return false;
                }
            }, select.getInfo().getTitle(), select.getParams(), new EventFinish() {
                @Override
                public void onFinish(Object event) {
                    select.setValue(event);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings that onCreateView injected.
        ButterKnife.reset(this);
    }

    /**
     * Submit path: it validates the form, checks the product and the amount, copies every box into
     * applyItem, and finishes the activity with that item as its result.
     */
    private void onViewClicked() {
        if (mForm.verification()) {
            if (applyItem == null) {
                applyItem = new ApplyItem();
            }
            // The product box needs its own check because its value comes from another screen, not
            // from typing.
            if (activityCost && mForm.getValue(6).toString().isEmpty()) {
                ToastUtil.show("请选择活动产品");
            } else {
                // A waiting item cannot grow past its current amount; e.g. apply_amount 1000 with
                // 1200 entered shows the toast with 1000.0 and keeps the screen open, while 800
                // passes and becomes the new amount.
                if (applyItem.isWait() && applyItem.getApply_amount() < (double) mForm.getValue(2)) {
                    ToastUtil.show("数量不能大于：" + applyItem.getApply_amount());
                } else {
                    // Every submit sets apply_detial to 1, whether the item is new or edited.
                    applyItem.setApply_detial(1);
                    // Box 1's value is cast to InputParams to read its code, and its text becomes
                    // the purpose name.
                    applyItem.setApply_purpose(((InputParams) mForm.getValue(1)).getCode());
                    applyItem.setApply_purpose_name(mForm.getValue(1).toString());
                    applyItem.setApply_amount((double) mForm.getValue(2));
                    if (activityCost) {
                        applyItem.setSale_memo(mForm.getValue(13).toString());//描述
                        // 受益渠道
                        applyItem.setChannel(((InputParams) mForm.getValue(7)).getCode());
                        applyItem.setProduct_id(((InputParams) mForm.getValue(6)).getCode());
                        applyItem.setProduct_name_activity(((InputParams) mForm.getValue(6)).getValue());
                        // The customer is copied only when one was chosen; otherwise the item
                        // keeps any point it had before.
                        if (mForm.getValue(5) != null && !TextUtils.isEmpty(mForm.getValue(5).toString())) {
                            applyItem.setPoint_name(((InputParams) mForm.getValue(5)).getValue());
                            applyItem.setPoint_id(((InputParams) mForm.getValue(5)).getCode());
                        }
                        // The cost source code is written only for activity costs; ordinary costs
                        // write only the memo.
                        applyItem.setSale_source(((InputParams) mForm.getValue(11)).getCode());
                    } else {
                        applyItem.setMemo(mForm.getValue(13).toString());
                    }
                    // When estimated totals are present, they are copied onto the item as strings.
                    if (mECost != null) {
                        applyItem.setAllMoney(mECost.getAllMoney() + "");
                        applyItem.setUseMoney(mECost.getUseMoney() + "");
                        applyItem.setLeftMoney(mECost.getLeftMoney() + "");
                    }
                    // The result intent carries the type marker and the updated item under "data";
                    // finishing the activity passes it back to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("type", SET_DATA_CONTENT);
                    intent.putExtra("data", applyItem);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The submit button is the only view registered with this listener, so every click goes to
        // submit.
        onViewClicked();
    }

    private static final int REQUEST_CODE_ORGANIZATION = 13;
    private static final int REQUEST_CODE_CUSTOMER = 14;
    /**
     * Request code for the customer picker started from box 5.
     */
    private static final int REQUEST_CODE_POINT = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the boxes as they were, because each case acts only on
        // RESULT_OK.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    // The product screen returns a serialized ProductModel under "data"; its id
                    // and name become box 6's value.
                    ProductModel markerActivity = (ProductModel) data.getSerializableExtra("data");
                    InputParams info = new InputParams(markerActivity.getId(), markerActivity.getName());
                    mForm.getInputBox(6).setValue(info);
                }
                break;
            case REQUEST_CODE_POINT:
                if (resultCode == Activity.RESULT_OK) {
                    PointList point = (PointList) data.getSerializableExtra("data");
                    // The point id is a long and is cast to int to fit InputParams, the same way
                    // initView prefills box 5.
                    InputParams info = new InputParams((int) point.getId(), point.getPoint_name());
                    mForm.getInputBox(5).setValue(info);
                }
                break;
        }


    }
}
