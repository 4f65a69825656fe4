/*
 * Collects a meal application and posts it: a time, a typed address, a located address, an amount
 * per person, a head count and a list of participant rows. onCreate reads budget, group_id and id
 * from the intent. An id above zero reloads an existing application through bindData; otherwise
 * the form starts with one empty row. Every edit calls refreshView, which queues a Handler message
 * that re-checks the form, colours the submit view and shows count times amount. Submit runs
 * isCanSubmit, asks for confirmation when the total exceeds budget, then submitData sends the form
 * and closes the screen on success.
 */
package com.privovik.sts.function.cost_apply;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.cost_apply.adapter.TreatApplyAddAdapter;
import com.privovik.sts.function.cost_apply.bean.TreatApplyData;
import com.privovik.sts.function.cost_apply.bean.TreatDetailData;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DateTimeDialog;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NumberUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreatApplyAddActivity extends BaseActivity {


    @InjectView(R.id.treat_apply_add_time_tv)
    TextView timeTv;
    @InjectView(R.id.treat_apply_add_address_et)
    EditText addressEt;
    @InjectView(R.id.treat_apply_add_location_tv)
    TextView locationTv;
    @InjectView(R.id.treat_apply_add_person_rv)
    RecyclerView mRv;
    @InjectView(R.id.treat_apply_add_per_capita_et)
    EditText perCapitaEt;
    @InjectView(R.id.treat_apply_add_person_count_et)
    EditText personCountEt;
    @InjectView(R.id.treat_apply_add_current_money_tv)
    TextView currentMoneyTv;
    @InjectView(R.id.treat_apply_add_already_money_tv)
    TextView alreadyMoneyTv;
    @InjectView(R.id.treat_apply_add_submit_tv)
    TextView submitTv;
    private TreatApplyAddAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows added or removed here show up after
     * notifyDataSetChanged, and validation reads the rows straight from it.
     */
    private ArrayList<TreatDetailData>mData=new ArrayList<>();
    /**
     * Used both to show picked times and to build the default time. Its "yyyy-MM-dd HH:mm" shape
     * is what submitData and bindData slice and extend.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Falls back to 0 when the intent carries no budget, so any positive total then triggers the
     * over-budget confirmation.
     */
    private double budget;
    private long group_id;
    /**
     * Zero means a new application; a positive value switches the screen to edit mode in initView,
     * submitData and the success handler.
     */
    private long id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treat_apply_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("请吃申请");
        // All three extras default to 0 when absent.
        budget=getIntent().getDoubleExtra("budget",0);
        group_id=getIntent().getLongExtra("group_id",0);
        id=getIntent().getLongExtra("id",0);
        initView();

    }

    private void initView() {
        alreadyMoneyTv.setText("￥"+StringUtil.getMoney(budget));
        // Location is requested as soon as the form opens; locationTv stays empty until a fix
        // arrives, which keeps both validations failing.
        getLocation();
        perCapitaEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        perCapitaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit in this field re-runs the deferred form check and total.
                refreshView();
            }
        });
        personCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshView();
            }
        });

        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshView();
            }
        });

        // The list never scrolls on its own, so all rows are laid out at their full height.
        mRv.setLayoutManager(new LinearLayoutManager(TreatApplyAddActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter=new TreatApplyAddAdapter(TreatApplyAddActivity.this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               // Removes the row at the tapped position from the shared list.
               mData.remove(position);
               adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // Edit mode waits for the server rows; a new form gets one blank participant so the user
        // has a row to fill in.
        if(id>0){
            bindData();
        }else{
            mData.add(new TreatDetailData());
            adapter.notifyDataSetChanged();
        }
    }

    private AMapLocation myLocation;
    /**
     * The loading dialog is hidden when a location arrives; a failed one (non-zero error code)
     * only shows its error and leaves myLocation unset. locationTv is filled only for a good fix,
     * so a non-empty locationTv means myLocation is set, which submitData relies on.
     */
    private void getLocation() {
        LoadDialog.Show(this);
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(@Nullable AMapLocation location) {
                if(location!=null&&location.getErrorCode()!=0){
                    LoadDialog.Hide();
                    MyToast.showWarn(location.getErrorInfo());
                }else if(location!=null){
                    myLocation=location;
                    locationTv.setText(myLocation.getAddress());
                    LoadDialog.Hide();
                }
            }
        });
    }



    @OnClick({R.id.treat_apply_add_time_tv, R.id.treat_apply_add_new_person_tv, R.id.treat_apply_add_submit_tv})
    public void onClick(View view) {
        // One handler serves the three views bound with @OnClick, told apart by id.
        switch (view.getId()) {
            case R.id.treat_apply_add_time_tv:
                String selectTime;
                if(TextUtils.isEmpty(timeTv.getText().toString())){
                   // format gives "yyyy-MM-dd HH:mm", and its first 10 characters are the date, so
                   // an empty field opens the picker at today at 18:00.
                   selectTime=format.format(new Date()).substring(0,10)+" 18:00";
                }else{
                    selectTime=timeTv.getText().toString();
                }
                 new DateTimeDialog(this, selectTime, new DateTimeDialog.MyOnDateSetListener() {


                    @Override
                    public void onDateSet(Date date) {
                        // Writes the picked date back in the same pattern, so the text stays in
                        // the shape submitData appends seconds to.
                        timeTv.setText(format.format(date));
                        refreshView();
                    }
                }).hideOrShow();

                break;
            case R.id.treat_apply_add_new_person_tv:
                // A new row is blank, so the refresh that follows turns the submit view to its
                // not-ready colour.
                mData.add(new TreatDetailData());
                adapter.notifyDataSetChanged();
                refreshView();
                break;
            case R.id.treat_apply_add_submit_tv:
                if(isCanSubmit()){
                    // Safe to parse here because isCanSubmit has already required both fields; for
                    // example 3 people at 20.5 gives 61.5.
                    double curMoney=Integer.valueOf(personCountEt.getText().toString())*Double.valueOf(perCapitaEt.getText().toString());
                    // Over budget, the confirm callback is what calls submitData; cancelling sends
                    // nothing.
                    if(curMoney>budget){

                        DialogUtil.showVioletCancelAndConfirmTitleAndContent(this, "超过额度", "您的请吃申请超过当月可用额度，确认提交将提交运营中心审批", new OnResultListener() {
                            @Override
                            public void onGetResult(Object result) {
                                submitData();
                            }
                        });
                    }else{
                        submitData();
                    }
                }
                break;
        }
    }


    /**
     * Shows a warning and returns false at the first problem found. Rows are checked first, in
     * list order: name, phone, phone format, job. Then the form fields are checked: rows present,
     * time, address, location, amount per person within (0, 100], and a head count above 0.
     */
    private boolean isCanSubmit(){
        boolean canSubmit=false;
        for (TreatDetailData detailData:mData
                ) {
            // Numbers the row from 1 using its position in mData, so the warning points at the row
            // to fix.
            String title="请输入参与人"+ NumberUtil.numberToChinese(mData.indexOf(detailData)+1);
            if(TextUtils.isEmpty(detailData.getNames())){
               MyToast.showWarn(title+"的名字");
                return canSubmit;
            }else if(TextUtils.isEmpty(detailData.getPhone())){
               MyToast.showWarn(title+"的联系方式");
                return canSubmit;
            }else if(!StringUtil.isMobile(detailData.getPhone())){
               MyToast.showWarn(title+"正确的联系方式");
                return canSubmit;
            }
            else if(TextUtils.isEmpty(detailData.getJob())){
               MyToast.showWarn(title+"的职业");
                return canSubmit;
            }
        }
        // Reached for an empty list because the loop above then checks nothing.
        if(mData.size()==0){
            MyToast.showWarn("请录入参与人");
        }else if(TextUtils.isEmpty(timeTv.getText().toString())){
            MyToast.showWarn("请选择请吃申请的时间");
        }else if(TextUtils.isEmpty(addressEt.getText().toString())){
            MyToast.showWarn("请输入请吃的地址");
        }else if(TextUtils.isEmpty(locationTv.getText().toString())){
            MyToast.showWarn("请重新进入当前界面定位");
        }else if(TextUtils.isEmpty(perCapitaEt.getText().toString())){
            MyToast.showWarn("请输入人均费用");
        }else if(Double.valueOf(perCapitaEt.getText().toString())>100){
            MyToast.showWarn("人均费用超过￥100，请重新输入");
        }else if(Double.valueOf(perCapitaEt.getText().toString())<=0){
            MyToast.showWarn("人均费用不能为0");
        }
        else if(TextUtils.isEmpty(personCountEt.getText().toString())){
            MyToast.showWarn("请输入参与人数");
        }
        else if(Integer.valueOf(personCountEt.getText().toString())<=0){
            MyToast.showWarn("请输入正确的参与人数");
        }else{
            canSubmit=true;
        }

        return canSubmit;
    }

    /**
     * Posting the work instead of doing it inline makes handleMessage run after the current
     * callback returns. Several edits in one pass each queue their own message.
     */
    public void  refreshView(){
        handler.sendEmptyMessage(0);
    }


    /**
     * With no Looper argument, the Handler binds to the thread that creates the activity, the main
     * thread, so handleMessage may touch views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Unlike isCanSubmit, the loop does not stop early. Any row with a failing field
            // clears the flag.
            boolean isHaveAllData=true;
            for (TreatDetailData detailData:mData
                 ) {
                if(TextUtils.isEmpty(detailData.getNames())){
                    isHaveAllData=false;
                }
                if(TextUtils.isEmpty(detailData.getPhone())){
                    isHaveAllData=false;
                }
                if (!StringUtil.isMobile(detailData.getPhone())){
                    isHaveAllData=false;
                }
                if(TextUtils.isEmpty(detailData.getJob())){
                    isHaveAllData=false;

                }
            }

            // Same checks in the same order as isCanSubmit, but without warnings, so it only
            // decides the button colour.
            boolean isCanSubmit=true;

            if(mData.size()==0){
                isCanSubmit=false;
            }else if(!isHaveAllData){
                isCanSubmit=false;
            }else if(TextUtils.isEmpty(timeTv.getText().toString())){
                isCanSubmit=false;
            }else if(TextUtils.isEmpty(addressEt.getText().toString())){
                isCanSubmit=false;
            }else if(TextUtils.isEmpty(locationTv.getText().toString())){
                isCanSubmit=false;
            }else if(TextUtils.isEmpty(perCapitaEt.getText().toString())){
                isCanSubmit=false;
            }
            else if(Double.valueOf(perCapitaEt.getText().toString())>100){
                isCanSubmit=false;
            }else if(Double.valueOf(perCapitaEt.getText().toString())<=0){
                isCanSubmit=false;
            }
            else if(TextUtils.isEmpty(personCountEt.getText().toString())){
                isCanSubmit=false;

            }
           else if(Integer.valueOf(personCountEt.getText().toString())<=0){
                isCanSubmit=false;
            }

            // The colour is only a hint; clicks still reach onClick, where isCanSubmit explains
            // what is missing.
            if(isCanSubmit){
                submitTv.setBackgroundColor(Color.parseColor("#5E0D8B"));
            }else{
                submitTv.setBackgroundColor(Color.parseColor("#B692CB"));
            }

            // Each empty field counts as 0, so the total reads zero until both are filled; 4
            // people at 25.5 shows 102.0 through StringUtil.getMoney, followed by a slash.
            int personCount=0;
            double perCapita=0;
            if(!TextUtils.isEmpty(personCountEt.getText().toString())){
                personCount=Integer.valueOf(personCountEt.getText().toString());
            }
            if(!TextUtils.isEmpty(perCapitaEt.getText().toString())){
                perCapita= Double.valueOf(perCapitaEt.getText().toString());
            }
           double curMoney=personCount*perCapita;
            currentMoneyTv.setText("￥"+ StringUtil.getMoney(curMoney)+"/");

        }
    };

    /**
     * Relies on isCanSubmit having passed, so both numeric fields parse and every row is complete.
     */
    private void submitData(){
        Map<String,Object>vs=new HashMap<>();
        // id is only sent in edit mode.
        if(id>0){
            vs.put("id",id);
        }
        // The same main-org value from SharedPreferencesUtil fills all three org keys.
        vs.put("is_be_org", SharedPreferencesUtil.getMainOrg());
        vs.put("be_org_id",SharedPreferencesUtil.getMainOrg());
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());
        vs.put("group_id",group_id);
        // Appends seconds, turning "yyyy-MM-dd HH:mm" into "yyyy-MM-dd HH:mm:00".
        vs.put("eatTime",timeTv.getText().toString()+":00");
        vs.put("writeAddress",addressEt.getText().toString());
        vs.put("locationAddress",locationTv.getText().toString());
        vs.put("longitude",myLocation.getLongitude());
        vs.put("latitude",myLocation.getLatitude());
        vs.put("perCapita",Double.valueOf(perCapitaEt.getText().toString()));
        vs.put("joinNumber",Integer.valueOf(personCountEt.getText().toString()));

        JSONArray array=new JSONArray();
        // Participant rows go out as a JSON array serialized to a string. A row whose put throws
        // is skipped and the rest are still sent.
        for (TreatDetailData detailData:mData){
            try {
                JSONObject object=new JSONObject();
                object.put("names",detailData.getNames());
                object.put("job",detailData.getJob());
                object.put("phone",detailData.getPhone());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The total is recomputed from the fields rather than read from currentMoneyTv.
        vs.put("apply_amount",Integer.valueOf(personCountEt.getText().toString())*Double.valueOf(perCapitaEt.getText().toString()));
        vs.put("apply_detial_str",array.toString());
        RetrofitService.addTreatApply(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // Code 1 means success. In edit mode, the open TreatApplyInfoActivity is also
                // closed by class name before this screen finishes.
                if(baseModel.getCode()==1){
                    MyToast.showSuccess("操作成功");
                    if(id>0){
                        App.getInstance().finishActivity(TreatApplyInfoActivity.class.getName());
                    }
                    finish();
                }else{
                    // On any other code the server message is shown and the form stays open for
                    // another try.
                    MyToast.showError(baseModel.getMsg());
                }
            }
        },true));

    }

    /**
     * 绑定数据
     */

    private void bindData(){
        Map<String,Object>vs=new HashMap<>();
        // Only the application id is needed to load it.
        vs.put("id",id);
        RetrofitService.getTreatApplyInfo(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<TreatApplyData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<TreatApplyData> baseModel) {
                if(baseModel.getCode()==1){
                    // A successful reply with no data leaves the form blank and the row list
                    // empty.
                    if(baseModel.getData().isEmpty()){
                        return;
                    }
                    TreatApplyData applyData=baseModel.getData().get(0);
                    // Takes characters 0–9 and 11–15, dropping character 10 and anything after the
                    // minutes. A "yyyy-MM-dd HH:mm:ss" value becomes "yyyy-MM-dd HH:mm", matching
                    // format.
                    timeTv.setText(applyData.getEatTime().substring(0,10)+" "+applyData.getEatTime().substring(11,16));
                    // Setting these texts fires the watchers added in initView, each of which also
                    // queues a refresh.
                    addressEt.setText(applyData.getWriteAddress());
                    perCapitaEt.setText(""+applyData.getPerCapita());
                    personCountEt.setText(""+applyData.getJoinNumber());
                    // Rows from the server are appended to the shared list, so the adapter shows
                    // them after the notify.
                    mData.addAll(applyData.getApply_detial_str());
                    adapter.notifyDataSetChanged();
                    refreshView();
                    
                }else{
                    // If loading fails there is nothing to edit, so the screen closes after
                    // showing the error.
                    MyToast.showError(baseModel.getMsg());
                    finish();
                }
            }
        },true));
    }
}
