/*
 * Screen for creating or editing one contract: a form of header entries plus a list of product
 * items, submitted together as one JSON request. The intent's type picks the labels, and a
 * positive contractId switches to edit mode, in which getContractInfo fills the form and list from
 * the server. Picker entries launch other activities, and onActivityResult stores their results in
 * pointList, staffModel and model; onViewClicked later checks these fields and copies them into
 * the request. Product rows are added, replaced or removed in mData, and the adapter re-reads it
 * after each change.
 */
package com.privovik.sts.function.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.SelectAddressActivity;
import com.privovik.sts.activity.StaffActivity;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.function.compact.CompactContentModel;
import com.privovik.sts.function.compact.CompactItemModel;
import com.privovik.sts.function.contract.adapter.ContractAdapter;
import com.privovik.sts.function.contract.bean.ContractModel;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.input.OnValueChangeListener;
import com.privovik.sts.model.Area;
import com.privovik.sts.model.PointList;
import com.privovik.sts.model.StaffModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractListActivity extends BaseActivity {

    /**
     * Filled by ContractListActivity$$ViewInjector when onCreate calls ButterKnife.inject, and
     * null before that.
     */
    @InjectView(R.id.mForm)
    InputForm mForm;
    @InjectView(R.id.mRv)
    RecyclerView mRv;
    @InjectView(R.id.mButton)
    Button mButton;

    /**
     * Product items of the contract, shared with the adapter and serialized on submit; a click at
     * position mData.size() is treated as adding a new item.
     */
    private ArrayList<CompactItemModel> mData = new ArrayList<>();
    /**
     * Index of the item opened for editing, read back when the CONTRACT_REQUEST_CHANGE result
     * arrives.
     */
    private int mPostion;

    /**
     * Request codes that onActivityResult uses to tell which picker or editor returned.
     */
    private static final int CONTRACT_REQUEST_ADD = 1;
    private static final int CONTRACT_REQUEST_CHANGE = 2;
    private static final int CONTRACT_REQUEST_CUSTOMER = 3;
    private static final int CONTRACT_REQUEST_PERSON = 4;
    private static final int CONTRACT_REQUEST_ADDRESS = 5;

    /**
     * Values expected in the "type" intent extra; they choose the labels and are sent as the
     * contract type.
     */
    public static final int CONTRACT_TYPE_lIST = 2;
    public static final int CONTRACT_TYPE_MARKET = 3;
    public static final int CONTRACT_TYPE_DEALER = 4;
    private ContractAdapter mAdapter;
    /**
     * Chosen outlet; submit is refused while it is null.
     */
    private PointList pointList;
    /**
     * Chosen maintainer; while it is null, submit uses the logged-in user's id.
     */
    private StaffModel staffModel;
    /**
     * Request payload, created by whichever of the area result, the detail load or submit comes
     * first, so a chosen area stays on it until submit.
     */
    private CompactContentModel model;
    private Context context;
    private String title = "";
    private int type = -1;
    /**
     * A positive value means edit an existing contract; the field default 0 is also the fallback
     * for a missing extra, which means add.
     */
    private long contractId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contart_list_activity);
        ButterKnife.inject(this);
        context = this;
        // A missing extra gives -1, which matches no case in changetitle, so title stays empty and
        // the toolbar text is not set.
        type = getIntent().getIntExtra("type", -1);
        contractId = getIntent().getLongExtra("contractId", contractId);

        // Must run before initView because the first form entry shows title.
        changetitle(type);
        initView();
    }

    /**
     * Sets title to the type's label for the first form entry, and picks the modify or add toolbar
     * text by whether contractId is positive.
     */
    private void changetitle(int type) {
        switch (type) {
            case CONTRACT_TYPE_lIST:
                title = "陈列合同";
                if (contractId > 0) {
                    setToolbarTitle("修改陈列合同");
                } else {
                    setToolbarTitle("添加陈列合同");
                }
                break;
            case CONTRACT_TYPE_MARKET:
                title = "经销商合同";
                if (contractId > 0) {
                    setToolbarTitle("修改经销商合同");
                } else {
                    setToolbarTitle("添加经销商合同");
                }
                break;
            case CONTRACT_TYPE_DEALER:
                title = "贴牌合同";
                if (contractId > 0) {
                    setToolbarTitle("修改贴牌合同");
                } else {
                    setToolbarTitle("添加贴牌合同");
                }
                break;
        }
    }

    /**
     * Builds the form entries and product list, then loads the stored contract in edit mode. The
     * ids given here (2 outlet, 3 maintainer, 4 and 5 start and end dates, 6 area) are the ones
     * later getValue and getInputBox calls pass.
     */
    private void initView() {

        ArrayList<InputInfo> mInfos = new ArrayList<>();

        // Read-only entry showing the contract type label.
        InputInfo info = new InputInfo(1, "合同类型", "", title, InputType.STRING).setDisplay(true);
        mInfos.add(info);

        // Area picker; its result is stored on model as well as in the form, and submit checks
        // model's area code.
        info = new InputInfo(6, "授权区域", "请选择", InputType.SELECT_CALLBACK).setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent intent = new Intent(ContractListActivity.this, SelectAddressActivity.class);
                startActivityForResult(intent, CONTRACT_REQUEST_ADDRESS);
            }
        });
        mInfos.add(info);

        // Outlet picker; the returned PointList is kept in pointList, which submit requires.
        InputInfo info2 = new InputInfo(2, "网点名称", "请选择", "", InputType.SELECT_CALLBACK).setTitleVisable(true);
        info2.setRequired(true);
        info2.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent intent = new Intent(ContractListActivity.this, SelectDotActivity.class);
                intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CONTRACT);
                startActivityForResult(intent, CONTRACT_REQUEST_CUSTOMER);
            }
        });

        info2.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object t, Object t2) {
                return false;
            }
        });
        mInfos.add(info2);

        // Defaults to the logged-in user's name; staffModel stays null until a pick or a detail
        // load.
        InputInfo info6 = new InputInfo(3, "维护人", "请选择", App.getUserModel().getUser_name(), InputType.SELECT_CALLBACK);
        info6.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent intent = new Intent(ContractListActivity.this, StaffActivity.class);
                startActivityForResult(intent, CONTRACT_REQUEST_PERSON);
            }
        });
        mInfos.add(info6);

        // Both dates start empty; submit compares start with end in this order.
        InputInfo info8 = new InputInfo(4, "开始时间", "", "", InputType.DATE);
        mInfos.add(info8);

        InputInfo info9 = new InputInfo(5, "结束时间", "", "", InputType.DATE);
        mInfos.add(info9);
        mForm.setInfos(mInfos);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mData, and every later change to the list is followed by setData to
        // refresh it.
        mAdapter = new ContractAdapter(this, mData, true);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ContractListActivity.this, ContractAddActivity.class);
                // A position equal to mData.size() lies past the last item and opens an empty
                // editor; any other position sends that item and remembers its index for the
                // replace step.
                if (position == mData.size()) {
                    startActivityForResult(intent, CONTRACT_REQUEST_ADD);
                } else {
                    mPostion = position;
                    intent.putExtra("data", (Serializable) mData.get(position));
                    startActivityForResult(intent, CONTRACT_REQUEST_CHANGE);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {

                // A long press on the add position does nothing; on an item it offers a one-entry
                // menu whose only choice removes the item from the local list, with no request
                // sent.
                if (position < mData.size()) {
                    String[] menus = {"删除"};
                    MessageBoxUtil.ShowList(ContractListActivity.this, menus, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            switch (text.toString()) {
                                case "删除":
                                    mData.remove(position);
                                    mAdapter.setData(mData);
                                    break;
                            }

                        }
                    });

                }
            }
        });

        // Edit mode: fetch the stored contract only after the form and adapter exist, since the
        // response fills both.
        if (contractId > 0) {
            getContractInfo();
        }

    }

    /**
     * Validates in order, showing a toast and stopping at the first failure: form checks, outlet
     * chosen, area code set, start not after end, at least one product. It then fills model and
     * sends it, with the items and contractId, as a JSON array under new_contract_item; the update
     * call is used when contractId is positive and the add call otherwise.
     */
    @OnClick(R.id.mButton)
    public void onViewClicked() {
        // Created here too, so the area check below also runs when no area was ever picked, and
        // then finds an empty code.
        if (model == null) {
            model = new CompactContentModel();
        }
        if (mForm.verification()) {
            model.setContract_type(type);

            if (pointList != null) {
                model.setPoint_id(pointList.getId());
                if (TextUtils.isEmpty(model.getArea_code())) {
                    ToastUtil.show("请选择授权区域");
                } else if (!TimeUtil.compareTwoDate(mForm.getValue(4).toString(), mForm.getValue(5).toString())) {
                    ToastUtil.show("开始时间不能大于结束时间");
                } else {
                    if (mData == null || mData.size() == 0) {
                        ToastUtil.show("请选择产品");
                    } else {
                        // A picked or loaded maintainer takes precedence; otherwise the logged-in
                        // user's id is sent.
                        if (staffModel != null) {
                            model.setUser_id(staffModel.getId());
                        } else {
                            model.setUser_id(App.getUserModel().getId());
                        }
                        model.setStart_time(mForm.getValue(4).toString());
                        model.setEnd_time(mForm.getValue(5).toString());
                        //添加合同接口在此
                        Map<String, Object> vs = new HashMap<>();
                        vs.put("new_contract_item", CompactContentModel.toJsonArray(model, mData, contractId).toString());

                        if (contractId > 0) {
                            RetrofitService.updateContract(vs)
                                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                                        @Override
                                        public void onError(String errorMessage, int errorCode) {

                                        }

                                        @Override
                                        public void finished() {
                                        }

                                        @Override
                                        public void call(BaseModel baseModel) {
                                            // Code 1 means success and closes the screen; any
                                            // other code shows the server's message and keeps the
                                            // entries for another try.
                                            if (baseModel.getCode() == 1) {
                                                ToastUtil.show("提交成功");
                                                finish();
                                            } else {
                                                ToastUtil.show(baseModel.getMsg());
                                            }

                                        }
                                    }, true));
                        } else {
                            // Add and update share the payload and the success handling; only the
                            // endpoint differs.
                            RetrofitService.addNewContractUser(vs)
                                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                                        @Override
                                        public void onError(String errorMessage, int errorCode) {

                                        }

                                        @Override
                                        public void finished() {
                                        }

                                        @Override
                                        public void call(BaseModel baseModel) {
                                            if (baseModel.getCode() == 1) {
                                                ToastUtil.show("提交成功");
                                                finish();
                                            } else {
                                                ToastUtil.show(baseModel.getMsg());
                                            }

                                        }
                                    }, true));
                        }
                    }
                }
            } else {
                ToastUtil.show("请选择网点");
            }
        }
    }

    /**
     * Cancelled results are ignored. For RESULT_OK the picked object comes back in the "data"
     * extra and is kept in a field as well as shown in its form entry, because submit reads the
     * fields, not the form text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CONTRACT_REQUEST_PERSON:
                    staffModel = (StaffModel) data.getSerializableExtra("data");
                    mForm.getInputBox(3).setValue(staffModel.getUser_name());
                    break;
                case CONTRACT_REQUEST_CUSTOMER:
                    pointList = (PointList) data.getSerializableExtra("data");
                    mForm.getInputBox(2).setValue(pointList.getPoint_name());
                    break;
                case CONTRACT_REQUEST_ADDRESS:
                    // Area code and name go onto model, which is created if needed, so they last
                    // until submit.
                    Area area = (Area) data.getSerializableExtra("data");
                    if (model == null) {
                        model = new CompactContentModel();
                    }
                    model.setArea_code(area.getArea_code());
                    model.setArea_name(area.toString());
                    mForm.getInputBox(6).setValue(area.toString());
                    break;
                // The new item is appended and the adapter refreshed.
                case CONTRACT_REQUEST_ADD:
                    CompactItemModel compactItemModel = (CompactItemModel) data.getSerializableExtra("data");
                    mData.add(compactItemModel);
                    mAdapter.setData(mData);
                    break;
                // The old item at mPostion is removed and the edited one appended, so it moves to
                // the end; editing index 0 of [A, B, C] gives [B, C, A'].
                case CONTRACT_REQUEST_CHANGE:
                    CompactItemModel compactItemModel1 = (CompactItemModel) data.getSerializableExtra("data");
                    mData.remove(mPostion);
                    mData.add(compactItemModel1);
                    mAdapter.setData(mData);
                    break;

            }
        }
    }

    /**
     * 获取合同详情并渲染
     */
    private void getContractInfo() {
        // An error closes the screen rather than leaving an empty edit form.
        RetrofitService.getContractById(contractId)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ContractModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the returned data is used.
                            ContractModel data = baseModel.getData().get(0);
                            mForm.getInputBox(2).setValue(data.getPoint_name());
                            // pointList and staffModel are filled from the response, so submit
                            // passes its checks and sends the stored outlet and maintainer without
                            // a new pick.
                            if (pointList == null) {
                                pointList = new PointList();
                            }
                            pointList.setPoint_name(data.getPoint_name());
                            pointList.setId(data.getPoint_id());

                            Area are = new Area();
                            // The area code is looked up in the local area table by the stored
                            // area name.
                            are.setCode(AreaDao.getInstance(context).queryAreaByName(data.getArea_name()).getCode());
                            are.setValue(data.getArea_name());
                            if (model == null) {
                                model = new CompactContentModel();
                            }
                            model.setArea_code(are.getArea_code());
                            model.setArea_name(are.toString());
                            mForm.getInputBox(6).setValue(data.getArea_name());

                            if(staffModel == null){
                                staffModel = new StaffModel();
                            }
                            mForm.getInputBox(3).setValue(data.getUser_name());
                            staffModel.setUser_name(data.getUser_name());
                            staffModel.setId(data.getUser_ud());

                            mForm.getInputBox(4).setValue(data.getStart_time());
                            mForm.getInputBox(5).setValue(data.getEnd_time());


                            // Each stored item becomes a CompactItemModel with its prices in
                            // Content. Each nested entry becomes a Return, whose task and rebate
                            // names come from the App dictionaries contract_task and
                            // contract_rebate, keyed by the ids just set.
                            ArrayList<ContractModel.ItemBean> items = data.getItem();
                            for(ContractModel.ItemBean item : items) {
                                CompactItemModel model = new CompactItemModel();
                                CompactItemModel.Content content = new CompactItemModel.Content();
                                content.setProduct_id(item.getProduct_id());
                                content.setProduct_name(item.getProduct_name());
                                content.setControlled_price(item.getControl_price());
                                content.setRetail_price(item.getRetail_price());
                                content.setUnit_price(item.getPrice());
                                content.setTerminal_price(item.getTerminal_price());
                                model.setmContent(content);

                                ArrayList<CompactItemModel.Return> returns = new ArrayList<>();
                                for (ContractModel.ItemBean.ItemItemsBean bean : item.getItemItems()) {
                                    CompactItemModel.Return ret = new CompactItemModel.Return();
                                    ret.setTask_id(bean.getTask_type());
                                    ret.setTask_number(bean.getTask_measure());
                                    ret.setTask_name(App.getDictionaryItem("contract_task", ret.getTask_id()).getValue());

                                    ret.setProfit_id(bean.getRebate_money_type());
                                    ret.setProfit_number(bean.getRebate_money_measure());
                                    ret.setProfit_name(App.getDictionaryItem("contract_rebate", ret.getProfit_id()).getValue());

                                    ret.setLiquor_id(bean.getRebate_product_id());
                                    ret.setLiquor_name(bean.getProduct_name());
                                    ret.setLiquor_number(bean.getRebate_product_num());

                                    returns.add(ret);
                                }
                                model.setmReturn(returns);

                                // Appended after any items already in mData.
                                mData.add(model);
                            }

                            mAdapter.setData(mData);

                        } else {
                            ToastUtil.show(context, baseModel.getMsg());
                        }

                    }
                }, true));
    }
}
