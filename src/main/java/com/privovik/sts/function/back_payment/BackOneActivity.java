/*
 * Records or edits one payment report for a selected point: the amount, payment type, account,
 * date, memo and pictures. The intent extra id chooses the mode, where -1 creates a new report and
 * any other value loads that report through getData. Clicks go to onViewClicked. Picture picks and
 * camera shots come back in onActivityResult, which adds them to mAttachment, refreshes the
 * adapter and updates the mImage preview. On commit, addResult checks the form and posts it.
 * sendImage then may delete a removed server picture, stores the local pictures against the report
 * id and signals a background action.
 */
package com.privovik.sts.function.back_payment;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.back_payment.adapter.BackOnePictureAdapter;
import com.privovik.sts.function.back_payment.been.ReportInfo;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：回一笔
 */
public class BackOneActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.inject in onCreate. The click bindings for these views are listed on
     * onViewClicked.
     */
    @InjectView(R.id.activity_back_one_customer)
    LinearLayout mCustomer;
    @InjectView(R.id.activity_back_one_customer_text)
    TextView mCustomerText;
    @InjectView(R.id.activity_back_one_money)
    EditText mMoney;
    @InjectView(R.id.activity_back_one_pay)
    LinearLayout mPayMoney;
    @InjectView(R.id.activity_back_one_pay_text)
    EditText mPayMoneyText;
    @InjectView(R.id.activity_back_one_time)
    LinearLayout mTime;
    @InjectView(R.id.activity_back_one_time_text)
    TextView mTimeText;
    @InjectView(R.id.activity_back_one_back)
    LinearLayout mBack;
    @InjectView(R.id.textView4)
    TextView mBackText;
    @InjectView(R.id.activity_back_one_pay_type_tv)
    TextView payTypeTv;
    @InjectView(R.id.activity_back_one_rv_picture)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_back_one_add_picture)
    ImageView mTextPicture;
    @InjectView(R.id.activity_back_one_add_picture2)
    TextView mTextPictur2;
    @InjectView(R.id.activity_back_one_photo)
    LinearLayout mPhoto;
    @InjectView(R.id.activity_back_one_commit)
    TextView mCommit;
    @InjectView(R.id.activity_back_one_photo2)
    ImageView mImage;

    /**
     * The newest picture taken or picked on the device, shown in mImage. It is null until one is
     * added or after the preview is deleted by a long press.
     */
    private Attachment annex;
    private BackOnePictureAdapter mBackOnePictureAdapter;
    private MaterialDialog dialog;
    /**
     * The selected point, from the picker result or built from loaded report data. addResult
     * refuses to post while it is null.
     */
    private PointList list;
    private String imgName = "";
    private ArrayList<DictionaryItem> cost = new ArrayList<>();
    private Calendar mCalender;
    /**
     * The three request codes 1, 2 and 3 are distinct, so onActivityResult can tell the camera,
     * the point picker and the gallery apart.
     */
    private static final int SELECT_POINT = 2;
    /**
     * -1 means no payment type was chosen. bank_id keeps its default of 0 until an account is
     * chosen, and addResult treats 0 as not chosen.
     */
    private int payment_type = -1;
    private int bank_id;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int TAKE_PHOTO = 1;
    /**
     * Stays -1 for a new report. Otherwise it is the report being edited, and it is sent as id
     * when saving.
     */
    private int backId;//回款id
    /**
     * Holds all pictures for the report, both server ones (with attr_url) and local ones (with
     * path). getData replaces it with the server's list object, and later picks append to that
     * object.
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<>();
    private ArrayList<DictionaryItem> paymentTypes = new ArrayList<>();

    /**
     * Formatted as year-month-day with a two-digit month and day. addResult requires it to be
     * non-empty.
     */
    private String receipts_time;
    private Attachment httpAnnex;//网络获取图片
    /**
     * The id of the first server picture, set in getData. It stays 0 for new reports, and
     * sendImage then skips the delete request.
     */
    private long delete_img_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_one);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        // Without an id extra, the value -1 puts the screen in create mode.
        backId = getIntent().getIntExtra("id", -1);
        mCalender = Calendar.getInstance();


        // Builds the payment-type choices from the dictionary, leaving out the item whose code is
        // 3.
        for (DictionaryItem item : App.getDictionary("payment_type")) {
            if (item.getCode() != 3) {
                paymentTypes.add(item);
            }
        }
        initView();

        // A long press on the preview asks for confirmation, then clears both annex and httpAnnex
        // and shows the add-photo row again. It does not remove anything from mAttachment, so the
        // picture list and the later upload are unaffected.
        mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (annex != null || httpAnnex != null) {
                    DialogUIUtils.showMdAlert(BackOneActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            if (httpAnnex != null) {
                                httpAnnex = null;
                            }
                            annex = null;
                            mImage.setImageDrawable(null);
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }
                // Returns true, so no click follows on release.
                return true;
            }
        });
        // The title depends on the mode. Only edit mode fetches the existing report.
        if (backId == -1) {
            setCenterToolbarColor("回一笔");
        } else {
            setCenterToolbarColor("修改回款");
            getData();//获取回款信息
        }

        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(this);
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Hides the horizontal picture strip while the list is empty. Each later change to the
        // list repeats this same check.
        if (mAttachment.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(mHoriLayoutManager);
        // The adapter starts with no data. It is handed mAttachment whenever the list changes.
        mBackOnePictureAdapter = new BackOnePictureAdapter(this, null);
        mRecyclerView.setAdapter(mBackOnePictureAdapter);

        mBackOnePictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A server picture (non-empty attr_url) is opened from its URL with the flag true.
                // A local one is opened from its file path with the flag false.
                if (!(TextUtils.isEmpty(mAttachment.get(position).getAttr_url()))) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), BackOneActivity.this, true);
                } else {
                    ImageUtil.initImageView(mAttachment.get(position).getPath(), BackOneActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View v, final int position) {
                DialogUIUtils.showMdAlert(BackOneActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Deleting by position only takes the picture out of the in-memory list.
                        // sendImage later decides whether a removed server picture is deleted.
                        mAttachment.remove(position);
                        mBackOnePictureAdapter.setBackOnePicture(null);
                        mBackOnePictureAdapter.setBackOnePicture(mAttachment);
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
     * 加载回款账户列表
     */
    private void initView() {
        cost = App.getDictionary("bank");
    }


    /**
     * 添加回款
     */
    private void addResult() {
        // The checks run in a fixed order: point, amount, payment type, account, date. The first
        // one that fails shows its message, and nothing is sent.
        if (list == null) {
            ToastUtil.show("请选择用户");
            return;
        }
        if (TextUtils.isEmpty(mMoney.getText())) {
            ToastUtil.show("请输入回款金额");
            return;
        }
        if (payment_type == -1) {
            ToastUtil.show("请选择付款类型");
            return;
        }
        if (bank_id == 0) {
            ToastUtil.show("请选择回款账户");
            return;
        }
        if (TextUtils.isEmpty(receipts_time)) {
            ToastUtil.show("请选择回款时间");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("point_id", list.getId());
        // The amount text is parsed with Double.valueOf, so "12.5" is sent as the number 12.5.
        params.put("money", Double.valueOf(mMoney.getText().toString()));
        params.put("payment_type", payment_type);
        if (!(TextUtils.isEmpty(mPayMoneyText.getText().toString()))) {
            params.put("memo", mPayMoneyText.getText().toString());
        }
        params.put("bank_id", bank_id);
        params.put("receipts_time", receipts_time);

        // Sending id makes the same request update the existing report. Without it, a new report
        // is created.
        if (backId != -1) {
            params.put("id", backId);
        }

        RetrofitService.addReceiptsReport(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void call(BaseModel baseModel) {
                long visit_id;
                // Code 1 means success. For a new report, the first data element is turned into
                // text, parsed as a double and rounded, so a returned 57.0 becomes the id 57. In
                // edit mode the existing backId is used.
                if (baseModel.getCode() == 1) {
                    if (backId == -1) {
                        visit_id =
                                Math.round(Double.valueOf(baseModel.getData().get(0).toString()));
                    } else {
                        visit_id = backId;
                    }
                    // The report id must be known before pictures can be linked to it, which is
                    // why this call comes only after a successful save.
                    sendImage(visit_id);//添加图片
                    finish();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }
        }, true));
    }

    /**
     * 发送图片
     */
    private void sendImage(long visit_id) {
        //删除服务器上的旧图片
        boolean kept = false;
        // kept becomes true if any picture still in the list has the id of the first server
        // picture, meaning the user did not remove it.
        for (Attachment a : mAttachment) {
            kept |= a != null && a.getId() == delete_img_id;
        }
        // A delete request is sent only in edit mode (id not 0) and only when that picture is no
        // longer in the list. The empty callback means its result is ignored.
        if (delete_img_id != 0 && !kept) {
            ContentValues params = new ContentValues();
            params.put("id", delete_img_id);
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", params, new EventFinish() {
                @Override
                public void onFinish(Object obj) {
                }
            });
        }

        // Only pictures taken or picked on the device are queued locally. Server pictures
        // already have a URL.
        if (mAttachment != null) {
            // Each local picture is stamped with the report id, belongs 0 and the money-back model
            // code before it is inserted into the local attachment store.
            AttachmentDao dao = AttachmentDao.getInstance(this);
            for (Attachment mAnnex : mAttachment) {
                if (mAnnex != null && TextUtils.isEmpty(mAnnex.getAttr_url())) {
                    mAnnex.setItem_id(visit_id);
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.ReportMoneyBack.getCode());
                    dao.insert(mAnnex);
                }
            }

            //通知后台服务
            Intent intent = new Intent("com.privovik.erp.coreservice.action");
            // The broadcast with type 1 tells the background service to act on the stored
            // attachments. Setting RESULT_OK lets the caller know a save happened.
            intent.putExtra("type", 1);
            sendBroadcast(intent);
            setResult(RESULT_OK);
        }
        ToastUtil.show("操作成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier selections and pictures stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_POINT:
                    // The point picker returns the chosen PointList under the extra "data".
                    list = (PointList) data.getSerializableExtra("data");
                    mCustomerText.setText(list.getPoint_name());
                    break;
                case TAKE_PHOTO:
                    // If a previous output name is still set, that file is removed before a new
                    // name is made. After a successful add, imgName is reset to "", so this branch
                    // is skipped.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // The camera wrote to temp.jpg under IMAGE_ROOT, as set by EXTRA_OUTPUT in
                    // showPopueWindow. ImageUtil.getImage writes the result to a new file named by
                    // the current time in milliseconds.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("回款上报");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ReportMoneyBack.getCode());
                    // The new local picture has a path but no attr_url. That is how the adapter
                    // click handler and sendImage tell it apart from server pictures.
                    mAttachment.add(annex);
                    if (mAttachment.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mBackOnePictureAdapter.setBackOnePicture(null);
                    mBackOnePictureAdapter.setBackOnePicture(mAttachment);
                    mImage.setImageBitmap(ImageUtil.createImageThumbnail(annex.getPath()));
                    // Clearing the name stops the next result from deleting the file that this
                    // attachment now points to.
                    imgName = "";
                    mPhoto.setVisibility(View.GONE);

                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    //从相册获取图片
                    Uri data1 = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Resolves the gallery Uri to a file path through the MediaStore DATA column.
                    Cursor cursor = getContentResolver().query(data1, filePathColumn, null, null, null);
                    if (cursor == null) {
                        break;
                    }
                    // An empty cursor or a missing DATA column ends the case without adding a
                    // picture. In both cases the cursor is closed first.
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) {
                        cursor.close();
                        break;
                    }
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(picturePath, imgName, "", null);
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("回款上报");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ReportMoneyBack.getCode());
                    mAttachment.add(annex);
                    if (mAttachment.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mBackOnePictureAdapter.setBackOnePicture(null);
                    mBackOnePictureAdapter.setBackOnePicture(mAttachment);
                    mImage.setImageBitmap(ImageUtil.createImageThumbnail(annex.getPath()));
                    imgName = "";
                    mPhoto.setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * 获取回款信息
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", backId);

        RetrofitService.getReportInfo(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReportInfo>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void call(BaseModel<ReportInfo> model) {
                if (model.getCode() == 1) {
                    // Only the first ReportInfo is used. Its point id and name rebuild list, so
                    // addResult accepts the loaded report without a new pick.
                    ReportInfo reportInfo = model.getData().get(0);
                    mCustomerText.setText(reportInfo.getPoint_name());
                    list = new PointList();
                    list.setId(reportInfo.getPoint_id());
                    list.setPoint_name(reportInfo.getPoint_name());
                    mMoney.setText(reportInfo.getMoney() + "");
                    mPayMoneyText.setText(reportInfo.getMemo());
                    // An empty time leaves receipts_time unset, so the user must pick a date
                    // before saving.
                    if (!reportInfo.getReceipts_time().isEmpty()) {
                        receipts_time = reportInfo.getReceipts_time();
                        mTimeText.setText(receipts_time);
                    }
                    // The loaded account id is shown using the bank dictionary's display value for
                    // that code.
                    bank_id = (int) reportInfo.getBank_id();
                    mBackText.setText(App.getDictionaryItem("bank", bank_id).getValue());

                    // From here on, the server list object is the one that new picks are appended
                    // to and that sendImage checks.
                    mAttachment = reportInfo.getAttachments();
                    if (mAttachment.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mBackOnePictureAdapter.setBackOnePicture(mAttachment);
                    // The first server picture becomes the preview. Its id is kept so sendImage
                    // deletes it from the server on save if it was removed from the list.
                    if (reportInfo.getAttachments() != null && reportInfo.getAttachments().size() != 0) {
                        httpAnnex = reportInfo.getAttachments().get(0);
                        delete_img_id = httpAnnex.getId();
                        App.getInstance().showImage(ImageUtil.getUrl(httpAnnex.getAttr_url()), mImage);
                        mPhoto.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.show(model.getMsg());
                }

            }

            @Override
            public void finished() {

            }
        }, true));
    }

    /**
     * 选择图片时候的弹窗
     */
    private void showPopueWindow() {
        // The picture-source popup spans the full screen width and one third of its height. For
        // example, a height of 1920 pixels gives a 640-pixel popup.
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        //设置焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //相册选择图片
        bt_album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Adding stops once the list holds exactly 4 pictures. Pictures can be removed by
                // a long press on an item.
                if (mAttachment.size() == 4) {
                    ToastUtil.show("店外照片最多4张，请先长按照片删除后再行添加！");
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    //相片类型
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                    popupWindow.dismiss();
                }
            }
        });
        //照相获取图片
        bt_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mAttachment.size() == 4) {
                    ToastUtil.show("店外照片最多4张，请先长按照片删除后再行添加！");
                } else {
                    // The camera path is offered only when external storage is mounted. Otherwise
                    // a toast asks for an SD card.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // The shot is written to the fixed temp.jpg, which the TAKE_PHOTO branch
                        // of onActivityResult reads back.
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));

                        // The camera starts only if AuthorityUtil reports that permission is
                        // granted. Either way, the popup is dismissed after this.
                        if (AuthorityUtil.openPermission(BackOneActivity.this, AuthorityUtil.CAMERA)) {
                            BackOneActivity.this.startActivityForResult(getImageByCamera, TAKE_PHOTO);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置PopupWindow关闭监听，当PopupWindow关闭，改变屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置屏幕的透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The screen is dimmed to half opacity while the popup is open, and the dismiss listener
        // sets it back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * This single handler serves all nine clickable views bound by the view injector and branches
     * on the id of the clicked view.
     */
    @OnClick({R.id.activity_back_one_commit, R.id.activity_back_one_customer, R.id.activity_back_one_pay_type_ll, R.id.activity_back_one_time, R.id.activity_back_one_back, R.id.activity_back_one_add_picture, R.id.activity_back_one_add_picture2, R.id.activity_back_one_photo, R.id.activity_back_one_photo2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_one_commit:
                addResult();
                break;
            case R.id.activity_back_one_customer:
                Intent intent = new Intent(this, SelectDotActivity.class);
                intent.putExtra("mark", SelectDotActivity.MARK_SELECT_CUSTOMER);
                startActivityForResult(intent, SELECT_POINT);
                break;
            case R.id.activity_back_one_pay_type_ll:
                MessageBoxUtil.ShowList(BackOneActivity.this, "付款类型", paymentTypes, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        DictionaryItem item = (DictionaryItem) obj;
                        payment_type = item.getCode();
                        payTypeTv.setText(item.getValue());
                    }
                });
                break;
            case R.id.activity_back_one_time:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                String mon;
                                String dd;
                                // Pads the month and day to two digits. The picker's month is
                                // zero-based, so month 2 with day 5 becomes "03" and "05".
                                if (month + 1 > 9) {
                                    mon = (month + 1) + "";
                                } else {
                                    mon = "0" + (month + 1);
                                }
                                if (day < 10) {
                                    dd = "0" + day;
                                } else {
                                    dd = day + "";
                                }
                                receipts_time = year + "-" + mon + "-" + dd;
                                mTimeText.setText(receipts_time);
                            }
                        }, mCalender.get(Calendar.YEAR),
                        Integer.valueOf(mCalender.get(Calendar.MONTH)),
                        Integer.valueOf(mCalender.get(Calendar.DAY_OF_MONTH)));
                datePickerDialog.show();
                break;
            case R.id.activity_back_one_back:
                // The account dialog is built from cost once and then reused on later clicks.
                // Choosing an item sets both the label and bank_id.
                if (dialog == null) {
                    dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public boolean init(MaterialDialog dialog) {
                            return false;
                        }

                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }
                    }, "回款账户", cost, new EventFinish() {
                        @Override
                        public void onFinish(Object object) {
                            mBackText.setText(((DictionaryItem) object).getValue());
                            bank_id = ((DictionaryItem) object).getCode();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.activity_back_one_add_picture:
                showPopueWindow();
                break;
            case R.id.activity_back_one_add_picture2:
                showPopueWindow();
                break;
            case R.id.activity_back_one_photo:
                showPopueWindow();
                break;
            case R.id.activity_back_one_photo2:
                // The preview prefers the local picture. The server picture is opened from its URL
                // only when no local one has been added.
                if (annex == null && httpAnnex != null) {
                    ImageUtil.initImageView(ImageUtil.getUrl(httpAnnex.getAttr_url()), this, true);
                } else if (annex != null) {
                    ImageUtil.initImageView(annex.getPath(), this, false);
                }
                break;
        }
    }
}
