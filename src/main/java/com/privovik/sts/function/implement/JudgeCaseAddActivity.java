/*
 * Screen for entering or editing a closing record for a tasting event: table and person counts,
 * person type, date, address, cost, scanned QR codes, reported products, sold products and photos,
 * sent with RetrofitService.saveCaseData. onCreate reads "id" and "report_id" from the intent; a
 * positive id loads the stored record through bindData, otherwise bindReportData prefills the form
 * from the linked report. saleData, imgData and qrCodes are shared with their adapters and changed
 * in place, each change followed by notifyDataSetChanged. onActivityResult feeds in picked
 * products, photos and scanned codes. submitData reads reportAdapter, which is only set once one
 * of the two load callbacks succeeds.
 */
package com.privovik.sts.function.implement;

import android.app.DatePickerDialog;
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
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.implement.adapter.CaseReportProductAdapter;
import com.privovik.sts.function.implement.adapter.CaseSaleProductAdapter;
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.function.implement.adapter.JudgeCaseCodeAdapter;
import com.privovik.sts.function.implement.bean.ImplementData;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.function.outgoing.ScanCodeActivity;
import com.privovik.sts.function.scan_out_stock.bean.QRProduct;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.OnProductEditDialogCallBack;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增品鉴会结案Activity
 */
public class JudgeCaseAddActivity extends BaseActivity {
    /**
     * The view fields are filled by ButterKnife.inject in onCreate, before initView touches any of
     * them.
     */
    @InjectView(R.id.judge_case_add_table_numb_et)
    EditText tableNumbEt;

    @InjectView(R.id.judge_case_add_person_numb_et)
    EditText personNumbEt;

    @InjectView(R.id.judge_case_add_person_type_tv)
    TextView personTypeTv;

    @InjectView(R.id.judge_case_add_date_tv)
    TextView dateTv;

    /**
     * Declared as a TextView; the code only reads and writes its text.
     */
    @InjectView(R.id.judge_case_add_address_et)
    TextView addressTv;

    @InjectView(R.id.judge_case_add_cost_et)
    EditText costEt;

    @InjectView(R.id.judge_case_add_activity_name_tv)
    TextView activityNameTv;
    @InjectView(R.id.judge_case_add_report_product_rv)
    RecyclerView reportRv;

    @InjectView(R.id.judge_case_add_product_rv)
    RecyclerView saleRv;

    @InjectView(R.id.judge_case_add_img_rv)
    RecyclerView imgRv;

    /**
     * onCreate shows it for a new record, and bindData shows it only when the loaded wf_state is
     * 0; otherwise its visibility comes from the layout.
     */
    @InjectView(R.id.judge_case_add_save_tv)
    TextView saveTv;

    @InjectView(R.id.judge_case_add_qr_code_rv)
    RecyclerView qrCodeRv;

    /**
     * Not created in initView: it is built in bindData or bindReportData, so it stays null until a
     * load succeeds.
     */
    private CaseReportProductAdapter reportAdapter;

    private CaseSaleProductAdapter saleAdapter;

    private ImplementImgAdapter imgAdapter;
    private JudgeCaseCodeAdapter codeAdapter;

    /**
     * Options for the person type dialog; only the label text reaches personTypeTv and the
     * request, never the numeric key.
     */
    private ArrayList<InputParams> personTypeParams = new ArrayList<InputParams>();

    /**
     * Sold products, shared with saleAdapter; these are sent with is_case 1.
     */
    private ArrayList<JudgeCaseItemData> saleData = new ArrayList<>();
    /**
     * Photos, shared with imgAdapter; entries with id 0 are new and are inserted into
     * AttachmentDao after a successful save.
     */
    private ArrayList<Attachment> imgData = new ArrayList<>();

    /**
     * Attachments removed by long-press; they are sent for deletion only after the save call
     * succeeds.
     */
    private ArrayList<Attachment> delete_annex = new ArrayList<>();
    /**
     * Scanned codes, newest first; submitData joins them with commas.
     */
    private ArrayList<String> qrCodes = new ArrayList<>();

    /**
     * Date picker state with a 1-based month (1 to 12), while DatePickerDialog works with 0-based
     * months.
     */
    private int startYear, startMonth, startDay;

    /**
     * id is the record being edited, 0 for a new one; activity_id is sent as union_activity and
     * comes from whichever load succeeded.
     */
    private long id,activity_id;
    /**
     * Starts from the intent, is replaced by the loaded activity_id in edit mode, and is sent as
     * activity_id as well as passed to the detail screen.
     */
    private long report_id;
    /**
     * Taken from the loaded data and sent back unchanged as activity_form.
     */
    private int activity_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_case_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // A missing extra gives 0, which selects create mode below.
        id = getIntent().getLongExtra("id", 0);
        report_id = getIntent().getLongExtra("report_id", 0);
        initView();
        // Edit mode loads the stored record; create mode prefills from the report named by
        // report_id.
        if(id>0L){
            setCenterToolbarColor("品鉴会结案修改");
            bindData();
        }else {
            setCenterToolbarColor("品鉴会结案");
            saveTv.setVisibility(View.VISIBLE);
            bindReportData();
        }
    }

    private void initView(){
        // Restricts the cost to two decimal places; submitData later parses the text with
        // Double.valueOf.
        costEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        personTypeParams.add(new InputParams(1, "政府"));
        personTypeParams.add(new InputParams(2, "国企"));
        personTypeParams.add(new InputParams(3, "私企"));

        // The date picker defaults to today; adding 1 keeps startMonth 1-based, matching the
        // values written in onDateSet and the load callbacks.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        reportRv.setLayoutManager(new LinearLayoutManager(this));
        saleRv.setLayoutManager(new LinearLayoutManager(this));
        saleAdapter = new CaseSaleProductAdapter(this, saleData);
        // A tap removes the sold product at once; a long-press opens a dialog to edit its price
        // and count.
        saleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                saleData.remove(position);
                saleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                JudgeCaseItemData data = saleData.get(position);
                BottomListDialog.showBottomEditDialog(JudgeCaseAddActivity.this, data.getProduct_name(), data.getProduct_price(), data.getProduct_count(), new OnProductEditDialogCallBack() {
                    @Override
                    public void onBackClick() {

                    }

                    @Override
                    public void onSubmitClick(double price, int count) {
                        saleData.get(position).setProduct_count(count);
                        saleData.get(position).setProduct_price(price);
                        saleAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        saleRv.setAdapter(saleAdapter);

        // Four images per row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new ImplementImgAdapter(this, imgData);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to imgData.size() is one past the last image and opens the
                // picker popup; for example, with two images, position 2 adds a photo and
                // positions 0 and 1 preview.
                if (position == imgData.size()) {
                    showPopueWindow();
                } else {
                    // Images from the server carry attr_url and are shown through
                    // ImageUtil.getUrl; local images are shown from their file path, with the last
                    // argument false.
                    if (!TextUtils.isEmpty(imgData.get(position).getAttr_url())) {
                        ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()), JudgeCaseAddActivity.this, true);
                    } else {
                        ImageUtil.initImageView(imgData.get(position).getPath(), JudgeCaseAddActivity.this, false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Queued in delete_annex before removal so the server copy can be deleted after
                // saving; deleteAnnex skips entries whose id is 0.
                delete_annex.add(imgData.get(position));
                imgData.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(imgAdapter);

        qrCodeRv.setLayoutManager(new LinearLayoutManager(this));
        codeAdapter = new JudgeCaseCodeAdapter(this, qrCodes);
        // Tapping a scanned code removes it from the list.
        codeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                qrCodes.remove(position);
                codeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        qrCodeRv.setAdapter(codeAdapter);
    }

    /**
     * All clickable views arrive here and are told apart by id. Save sends wf_state 0 with no
     * checks, while submit runs isCanSubmit first and sends wf_state 1.
     */
    @OnClick({R.id.judge_case_add_go_info_ll, R.id.judge_case_add_select_person_type_ll, R.id.judge_case_add_select_date_ll, R.id.judge_case_add_select_product_ll, R.id.judge_case_add_submit_tv, R.id.judge_case_add_scan_product_tv,R.id.judge_case_add_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judge_case_add_scan_product_tv:
                // Starts a QR-only scan in ScanCodeActivity; the result comes back in
                // onActivityResult under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setOrientationLocked(false)
                        .setBeepEnabled(true)
                        .setDesiredBarcodeFormats("QR_CODE")
                        .setCaptureActivity(ScanCodeActivity.class)
                        .initiateScan();
                break;
            case R.id.judge_case_add_select_date_ll:
                // The picker opens on the current startYear, startMonth and startDay; startMonth -
                // 1 turns the stored month back into the 0-based value the dialog expects.
                DatePickerDialog startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear + 1;
                        startDay = dayOfMonth;
                        // Pads month and day to two digits; year Y, monthOfYear 2 and dayOfMonth 5
                        // give startMonth 3 and the text "Y-03-05".
                        dateTv.setText(startYear + "-" + (startMonth < 10 ? "0" + startMonth : startMonth) + "-" + (startDay < 10 ? "0" + startDay : startDay));
                    }
                }, startYear, startMonth - 1, startDay);
                startDateDialog.show();
                break;
            case R.id.judge_case_add_save_tv:
                submitData(0);
                break;
            case R.id.judge_case_add_submit_tv:
                if (isCanSubmit()) {
                    submitData(1);
                }
                break;
            case R.id.judge_case_add_select_person_type_ll:
                BottomListDialog.showBottomListDialog(this, "选择人员类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes personTypeParams, so the dialog has to list the options
                        // in that same order.
                        personTypeTv.setText(personTypeParams.get(position).getValue());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, personTypeParams);
                break;
            case R.id.judge_case_add_go_info_ll:
                //跳转到品鉴会报备详情页面
                Intent info = new Intent(JudgeCaseAddActivity.this,JudgeReportPreparedDetailActivity.class);
                // The report id goes out under the key "table_id".
                info.putExtra("table_id",report_id);
                startActivity(info);
                break;
            case R.id.judge_case_add_select_product_ll:
                Intent intent = new Intent(this, SelectProductActivity.class);
                // The chosen product comes back in onActivityResult as a serialized
                // OrderProductModel.
                startActivityForResult(intent, REQUEST_ADD_PRODUCT_CODE);
                break;
        }
    }

    /**
     * onActivityResult also switches on IntentIntegrator.REQUEST_CODE, so these values must differ
     * from it, or the switch will not compile.
     */
    private static final int REQUEST_ADD_PRODUCT_CODE = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_PICTURES = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_PRODUCT_CODE:
                    // A picked product gets only its name and id; count and price keep their
                    // defaults until edited by long-press, and a submit with a count of 0 is
                    // rejected.
                    OrderProductModel model = (OrderProductModel) data.getSerializableExtra("data");
                    JudgeCaseItemData itemData = new JudgeCaseItemData();
                    itemData.setProduct_name(model.getProduct_name());
                    itemData.setProduct_id(model.getId());
                    saleData.add(itemData);
                    saleAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_ALBUM:
                    // Resolves the gallery Uri to a file path through the DATA column; with no
                    // cursor, no row or no such column, it closes any cursor and adds nothing.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String srcpath = cursor.getString(columnIndex);
                    cursor.close();
                    // Copies the picture to a file under IMAGE_ROOT named by the current time; the
                    // new attachment keeps that path and has id 0 until saved.
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName, "", null);
                    Attachment annex2 = new Attachment();
                    annex2.setState(0);
                    annex2.setType("品鉴会结案");
                    annex2.setAtt_type(7);
                    annex2.setPath(imgName);
                    annex2.setBelongs(0);
                    annex2.setModel(ModelType.ImplementCase.getCode());
                    imgData.add(annex2);
                    imgAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICTURES:
                    // The camera wrote to IMAGE_ROOT/temp.jpg, as set in showPopueWindow; it is
                    // copied to a unique name so the next capture can reuse the temp file.
                    String imgName2 = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName2, "", null);
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("品鉴会结案");
                    annex.setAtt_type(7);
                    annex.setPath(imgName2);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ImplementCase.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
                case IntentIntegrator.REQUEST_CODE:
                    // A code already in qrCodes gives a warning and returns before any server
                    // query.
                    String newCode = data.getStringExtra("code");
                    for(String code : qrCodes){
                        if(code.equals(newCode)){
                            MyToast.showWarn("已经扫描过该二维码");
                            return;
                        }
                    }
                    queryQRCode(newCode);
                    break;
            }
        }
    }

    /**
     * 查询二维码
     * @param code
     */
    private void queryQRCode(final String code){
        // Asks the server about the code with is_activity 1; the code is added only if the reply
        // has code 1 and non-empty data.
        Map<String,Object> vs = new HashMap<>();
        vs.put("qr_code",code);
        vs.put("is_activity",1);
        RetrofitService.queryQRCode(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<QRProduct>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<QRProduct> baseModel) {
                        if (baseModel.getCode() == 1) {

                            if(baseModel.getData()==null||baseModel.getData().size()==0){
                                MyToast.showWarn("该二维码没有数据");
                            }else {
                                // Inserted at index 0 so the newest scan shows first.
                                qrCodes.add(0,code);
                                codeAdapter.notifyDataSetChanged();
                            }

                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                },true));
    }

    /**
     * 根据结案id回显已有数据
     */
    private void bindData() {
        // Loads the record with this id to fill the form for editing.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getCaseData(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load closes the screen, because the form has nothing to edit.
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeCaseData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the returned list is used.
                            JudgeCaseData data = baseModel.getData().get(0);

                            // wf_state 0 is what the save button sends, so saving stays available
                            // only for records still in that state.
                            if (data.getWf_state() == 0) {
                                saveTv.setVisibility(View.VISIBLE);
                            }
                            activity_id = data.getUnion_activity();

                            activity_type = data.getActivity_form();
                            // Replaces the intent's report_id with the one stored on the record,
                            // for resubmission and for the detail link.
                            report_id = data.getActivity_id();

                            // Counts of 0 leave the field empty.
                            if (data.getTable_count() > 0) {
                                tableNumbEt.setText(data.getTable_count() + "");
                            }
                            if (data.getPerson_count() > 0) {
                                personNumbEt.setText(data.getPerson_count() + "");
                            }
                            personTypeTv.setText(data.getPerson_type());
                            if (!TextUtils.isEmpty(data.getActivity_date())) {
                                // Keeps the first 10 characters, the year-month-day part, for both
                                // display and the picker, so the date string must be at least that
                                // long.
                                dateTv.setText(data.getActivity_date().substring(0, 10));
                                Calendar calendar = TimeUtil.stringToCalendar(data.getActivity_date().substring(0, 10));
                                startYear = calendar.get(Calendar.YEAR);
                                // startMonth是1起的月份
                                startMonth = calendar.get(Calendar.MONTH) + 1;
                                startDay = calendar.get(Calendar.DAY_OF_MONTH);
                            }
                            addressTv.setText(data.getActivity_address());
                            if (data.getActivity_cost() > 0.0) {
                                costEt.setText(StringUtil.formatDouble(data.getActivity_cost()));
                            }
                            activityNameTv.setText(data.getUnion_activity_name());
                            if (!TextUtils.isEmpty(data.getQr_codes())) {
                                // The stored codes are one comma-separated string; "a,b" gives two
                                // entries, kept in their stored order.
                                String[] codes = data.getQr_codes().split(",");
                                qrCodes.addAll(new ArrayList<>(Arrays.asList(codes)));
                                codeAdapter.notifyDataSetChanged();
                            }
                            ArrayList<JudgeCaseItemData> reportData = new ArrayList<JudgeCaseItemData>();
                            // Items with is_case 0 are the reported products shown in reportRv;
                            // all others go into the editable saleData.
                            if (data.getActivityFourThreeCaseItems() != null) {
                                for (JudgeCaseItemData item : data.getActivityFourThreeCaseItems()) {
                                    if (item.getIs_case() == 0) {
                                        reportData.add(item);
                                    } else {
                                        saleData.add(item);
                                    }
                                }
                            }
                            reportAdapter = new CaseReportProductAdapter(JudgeCaseAddActivity.this, reportData);
                            reportRv.setAdapter(reportAdapter);
                            saleAdapter.notifyDataSetChanged();
                            if (data.getAttachments() != null) {
                                // Server attachments carry a non-zero id, so the save callback
                                // does not insert them into AttachmentDao again.
                                imgData.addAll(data.getAttachments());
                                imgAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MyToast.showWarn(baseModel.getMsg());
                            finish();
                        }
                    }
                },true));
    }

    /**
     * 根据关联的品鉴会报备回显数据
     */
    private void bindReportData() {
        // Create mode: copies the linked report into the form as a starting point.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", report_id);
        RetrofitService.getReportPreparedDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        finish();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ImplementData data = baseModel.getData().get(0);
                            activity_id = data.getUnion_activity();
                            activity_type = data.getActivity_form();
                            // Unlike bindData, the counts are written even when they are 0.
                            tableNumbEt.setText(data.getTable_count() + "");
                            personNumbEt.setText(data.getPerson_count() + "");
                            addressTv.setText(data.getActivity_address());
                            personTypeTv.setText(data.getPerson_type());
                            if (!TextUtils.isEmpty(data.getActivity_date())) {
                                dateTv.setText(data.getActivity_date().substring(0, 10));
                                Calendar calendar = TimeUtil.stringToCalendar(data.getActivity_date().substring(0, 10));
                                startYear = calendar.get(Calendar.YEAR);
                                // startMonth是1起的月份
                                startMonth = calendar.get(Calendar.MONTH) + 1;
                                startDay = calendar.get(Calendar.DAY_OF_MONTH);
                            }
                            if (data.getActivity_cost() > 0.0) {
                                costEt.setText(StringUtil.formatDouble(data.getActivity_cost()));
                            }
                            activityNameTv.setText(data.getUnion_activity_name());

                            // Reported items are copied with only count, product id and name, so
                            // they have no item id and are submitted without one.
                            ArrayList<JudgeCaseItemData> reportData = new ArrayList<JudgeCaseItemData>();
                            for (ImplementItemData item : data.getActivityFourThreeReadyItems()) {
                                JudgeCaseItemData itemData = new JudgeCaseItemData();
                                itemData.setProduct_count(item.getProduct_count());
                                itemData.setProduct_id(item.getProduct_id());
                                itemData.setProduct_name(item.getProduct_name());
                                reportData.add(itemData);
                            }
                            reportAdapter = new CaseReportProductAdapter(JudgeCaseAddActivity.this, reportData);
                            reportRv.setAdapter(reportAdapter);
                        } else {
                            MyToast.showWarn(baseModel.getMsg());
                            finish();
                        }
                    }
                },true));
    }

    /**
     * Checks table count, person count, address and at least one scanned code, in that order, and
     * warns about the first that fails; date, person type and cost are optional.
     */
    private boolean isCanSubmit() {
        if (TextUtils.isEmpty(tableNumbEt.getText().toString())) {
            MyToast.showWarn("请输入桌数");
        } else if (TextUtils.isEmpty(personNumbEt.getText().toString())) {
            MyToast.showWarn("请输入人数");
        } else if (TextUtils.isEmpty(addressTv.getText().toString())) {
            MyToast.showWarn("请输入品鉴地点");
        } else if (qrCodes.size() == 0) {
            MyToast.showWarn("请扫描二维码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * wf_state 0 saves without validation and 1 submits; both send the full form.
     */
    private void submitData(int wf_state) {
        Map<String, Object> vs = new HashMap<>();
        // The record id goes in only when editing; a new record has none.
        if (id > 0) {
            vs.put("id", id);
        }
        vs.put("wf_state", wf_state);
        vs.put("activity_id",report_id);
        vs.put("activity_form",activity_type);

        // Tracks whether the user gave any field or sold product; wf_state, activity_id,
        // activity_form, union_activity, qr_codes and items are added in every case.
        boolean isHaveData = false;
        if (!TextUtils.isEmpty(tableNumbEt.getText().toString())) {
            isHaveData = true;
            vs.put("table_count", Integer.valueOf(tableNumbEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(personNumbEt.getText().toString())) {
            isHaveData = true;
            vs.put("person_count", Integer.valueOf(personNumbEt.getText().toString()));
        }
        if (!TextUtils.isEmpty(personTypeTv.getText().toString())) {
            isHaveData = true;
            vs.put("person_type", personTypeTv.getText().toString());
        }
        if (!TextUtils.isEmpty(dateTv.getText().toString())) {
            isHaveData = true;
            vs.put("activity_date", dateTv.getText().toString());
        }
        if (!TextUtils.isEmpty(addressTv.getText().toString())) {
            isHaveData = true;
            vs.put("activity_address", addressTv.getText().toString());
        }
        if (!TextUtils.isEmpty(costEt.getText().toString())) {
            isHaveData = true;
            vs.put("activity_cost", Double.valueOf(costEt.getText().toString()));
        }
        vs.put("union_activity", activity_id);

        // Joins the codes with commas; ["b", "a"] gives "b,a", and an empty list gives "".
        String qr_codes = "";
        for (String code : qrCodes) {
            if (TextUtils.isEmpty(qr_codes)) {
                qr_codes += code;
            } else {
                qr_codes += "," + code;
            }
        }
        vs.put("qr_codes", qr_codes);

        JSONArray array = new JSONArray();
        try {
            // Reported products go out with is_case 0 and no price; reportAdapter must already be
            // set by a load callback.
            for (JudgeCaseItemData itemData : reportAdapter.getmData()) {
                JSONObject obj = new JSONObject();

                // In edit mode each item carries case_id, plus its own id when it already has one.
                if (id > 0) {
                    obj.put("case_id", id);
                    if(itemData.getId()>0) {
                        obj.put("id", itemData.getId());
                    }

                }
                obj.put("product_id",itemData.getProduct_id());
                obj.put("product_count",itemData.getProduct_count());
                obj.put("is_case",0);
                array.put(obj);
            }
            for (JudgeCaseItemData itemData : saleData) {

                JSONObject obj = new JSONObject();


                if (id > 0) {
                    obj.put("case_id", id);
                    if(itemData.getId()>0) {
                        obj.put("id", itemData.getId());
                    }
                }

                obj.put("product_id",itemData.getProduct_id());
                obj.put("is_case",1);
                // On submit, a sold product with count 0 aborts the whole request with a warning;
                // saving allows it.
                if (wf_state == 1) {
                    if (itemData.getProduct_count() == 0) {
                        MyToast.showWarn("请输入" + itemData.getProduct_name() + "的数量和价格");
                        return;
                    }
                }
                obj.put("product_count",itemData.getProduct_count());
                obj.put("product_price",itemData.getProduct_price());
                // Any sold product counts as entered data, even with count 0 in a save.
                isHaveData = true;
                array.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The items go out as one JSON string parameter.
        vs.put("items", array.toString());
        if (!isHaveData) {
            MyToast.showWarn("请录入至少一项数据");
        } else {

            RetrofitService.saveCaseData(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel baseModel) {
                            if (baseModel.getCode() == 1) {
                                // Deletions are sent only after the record itself saved, so a
                                // failed save keeps the removed attachments on the server.
                                if (delete_annex.size() > 0) {
                                    deleteAnnex();
                                }
                                // The first data element is the saved record id, parsed as a
                                // double and truncated; "15.0" gives 15.
                                double imp = Double.valueOf(baseModel.getData().get(0).toString());
                                long implement_id = (long) imp;
                                AttachmentDao attachmentDao = AttachmentDao.getInstance(JudgeCaseAddActivity.this);
                                for (Attachment annex : imgData) {
                                    // Only attachments with id 0, the ones added on this screen,
                                    // are stored locally under the returned record id; the
                                    // broadcast below goes out after these inserts.
                                    if (annex.getId() == 0) {
                                        annex.setItem_id(implement_id);
                                        annex.setBelongs(0);
                                        annex.setModel(ModelType.ImplementCase.getCode());
                                        attachmentDao.insert(annex);
                                    }
                                }
                                Intent intent = new Intent("com.privovik.erp.coreservice.action");
                                intent.putExtra("type", 1);
                                sendBroadcast(intent);
                                // RESULT_OK tells the calling screen that the save succeeded.
                                setResult(RESULT_OK);
                                MyToast.showSuccess("操作成功");
                                finish();
                            } else {
                                MyToast.showWarn(baseModel.getMsg());
                            }
                        }
                    },true));
        }
    }

    /**
     * Shows a full-width popup one third of the screen high, with album, camera and cancel
     * buttons, and dims the window to 0.5 alpha until it is dismissed.
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView
                .findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView
                .findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView
                .findViewById(R.id.btn_pop_cancel);

        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        bt_album.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 打开图库
                if(AuthorityUtil.openPermission(JudgeCaseAddActivity.this, AuthorityUtil.STORAGE)){
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.setType("image/*");
                    startActivityForResult(pickIntent,
                            REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
                    // 创建一个Intent
                    Intent getImageByCamera = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    // The camera is told to write to IMAGE_ROOT/temp.jpg, the file the
                    // REQUEST_CODE_PICTURES branch copies from.
                    getImageByCamera.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(ImageUtil.IMAGE_ROOT,
                                    "temp.jpg")));

                    // 启动Activity
                    if(AuthorityUtil.openPermission(JudgeCaseAddActivity.this, AuthorityUtil.CAMERA)){
                        startActivityForResult(getImageByCamera,
                                REQUEST_CODE_PICTURES);
                    }
                } else {// 没有SD卡
                    MyToast.showWarn("请确认已经插入SD卡");
                }
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //PopupWindow消失屏幕变为不透明：
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whichever button or outside touch closed the popup.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //popupWindow弹出时屏幕变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Anchored to the bottom edge and raised by 50 pixels.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * More than one entry sends the ids joined by commas, skipping id 0, so ids 4, 0 and 9 give
     * "4,9"; exactly one is sent by id only if its id is positive. Both replies are ignored.
     */
    private void deleteAnnex() {
        if (delete_annex.size() > 1) {
            String ids = "";
            for (Attachment att : delete_annex) {
                if (att.getId() > 0) {
                    if (TextUtils.isEmpty(ids)) {
                        ids += att.getId();
                    } else {
                        ids += "," + att.getId();
                    }
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish(){
                @Override
                public void onFinish(Object obj) {
                }
            });
        } else if (delete_annex.size() == 1) {
            Attachment att = delete_annex.get(0);
            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish(){
                    @Override
                    public void onFinish(Object obj) {
                    }
                });
            }
        }
    }
}
