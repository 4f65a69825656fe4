/*
 * Screen for creating or editing a sales contract approval: the user picks a customer, an
 * authorised area, start and end dates, money amounts, a product list with prices and up to four
 * photos, then submits. A non-zero id extra switches to edit mode, where contractDetail fills the
 * form from the server first. commitContract checks the fields in a fixed order, posts them with
 * the products as a JSON string, and on success sendImag stores the photos in the local attachment
 * table under the contract id and sends a broadcast. Customer, product, camera and gallery results
 * all come back through onActivityResult, which appends to the shared lists and refreshes the
 * adapters. A background thread builds the three-level area lists and sets isLoadData, which gates
 * the area picker.
 */
package com.privovik.sts.function.approval;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.approval.adapter.OAContractAdapter;
import com.privovik.sts.function.approval.adapter.OAContractPictureAdapter;
import com.privovik.sts.function.approval.been.AddressData;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.model.Area;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售合同审批-界面
 */
public class ContractActivity extends BaseActivity {

    @InjectView(R.id.activity_contract_customer)
    TextView mCustomer;
    @InjectView(R.id.activity_contract)
    TextView mCommit;
    @InjectView(R.id.activity_contract_linear)
    LinearLayout mLinearLayout;
    @InjectView(R.id.activity_contract_type)
    TextView mContractType;
    @InjectView(R.id.activity_contract_time)
    TextView mContractTime;
    @InjectView(R.id.activity_contract_time_end)
    TextView mContractTimeEnd;
    @InjectView(R.id.activity_contract_money)
    EditText mContractMoney;
    @InjectView(R.id.activity_contract_total_money)
    EditText mContractTotalMoney;
    @InjectView(R.id.activity_contract_first_pruduct_money)
    EditText mContractFirstProduct;
    @InjectView(R.id.activity_contract_first_money)
    EditText mContractFirstMoney;
    @InjectView(R.id.activity_contract_recycle)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_contract_add_product)
    TextView mAddProduct;
    @InjectView(R.id.activity_contract_recycler_picture)
    RecyclerView mRecyclerViewPicture;
    @InjectView(R.id.activity_contract_add_picture)
    ImageView mAddPicture;
    @InjectView(R.id.activity_contract_say)
    EditText mSay;
    @InjectView(R.id.activity_contract_recycler_picture_liner)
    LinearLayout mLinear;
    @InjectView(R.id.activity_contract_customer_area_name_tv)
    TextView areaNameTv;
    @InjectView(R.id.activity_contract_return_money_memo_et)
    EditText returnMoneyEt;

    /**
     * Supplies today's year, month and day as the initial selection of the start date picker.
     */
    private Calendar mCalender;
    /**
     * The start picker stores the year here and the formatted date in mTime; mYears and mTimes
     * hold the same for the end picker.
     */
    private String mYear;
    private String mTime;
    private String mYears;
    private String mTimes;
    private OAContractAdapter mOAContractAdapter;
    private OAContractPictureAdapter mOAContractPictureAdapter;
    /**
     * Contract id: 0 means a new contract, non-zero means editing; after a first successful submit
     * it holds the id returned by the server, so sendImag can attach photos to it.
     */
    private long id;
    private double final_amount;
    /**
     * Both dates are "yyyy-MM-dd" strings, set by the pickers or cut from the server's times, and
     * are what commitContract sends and compares.
     */
    private String start_time;
    private String end_time;
    private Attachment annex;//上传图片所需要的附件
    private long contract_id;
    /**
     * Photos shown in the picture list; entries with attr_url came from the server, entries with
     * only a path were taken or picked here. The add buttons refuse once it holds 4.
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<Attachment>();
    /**
     * mPriceList and mPriceListOld are parallel: index i of mPriceListOld holds product i's
     * original price as a string, used as the floor when editing its sale price, so both must be
     * added to and removed from together.
     */
    private ArrayList<PriceList> mPriceList = new ArrayList<PriceList>();
    private ArrayList<String> mPriceListOld = new ArrayList<String>();
    /**
     * 0 means no customer has been chosen yet; the add product button refuses in that case.
     */
    private int point_type = 0;
    /**
     * Customer id; commitContract stops with a toast while it is 0.
     */
    private long point_id;

    /**
     * Request codes matched in onActivityResult; product selection uses the literal 4 instead of a
     * constant.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_SELECT_CUSTOMER = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * Path of the compressed copy of the latest photo; it is reset to "" once the photo is added,
     * so the delete at the start of each photo result only runs if an earlier attempt left a name
     * behind.
     */
    private String imgName = "";
    private int sub_point_type;

    //城市地址
    private int select1Index = 0;
    private int select2Index = 0;
    private int select3Index = 0;
    /**
     * Most specific non-zero area id chosen in the picker; commitContract stops with a toast while
     * it is 0.
     */
    private long area_id;
    /**
     * Index-aligned lists: address_02.get(i) holds the cities of province i and
     * address_03.get(i).get(j) the counties of city j; index 0 at the city and county levels is a
     * "不限" entry built with zero values.
     */
    private ArrayList<AddressData> address_01 = new ArrayList<AddressData>();//省
    private ArrayList<ArrayList<AddressData>> address_02 = new ArrayList<ArrayList<AddressData>>();//市
    //建立第三级市——市/县级
    private ArrayList<ArrayList<ArrayList<AddressData>>> address_03 = new ArrayList<ArrayList<ArrayList<AddressData>>>();//县/区、镇/乡
    /**
     * Set by LoadAddressThread only after all three lists are filled; onViewClicked checks it
     * before opening the picker.
     */
    private boolean isLoadData =false;

    /**
     * ButterKnife.inject must run before inItView because inItView configures the injected
     * RecyclerViews, and the area loader starts first so its database reads overlap with the view
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        setCenterToolbarColor("销售合同审批表");
        //异地加载数据
        new LoadAddressThread().start();
        inItView();
    }

    private void inItView() {
        // mCalender is captured once, so the start picker opens on the date the screen was
        // created.
        mCalender = Calendar.getInstance();
        //接收上个页面过来的值
        id = getIntent().getLongExtra("id", 0);
        // contractDetail only starts the request; its callback fills the form later, after both
        // adapters below have been created.
        if (!(id == 0)) {
            setCenterToolbarColor("修改销售合同审批表");
            contractDetail();
        }

        LinearLayoutManager mHoriLayoutManager4 = new LinearLayoutManager(this);
        mHoriLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);//竖向
        mHoriLayoutManager4.setSmoothScrollbarEnabled(true);//使滚动更平稳
        mRecyclerView.setLayoutManager(mHoriLayoutManager4);
        // The product adapter starts with no data; every refresh in this class passes null and
        // then mPriceList.
        mOAContractAdapter = new OAContractAdapter(this, null);
        mRecyclerView.setAdapter(mOAContractAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Turns off the product list's own scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);//取消recyleview的滑动效果
        mOAContractAdapter.setOnItemClickListener(new OAContractAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, OAContractAdapter.ViewName viewName, final int position) {
                //点击修改产品价格
                showNumPopueWindow(position);
            }

            @Override
            public void onLongClick(View view, final int position) {
                //移除发送项
                DialogUIUtils.showMdAlert(ContractActivity.this, "提示", "确定删除这个产品吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Removes the product and its price floor at the same index, keeping the
                        // two lists aligned for later price edits and submits.
                        mPriceList.remove(position);
                        mPriceListOld.remove(position);
                        mOAContractAdapter.setDatas(null);
                        mOAContractAdapter.setDatas(mPriceList);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });

        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(this);
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
        mRecyclerViewPicture.setLayoutManager(mHoriLayoutManager3);
        mOAContractPictureAdapter = new OAContractPictureAdapter(this, null);
        mRecyclerViewPicture.setAdapter(mOAContractPictureAdapter);

        mOAContractPictureAdapter.setmListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {

                //点击查看图片

                if (!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {

                    ImageUtil.initImageView(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), ContractActivity.this, true);
                } else {
                    ImageUtil.initImageView(mAttachment.get(position).getPath(), ContractActivity.this, false);
                }


            }

            @Override
            public void onItemLongClick(View view, final int position) {
                //移除发送项
                DialogUIUtils.showMdAlert(ContractActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // The photo is removed before the adapter refresh, so a later submit no
                        // longer includes it.
                        mAttachment.remove(position);
                        mOAContractPictureAdapter.setBackOnePicture(null);
                        mOAContractPictureAdapter.setBackOnePicture(mAttachment);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * One handler for all seven clickable ids; the add product and area branches each check a
     * precondition before opening anything.
     */
    @OnClick({R.id.activity_contract, R.id.activity_contract_customer_choose, R.id.activity_contract_time_choose,
            R.id.activity_contract_time_choose_end, R.id.activity_contract_add_product, R.id.activity_contract_add_picture, R.id.activity_contract_customer_area_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_contract://提交
                commitContract();
                break;
            case R.id.activity_contract_customer_choose://选择客户
                //跳转到选择客户页面
                Intent intent2 = new Intent(this, OaSlectCustomerActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_SELECT_CUSTOMER);
                break;
            case R.id.activity_contract_time_choose://选择时间
                // The listener zero-pads month and day: DatePicker months are 0-based, so
                // monthOfYear 2 and dayOfMonth 5 become "03" and "05" and the stored string has
                // the form year-03-05.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = "" + year;
                        String month = "";
                        String day = "";
                        if (monthOfYear + 1 < 10) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = "" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }
                        // start_time is what commitContract sends and compares; the TextView only
                        // displays the same string.
                        start_time = mTime = year + "-" + month + "-" + day;
                        //赋值
                        mContractTime.setText(mTime);
                    }
                }, Integer.valueOf(mCalender.get(Calendar.YEAR)), Integer.valueOf(mCalender.get(Calendar.MONTH)), Integer.valueOf(mCalender.get(Calendar.DAY_OF_MONTH)), 0);
                datePickerDialog.show();


                break;
            case R.id.activity_contract_time_choose_end://选择结束时间
                // Opens on the last day of the current year (month index 11 is December) and
                // formats the chosen date the same way as the start picker.
                DatePickerDialog datePickerDialogs = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYears = "" + year;
                        String months = "";
                        String days = "";
                        if (monthOfYear + 1 < 10) {
                            months = "0" + (monthOfYear + 1);
                        } else {
                            months = "" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            days = "0" + dayOfMonth;
                        } else {
                            days = "" + dayOfMonth;
                        }
                        end_time = mTimes = year + "-" + months + "-" + days;
                        //赋值
                        mContractTimeEnd.setText(mTimes);
                    }
                }, Integer.valueOf(mCalender.get(Calendar.YEAR)), Integer.valueOf(11),
                        Integer.valueOf(31), 0);
                datePickerDialogs.show();
                break;
            case R.id.activity_contract_add_product://点击添加产品
                Intent intent = new Intent(this, OASlectProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("is_what", 1);
                // The product chooser receives the customer's point_type; without a customer no
                // request is started and a toast is shown instead.
                if (!(point_type == 0)) {
                    bundle.putInt("point_type", point_type);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                } else {
                    ToastUtil.show("请先选择客户");
                }
                break;
            case R.id.activity_contract_add_picture://点击添加图片
                showPopueWindow();

                break;

            case R.id.activity_contract_customer_area_ll://点击所属地区

                // The picker needs the loader thread's lists; until isLoadData is set a loading
                // dialog is shown, which the thread hides when it finishes.
                if (isLoadData) {
                    showPickerView();
                } else {
                    LoadDialog.Show(this);
                    ToastUtil.show("请稍等，数据暂未加载完成...");
                }

                break;
        }
    }

    /*
    *回显
    */
    public void contractDetail() {
        // Loads the contract with this id and fills every field for editing; code 1 means success,
        // and only the first element of the returned data is read.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitService.getOAContractById(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {
                    @Override
                    public void call(BaseModel<ContractDetailBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            point_id = baseModel.getData().get(0).getPoint_id();
                            point_type = baseModel.getData().get(0).getPoint_type();
                            // The first 10 characters keep only the date part, so the server times
                            // must be at least that long; this gives the same yyyy-MM-dd form the
                            // pickers produce and TimeUtil.compareTwoDate receives.
                            start_time = baseModel.getData().get(0).getStart_time().substring(0, 10);
                            end_time = baseModel.getData().get(0).getEnd_time().substring(0, 10);
                            mCustomer.setText("" + baseModel.getData().get(0).getPoint_name());

                            //根据type获取合同类型
                            mContractType.setText(App.getDictionaryItem("point_type", baseModel.getData().get(0).getPoint_type()).getValue());
                            //开始结束时间
                            mContractTime.setText(baseModel.getData().get(0).getStart_time().substring(0, 10));
                            mContractTimeEnd.setText(baseModel.getData().get(0).getEnd_time().substring(0, 10));
                            //地区
                            area_id = baseModel.getData().get(0).getArea_id();
                            areaNameTv.setText(baseModel.getData().get(0).getArea_item());
                            //返利
                            if (!TextUtils.isEmpty(baseModel.getData().get(0).getRebate())) {
                                returnMoneyEt.setText(baseModel.getData().get(0).getRebate());
                            }

                            //保证金
                            if (!(baseModel.getData().get(0).getBond_money() == 0)) {
                                mContractMoney.setText("" + new DecimalFormat("##0.0").format(baseModel.getData().get(0).getBond_money()));
                            } else {
                                mContractMoney.setText("0");
                            }
                            //合同总金额
                            mContractTotalMoney.setText("" + new DecimalFormat("##0.0").format(baseModel.getData().get(0).getFinal_amount()));
                            //首笔销售金额
                            mContractFirstProduct.setText("" + new DecimalFormat("##0.0").format(baseModel.getData().get(0).getFirst_product_money()));
                            //首笔销售服务金额
                            mContractFirstMoney.setText("" + new DecimalFormat("##0.0").format(baseModel.getData().get(0).getFirst_service_money()));

                            //图片
                            mAttachment = mOAContractPictureAdapter.setBackOnePicture(baseModel.getData().get(0).getAttachments());
                            if (!(baseModel.getData().get(0).getOaContractItems() == null)) {
                                //合同项
                                for (SeriesAlcoholContractInfoData mm : baseModel.getData().get(0).getOaContractItems()) {
                                    // Each server item adds a PriceList and its product_price as
                                    // the floor string, e.g. 88.0 is stored as "88.0", keeping the
                                    // two lists aligned.
                                    mPriceList.add(new PriceList(mm.getProduct_id(), mm.getProduct_name(), mm.getProduct_price(), mm.getPrice(), mm.getSale_price(), mm.getContract_id()));
                                    mPriceListOld.add(mm.getProduct_price() + "");
                                }
                                mOAContractAdapter.setDatas(mPriceList);
                            }

                            //备注
                            if (!TextUtils.isEmpty(baseModel.getData().get(0).getMemo())) {
                                mSay.setText("" + baseModel.getData().get(0).getMemo());
                            }

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /*
    *点击提交
    */
    public void commitContract() {

        // Checks run in this order: customer, area, total amount, first product money, first
        // service money, start date, end date, date order, products; the first failure shows a
        // toast and returns before any request is sent. Bond money, memo and rebate are optional.
        Map<String, Object> map = new HashMap<String, Object>();
        // The id is only sent when editing an existing contract.
        if (!(id == 0)) {
            //id
            map.put("id", id);
        }
        if (!(point_id == 0)) {
            //客户id
            map.put("point_id", point_id);
        } else {
            ToastUtil.show("请选择客户");
            return;
        }

        //区域id
        if (area_id == 0){
            ToastUtil.show("请选择授权区域");
            return;
        }else {
            map.put("area_id", area_id);
            map.put("area_item", areaNameTv.getText().toString());
        }

        //保证金
        if (!TextUtils.isEmpty(mContractMoney.getText())) {
            map.put("bond_money", mContractMoney.getText());
        }

        //合同总金额
        if (!TextUtils.isEmpty(mContractTotalMoney.getText())) {
            map.put("final_amount", mContractTotalMoney.getText());
        } else {
            ToastUtil.show("合同金额不能为空");
            return;
        }

        //首笔销售金额
        if (!TextUtils.isEmpty(mContractFirstProduct.getText())) {
            map.put("first_product_money", mContractFirstProduct.getText());
        } else {
            ToastUtil.show("首笔销售金额不能为空");
            return;
        }
        //服务金额
        if (!TextUtils.isEmpty(mContractFirstMoney.getText())) {
            map.put("first_service_money", mContractFirstMoney.getText());
        } else {
            ToastUtil.show("首笔销售服务金额不能为空");
            return;
        }

        //开始
        if (!TextUtils.isEmpty(start_time)) {
            map.put("start_time", start_time);
        } else {
            ToastUtil.show("请选择合同开始时间");
            return;
        }
        if (!TextUtils.isEmpty(end_time)) {
            map.put("end_time", end_time);
        } else {
            ToastUtil.show("请选择合同结束时间");
            return;
        }

        //两个时间对比大小
        if (!TimeUtil.compareTwoDate(start_time, end_time)) {
            ToastUtil.show("选择合同结束时间大于等于合同开始时间");
            return;
        }


        // The organisation id comes from SharedPreferencesUtil.getMainOrg rather than from the
        // form.
        map.put("org_id", SharedPreferencesUtil.getMainOrg());
        if (!TextUtils.isEmpty(mSay.getText())) {
            //编辑备注
            map.put("memo", mSay.getText());
        }
        // The product check comes after the map has been filled, but still returns before any
        // request is sent.
        if (mPriceList.size() == 0) {
            ToastUtil.show("请选择合同产品");
            return;
        }

        if (!TextUtils.isEmpty(returnMoneyEt.getText().toString())) {
            map.put("rebate", returnMoneyEt.getText().toString());
        }

        JSONArray items = new JSONArray();
        for (PriceList mm : mPriceList) {
            JSONObject Item = new JSONObject();
            try {
                // In edit mode every item carries the contract id; items loaded from the server
                // also carry their non-zero contract_id, while products added on this screen were
                // created with 0 and omit it.
                if (!(id == 0)) {
                    Item.put("id", id);
                    if (!(mm.getContract_id() == 0)) {
                        Item.put("contract_id", mm.getContract_id());
                    }
                }
                Item.put("product_id", mm.getProduct_id());
                Item.put("sale_price", mm.getAcc_price());
                // Service price is the difference of the two stored prices, e.g. a sale price of
                // 120 and an acc price of 100 give 20.
                Item.put("service_price", mm.getSale_price() - mm.getAcc_price());//服务价格
                Item.put("product_price", mm.getProduct_price());
                Item.put("price", mm.getSale_price());
                items.put(Item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //items
        map.put("items", items.toString());
        RetrofitService.addOAContract(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        // For a new contract the returned data's first element is parsed as a
                        // double and rounded, e.g. "57.0" gives 57; this must happen before
                        // sendImag, which stamps that id on each photo.
                        if (baseModel.getCode() == 1) {
                            if (id == 0) {
                                id = (int) Math.round(Double.valueOf(baseModel.getData().get(0).toString()));
                            }
                            sendImag();
                            ToastUtil.show("提交成功！");
                            // App.finishActivity is asked to close SelectOATypeActivity as well,
                            // and this screen then finishes.
                            App.getInstance().finishActivity(SelectOATypeActivity.class.getName());
                            finish();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    //添加图片
    public void sendImag() {
        //开启附件传输服务
        AttachmentDao attachmentDao = AttachmentDao.getInstance(this);
        if (mAttachment != null) {
            for (Attachment mAnnex : mAttachment) {
                if (!(mAnnex == null)) {
                    mAnnex.setItem_id(id);
                    mAnnex.setBelongs(0);//（是items字段为1，非items字段为0）
                    mAnnex.setModel(ModelType.OAContract.getCode());
                    attachmentDao.insert(mAnnex);
                }
            }
        }
        //开启服务
        Intent intent2 = new Intent("com.privovik.erp.coreservice.action");
        intent2.putExtra("type", 1);
        sendBroadcast(intent2); //传递广播进入服务中
        setResult(RESULT_OK);
    }

    /**
     * 修改产品价格
     */
    private void showNumPopueWindow(final int position) {
        //加载布局
        final View popView = View.inflate(this, R.layout.show_num_price_contract, null);
        final EditText priceEdit = (EditText) popView.findViewById(R.id.btn_pop_edit);
        final TextView priceLabel = (TextView) popView.findViewById(R.id.btn_pop_album);
        final Button cancelButton = (Button) popView.findViewById(R.id.btn_pop_cancel);
        final Button confirmButton = (Button) popView.findViewById(R.id.btn_pop_post);

        //获得屏幕的宽和高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full width and a third of the height, e.g. 1920 pixels tall gives
        // 640.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        //设置窗体的宽和高
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置窗体动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        //设置popupWindow可点击，否则无法点击按钮
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The floor comes from mPriceListOld, not from the current sale price, so repeated edits
        // can never go below the original price.
        final double price = Double.parseDouble(mPriceListOld.get(position));
        // A one-element array lets the anonymous TextWatcher update the typed value while the
        // confirm listener reads it.
        final double[] priceIt = new double[1];
        priceIt[0] = 0;
        priceLabel.setText("修改产品价格(需大于等于出厂价" + price + ")：");
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or unparsable text counts as 0, so confirm then fails unless the floor
                // itself is 0 or below.
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        double aDouble = Double.parseDouble(editable.toString());
                        priceIt[0] = aDouble;
                    } catch (NumberFormatException e) {
                        priceIt[0] = 0;
                    }
                } else {
                    priceIt[0] = 0;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Equal values pass: with a floor of 80, entering 80 is saved and 79.9 shows the
                // toast.
                if (price <= priceIt[0]) {
                    priceEdit.getText();
                    // Only the sale price changes; mPriceListOld keeps the original floor for
                    // later edits.
                    mPriceList.get(position).setSale_price(priceIt[0]);
                    mOAContractAdapter.setDatas(null);
                    mOAContractAdapter.setDatas(mPriceList);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);

                    popupWindow.dismiss();
                } else {
                    ToastUtil.show("修改产品价格需大于出厂价");
                }
            }
        });

        //为了实现点击窗体外面popupWindow消失（这两个和上面的有关连，最好一起使用）
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Dismissing by button or outside touch restores full window opacity after the
                // dimming set below.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 当弹出Popupwindow时，背景变半透明
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // Shown centred, 50 pixels down from the middle, after the window has been dimmed.
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 50);

    }

    /**
     * 调用照相机，拍照，选择照片
     */
    private void showPopueWindow() {
        //加载布局
        final View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button albumBt = (Button) popView.findViewById(R.id.btn_pop_album);
        Button cameraBt = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button cancelBt = (Button) popView.findViewById(R.id.btn_pop_cancel);

        //获得屏幕的宽和高
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        //设置窗体的宽和高
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置窗体动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        //设置popupWindow可点击，否则无法点击按钮
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


        albumBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons refuse at exactly 4 photos, so these paths never grow the list past
                // 4.
                if (mAttachment.size() == 4) {
                    ToastUtil.show("销售合同照片最多4张，请先长按照片删除后再行添加！");
                } else {
                    //打开相册
                    Intent  intent = new Intent(Intent.ACTION_PICK);
                    //设置选择类型为图片类型
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                    popupWindow.dismiss();
                }
            }
        });

        cameraBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAttachment.size() == 4) {
                    ToastUtil.show("销售合同照片最多4张，请先长按照片删除后再行添加！");
                } else {
                    //判断是否有SD卡
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full image to temp.jpg under ImageUtil.IMAGE_ROOT,
                        // which the TAKE_PHOTO result reads back.
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));

                        // The camera is only started when AuthorityUtil.openPermission returns
                        // true; otherwise the popup closes without a photo.
                        if (AuthorityUtil.openPermission(ContractActivity.this, AuthorityUtil.CAMERA)) {
                            startActivityForResult(getImageByCamera, TAKE_PHOTO);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                    }
                    popupWindow.dismiss();
                }
            }
        });

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //为了实现点击窗体外面popupWindow消失（这两个和上面的有关连，最好一起使用）
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 当弹出Popupwindow时，背景变半透明
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * 调用照相机及相册返回方法
     */
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Four request codes are handled; every branch ignores results other than its expected
        // result code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO://拍照返回值
                if (resultCode == RESULT_OK) {
                    // A name left over from an earlier attempt has its file deleted before a new
                    // name is made.
                    if (!TextUtils.isEmpty(imgName)) {
                        File s = new File(imgName);
                        s.delete();

                        imgName = null;
                    }
                    // The millisecond timestamp gives each photo its own file name under
                    // IMAGE_ROOT.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    // ImageUtil.getImage is given temp.jpg as source and imgName as target;
                    // temp.jpg is then deleted, so the attachment refers only to the new file.
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
                    File s = new File(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg");
                    s.delete();
                    // The attachment gets no item id here; sendImag stamps the contract id once it
                    // is known.
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("合同");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);//（是items字段为1，非items字段为0）
                    annex.setModel(ModelType.OAContract.getCode());
                    mAttachment.add(annex);

                    // Right after an add the list is never empty, so this always makes the picture
                    // list visible.
                    if (mAttachment.size() == 0) {
                        mRecyclerViewPicture.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewPicture.setVisibility(View.VISIBLE);
                    }
                    mOAContractPictureAdapter.setBackOnePicture(null);
                    mOAContractPictureAdapter.setBackOnePicture(mAttachment);
                    // Cleared so the next photo result does not delete this photo's file.
                    imgName = "";

                }
                break;

            case REQUEST_CODE_SELECT_CUSTOMER://客户选择
                if (resultCode == RESULT_OK) {
                    // Customer selection sets the name, type and id, and makes mLinearLayout
                    // visible.
                    mCustomer.setText(data.getExtras().getString("point_name"));
                    mLinearLayout.setVisibility(View.VISIBLE);
                    sub_point_type = data.getExtras().getInt("sub_point_type");
                    point_type = data.getExtras().getInt("point_type");
                    point_id = data.getExtras().getLong("point_id");

                    //根据type获取合同类型
                    mContractType.setText(App.getDictionaryItem("point_type", point_type).getValue());
                }
                break;

            case REQUEST_CODE_PICK_IMAGE://相册返回值
                if (resultCode == RESULT_OK) {
                    //用户选择图片成功后，得到图片的Url
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor managedCursor = getContentResolver().query(uri, proj, null, null, null);
                    if (managedCursor == null || !managedCursor.moveToFirst() || managedCursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (managedCursor != null) {
                            managedCursor.close();
                        }
                        break;
                    }
                    int column_index = managedCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String srcpath = managedCursor.getString(column_index);
                    managedCursor.close();

                    if (!TextUtils.isEmpty(imgName)) {
                        File s = new File(imgName);
                        s.delete();

                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    // The picked file is the source and imgName the target, as in the camera
                    // branch.
                    ImageUtil.getImage(srcpath, imgName, "", null);
                    File s = new File(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg");
                    s.delete();
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("合同");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);//（是items字段为1，非items字段为0）
                    annex.setModel(ModelType.OAContract.getCode());
                    mAttachment.add(annex);

                    if (mAttachment.size() == 0) {
                        mRecyclerViewPicture.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewPicture.setVisibility(View.VISIBLE);
                    }
                    mOAContractPictureAdapter.setBackOnePicture(null);
                    mOAContractPictureAdapter.setBackOnePicture(mAttachment);
                    imgName = "";

                }
                break;
            case 4:
                /*
                * 点击选择产品
                * */
                if (resultCode == 11) {
                    // Only result code 11 is accepted; the returned price fills both the product
                    // price and the sale price, acc_price fills the acc price, and contract_id 0
                    // marks the item as new.
                    mPriceList.add(new PriceList(data.getExtras().getInt("product_id"), data.getExtras().getString("product_name"),
                            data.getExtras().getDouble("price"), data.getExtras().getDouble("acc_price"), data.getExtras().getDouble("price"), 0, data.getExtras().getInt("unit")));
                    // The floor string is the returned price, e.g. 99.5 is stored as "99.5",
                    // appended at the same index as the new product.
                    mPriceListOld.add(data.getExtras().getDouble("price") + "");
                    mOAContractAdapter.setDatas(null);
                    mOAContractAdapter.setDatas(mPriceList);
                }
                break;

        }

    }

    /**
     * 选择地址框
     */
    private void showPickerView() {
        // The three wheel indices become a label and area_id: start at the province, move to the
        // city when its id is non-zero, then to the county when its id is non-zero. Choosing index
        // 0 ("不限") at both lower levels keeps the province only.
        OptionsPickerView opv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String address = address_01.get(options1).getPickerViewText();
                area_id = address_01.get(options1).getId();
                select1Index = options1;
                select2Index = options2;
                select3Index = options3;
                if (!(address_02.get(options1).get(options2).getId() == 0)) {
                    String shi = address_02.get(options1).get(options2).getPickerViewText();
                    //解决北京市、直辖市问题

                    if (!shi.equals("市辖区") && !shi.equals("县")) {
                        address += "-" + address_02.get(options1).get(options2).getPickerViewText();
                        area_id = address_02.get(options1).get(options2).getId();
                    }
                }
                if (!(address_03.get(options1).get(options2).get(options3).getId() == 0)) {
                    address += "-" + address_03.get(options1).get(options2).get(options3).getPickerViewText();
                    area_id = address_03.get(options1).get(options2).get(options3).getId();
                }
                areaNameTv.setText(address);
            }
        }).setSubmitText("确定")//确定按钮文字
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
                .isRestoreItem(true)//切换时候是否还原，设置默认选中第一项。
                .build();

        // The three lists must be index-aligned as LoadAddressThread builds them, or the picker's
        // nested lookups go out of range.
        opv.setPicker(address_01, address_02, address_03);//三级选择器
        opv.show();

    }

    /**
     * Fills the area lists from AreaDao level by level: queryArea(1) gives the provinces, then
     * each code is queried for its children. Each area_code is parsed with Long.valueOf, so a
     * non-numeric code throws and ends the thread before isLoadData is set.
     */
    class LoadAddressThread extends Thread {
        @Override
        public void run() {
            super.run();

            for (Area mm : AreaDao.getInstance(ContractActivity.this).queryArea(1)) {
                address_01.add(new AddressData(mm.getCode(), mm.getValue(), Long.valueOf(mm.getArea_code()).longValue()));
                ArrayList<AddressData> options2Items_01 = new ArrayList<AddressData>();
                // Index 0 at the city level is the "不限" entry, and index 0 of the county level
                // below is a matching list holding only "不限", so city j and county list j line up.
                options2Items_01.add(new AddressData(0, "不限", 0));
                ArrayList<ArrayList<AddressData>> options3Items_01 = new ArrayList<ArrayList<AddressData>>();
                ArrayList<AddressData> city_01 = new ArrayList<AddressData>();
                //该城市对应0的数据
                city_01.add(new AddressData(0, "不限", 0));
                options3Items_01.add(city_01);
                for (Area bb : AreaDao.getInstance(ContractActivity.this).queryArea(mm.getCode())) {
                    options2Items_01.add(new AddressData(bb.getCode(), bb.getValue(), Long.valueOf(bb.getArea_code()).longValue()));

                    ArrayList<AddressData> city_02 = new ArrayList<AddressData>();
                    city_02.add(new AddressData(0, "不限", 0));
                    for (Area cc : AreaDao.getInstance(ContractActivity.this).queryArea(bb.getCode())) {
                        city_02.add(new AddressData(cc.getCode(), cc.getValue(), Long.valueOf(cc.getArea_code()).longValue()));
                    }
                    options3Items_01.add(city_02);
                }
                // Both inner lists are added once per province, keeping address_01, address_02 and
                // address_03 aligned by province index.
                address_02.add(options2Items_01);
                address_03.add(options3Items_01);
            }

            // The flag is set only after every level has been added, and then the loading dialog
            // shown by onViewClicked is hidden.
            isLoadData = true;
            LoadDialog.Hide();
        }
    }
}
