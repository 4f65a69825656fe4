/*
 * Screen for editing an existing marketing expense application passed in through the intent.
 * onCreate starts three independent requests: the application's detail lines, the delivery-source
 * list and the supplier list. The detail response fills itemData and sets the delivery, payment
 * type, supplier and memo from the passed ApplyModel. refreshIsHave works out from itemData which
 * of the delivery, payment type and supplier rows are needed, refreshView shows or hides them, and
 * each selection change runs both again. Submit must first pass isCanSubmit, which uses those
 * flags and each line's modifyNum limit, then posts the lines as a JSON array and closes the
 * screen on success.
 */
package com.privovik.sts.function.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.adapter.ActivityApplyModifyContentAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.net.Http;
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
 * 营销费用申请--修改
 */
public class ActivityApplyModifyActivity extends BaseActivity {

    @InjectView(R.id.activity_apply_bear_name_tv)
    TextView bearName;
    @InjectView(R.id.activity_apply_content_rv)
    RecyclerView contentRv;
    @InjectView(R.id.activity_apply_add_delivery_ll)
    LinearLayout deliveryLL;
    @InjectView(R.id.activity_apply_add_delivery_tv)
    TextView deliveryTv;
    @InjectView(R.id.activity_apply_add_one_v)
    View oneLine;
    @InjectView(R.id.activity_apply_add_payment_type_ll)
    LinearLayout paymentTypeLL;
    @InjectView(R.id.activity_apply_add_payment_type_tv)
    TextView paymentTypeTv;
    @InjectView(R.id.activity_apply_add_two_v)
    View twoLine;
    @InjectView(R.id.activity_apply_add_supplier_ll)
    LinearLayout supplierLL;
    @InjectView(R.id.activity_apply_add_supplier_tv)
    TextView supplierTv;
    @InjectView(R.id.activity_apply_add_memo_et)
    EditText memoEt;

    /**
     * Application passed as the "data" extra; it supplies the id to reload, the initial
     * selections, and the bearer and activity fields sent back on submit.
     */
    private ApplyModel mData;
    /**
     * Built on the first click on the delivery row and reused after that.
     */
    private MaterialDialog deliveryDialog;
    private MaterialDialog supplierDialog;

    private ActivityApplyModifyContentAdapter adapter;
    /**
     * Last accepted memo text, kept to at most 20 characters by the watcher in initView and sent
     * by submit only when not empty.
     */
    private String memo = "";
    private ArrayList<InputParams> librarys = new ArrayList<>();//发货源集合
    private ArrayList<InputParams> names = new ArrayList<>();//供应商集合

    /**
     * Which optional rows are needed; recomputed by refreshIsHave from itemData and the payment
     * type, then read by refreshView, isCanSubmit and submit.
     */
    private boolean isHaveDelivery = false;//发货源是否显示
    private boolean isHavePayment = false;//支付类型是否显示
    private boolean isHaveSupplier = false;//供应商是否显示
    /**
     * 0 means nothing chosen; isCanSubmit treats 0 as missing for any row that is needed.
     */
    private int paymentTypeCode = 0;//支付方式code
    private long supplierCode = 0;//供应商code
    private int deliveryCode = 0;//发货源code
    private long org_id;
    /**
     * Detail lines of the application, null until getData succeeds; refreshIsHave and submit need
     * it set, while isCanSubmit returns false as long as it is null.
     */
    private ArrayList<ApplyItem> itemData;
    /**
     * From the "isModify" extra, false by default; decides whether each line's current apply count
     * or amount is added back to its available limit.
     */
    private boolean isModify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // The "data" extra must be present: the bear name, the title and the requests below all
        // read from mData.
        mData = (ApplyModel) getIntent().getSerializableExtra("data");
        isModify = getIntent().getBooleanExtra("isModify", false);
        bearName.setText(mData.getBear_name());
        // The title shows the activity type's display value from the "market_activity_type"
        // dictionary.
        setCenterToolbarColor("修改" + App.getDictionaryItem("market_activity_type", mData.getActivity_type()).getValue() + "申请-" + mData.getBear_name());
        // The three loads run independently; only getData calls refreshView, so row visibility is
        // first set when the detail lines arrive.
        getData();
        getLiabrary(100);
        org_id = mData.getOrg_id();
        getSupplierData();
        initView();
    }

    /**
     * 获取数据
     */
    private void getData() {
        RetrofitService.getApplyById(mData.getId())
                .subscribe(
                        RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ApplyModel> applyModelBaseModel) {
                                // Code 1 marks success; any other code shows the server message
                                // and leaves itemData unset.
                                if (applyModelBaseModel.getCode() == 1) {
                                    // Only the first record of the response is used.
                                    itemData = applyModelBaseModel.getData().get(0).getApplyDetialList();
                                    for (ApplyItem item : itemData) {
                                        // modifyNum is the upper limit checked later in
                                        // isCanSubmit. When modifying, the amount this application
                                        // already holds is added back to the remaining balance:
                                        // goods lines (product or promotion id above 0) add
                                        // apply_count, money lines add apply_amount. For example a
                                        // balance of 5 with apply_count 3 gives a limit of 8;
                                        // without isModify the limit stays 5.
                                        if (isModify) {
                                            if (item.getProduct_id() > 0 || item.getPromotion_id() > 0) {
                                                item.setModifyNum(item.getNew_balance() + item.getApply_count());
                                            } else {
                                                item.setModifyNum(item.getNew_balance() + item.getApply_amount());
                                            }
                                        } else {
                                            item.setModifyNum(item.getNew_balance());
                                        }
                                    }
                                    // The initial selections come from the passed mData, not from
                                    // the reloaded record; the library id is narrowed to int to
                                    // match the int codes of the delivery choices.
                                    deliveryTv.setText(mData.getLibrary_name());
                                    deliveryCode = (int) mData.getLibrary_id();
                                    paymentTypeTv.setText(App.getDictionaryItem("sap_pay_ment", mData.getSap_pay_ment()).getValue());
                                    paymentTypeCode = mData.getSap_pay_ment();
                                    supplierTv.setText(mData.getCollaboration_unit_name());
                                    supplierCode = mData.getCollaboration_unit();
                                    memo = mData.getMemo();
                                    memoEt.setText(memo);
                                    adapter = new ActivityApplyModifyContentAdapter(ActivityApplyModifyActivity.this, itemData);
                                    contentRv.setLayoutManager(new LinearLayoutManager(ActivityApplyModifyActivity.this));
                                    contentRv.setAdapter(adapter);
                                    // refreshView iterates itemData, so it can run only after the
                                    // list is set just above.
                                    refreshView();
                                } else {
                                    ToastUtil.show(applyModelBaseModel.getMsg());
                                }
                            }
                        }, true)
                );
    }

    private void initView() {
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                // Keeps memo at most 20 characters: on overflow it restores the last accepted
                // memo, cut to 20 if it is longer, and moves the cursor to its end. The setText
                // inside enters this method again with the shorter text, which takes the else
                // branch and stores it. Typing a 21st character after 20 accepted ones brings back
                // those 20.
                if (e.toString().length() > 20) {
                    ToastUtil.show("最多20个字符！");
                    if (memo.length() > 20) {
                        memo = memo.substring(0, 20);
                    }
                    memoEt.setText(memo);
                    memoEt.setSelection(memo.length());
                } else {
                    memo = e.toString();
                }
            }
        });
    }

    @OnClick({R.id.activity_apply_add_delivery_ll, R.id.activity_apply_add_payment_type_ll, R.id.activity_apply_add_supplier_ll, R.id.activity_apply_add_submit_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_apply_add_delivery_ll:
                // The delivery dialog is built from librarys on the first click and reused
                // afterwards; choosing an entry stores its code and runs refreshView again.
                if (deliveryDialog == null) {
                    deliveryDialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }

                        @Override
                        public boolean init(MaterialDialog dialogs) {
                            return false;
                        }
                    }, "发货源", librarys, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            deliveryTv.setText(((InputParams) obj).getValue());
                            deliveryCode = ((InputParams) obj).getCode();
                            refreshView();
                        }
                    });
                }
                deliveryDialog.show();
                break;
            case R.id.activity_apply_add_payment_type_ll:
                // The payment dialog is rebuilt on each click from the "sap_pay_ment" dictionary;
                // the chosen code can turn the supplier row on or off through refreshView.
                MessageBoxUtil.ShowList(this, "支付类型", App.getDictionary("sap_pay_ment"), new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        paymentTypeTv.setText(((DictionaryItem) obj).getValue());
                        paymentTypeCode = ((DictionaryItem) obj).getCode();
                        refreshView();
                    }
                });
                break;
            case R.id.activity_apply_add_supplier_ll:
                if (supplierDialog == null) {
                    supplierDialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }

                        @Override
                        public boolean init(MaterialDialog dialogs) {
                            return false;
                        }
                    }, "供应商", names, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            supplierTv.setText(((InputParams) obj).getValue());
                            // Supplier choices store the InputParams id, not its code; the leading
                            // "清空选项" entry has id 0, so picking it clears supplierCode, and a
                            // needed supplier row then fails isCanSubmit.
                            supplierCode = ((InputParams) obj).getId();
                            refreshView();
                        }
                    });
                }
                supplierDialog.show();
                break;
            case R.id.activity_apply_add_submit_tv:
                // Submission happens only after every check in isCanSubmit passes; a failed check
                // has already shown its own message.
                if (isCanSubmit()) {
                    submit();
                }
                break;
        }

    }

    /**
     * Divider oneLine shows only when the delivery row and at least one row below it are visible,
     * and twoLine only when both the payment and supplier rows are; e.g. delivery alone hides
     * oneLine, and payment with supplier shows twoLine.
     */
    public void refreshView() {
        refreshIsHave();
        if (isHaveDelivery) {
            deliveryLL.setVisibility(View.VISIBLE);
            if (isHavePayment) {
                oneLine.setVisibility(View.VISIBLE);
            } else if (isHaveSupplier) {
                oneLine.setVisibility(View.VISIBLE);
            } else {
                oneLine.setVisibility(View.GONE);
            }
        } else {
            deliveryLL.setVisibility(View.GONE);
            oneLine.setVisibility(View.GONE);
        }

        if (isHavePayment) {
            paymentTypeLL.setVisibility(View.VISIBLE);
            if (isHaveSupplier) {
                twoLine.setVisibility(View.VISIBLE);
            } else {
                twoLine.setVisibility(View.GONE);
            }
        } else {
            paymentTypeLL.setVisibility(View.GONE);
            twoLine.setVisibility(View.GONE);
        }

        if (isHaveSupplier) {
            supplierLL.setVisibility(View.VISIBLE);
        } else {
            supplierLL.setVisibility(View.GONE);
        }
    }

    /**
     * Goods lines (product or promotion id above 0) with a positive apply_count require a delivery
     * source; money lines with a positive apply_amount require a payment type. A supplier is
     * required only when a payment type is required and paymentTypeCode is 6. For example one
     * product line with count 2 and money lines at 0 give delivery only.
     */
    private void refreshIsHave() {
        int deliveryCount = 0;
        int paymentCount = 0;
        for (ApplyItem data : itemData) {
            if (data.getPromotion_id() > 0 || data.getProduct_id() > 0) {
                if (data.getApply_count() > 0) {
                    deliveryCount++;
                }
            } else {
                if (data.getApply_amount() > 0) {
                    paymentCount++;
                }
            }
        }
        if (deliveryCount > 0) {
            isHaveDelivery = true;
        } else {
            isHaveDelivery = false;
        }
        if (paymentCount > 0) {
            isHavePayment = true;
        } else {
            isHavePayment = false;
        }

        if (isHavePayment) {
            if (paymentTypeCode == 6) {
                isHaveSupplier = true;
            } else {
                isHaveSupplier = false;
            }
        } else {
            isHaveSupplier = false;
        }
    }

    /**
     * 获取发送源
     *
     * @param page_size 分页数
     */
    private void getLiabrary(final int page_size) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page_size);
        RetrofitService.getLibrary(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Library> libraryBaseModel) {
                        if (libraryBaseModel.getCode() == 1) {
                            // A full page may mean more rows exist, so the request is repeated
                            // from page_start 0 asking for 100 more rows, until fewer rows come
                            // back than were asked for; only that last response fills librarys.
                            // For example 100 asked and 100 returned leads to asking for 200, and
                            // if 150 then come back those 150 are added.
                            if (libraryBaseModel.getData().size() == page_size) {
                                getLiabrary(page_size + 100);
                            } else {
                                for (Library item : libraryBaseModel.getData()) {
                                    // Each entry takes the library's user_id, narrowed to int, as
                                    // its code and user_name as its label; the delivery dialog
                                    // reads these back.
                                    librarys.add(new InputParams((int) item.getUser_id(), item.getUser_name()));
                                }
                            }

                        } else {
                            ToastUtil.show(libraryBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 获取供应商数据
     */
    private void getSupplierData() {
        RetrofitService.getAllCollaborationUnit()
                .subscribe(
                        RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<Collaboration> collaborationBaseModel) {
                                // The response code is not checked here; the data list is read
                                // directly. A "清空选项" entry with id 0 goes first, then one entry
                                // per collaboration unit with its id and unit_name; each call
                                // appends to names.
                                ArrayList<Collaboration> products = collaborationBaseModel.getData();
                                InputParams inp = new InputParams();
                                inp.setId(0);
                                inp.setValue("清空选项");
                                names.add(inp);
                                for (Collaboration pro : products) {
                                    InputParams inp1 = new InputParams();
                                    inp1.setId(pro.getId());
                                    inp1.setValue(pro.getUnit_name());
                                    names.add(inp1);
                                }
                            }
                        }, true)
                );
    }

    /**
     * Returns false while itemData is not loaded. Lines are checked against their modifyNum limit
     * in list order, and the first line over its limit ends the check with a toast naming it.
     */
    private boolean isCanSubmit() {
        boolean canSubmit = false;
        boolean isHaveContent = false;
        if (itemData == null) {
            return canSubmit;
        }

        for (ApplyItem data : itemData) {
            if (data.getPromotion_id() > 0 || data.getProduct_id() > 0) {
                if (data.getApply_count() > data.getModifyNum()) {
                    // Goods lines are named by the item type's display value plus the product
                    // name, or the promotion name when there is no product.
                    String name = App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-";
                    if (data.getProduct_id() > 0) {
                        name = name + data.getProduct_name();
                    } else {
                        name = name + data.getPromotion_name();
                    }
                    ToastUtil.show(name + "：不能大于可用数量");
                    return canSubmit;
                }
            } else {
                if (data.getApply_amount() > data.getModifyNum()) {
                    ToastUtil.show("活动费用-" + App.getDictionaryItem("apply_purpose", data.getApply_purpose()).getValue() + "：不能大于可用金额");
                    return canSubmit;
                }
            }
            // A line counts as content if its count or its amount is positive; lines at zero pass
            // without a message.
            if (data.getApply_count() > 0 || data.getApply_amount() > 0) {
                isHaveContent = true;
            }
        }

        // Only the first missing requirement is reported, in this order: content, delivery,
        // payment type, supplier. The flags are the ones set by the last refreshView.
        if (!isHaveContent) {
            ToastUtil.show("申请内容：酒、物料、钱至少选择一个填写！");
        } else if (isHaveDelivery && deliveryCode == 0) {
            ToastUtil.show("请选择发货源");
        } else if (isHavePayment && paymentTypeCode == 0) {
            ToastUtil.show("请选择支付类型");
        } else if (isHaveSupplier && supplierCode == 0) {
            ToastUtil.show("请选择供应商");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    private void submit() {
        // Sends the edited application as form values, with the detail lines packed into
        // apply_detial_str as a JSON array string.
        ContentValues vs = new ContentValues();
        String url = NetWork.HTTP_ROOT + "action/sub_new_apply.action";
        vs.put("id", mData.getId());
        JSONArray array = new JSONArray();
        for (ApplyItem data : itemData) {
            // Goods lines are sent even with apply_count 0; apply_detial is 2 for a product line
            // and 3 for a promotion line, and the product is used when both ids are set.
            if (data.getPromotion_id() > 0 || data.getProduct_id() > 0) {
                try {
                    JSONObject job = new JSONObject();
                    job.put("activity_item_id", data.getActivity_item_id());
                    if (data.getProduct_id() > 0) {
                        job.put("product_id", data.getProduct_id());
                        job.put("apply_detial", 2);
                    } else {
                        job.put("promotion_id", data.getPromotion_id());
                        job.put("apply_detial", 3);
                    }
                    job.put("activity_type", mData.getActivity_type());
                    job.put("activity_item_type", data.getActivity_item_type());
                    job.put("apply_count", data.getApply_count());
                    job.put("apply_purpose", data.getApply_purpose());
                    array.put(job);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (data.getApply_purpose() > 0) {
                try {
                    JSONObject job = new JSONObject();
                    job.put("activity_item_id", data.getActivity_item_id());
                    job.put("apply_detial", 1);
                    job.put("apply_purpose", data.getApply_purpose());
                    job.put("apply_amount", data.getApply_amount());
                    array.put(job);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty memo is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(memo)) {
            vs.put("memo", memo);
        }
        vs.put("apply_detial_str", array.toString());

        // The bearer is sent as bear_org_id when that is positive, otherwise as bear_point_id.
        if (mData.getBear_org_id() > 0) {
            vs.put("bear_org_id", mData.getBear_org_id());
        } else {
            vs.put("bear_point_id", mData.getBear_point_id());
        }
        vs.put("apply_activity_type", 1);
        vs.put("is_reimbursement", 1);
        vs.put("activity_id", mData.getActivity_id());

        // Delivery, payment type and supplier codes are sent only for rows that refreshIsHave
        // marked as needed, so a choice left on a hidden row is not submitted.
        if (isHaveDelivery) {
            vs.put("library_id", deliveryCode);
        }
        if (isHavePayment) {
            vs.put("sap_pay_ment", paymentTypeCode);
        }
        if (isHaveSupplier) {
            vs.put("collaboration_unit", supplierCode);
        }

        vs.put("org", org_id);

        Http.POST(this, url, vs, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // A null result is ignored; code 1 closes the screen, any other code shows the
                // returned msg, and a reply without these keys is only logged.
                if (obj != null) {
                    JSONObject jsob = (JSONObject) obj;
                    try {
                        if (jsob.getInt("code") == 1) {
                            ToastUtil.show("操作成功");
                            finish();
                        } else {
                            ToastUtil.show(jsob.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
