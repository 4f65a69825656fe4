/*
 * Screen for creating or editing a contract: the user picks a customer store, its type, a signing
 * method, an optional superior dealer, start and end dates, products, bank details, region,
 * address, memo and image attachments, then submits. onCreate reads an "id" extra; a positive id
 * switches to edit mode and loadData fills the form from the server, while 0 starts empty. Choices
 * made on other screens come back through onActivityResult, keyed by the REQUEST_* codes, into
 * shared fields such as point_id, s_point_id, imgData and the product adapter's list. Submitting
 * runs isCanSubmit, then submitData, which sends the form, deletes removed attachments and stores
 * new images through AttachmentDao before closing.
 */
package com.privovik.sts.function.approval;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.approval.adapter.ContractImageAdapter;
import com.privovik.sts.function.approval.adapter.FiveCodeProductAdapter;
import com.privovik.sts.function.approval.been.BankData;
import com.privovik.sts.function.approval.been.FiveCodeData;
import com.privovik.sts.function.approval.been.FiveCodeItemData;
import com.privovik.sts.function.approval.been.TypeProductData;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AddressUtil;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProvinceResultListener;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.bean.ProvinceData;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 五码合同申请界面；
 */

public class FiveCodeContractAddActivity extends BaseActivity {
    //  请求的摄像头返回码
    private static final int REQUEST_PICTURES = 3;
    //  请求的相册返回码
    private static final int REQUEST_ALBUM = 2;
    //    请求的客户门店的返回码
    private static final int REQUEST_POINT_CODE = 1;
    //    请求的上级门店的返回码；
    private static final int REQUEST_SUPERIOR_POINT_CODE = 4;
    //    请求的产品列表；
    private static final int REQUEST_PRODUCT_CODE = 5;
    //    请求的五码绑定产品的返回码；
    private static final int REQUEST_PRODUCT_BINDING = 6;
    //客户门店的姓名
    @InjectView(R.id.five_code_contract_add_point_name_tv)
    TextView pointNameTv;
    //    客户门店的类型；
    @InjectView(R.id.five_code_contract_add_point_type_tv)
    TextView pointTypeTv;
    //   保证金
    @InjectView(R.id.five_code_contract_add_bond_et)
    EditText bondEt;
    //    认证方式
    @InjectView(R.id.five_code_contract_add_auth_tv)
    TextView authTv;
    //选择认证方式的条目
    @InjectView(R.id.five_code_contract_add_select_auth_ll)
    LinearLayout selectAuthLL;
    //    上级经销商的名称
    @InjectView(R.id.five_code_contract_add_superior_point_tv)
    TextView superiorPointTv;
    //    代垫保证金
    @InjectView(R.id.five_code_contract_add_substitute_pad_bond_et)
    EditText substitutePadBondEt;
    //    开始时间
    @InjectView(R.id.five_code_contract_add_start_time_tv)
    TextView startTimeTv;
    //    结束时间
    @InjectView(R.id.five_code_contract_add_end_time_tv)
    TextView endTimeTv;
    //    申请详情；
    @InjectView(R.id.five_code_contract_add_detail_rv)
    RecyclerView detailRv;
    //    开户银行
    @InjectView(R.id.five_code_contract_add_bank_of_deposit_et)
    EditText bankOfDepositEt;
    //    账户名
    @InjectView(R.id.five_code_contract_add_account_et)
    EditText accountEt;
    //    账号
    @InjectView(R.id.five_code_contract_add_account_number_et)
    EditText accountNumbEt;
    //    图片附件；
    @InjectView(R.id.five_code_contract_add_image_rv)
    RecyclerView imgRv;
    //    备注
    @InjectView(R.id.five_code_contract_add_memo_et)
    EditText memoEt;
    //    合计金额
    @InjectView(R.id.five_code_contract_add_final_money_tv)
    TextView finalMoneyTv;
    //    省市区
    @InjectView(R.id.five_code_contract_add_province_tv)
    TextView provinceTv;
    //    详细地址
    @InjectView(R.id.five_code_contract_add_point_address_et)
    EditText pointAddressEt;
    //    客户门店的id；
    private long point_id;
    //上级经销门店的id；
    private long s_point_id;
    //    客户类型
    private int point_type;
    //    认证方式；
    private int auth_type;
    //    门店类型的参数；
    private ArrayList<InputParams> pointTypeParams = new ArrayList<>();
    //  认证方式的参数；
    private ArrayList<InputParams> authTypeParams = new ArrayList<>();
    //    从编辑看传过来的参数；
    private long id;
    //    产品适配器
    private FiveCodeProductAdapter productAdapter;
    //    图片附件
    private ContractImageAdapter imgAdapter;
    /**
     * Attachments shown in the image grid; submitData inserts only entries whose getId() is 0 into
     * AttachmentDao once a save succeeds, so entries loaded from the server are left alone.
     */
    private ArrayList<Attachment> imgData = new ArrayList<Attachment>();
    /**
     * Date picker state for both dates. Months are kept 1-based (1 to 12), while Calendar and
     * DatePickerDialog use 0 to 11, so every hand-off adds or subtracts 1.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;
    //    删除的附件；
    private ArrayList<Attachment> delete_annex = new ArrayList<>();
    //    省市区；
    private ProvinceData province = new ProvinceData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, since injection looks up the ids
        // in this layout.
        setContentView(R.layout.five_code_contract_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // A missing extra yields 0, which means a new contract; every later id > 0 check switches
        // between create and edit behaviour.
        id = getIntent().getLongExtra("id", 0);
        // initView must run before loadData, because loadData's callback adds into the adapters
        // and lists that initView creates.
        initView();
        if (id > 0) {
            setCenterToolbarColor("修改合同");
            loadData();
        } else {
            setCenterToolbarColor("新增合同");
        }
    }

    //    初始化界面
    private void initView() {
        // Both money fields accept at most two decimal places through MoneyValueFilter;
        // isCanSubmit and submitData later parse their text with Double.valueOf.
        bondEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        substitutePadBondEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        endYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 stores the 1-based month used when formatting and
        // reopening the picker; both dates start on today.
        startMonth = calendar.get(Calendar.MONTH) + 1;
        endMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Codes 1 and 2 are the values sent as reg_type and compared in queryPoint and loadData,
        // and the labels must match the texts those methods set.
        authTypeParams.add(new InputParams(1, "企业签署", "需进行企业实名认证、签署时盖企业公章。（需准备材料：营业执照、法人身份证、法人身份证手机号并接收验证码）"));
        authTypeParams.add(new InputParams(2, "个人签署", "需进行个人实名认证、签署时签个人姓名。（需准备材料：个人身份证、个人名下实名认证的手机号并接收验证码）"));
        // Codes 1 to 5 are sent as agreement_point_type, and loadData maps the same codes back to
        // these labels. Code 4 is the one type exempt from the bond ceiling in submitData.
        pointTypeParams.add(new InputParams(1, "全渠道经销商"));
        pointTypeParams.add(new InputParams(2, "团购经销商"));
        pointTypeParams.add(new InputParams(3, "烟酒店"));
        pointTypeParams.add(new InputParams(4, "餐饮店"));
        pointTypeParams.add(new InputParams(5, "内行品鉴店"));
//      产品列表；
        detailRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new FiveCodeProductAdapter(this, new ArrayList<FiveCodeItemData>());
        // A click on a product row removes it from the adapter's own list by position and
        // recomputes the total, so the shown list and the list used for submitting stay the same
        // object.
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                productAdapter.getmData().remove(position);
                productAdapter.notifyDataSetChanged();
                refreshMoney();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        detailRv.setAdapter(productAdapter);
//        图片附件列表；
        imgRv.setLayoutManager(new GridLayoutManager(this, 8));
        imgAdapter = new ContractImageAdapter(this, imgData);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to imgData.size(), one past the last attachment, opens the
                // camera or album chooser. A lower position previews that image, taken from the
                // server URL when attr_url is set and from the local path otherwise; the last
                // argument differs between the two cases.
                if (position == imgData.size()) {
//                    选择图片
                    showPopueWindow();
                } else {
//                    查看图片
                    if (!TextUtils.isEmpty(imgData.get(position).getAttr_url())) {
                        ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()), FiveCodeContractAddActivity.this, true);
                    } else {
                        ImageUtil.initImageView(imgData.get(position).getPath(), FiveCodeContractAddActivity.this, false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long click moves the attachment to delete_annex before removing it from the
                // grid. deleteAnnex sends only entries with a positive id, so images added locally
                // and then removed are simply dropped.
                delete_annex.add(imgData.get(position));
                imgData.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(imgAdapter);
    }


    @OnClick({R.id.five_code_contract_add_select_point_ll, R.id.five_code_contract_add_select_point_type_ll, R.id.five_code_contract_add_select_auth_ll, R.id.five_code_contract_add_select_superior_point_ll, R.id.five_code_contract_add_select_start_time_ll, R.id.five_code_contract_add_select_end_time_ll, R.id.five_code_contract_add_select_product_ll, R.id.five_code_contract_add_submit_data_tv, R.id.five_code_contract_add_select_province_ll})
    public void onClick(View v) {
        // Every bound click goes through this switch on the view id; cases that need other screens
        // start them for a result, and the rest open dialogs that write straight into the fields.
        switch (v.getId()) {
            case R.id.five_code_contract_add_select_point_ll:
//                选择客户门店
                Intent intent = new Intent(FiveCodeContractAddActivity.this, SelectDotActivity.class);
                intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CONTRACT_FIVE_CODE);
                startActivityForResult(intent, REQUEST_POINT_CODE);
                break;
            case R.id.five_code_contract_add_select_point_type_ll:
//                选择门店类型
                BottomListDialog.showBottomListDialog(FiveCodeContractAddActivity.this, "选择客户类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The dialog's position indexes pointTypeParams, so list order and
                        // position match; the code, not the label, is what gets submitted.
                        pointTypeTv.setText(pointTypeParams.get(position).getValue());
                        point_type = pointTypeParams.get(position).getCode();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, pointTypeParams);
                break;
            case R.id.five_code_contract_add_select_auth_ll:
//                选择认证方式
                if (point_id == 0) {
                    MyToast.showError("请先选择客户名称");
                    return;
                }
                BottomListDialog.showBottomListDialog(FiveCodeContractAddActivity.this, "选择认证方式", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        authTv.setText(authTypeParams.get(position).getValue());
                        auth_type = authTypeParams.get(position).getCode();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, authTypeParams);
                break;
            case R.id.five_code_contract_add_select_superior_point_ll:
//                选择上级经销商
                Intent sIntent = new Intent(FiveCodeContractAddActivity.this, SelectDotActivity.class);
                // The superior dealer uses a different list mark and its own request code, so the
                // result fills s_point_id rather than point_id.
                sIntent.putExtra("mark", SelectDotActivity.MARK_SELECT_BRANCH_POINT_ALL);
                startActivityForResult(sIntent, REQUEST_SUPERIOR_POINT_CODE);
                break;
            case R.id.five_code_contract_add_select_start_time_ll:
//                选择开始时间
                DatePickerDialog startDateDialog = new DatePickerDialog(FiveCodeContractAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear + 1;
                        startDay = dayOfMonth;
                        // Formats the date as year-MM-dd with zero padding, so month 3 and day 7
                        // give "-03-07". isCanSubmit compares these texts and submitData sends
                        // them as shown.
                        startTimeTv.setText(startYear + "-" + (startMonth < 10 ? ("0" + startMonth) : startMonth) + "-" + (startDay < 10 ? ("0" + startDay) : startDay));
                    }
                }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            case R.id.five_code_contract_add_select_end_time_ll:
//                选择结束时间
                DatePickerDialog endDateDialog = new DatePickerDialog(FiveCodeContractAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        endYear = year;
                        endMonth = monthOfYear + 1;
                        endDay = dayOfMonth;
                        endTimeTv.setText(endYear + "-" + (endMonth < 10 ? ("0" + endMonth) : endMonth) + "-" + (endDay < 10 ? ("0" + endDay) : endDay));
                    }
                }, endYear, endMonth - 1, endDay);
                endDateDialog.show();
                break;
            case R.id.five_code_contract_add_select_product_ll:
//                选择产品；
                Intent pIntent = new Intent(FiveCodeContractAddActivity.this, SelectTypeProductActivity.class);
                startActivityForResult(pIntent, REQUEST_PRODUCT_CODE);
                break;
            case R.id.five_code_contract_add_select_province_ll:
//                选择省市区；
                AddressUtil.getInstance().showProvinceDialog(FiveCodeContractAddActivity.this, province.getProvinceIndex(), province.getCityIndex(), province.getAreaIndex(), new OnProvinceResultListener() {
                    @Override
                    public void onResult(ProvinceData result) {
                        province = result;
                        provinceTv.setText(province.getAllAddress());
                    }
                });
                break;
            case R.id.five_code_contract_add_submit_data_tv:
//                提交；
                if (isCanSubmit()) {
                    submitData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored, so data is read
        // only for completed picks.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_POINT_CODE:
//                    选择了客户门店；
                    PointList point = (PointList) data.getSerializableExtra("data");
                    queryPoint(point);
                    break;
                case REQUEST_ALBUM:
//                  选择相册；
                    Uri uri = data.getData();
                    ContentResolver cr = getContentResolver();
                    // The picked image's file path is read from the MediaStore DATA column. If the
                    // cursor is null or empty, or lacks the column, the pick is dropped with
                    // nothing added, and the cursor is closed on every path.
                    Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String srcpath = cursor.getString(column_index);
                    cursor.close();
// 获取图片新路径
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName, "", null);
                    Attachment annex = new Attachment();
                    // State 0, att_type 7, belongs 0 and the contract model code mark the
                    // attachment; no id is set here, which is what lets submitData pick it up for
                    // insertion.
                    annex.setState(0);
                    annex.setType("五码合同");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel( ModelType.OAFiveCodeContract.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PICTURES://    摄像头

                    // The camera wrote its output to IMAGE_ROOT/temp.jpg, as set in
                    // showPopueWindow. That name is reused for every capture, so the photo is
                    // handed on under a unique name before the next one overwrites it.
                    String imgName2 = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName2, "", null);
                    Attachment annex2 = new Attachment();
                    annex2.setState(0);
                    annex2.setType("五码合同");
                    annex2.setAtt_type(7);
                    annex2.setPath(imgName2);
                    annex2.setBelongs(0);
                    annex2.setModel( ModelType.OAFiveCodeContract.getCode());
                    imgData.add(annex2);
                    imgAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_SUPERIOR_POINT_CODE:
//                    选择上级经销商；
                    PointList sPoint = (PointList) data.getSerializableExtra("data");
                    // The superior dealer is applied at once, with no server lookup, unlike the
                    // customer store.
                    s_point_id = sPoint.getId();
                    superiorPointTv.setText(sPoint.getPoint_name());
                    break;
                case REQUEST_PRODUCT_CODE:
//                    选择产品列表；
                    TypeProductData product = (TypeProductData) data.getSerializableExtra("data");
                    // Products are unique by id: choosing one that is already listed shows an
                    // error and adds nothing. A new row takes the product's sale price as its
                    // price.
                    boolean isAdd = false;
                    for (FiveCodeItemData productData : productAdapter.getmData()) {
                        if (product.getId() == productData.getProduct_id()) {
                            MyToast.showError("已经有该产品了");
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        FiveCodeItemData itemData = new FiveCodeItemData();
                        itemData.setPrice(product.getSale_price());
                        itemData.setProduct_id(product.getId());
                        itemData.setProduct_name(product.getProduct_name());
                        productAdapter.getmData().add(itemData);
                        productAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    //	启动照相机或相册的弹窗
    private void showPopueWindow() {
        // The chooser popup is built from its own layout each time it opens, with album, camera
        // and cancel buttons.
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        // The popup spans the full screen width and one third of its height. The window behind it
        // is dimmed to alpha 0.5 below and set back to 1 in the dismiss listener, so every way of
        // closing restores it.
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album picker starts only when openPermission returns true for this request
                // code; either way the popup closes, so the user has to tap again afterwards.
                if (AuthorityUtil.openPermission(FiveCodeContractAddActivity.this, REQUEST_ALBUM)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture starts only when external storage is mounted, and EXTRA_OUTPUT points
                // the camera at the temp file that the REQUEST_PICTURES case reads back.
                String state = Environment.getExternalStorageState();//拿到sdcard是否可用的状态码
                if (state.equals(Environment.MEDIA_MOUNTED)) {  //如果可用
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    if (AuthorityUtil.openPermission(FiveCodeContractAddActivity.this, REQUEST_PICTURES)) {
                        startActivityForResult(getImageByCamera, REQUEST_PICTURES);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // The popup is shown at the bottom of the screen, lifted 50 pixels from the bottom edge.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    //   删除附件；
    private void deleteAnnex() {
        // With more than one removed attachment, ids already on the server (id > 0) are joined
        // with commas into one request, so ids 12, 0 and 15 give "12,15". With exactly one, the
        // by-id endpoint is called only when its id is positive. Neither response is inspected.
        if (delete_annex.size() > 1) {
            String ids = "";
            for (Attachment att : delete_annex) {
                if (att.getId() > 0) {
                    if (TextUtils.isEmpty(ids)) {
                        ids += att.getId();
                    } else {
                        ids += ("," + att.getId());
                    }
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(FiveCodeContractAddActivity.this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {

                }
            });
        } else if (delete_annex.size() == 1) {
            Attachment att = delete_annex.get(0);
            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(FiveCodeContractAddActivity.this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {

                    }
                });
            }
        }

    }

    //    查询银行资料
    private void getBank() {
        // Requests the bank record of the currently selected customer, so point_id must already be
        // set; queryPoint sets it before calling this.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", point_id);
        RetrofitService.getBankInfo(vs)
                .subscribe(RetrofitService.newSubscriber(FiveCodeContractAddActivity.this, new ActionRequest<BaseModel<BankData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<BankData> baseModel) {
                        // Code 1 means success. The first bank record fills the three bank fields,
                        // and an empty result or an error clears them, so no details from a
                        // previously chosen customer remain.
                        if (baseModel.getCode() == 1) {
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                bankOfDepositEt.setText("");
                                accountEt.setText("");
                                accountNumbEt.setText("");
                            } else {
                                BankData data = baseModel.getData().get(0);
                                bankOfDepositEt.setText(data.getBank_name_item());
                                accountEt.setText(data.getBank_name());
                                // The account number is turned into text by string concatenation,
                                // whatever type getBank_num returns.
                                accountNumbEt.setText(data.getBank_num() + "");
                            }
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            bankOfDepositEt.setText("");
                            accountEt.setText("");
                            accountNumbEt.setText("");
                        }
                    }
                }, true));
    }

    //    是否能提交
    private boolean isCanSubmit() {
        // Checks run in a fixed order and stop at the first failure, showing a single warning. A
        // value of 0 in point_id, point_type or auth_type means "not chosen".
        boolean canSubmit = false;
        if (point_id == 0) {
            MyToast.showWarn("请选择客户");
        } else if (point_type == 0) {
            MyToast.showWarn("请选择客户类型");
        } else if (TextUtils.isEmpty(bondEt.getText().toString())) {
            MyToast.showWarn("请输入保证金");
        } else if (auth_type == 0) {
            MyToast.showWarn("请选择认证方式");
        } else if (!TextUtils.isEmpty(substitutePadBondEt.getText().toString()) && Double.valueOf(substitutePadBondEt.getText().toString()) > 0 && s_point_id == 0) {
            MyToast.showWarn("请选择上级经销商");

        } else if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
            MyToast.showWarn("请选择合同开始日期");
        } else if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
            MyToast.showWarn("请选择合同结束日期");
        } else if (!TimeUtil.compareTwoTime(startTimeTv.getText().toString(), endTimeTv.getText().toString())) {
            MyToast.showWarn("开始日期不能大于结束日期");
        } else if (productAdapter.getmData().size() == 0) {
            MyToast.showWarn("请录入产品");
        } else if (TextUtils.isEmpty(bankOfDepositEt.getText().toString())) {
            MyToast.showWarn("请输入开户银行");
        } else if (TextUtils.isEmpty(accountEt.getText().toString())) {
            MyToast.showWarn("请输入账户名");
        } else if (TextUtils.isEmpty(accountNumbEt.getText().toString())) {
            MyToast.showWarn("请输入账号");
        } else if (TextUtils.isEmpty(provinceTv.getText().toString())) {
            MyToast.showWarn("请选择省市区");
        } else if (TextUtils.isEmpty(pointAddressEt.getText().toString())) {
            MyToast.showWarn("请输入客户详细地址");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    //    提交数据；
    private void submitData() {
        Map<String, Object> vs = new HashMap<>();
        // id is put only in edit mode; optional values (parent_point_id, contract_money, memo) are
        // likewise put only when present.
        if (id > 0) {
            vs.put("id", id);
        }
        vs.put("point_id", point_id);
        vs.put("agreement_point_type", point_type);
        vs.put("bond_money", Double.valueOf(bondEt.getText().toString()));
        if (s_point_id > 0) {
            vs.put("parent_point_id", s_point_id);
        }
        if (!TextUtils.isEmpty(substitutePadBondEt.getText().toString())) {
            vs.put("contract_money", Double.valueOf(substitutePadBondEt.getText().toString()));
        }
        vs.put("start_date", startTimeTv.getText().toString());
        vs.put("end_date", endTimeTv.getText().toString());
        vs.put("bank_name", bankOfDepositEt.getText().toString());
        vs.put("bank_account_name", accountEt.getText().toString());
        vs.put("bank_account_num", accountNumbEt.getText().toString());
        vs.put("address_item", pointAddressEt.getText().toString());
        vs.put("area_name", provinceTv.getText().toString());
        vs.put("reg_type", auth_type);
        if (!TextUtils.isEmpty(memoEt.getText().toString())) {
            vs.put("memo", memoEt.getText().toString());
        }
        // The product total is recomputed here from nums × price rather than read from
        // finalMoneyTv. Except for customer type 4, it may not exceed 1.1 times the bond: a bond
        // of 1000 allows up to 1100, so 2 × 600 = 1200 stops the submit with a warning.
        double allMoney = 0;
        JSONArray array = new JSONArray();
        try {
            // Each product becomes a JSON object with product_id, price and nums, and the whole
            // array is sent as one string under "items".
            for (FiveCodeItemData productData : productAdapter.getmData()) {
                JSONObject obj = new JSONObject();
                obj.put("product_id", productData.getProduct_id());
                obj.put("price", productData.getPrice());
                allMoney += productData.getNums() * productData.getPrice();
                obj.put("nums", productData.getNums());
                array.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (point_type != 4 && allMoney > Double.valueOf(bondEt.getText().toString()) * 1.1) {
            MyToast.showWarn("合计金额不能大于保证金的1.1倍");
            return;
        } else {
            vs.put("items", array.toString());
        }
        RetrofitService.addFiveCodeContract(vs).subscribe(RetrofitService.newSubscriber(FiveCodeContractAddActivity.this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // Code 1 means saved. data[0] holds the saved contract's id, parsed through Double
                // and then cast, so text such as "15.0" becomes 15.
                if (baseModel.getCode() == 1) {
                    if (delete_annex.size() > 0) {
                        deleteAnnex();
                    }
                    double imp = Double.valueOf(baseModel.getData().get(0).toString());
                    long implement_id = (long) imp;
                    AttachmentDao attachmentDao = AttachmentDao.getInstance(FiveCodeContractAddActivity.this);
                    // Only attachments with id 0 are inserted into AttachmentDao, tagged with the
                    // saved contract's id, so entries loaded from the server keep their existing
                    // records.
                    for (Attachment annex : imgData) {
                        if (annex.getId() == 0) {
                            annex.setItem_id(implement_id);
                            annex.setBelongs(0);
                            annex.setModel( ModelType.OAFiveCodeContract.getCode());
                            attachmentDao.insert(annex);
                        }
                    }
                    // After saving, a broadcast with type 1 is sent, RESULT_OK is returned to the
                    // caller, and the SelectOATypeActivity screen is finished through App before
                    // this one closes.
                    Intent intent = new Intent("com.privovik.erp.coreservice.action");
                    intent.putExtra("type", 1);
                    sendBroadcast(intent);
                    setResult(Activity.RESULT_OK);
                    App.getInstance().finishActivity(SelectOATypeActivity.class.getName());
                    MyToast.showSuccess("操作成功");
                    finish();
                } else {
                    MyToast.showError(baseModel.getMsg());
                }
            }
        }, true));


    }

    //    从详情过来时需要加载数据；
    private void loadData() {
        // Used only in edit mode; fetches the contract by the id from the intent.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getFiveCodeContract(vs).subscribe(RetrofitService.newSubscriber(FiveCodeContractAddActivity.this, new ActionRequest<BaseModel<FiveCodeData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<FiveCodeData> baseModel) {
                if (baseModel.getCode() == 1) {
                    FiveCodeData data = baseModel.getData().get(0);
                    // The form is filled from the first record. reg_type is set here but may be
                    // replaced by queryPoint, which is called with the stored customer so the
                    // signing method and the clickability of selectAuthLL follow the customer's
                    // record. Since id is positive, queryPoint skips getBank, and the contract's
                    // own bank fields set below stay.
                    point_id = data.getPoint_id();
                    pointNameTv.setText(data.getPoint_name());
                    point_type = data.getAgreement_point_type();
                    auth_type = data.getReg_type();
                    switch (auth_type) {
                        case 1:
                            authTv.setText("企业签署");
                            break;
                        case 2:
                            authTv.setText("个人签署");
                            break;
                    }
                    PointList pointList = new PointList();
                    pointList.setId(point_id);
                    pointList.setPoint_name(data.getPoint_name());
                    queryPoint(pointList);
                    // Codes outside 1 to 5 leave the type label empty even though point_type keeps
                    // the code.
                    switch (point_type) {
                        case 1:
                            pointTypeTv.setText("全渠道经销商");
                            break;
                        case 2:
                            pointTypeTv.setText("团购经销商");
                            break;
                        case 3:
                            pointTypeTv.setText("烟酒店");
                            break;
                        case 4:
                            pointTypeTv.setText("餐饮店");
                            break;
                        case 5:
                            pointTypeTv.setText("内行品鉴店");
                            break;
                    }
                    bondEt.setText(StringUtil.formatDouble(data.getBond_money()));
                    if (data.getParent_point_id() > 0) {
                        s_point_id = data.getParent_point_id();
                        superiorPointTv.setText(data.getParent_point_name());
                    }
                    pointAddressEt.setText(data.getAddress_item());
                    provinceTv.setText(data.getArea_name());
                    // The substitute bond is always filled from the record; when its value is 0,
                    // isCanSubmit still passes without a superior dealer.
                    substitutePadBondEt.setText(StringUtil.formatDouble(data.getContract_money()));
                    // Only the first 10 characters, the year-month-day part, are shown, and the
                    // same text is parsed back so the pickers reopen on the saved day with a
                    // 1-based month.
                    startTimeTv.setText(data.getStart_date().substring(0, 10));
                    Calendar calendar = TimeUtil.stringToCalendar(data.getStart_date().substring(0, 10));
                    startYear = calendar.get(Calendar.YEAR);
                    startMonth = calendar.get(Calendar.MONTH) + 1;
                    startDay = calendar.get(Calendar.DAY_OF_MONTH);
                    endTimeTv.setText(data.getEnd_date().substring(0, 10));
                    calendar = TimeUtil.stringToCalendar(data.getEnd_date().substring(0, 10));
                    endYear = calendar.get(Calendar.YEAR);
                    endMonth = calendar.get(Calendar.MONTH) + 1;
                    endDay = calendar.get(Calendar.DAY_OF_MONTH);
                    if (data.getPointAgreeMentItemList() != null) {
                        // Saved items are appended to the adapter's existing list, and
                        // refreshMoney below recomputes the total from them.
                        productAdapter.getmData().addAll(data.getPointAgreeMentItemList());
                        productAdapter.notifyDataSetChanged();
                    }
                    bankOfDepositEt.setText(data.getBank_name());
                    accountEt.setText(data.getBank_account_name());
                    accountNumbEt.setText(data.getBank_account_num());
                    refreshMoney();
                    if (data.getAttachments() != null) {
                        // Server attachments carry their own ids, so submitData does not insert
                        // them again, and removing one adds it to delete_annex for deletion.
                        imgData.addAll(data.getAttachments());
                        imgAdapter.notifyDataSetChanged();
                    }
                    if (!TextUtils.isEmpty(data.getMemo())) {
                        memoEt.setText(data.getMemo());
                    }
                } else {
                    MyToast.showError(baseModel.getMsg());
                }
            }
        }, true));
    }

    //    查询客户的认证方式；
    private void queryPoint(final PointList point) {
        // The store passed in is captured for the callback; nothing about it is applied until the
        // server answers with code 1.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point.getId());
        RetrofitService.getPointAuthentication(vs).subscribe(RetrofitService.newSubscriber(FiveCodeContractAddActivity.this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    // Signing-method codes: 0 leaves the choice open with selectAuthLL clickable,
                    // while 1 and 2 fix the method and lock the row. Any other value is reset to 0
                    // with an error. The value is read through Double, so "1.0" becomes 1.
                    auth_type = Double.valueOf(baseModel.getData().get(0).toString()).intValue();
                    if (auth_type == 0) {
                        authTv.setText("");
                        selectAuthLL.setClickable(true);
                    } else if (auth_type == 1) {
                        authTv.setText("企业签署");
                        selectAuthLL.setClickable(false);
                    } else if (auth_type == 2) {
                        authTv.setText("个人签署");
                        selectAuthLL.setClickable(false);
                    } else {
                        authTv.setText("");
                        auth_type = 0;
                        selectAuthLL.setClickable(true);
                        MyToast.showError("未知的认证类型，请联系管理员");
                    }
                    // point_id and the name are applied only here, after success, and for a new
                    // contract (id 0) the customer's bank details are then fetched.
                    point_id = point.getId();
                    pointNameTv.setText(point.getPoint_name());
                    if (id == 0) {
                        getBank();
                    }
                } else {
                    MyToast.showError(baseModel.getMsg());
                }
            }
        }, true));
    }

    //刷新金额；
    public void refreshMoney() {
        // Sums nums × price over all product rows: 3 × 25.5 gives 76.5, shown as "￥" followed by
        // StringUtil.formatDouble's text. A total of exactly 0, including an empty list, blanks
        // the field.
        double money = 0;
        for (FiveCodeItemData itemData : productAdapter.getmData()) {
            money += itemData.getNums() * itemData.getPrice();
        }
        if (money == 0) {
            finalMoneyTv.setText("");
        } else {
            finalMoneyTv.setText("￥" + StringUtil.formatDouble(money));
        }
    }

}
