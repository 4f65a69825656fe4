/*
 * Screen for creating, editing or changing a contract of one of three types, chosen by the "type",
 * "id" and "isChange" intent extras. onCreate builds the title, then initView fills a six-field
 * form and bindData sets up a three-column grid of rule items. When id is positive, the existing
 * contract is fetched and loadUI copies it into the form, the selected point, area and staff
 * objects, and the item list. Picker and rule screens are launched for a result, and
 * onActivityResult writes their answers back into the form boxes or mData. onViewClicked validates
 * the input, builds one JSON object and sends it to the update or create service depending on id.
 */
package com.privovik.sts.function.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.privovik.sts.function.contract.adapter.AgreementProductItemAdapter;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @New agreement
 * @Change change agreement
 * @Edit edit agreement
 */
public class AgreementAddActivity extends BaseActivity {
    @InjectView(R.id.agreement_add_inputForm)
    InputForm mForm;
    @InjectView(R.id.agreement_add_recyclerView)
    RecyclerView mRv;

    private AgreementProductItemAdapter adapter;
    private ArrayList<Agreement.Item> mData = new ArrayList<>();
    /**
     * These request codes for startActivityForResult are all distinct, so onActivityResult can
     * tell which screen answered. 10 appends a new rule item and 14 replaces the item at
     * selectRules.
     */
    public static final int CONTRACT_ADD_RULES = 10;
    public static final int CONTRACT_EDIT_RULES = 14;
    public static final int CONTRACT_REQUEST_CUSTOMER = 11;//选择网点
    public static final int CONTRACT_REQUEST_ADDRESS = 12;
    public static final int CONTRACT_REQUEST_PERSON = 13;
    /**
     * These start as empty objects so their getters can always be read. A picker result replaces
     * them, or loadUI fills them from the fetched contract, and onViewClicked sends whatever they
     * hold at that moment.
     */
    private PointList list = new PointList();
    private Area area = new Area();
    private StaffModel staff = new StaffModel();
    /**
     * type holds the "type" extra and is sent as contract_type. selectRules is the list position
     * of the item being edited, read back when the edit result arrives.
     */
    private int type, selectRules;//agreementtype 2 陈列协议， contracttype 3 市场经销商 4贴牌经销商
    public static final int CONTRACT_TYPE_lIST = 2, CONTRACT_TYPE_MARKET = 3, CONTRACT_TYPE_DEALER = 4;
    private boolean isChange;
    /**
     * A positive id triggers the fetch in bindData, is written into the request, and selects
     * updateContract instead of newContract.
     */
    private long id; //新增的id为0

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_add_layout);
        ButterKnife.inject(this);
        // type falls back to -1 when the extra is absent, which matches no case below, so the
        // title gets no type suffix.
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getLongExtra("id", 0);
        isChange = getIntent().getBooleanExtra("isChange", false);
        // A positive id with isChange true gives the change prefix, a positive id alone gives the
        // edit prefix, and id 0 gives the new prefix, one for each of the class comment's three
        // modes.
        String title = id > 0 ? (isChange ? "变更" : "修改") : "新增";
        switch (type) {
            case CONTRACT_TYPE_lIST:
                title += "陈列合同";
                break;
            case CONTRACT_TYPE_MARKET:
                title += "经销商合同";
                break;
            case CONTRACT_TYPE_DEALER:
                title += "贴牌合同";
                break;
        }

        setToolbarTitle(title);
        initView();
    }

    /**
     * This must run after mForm.setInfos, because getAgreementInfo ends in loadUI, which writes
     * into the form boxes and uses the adapter created here.
     */
    private void bindData() {

        adapter = new AgreementProductItemAdapter(this, mData, true);
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(adapter);
        // The more-listener opens the rules screen with no item. Its result comes back as
        // CONTRACT_ADD_RULES and is appended to mData.
        adapter.setmMoreListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AgreementAddActivity.this, AgreementRulesActivity.class);
                startActivityForResult(intent, CONTRACT_ADD_RULES);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Two-entry menu. Index 0 removes the tapped item at once; index 1 opens the rules
                // screen with that item passed in.
                MessageBoxUtil.ShowList(AgreementAddActivity.this, new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                ToastUtil.show("删除");
                                mData.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                ToastUtil.show("修改");
                                Intent intent = new Intent(AgreementAddActivity.this, AgreementRulesActivity.class);
                                intent.putExtra("data", (Serializable) mData.get(position));
                                startActivityForResult(intent, CONTRACT_EDIT_RULES);
                                // selectRules is read only in onActivityResult, which runs after
                                // the rules screen returns, so setting it after the launch is
                                // still in time.
                                selectRules = position;
                                break;

                        }
                    }
                });

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Only an existing contract is fetched; a new one starts with an empty form and an empty
        // list.
        if(id>0){
            getAgreementInfo();
        }
    }

    /**
     * The box ids 1 to 6 set here are the keys that getInputBox and getValue use later in
     * onActivityResult, onViewClicked and loadUI, so changing an id means changing those calls
     * too.
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info = new InputInfo(1, "合同编号", "请输入", "", InputType.STRING).setRequired(true);
        infos.add(info);

        info = new InputInfo(2, "网点名称", "请选择", "", InputType.SELECT_CALLBACK).setRequired(true);
        // SELECT_CALLBACK fields open a picker through this listener. The picked value returns
        // under the request code and onActivityResult writes it into the box.
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View v) {
                Intent intent = new Intent(AgreementAddActivity.this, SelectDotActivity.class);
                intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CONTRACT);
                startActivityForResult(intent, CONTRACT_REQUEST_CUSTOMER);
            }
        });
        infos.add(info);
        info = new InputInfo(3, "授权区域", "请选择", "", InputType.SELECT_CALLBACK).setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View v) {
                Intent intent = new Intent(AgreementAddActivity.this, SelectAddressActivity.class);
                startActivityForResult(intent, CONTRACT_REQUEST_ADDRESS);
            }
        });

        infos.add(info);
        info = new InputInfo(4, "负责人", "请选择", "", InputType.SELECT_CALLBACK).setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View v) {
                Intent intent = new Intent(AgreementAddActivity.this, StaffActivity.class);
                startActivityForResult(intent, CONTRACT_REQUEST_PERSON);
            }
        });

        infos.add(info);
        // Date boxes 5 and 6 are checked against each other on submit and sent with a time part
        // appended.
        info = new InputInfo(5, "开始时间", "请选择", "", InputType.DATE).setRequired(true);
        infos.add(info);

        info = new InputInfo(6, "结束时间", "请选择", "", InputType.DATE).setRequired(true);
        infos.add(info);


        mForm.setInfos(infos);

        bindData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the form and list keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CONTRACT_ADD_RULES:
                    // The returned item is appended, so a newly added rule shows last in the grid.
                    Agreement.Item item = (Agreement.Item) data.getSerializableExtra("data");

                    mData.add(item);
                    adapter.notifyDataSetChanged();
                    break;
                case CONTRACT_REQUEST_CUSTOMER:
                    // The whole picked object is kept, not just the shown name, because
                    // onViewClicked sends its id.
                    list = (PointList) data.getSerializableExtra("data");
                    mForm.getInputBox(2).setValue(list.getPoint_name());
                    break;
                case CONTRACT_REQUEST_ADDRESS:
                    area = (Area) data.getSerializableExtra("data");
                    // area.toString() is both shown in the box here and sent as area_name on
                    // submit.
                    mForm.getInputBox(3).setValue(area.toString());
                    break;
                case CONTRACT_REQUEST_PERSON:
                    staff = (StaffModel) data.getSerializableExtra("data");
                    mForm.getInputBox(4).setValue(staff.getUser_name());
                    break;
                case CONTRACT_EDIT_RULES:


                    Agreement.Item items = (Agreement.Item) data.getSerializableExtra("data");
                    // Removing and then inserting at the same index keeps the item in place. For
                    // example, with three items and selectRules 1, the new item lands at index 1
                    // and the other two keep their positions.
                    mData.remove(selectRules);
                    mData.add(selectRules, items);
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }


    @OnClick(R.id.agreement_add_button)
    public void onViewClicked() {
        // Checks run in order: form verification, then TimeUtil.compareTwoDate on boxes 5 and 6,
        // then at least one rule item. The first failure stops the submit and nothing is sent.
        if (mForm.verification()) {

            if(!TimeUtil.compareTwoDate(mForm.getValue(5).toString(),mForm.getValue(6).toString())){
                ToastUtil.show("开始时间不能大于结束时间");
                return;
            }
            if(mData.size() == 0){
                ToastUtil.show("请添加合同条例");
                return;
            }

            JSONArray data = new JSONArray();
            JSONObject vs = new JSONObject();

            try {
                // id is put only for an existing contract; the same positive id also picks
                // updateContract below.
                if(id>0){
                    vs.put("id",id);
                }
                vs.put("user_ud", App.getUserModel().getId());
                vs.put("point_id", list.getId());
                vs.put("duty_user_id", staff.getId());
                vs.put("contract_type", type);
                // A fixed " 00:00:00" time part is appended to both date values before they are
                // sent.
                vs.put("start_time", mForm.getValue(5).toString()+" 00:00:00");
                vs.put("end_time", mForm.getValue(6).toString()+" 00:00:00");
                vs.put("area_name", area.toString());
                vs.put("area_code", area.getArea_code());
                vs.put("code", mForm.getValue(1).toString());
                vs.put("item", Agreement.toArray(mData));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put(vs);

            // For both create and update, the payload is one map entry, new_contract_item, holding
            // a one-element array with the object above.
            Map<String, Object> map = new HashMap<>();
            map.put("new_contract_item", data);
            if(id>0) {
                RetrofitService
                        .updateContract(map)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                // A code of 1 counts as success and closes the screen. Any other
                                // code shows the returned message and keeps the form open.
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void finished() {

                            }
                        }, true));
            }else{
                RetrofitService
                        .newContract(map)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void finished() {

                            }
                        }, true));
            }
        }
    }

    // 获取合同内容
    private void getAgreementInfo() {
        // Fetches the contract by id and uses only the first element of the returned data list.
        RetrofitService
                .getAgreementById(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Agreement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<Agreement> baseModel) {
                        if (baseModel.getCode() == 1) {
                            Agreement data = baseModel.getData().get(0);
                            for(int i = 0;i<data.getItem().size();i++){
                                Agreement.Item item = data.getItem().get(i);
                                // The dictionary code of each item's type sets its rabate_fre:
                                // code 1 gives 1, 2 gives 3, 3 gives 6 and 4 gives 12. Any other
                                // code leaves the value received. For example, an item whose type
                                // maps to code 3 gets 6.
                                switch (App.getDictionaryItem("new_contract_rule", item.getItem_type()).getCode()){
                                    case 1:
                                        item.setRabate_fre(1);
                                        break;
                                    case 2:
                                        item.setRabate_fre(3);
                                        break;
                                    case 3:
                                        item.setRabate_fre(6);
                                        break;
                                    case 4:
                                       item.setRabate_fre(12);
                                        break;
                                }
                            }
                            loadUI(data);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * Fills the form boxes and also the list, area and staff objects, so submitting an unchanged
     * edit sends the same ids and names back.
     */
    private void loadUI(Agreement data) {
        mForm.getInputBox(1).setValue(data.getCode());
        list.setId(data.getPoint_id());
        list.setPoint_name(data.getPoint_name());
        mForm.getInputBox(2).setValue(data.getPoint_name());
        area.setArea_code(data.getArea_code());
        area.setValue(data.getArea_name());
        mForm.getInputBox(3).setValue(data.getArea_name());
        staff.setId((int) data.getDuty_user_id());
        staff.setUser_name(data.getDuty_user_name());
        mForm.getInputBox(4).setValue(data.getDuty_user_name());
        mForm.getInputBox(5).setValue(data.getStart_time());
        mForm.getInputBox(6).setValue(data.getEnd_time());
        // mData is replaced by the list setData returns, so later adds, removals and edits act on
        // the list the adapter shows.
        mData = adapter.setData(data.getItem());
    }
}
