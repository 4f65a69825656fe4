/*
 * Shows a form for applying against one marketing activity: goods, material and money lines
 * fetched from the server, plus delivery source, payment type, supplier and a memo, then posts the
 * application. onCreate reads the activity id and calls bindData. When the activity details
 * arrive, bindData starts three independent requests that fill the library list, org_id and the
 * supplier list, then builds the list. The booleans from refreshIsHave drive three things: which
 * choice rows are visible, which selections isCanSubmit demands, and which keys submit sends.
 * Picking a value in any dialog calls refreshView again, so those flags stay current.
 */
package com.privovik.sts.function.activity;

import android.content.ContentValues;
import android.content.Intent;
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
import com.privovik.sts.function.activity.adapter.ActivityApplyContentAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.model.OrganizationModel;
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

public class ActivityApplyAddActivity extends BaseActivity{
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
     * Last accepted memo text, at most 20 characters. The watcher restores it when input grows too
     * long, and submit sends it.
     */
    private String memo="";

    private ActivityApplyContentAdapter adapter;
    private ArrayList<ActivityInfoItemData> itemData;
    private long activity_id;
    private ActivityInfoData mData;
    /**
     * Delivery-source choices, filled only by the final getLiabrary response; each holds a user id
     * as its code and a user name.
     */
    private ArrayList<InputParams> librarys =new ArrayList<>();
    private MaterialDialog deliveryDialog;
    /**
     * Supplier choices, with a first entry of id 0 that clears the selection.
     */
    private ArrayList<InputParams> names=new ArrayList<>();
    private MaterialDialog supplierDialog;
    /**
     * Derived in refreshIsHave from the item amounts and the chosen payment type. A supplier is
     * never required unless payment is.
     */
    private boolean isHaveDelivery=false,isHavePayment=false,isHaveSupplier=false;
    /**
     * Zero means no payment type chosen; isCanSubmit refuses to submit when payment is required
     * and this is still 0.
     */
    private int paymentTypeCode=0;
    /**
     * supplierCode holds the chosen supplier id, with 0 meaning none. org_id stays 0 until setMain
     * finds a main organization.
     */
    private long supplierCode=0,org_id;
    private int deliveryCode=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar title joins the dictionary label for the activity_type extra, the text "申请-"
        // and the bear extra.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        activity_id=getIntent().getLongExtra("id",0);
        setCenterToolbarColor(App.getDictionaryItem("market_activity_type",getIntent().getIntExtra("activity_type",0)).getValue()+"申请-"+getIntent().getStringExtra("bear"));
        bindData();
    }

    /**
     * Loads the activity details. On code 1 it takes the first element of the data list, drops one
     * item, fills the header, then starts the library, role and supplier requests. refreshView and
     * initView run before those requests answer, since all three only feed dialogs and submit.
     */
    private void bindData(){
        RetrofitService.getActivityInfo(activity_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>() {
            @Override
            public void onError(String errorMessage,int errorCode) {

            }

            @Override
            public void call(BaseModel<ActivityInfoData> bm) {
                if(bm.getCode()==1){
                    mData=bm.getData().get(0);
                    itemData=mData.getActivityItems();
                    delectProduct();
                    bearName.setText(mData.getBear_org_id()>0?mData.getBear_org_name():mData.getBear_point_name());
                    getLiabrary(100);
                    setMain();
                    getSupplierData();
                    refreshView();
                    initView();
                }else ToastUtil.show(bm.getMsg());
            }

            @Override
            public void finished() {

            }
        },true));
    }

    /**
     * Removes only the first item whose type is 1. The break is required: removing from the list
     * inside the for-each loop and then continuing would throw ConcurrentModificationException.
     */
    private void delectProduct(){
        for(ActivityInfoItemData data:itemData){
            if(data.getActivity_item_type()==1){
                itemData.remove(data);
                break;
            }
        }
    }

    private void initView(){
        // Enforces the 20-character cap after each edit. A 21-character result shows a toast and
        // restores the previous memo. That setText fires the watcher again with the shorter text,
        // which is then stored.
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length()>20) {
                    ToastUtil.show("最多20个字符！");
                    memoEt.setText(memo);
                }else
                    memo=editable.toString();
            }
        });
        // The adapter receives itemData itself. refreshIsHave, isCanSubmit and submit later read
        // the apply counts and amounts from the same objects.
        adapter=new ActivityApplyContentAdapter(this,itemData);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    @OnClick({R.id.activity_apply_add_payment_type_ll, R.id.activity_apply_add_delivery_ll, R.id.activity_apply_add_supplier_ll, R.id.activity_apply_add_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_apply_add_delivery_ll:
                // The delivery dialog is built once and reused. Choosing an entry stores its code
                // in deliveryCode and re-evaluates the visible rows.
                if(deliveryDialog==null){
                    deliveryDialog=MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }
                        @Override
                        public boolean init(MaterialDialog dialog) {
                            return false;
                        }
                    }, "发货源", librarys,new EventFinish() {
                        @Override
                        public void onFinish(Object object) {
                            deliveryTv.setText(((InputParams)object).getValue());
                            deliveryCode=((InputParams)object).getCode();
                            refreshView();
                        }
                    });
                }
                deliveryDialog.show();
                break;
            case R.id.activity_apply_add_payment_type_ll:

                // The payment dialog is rebuilt on each click from the sap_pay_ment dictionary.
                // After a choice, refreshView can show or hide the supplier row, because that row
                // depends on paymentTypeCode.
                MessageBoxUtil.ShowList(this, "支付类型", App.getDictionary("sap_pay_ment"), new EventFinish() {
                    @Override
                    public void onFinish(Object object) {
                        paymentTypeTv.setText(((DictionaryItem)object).getValue());
                        paymentTypeCode=((DictionaryItem)object).getCode();
                        refreshView();
                    }
                });
                break;

            case R.id.activity_apply_add_supplier_ll:
                if(supplierDialog==null){
                    supplierDialog=MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }
                        @Override
                        public boolean init(MaterialDialog dialog) {
                            return false;
                        }
                    }, "供应商", names,new EventFinish() {
                        @Override
                        public void onFinish(Object object) {
                            supplierTv.setText(((InputParams)object).getValue());
                            // Takes getId, not getCode. Choosing the first entry sets supplierCode
                            // back to 0, which isCanSubmit rejects whenever a supplier is
                            // required.
                            supplierCode=((InputParams)object).getId();
                            refreshView();
                        }
                    });
                }
                supplierDialog.show();
                break;
            case R.id.activity_apply_add_submit_tv:
                if(isCanSubmit())submit();
                break;
        }
    }


    /**
     * Each row is shown only when its flag is set. oneLine is shown only when the delivery row is
     * visible and at least one row follows it. twoLine is shown only when both the payment and
     * supplier rows are visible.
     */
    public void refreshView(){
        refreshIsHave();
        if(isHaveDelivery){
            deliveryLL.setVisibility(View.VISIBLE);
            if(isHavePayment)oneLine.setVisibility(View.VISIBLE);
            else if(isHaveSupplier) oneLine.setVisibility(View.VISIBLE);
            else oneLine.setVisibility(View.GONE);
        }else{
            deliveryLL.setVisibility(View.GONE);
            oneLine.setVisibility(View.GONE);
        }
        if(isHavePayment) {
            paymentTypeLL.setVisibility(View.VISIBLE);
            if (isHaveSupplier) twoLine.setVisibility(View.VISIBLE);
            else  twoLine.setVisibility(View.GONE);
        }else{
            paymentTypeLL.setVisibility(View.GONE);
            twoLine.setVisibility(View.GONE);
        }
        if(isHaveSupplier) {
            supplierLL.setVisibility(View.VISIBLE);
        }else supplierLL.setVisibility(View.GONE);

    }

    /**
     * An item with a product or promotion id is a goods line, and counts toward delivery when its
     * apply count is above 0. Any other item is a money line, and counts toward payment when its
     * apply amount is above 0. Example: one product with count 2 and one money line with amount 0
     * gives delivery true and payment false.
     */
    private void refreshIsHave(){
        int count=0,aCount=0;
        for(ActivityInfoItemData ad:itemData){
            if(ad.getPromotion_id()>0||ad.getProduct_id()>0){
                if(ad.getActivity_apply_count()>0)     count++;
            }else{
                if(ad.getActivity_apply_amount()>0)aCount++;
            }
        }
        if(count>0)isHaveDelivery=true;
        else isHaveDelivery=false;

        if(aCount>0)isHavePayment=true;
        else isHavePayment=false;

        // A supplier is required only when a money line is present and payment type code 6 has
        // been chosen.
        if(isHavePayment){
            if(paymentTypeCode==6)isHaveSupplier=true;
            else isHaveSupplier=false;
        }else isHaveSupplier=false;
    }

    /**
     * Asks for the first page_size entries starting at 0. A full page means more may exist, so it
     * asks again with 100 more. Example: 100 requested and 100 returned leads to a request for
     * 200; if 150 come back, those 150 are added. Only the first response with fewer entries than
     * requested fills librarys.
     */
    private void getLiabrary(final int page_size){
        Map<String,Object> vs=new HashMap<>();
        vs.put("page_start",0);
        vs.put("page_size",page_size);
        RetrofitService.getLibrary(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
            @Override
            public void onError(String errorMessage,int errorCode) {

            }

            @Override
            public void call(BaseModel<Library> baseModel) {
                if(baseModel.getCode()==1){
                    if(baseModel.getData().size()==page_size){
                        getLiabrary(page_size+100);
                    }else{
                        for(Library item:baseModel.getData()){
                            // The user id is cast to int to fit the code field of InputParams.
                            librarys.add(new InputParams((int)item.getUser_id(),item.getUser_name()));
                        }
                    }
                }else ToastUtil.show(baseModel.getMsg());
            }

            @Override
            public void finished() {

            }
        },true));
    }

    /**
     * Fills names with the clearing entry of id 0 first, then one entry per cooperating unit,
     * giving each the unit's id and name.
     */
    private void getSupplierData(){
        RetrofitService.getAllCollaborationUnit().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
            @Override
            public void onError(String errorMessage,int errorCode) {

            }

            @Override
            public void call(BaseModel<Collaboration> baseModel) {
                ArrayList<Collaboration> products=baseModel.getData();
                InputParams inp=new InputParams();
                inp.setId(0);
                inp.setValue("清空选项");
                names.add(inp);
                for(Collaboration pro:products){
                    InputParams inp1=new InputParams();
                    inp1.setId(pro.getId());
                    inp1.setValue(pro.getUnit_name());
                    names.add(inp1);
                }
            }

            @Override
            public void finished() {

            }
        },true));
    }

    /**
     * Walks the items in order and stops at the first one that exceeds its limit. Goods lines
     * compare the apply count with getNum, and money lines compare the apply amount with getMoney.
     * After that it checks, in order: some content entered, then delivery, payment and supplier
     * chosen where required. Only one toast is shown per attempt.
     */
    private boolean isCanSubmit(){
        boolean result=false;
        boolean isHaveContent=false;
        for(ActivityInfoItemData data:itemData){
            if(data.getProduct_id()>0||data.getPromotion_id()>0) {
                if (data.getActivity_apply_count() > data.getNum()) {
                    // The toast names the item by its item-type label, followed by the product
                    // name or else the promotion name.
                    String name=App.getDictionaryItem("market_activity_item_type",data.getActivity_item_type()).getValue()+"-";
                    if(data.getProduct_id()>0)name+=data.getProduct_name();
                    else name+=data.getPromotion_name();
                    ToastUtil.show(name+ "：不能大于可用数量");
                    return result;
                }
            }else{
                if(data.getActivity_apply_amount() > data.getMoney()) {
                    ToastUtil.show("活动费用-"+App.getDictionaryItem("apply_purpose",data.getActivity_item_type()).getValue()+ "：不能大于可用金额");
                    return result;
                }
            }
            // The content flag is set once any single item has a positive count or amount.
            if(data.getActivity_apply_count()>0||data.getActivity_apply_amount()>0)isHaveContent=true;
        }
        if(!isHaveContent){
            ToastUtil.show("申请内容：酒、物料、钱至少选择一个填写！");
        }else
        if(isHaveDelivery&&deliveryCode==0){
            ToastUtil.show("请选择发货源");
        }else
        if(isHavePayment&&paymentTypeCode==0){
            ToastUtil.show("请选择支付类型");
        }else
        if(isHaveSupplier&&supplierCode==0){
            ToastUtil.show("请选择供应商");
        }else result=true;
        return result;
    }

    /**
     * Builds one JSON entry per goods line, with apply_detial 2 for a product and 3 for a
     * promotion. A money line gets apply_detial 1 only when its cost type is above 0; otherwise it
     * is left out of the array. Goods lines are sent even when their count is 0.
     */
    private void submit(){
        ContentValues vs=new ContentValues();
        String url=NetWork.HTTP_ROOT+"action/sub_new_apply.action";
        JSONArray array=new JSONArray();
        for(ActivityInfoItemData data:itemData){
            if(data.getProduct_id()>0||data.getPromotion_id()>0){
                try {
                    JSONObject job=new JSONObject();
                    job.put("activity_item_id",data.getId());
                    if(data.getProduct_id()>0){
                        job.put("product_id",data.getProduct_id());
                        job.put("apply_detial",2);
                    }else{
                        job.put("promotion_id",data.getPromotion_id());
                        job.put("apply_detial",3);
                    }
                    job.put("activity_type",mData.getActivity_type());
                    job.put("activity_item_type",data.getActivity_item_type());
                    job.put("apply_count",data.getActivity_apply_count());
                    array.put(job);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                if(data.getCost_type()>0) {
                    try {
                        JSONObject job = new JSONObject();
                        job.put("activity_item_id", data.getId());
                        job.put("apply_detial", 1);
                        job.put("apply_purpose", data.getCost_type());
                        job.put("apply_amount", data.getActivity_apply_amount());
                        array.put(job);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The memo key is sent only when the stored memo is non-empty.
        if(!TextUtils.isEmpty(memo)) vs.put("memo",memo);
        vs.put("apply_detial_str",array.toString());
        // Sends the bear organization id when it is positive, and otherwise the bear point id.
        if(mData.getBear_org_id()>0)vs.put("bear_org_id",mData.getBear_org_id());
        else vs.put("bear_point_id",mData.getBear_point_id());
        vs.put("apply_activity_type",1);
        vs.put("is_reimbursement",1);
        vs.put("activity_id",mData.getId());
        // These three keys are sent only when their flags are set. A value picked for a row that
        // is now hidden is therefore not posted.
        if(isHaveDelivery)vs.put("library_id",deliveryCode);
        if(isHavePayment)vs.put("sap_pay_ment",paymentTypeCode);
        if(isHaveSupplier)vs.put("collaboration_unit",supplierCode);
        // org_id is whatever setMain has stored by now, which is 0 if the role request has not
        // answered or found no main entry.
        vs.put("org_id",org_id);
        Http.POST(this, url,vs, new EventFinish() {
            @Override
            public void onFinish(Object object) {
                // A null response is ignored. Code 1 returns RESULT_OK to the caller and closes
                // the screen; any other code shows the server's message.
                if(object != null) {
                    JSONObject jsob = (JSONObject) object;
                    try {
                        if (jsob.getInt("code") == 1) {
                            ToastUtil.show("操作成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }else ToastUtil.show(jsob.getString("msg"));
                    } catch (Exception e) {e.printStackTrace();}
                }
            }
        });
    }

    /**
     * Scans the user's roles and takes the organization id of each entry marked main. If several
     * are marked, the last one wins.
     */
    private void setMain(){
        RetrofitService.getUserRoleByUserId().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationAllModel>>() {
            @Override
            public void onError(String errorMessage,int errorCode) {

            }

            @Override
            public void call(BaseModel<OrganizationAllModel> baseModel) {
                if (baseModel.getCode() == 1){
                    for (int i = 0; i < baseModel.getData().size(); i++) {
                        OrganizationAllModel item = baseModel.getData().get(i);
                        OrganizationModel organization = item.getOrganization();
                        if (item.getIs_main() == 1) {
                            org_id = organization.getId();
                        }
                    }
                }
            }

            @Override
            public void finished() {

            }
        },true));
    }
}
