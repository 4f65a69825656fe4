/*
 * A screen for creating or editing a pending reimbursement. onCreate reads the intent extras and,
 * depending on isAdd, loads either the source application or an existing reimbursement. Both
 * loaders fill the header views and the shared imgs and infoData lists, and only then call
 * initView, which builds the adapters over those lists. The user can edit lines in a detail screen
 * and add or remove photos; removed photos that already have a server id are queued in
 * delete_annex. submitData posts everything, then on success deletes the queued attachments, saves
 * the image records locally and closes.
 */
package com.privovik.sts.function.apply;

import android.content.ContentResolver;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.privovik.sts.function.apply.adapter.ApplyImgAddAdapter;
import com.privovik.sts.function.apply.adapter.ReimbursementInfoAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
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

public class WaitReimbursementAddActivity extends BaseActivity {
    @InjectView(R.id.wait_reimbursement_add_title_tv)
    TextView titleNameTv;
    @InjectView(R.id.wait_reimbursement_add_org_name_tv)
    TextView bearTv;
    @InjectView(R.id.wait_reimbursement_add_bill_name_tv)
    TextView billNameTv;
    @InjectView(R.id.wait_reimbursement_add_supplier_name_tv)
    TextView supplierNameTv;
    @InjectView(R.id.wait_reimbursement_add_img_rv)
    FlowTagLayout imgRv;
    @InjectView(R.id.wait_reimbursement_add_detail_rv)
    RecyclerView mRv;
    @InjectView(R.id.wait_reimbursement_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.wait_reimbursement_add_product_type_tv)
    TextView productTypeTv;

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult: 1 is a
     * detail-line edit, 5 is a camera photo and 6 is a gallery pick.
     */
    private static final int REQUEST_CODE_EDIT_DETAIL = 1;
    private static final int REQUEST_CODE_PICTURES = 5;
    private static final int REQUEST_CODE_ALBUM = 6;

    /**
     * The photo list shared with ApplyImgAddAdapter. When an entry with a positive id is removed
     * it goes into delete_annex; any other entry is simply dropped.
     */
    private ArrayList<Attachment> imgs = new ArrayList<>();
    /**
     * Reimbursement lines shared with ReimbursementInfoAdapter. Positions must stay stable while a
     * line is being edited, because selectIndex refers to a position in this list.
     */
    private ArrayList<ApplyReimbursementItemModel> infoData = new ArrayList<>();
    private ReimbursementInfoAdapter adapter;

    /**
     * Defaults to 0 when the intent has no "id" extra, and is posted unchanged as the "id" form
     * field.
     */
    private long id;//待提交报销ID

    //申请
    private long org_id;
    private long orgOrPointId;//小部组或店的ID
    private String rembursement_code;
    /**
     * 1 means orgOrPointId holds a bear_org_id and 2 means it holds a bear_point_id. It stays 0
     * when the loaded data has neither, and then submitData sends no bearer id.
     */
    private int isOrg;//是否是小组或店
    private long supplierId;//协作单位ID
    private long apply_id;//报销申请ID
    private int product_type;
    private boolean isAdd; // 标记是新增还是修改
    /**
     * The position of the line opened in the detail editor. onActivityResult writes the edited
     * line back to this position.
     */
    private int selectIndex;

    private ApplyImgAddAdapter imgAdapter;
    /**
     * Removed attachments that already had a positive id. They are deleted on the server only
     * after a successful submit, by deleteAnnex.
     */
    private ArrayList<Attachment> delete_annex = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_reimbursement_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Missing extras fall back to id 0, add mode and apply_id 0.
        id = getIntent().getLongExtra("id", 0L);
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        apply_id = getIntent().getLongExtra("apply_id", 0L);
        if (isAdd) {
            setCenterToolbarColor("新增报销");
            // In add mode the code comes from the caller. In edit mode getReimbursementInfo takes
            // it from the stored reimbursement instead.
            rembursement_code = getIntent().getStringExtra("code");
            getApplyInfo();
        } else {
            setCenterToolbarColor("修改报销");
            getReimbursementInfo();
        }
    }

    /**
     * 报销修改初始化页面信息
     */
    private void getReimbursementInfo() {
        // Fetches the stored reimbursement by id. On code 1 it copies the header into the views
        // and fields, appends attachments and lines to imgs and infoData, and then builds the
        // adapters. onError and finished are empty, so after a failed request no adapters are
        // attached.
        RetrofitService.getApplyReimbursementById(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {
                    @Override
                    public void onError(String msg, int stateCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ApplyReimbursement> applyReimbursementModel) {
                        if (applyReimbursementModel.getCode() == 1) {
                            // Only the first element of the returned data list is used.
                            ApplyReimbursement data = applyReimbursementModel.getData().get(0);

                            rembursement_code = data.getReimbursement_code();
                            apply_id = data.getApply_id();
                            titleNameTv.setText(data.getApply_title());
                            bearTv.setText(data.getBear_name());
                            product_type = data.getIs_seven();
                            // An is_seven of 0 shows the non-"6+1" label. Any other value shows
                            // the "6+1" label.
                            if (product_type == 0) {
                                productTypeTv.setText("非6+1系列");
                            } else {
                                productTypeTv.setText("6+1系列");
                            }
                            // The org id wins if it is positive: isOrg becomes 1. Otherwise a
                            // positive point id gives isOrg 2. If neither is positive, isOrg and
                            // orgOrPointId keep their current values, which are 0 on the first
                            // load.
                            if (data.getBear_org_id() > 0) {
                                isOrg = 1;
                                orgOrPointId = data.getBear_org_id();
                            } else if (data.getBear_point_id() > 0) {
                                isOrg = 2;
                                orgOrPointId = data.getBear_point_id();
                            }
                            // supplierId stays 0 when the unit is not positive, and then
                            // submitData leaves out collaboration_unit.
                            if (data.getCollaboration_unit() > 0) {
                                supplierId = data.getCollaboration_unit();
                                supplierNameTv.setText(data.getCollaboration_unit_name());
                            }
                            org_id = data.getOrg_id();
                            billNameTv.setText(data.getApply_name());
                            if (!TextUtils.isEmpty(data.getMemo())) {
                                memoEt.setText(data.getMemo());
                            }
                            // Attachments are appended only when the list is non-null. The lines
                            // are appended as returned.
                            if (data.getApplyReimAttachments() != null) {
                                imgs.addAll(data.getApplyReimAttachments());
                            }
                            infoData.addAll(data.getApplyReimbursementItems());
                            initView();
                        } else {
                            ToastUtil.show(applyReimbursementModel.getMsg());
                        }

                    }
                }, true));
    }

    //报销新增初始化页面信息
    private void getApplyInfo() {
        // Fetches the application this reimbursement settles. It fills the header the same way
        // edit mode does, and then turns each application line into a fresh reimbursement line
        // before building the adapters.
        RetrofitService.getApplyById(apply_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyModel>>() {
                    @Override
                    public void onError(String msg, int stateCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ApplyModel> model) {
                        if (model.getCode() == 1) {
                            ApplyModel applyModel = model.getData().get(0);
                            // submitData posts this view's text as apply_title, so in add mode the
                            // submitted title includes the added suffix. billNameTv, by contrast,
                            // shows the bare title.
                            titleNameTv.setText(applyModel.getApply_title() + "申请的报销");
                            bearTv.setText(applyModel.getBear_name());
                            org_id = applyModel.getOrg_id();
                            product_type = applyModel.getIs_seven();

                            if (product_type == 0) {
                                productTypeTv.setText("非6+1系列");
                            } else {
                                productTypeTv.setText("6+1系列");
                            }
                            if (applyModel.getBear_org_id() > 0) {
                                isOrg = 1;
                                orgOrPointId = applyModel.getBear_org_id();
                            } else if (applyModel.getBear_point_id() > 0) {
                                isOrg = 2;
                                orgOrPointId = applyModel.getBear_point_id();
                            }
                            billNameTv.setText(applyModel.getApply_title());
                            if (applyModel.getCollaboration_unit() > 0) {
                                supplierNameTv.setText(applyModel.getCollaboration_unit_name());
                                supplierId = applyModel.getCollaboration_unit();
                            }
                            // apply_detial picks the kind of line. Kind 1 copies the amount into
                            // both final_amount and apply_amount. Any other kind copies the count
                            // into reimbursement_count and apply_count; kind 2 also carries the
                            // product and kind 3 the promotion. For example, a kind-2 line with
                            // count 4 starts with reimbursement_count 4 and its product id and
                            // name.
                            for (ApplyItem applyItem : applyModel.getApplyDetialList()) {
                                ApplyReimbursementItemModel applyModel2 = new ApplyReimbursementItemModel();
                                applyModel2.setApply_detial(applyItem.getApply_detial());
                                applyModel2.setApply_purpose(applyItem.getApply_purpose());
                                // The application line's own id becomes apply_detial_id, which
                                // links the reimbursement line back to it when submitted.
                                applyModel2.setApply_detial_id(applyItem.getId());
                                applyModel2.setApply_purpose_name(applyItem.getApply_purpose_name());
                                if (applyModel2.getApply_detial() == 1) {
                                    applyModel2.setFinal_amount(applyItem.getApply_amount());
                                    applyModel2.setApply_amount(applyItem.getApply_amount());
                                } else {
                                    applyModel2.setReimbursement_count(applyItem.getApply_count());
                                    applyModel2.setApply_count(applyItem.getApply_count());
                                    if (applyModel2.getApply_detial() == 2) {
                                        applyModel2.setProduct_id(applyItem.getProduct_id());
                                        applyModel2.setProduct_name(applyItem.getProduct_name());
                                    } else if (applyModel2.getApply_detial() == 3) {
                                        applyModel2.setPromotion_id(applyItem.getPromotion_id());
                                        applyModel2.setPromotion_name(applyItem.getPromotion_name());
                                    }
                                }
                                infoData.add(applyModel2);
                            }
                            initView();
                        } else {
                            ToastUtil.show(model.getMsg());
                        }

                    }
                }, true));
    }

    @OnClick(R.id.wait_reimbursement_add_submit_tv)
    public void onViewClicked(View view) {
        // Only the submit view is bound to this handler, so other ids do nothing.
        switch (view.getId()) {
            case R.id.wait_reimbursement_add_submit_tv:
                submitData();
                break;
        }
    }

    /**
     * Posts the header as form fields, with the lines serialized into a JSON array string under
     * reimbursement_detial_str. Here is_wait is always 1 and connet_type always 3, whether adding
     * or editing.
     */
    private void submitData() {
        ContentValues vs = new ContentValues();
        String url = NetWork.HTTP_ROOT + "action/sub_applyReimbursement.action";
        vs.put("id", id);
        vs.put("is_wait", 1);
        vs.put("is_seven", product_type);
        vs.put("apply_title", titleNameTv.getText().toString());
        vs.put("user_id", SharedPreferencesUtil.getUserInfo().getId());
        vs.put("connet_type", 3);
        vs.put("is_be_org", isOrg);
        vs.put("apply_id", apply_id);
        vs.put("reimbursement_code", rembursement_code);
        // At most one of bear_org_id and bear_point_id is sent, chosen by isOrg. When isOrg is 0,
        // neither is sent, but is_be_org 0 still is.
        if (isOrg == 1) {
            vs.put("bear_org_id", orgOrPointId);
        } else if (isOrg == 2) {
            vs.put("bear_point_id", orgOrPointId);
        }
        if (supplierId > 0) {
            vs.put("collaboration_unit", supplierId);
        }
        vs.put("org_id", org_id);
        // The memo field is sent only when the text is non-empty, so clearing the memo sends no
        // memo at all.
        if (!TextUtils.isEmpty(memoEt.getText().toString())) {
            vs.put("memo", memoEt.getText().toString());
        }

        // Amount lines (kind 1) send their final_amount. Every other kind sends final_amount 0
        // plus reimbursement_count, and a positive promotion id is chosen over a product id. A
        // line whose put throws JSONException never reaches array.put, so it is left out while the
        // rest are still sent.
        JSONArray array = new JSONArray();
        for (ApplyReimbursementItemModel data : infoData) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("apply_detial_id", data.getApply_detial_id());
                obj.put("apply_detial", data.getApply_detial());
                obj.put("apply_purpose", data.getApply_purpose());
                if (data.getApply_detial() == 1) {
                    obj.put("final_amount", data.getFinal_amount());
                } else {
                    obj.put("final_amount", 0);
                    obj.put("reimbursement_count", data.getReimbursement_count());
                    if (data.getPromotion_id() > 0) {
                        obj.put("promotion_id", data.getPromotion_id());
                    } else if (data.getProduct_id() > 0) {
                        obj.put("product_id", data.getProduct_id());
                    }
                }
                if (!TextUtils.isEmpty(data.getMemo())) {
                    obj.put("memo", data.getMemo());
                }
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        vs.put("reimbursement_detial_str", array.toString());

        // A null response is ignored. A code other than 1 shows msg. Any exception while reading
        // the response is only printed, and the screen stays open.
        Http.POST(this, url, vs, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                if (obj != null) {
                    JSONObject jsob = (JSONObject) obj;
                    try {
                        if (jsob.getInt("code") == 1) {
                            // Queued deletions go out only once the server has accepted the
                            // reimbursement. A photo removed without a successful submit therefore
                            // stays on the server.
                            if (delete_annex.size() > 0) {//删除的附件
                                deleteAnnex();
                            }
                            // The id comes from the first element of data. Every attachment in
                            // imgs, including ones loaded from the server, is stamped with it and
                            // inserted through AttachmentDao.
                            long rembursement_id = jsob.getJSONArray("data").getJSONObject(0).getLong("reimbursement_id");
                            AttachmentDao attachmentDao = AttachmentDao.getInstance(WaitReimbursementAddActivity.this);
                            for (Attachment annex : imgs) {
                                annex.setItem_id(rembursement_id);
                                annex.setBelongs(0);
                                annex.setModel(ModelType.Reimbursement.getCode());
                                attachmentDao.insert(annex);
                            }
                            // A broadcast with type 1 is sent before the result is set and the
                            // screen finishes.
                            Intent intent = new Intent("com.privovik.erp.coreservice.action");
                            intent.putExtra("type", 1);
                            sendBroadcast(intent);// 隐式意图
                            setResult(RESULT_OK);
                            ToastUtil.show(WaitReimbursementAddActivity.this, "操作成功");
                            finish();
                        } else {
                            Log.i("lyx", "onFinish: msg");
                            ToastUtil.show(jsob.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Both adapters are built over the same imgs and infoData instances, so later add, remove and
     * set calls on those lists show up after notifyDataSetChanged. Each successful load calls this
     * once, after its lists are filled.
     */
    private void initView() {
        imgAdapter = new ApplyImgAddAdapter(this, imgs);
        // The add tile opens the photo-source popup whatever its position.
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
                // A non-empty attr_url is shown through ImageUtil.getUrl. Otherwise the
                // attachment's local path is shown.
                if (!TextUtils.isEmpty(imgs.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(imgs.get(position).getAttr_url()), WaitReimbursementAddActivity.this, true);
                } else {
                    ImageUtil.initImageView(imgs.get(position).getPath(), WaitReimbursementAddActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(WaitReimbursementAddActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        //删除
                        Attachment attachment = imgs.get(position);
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

        adapter = new ReimbursementInfoAdapter(this, infoData);
        adapter.setWait(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The editor's pageState comes from apply_detial: ONLY_MONEY for 1, ONLY_ALCOHOL
                // for 2 and ONLY_MATERIEL for 3. Any other kind sends no pageState.
                Intent intent = new Intent(WaitReimbursementAddActivity.this, ReimbursementDetailedAddActivity.class);
                switch (infoData.get(position).getApply_detial()) {
                    case 1:
                        intent.putExtra("pageState", ReimbursementDetailedAddActivity.ONLY_MONEY);
                        break;
                    case 2:
                        intent.putExtra("pageState", ReimbursementDetailedAddActivity.ONLY_ALCOHOL);
                        break;
                    case 3:
                        intent.putExtra("pageState", ReimbursementDetailedAddActivity.ONLY_MATERIEL);
                        break;
                }
                intent.putExtra("isWait", true);
                intent.putExtra("data", (Serializable) infoData.get(position));
                startActivityForResult(intent, REQUEST_CODE_EDIT_DETAIL);
                // The position is recorded here so onActivityResult can replace the same entry.
                // The result always arrives after this line has run.
                selectIndex = position;
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Vertical scrolling is turned off in the layout manager, so the line list does not scroll
        // on its own.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * PopueWindow弹窗
     */
    private void showPopueWindow() {
        // A bottom popup offers album, camera or cancel. It is as wide as the screen and one third
        // as tall, so a 1080×1920 display gives 1080×640. The window is dimmed while it shows.
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        //创建popueWindow
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        //设置焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置点击事件
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only when openPermission returns true for storage. The popup
                // closes either way.
                if (AuthorityUtil.openPermission(WaitReimbursementAddActivity.this, AuthorityUtil.STORAGE)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用摄像头前先检测sd卡
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //拿到照相机图片
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera writes to a fixed temp.jpg under ImageUtil.IMAGE_ROOT, which
                    // onActivityResult reads back. Each capture overwrites the previous file.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    if (AuthorityUtil.openPermission(WaitReimbursementAddActivity.this, AuthorityUtil.CAMERA)) {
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
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Every way the popup closes, including a touch outside it, runs this listener, which
            // undoes the 0.5 dimming set below.
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_DETAIL:
                    ApplyReimbursementItemModel info = (ApplyReimbursementItemModel) data.getSerializableExtra("data");
                    // The editor returns a serialized copy, so the entry is replaced rather than
                    // the original being updated in place.
                    infoData.set(selectIndex, info);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICTURES:
                    // The temp photo is handed to ImageUtil.getImage along with a new name built
                    // from the current time in milliseconds, and that name becomes the
                    // attachment's path. A later capture into temp.jpg therefore does not change
                    // this attachment's file name.
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    //输出的文件地址
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "", null);
                    // No id is set on this attachment. It is saved locally with the others after a
                    // successful submit.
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
                case REQUEST_CODE_ALBUM:
                    Uri uri = data.getData();
                    ContentResolver resolver = getContentResolver();
                    // The picked URI is resolved to a file path through its DATA column. If the
                    // cursor is null or empty, or has no such column, the pick is dropped and any
                    // cursor is closed.
                    Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    String srcpath = cursor.getString(column_index);
                    cursor.close();

                    // The picked file and a new time-based name are passed to ImageUtil.getImage,
                    // in the same way as for a camera photo.
                    String imgName2 = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName2, "", null);
                    Attachment annex2 = new Attachment();
                    annex2.setState(0);
                    annex2.setType("报销");
                    annex2.setAtt_type(7);
                    annex2.setPath(imgName2);
                    annex2.setBelongs(0);
                    annex2.setModel(ModelType.Reimbursement.getCode());
                    imgs.add(annex2);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 删除附件图片
     */

    private void deleteAnnex() {
        // Two or more queued attachments go in one request as a comma-joined list of ids; for
        // example, ids 12, 15 and 20 become "12,15,20". Exactly one uses the by-id endpoint. Both
        // responses are ignored.
        if (delete_annex.size() > 1) {
            String ids = "";
            for (Attachment att : delete_annex) {
                if (att.getId() > 0) {
                    // The first id is written without a comma, so the list has no leading
                    // separator.
                    if (TextUtils.isEmpty(ids)) {
                        ids += att.getId();
                    } else {
                        ids += "," + att.getId();
                    }
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {//不做处理
                }
            });
        } else if (delete_annex.size() == 1) {
            Attachment att = delete_annex.get(0);
            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {//不做处理

                    }
                });
            }
        }
    }
}
