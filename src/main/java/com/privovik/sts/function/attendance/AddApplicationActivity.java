/*
 * Collects and submits an attendance application for one of the business trip, break-down,
 * overtime or leave states, all on one form. onCreate injects the views, reads the remaining
 * allowance from the intent, wires listeners in initView and then applies the business-trip
 * layout. The state field holds the current holiday type code. The show methods and the leave-type
 * chooser set it and switch which rows are visible, isCanSub validates the fields against it, and
 * subData sends it with the form. An optional image attachment comes from the gallery or camera in
 * onActivityResult and is kept in annex. After a successful submit it is stored locally under the
 * record id the server returns.
 */
package com.privovik.sts.function.attendance;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.attendance.adapter.TitleSpinnerAdapter;
import com.privovik.sts.model.Attachment;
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

public class AddApplicationActivity extends BaseActivity {

    /**
     * These are holiday type codes. The three non-negative ones are also dictionary codes, which
     * initView filters out of the leave-type list. STATE_LEAVE marks the leave layout before a
     * concrete leave type is chosen, and isCanSub refuses to submit while state holds it.
     */
    public static final int STATE_LEAVE = -1;
    public static final int STATE_BREAK_DOWN = 0;
    public static final int STATE_BUSINESS_TRIP = 9;
    public static final int STATE_OVER_TIME = 10;

    @InjectView(R.id.add_application_break_down_numb_tv)
    TextView AdjustableDaysOfRest;
    @InjectView(R.id.add_application_start_time_tv)
    TextView startTime;
    @InjectView(R.id.add_application_end_time_tv)
    TextView endTime;
    @InjectView(R.id.add_application_days_numb_title_tv)
    TextView daysNumbTitle;
    @InjectView(R.id.add_application_break_down_days_numb_tv)
    EditText breakDownDaysNumb;
    @InjectView(R.id.add_application_address_tv)
    EditText address;
    @InjectView(R.id.add_application_memo_et)
    EditText memo;
    @InjectView(R.id.add_application_days_ll)
    LinearLayout daysLL;
    @InjectView(R.id.add_application_days_line_v)
    View daysLine;
    @InjectView(R.id.add_application_address_line)
    View addressLine;
    @InjectView(R.id.add_application_address_ll)
    LinearLayout addressLL;
    @InjectView(R.id.sp)
    Spinner mSp;
    @InjectView(R.id.add_application_img_rl)
    RelativeLayout imgRL;
    @InjectView(R.id.add_application_img_hint_tv)
    TextView imgHint;
    @InjectView(R.id.add_application_img)
    ImageView imgView;
    @InjectView(R.id.add_application_type_ll)
    LinearLayout applicationTypeLL;
    @InjectView(R.id.add_application_type_tv)
    TextView applicationTypeTv;
    @InjectView(R.id.add_application_type_line_v)
    View applicationV;

    /**
     * Display format of the two time fields. isCanSub and subData append ":00" to it, so
     * "yyyy-MM-dd 08:30" is sent as "yyyy-MM-dd 08:30:00".
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Shown in AdjustableDaysOfRest, and used by isCanSub as the upper bound for break-down days.
     */
    private double canApplyDays;
    /**
     * Current holiday type code, sent as holiday_type. It also decides which rows are visible and
     * which checks isCanSub runs.
     */
    private int state = STATE_BUSINESS_TRIP;
    private DateTimeDialog dateTimeDialog;
    /**
     * Pending attachment, where null means none. All four show methods, the delete dialog and
     * choosing leave types 2, 3 or 7 reset it to null. subData saves it only after the server
     * accepts the application.
     */
    private Attachment annex;
    private long id;
    /**
     * Request codes that tell the camera result from the gallery result in onActivityResult.
     */
    private static final int TAKE_PHOTO = 99;
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Path of the image copy made in onActivityResult. It is set to an empty string once annex
     * holds that path.
     */
    private String imgName;
    //从加载的字典中获取数据
    private ArrayList<DictionaryItem> items = new ArrayList<>();
    /**
     * Display labels in the same order as items, so a position in the chooser indexes both lists.
     */
    private CharSequence[] words;
    //小数
    private String applicationNumb = "";

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_application_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("id", -1);
        // The "time" extra is parsed with Double.valueOf, so it must be present and numeric or
        // onCreate throws.
        canApplyDays = Double.valueOf(getIntent().getStringExtra("time"));
        initView();
        // Runs after initView, whose initToolbar left state at 1. This call sets state to
        // STATE_BUSINESS_TRIP and shows the matching rows.
        showBusinessTrip();
    }


    private void initView() {
        // Concatenating with "" prints the double the way Java renders it, so an allowance of 3
        // shows as "3.0".
        AdjustableDaysOfRest.setText(canApplyDays + "");
        initToolbar();
        imgHint.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPopueWindow();
            }
        });
        //查看图片
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the attachment stored at annex's path.
                ImageUtil.initImageView(annex.getPath(), AddApplicationActivity.this, false);
            }
        });
        //点击删除
        imgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                // A long press asks for confirmation. Confirming drops annex and swaps the image
                // back to the upload hint, so subData saves nothing for it.
                DialogUIUtils.showMdAlert(AddApplicationActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override public void onPositive() {
                        annex = null;
                        imgView.setVisibility(View.GONE);
                        imgView.setImageBitmap(null);
                        imgHint.setVisibility(View.VISIBLE);
                    }

                    @Override public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                return true;
            }
        });
        //加载本地字典
        ArrayList<DictionaryItem> dictionaryItems = App.getDictionary("holiday_type");
        for (DictionaryItem item : dictionaryItems) {
            if (item.getCode() != STATE_BREAK_DOWN && item.getCode() != STATE_OVER_TIME && item.getCode() != STATE_BUSINESS_TRIP) {
                items.add(item);
            }
        }
        // words is filled in the same order as items, so chooser position i maps to items.get(i).
        words = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            words[i] = items.get(i).getValue();
        }
        breakDownDaysNumb.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Allows at most one digit after the decimal point. applicationNumb keeps the last
            // accepted text and is put back when input goes over that limit. The digit count is
            // the length minus one minus the index of the point. "1.2" gives 3 - 1 - 1 = 1 and is
            // accepted. "1.25" gives 2, so the text is replaced by the saved "1.2" and a toast is
            // shown.
            @Override public void afterTextChanged(Editable s) {
                if (s != null) {
                    String num = s.toString();
                    if (num.indexOf(".") != -1) {
                        //“.0”，第一位是点，自动在前加上“0”
                        if (num.indexOf(".") == 0) {
                            num = "0" + num;
                            applicationNumb = num;
                            // A leading point gets a zero, so ".5" becomes "0.5". This setText
                            // runs the watcher again with the new text before execution continues
                            // here. The cursor is then moved to the end so typing carries on after
                            // the added zero.
                            breakDownDaysNumb.setText(applicationNumb);
                            breakDownDaysNumb.setSelection(breakDownDaysNumb.getText().toString().length());
                        }

                        if (num.length() - 1 - num.indexOf(".") < 2) {
                            applicationNumb = num;
                        } else {
                            breakDownDaysNumb.setText(applicationNumb);
                            breakDownDaysNumb.setSelection(breakDownDaysNumb.getText().toString().length());
                            ToastUtil.show("只能保留小数点后一位数");
                        }


                    } else {
                        applicationNumb = num;
                    }
                } else {
                    applicationNumb = "";
                }
            }
        });
    }

    private void initToolbar() {
        // The spinner stands in for the title. It holds one business-trip entry with code
        // STATE_BUSINESS_TRIP, padded with tabs for display.
        setToolbarTitle("");
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(STATE_BUSINESS_TRIP, "\t\t出差申请\t\t\t"));
        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter(this, point_types);
        mSp.setAdapter(adapter);
        // state is set to 1, a code no spinner entry has, so a selection event for the entry
        // differs from state and runs the matching show method. onCreate then sets state to
        // STATE_BUSINESS_TRIP through showBusinessTrip.
        state = 1;
        mSp.setSelection(0);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
                // A layout is applied again only when the selected code differs from state, so
                // selecting the current type again keeps the attachment.
                if (state != ((DictionaryItem) mSp.getSelectedItem()).getCode()) {
                    state = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                    switch (state) {
                        case STATE_LEAVE:
                            showLeave();
                            break;
                        case STATE_BREAK_DOWN:
                            showBreakDown();
                            break;
                        case STATE_BUSINESS_TRIP:
                            showBusinessTrip();
                            break;
                        case STATE_OVER_TIME:
                            showOverTime();
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Bottom popup for choosing where the attachment comes from. It spans the full screen width
     * and a third of the height, so a 1920 px tall screen gives 640 px. The window is dimmed to
     * half alpha while the popup shows, and the dismiss listener restores full alpha. Every button
     * therefore ends by calling dismiss.
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);

        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        final PopupWindow popupWindow = new PopupWindow(popView, width, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // With focus and outside touch enabled, a tap outside the popup also closes it and runs
        // the dismiss listener.
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        // 相册
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                popupWindow.dismiss();
            }
        });

        // 拍照
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 判断存储卡是否可用，存储照片文件
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes its output to temp.jpg under ImageUtil.IMAGE_ROOT.
                    // onActivityResult copies from that fixed path, so each new photo overwrites
                    // the previous temp file.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // The capture starts only when openPermission returns true. Otherwise nothing
                    // is launched, and the popup still closes below.
                    if (AuthorityUtil.openPermission(AddApplicationActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                            Toast.LENGTH_LONG).show();
                }

                popupWindow.dismiss();

            }
        });

        // 取消
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // monitor popupwindow dismiss
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // popupwindow show at the bottom of window
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);

    }

    /**
     * Every clickable id bound to this method arrives here and is handled by its view id.
     */
    @OnClick({R.id.add_application_start_time_tv, R.id.add_application_end_time_tv, R.id.add_application_type_tv,
            R.id.add_application_sub_btn}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_application_start_time_tv:
                String selectTime;
                if (TextUtils.isEmpty(startTime.getText().toString())) {
                    // With an empty field the picker opens at 08:30 on today's date. substring(0,
                    // 10) keeps the yyyy-MM-dd part of the formatted current time.
                    selectTime = format.format(new Date()).substring(0, 10) + " 08:30";
                } else {
                    selectTime = startTime.getText().toString();
                }
                // The listener writes the chosen time back in the display format, which isCanSub
                // and subData later extend with seconds.
                dateTimeDialog = new DateTimeDialog(this, selectTime, new DateTimeDialog.MyOnDateSetListener() {
                    @Override public void onDateSet(Date date) {
                        startTime.setText(format.format(date));
                    }
                });
                dateTimeDialog.hideOrShow();
                break;
            case R.id.add_application_end_time_tv:
                String selectEndTime;
                if (TextUtils.isEmpty(endTime.getText().toString())) {
                    // Same defaulting as the start time, but at 17:30.
                    selectEndTime = format.format(new Date()).substring(0, 10) + " 17:30";
                } else {
                    selectEndTime = endTime.getText().toString();
                }
                dateTimeDialog = new DateTimeDialog(this, selectEndTime, new DateTimeDialog.MyOnDateSetListener() {
                    @Override public void onDateSet(Date date) {
                        endTime.setText(format.format(date));
                    }
                });
                dateTimeDialog.hideOrShow();
                break;
            case R.id.add_application_type_tv:
                // Preselects the chooser entry whose code equals state. When none matches, as
                // after showLeave sets STATE_LEAVE, it falls back to 0.
                int index = 0;
                for (DictionaryItem item : items) {
                    if (item.getCode() == state) {
                        index = items.indexOf(item);
                    }
                }
                DialogUIUtils.showSingleChoose(this, "选择请假类型", index, words, new DialogUIItemListener() {
                    @Override public void onItemClick(CharSequence text, int position) {
                        state = items.get(position).getCode();
                        applicationTypeTv.setText(text.toString());
                        // Types 2, 3 and 7 need an attachment, the same codes isCanSub checks. For
                        // them the image area is shown and any earlier image is dropped. Other
                        // types hide the image area.
                        if (state == 2 || state == 3 || state == 7) {
                            annex = null;
                            imgHint.setVisibility(View.VISIBLE);
                            imgHint.setText("上传请假附件");
                            imgView.setImageBitmap(null);
                            imgView.setVisibility(View.GONE);
                            imgRL.setVisibility(View.VISIBLE);
                        } else {
                            imgRL.setVisibility(View.GONE);
                        }
                    }
                }).show();
                break;
            case R.id.add_application_sub_btn:
                // subData runs only when every check in isCanSub passes.
                if (isCanSub()) {
                    subData();
                }
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave annex as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // Any earlier copy still named by imgName is deleted before a new one is made.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // Each copy gets a new file under IMAGE_ROOT named by
                    // System.currentTimeMillis(). ImageUtil.getImage copies temp.jpg into it, and
                    // the thumbnail is built from that new path.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    // Both result branches build the attachment with the same state, type,
                    // att_type, belongs and model values. Its item id stays unset until subData
                    // has the server's record id.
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
                    // imgName is cleared so the next result does not delete the file that annex
                    // now points to.
                    imgName = "";
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    Uri uri = data.getData();
                    // Reads the file path from the provider's DATA column. A pick without a row
                    // or without that column is skipped.
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    // Reaching here means the cursor has a row and the DATA column, so this lookup
                    // does not throw.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String srcpath = cursor.getString(column_index);
                    cursor.close();
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    // Copies the picked file into a new timestamped file, the same way the camera
                    // branch copies temp.jpg.
                    ImageUtil.getImage(srcpath, imgName, "", null);
                    Attachment a = new Attachment();
                    a.setState(0);
                    a.setType("考勤");
                    a.setAtt_type(7);
                    a.setPath(imgName);
                    a.setBelongs(0);
                    a.setModel(ModelType.check_work_att.getCode());
                    this.annex = a;
                    imgName = "";
                    imgHint.setVisibility(View.GONE);
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setImageBitmap(ImageUtil.createImageThumbnail(this.annex.getPath()));
                    break;
            }
        }
    }

    /**
     * Builds the request from the form. holiday_count is sent as the raw text of the days field,
     * and site is added only for business trips.
     */
    private void subData() {
          /*
               * param list:
               * start_time 开始时间
				 * end_time 结束时间
				 * holiday_type 请假类型  初始为9
				 * holiday_count 天数
				 * site 地点
				 * memo 说明*/
        Map<String, Object> vs = new HashMap<>();
        // ":00" adds seconds to the display format.
        vs.put("start_time", startTime.getText().toString() + ":00");
        vs.put("end_time", endTime.getText().toString() + ":00");
        vs.put("holiday_count", breakDownDaysNumb.getText().toString());
        vs.put("holiday_type", state);
        vs.put("isSubmitWf", true);
        vs.put("memo", memo.getText().toString());
        if (state == STATE_BUSINESS_TRIP) {
            vs.put("site", address.getText().toString());
        }
        // Server code 1 means success. Any other code shows the server's message and keeps the
        // form open.
        RetrofitService.subLeave(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    if (annex != null) {
                        // The first data element is the new record id. It is parsed as a double
                        // and rounded, so a value of "42.0" becomes 42.
                        long id = Math.round(Double.valueOf(baseModel.getData().get(0).toString()));
                        AttachmentDao attachmentDao = AttachmentDao.getInstance(AddApplicationActivity.this);
                        annex.setItem_id(id);
                        attachmentDao.insert(annex);
                        // After the attachment row is inserted, a broadcast with type 1 is sent on
                        // this action. RESULT_OK is set only in this branch.
                        Intent it = new Intent("com.privovik.erp.coreservice.action");
                        it.putExtra("type", 1);
                        sendBroadcast(it);
                        setResult(RESULT_OK);
                    }
                    ToastUtil.show("操作成功");
                    finish();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override public void onError(String errorMessage, int errorCode) {

            }

            @Override public void finished() {

            }
        }, true));
    }

    /**
     * Break-down layout: the days and reason rows are shown, and the address, image and leave-type
     * rows are hidden. Its days are later capped by canApplyDays.
     */
    private void showBreakDown() {
        daysNumbTitle.setText("调休天数");
        daysLL.setVisibility(View.VISIBLE);
        daysLine.setVisibility(View.VISIBLE);
        memo.setHint("请输入调休原因.....");
        addressLL.setVisibility(View.GONE);
        addressLine.setVisibility(View.GONE);
        state = STATE_BREAK_DOWN;
        annex = null;
        imgHint.setVisibility(View.VISIBLE);
        imgView.setImageBitmap(null);
        imgRL.setVisibility(View.GONE);
        applicationTypeLL.setVisibility(View.GONE);
        applicationV.setVisibility(View.GONE);
    }

    /**
     * Overtime layout: the days and address rows are hidden, and the image area is shown with its
     * own upload hint. The attachment stays optional, since isCanSub requires one only for codes
     * 2, 3 and 7.
     */
    private void showOverTime() {
        daysNumbTitle.setText("加班天数");
        daysLL.setVisibility(View.GONE);
        daysLine.setVisibility(View.GONE);
        memo.setHint("请输入加班原因.....");
        addressLL.setVisibility(View.GONE);
        addressLine.setVisibility(View.GONE);
        state = STATE_OVER_TIME;
        applicationTypeLL.setVisibility(View.GONE);
        applicationV.setVisibility(View.GONE);
        annex = null;
        imgHint.setVisibility(View.VISIBLE);
        imgHint.setText("上传加班成果");
        imgView.setImageBitmap(null);
        imgRL.setVisibility(View.VISIBLE);
    }

    /**
     * This is the only layout that shows the address row, which matches the site field subData
     * adds and the address check in isCanSub.
     */
    private void showBusinessTrip() {
        daysNumbTitle.setText("出差天数");
        daysLL.setVisibility(View.VISIBLE);
        daysLine.setVisibility(View.VISIBLE);
        memo.setHint("请输入出差原因.....");
        addressLL.setVisibility(View.VISIBLE);
        addressLine.setVisibility(View.VISIBLE);
        state = STATE_BUSINESS_TRIP;
        annex = null;
        imgHint.setVisibility(View.VISIBLE);
        imgView.setImageBitmap(null);
        imgRL.setVisibility(View.GONE);
        applicationTypeLL.setVisibility(View.GONE);
        applicationV.setVisibility(View.GONE);
    }

    /**
     * Shows the leave-type row with an empty label and sets STATE_LEAVE, so isCanSub refuses to
     * submit until a type is picked from the chooser.
     */
    private void showLeave() {
        daysNumbTitle.setText("请假天数");
        daysLL.setVisibility(View.GONE);
        daysLine.setVisibility(View.GONE);
        memo.setHint("请输入请假原因.....");
        addressLL.setVisibility(View.GONE);
        addressLine.setVisibility(View.GONE);
        state = STATE_LEAVE;
        annex = null;
        imgHint.setVisibility(View.VISIBLE);
        imgHint.setText("上传请假附件");
        imgView.setImageBitmap(null);
        imgRL.setVisibility(View.GONE);
        applicationTypeLL.setVisibility(View.VISIBLE);
        applicationV.setVisibility(View.VISIBLE);
        applicationTypeTv.setText("");
    }

    /**
     * The checks run in a fixed order and stop at the first failure with one toast. For example,
     * an empty end time is reported before a missing reason.
     */
    private boolean isCanSub() {
        boolean canSub = true;
        if (TextUtils.isEmpty(startTime.getText().toString())) {
            ToastUtil.show("请选择开始时间");
            canSub = false;
        } else if (TextUtils.isEmpty(endTime.getText().toString())) {
            ToastUtil.show("请选择结束时间");
            canSub = false;
        } else if (!TimeUtil.compareTwoTime(startTime.getText().toString() + ":00", endTime.getText().toString() + ":00")) {
            ToastUtil.show("开始时间不能大于结束时间时间");
            canSub = false;
        } else if (state == STATE_LEAVE) {
            ToastUtil.show("请选择请假类型");
            canSub = false;
        } else if ((state == 2 || state == 3 || state == 7) && annex == null) {
            // The message uses the type's label from the holiday_type dictionary.
            ToastUtil.show(App.getDictionaryItem("holiday_type", state).getValue() + "必须上传附件！");
            canSub = false;
        } else if (TextUtils.isEmpty(breakDownDaysNumb.getText().toString())) {
            ToastUtil.show("请输入申请天数");
            canSub = false;
        } else if (state == STATE_BREAK_DOWN && Double.valueOf(breakDownDaysNumb.getText().toString()) > canApplyDays) {
            ToastUtil.show("调休天数大于可调休天数不允许提交");
            canSub = false;
        } else if (Double.valueOf(breakDownDaysNumb.getText().toString()) <= 0) {
            ToastUtil.show("申请天数不能为0或小于0");
            canSub = false;
        } else if (TextUtils.isEmpty(memo.getText().toString())) {
            ToastUtil.show("请填写申请原因");
            canSub = false;
        } else if (state == STATE_BUSINESS_TRIP) {
            if (TextUtils.isEmpty(address.getText().toString())) {
                ToastUtil.show("请输入出差地址");
                canSub = false;
            }
        }
        return canSub;
    }
}
