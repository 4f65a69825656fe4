/*
 * Builds a tasting-wine application: the user picks products, a region and an address, and the
 * result is posted to the server. Products come back from SelectTypeProductActivity through
 * onActivityResult and go into the adapter's list, which this class edits directly. Every change
 * to products, region or address calls refreshView, which recomputes the running total and the
 * submit button colour. A positive id from the intent means an existing application is loaded by
 * getInfo. That id is then sent back with the submission, and on success JudgeApplyInfoActivity is
 * also finished.
 */
package com.privovik.sts.function.cost_apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.SelectTypeProductActivity;
import com.privovik.sts.function.approval.been.TypeProductData;
import com.privovik.sts.function.cost_apply.adapter.JudgeApplyAddProductAdapter;
import com.privovik.sts.function.cost_apply.bean.JudgeData;
import com.privovik.sts.function.cost_apply.bean.JudgeProductData;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AddressUtil;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProvinceResultListener;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.bean.ProvinceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JudgeApplyAddActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches for the product picker.
     */
    private static final int REQUEST_SELECT_PRODUCT_CODE = 0x01;
    @InjectView(R.id.judge_apply_add_rv)
    RecyclerView mRv;

    @InjectView(R.id.judge_apply_add_current_money_tv)
    TextView currentMoneyTv;
    @InjectView(R.id.judge_apply_add_already_money_tv)
    TextView alreadyMoneyTv;
    @InjectView(R.id.judge_apply_add_region_tv)
    TextView regionTv;
    @InjectView(R.id.judge_apply_add_address_et)
    EditText addressEt;
    @InjectView(R.id.judge_apply_add_submit_tv)
    TextView submitTv;

    /**
     * Monthly limit from the "budget" extra; it is shown in alreadyMoneyTv, and the submit click
     * compares the product total with it.
     */
    private double budget;

    private JudgeApplyAddProductAdapter adapter;

    /**
     * Holds the chosen region. Its indices preselect the picker dialog, the dialog result replaces
     * it, and getInfo fills in only its names.
     */
    private ProvinceData province = new ProvinceData();

    /**
     * Both default to 0 when the extras are missing; id > 0 is the test for editing an existing
     * application throughout this class.
     */
    private long group_id, id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_apply_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("品鉴酒申请");
        // With no extra, budget is 0, so any positive total takes the over-limit confirmation
        // path.
        budget = getIntent().getDoubleExtra("budget",0);
        group_id = getIntent().getLongExtra("group_id",0);
        id = getIntent().getLongExtra("id",0);
        // Must follow ButterKnife.inject, because initView uses the injected views.
        initView();
    }

    @OnClick({R.id.judge_apply_add_product_ll, R.id.judge_apply_add_region_tv, R.id.judge_apply_add_submit_tv})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.judge_apply_add_product_ll:
                Intent intent = new Intent(this, SelectTypeProductActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_PRODUCT_CODE);

                break;
            case R.id.judge_apply_add_region_tv:
                // Reopens the dialog at the previously chosen province, city and area indices.
                AddressUtil.getInstance().showProvinceDialog(this, province.getProvinceIndex(), province.getCityIndex(), province.getAreaIndex(), new OnProvinceResultListener() {
                    @Override
                    public void onResult(ProvinceData result) {
                        province = result;
                        regionTv.setText(province.getAllAddress());
                        // Region text changed, so the submit button colour may change too.
                        refreshView();
                    }
                });
                break;

            case R.id.judge_apply_add_submit_tv:
                // isCanSubmit shows its own warning, so the click just stops here.
                if(!isCanSubmit()){
                    return ;
                }
                // Only positive counts are summed, e.g. 2 × 10.5 plus 1 × 20 gives 41.0.
                double curMoney = 0;
                for (JudgeProductData data:adapter.getmData()){
                    if (data.getNums() > 0)curMoney += data.getUnit_price()*data.getNums();
                }

                // A total exactly equal to the budget submits directly; above it, submission
                // happens only through the dialog's result listener.
                if(curMoney > budget){
                    DialogUtil.showVioletCancelAndConfirmTitleAndContent(this, "超过额度", "您的品鉴酒申请超过当月可用额度，确认提交将提交运营中心审批", new OnResultListener() {
                        @Override
                        public void onGetResult(Object result) {
                            submitData();
                        }
                    });
                }else {
                    submitData();
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; on success, the "data" extra must hold a TypeProductData.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PRODUCT_CODE:
                    TypeProductData model = (TypeProductData) data.getSerializableExtra("data");
                    boolean canAdd = true;
                    // Linear scan by product id, so a product can appear at most once in the list.
                    for (JudgeProductData adapterData: adapter.getmData()) {
                        if(adapterData.getProduct_id() == model.getId()){
                            canAdd = false;
                            break;
                        }
                    }
                    if(canAdd){
                        // Only id, name and unit price are copied; the count is not set here.
                        JudgeProductData product = new JudgeProductData();
                        product.setProduct_id(model.getId());
                        product.setProduct_name(model.getProduct_name());
                        product.setUnit_price(model.getSale_price());
                        adapter.getmData().add(product);
                        adapter.notifyDataSetChanged();
                        refreshView();
                    }else {
                        MyToast.showError("已经有该产品了，不能重复添加");
                    }
                    break;
            }
        }
    }

    private void initView() {
        // StringUtil.getMoney formats the budget for display after the currency sign.
        alreadyMoneyTv.setText("￥"+ StringUtil.getMoney(budget));
        // Vertical scrolling is turned off for the list itself.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            public boolean canScrollVertically() {
                return false;
            }
        });
        // This list is the single store of selected products; the code below reads and changes it
        // through getmData.
        adapter = new JudgeApplyAddProductAdapter(this, new ArrayList<JudgeProductData>());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any item click removes that item, then the list and the total are refreshed.
                adapter.getmData().remove(position);
                adapter.notifyDataSetChanged();
                refreshView();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the address re-evaluates whether the form can be submitted.
                refreshView();
            }
        });
        // Edit mode: load the existing application into the form.
        if(id > 0){
            getInfo();
        }
    }

    /**
     * Checks run in order and stop at the first failure: an item with a count of exactly zero is
     * named in the warning, then an empty list, then the region, then the address. On an empty
     * list the loop does nothing, so the size check catches it.
     */
    private boolean isCanSubmit(){
        for (JudgeProductData data:adapter.getmData()) {
            if(data.getNums() == 0){
                MyToast.showWarn("请输入"+data.getProduct_name()+"的数量");
                return false;
            }
        }

        if(adapter.getmData().size() == 0){
            MyToast.showWarn("请录入产品");
            return false;
        }else if (TextUtils.isEmpty(regionTv.getText().toString())){
            MyToast.showWarn("请选择省市区");
            return false;
        }else if (TextUtils.isEmpty(addressEt.getText().toString())){
            MyToast.showWarn("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * Uses the same conditions as isCanSubmit, except that any count not above zero blocks
     * submission. It only recolours the button; the click handler still validates. Example: one
     * item with count 0 shows ￥0 and the lighter colour.
     */
    public void refreshView(){
        double curMoney = 0;
        boolean isCanSubmit = true;
        for (JudgeProductData data:adapter.getmData()){
            if(data.getNums()>0){
                curMoney+= data.getUnit_price()*data.getNums();
            }else {
                isCanSubmit = false;
            }
        }
        currentMoneyTv.setText("￥"+StringUtil.getMoney(curMoney)+"/");
        if(adapter.getmData().size() == 0){
            isCanSubmit = false;
        }else if (!isCanSubmit){
            isCanSubmit = false;
        }else if(TextUtils.isEmpty(regionTv.getText().toString())){
            isCanSubmit = false;
        }else if (TextUtils.isEmpty(addressEt.getText().toString())){
            isCanSubmit = false;
        }

        if (isCanSubmit){
            submitTv.setBackgroundColor(Color.parseColor("#5E0D8B"));
        }else {
            submitTv.setBackgroundColor(Color.parseColor("#B692CB"));
        }
    }

    private void submitData(){
        Map<String,Object> vs = new HashMap<>();
        // The id is sent only when editing.
        if(id > 0){
            vs.put("id",id);
        }
        vs.put("is_be_org",SharedPreferencesUtil.getMainOrg());
        vs.put("be_org_id",SharedPreferencesUtil.getMainOrg());
        vs.put("org_id",SharedPreferencesUtil.getMainOrg());
        vs.put("group_id",group_id);
        vs.put("send_address",addressEt.getText().toString());
        // City and area keys are left out when their names are empty; the province is always sent.
        vs.put("province",province.getProvinceName());
        if (!TextUtils.isEmpty(province.getCityName())){
            vs.put("city",province.getCityName());
        }
        if (!TextUtils.isEmpty(province.getAreaName())){
            vs.put("area",province.getAreaName());
        }
        double curMoney = 0;
        JSONArray array = new JSONArray();
        for (JudgeProductData data:adapter.getmData()){
            // Here every item is summed, without the positive-count filter used on screen.
            curMoney+= data.getUnit_price()*data.getNums();
            try {
                JSONObject obj = new JSONObject();
                obj.put("product_id",data.getProduct_id());
                obj.put("apply_count",data.getNums());
                obj.put("product_name",data.getProduct_name());
                obj.put("unit_price",data.getUnit_price());
                // Per-line amount is count × unit price, e.g. 3 × 12.0 = 36.0.
                obj.put("apply_amount",data.getNums()*data.getUnit_price());
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        vs.put("apply_amount",curMoney);
        // The product lines are sent as one JSON array string, not as a nested structure.
        vs.put("apply_detial_str",array.toString());
        RetrofitService.addCostJudgeApply(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel baseModel) {
                // Code 1 means success; any other code shows the server message and keeps the form
                // open.
                if(baseModel.getCode() == 1){
                    MyToast.showSuccess("操作成功！");
                    if(id > 0){
                        App.getInstance().finishActivity(JudgeApplyInfoActivity.class.getName());
                    }
                    JudgeApplyAddActivity.this.finish();
                }else
                    MyToast.showError(baseModel.getMsg());
            }
        },true));
    }

    private void getInfo(){
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",id);
        RetrofitService.getCostJudgeDetail(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<JudgeData> baseModel) {
                if(baseModel.getCode() == 1){
                    // An empty result leaves the form blank but open.
                    if(baseModel.getData().isEmpty()){
                        return;
                    }
                    JudgeData data = baseModel.getData().get(0);
                    province.setCityName(data.getCity());
                    province.setAreaName(data.getArea());
                    province.setProvinceName(data.getProvince());
                    // Joins the non-empty parts with "-": P, C, A gives "P-C-A"; no province with
                    // C and A gives "C-A"; only A gives "A".
                    String region = "";
                    if(TextUtils.isEmpty(data.getProvince())){
                        if(TextUtils.isEmpty(data.getCity())){
                            if(!TextUtils.isEmpty(data.getArea())){
                                region+=data.getArea();
                            }
                        }else {
                            region+=data.getCity();
                            if(!TextUtils.isEmpty(data.getArea())){
                                region+=("-"+data.getArea());
                            }
                        }
                    }else {
                        region+=data.getProvince();
                        if(!TextUtils.isEmpty(data.getCity())){
                            region+=("-"+data.getCity());
                        }
                        if(!TextUtils.isEmpty(data.getArea())){
                            region+=("-"+data.getArea());
                        }
                    }
                    regionTv.setText(region);
                    // Products are added before the address is set, because setText fires the
                    // TextWatcher, and its refreshView then sees the loaded items.
                    adapter.getmData().addAll(data.getBackup_title());
                    adapter.notifyDataSetChanged();
                    addressEt.setText(data.getSend_address());
                }else {
                    // On failure, edit mode cannot continue, so the screen closes.
                    MyToast.showError(baseModel.getMsg());
                    JudgeApplyAddActivity.this.finish();
                }
            }
        },true));
    }
}
