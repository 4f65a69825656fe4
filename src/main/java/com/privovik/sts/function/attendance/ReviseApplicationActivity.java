/*
 * Screen for editing an existing attendance request, chosen by the "id" intent extra. onCreate
 * binds the views and calls bindData, which loads the record, keeps its holiday_type in state and
 * its create_time, and reshapes the form by type: type 9 gets a site field, type 10 and leave
 * codes 2, 3 and 7 get an image attachment, and every other code gets a leave-type picker. Taps go
 * through onViewClicked. Submitting runs isCanSub, then subData posts the edited fields. On
 * success, delectImg removes a replaced old attachment, and a new local attachment is stored
 * through AttachmentDao. Photos are chosen in showPopueWindow and arrive in onActivityResult,
 * which sets annex.
 */
package com.privovik.sts.function.attendance;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DateTimeDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReviseApplicationActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result, so
     * the two values must differ.
     */
    private static final int TAKE_PHOTO = 1;//拍照
    private static final int REQUEST_CODE_PICK_IMAGE = 2;//从相册取图片

    @InjectView(R.id.revise_application_break_down_numb_tv)
    //调休天数
    TextView AdjustableDaysOfRest;
    @InjectView(R.id.revise_application_start_time_tv)
    //开始时间
    TextView startTime;
    @InjectView(R.id.revise_application_end_time_tv)
    //结束时间
    TextView endTime;
    @InjectView(R.id.revise_application_days_numb_title_tv)
    TextView daysNumbTitle;
    @InjectView(R.id.revise_application_break_down_days_numb_tv)
    EditText breakDownDaysNumb;
    @InjectView(R.id.revise_application_address_tv)
    EditText address;
    @InjectView(R.id.revise_application_memo_et)
    EditText memo;
    @InjectView(R.id.revise_application_days_ll)
    LinearLayout daysLL;
    @InjectView(R.id.revise_application_days_line_v)
    View daysLine;
    @InjectView(R.id.revise_application_address_line)
    View addressLine;
    @InjectView(R.id.revise_application_address_ll)
    LinearLayout addressLL;
    @InjectView(R.id.revise_application_img_rl)
    RelativeLayout imgRL;
    @InjectView(R.id.revise_application_img_hint_tv)
    TextView imgHint;
    @InjectView(R.id.revise_application_img)
    ImageView imgView;
    private DateTimeDialog dateTimeDialog;
    /**
     * Gives the same 16-character shape that bindData cuts from the server times with substring(0,
     * 16). Appending ":00" in isCanSub and subData then adds zero seconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Current holiday_type code. bindData loads it, the leave-type picker changes it, and subData
     * sends it. It also decides whether an attachment or a site is required.
     */
    private int state = 0;
    @InjectView(R.id.revise_application_type_ll)
    LinearLayout typeLL;
    @InjectView(R.id.revise_application_type_tv)
    TextView applicationTypeTv;
    //请假类型待选数据集
    private ArrayList<DictionaryItem> items = new ArrayList<>();
    //请假类型待选数据名
    private CharSequence[] words;
    @InjectView(R.id.revise_application_type_line_v)
    View lineV;
    /**
     * Record being edited; 0 when the intent carries no "id" extra. bindData loads it and subData
     * sends it back.
     */
    private long id;
    //附件
    private Attachment annex;
    /**
     * Path of the image copy built in onActivityResult. Each handled result sets it back to "", so
     * the next result skips deleting a previous file.
     */
    private String imgName;
    //旧附件（修改前的）
    private Attachment oldAnnex;
    /**
     * Creation time from the loaded record, reformatted in bindData and sent back unchanged in
     * subData.
     */
    private String create_time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, so the injected views can be found by
        // id.
        setContentView(R.layout.revise_application_activity_layout);
        ButterKnife.inject(this);
        setCenterToolbarColor("修改调休申请");
        id = getIntent().getLongExtra("id", 0);
        // id must be read before bindData, because the request uses it.
        bindData();
    }

    /**
     * Loads the record and fills the form. onError and finished are empty, so a failed request
     * leaves the form blank without a message. A reply whose code is not 1 only shows its message.
     */
    private void bindData() {
        RetrofitService.getCheckWorkHolidayById(id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Leave>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<Leave> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Only the first entry of the reply's data list is used.
                    Leave data = baseModel.getData().get(0);
                    state = data.getHoliday_type();
                    // Keeps characters 0 to 9 and 11 to 18 and joins them with a space. A value
                    // shaped like "yyyy-MM-ddThh:mm:ss" becomes "yyyy-MM-dd hh:mm:ss", and
                    // anything after index 18 is dropped.
                    create_time = data.getCreate_time().substring(0, 10) + " " + data.getCreate_time().substring(11, 19);
                    switch (data.getHoliday_type()) {
                        case 0:
                            setCenterToolbarColor("修改调休申请");
                            daysNumbTitle.setText("调休天数");
                            break;
                        case 10:
                            setCenterToolbarColor("修改加班申请");
                            daysNumbTitle.setText("加班天数");
                            // The attachment area is made visible only for type 10 here and for
                            // leave codes 2, 3 and 7 below.
                            imgRL.setVisibility(View.VISIBLE);
                            imgHint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showPopueWindow();
                                }
                            });
                            imgView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the full image: the server URL when attr_url is set,
                                    // otherwise the local file path. The boolean tells ImageUtil
                                    // which of the two it gets.
                                    if (!TextUtils.isEmpty(annex.getAttr_url())) {
                                        String url = ImageUtil.getUrl(annex.getAttr_url());
                                        ImageUtil.initImageView(url, ReviseApplicationActivity.this, true);
                                    } else {
                                        ImageUtil.initImageView(annex.getPath(), ReviseApplicationActivity.this, false);
                                    }
                                }
                            });
                            imgView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    DialogUIUtils.showMdAlert(ReviseApplicationActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                                        @Override
                                        public void onPositive() {
                                            // Only clears the in-memory attachment. The server
                                            // copy is removed later by delectImg, after a
                                            // successful submit.
                                            annex = null;
                                            imgView.setVisibility(View.GONE);
                                            imgHint.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onNegative() {
                                            DialogUIUtils.dismiss();
                                        }
                                    }).show();
                                    return true;
                                }
                            });
                            // With no stored attachment the case ends here: the hint stays visible
                            // and annex stays null.
                            if (data.getAttachmentList() == null||data.getAttachmentList().size() == 0) break;
                            imgHint.setVisibility(View.GONE);
                            imgView.setVisibility(View.VISIBLE);
                            annex = data.getAttachmentList().get(0);
                            // annex and oldAnnex start as the same object. delectImg compares
                            // their ids later to detect a removal or a replacement.
                            oldAnnex = data.getAttachmentList().get(0);
                            App.getInstance().zoomShowImageAndDp(ImageUtil.getUrl(annex.getAttr_url()), imgView,160);

                            break;
                        case 9:
                            addressLL.setVisibility(View.VISIBLE);
                            address.setText(data.getSite());
                            setCenterToolbarColor("修改出差申请");
                            daysNumbTitle.setText("出差天数");
                            break;
                        // Any other code is treated as leave. The picker offers every
                        // "holiday_type" dictionary entry except codes 0, 10 and 9. words runs
                        // parallel to items, so one picker position indexes both.
                        default:
                            typeLL.setVisibility(View.VISIBLE);
                            lineV.setVisibility(View.VISIBLE);
                            ArrayList<DictionaryItem> dictionaryItems = App.getDictionary("holiday_type");
                            for (DictionaryItem item : dictionaryItems) {
                                if (item.getCode() != 0 && item.getCode() != 10 && item.getCode() != 9)
                                    items.add(item);
                            }
                            words = new CharSequence[items.size()];
                            for (int i = 0; i < items.size(); i++) {
                                words[i] = items.get(i).getValue();
                                // Shows the label of the entry whose code equals state. If no
                                // entry matches, the label is left unchanged.
                                if (state == items.get(i).getCode())
                                    applicationTypeTv.setText(items.get(i).getValue());
                            }
                            setCenterToolbarColor("修改请假申请");
                            daysNumbTitle.setText("请假天数");

                            // Leave codes 2, 3 and 7 get the same attachment handling as type 10.
                            // Deleting the image here also clears the displayed bitmap.
                            if (state == 2 || state == 3 || state == 7) {
                                imgRL.setVisibility(View.VISIBLE);
                                imgHint.setText("上传请假附件");
                                imgHint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showPopueWindow();
                                    }
                                });
                                imgView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!TextUtils.isEmpty(annex.getAttr_url())) {
                                            ImageUtil.initImageView(ImageUtil.getUrl(annex.getAttr_url()), ReviseApplicationActivity.this, true);
                                        } else {
                                            ImageUtil.initImageView(annex.getPath(), ReviseApplicationActivity.this, false);
                                        }
                                    }
                                });
                                imgView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        DialogUIUtils.showMdAlert(ReviseApplicationActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                                            @Override
                                            public void onPositive() {
                                                annex = null;
                                                imgView.setVisibility(View.GONE);
                                                imgView.setImageBitmap(null);
                                                imgHint.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onNegative() {
                                                DialogUIUtils.dismiss();
                                            }
                                        }).show();
                                        return true;
                                    }
                                });
                                if (data.getAttachmentList() == null||data.getAttachmentList().size() == 0) break;
                                imgHint.setVisibility(View.GONE);
                                imgView.setVisibility(View.VISIBLE);
                                annex = data.getAttachmentList().get(0);
                                oldAnnex = data.getAttachmentList().get(0);
                                App.getInstance().zoomShowImageAndDp(ImageUtil.getUrl(annex.getAttr_url()), imgView,160);
                            }
                            break;
                    }
                    // substring(0, 16) cuts the seconds, which matches format. This assumes the
                    // server string has at least 16 characters.
                    startTime.setText(data.getStart_time().substring(0, 16));
                    endTime.setText(data.getEnd_time().substring(0, 16));
                    // Concatenating with "" turns the count into text for the EditText.
                    breakDownDaysNumb.setText(data.getHoliday_count() + "");
                    memo.setText(data.getMemo());

                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));


    }

    /**
     * Reached from the listeners set up in the view injector for these four ids; view.getId()
     * picks the action.
     */
    @OnClick({R.id.revise_application_start_time_tv, R.id.revise_application_end_time_tv, R.id.revise_application_type_tv, R.id.revise_application_sub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.revise_application_start_time_tv:
                // Each tap builds a new dialog, seeded with the field's current text. The chosen
                // date is written back through format.
                dateTimeDialog = new DateTimeDialog(this, startTime.getText().toString(), new DateTimeDialog.MyOnDateSetListener() {
                    @Override
                    public void onDateSet(Date date) {
                        startTime.setText(format.format(date));
                    }
                });
                dateTimeDialog.hideOrShow();
                break;
            case R.id.revise_application_end_time_tv:
                dateTimeDialog = new DateTimeDialog(this, endTime.getText().toString(), new DateTimeDialog.MyOnDateSetListener() {
                    @Override
                    public void onDateSet(Date date) {
                        endTime.setText(format.format(date));
                    }
                });
                dateTimeDialog.hideOrShow();
                break;
            case R.id.revise_application_type_tv:
                // Index of the current type among items, used as the preselected choice. The last
                // match wins, and it stays 0 when state is not among items.
                int index = 0;

                for (DictionaryItem item : items) {
                    if (item.getCode() == state) index = items.indexOf(item);
                }
                DialogUIUtils.showSingleChoose(this, "选择请假类型", index, words, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // position indexes items, because words was built in the same order.
                        state = items.get(position).getCode();
                        applicationTypeTv.setText(text.toString());

                        // Changing to a code that needs an attachment drops any current image and
                        // shows the upload hint, so a new picture must be chosen. Other codes only
                        // hide the area; annex is kept.
                        if (state == 2 || state == 3 || state == 7) {
                            annex = null;
                            imgHint.setVisibility(View.VISIBLE);
                            imgHint.setText("上传请假附件");
                            imgHint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showPopueWindow();
                                }
                            });
                            imgView.setImageBitmap(null);
                            imgView.setVisibility(View.GONE);
                            imgRL.setVisibility(View.VISIBLE);
                        } else {
                            imgRL.setVisibility(View.GONE);
                        }
                    }
                }).show();
                break;
            case R.id.revise_application_sub_btn:
                // Submits only when every check in isCanSub passes.
                if (isCanSub()) subData();
                break;
        }
    }

    /**
     * Sends the edited request. The times get ":00" to become full "yyyy-MM-dd HH:mm:ss" strings.
     * holiday_count is sent as the raw text, isSubmitWf is always true, and site is added only for
     * type 9.
     */
    private void subData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        vs.put("start_time", startTime.getText().toString() + ":00");
        vs.put("end_time", endTime.getText().toString() + ":00");
        vs.put("holiday_count", breakDownDaysNumb.getText().toString());
        vs.put("holiday_type", state);
        vs.put("isSubmitWf", true);
        vs.put("memo", memo.getText().toString());
        vs.put("create_time",create_time);
        if (state == 9)
            vs.put("site", address.getText().toString());

        RetrofitService.subLeave(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    // The old server attachment is deleted before the new one is stored locally.
                    delectImg();
                    if (annex != null && annex.getItem_id() == 0) {
                        // The reply's first data value is parsed as a double and rounded, so
                        // "57.0" gives 57. That value becomes the attachment's item id.
                        long id = Math.round(Double.valueOf(baseModel.getData().get(0).toString()));
                        AttachmentDao attachmentDao = AttachmentDao.getInstance(ReviseApplicationActivity.this);
                        annex.setItem_id(id);
                        attachmentDao.insert(annex);
                        // The broadcast and RESULT_OK happen only when a new attachment was saved.
                        // Otherwise the activity finishes without setting a result.
                        Intent intent = new Intent("com.privovik.erp.coreservice.action");
                        intent.putExtra("type", 1);
                        sendBroadcast(intent);
                        setResult(RESULT_OK);
                    }
                    ToastUtil.show("操作成功");
                    finish();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }

            }
        }, true));
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing a toast and
     * returning false. The order is: start time, end time, time order, required attachment for
     * codes 2, 3 and 7, day count, reason, then site for type 9.
     */
    private boolean isCanSub() {
        if (TextUtils.isEmpty(startTime.getText().toString())) {
            ToastUtil.show("请选择开始时间");

            return false;
        } else if (TextUtils.isEmpty(endTime.getText().toString())) {

            ToastUtil.show("请选择结束时间");
            return false;
        } else if (!TimeUtil.compareTwoTime(startTime.getText().toString() + ":00", endTime.getText().toString() + ":00")) {

            ToastUtil.show("开始时间不能大于结束时间时间");
            return false;
        }else if ((state == 2 || state == 3 || state == 7)&&annex == null) {
            // The message starts with the dictionary's value for the current code.
            ToastUtil.show(App.getDictionaryItem("holiday_type",state).getValue() + "必须上传附件！");
            return false;

        }else if (TextUtils.isEmpty(breakDownDaysNumb.getText().toString())) {
            ToastUtil.show("请输入申请天数");
            return false;

        } else {
            String numb = breakDownDaysNumb.getText().toString();
            // Counts the dots by how much the length shrinks when they are removed. "1.5" gives 3
            // - 2 = 1 and passes; "1.2.5" gives 5 - 3 = 2 and is rejected.
            int n = numb.length() - numb.replace(".", "").length();
            if (n > 1) {
                ToastUtil.show("请输入正确的数字");
                return false;

            }

            float days;
            try {
                // Any text Float cannot parse is caught and rejected with the same message.
                days = Float.valueOf(numb);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入正确的数字");
                return false;
            }
            // "0" and "0.0" both parse to 0 and are rejected here.
            if (days <= 0) {
                ToastUtil.show("申请天数不能为0或小于0");
                return false;
            }

        }
        if (TextUtils.isEmpty(memo.getText().toString())) {
            ToastUtil.show("请填写申请原因");
            return false;
        }
        // The site is required only for type 9, the only type whose form shows that field.
        if (state == 9)
            if (TextUtils.isEmpty(address.getText().toString())) {
                ToastUtil.show("请输入出差地址");
                return false;
            }
        return true;

    }

    /**
     * Shows a bottom popup with album, camera and cancel buttons. It is full screen width and one
     * third of the screen height, so a 1920-pixel-high screen gives 640. The window is dimmed to
     * alpha 0.5 while the popup is shown, and the dismiss listener sets it back to 1.
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        int weight = getResources().getDisplayMetrics().widthPixels;//获取手机分辨率宽度
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 相册选取
        bt_album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 激活系统图库，选择一张图片
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // 开启一个带有返回值的Activity
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                popupWindow.dismiss();
            }
        });

        // 直接调用相机
        bt_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 判断存储卡是否可以用，可用进行存储
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    Intent getImageByCamera = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // When openPermission returns false, no camera is started, but the popup is
                    // still dismissed below.
                    if (AuthorityUtil.openPermission(ReviseApplicationActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                            Toast.LENGTH_LONG).show();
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
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before any state changes.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case TAKE_PHOTO:
                // A previous copy still named in imgName is deleted before a new name is chosen.
                if (!TextUtils.isEmpty(imgName)) {
                    File file = new File(imgName);
                    file.delete();

                    imgName = null;
                }
                // The current time in milliseconds names each copy, so successive pictures get
                // different file names.
                imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis()
                        + ".jpg";

                ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null,null);

                // The new attachment has only a local path and no server URL or item id. It
                // replaces annex and is uploaded only after a successful submit.
                Attachment annex = new Attachment();
                annex.setState(0);
                annex.setType("考勤");
                annex.setAtt_type(7);
                annex.setPath(imgName);
                annex.setBelongs(0);
                annex.setModel(ModelType.check_work_att.getCode());
                this.annex = annex;

                imgHint.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageBitmap(ImageUtil.createImageThumbnail(this.annex.getPath()));
                imgName = "";
                break;

            case REQUEST_CODE_PICK_IMAGE:
                // Looks up the file path in the DATA column. If the cursor is null or empty, or
                // has no such column, the branch ends with annex and the view unchanged.
                Uri uri = data.getData();
                Cursor cursor = this.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    break;
                }
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String srcpath = cursor.getString(column_index);
                cursor.close();

                if (!TextUtils.isEmpty(imgName)) {
                    File file = new File(imgName);
                    file.delete();

                    imgName = null;
                }
                imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis()
                        + ".jpg";

                // The gallery file is copied to imgName the same way the camera result is, then
                // wrapped in an attachment with the same settings.
                ImageUtil.getImage(srcpath, imgName, "", null);

                annex = new Attachment();
                annex.setState(0);
                annex.setType("考勤");
                annex.setAtt_type(7);
                annex.setPath(imgName);
                annex.setBelongs(0);
                annex.setModel(ModelType.check_work_att.getCode());
                this.annex = annex;
                imgName = "";


                imgHint.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageBitmap(ImageUtil.createImageThumbnail(this.annex.getPath()));
                break;

            default:
                break;
        }
    }

    /**
     * Asks the server to delete the original attachment when it was removed (annex is null) or
     * replaced (the ids differ). The onFinish callback is empty, so the result is ignored. It runs
     * only after a successful submit, so leaving the screen without submitting keeps the old
     * attachment.
     */
    private void delectImg() {

        if (oldAnnex != null&&(annex == null||oldAnnex.getId()!=annex.getId())) {

            ContentValues vs = new ContentValues();
            vs.put("id", oldAnnex.getId());
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {
                }
            });
        }
    }
}
