/*
 * Creates a new expense reimbursement or edits an existing one, then posts it to the server. When
 * the intent carries an id greater than zero, the activity loads that record and fills the form.
 * The user picks a bearing organization or outlet, a bill, a supplier, a product series, detail
 * rows and photos, mostly through child activities whose results arrive in onActivityResult.
 * Submitting checks the required fields, then sends everything as one form POST with the detail
 * rows packed into a JSON string. On success it deletes removed server attachments, records new
 * attachments locally against the returned reimbursement id, broadcasts and closes.
 */
package com.privovik.sts.function.apply;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.privovik.sts.function.apply.adapter.ApplyImgAddAdapter;
import com.privovik.sts.function.apply.adapter.ReimbursementInfoAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FlowTagLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增报销界面
 */


public class ReimbursementAddActivity extends BaseActivity {

    /**
     * Zero means a new record and a value above zero means edit mode. It is read from the intent
     * once in onCreate.
     */
    private long id;
    /**
     * Filled only by loadReimbursementInfoData, and sent back on submit only in edit mode.
     */
    private String reimbursement_code;
    /**
     * 1 means orgOrPointId is an organization id and 2 means it is an outlet id. submitData uses
     * it to pick the form key.
     */
    private int isOrg = 1;//是否是组织
    /**
     * -1 means nothing has been chosen yet, and isCanSubmit refuses to submit in that case.
     */
    private long orgOrPointId = -1; //组织或者网点的id
    private ApplyImgAddAdapter imgAdapter;
    private MaterialDialog dialog;
    private ReimbursementInfoAdapter adapter;
    /**
     * -1 means no bill is linked. Only values above zero are sent, together with connet_type 2.
     */
    private long bill_id = -1; //单据的id
    /**
     * -1 means no supplier is chosen, and the collaboration_unit key is left out of the submit.
     */
    private long cooperativeUnitId = -1; //协作单元id
    /**
     * Supplier choices are fetched once and reused while the list is non-empty.
     */
    private ArrayList<InputParams> cooperativeUnits = new ArrayList<>();
    /**
     * Row being edited in ReimbursementDetailedAddActivity. It is read when REQUEST_CODE_EDIT_INFO
     * returns so the edited row can be put back in the same place.
     */
    private int selectIndex;
    private ArrayList<ApplyReimbursementItemModel> infoData = new ArrayList<>();
    private ArrayList<Attachment> imgs = new ArrayList<>();
    /**
     * Server-side attachments the user removed. They are deleted on the server only after a
     * successful submit.
     */
    private ArrayList<Attachment> delete_annex = new ArrayList<>();
    /**
     * 0 is the non-6+1 series and 1 is the 6+1 series. It is sent as is_seven.
     */
    private int product_type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reimbursement_add_activity_layout);
        // Injection must come before initView, because initView dereferences the injected views.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("id", 0);
        // An id of 0, which is the default when the extra is absent, selects the new-record title.
        if (id > 0) {
            setCenterToolbarColor("修改报销");
        } else {
            setCenterToolbarColor("新增报销");
        }
        initView();
    }

    @InjectView(R.id.reimbursement_add_title_et)
    EditText titleEt;//title
    @InjectView(R.id.reimbursement_add_org_name_tv)
    TextView orgTv; //承担主体
    @InjectView(R.id.reimbursement_add_bill_name_tv)
    TextView billNameTv; //选择的单据名称
    @InjectView(R.id.reimbursement_add_supplier_name_tv)
    TextView supplierTv; //供应商
    @InjectView(R.id.reimbursement_add_img_rv)
    FlowTagLayout imgRv;
    @InjectView(R.id.reimbursement_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.apply_add_new_info_rv)
    RecyclerView infoRv;
    @InjectView(R.id.reimbursement_add_select_bank_ll)
    LinearLayout selectBankLL;
    @InjectView(R.id.reimbursement_add_bank_info_tv)
    TextView bankInfoTv;
    @InjectView(R.id.reimbursement_add_bank_right_img_iv)
    ImageView bankRightImgIv;
    @InjectView(R.id.reimbursement_add_new_product_type_tv)
    TextView productTypeTv;

    private void initView() {
        //init recyclerview
        infoRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new ReimbursementInfoAdapter(this, infoData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Option index 0 deletes the tapped row and index 1 opens it for editing in
                // money-only mode.
                MessageBoxUtil.ShowList(ReimbursementAddActivity.this, new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                infoData.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                Intent intent = new Intent(ReimbursementAddActivity.this, ReimbursementDetailedAddActivity.class);
                                intent.putExtra("pageState", ReimbursementDetailedAddActivity.ONLY_MONEY);
                                intent.putExtra("data", (Serializable) infoData.get(position));
                                startActivityForResult(intent, REQUEST_CODE_EDIT_INFO);
                                // selectIndex is set right after launching. The result only
                                // arrives later in onActivityResult, so the value is in place by
                                // the time it is read.
                                selectIndex = position;
                                break;
                        }
                    }
                });

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        infoRv.setAdapter(adapter);
        //init image RecyclerView
        imgAdapter = new ApplyImgAddAdapter(this, imgs);
        imgAdapter.setOnAddItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showPopueWindow();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Attachments loaded from the server have a URL, which is resolved through
                // ImageUtil.getUrl. Freshly added photos only have a local path.
                if (!TextUtils.isEmpty(imgs.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(imgs.get(position).getAttr_url()), ReimbursementAddActivity.this, true);
                } else {
                    ImageUtil.initImageView(imgs.get(position).getPath(), ReimbursementAddActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(ReimbursementAddActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        Attachment attachment = imgs.get(position);
                        // Only attachments that already have a server id are queued for deletion.
                        // A new photo with id 0 is simply dropped from the list.
                        if (attachment.getId() > 0) {
                            delete_annex.add(attachment);
                        }
                        imgs.remove(position);
                        imgAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();

            }
        });
        imgRv.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
        // In edit mode the product series label is set once the record loads. For a new record
        // product_type is still 0 here, so the non-6+1 label is shown.
        if (id > 0) {
            //修改
            loadReimbursementInfoData();
        } else {
            if (product_type == 0) {
                productTypeTv.setText("非6+1系列");
            } else if (product_type == 1) {
                productTypeTv.setText("6+1系列");
            }
        }
    }

    /**
     * 获取报销单据详细信息
     */
    private void loadReimbursementInfoData() {
        // The response is handled on the subscriber. Errors and the finish callback are ignored,
        // and a non-1 code shows the server message.
        RetrofitService.getApplyReimbursementById(id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ApplyReimbursement> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Only the first element of the returned data list is used to fill the form.
                    ApplyReimbursement data = baseModel.getData().get(0);
                    reimbursement_code = data.getReimbursement_code();
                    product_type = data.getIs_seven();
                    if (product_type == 0) {
                        productTypeTv.setText("非6+1系列");
                    } else if (product_type == 1) {
                        productTypeTv.setText("6+1系列");
                    }
                    titleEt.setText(data.getApply_title());
                    // An organization id above zero wins over an outlet id. If neither is above
                    // zero, isOrg and orgOrPointId keep their defaults.
                    if (data.getBear_org_id() > 0) {
                        isOrg = 1;
                        orgOrPointId = data.getBear_org_id();
                    } else if (data.getBear_point_id() > 0) {
                        isOrg = 2;
                        orgOrPointId = data.getBear_point_id();
                    }
                    orgTv.setText(data.getBear_name());
                    // A bill is restored only when the link type is 2. Its label shows the holiday
                    // start time rather than a name.
                    if (data.getConnet_type() == 2 && data.getHoliday_id() > 0) {
                        bill_id = data.getHoliday_id();
                        billNameTv.setText(data.getHoliday_start_time());
                    }
                    if (data.getCollaboration_unit() > 0) {
                        supplierTv.setText(data.getCollaboration_unit_name());
                        cooperativeUnitId = data.getCollaboration_unit();
                    }
                    if (!TextUtils.isEmpty(data.getMemo())) {
                        memoEt.setText(data.getMemo());
                    }
                    if (data.getApplyReimbursementItems() != null) {
                        // Loaded rows and attachments are appended to the lists the adapters
                        // already hold, so a notify call is enough to show them.
                        infoData.addAll(data.getApplyReimbursementItems());
                        adapter.notifyDataSetChanged();
                    }
                    if (data.getApplyReimAttachments() != null) {
                        imgs.addAll(data.getApplyReimAttachments());
                        imgAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show(baseModel.getMsg());
                }

            }
        }, true));

    }

    @OnClick({R.id.reimbursement_add_select_org_ll, R.id.reimbursement_add_submit_tv, R.id.reimbursement_add_select_bill_ll, R.id.reimbursement_add_select_supplier_ll, R.id.apply_add_new_add_cost_btn_ll, R.id.reimbursement_add_select_bank_ll, R.id.reimbursement_add_new_select_product_type_ll})
    public void onViewClicked(View view) {
        // The bank row is also routed here, but no case matches its id, so its click does nothing
        // in this switch.
        switch (view.getId()) {
            case R.id.reimbursement_add_select_org_ll:
                Intent intent = new Intent(this, SelectOrgOrPointActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ORG_OR_POINT);
                break;
            case R.id.reimbursement_add_select_supplier_ll:
                // The first tap fetches suppliers and shows the dialog when they arrive. Later
                // taps reuse the cache. An empty response leaves the cache empty, so the next tap
                // fetches again.
                if (cooperativeUnits.size() == 0) {
                    getCooperativeUnit();
                } else {
                    showCooperativeUnitDialog();
                }

                break;
            case R.id.reimbursement_add_select_bill_ll:
                Intent selectBillIntent = new Intent(this, SelectBillActivity.class);
                // The extra onlyBillType set to 1 is passed to SelectBillActivity as a filter for
                // that screen.
                selectBillIntent.putExtra("onlyBillType", 1);
                startActivityForResult(selectBillIntent, REQUEST_CODE_BILL);
                break;
            case R.id.reimbursement_add_new_select_product_type_ll:
                final ArrayList<InputParams> productType = new ArrayList<>();
                productType.add(new InputParams(0, "非6+1系列"));
                productType.add(new InputParams(1, "6+1系列"));
                dialog = MessageBoxUtil.ShowList(ReimbursementAddActivity.this, new MaterialDialog.MoreCallback() {
                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }

                    @Override
                    public boolean init(MaterialDialog dialog) {
                        return false;
                    }
                }, "产品系列", productType, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        // Switching to a different series discards every detail row. Choosing the
                        // current series again keeps them.
                        if (product_type != ((InputParams) obj).getCode()) {
                            productTypeTv.setText(((InputParams) obj).getValue());
                            product_type = ((InputParams) obj).getCode();
                            infoData.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.apply_add_new_add_cost_btn_ll:
                Intent intent1 = new Intent(this, ReimbursementDetailedAddActivity.class);
                intent1.putExtra("pageState", ReimbursementDetailedAddActivity.ONLY_MONEY);
                startActivityForResult(intent1, REQUEST_CODE_ADD_INFO);
                break;
            case R.id.reimbursement_add_submit_tv:
                if (isCanSubmit()) {
                    submitData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so data is only read
        // when it comes with RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORG_OR_POINT:
                    // If the picker leaves out the extras, isOrg falls back to 1 and the id to -1,
                    // which isCanSubmit then rejects.
                    isOrg = data.getIntExtra("isOrg", 1);
                    orgTv.setText(data.getStringExtra("name"));
                    orgOrPointId = data.getLongExtra("id", -1);
                    break;
                case REQUEST_CODE_BILL:
                    bill_id=data.getLongExtra("id",-1);
                    billNameTv.setText(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_ADD_INFO://添加明细
                    ApplyReimbursementItemModel model = (ApplyReimbursementItemModel) data.getSerializableExtra("data");
                    infoData.add(model);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_EDIT_INFO://修改明细
                    ApplyReimbursementItemModel model1 = (ApplyReimbursementItemModel) data.getSerializableExtra("data");
                    // This replaces the row at the position recorded when the edit was started,
                    // rather than appending a new one.
                    infoData.set(selectIndex, model1);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICTURES: {//拍照
                    // The camera writes to temp.jpg under IMAGE_ROOT, as set up in
                    // showPopueWindow. ImageUtil.getImage is then given that file and a new path
                    // named from the current millisecond time, and the new path becomes the
                    // attachment path.
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, "", null);
                    Attachment annex = new Attachment();
                    // Every new attachment keeps id 0, which is how submitData tells it apart from
                    // attachments already on the server.
                    annex.setState(0);
                    annex.setType("报销");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Reimbursement.getCode());
                    imgs.add(annex);
                    imgAdapter.notifyDataSetChanged();
                }
                break;
                case REQUEST_CODE_ALBUM:

                    Uri uri = data.getData();
                    // The picked content URI is resolved to a file path through the MediaStore
                    // DATA column.
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    // When there is no cursor, no row or no DATA column, the pick is dropped
                    // silently, and the cursor is closed if one was opened.
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String srcpath = cursor.getString(column_index);
                    cursor.close();
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName, "", null);
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("报销");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Reimbursement.getCode());
                    imgs.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    private static final int REQUEST_CODE_ORG_OR_POINT = 1;
    private static final int REQUEST_CODE_BILL = 2;
    private static final int REQUEST_CODE_ADD_INFO = 3;
    private static final int REQUEST_CODE_EDIT_INFO = 4;
    private static final int REQUEST_CODE_PICTURES = 5;
    private static final int REQUEST_CODE_ALBUM = 6;

    /**
     * 提交数据
     */
    private void submitData() {
        // Form fields for the single POST. Optional keys are added only when set, so the server
        // never receives the -1 sentinels for bill or supplier.
        ContentValues vs = new ContentValues();
        String url = NetWork.HTTP_ROOT + "action/sub_applyReimbursement.action";
        // Including id and reimbursement_code makes this submit an update of the loaded record.
        if (id > 0) {
            vs.put("id", id);
            vs.put("reimbursement_code", reimbursement_code);
        }
        if (bill_id > 0) {
            vs.put("holiday_id", bill_id);//设置单据id
            vs.put("connet_type", 2);
        }
        // is_wait is always sent as 0.
        vs.put("is_wait", 0);
        // Only one bearer key is sent. Because isCanSubmit already rejected -1, the id here is a
        // real selection.
        if (isOrg == 1) {
            vs.put("bear_org_id", orgOrPointId);

        } else if (isOrg == 2) {
            vs.put("bear_point_id", orgOrPointId);

        }
        vs.put("is_seven", product_type);
        vs.put("apply_title", titleEt.getText().toString());
        vs.put("user_id", SharedPreferencesUtil.getUserInfo().getId());
        if (!TextUtils.isEmpty(memoEt.getText().toString())) {
            vs.put("memo", memoEt.getText().toString());
        }
        if (cooperativeUnitId != -1) {
            vs.put("collaboration_unit", cooperativeUnitId);
        }
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());
        JSONArray array = new JSONArray();
        // Each detail row becomes one JSON object. Type 2 adds product_id and count, type 3 adds
        // count and promotion_id, and type 1 adds final_amount. Any other type sends only the type
        // and purpose.
        for (ApplyReimbursementItemModel model : infoData) {
            JSONObject job = new JSONObject();
            try {
                job.put("apply_detial", model.getApply_detial());
                job.put("apply_purpose", model.getApply_purpose());
                if (model.getApply_detial() == 2) {//物料
                    job.put("product_id", model.getProduct_id());
                    job.put("reimbursement_count", model.getReimbursement_count());
                } else if (model.getApply_detial() == 3) {//促销品
                    job.put("reimbursement_count", model.getReimbursement_count());
                    job.put("promotion_id", model.getPromotion_id());
                } else if (model.getApply_detial() == 1) {//费用
                    job.put("final_amount", model.getFinal_amount());
                }
                if (!TextUtils.isEmpty(model.getMemo())) {
                    job.put("memo", model.getMemo());
                }
                array.put(job);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        vs.put("reimbursement_detial_str", array.toString());

        // The callback gets null or a JSONObject. Only code 1 counts as success; any other code
        // shows the server msg and the screen stays open.
        Http.POST(this, url, vs, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                if (obj != null) {
                    JSONObject jsob = (JSONObject) obj;
                    try {
                        if (jsob.getInt("code") == 1) {

                            // Removed server attachments are deleted only after the reimbursement
                            // itself has been saved.
                            if (delete_annex.size() > 0) {
                                deleteAnnex();
                            }
                            //只保存新添加的附件
                            long reimbursement_id = jsob.getJSONArray("data").getJSONObject(0).getLong("reimbursement_id");
                            // The returned reimbursement_id links new photos to the saved record.
                            // Photos with a non-zero id are already stored and are skipped.
                            AttachmentDao attachmentDao = AttachmentDao.getInstance(ReimbursementAddActivity.this);
                            for (Attachment annex : imgs) {
                                if (annex.getId() == 0) {
                                    annex.setItem_id(reimbursement_id);
                                    annex.setBelongs(0);
                                    annex.setModel(ModelType.Reimbursement.getCode());
                                    attachmentDao.insert(annex);
                                }
                            }

                            //提交成功发送广播
                            Intent intent = new Intent("com.privovik.erp.coreservice.action");
                            // The broadcast carries type 1. The activity then sets RESULT_OK so
                            // the caller can refresh before this screen finishes.
                            intent.putExtra("type", 1);
                            sendBroadcast(intent);
                            setResult(RESULT_OK);
                            ToastUtil.show(ReimbursementAddActivity.this,"操作成功");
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

    /**
     * 是否能提交
     */
    public boolean isCanSubmit() {
        // Checks run in order and only the first failure is shown. The order is title, then
        // bearer, then at least one detail row.
        if (TextUtils.isEmpty(titleEt.getText().toString())) {
            ToastUtil.show("请输入报销标题");
            return false;
        }
        if (orgOrPointId == -1) {
            ToastUtil.show("请选择承担主体");
            return false;
        }
        if (infoData.size() == 0) {
            ToastUtil.show("请录入明细项");
            return false;
        }
        return true;
    }

    /**
     * 获取协作单位
     */
    private void getCooperativeUnit() {
        RetrofitService.getAllCollaborationUnit().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<Collaboration> baseModel) {
                // Each supplier becomes an InputParams that holds the supplier id and unit name.
                // The dialog reads the name as its label and the id as the selection.
                ArrayList<Collaboration> products = baseModel.getData();
                for (Collaboration pro : products) {
                    InputParams inp = new InputParams();
                    inp.setId(pro.getId());
                    inp.setValue(pro.getUnit_name());
                    cooperativeUnits.add(inp);
                }
                showCooperativeUnitDialog();
            }
        }, true));
    }

    private void showCooperativeUnitDialog() {
        dialog = MessageBoxUtil.ShowList(ReimbursementAddActivity.this, new MaterialDialog.MoreCallback() {
            @Override
            public void onMore(MaterialDialog dialog) {
            }

            @Override
            public boolean init(MaterialDialog dialog) {
                return false;
            }
        }, "供应商", cooperativeUnits, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // The chosen supplier replaces any earlier choice. There is no option to clear it.
                supplierTv.setText(((InputParams) obj).getValue());
                cooperativeUnitId = ((InputParams) obj).getId();

            }
        });
        dialog.show();
    }

    /**
     * 选择图片弹窗,按钮实现
     */
    private void showPopueWindow() {
        // The popup offers album, camera and cancel. Each button dismisses the popup after it
        // acts.
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽度
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The popup is as wide as the screen and one third of its height. For example, a
        // 1920-pixel-tall display gives 640.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //各控件的点击响应
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择图片
                if (AuthorityUtil.openPermission(ReimbursementAddActivity.this, AuthorityUtil.STORAGE)) {
                    // The album opens only when AuthorityUtil.openPermission reports the storage
                    // permission. The popup closes either way.
                    Intent intent = new Intent(Intent.ACTION_PICK);//Pick an item from the data
                    intent.setType("image/*");//从所有图片中进行选择
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }

                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用照相机
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // EXTRA_OUTPUT points the camera at the fixed temp.jpg. REQUEST_CODE_PICTURES
                    // handling then reads the photo from that same path.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // The capture starts only if the camera permission check passes. Otherwise the
                    // popup just closes.
                    if (AuthorityUtil.openPermission(ReimbursementAddActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, REQUEST_CODE_PICTURES);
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
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The window's alpha is restored to full here, undoing the dimming applied just
                // before the popup is shown.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //弹窗显示时背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half alpha dims the activity window while the popup is visible. The popup sits at the
        // bottom, raised by 50 pixels.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * 删除附件
     */
    private void deleteAnnex() {
        // Two or more removed attachments go in one call with comma-joined ids, and a single one
        // uses the by-id endpoint. Both responses are ignored.
        if (delete_annex.size() > 1) {
            String ids = "";
            for (Attachment att : delete_annex) {
                if (att.getId() > 0) {
                    if (TextUtils.isEmpty(ids)) {
                        ids += att.getId();
                    } else {
                        // For example, ids 12 then 15 give "12,15". The first id is added without
                        // a leading comma because ids is still empty.
                        ids += "," + att.getId();
                    }
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {

                }
            });
        } else if (delete_annex.size() == 1) {
            Attachment att = delete_annex.get(0);
            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {

                    }
                });
            }
        }
    }
}
