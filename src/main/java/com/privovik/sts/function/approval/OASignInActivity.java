/*
 * Collects an approval form (title, content, start and end dates, a type picked from six options,
 * up to four photos) and submits it. onCreate sets the layout, injects the views and calls
 * inItView. When the intent carries a nonzero id, inItView loads that record through signInDetail
 * so it can be edited. onViewClicked opens the date pickers, the type sheet and the photo popup,
 * or starts the submit. Photos come back through onActivityResult and are appended to mAttachment,
 * which the adapter shows. commitSignIn checks and posts the fields, then sendImag stores each
 * attachment locally under the record id and broadcasts before the activity finishes.
 */
package com.privovik.sts.function.approval;

import android.content.ContentResolver;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.approval.adapter.OAContractPictureAdapter;
import com.privovik.sts.function.approval.been.SignInDetailBeen;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared fields sign_type, start_time, end_time, id and mAttachment are written by the
 * pickers, the detail load and the photo results, and are read only when the form is submitted.
 */
public class OASignInActivity extends BaseActivity {

    //页面
    @InjectView(R.id.activity_oasignin_title)
    EditText mTitle;
    @InjectView(R.id.activity_oasignin_content)
    EditText mContent;
    @InjectView(R.id.activity_oasignin_time)
    TextView mContractTime;
    @InjectView(R.id.activity_oasignin_time_end)
    TextView mContractTimeEnd;
    @InjectView(R.id.activity_oasignin_type)
    TextView mContractType;
    @InjectView(R.id.activity_oasignin_recycle)
    RecyclerView mRecyclerViewPicture;
    @InjectView(R.id.activity_oasignin_say)
    EditText mSay;

    /**
     * Photos shown in the horizontal strip. The adapter's click callbacks index into this list by
     * position, so it has to stay the same list the adapter displays.
     */
    private ArrayList<Attachment> mAttachment = new ArrayList<>();
    private OAContractPictureAdapter mOAContractPictureAdapter;

    /**
     * mTime and mTimeEnd hold the same yyyy-MM-dd strings as start_time and end_time, but only
     * after the user picks a date.
     */
    private String mTime;
    private String mTimeEnd;
    /**
     * Both years start at the current year. They seed the initial year of the start and end
     * pickers and then track the year last picked in each.
     */
    private int mYear;
    private int mYears;

    //参数字段
    private int sign_type;//签呈类型,对应选项的id
    /**
     * Set either by the end picker as yyyy-MM-dd or by signInDetail as the full server string.
     */
    private String end_time;//签呈结束时间
    private String start_time;//签呈开始时间

    //选择签呈类型
    private ArrayList<TieBean> points = new ArrayList<>();

    //时间选择器
    private Calendar mCalender;
    /**
     * Request codes that onActivityResult matches to tell a camera result from a gallery result.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * Path of the photo file currently being produced. It is reset to "" after each result, so
     * only a value left behind by an interrupted result gets deleted at the next one.
     */
    private String imgName = "";
    private Attachment annex;
    /**
     * 0 marks a new form. Otherwise the id comes from the intent, or from the server reply after
     * the first save.
     */
    private long id;//签呈编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oasign_in);
        ButterKnife.inject(this);

        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        setCenterToolbarColor("签呈审批表");

        inItView();
    }

    private void inItView() {

        // Captured once. Its month and day seed the start picker each time that picker opens.
        mCalender = Calendar.getInstance();
        mYears = mYear = mCalender.get(Calendar.YEAR);

        //获取签呈ID
        id = getIntent().getLongExtra("id",0);

        // A nonzero id switches to edit mode: the toolbar title changes and the existing record is
        // fetched asynchronously.
        if (id!=0)
        {
            setCenterToolbarColor("修改签呈审批表");

            signInDetail();
        }

        //签呈类型
        TieBean tieBean1 = new TieBean("市场类(产品价格)",2);
        TieBean tieBean2 = new TieBean("市场类(其他)",3);
        TieBean tieBean3 = new TieBean("行政类",4);
        TieBean tieBean4 = new TieBean("生产订单（新产品/年份潭酒）",5);
        TieBean tieBean5 = new TieBean("生产订单（区域/贴牌产品）",6);
        TieBean tieBean6 = new TieBean("生产订单（已有主线产品/年份潭酒）",7);

        // List order is the order shown in the bottom sheet. A chosen position maps back to its id
        // through getId.
        points.add(tieBean1);
        points.add(tieBean2);
        points.add(tieBean3);
        points.add(tieBean4);
        points.add(tieBean5);
        points.add(tieBean6);

        mTitle.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;//变化后的文本
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The text after the change is stored so afterTextChanged can measure its full
                // length.
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {

                selectionStart = mTitle.getSelectionStart();
                selectionEnd = mTitle.getSelectionEnd();

                // Once the text goes past 20 characters, the character before the cursor is removed
                // and the toast shown. setText runs this watcher again, and the shorter text ends
                // that round.
                if (temp.length() > 20) {
                    ToastUtil.show("签呈标题最多输入20个字");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mTitle.setText(editable);
                    mTitle.setSelection(tempSelection);
                }
            }
        });

        // Horizontal strip; the adapter starts with no list until a photo is added or a record is
        // loaded.
        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(this);
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPicture.setLayoutManager(mHoriLayoutManager3);
        mOAContractPictureAdapter = new OAContractPictureAdapter(this, null);
        mRecyclerViewPicture.setAdapter(mOAContractPictureAdapter);

        //详情内容点击
        mOAContractPictureAdapter.setmListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Attachments that came from the server carry attr_url and are opened by URL with
                // the flag true. Locally added ones have only a file path and open with false.
                if (!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), OASignInActivity.this, true);
                } else {
                    ImageUtil.initImageView(mAttachment.get(position).getPath(), OASignInActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {

                DialogUIUtils.showMdAlert(OASignInActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {

                        // The long-pressed position is removed. The adapter is then handed null
                        // and the shrunken list, the same two-step refresh used after each added
                        // photo.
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

    @OnClick({R.id.activity_oasignin_commit, R.id.activity_oasignin_time_choose, R.id.activity_oasignin_time_choose_end, R.id.activity_oasignin_time_type,R.id.activity_oasignin_add_picture})
    public void onViewClicked(View view) {
        // All five click targets share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.activity_oasignin_commit:

                commitSignIn();
                break;
            case R.id.activity_oasignin_time_choose:

                // Opens at mYear with the month and day captured at startup. onDateSet builds the
                // date string and stores it in both start fields.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        mYear = year;

                        String s = "";
                        String ss = "";

                        // monthOfYear is zero-based, so 1 is added before padding. For example,
                        // monthOfYear 2 and dayOfMonth 5 become "03" and "05", giving the suffix
                        // -03-05.
                        if ((monthOfYear + 1) < 10) {
                            s = "0" + (monthOfYear + 1);
                        } else {
                            s = "" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            ss = "0" + dayOfMonth;
                        } else {
                            ss = "" + dayOfMonth;
                        }

                        start_time = mTime = year + "-" + s + "-" + ss;

                        mContractTime.setText(mTime);
                    }
                }, mYear, mCalender.get(Calendar.MONTH), mCalender.get(Calendar.DAY_OF_MONTH),1);

                datePickerDialog.show();

                break;
            case R.id.activity_oasignin_time_choose_end:

                // Opens at December 31 of mYears, since month 11 is December in the zero-based
                // month numbering.
                DatePickerDialog datePickerDialogs = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        mYears = year;

                        String s = "";
                        String ss = "";

                        if ((monthOfYear + 1) < 10) {
                            s = "0" + (monthOfYear + 1);
                        } else {
                            s = "" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            ss = "0" + dayOfMonth;
                        } else {
                            ss = "" + dayOfMonth;
                        }

                        end_time = mTimeEnd = year + "-" + s + "-" + ss;

                        mContractTimeEnd.setText(mTimeEnd);

                    }
                }, Integer.valueOf(mYears), 11, 31,0);

                datePickerDialogs.show();

                break;
            case R.id.activity_oasignin_time_type:

                // The chosen position indexes points directly. For example, the third entry sets
                // sign_type to 4 and shows its label.
                DialogUIUtils.showMdBottomSheet(this, true, "选择签呈类型", points, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {

                        mContractType.setText(text + "");

                        sign_type = points.get(position).getId();
                    }
                }).show();

                break;
            case R.id.activity_oasignin_add_picture:

                showPopueWindow();
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the record for id. On code 1 it reads the first element of data and fills every
     * field from it. Any other code shows the server message. The start and end strings are kept
     * whole for submitting but cut to their first 10 characters for display.
     */
    public void signInDetail()
    {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id",id);

        RetrofitService.getOaSignById(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SignInDetailBeen>>() {
                    @Override
                    public void call(BaseModel<SignInDetailBeen> baseModel) {

                        // Only code 1 counts as success; the same test is used in commitSignIn.
                        if (baseModel.getCode() == 1) {

                            sign_type = baseModel.getData().get(0).getSign_type();
                            start_time = baseModel.getData().get(0).getStart_time();
                            end_time = baseModel.getData().get(0).getEnd_time();

                            mTitle.setText(baseModel.getData().get(0).getTitle());

                            mContent.setText(baseModel.getData().get(0).getContent());

                            mContractTime.setText(baseModel.getData().get(0).getStart_time().substring(0,10));

                            mContractTimeEnd.setText(baseModel.getData().get(0).getEnd_time().substring(0,10));

                            // The label is chosen to match the six entries in points. A type
                            // outside 2 to 7 leaves the type text unchanged while sign_type still
                            // takes that value.
                            if (baseModel.getData().get(0).getSign_type() == 2) {
                                mContractType.setText("市场类(产品价格)");
                            } else if (baseModel.getData().get(0).getSign_type() == 3) {
                                mContractType.setText("市场类(其他)");
                            } else if (baseModel.getData().get(0).getSign_type() == 4) {
                                mContractType.setText("行政类");
                            } else if (baseModel.getData().get(0).getSign_type() == 5) {
                                mContractType.setText("生产订单（新产品/年份潭酒）");
                            } else if (baseModel.getData().get(0).getSign_type() == 6) {
                                mContractType.setText("生产订单（区域/贴牌产品）");
                            } else if (baseModel.getData().get(0).getSign_type() == 7) {
                                mContractType.setText("生产订单（已有主线产品/年份潭酒）");
                            }

                            // mAttachment becomes whatever list the adapter returns, so later
                            // clicks and deletions index the list that is actually shown.
                            mAttachment = mOAContractPictureAdapter.setBackOnePicture(baseModel.getData().get(0).getAttachments());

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
    //提交签呈审批表
    public void commitSignIn() {

        Map<String, Object> vs = new HashMap<>();

        if (id!=0)
        {
            vs.put("id",id);
        }
        if (sign_type == 0) {
            ToastUtil.show("请选择签呈类型");
            return;
        } else {
            vs.put("sign_type", sign_type);
        }

        if (!TextUtils.isEmpty(mTitle.getText())) {
            vs.put("title", mTitle.getText());
        } else {
            ToastUtil.show("请输入标题");
            return;
        }

        if (!TextUtils.isEmpty(mContent.getText())) {
            vs.put("content", mContent.getText());
        } else {
            ToastUtil.show("请输入内容");
            return;
        }

        if (!TextUtils.isEmpty(start_time)) {
            vs.put("start_time", start_time);
        } else {
            ToastUtil.show("请选择签呈开始时间");
            return;
        }

        if (!TextUtils.isEmpty(end_time)) {
            vs.put("end_time", end_time);
        } else {
            ToastUtil.show("请选择签呈结束时间");
            return;
        }

        // A false result from TimeUtil.compareTwoDate stops the submit with the toast about the
        // end date.
        boolean check = TimeUtil.compareTwoDate(start_time, end_time);
        if (!check) {
            ToastUtil.show("选择合同结束时间大于等于合同开始时间");
            return;
        }

        //机构Id
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());

        RetrofitService.addOASign(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {

                // sendImag has to run before finish so that every attachment is stored with the
                // final id.
                if (baseModel.getCode() == 1) {

                    if (id == 0)
                    {
                        // For a new form, the first data element is read as text, parsed as a
                        // double and rounded. For example, "57.0" becomes 57.
                        id = (int) Math.round(Double.valueOf(baseModel.getData().get(0).toString())); //获取ID
                    }

                    sendImag();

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

    /**
     * Tags every non-null attachment in mAttachment with the form id, belongs 0 and the model
     * code, and inserts each one through AttachmentDao. In edit mode this includes the attachments
     * loaded from the server. It then broadcasts an action with type 1 and sets RESULT_OK for the
     * calling activity.
     */
    public void sendImag() {
        AttachmentDao attachmentDao = AttachmentDao.getInstance(this);

        //附件
        if (mAttachment != null) {
            for (Attachment mAnnex : mAttachment) {
                if (mAnnex != null) {
                    mAnnex.setItem_id(id);
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.OASignIn.getCode());
                    attachmentDao.insert(mAnnex);
                }
            }
        }

        Intent intent = new Intent("com.privovik.erp.coreservice.action");
        intent.putExtra("type", 1);
        sendBroadcast(intent);

        setResult(RESULT_OK);
    }

    //添加附件弹窗
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽、高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1920-pixel-tall screen gives a popup 640 pixels high.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置各个控件的点击响应
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding stops at exactly four photos. The popup stays open when the limit is hit.
                if (mAttachment.size() == 4) {
                    ToastUtil.show("店外照片最多4张，请先长按照片删除后再行添加！");

                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                    popupWindow.dismiss();
                }
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAttachment.size() == 4) {
                    ToastUtil.show("店外照片最多4张，请先长按照片删除后再行添加！");

                } else {
                    //判断sd卡是否存在——>是否存在内存卡
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // The camera saves to IMAGE_ROOT/temp.jpg, which the TAKE_PHOTO result
                        // reads. If openPermission with CAMERA returns false, nothing is started,
                        // but the popup is still dismissed.
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                        if (AuthorityUtil.openPermission(OASignInActivity.this, AuthorityUtil.CAMERA))
                            startActivityForResult(getImageByCamera, TAKE_PHOTO);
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
        //弹窗关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // The popup sits at the bottom of the screen, raised 50 pixels.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picked URI is resolved to a file path through the DATA column. A pick
                    // without a row or without that column is skipped.
                    Uri uri = data.getData();
                    ContentResolver cr = getContentResolver();
                    Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }

                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String path = cursor.getString(column_index);
                    cursor.close();

                    // A file left over from an earlier, unfinished result is deleted before a new
                    // name is chosen.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    //由所选图片生成新的图片文件
                    ImageUtil.getImage(path, imgName, "", null);

                    // The camera's temp.jpg is removed here too, so a stale capture never outlives
                    // a gallery pick.
                    File files = new File(ImageUtil.IMAGE_ROOT + "/" + "temp" + ".jpg");
                    files.delete();

                    // Both result paths build the attachment the same way: state 0, att_type 7,
                    // belongs 0, the model code, and the new file's path.
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("签呈");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.OASignIn.getCode());

                    mAttachment.add(annex);

                    if (mAttachment.size() == 0) {
                        mRecyclerViewPicture.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewPicture.setVisibility(View.VISIBLE);
                    }

                    mOAContractPictureAdapter.setBackOnePicture(null);
                    mOAContractPictureAdapter.setBackOnePicture(mAttachment);
                    // Resetting to "" keeps the next result from deleting the file this attachment
                    // now points to.
                    imgName = "";
                }
                break;
            case TAKE_PHOTO:
                //拍照,直接显示到前台
                if (resultCode == RESULT_OK) {

                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    //由拍摄的临时图片生成新的图片文件
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp" + ".jpg", imgName, null, null);

                    File files = new File(ImageUtil.IMAGE_ROOT + "/" + "temp" + ".jpg");
                    files.delete();

                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("签呈");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.OASignIn.getCode());

                    mAttachment.add(annex);
                    if (mAttachment.size() == 0) {
                        mRecyclerViewPicture.setVisibility(View.GONE);
                    } else {
                        mRecyclerViewPicture.setVisibility(View.VISIBLE);
                    }

                    mOAContractPictureAdapter.setBackOnePicture(null);
                    mOAContractPictureAdapter.setBackOnePicture(mAttachment);

                    // Cleared for the same reason as on the gallery path: the new file now belongs
                    // to the attachment.
                    imgName = "";
                }
                break;
            default:
                break;
        }
    }
}
