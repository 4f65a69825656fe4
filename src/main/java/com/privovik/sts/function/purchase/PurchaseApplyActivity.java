/*
 * Screen for creating a purchase application or, when an id extra above zero is given, editing
 * one. On start it fetches the user's organizations and removes duplicates. It then builds the
 * form (organization, today's application date, required delivery date) and a three-column item
 * grid, and in edit mode it loads the saved application into both. Items are added or replaced
 * through PurchaseApplyMoreActivity for a result and deleted from a tap menu. On submit the form
 * is verified and the items are sent as a JSON array together with the organization and delivery
 * date.
 */
package com.privovik.sts.function.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.function.purchase.adapter.PurchaseApplyAdapter;
import com.privovik.sts.function.purchase.bean.PurchaseApply;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseApplyActivity extends BaseActivity {

    @InjectView(R.id.agreement_add_inputForm)
    InputForm mForm;
    @InjectView(R.id.agreement_add_recyclerView)
    RecyclerView mRv;
    @InjectView(R.id.agreement_add_button)
    Button btn;
    /**
     * The adapter is built on this list, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<PurchaseApply.Item> mData = new ArrayList<>();
    private ArrayList<OrganizationAllModel.OrganizationBean> orgData = new ArrayList<>();
    private PurchaseApplyAdapter adapter;
    private static final int ADD_PRODUCT_CODE = 1;
    private static final int EDIT_PRODUCT_CODE = 2;

    /**
     * Position of the item sent off for editing; the EDIT_PRODUCT_CODE result uses it to put the
     * new version back in the same slot.
     */
    private int item_index;
    /**
     * Read from the launching intent and 0 when absent. Above zero means edit mode, which changes
     * the title, loads the saved application and adds id to the submitted map.
     */
    private long id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_add_layout);
        ButterKnife.inject(this);
        btn.setText("提交申请");
        id = getIntent().getLongExtra("id",0);
        if (id>0)
        setToolbarTitle("修改采购申请");
        else
        setToolbarTitle("采购申请");
        // The form and grid are built by initView, which runs only from the success branch of
        // setMain's organization request.
        setMain();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        // The organization select field gets orgData as its options, which is why initView runs
        // only after that list is filled and deduplicated.
        InputInfo info = new InputInfo(1, "发起组织", "请选择", "", InputType.SELECT).setRequired(true);
        info.setParams(orgData);
        infos.add(info);
        // Today's date in yyyy-MM-dd, marked with setDisplay(true); onViewClicked never reads
        // field 2, so it is not submitted.
        info = new InputInfo(2, "申请日期", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),InputType.DATE).setDisplay(true);
        infos.add(info);
        info = new InputInfo(3, "要求交货日期", "请选择", "", InputType.DATE).setRequired(true);
        infos.add(info);
        mForm.setInfos(infos);
        adapter = new PurchaseApplyAdapter(this, mData, true);
        // Opens the item picker in add mode with no data extra; position is not used.
        adapter.setmMoreListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PurchaseApplyActivity.this, PurchaseApplyMoreActivity.class);
                startActivityForResult(intent, ADD_PRODUCT_CODE);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choice 0 removes the tapped item at once. Choice 1 sends the item to the picker
                // as the data extra and remembers its position for the result.
                MessageBoxUtil.ShowList(PurchaseApplyActivity.this, new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                ToastUtil.show("删除");
                                mData.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                ToastUtil.show("修改");
                                Intent intent = new Intent(PurchaseApplyActivity.this, PurchaseApplyMoreActivity.class);
                                intent.putExtra("data", (Serializable) mData.get(position));
                                startActivityForResult(intent, EDIT_PRODUCT_CODE);
                                // Setting this after startActivityForResult still works because
                                // the result is delivered only after this callback returns.
                                item_index=position;
                                break;
                        }
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(adapter);
        // Called last so that the form and adapter already exist when its response fills them.
        if (id>0){
            getApplyInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so backing out of the picker leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_PRODUCT_CODE:
                    PurchaseApply.Item item = (PurchaseApply.Item) data.getSerializableExtra("data");
                    mData.add(item);
                    adapter.notifyDataSetChanged();
                    break;
                case EDIT_PRODUCT_CODE:
                    PurchaseApply.Item item1 = (PurchaseApply.Item) data.getSerializableExtra("data");
                    // Remove and then insert at the same index keeps the item's place: editing the
                    // second of three items leaves the new version second.
                    mData.remove(item_index);
                    mData.add(item_index,item1);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick(R.id.agreement_add_button)
    public void onViewClicked() {
        // Sends nothing unless the form passes verification and at least one item has been chosen.
        if (mForm.verification()) {
            if (mData.size() == 0) {
                ToastUtil.show("请选择物料");
            } else {
                JSONArray array = new JSONArray();
                for (PurchaseApply.Item item : mData) {
                    JSONObject obj = new JSONObject();
                    try {
                        // An item is sent as a product when product_id is above zero and as a
                        // promotion otherwise, with use included either way. If a put throws, that
                        // item's object is never added to the array, but the other items are still
                        // sent.
                        if (item.getProduct_id() > 0) {
                            obj.put("product_id", item.getProduct_id());
                            obj.put("product_num", item.getProduct_num());
                        } else {
                            obj.put("promotion_id", item.getPromotion_id());
                            obj.put("promotion_num", item.getPromotion_num());
                        }
                        obj.put("use", item.getUse());
                        array.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Map<String, Object> vs = new HashMap<>();
                if (id>0)
                    vs.put("id", id);
                // Field 1 holds an InputParams whose code is the organization id. Field 3's date
                // gets " 00:00:00" appended so the server receives a date-time, and the items go
                // as one JSON string.
                vs.put("org_id", ((InputParams) mForm.getValue(1)).getCode());
                vs.put("delivered_date", mForm.getValue(3).toString()+" 00:00:00");
                vs.put("items", array.toString());
                RetrofitService.subApplyProcurement(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // Code 1 means success and closes the screen; any other code shows the
                        // server message and leaves the form as it was.
                        if (baseModel.getCode() == 1) {
                            ToastUtil.show("操作成功");
                            finish();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
            }
        }
    }

    private void setMain() {
        RetrofitService.getUserRoleByUserId().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationAllModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrganizationAllModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Index in orgData of the organization with is_main == 1. If several are main,
                    // each one is marked selected and the last one's index is kept.
                    int crrentId = 0;
                    for (int i = 0; i < baseModel.getData().size(); i++) {
                        OrganizationAllModel model = baseModel.getData().get(i);
                        OrganizationModel modelData = model.getOrganization();
                        OrganizationAllModel.OrganizationBean bean = new OrganizationAllModel.OrganizationBean();
                        // The organization id is narrowed to int for both code and id, so the
                        // duplicate check below compares these int values.
                        bean.setCode((int) modelData.getId());
                        bean.setValue(modelData.getOrg_name());
                        bean.setId((int) modelData.getId());
                        orgData.add(bean);
                        if (model.getIs_main() == 1) {
                            crrentId = i;
                            bean.setSelected(true);
                        }
                    }
                    // Drop organizations that appear more than once
                    for (int i = 0; i < orgData.size(); i++) {
                        // Scans later entries from the end. A later duplicate at j is removed
                        // unless crrentId is at or past j; in that case entry i is removed
                        // instead, crrentId moves down one and i is checked again. Example: ids
                        // [5,7,5] with crrentId 2: j=2 matches i=0, index 0 is removed, crrentId
                        // becomes 1, and the result [7,5] keeps the entry that was marked
                        // selected.
                        for (int j = orgData.size() - 1; j > i; j--) {
                            if (orgData.get(j).getId() == orgData.get(i).getId()) {
                                if (crrentId >= j) {
                                    crrentId--;
                                    orgData.remove(i);
                                    i--;
                                    break;
                                } else {
                                    orgData.remove(j);
                                }
                            }
                        }
                    }
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    private void getApplyInfo() {
        RetrofitService.getApplyProcurement(id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PurchaseApply>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<PurchaseApply> baseModel) {
                if (baseModel.getCode()==1){
                    // Only the first application in the response is used. It overwrites the
                    // organization and delivery date fields and appends its items to mData.
                    PurchaseApply data = baseModel.getData().get(0);
                    mForm.getInputBox(1).setValue(new InputParams(data.getOrgId(),data.getOrg_name()));
                    mForm.getInputBox(3).setValue(data.getDelivered_date());
                    mData.addAll(data.getItems());
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));
    }
}
