/*
 * Screen for creating or editing a purchase order; a positive "id" intent extra selects editing.
 * Loading is chained: suppliers are fetched first, then warehouse keepers, and the form is built
 * only once both option lists are filled, after which an existing order is fetched and copied into
 * it. The order's items live in mData, which the grid adapter, the delete/modify dialog, the add
 * and edit results in onActivityResult and the total in orderMoney all work from. Submitting
 * checks the form, turns the items into a JSON array and posts them together with the form values.
 */
package com.privovik.sts.function.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.purchase.adapter.PurchaseOrderAdapter;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.function.purchase.bean.PurchaseApply;
import com.privovik.sts.function.purchase.bean.PurchaseOrder;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购订单-添加/修改
 */

public class PurchaseOrderActivity extends BaseActivity {


    @InjectView(R.id.agreement_add_inputForm)
    InputForm mForm;
    @InjectView(R.id.agreement_add_recyclerView)
    RecyclerView mRv;
    @InjectView(R.id.purchase_order_money_tv)
    TextView orderMoney;
    /**
     * Request codes that onActivityResult uses to tell adding an item, editing an item and
     * choosing a related purchase application apart.
     */
    private static final int ADD_PRODUCT_CODE = 1;
    private static final int EDIT_PRODUCT_CODE = 2;
    private static final int RELATION_PURCHASE_APPLY = 3;
    private PurchaseOrderAdapter adapter;
    /**
     * Position of the item being edited; it is set when the edit screen opens and read back when
     * EDIT_PRODUCT_CODE returns.
     */
    private int item_index;

    /**
     * Order items backing the grid; every change below is followed by countMoney and
     * notifyDataSetChanged, so the total and the list stay in step.
     */
    private ArrayList<PurchaseOrder.Item> mData = new ArrayList<>();
    /**
     * Supplier options (code, name) for form box 2, filled by getUnit before initView runs.
     */
    private ArrayList<InputParams> units = new ArrayList<>();
    /**
     * Warehouse keeper options for form box 3, filled by getLibrary just before initView runs.
     */
    private ArrayList<InputParams> librarys = new ArrayList<>();
    /**
     * Related purchase application. It stays null unless one is picked or the loaded order has
     * one, and only then is its id sent as apply_procurement_id.
     */
    private PurchaseApply apply;
    private long id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_order_layout);
        ButterKnife.inject(this);
        //获取传递的id
        id = getIntent().getLongExtra("id", 0);
        // The extra defaults to 0, so only a positive id puts the screen into edit mode. The same
        // check later decides whether the order is loaded and whether id is submitted.
        if (id > 0) {
            setToolbarTitle("修改采购订单");
        } else {
            setToolbarTitle("采购订单");
        }
        // Starts the load chain getUnit -> getLibrary -> initView; the form is not built until
        // both option lists have arrived.
        getUnit();
    }

    /**
     * Builds the five form boxes, keyed 1 to 5. Those keys are what setPurchaseOrder,
     * onActivityResult and onViewClicked use to read and write the boxes.
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        // Box 1 opens no list of its own. Tapping it starts the purchase application list in
        // relation mode, and the pick comes back as RELATION_PURCHASE_APPLY.
        InputInfo info = new InputInfo(1, "关联采购申请", "请选择", "", InputType.SELECT_CALLBACK)
                .setRequired(false);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseApplyListActivity.class);
                intent.putExtra("isRelation", true);
                startActivityForResult(intent, RELATION_PURCHASE_APPLY);
            }
        });
        infos.add(info);
        info = new InputInfo(2, "供应商", "请选择", "", InputType.SELECT).setRequired(true);
        info.setParams(units);
        infos.add(info);
        info = new InputInfo(3, "采购库管", "请选择", "", InputType.SELECT).setRequired(true);
        info.setParams(librarys);
        infos.add(info);
        info = new InputInfo(4, "要求交货日期", "请选择", "", InputType.DATE).setRequired(true);
        infos.add(info);
        info = new InputInfo(5, "备注", "", "", InputType.MARK).setRequired(false);
        infos.add(info);
        mForm.setInfos(infos);
        // The third argument true is the editable mode; the info fragment passes false to the same
        // adapter.
        adapter = new PurchaseOrderAdapter(this,mData,true);
        // The "more" listener opens a blank item screen to add a new item; the clicked position is
        // not used.
        adapter.setmMoreListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseOrderMoreActivity.class);
                startActivityForResult(intent, ADD_PRODUCT_CODE);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an item offers delete (which 0) or modify (which 1).
                MessageBoxUtil.ShowList(PurchaseOrderActivity.this, new String[]{"删除", "修改"},
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        ToastUtil.show("删除");
                                        // The item is removed by position, and the total is
                                        // recomputed before the grid refreshes.
                                        mData.remove(position);
                                        countMoney();
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case 1:
                                        ToastUtil.show("修改");
                                        Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseOrderMoreActivity.class);
                                        intent.putExtra("data", mData.get(position));
                                        startActivityForResult(intent, EDIT_PRODUCT_CODE);
                                        // Saved right after the edit screen is started; the result
                                        // only arrives later, so the value is already in place
                                        // when onActivityResult reads it.
                                        item_index = position;
                                        break;
                                }
                            }
                        });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Items are laid out three per row.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(adapter);
        // In edit mode the order is fetched only here, after the form and adapter exist, because
        // setPurchaseOrder writes into both.
        if (id > 0) {
            getPurchaseOrderInfo();
        }
    }

    /**
     * Adds up each item's price and shows the sum. For example, prices 12.5 and 7.5 give
     * "订单金额：￥20.0", and an empty list shows 0.0.
     */
    private void countMoney() {
        double money = 0;
        for (PurchaseOrder.Item item : mData) {
            money += item.getPrice();
        }
        orderMoney.setText("订单金额：￥" + money);
    }

    /**
     * 获取采购订单详情
     */
    private void getPurchaseOrderInfo() {
        // Loads the order being edited. On success the first element of the data list is used; any
        // other code shows the message and closes the screen.
        RetrofitService.getOrderProcurement(id).subscribe(
                RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PurchaseOrder>>() {
                    @Override
                    public void call(BaseModel<PurchaseOrder> result) {
                        if (result.getCode() == 1) {
                            setPurchaseOrder(result.getData().get(0));
                        } else {
                            ToastUtil.show(result.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }, true));
    }

    private void setPurchaseOrder(PurchaseOrder data) {
        mForm.getInputBox(1).setValue(data.getOrder_title());
        // When the order came from a purchase application, a PurchaseApply is rebuilt from its id
        // so that resubmitting keeps the link; its title is the order title shown in box 1.
        if (data.getApply_procurement_id() > 0) {
            apply = new PurchaseApply();
            apply.setId(data.getApply_procurement_id());
            apply.setApply_title(data.getOrder_title());
        }
        // Boxes 2 and 3 take InputParams (code, name), the same shape as the options in units and
        // librarys, and onViewClicked later casts them back to read the code.
        mForm.getInputBox(2).setValue(new InputParams(data.getUnit(), data.getUnit_name()));
        mForm.getInputBox(3).setValue(new InputParams(data.getLibrary_id(), data.getLibrary_name()));
        mForm.getInputBox(4).setValue(data.getDelivered_date());
        mForm.getInputBox(5).setValue(data.getMemo());
        // Items are appended rather than replaced, and the total is recomputed from the whole
        // list.
        mData.addAll(data.getItems());
        countMoney();
        adapter.notifyDataSetChanged();

    }

    //activity回调传值的时候 调用此方法  resultCode结果码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. All three cases read the returned object from the "data"
        // extra.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case ADD_PRODUCT_CODE:
                    // A new item goes to the end of the list.
                    mData.add((PurchaseOrder.Item) data.getSerializableExtra("data"));
                    countMoney();
                    adapter.notifyDataSetChanged();
                    break;
                case EDIT_PRODUCT_CODE:
                    // Removing and then adding at the same index keeps the item's position. For
                    // example, editing index 2 of five items leaves five items with the new one at
                    // index 2.
                    mData.remove(item_index);
                    mData.add(item_index, (PurchaseOrder.Item) data.getSerializableExtra("data"));
                    countMoney();
                    adapter.notifyDataSetChanged();
                    break;
                case RELATION_PURCHASE_APPLY:
                    // The picked application replaces any earlier one, and its title fills box 1.
                    apply = (PurchaseApply) data.getSerializableExtra("data");
                    mForm.getInputBox(1).setValue(apply.getApply_title());
                    break;
            }

        }
    }

    @OnClick(R.id.agreement_add_button)
    public void onViewClicked() {
        // Nothing is sent unless the form passes verification, at least one item exists and the
        // item total is not zero.
        if (mForm.verification()) {
            if (mData.size() == 0) {
                ToastUtil.show("请添加物料");
            } else {
                double sum = 0;
                JSONArray array = new JSONArray();
                JSONObject obj;
                for (PurchaseOrder.Item item : mData) {
                    obj = new JSONObject();
                    sum += item.getPrice();
                    try {
                        // An item with a positive product_id is sent as a product and any other
                        // item as a promotion; in both cases its price is included.
                        if(item.getProduct_id() > 0){
                            obj.put("product_id", item.getProduct_id());
                            obj.put("product_num", item.getProduct_num());
                            obj.put("product_price", item.getProduct_price());
                        }else{
                            obj.put("promotion_id", item.getPromotion_id());
                            obj.put("promotion_num", item.getPromotion_num());
                            obj.put("promotion_price", item.getPromotion_price());
                        }
                        obj.put("price", item.getPrice());
                        array.put(obj);
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                // The total is summed again here from the same prices countMoney uses, so an order
                // whose items all have price 0 is refused.
                if (sum == 0) {
                    ToastUtil.show("采购订单总额不能为0");
                } else {
                    Map<String, Object> vs = new HashMap<>();
                    // id is sent only in edit mode, and apply_procurement_id only when an
                    // application is linked.
                    if (id > 0) {
                        vs.put("id", id);
                    }
                    if (apply != null) {
                        vs.put("apply_procurement_id", apply.getId());
                    }
                    // Boxes 2 and 3 are read back as InputParams to send their codes, while the
                    // date and memo are sent as strings.
                    vs.put("unit", ((InputParams) mForm.getValue(2)).getCode());
                    vs.put("library_id", ((InputParams) mForm.getValue(3)).getCode());
                    vs.put("delivered_date", mForm.getValue(4).toString());
                    vs.put("memo", mForm.getValue(5).toString());
                    // The items go as one JSON string, for example
                    // [{"product_id":5,"product_num":2,"product_price":3.0,"price":6.0}].
                    vs.put("items", array.toString());

                    RetrofitService.subOrderProcurement(vs).subscribe(
                            RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                                @Override
                                public void call(BaseModel result) {
                                    // On success the screen closes. On any other code the message
                                    // is shown, and the user can change the order and submit
                                    // again.
                                    if (result.getCode() == 1) {
                                        ToastUtil.show("操作成功");
                                        finish();
                                    } else {
                                        ToastUtil.show(result.getMsg());
                                    }
                                }

                                @Override
                                public void finished() {

                                }

                                @Override
                                public void onError(String msg, int code) {

                                }
                            }, true));
                }
            }
        }
    }

    /**
     * 获取 供应商 单位
     */
    private void getUnit() {

        // Fetches every supplier unit. A failure code or a request error closes the screen,
        // because the form needs this list.
        RetrofitService.getAllCollaborationUnit().subscribe(
                RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
                    @Override
                    public void call(BaseModel<Collaboration> baseModel) {
                        if (baseModel.getCode() == 1) {
                            InputParams params;
                            for (Collaboration data : baseModel.getData()) {
                                // Unit ids are narrowed from long to int for InputParams.
                                params = new InputParams((int) data.getId(), data.getUnit_name());
                                units.add(params);
                            }
                            // Warehouse keepers are requested only after the suppliers succeed,
                            // starting with a page size of 100.
                            getLibrary(100);

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        finish();
                    }
                }, true));

    }

    /**
     * 获取采购库管
     */
    private void getLibrary(int page_size) {
        // Every request starts at page_start 0. The map is final so that the callback can read
        // back the page size it was sent with.
        final Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page_size);
        RetrofitService.getLibrary(vs).subscribe(
                RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
                    @Override
                    public void call(BaseModel<Library> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // 返回条数等于页大小时可能还有更多数据，加大页大小重新获取
                            if(baseModel.getData().size() != (int)vs.get("page_size")){
                                // This branch is reached only when fewer rows came back than were
                                // asked for, so the list is taken as complete and librarys is
                                // filled once. For example, asking for 100 and getting 100 retries
                                // with 200; if that returns 137, those 137 options are added and
                                // the form is built.
                                InputParams params;
                                for (Library library : baseModel.getData()) {
                                    params = new InputParams((int) library.getUser_id(), library.getUser_name());
                                    librarys.add(params);
                                }
                                initView();
                            }else {
                                // Each retry repeats the whole query with 100 more rows per page.
                                getLibrary(100 + (int)vs.get("page_size"));
                            }

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // As with the suppliers, a request error closes the screen.
                        finish();
                    }
                }));
    }
}
