/*
 * Lets the user create or edit an old-tavern contract approval record and post it to the server.
 * onCreate reads the organization from preferences and the record id from the intent; a positive
 * id switches to edit mode, where bindData loads the stored record into the form. A worker thread
 * fills three parallel nested lists of provinces, cities and counties from AreaDao and then sets
 * isLoadData, which gates the region picker. Clicks open the customer chooser (answered in
 * onActivityResult), the region picker or a date dialog, or take the submit path, where
 * isCanSubmit must pass before submitData sends the form as a map.
 */
package com.privovik.sts.function.approval;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.function.approval.been.AddressData;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.model.Area;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 老酒铺合同审批表添加/更新
 */

public class OldTavernContractAddActivity extends BaseActivity {

    @InjectView(R.id.old_tavern_contract_add_customer_name_tv)
    TextView customerNameTv;
    @InjectView(R.id.old_tavern_contract_add_customer_address_tv)
    TextView customerAddressTv;
    @InjectView(R.id.old_tavern_contract_add_join_region_tv)
    TextView joinRegionTv;
    @InjectView(R.id.old_tavern_contract_add_join_cooperation_form_rg)
    RadioGroup radioGroup;
    @InjectView(R.id.old_tavern_contract_add_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.old_tavern_contract_add_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.old_tavern_contract_add_franchise_fee_et)
    EditText franchiseFeeEt;
    @InjectView(R.id.old_tavern_contract_add_bond_et)
    EditText bondEt;
    @InjectView(R.id.old_tavern_contract_add_sales_task_et)
    EditText salesTaskEt;
    @InjectView(R.id.old_tavern_contract_add_first_order_et)
    EditText firstOrderEt;
    @InjectView(R.id.old_tavern_contract_add_chain_franchised_store_rb)
    RadioButton chainFranchisedStoreRb;

    /**
     * org_id starts from preferences and is replaced by the record's own organization in edit
     * mode. customer_id stays 0 until a customer is chosen or loaded, and isCanSubmit treats 0 as
     * no customer.
     */
    private long org_id;
    private long customer_id;
    private long id;//老酒铺合同id

    private static final int REQUEST_SELECT_CUSTOMER_CODE = 1;//选取客户

    private int cooperationFormType = 1;//合作方式 1 是区域加盟  2 是连锁加盟

    /**
     * The month is kept 1-based, with separate year and day fields, so each date dialog reopens on
     * the last chosen value; initView seeds these with today and bindData with the stored dates.
     */
    private int startYear;//开始时间 年
    private int startMonth;//开始时间 月
    private int startDay;//开始时间 日
    private int endYear;//结束时间 年
    private int endMonth;//结束时间 月
    private int endDay;//结束时间 日

    /**
     * -1 means no region chosen yet and blocks submission; after a pick it holds the id of the
     * deepest level actually selected.
     */
    private long area_id = -1;//加盟地区id
    /**
     * Three parallel lists for the picker: address_02.get(i) holds the cities of province i, and
     * address_03.get(i).get(j) holds the counties of city j of that province. Index 0 of each city
     * and county list is a "不限" entry built with zero values.
     */
    private ArrayList<AddressData>  address_01 = new ArrayList<>();
    private ArrayList<ArrayList<AddressData>> address_02 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressData>>> address_03 = new ArrayList<>();
    /**
     * Written once by the worker thread after all three lists are filled, and read on the UI
     * thread; volatile makes that write visible there.
     */
    private volatile boolean isLoadData = false;
    /**
     * Last picker positions, fed into the next picker so it opens on the previous choice.
     */
    private int select1Index = 0;
    private int select2Index = 0;
    private int select3Index = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_tavern_contract_add_activity_layout);
        // Views must be injected before initView, which sets a listener on radioGroup straight
        // away.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        org_id = SharedPreferencesUtil.getMainOrg();
        // A missing extra yields 0, which initView treats as add mode.
        id = getIntent().getLongExtra("id",0);
        initView();
    }

    private void initView() {
        //加载省市区数据
        LoadAddressThread thread = new LoadAddressThread();
        thread.start();
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        endYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added here and subtracted again when a
        // DatePickerDialog is opened.
        startMonth = calendar.get(Calendar.MONTH) + 1;
        endMonth= calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change cooperationFormType; it keeps its default
                // of 1 until the chain button is checked.
                switch (checkedId){
                    case R.id.old_tavern_contract_add_region_franchised_store_rb://区域加盟店
                        cooperationFormType = 1;
                        break;
                    case R.id.old_tavern_contract_add_chain_franchised_store_rb://连锁加盟店
                        cooperationFormType = 2;
                        break;
                }
            }
        });
        // In edit mode the title changes and the stored record is fetched; in add mode the form
        // starts empty apart from the default cooperation type.
        if(id > 0){
            setCenterToolbarColor("修改老酒铺合同审批表");
            bindData();
        }else{
            setCenterToolbarColor("老酒铺合同审批表");
        }
    }

    @OnClick({R.id.old_tavern_contract_add_select_customer_ll
            ,R.id.old_tavern_contract_add_join_region_ll
            ,R.id.old_tavern_contract_add_start_time_ll
            ,R.id.old_tavern_contract_add_end_time_ll
            ,R.id.old_tavern_contract_add_submit_tv
    })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.old_tavern_contract_add_select_customer_ll://选取客户
                Intent intent = new Intent(this,OaSlectCustomerActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_CUSTOMER_CODE);
                break;
            case R.id.old_tavern_contract_add_join_region_ll://城市选择器
                // If the lists are still loading, LoadAddressThread hides this dialog when it
                // finishes, and the user has to click again to open the picker.
                if(isLoadData)
                    showPickerView();
                else{
                    LoadDialog.Show(this);
                    ToastUtil.show("请稍等，数据暂未加载完成...");
                }
                break;
            case R.id.old_tavern_contract_add_start_time_ll://开始时间
                DatePickerDialog startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        startYear = year;
                        startMonth = month + 1;
                        startDay = day;
                        // Month and day are zero-padded to give the YYYY-MM-DD form; for example,
                        // month 3 and day 5 give "-03-05". This matches the first ten characters
                        // that bindData takes from stored times.
                        startTimeTv.setText(startYear + "-" + (startMonth < 10 ? "0"+startMonth : startMonth) + "-" + (startDay < 10 ? "0"+startDay : startDay));
                    }
                }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            case R.id.old_tavern_contract_add_end_time_ll://结束时间
                DatePickerDialog endDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        endYear = year;
                        endMonth = month + 1;
                        endDay = day;
                        endTimeTv.setText(endYear + "-" + (endMonth < 10 ? "0"+endMonth : endMonth) + "-" + (endDay < 10 ? "0"+endDay : endDay));
                    }
                }, endYear, endMonth - 1, endDay);
                endDateDialog.show();
                break;
            case R.id.old_tavern_contract_add_submit_tv://提交
                if(isCanSubmit()){
                    submitData();
                }
                break;
        }
    }

    /**
     * 展示城市选择器
     */
    private void showPickerView() {// 弹出选择器
        // A new picker is built on each click and is reached only once isLoadData is true.
        OptionsPickerView  opv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = address_01.get(options1).getPickerViewText();
                area_id = address_01.get(options1).getId();
                select1Index = options1;
                select2Index = options2;
                select3Index = options3;
                //二级部分
                if(address_02.get(options1).get(options2).getId() != 0){//判断二级是否没有选择
                    String shi = address_02.get(options1).get(options2).getPickerViewText();
                    if(!shi.equals("市辖区") && !shi.equals("县")){ //不要选择不限  市辖区 其他字段
                        address += "-"+address_02.get(options1).get(options2).getPickerViewText();
                        area_id = address_02.get(options1).get(options2).getId();
                    }
                }
                //三级部分
                if(address_03.get(options1).get(options2).get(options3).getId() != 0){//判断三级是否没有选择
                    address += "-"+address_03.get(options1).get(options2).get(options3).getPickerViewText();
                    area_id = address_03.get(options1).get(options2).get(options3).getId();
                }
                joinRegionTv.setText(address); //选择器显示内容
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#484848"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#3CAC17"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#3CAC17"))//取消按钮文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(select1Index, select2Index, select3Index)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Because the three lists share their indexes, options1, options2 and options3 in
        // onOptionsSelect all address the same province, city and county path.
        opv.setPicker(address_01, address_02, address_03);//添加数据
        opv.show();
    }

    private void submitData() {
        Map<String,Object> vs = new HashMap<>();
        // The id is included only in edit mode; both add and edit go through addOAContract.
        if(id>0)
            vs.put("id",id);
        vs.put("org_id",org_id);
        vs.put("contract_type",8);//老酒铺合同
        vs.put("point_id",customer_id);
        vs.put("area_id",area_id); //加盟区域id
        vs.put("area_item",joinRegionTv.getText().toString());
        vs.put("coo_type",cooperationFormType); //1 区域加盟 2 连锁加盟
        vs.put("start_time",startTimeTv.getText().toString());//合作开始时间
        vs.put("end_time",endTimeTv.getText().toString());//合作结束时间
        // Empty optional amounts are sent as 0; a nonempty franchise fee has already passed
        // isNumber.
        if(TextUtils.isEmpty(franchiseFeeEt.getText().toString()))
            vs.put("coo_money",0);
        else
            vs.put("coo_money",Double.valueOf(franchiseFeeEt.getText().toString()));//加盟费
        if(TextUtils.isEmpty(bondEt.getText().toString()))
            vs.put("bond_money",0);
        else
            vs.put("bond_money",bondEt.getText().toString());//保证金
        // These two values are parsed without checks because isCanSubmit has already required them
        // to be numbers above 0.
        vs.put("final_amount",Double.valueOf(salesTaskEt.getText().toString()));//销售任务
        vs.put("first_money",Double.valueOf(firstOrderEt.getText().toString()));//首单金额
        RetrofitService.addOAContract(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                // On code 1, App closes the activity registered under SelectOATypeActivity's class
                // name and then this screen closes. Any other code shows the server's message and
                // keeps the form open.
                if(baseModel.getCode()==1){
                    ToastUtil.show("提交成功！");
                    App.getInstance().finishActivity(SelectOATypeActivity.class.getName());
                    finish();
                }else
                    ToastUtil.show(baseModel.getMsg());
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        },true));
    }

    /**
     * 判断是否可以提交
     * @return
     */
    private boolean isCanSubmit() {
        // Checks run in form order and stop at the first failure, which shows one toast and
        // returns false.
        if(customer_id == 0){
            ToastUtil.show("请选择客户");
            return false;
        }
        if(area_id == -1){
            ToastUtil.show("请选择加盟区域");
            return false;
        }
        if(TextUtils.isEmpty(startTimeTv.getText().toString())){
            ToastUtil.show("请选择开始时间");
            return false;
        }
        if(TextUtils.isEmpty(endTimeTv.getText().toString())){
            ToastUtil.show("请选择结束时间");
            return false;
        }else if(!TimeUtil.compareTwoDate(startTimeTv.getText().toString(),endTimeTv.getText().toString())){
            ToastUtil.show("结束时间必须大于开始时间");
            return false;
        }
        if(TextUtils.isEmpty(salesTaskEt.getText().toString())){
            ToastUtil.show("请输入销售任务");
            return false;
        }else{
            // The value must parse and be greater than 0; for example, "0" or "-5" is rejected and
            // "1200.5" passes.
            if(!isNumber(salesTaskEt.getText().toString()) || Double.valueOf(salesTaskEt.getText().toString()) <= 0){
                ToastUtil.show("请输入正确的销售任务金额");
                return false;
            }
        }
        if(TextUtils.isEmpty(firstOrderEt.getText().toString())){
            ToastUtil.show("请输入首单金额");
            return false;
        }else{
            if(!isNumber(firstOrderEt.getText().toString()) || Double.valueOf(firstOrderEt.getText().toString()) <= 0){
                ToastUtil.show("请输入正确的首单金额");
                return false;
            }
        }
        // The franchise fee may be empty, in which case submitData sends 0, but any text present
        // must parse.
        if(!TextUtils.isEmpty(franchiseFeeEt.getText().toString()) && !isNumber(franchiseFeeEt.getText().toString())){
            ToastUtil.show("请输入正确的加盟费");
            return false;
        }
        return true;
    }

    /**
     * Accepts whatever Double.valueOf accepts, including surrounding whitespace and exponent forms
     * such as 1e3.
     */
    private boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 读取省 市 县   注意：要开启子线程加载，因为为iowork，是很重的io操作
     */
    class LoadAddressThread extends Thread {
        @Override
        public void run() {
            // Each province's city list and county lists are built in full before being appended,
            // which keeps address_01, address_02 and address_03 at equal length.
            super.run();
            //循环遍历省
            for (Area area : AreaDao.getInstance(OldTavernContractAddActivity.this).queryArea(1)
                    ) {
                // The first level is the rows returned by queryArea(1); each lower level is
                // queried with the parent row's code.
                address_01.add(new AddressData(area.getCode(), area.getValue(), Long.valueOf(area.getArea_code())));
                //二级初始全部选择
                ArrayList<AddressData>  areas2 = new ArrayList<>();
                // Index 0 of the city list is the "不限" entry, and index 0 of areas_3all is a
                // county list holding only that entry, so city index j and its county list share
                // index j.
                areas2.add(new AddressData(0,"不限",0));
                //三级初始全部选择
                ArrayList<ArrayList<AddressData>> areas_3all = new ArrayList<>();
                ArrayList<AddressData> im3empty = new ArrayList<>();
                im3empty.add(new AddressData(0,"不限",0));
                areas_3all.add(im3empty);
                //循环遍历对应的二级市
                for (Area area2 : AreaDao.getInstance(OldTavernContractAddActivity.this).queryArea(area.getCode())
                        ) {
                    areas2.add(new AddressData(area2.getCode(), area2.getValue(), Long.valueOf(area2.getArea_code())));
                    //三级
                    ArrayList<AddressData> area_3s = new ArrayList<>();
                    area_3s.add(new AddressData(0,"不限",0));
                    //循环遍历对应的三级县
                    for (Area area3 : AreaDao.getInstance(OldTavernContractAddActivity.this).queryArea(area2.getCode())
                            ) {
                        area_3s.add(new AddressData(area3.getCode(), area3.getValue(), Long.valueOf(area3.getArea_code())));
                    }
                    areas_3all.add(area_3s);
                }
                //当遍历完自己  添加到总的集合
                address_02.add(areas2);
                address_03.add(areas_3all);

            }
            // Set only after every list is complete, so the picker is not opened on partial data.
            isLoadData = true;
            // Hides the dialog that a region click may have shown while loading.
            LoadDialog.Hide();//隐藏进度框
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the previous customer in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_CUSTOMER_CODE://选取客户
                    // The chooser returns the customer as point_name, point_address and point_id
                    // extras; point_id becomes customer_id, which isCanSubmit requires to be
                    // nonzero.
                    Bundle bundle = data.getExtras();
                    customerNameTv.setText(bundle.getString("point_name"));
                    customerAddressTv.setText(bundle.getString("point_address"));
                    customer_id = bundle.getLong("point_id");
                    break;
            }
        }
    }

    /** 绑定数据 */
    private void bindData() {
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",id);
        RetrofitService.getOAContractById(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {
            @Override
            public void call(BaseModel<ContractDetailBeen> baseModel) {
                if(baseModel.getCode()==1){
                    // Only the first element of the returned list is used.
                    ContractDetailBeen data = baseModel.getData().get(0);
                    org_id = data.getOrg_id();
                    customerNameTv.setText(data.getPoint_name());
                    customer_id = data.getPoint_id();
                    customerAddressTv.setText(data.getPoint_address());
                    area_id = data.getArea_id();
                    joinRegionTv.setText(data.getArea_item());
                    cooperationFormType = data.getCoo_type();
                    // Only type 2 changes the radio group; checking the chain button fires the
                    // listener, which sets cooperationFormType to 2 again.
                    if(cooperationFormType == 2)
                        chainFranchisedStoreRb.setChecked(true);
                    // The first ten characters are the date part; they are shown as is and also
                    // parsed back into year, month and day, so the date dialogs reopen on the
                    // stored date.
                    startTimeTv.setText(data.getStart_time().substring(0,10));
                    Calendar calendar = TimeUtil.stringToCalendar(data.getStart_time().substring(0,10));
                    startYear = calendar.get(Calendar.YEAR);
                    startMonth = calendar.get(Calendar.MONTH) + 1;
                    startDay = calendar.get(Calendar.DAY_OF_MONTH);
                    endTimeTv.setText(data.getEnd_time().substring(0,10));
                    calendar = TimeUtil.stringToCalendar(data.getEnd_time().substring(0,10));
                    endYear = calendar.get(Calendar.YEAR);
                    endMonth= calendar.get(Calendar.MONTH) + 1;
                    endDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // An amount of 0 comes back as empty text, so an unset optional field shows as
                    // empty rather than as 0.
                    franchiseFeeEt.setText(formatDouble(data.getCoo_money()));
                    bondEt.setText(formatDouble(data.getBond_money()));
                    salesTaskEt.setText(formatDouble(data.getFinal_amount()));
                    firstOrderEt.setText(formatDouble(data.getFirst_money()));
                }else{
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        },true));
    }

    /** 处理浮点数 */
    private String formatDouble(double numb) {
        String format = "";
        // Zero maps to an empty string. Otherwise trailing zeros are dropped and plain notation is
        // kept: 12.50 gives "12.5", and 100.0 gives "100", because stripTrailingZeros turns it
        // into 1E+2 and toPlainString writes that as 100.
        if(numb != 0){
            format = BigDecimal.valueOf(numb).stripTrailingZeros().toPlainString();
            if(format.endsWith(".0")) //去除.0的部分
                format = format.replace(".0","");
        }
        return format;
    }
}
