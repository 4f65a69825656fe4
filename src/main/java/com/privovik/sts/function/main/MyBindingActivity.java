/*
 * Lets the user bind a point by choosing its type from the point_bound_type dictionary, entering a
 * point name, a contact name and a contact phone, and attaching photos from the album or the
 * camera. Each edit and each type choice recolors the submit button through refreshSubmitState. A
 * tap on submit first runs isCanSubmit, which warns about the first problem it finds, and then
 * submitData posts the four values. On success the returned id is written into each new photo, the
 * photo is stored through AttachmentDao, a broadcast is sent and the QR code screen opens with
 * that id.
 */
package com.privovik.sts.function.main;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的绑定
 */
public class MyBindingActivity extends BaseActivity {
    //提示
    @InjectView(R.id.my_binding_hint_ll)
    LinearLayout hintLL;
    //类型
    @InjectView(R.id.my_binding_point_type_tv)
    TextView pointTypeTv;
    //名称
    @InjectView(R.id.my_binding_point_name_et)
    EditText pointNameEt;
    //姓名
    @InjectView(R.id.my_binding_contact_name_et)
    EditText contactNameEt;
    //电话
    @InjectView(R.id.my_binding_contact_phone_et)
    EditText contactPhoneEt;
    //图片
    @InjectView(R.id.my_binding_img_rv)
    RecyclerView imgRv;
    //提交
    @InjectView(R.id.my_binding_submit_tv)
    TextView submitTv;
    /**
     * Shows imgData in a four-column grid, plus one extra add-photo cell after the last photo, as
     * the item click handler expects.
     */
    private ImplementImgAdapter imgAdapter;
    /**
     * Photos added on this screen, shared by the result handler, the adapter and the upload step;
     * submitData stores only the entries whose getId() is 0.
     */
    private ArrayList<Attachment> imgData = new ArrayList<>();
    /**
     * Filled once in initView, then passed to the bottom dialog, whose item positions index
     * straight back into this list.
     */
    private ArrayList<InputParams> pointTypes = new ArrayList<>();
    //网点类型
    private int point_type;
    //2相册，3相机
    private static final int REQUEST_CODE_ALBUM = 2;
    /**
     * Each code is used both as the startActivityForResult request code and as the code passed to
     * AuthorityUtil.openPermission.
     */
    private static final int REQUEST_CODE_PICTURES = 3;

    /**
     * The layout must be set before ButterKnife.inject so the views exist, and inject must run
     * before initView, which uses the injected fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_binding_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("我的绑定");
        initView();
    }

    /**
     * One handler serves three ids, and the switch picks the action from the id of the clicked
     * view.
     */
    @OnClick({R.id.my_binding_delete_hint_iv, R.id.my_binding_select_point_type_ll, R.id.my_binding_submit_tv})
    public void onClick(View view){
        switch (view.getId()) {
            // 移除提示
            case R.id.my_binding_delete_hint_iv:
                hintLL.setVisibility(View.GONE);
                break;
            // 选择网点类型
            case R.id.my_binding_select_point_type_ll:
                // A choice stores both the label shown and the code, and point_type stays 0 until
                // then; 0 is what refreshSubmitState and isCanSubmit treat as no type chosen.
                BottomListDialog.showBottomListDialog(this, "网点/经销商",
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                pointTypeTv.setText(pointTypes.get(position).getValue());
                                point_type = pointTypes.get(position).getCode();
                                refreshSubmitState();
                            }
                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        }, pointTypes);
                break;
            // 提交
            case R.id.my_binding_submit_tv:
                // isCanSubmit shows its own warning when it returns false, so nothing more is
                // needed here.
                if (isCanSubmit()) {
                    submitData();
                }
                break;
        }
    }

    private void initView() {
        // DictionaryItem entries are added to a list of InputParams, so the dialog and the handler
        // above use each one through getValue for the label and getCode for the stored type.
        ArrayList<DictionaryItem> types = App.getDictionary("point_bound_type");
        for(DictionaryItem item:types){
            pointTypes.add(item);
        }
        //添加文本监听
        pointNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
        contactNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
        contactPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
        //图片
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new ImplementImgAdapter(this, imgData);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter adds one cell after the photos, and its position equals
                // imgData.size(). With 2 photos, for example, position 2 opens the picker while
                // positions 0 and 1 open a preview.
                if (position == imgData.size()) {//点击添加照片
                    showPopueWindow();
                } else {//查看照片
                    // A photo that has an attr_url is shown from the address that ImageUtil.getUrl
                    // builds from it; otherwise its local path is shown.
                    if(!TextUtils.isEmpty(imgData.get(position).getAttr_url())){
                        ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()), MyBindingActivity.this, true);
                    }else{
                        ImageUtil.initImageView(imgData.get(position).getPath(), MyBindingActivity.this, false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {//删除照片
                // A long press removes the photo at that position and redraws the whole grid.
                imgData.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(imgAdapter);
    }
    /**
     * 添加图片弹窗
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽、高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full screen width and a third of its height, using integer division;
        // a height of 1920 px, for example, gives 640.
        int height = getResources().getDisplayMetrics().heightPixels*1/3;
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        //popupwindow点击其他地方消失
        popupWindow.setFocusable(true);// 取得焦点
        //设置点击其他出消失， 点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        //添加按键事件监听
        //相册
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album opens only when openPermission returns true, but the popup closes
                // either way.
                if (AuthorityUtil.openPermission(MyBindingActivity.this, REQUEST_CODE_ALBUM)) {
                    //相册
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        //相机
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动相机程序
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    if (AuthorityUtil.openPermission(MyBindingActivity.this, REQUEST_CODE_PICTURES)) {
                        startActivityForResult(getImageByCamera, REQUEST_CODE_PICTURES);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                popupWindow.dismiss();
            }
        });
        //取消
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity when the popup closes, which undoes the dimming applied
                // just before it is shown.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        //设置窗口透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is open; the dismiss listener above
        // sets it back.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        //在底部显示
        popupWindow.showAtLocation(popView,
                Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results fall through without any change, so no attachment is added for them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    // Asks the content resolver for only the file path column of the picked image.
                    Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    // A null cursor, an empty result or a missing path column ends this case with
                    // break, so no photo is added. In the last two cases the finally block still
                    // closes the cursor first.
                    if (cursor == null) {
                        break;
                    }
                    String srcpath;
                    try {
                        if (!cursor.moveToFirst()) {
                            break;
                        }
                        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (column_index < 0) {
                            break;
                        }
                        // 最后返回的是路径
                        srcpath = cursor.getString(column_index);
                    } finally {
                        cursor.close();
                    }
                    // The copy is named after the current time in milliseconds, so each pick
                    // creates a separate file under IMAGE_ROOT instead of overwriting an earlier
                    // one.
                    final String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName, "", null);

                    // The new photo is marked with state 0, att_type 7, belongs 0 and the
                    // bindingPoint model code; item_id stays unset until submitData gets the bound
                    // id back from the server.
                    final Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("绑定网点");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.bindingPoint.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICTURES:
                    final String tempImage = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    // Every camera shot is read from the same temp.jpg that the capture intent
                    // writes, so the next shot overwrites it, but the copy made here keeps its own
                    // timestamped name.
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", tempImage, "", null);

                    final Attachment attachment = new Attachment();
                    attachment.setState(0);
                    attachment.setType("绑定网点");
                    attachment.setAtt_type(7);
                    attachment.setPath(tempImage);
                    attachment.setBelongs(0);
                    attachment.setModel(ModelType.bindingPoint.getCode());
                    imgData.add(attachment);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 刷新提交按钮状态
     */
    private void refreshSubmitState() {
        // Only the button color changes and the button is never disabled, so a tap still goes
        // through isCanSubmit. The first color needs all three texts to be non-empty, a phone
        // accepted by StringUtil.isMobile and a nonzero type.
        if (!TextUtils.isEmpty(pointNameEt.getText().toString())
                && !TextUtils.isEmpty(contactNameEt.getText().toString())
                && !TextUtils.isEmpty(contactPhoneEt.getText().toString())
                && StringUtil.isMobile(contactPhoneEt.getText().toString())
                && point_type != 0) {
            submitTv.setBackgroundColor(Color.parseColor("#57068C"));
        } else {
            submitTv.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
    }

    /**
     * 提交前验证
     */
    private boolean isCanSubmit() {
        // Checks run in a fixed order and only the first failing one warns. With no type chosen
        // and an empty name, for example, only the type warning is shown.
        boolean canSubmit = false;
        if (point_type == 0) {
            MyToast.showWarn("请选择网点类型");
        } else if(TextUtils.isEmpty(pointNameEt.getText().toString())) {
            MyToast.showWarn("请输入网点名称");
        } else if(TextUtils.isEmpty(contactNameEt.getText().toString())) {
            MyToast.showWarn("请输入联系人姓名");
        } else if(TextUtils.isEmpty(contactPhoneEt.getText().toString())) {
            MyToast.showWarn("请输入联系方式");
        } else if(!StringUtil.isMobile(contactPhoneEt.getText().toString())) {
            MyToast.showWarn("请输入正确的电话号码");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    /**
     * 提交参数
     */
    private void submitData() {
        // The request carries only the type code and the three text values; photos are not part of
        // it and are handled after the reply.
        Map<String, Object> vs = new HashMap<>();
        vs.put("bound_point_type", point_type);
        vs.put("bound_point_name", pointNameEt.getText().toString());
        vs.put("contact_user", contactNameEt.getText().toString());
        vs.put("contact_phone", contactPhoneEt.getText().toString());
        RetrofitService.addBindingPoint(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {}

                    @Override
                    public void finished() {}

                    @Override
                    public void call(BaseModel baseModel) {
                        // A code of 1 counts as success. Any other code shows the server message
                        // and leaves the screen open, with the input still in place.
                        if (baseModel.getCode() == 1) {
                            // The first data element is parsed as a double and then cast to long,
                            // so a value such as 12.0 becomes the id 12.
                            double imgId = Double.valueOf(baseModel.getData().get(0).toString());
                            long bound_id = (long) imgId;
                            AttachmentDao attachmentDao = AttachmentDao.getInstance(MyBindingActivity.this);
                            // Only attachments whose id is 0 are linked to the new binding by its
                            // id and inserted through the DAO; any other entry is skipped.
                            for (Attachment annex : imgData) {
                                if (annex.getId() == 0) {
                                    annex.setItem_id(bound_id);
                                    annex.setBelongs(0);
                                    annex.setModel(ModelType.bindingPoint.getCode());
                                    attachmentDao.insert(annex);
                                }
                            }
                            // Sends a broadcast carrying type 1 and sets RESULT_OK for the caller.
                            // It then opens BindingQRCodeActivity with the new id and closes this
                            // screen.
                            Intent intent = new Intent("com.privovik.erp.coreservice.action");
                            intent.putExtra("type",1);
                            sendBroadcast(intent);
                            setResult(RESULT_OK);
                            Intent intent1 = new Intent(MyBindingActivity.this, BindingQRCodeActivity.class);
                            intent1.putExtra("id", bound_id);
                            startActivity(intent1);
                            finish();
                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
