/*
 * Lets the user enter quantities for an activity's products and promotions and submit them as a
 * transfer, which needs a delivery source, or as a collection, which does not, as chosen by
 * isNoDelivery. A new request brings its item list in the intent and goes straight to initView. An
 * edited request brings infoData: the activity id is looked up first if needed, then bindData
 * loads the items, derives the mode from the saved source and copies the saved quantities back. In
 * transfer mode getLiabrary and then getSale fill paramses and map for the source dialog.
 * subResult checks the input, serializes the rows that have a quantity, and posts them.
 */
package com.privovik.sts.function.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.dialog.TreeSelectDialog;
import com.privovik.sts.function.activity.adapter.ActivityProductAndInputBoxAdapter;
import com.privovik.sts.function.activity.bean.ActivityImplementInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;
import com.privovik.sts.function.order.add.OrderAddSale;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//物料调拔
public class MaterielCollarActivity extends BaseActivity {
    @InjectView(R.id.materiel_collar_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.materiel_collar_source_of_goods_tv)
    TextView sourceOfGoods;
    @InjectView(R.id.materiel_collar_source_of_goods_btn)
    LinearLayout sourceOffGoodsBtn;
    private ArrayList<ActivityInfoItemData> productData;
    private ActivityProductAndInputBoxAdapter adapter;
    private TreeSelectDialog dialog;
    /**
     * Top-level entries for the source dialog; getSale appends two of them, with codes -1 and -2.
     */
    private ArrayList<InputParams> paramses = new ArrayList<>();
    /**
     * Child lists for the source dialog: key 0 holds warehouse entries from getLiabrary and key 1
     * holds sale-point entries from getSale, in the same order as the two entries in paramses.
     */
    private HashMap<Integer, ArrayList<? extends InputParams>> map = new HashMap<>();
    private long org_id;
    private long implement_id, activity_id;//执行ID，活动ID
    /**
     * An id below 0 marks a warehouse, any other id a point, and a code below 0 marks one of the
     * two top-level entries.
     */
    private InputParams delivery;//选择的发货源点
    private MatereilCollarInfoData infoData;
    /**
     * True for a transfer, which needs a source and is sent with activity_id; false for a
     * collection, which hides the source button and is sent with implement_id. It defaults to
     * true, and bindData may overwrite it from infoData.
     */
    private boolean isNoDelivery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materiel_collar_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        productData = (ArrayList<ActivityInfoItemData>) getIntent().getSerializableExtra("data");
        org_id=getIntent().getLongExtra("org_id",0);
        isNoDelivery = getIntent().getBooleanExtra("isNoDelivery", true);
        if (isNoDelivery) {
            setCenterToolbarColor("物料调拨");
        } else {
            setCenterToolbarColor("物料领用");
        }
        activity_id = getIntent().getLongExtra("activity_id", 0);
        infoData = (MatereilCollarInfoData) getIntent().getSerializableExtra("infoData");
        implement_id = getIntent().getLongExtra("implement_id", 0);
        if (!isNoDelivery) {
            sourceOffGoodsBtn.setVisibility(View.GONE);
        }
        // With no item list, the record in infoData is being edited, so infoData must be present
        // here; the items and the mode then come from the server.
        if (productData == null) {
            // A saved record whose activity id is 0 first needs that id fetched through its
            // execution record.
            if (infoData.getActivity_id() == 0) {
                getActivityId();
            } else {
                activity_id = infoData.getActivity_id();
                bindData();
            }
        } else {
            // For a new record, the source options are loaded only in transfer mode.
            if (isNoDelivery) {
                getLiabrary(100);
            }
            initView();
        }
    }

    private void initView() {
        // Every quantity starts at 0. In the edit path, bindData restores the saved quantities
        // only after this call, so running initView after that loop would wipe them.
        for (ActivityInfoItemData item : productData) {
            item.setNum(0);
        }
        productRv.setLayoutManager(new LinearLayoutManager(this));
        if (infoData != null)
            adapter = new ActivityProductAndInputBoxAdapter(this, productData, true);
        else {
            adapter = new ActivityProductAndInputBoxAdapter(this, productData, false);
        }
        productRv.setAdapter(adapter);
    }

    @OnClick({R.id.materiel_collar_source_of_goods_btn, R.id.materiel_collar_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.materiel_collar_source_of_goods_btn:
                // The dialog is built on the first click and reused after that; its callback
                // stores the picked entry in delivery, which subResult checks later.
                if (dialog == null)
                    dialog = new TreeSelectDialog(this, "选择发货源", paramses, map, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            delivery = (InputParams) obj;
                            sourceOfGoods.setText(delivery.getValue());
                        }
                    });
                // Showing a fragment that is already added would fail, so taps made while the
                // dialog is open are ignored.
                if (!dialog.isAdded())
                    dialog.show(getSupportFragmentManager(), "filter");
                break;
            case R.id.materiel_collar_confirm_tv:
                subResult();
                break;
        }
    }

    private void getSale() {
        RetrofitService.getSale(org_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderAddSale>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderAddSale> orderAddSaleBaseModel) {
                if (orderAddSaleBaseModel.getCode() == 1) {
                    ArrayList<InputParams> data = new ArrayList<>();
                    for (OrderAddSale item : orderAddSaleBaseModel.getData()) {
                        // Each sale point becomes an entry with its id, cast to int, as the code
                        // and its name as the value; the list is stored under key 1.
                        data.add(new InputParams((int) item.getId(), item.getPoint_name()));
                    }
                    map.put(1, data);
                    // The two top-level entries get negative codes, -1 for company delivery and -2
                    // for dealer delivery, which subResult refuses as a source. They are appended
                    // to paramses without clearing it first.
                    InputParams params = new InputParams(-1, "公司发货");
                    params.setId(-1);
                    paramses.add(params);
                    params = new InputParams(-2, "经销商发货");
                    params.setId(-2);
                    paramses.add(params);
                }
            }
        }));
    }

    private void bindData() {
        RetrofitService.getActivityItemList(activity_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityInfoData> activityInfoDataBaseModel) {
                if (activityInfoDataBaseModel.getCode() == 1) {
                    productData = new ArrayList<>();
                    // Only the first returned activity is used, and items with neither a promotion
                    // id nor a product id above 0 are dropped.
                    for (ActivityInfoItemData item : activityInfoDataBaseModel.getData().get(0).getActivityItems()) {
                        if (item.getPromotion_id() > 0 || item.getProduct_id() > 0)
                            productData.add(item);
                    }
                    // org_id becomes the activity's creating organisation, which getSale then uses
                    // to fetch sale points.
                    org_id=activityInfoDataBaseModel.getData().get(0).getCreate_org_id();
                    // The mode follows the saved record: with neither an out point nor an out
                    // warehouse it is a collection; otherwise it is a transfer, and its saved
                    // source is rebuilt as delivery.
                    if (infoData.getOut_point() == 0 && infoData.getOut_warehouse() == 0) {
                        isNoDelivery = false;
                        sourceOffGoodsBtn.setVisibility(View.GONE);
                    } else {
                        isNoDelivery = true;
                        if (infoData.getOut_point() != 0)
                            delivery = new InputParams(infoData.getOut_point(), infoData.getOut_point_name());
                        else {
                            delivery = new InputParams(infoData.getOut_warehouse(), infoData.getOut_warehouse_name());
                            // Setting id -1 on a warehouse source makes subResult send it back as
                            // out_warehouse rather than out_point.
                            delivery.setId(-1l);
                        }
                        sourceOfGoods.setText(delivery.getValue());
                        getLiabrary(100);
                    }
                    initView();
                    // Saved rows match on activity_item_type, then on a product id or promotion id
                    // above 0. Example: a product row with product_id 7 and type 1, against a
                    // saved row with product_id 7, type 1, num 3 and id 42, gets num 3 and
                    // collarItemId 42.
                    for (ActivityInfoItemData item : productData) {
                        for (MatereilCollarInfoData.MaterielCollarInfoItemData itemData : infoData.getProductUserCollarItems()) {
                            if (itemData.getActivity_item_type() == item.getActivity_item_type()) {
                                if (itemData.getProduct_id() > 0 && itemData.getProduct_id() == item.getProduct_id()) {
                                    item.setNum(itemData.getNum());
                                    item.setCollarItemId(itemData.getId());
                                } else if (itemData.getPromotion_id() > 0 && itemData.getPromotion_id() == item.getPromotion_id()) {
                                    item.setNum(itemData.getNum());
                                    item.setCollarItemId(itemData.getId());
                                }
                            }
                        }
                    }
                    // The adapter was built on this same list, so a refresh shows the restored
                    // quantities.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(activityInfoDataBaseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * The list is always fetched from offset 0. A full page may mean more rows, so the request
     * repeats with a page 100 larger. Example: 100 rows for size 100 lead to a request for 200,
     * and 150 rows back ends the loop.
     */
    private void getLiabrary(final int page_size) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page_size);
        RetrofitService.getLibrary(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<Library> libraryBaseModel) {
                if (libraryBaseModel.getCode() == 1) {
                    if (libraryBaseModel.getData().size() == page_size)
                        getLiabrary(page_size + 100);
                    else {
                        // Clearing here, before getSale adds key 1, rebuilds the options on each
                        // complete load.
                        map.clear();
                        ArrayList<InputParams> data = new ArrayList<>();
                        for (Library item : libraryBaseModel.getData()) {
                            InputParams inputParams = new InputParams((int) item.getUser_id(), item.getUser_name());
                            // id -1 marks these entries as warehouses, and the user id becomes the
                            // code sent as out_warehouse.
                            inputParams.setId(-1);
                            data.add(inputParams);
                        }
                        map.put(0, data);
                        // Sale points are requested only after the warehouse list is stored, so
                        // the two requests run one after the other.
                        getSale();
                    }
                } else {
                    ToastUtil.show(libraryBaseModel.getMsg());
                }
            }
        }, true));
    }

    private void subResult() {
        Map<String, Object> vs = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        boolean isNull = true;
        // Only rows with a quantity above 0 are sent, so a saved row set back to 0 is left out; a
        // promotion id wins over a product id when both are set.
        for (ActivityInfoItemData item : productData) {
            if (item.getNum() > 0) {
                isNull = false;
                try {
                    JSONObject object = new JSONObject();
                    object.put("num", item.getNum());
                    if (item.getPromotion_id() > 0) {
                        object.put("promotion_id", item.getPromotion_id());
                    } else if (item.getProduct_id() > 0) {
                        object.put("product_id", item.getProduct_id());
                    }
                    // collarItemId links the row to a saved row while editing, and 0 leaves the
                    // row without an id.
                    if (infoData != null && item.getCollarItemId() != 0)
                        object.put("id", item.getCollarItemId());
                    object.put("activity_item_type", item.getActivity_item_type());
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // This check runs before the source checks, so an empty form reports the missing
        // quantities first.
        if (isNull) {
            ToastUtil.show("请录入至少一条数据才能提交");

        } else {
            if (infoData != null) {
                vs.put("id",infoData.getId());
            }
            vs.put("operation_type", 0);
            if (isNoDelivery) {
                vs.put("activity_id", activity_id);
            } else {
                vs.put("implement_id", implement_id);
            }
            if (isNoDelivery) {
                if (delivery == null) {
                    ToastUtil.show("请先选择发货源");
                    return;
                }
                // Codes -1 and -2 belong to the top-level entries, so choosing one of them is
                // refused.
                if (delivery.getCode() < 0) {
                    ToastUtil.show("请选择具体的发货源");
                    return;
                }
                // Example: a warehouse entry with id -1 and code 15 sends out_warehouse 15, and a
                // sale point with code 8 and an id not below 0 sends out_point 8.
                if (delivery.getId() < 0)
                    vs.put("out_warehouse", delivery.getCode());
                else vs.put("out_point", delivery.getCode());
            }
            // items goes as one JSON array string with one object per row, holding num, the
            // promotion or product id, an optional id and activity_item_type.
            vs.put("items", jsonArray.toString());
            RetrofitService.addProductCollar(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel stringBaseModel) {
                    if (stringBaseModel.getCode() == 1) {
                        ToastUtil.show("操作成功");
                        // This screen finishes first, then earlier screens are closed by class
                        // name through App: ActivityInfoActivity after a transfer, or
                        // ActivitySelectActivity, ActivityImplementListActivity and
                        // NotWriteOffListActivity after a collection.
                        finish();
                        if (isNoDelivery) {
                            App.getInstance().finishActivity(ActivityInfoActivity.class.getName());
                        } else {
                            App.getInstance().finishActivity(ActivitySelectActivity.class.getName());
                            App.getInstance().finishActivity(ActivityImplementListActivity.class.getName());
                            App.getInstance().finishActivity(NotWriteOffListActivity.class.getName());
                        }
                    } else {
                        ToastUtil.show(stringBaseModel.getMsg());
                    }
                }
            }, true));
        }
    }

    private void getActivityId() {
        // Used only when an edited record has no activity id: the first execution entry supplies
        // activity_id, and then bindData runs.
        RetrofitService.getImplementInfo(infoData.getImplement_id()).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityImplementInfoData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityImplementInfoData> activityImplementInfoDataBaseModel) {
                if (activityImplementInfoDataBaseModel.getCode() == 1) {
                    ActivityImplementInfoData data = activityImplementInfoDataBaseModel.getData().get(0);
                    activity_id = data.getActivity_id();
                    bindData();
                } else {
                    ToastUtil.show(activityImplementInfoDataBaseModel.getMsg());
                }
            }
        }, true));
    }
}
