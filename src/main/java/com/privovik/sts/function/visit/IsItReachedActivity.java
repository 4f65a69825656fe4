/*
 * Edits whether an order was reached. The caller passes an IsItReachedData record under the "data"
 * extra, or a fresh record in the reached state is created, and the screen shows either an image
 * slot or a memo box depending on that record's state. The radio group switches the state and
 * discards whatever belonged to the other choice. Image selection goes through a bottom popup to
 * the camera or gallery and comes back in onActivityResult as an Attachment. Changes to the record
 * are saved through SharedPreferencesUtil.putIsItReached, and confirm returns the record to the
 * caller.
 */
package com.privovik.sts.function.visit;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.visit.bean.IsItReachedData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;

/**
 * 判断订单是否达成
 */
public class IsItReachedActivity extends BaseActivity{
    /**
     * Destination path of the image most recently written under ImageUtil.IMAGE_ROOT. It is reset
     * to an empty string once that path is stored in the attachment, so the delete step at the
     * start of the next result does not remove the attached file.
     */
    private String imgName;
    /**
     * These views are assigned by ButterKnife.inject in onCreate and are null until then; they are
     * package-visible so the view injector can assign them directly.
     */
    @InjectView(R.id.is_it_reached_memo_et)
    EditText memoEt;
    @InjectView(R.id.is_it_reached_memo_hint_tv)
    TextView memoHint;
    @InjectView(R.id.is_it_reached_memo_radio_btn)
    RadioButton memoRadioBtn;
    @InjectView(R.id.is_it_reached_image_iv)
    ImageView image;
    @InjectView(R.id.is_it_reached_image_hint_tv)
    TextView imageHint;
    @InjectView(R.id.is_it_reached_image_radio_btn)
    RadioButton imageRadioBtn;
    @InjectView(R.id.is_it_reached_radio_group_rb)
    RadioGroup radioGroup;
    @InjectView(R.id.is_it_reached_confirm_btn)
    TextView confirm;
    /**
     * The record being edited. It is not null once onCreate has run, every listener mutates it in
     * place, and it is both persisted and returned to the caller under the "data" extra.
     */
    private IsItReachedData mData;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; they
     * only need to differ from each other.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_it_reached_activity_layout);
        // Binding must happen before the restore logic below, which touches the injected views.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("订单达成情况");//订单达成情况
        // Restore the screen from a passed-in record: a reached record with an attachment shows
        // its thumbnail, and an unreached one shows the memo box with any saved memo.
        mData = (IsItReachedData)getIntent().getSerializableExtra("data");
        if (mData == null) {
            mData = new IsItReachedData();
            mData.setState(IsItReachedData.STATE_YES);
        } else if (mData.getState() == IsItReachedData.STATE_YES && mData.getAnnex() != null){
            image.setVisibility(View.VISIBLE);
            imageHint.setVisibility(View.GONE);
            image.setImageBitmap(ImageUtil.createImageThumbnail(mData.getAnnex().getPath()));
        } else if (mData.getState() == IsItReachedData.STATE_NO) {
            // This runs before initView registers the checked-change and text listeners, so
            // checking the button and filling the memo here neither fires the state-switch handler
            // nor writes the record back to preferences.
            memoRadioBtn.setChecked(true);
            memoHint.setVisibility(View.GONE);
            memoEt.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getMemo())) {
                memoEt.setText(mData.getMemo());
            }
        }
        initView();
    }

    private void initView() {
       radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Each branch sets the state, swaps which input is visible, discards the data of
               // the other choice and then persists the record.
               switch (checkedId) {
                   case R.id.is_it_reached_image_radio_btn:
                       mData.setState(IsItReachedData.STATE_YES);
                       memoHint.setVisibility(View.VISIBLE);
                       memoEt.setVisibility(View.GONE);
                       // Clearing the memo fires the TextWatcher registered below, which already
                       // stores the empty memo and persists it; the explicit put afterwards saves
                       // the new state.
                       if (!TextUtils.isEmpty(memoEt.getText().toString())) {
                            memoEt.setText("");
                       }
                       SharedPreferencesUtil.putIsItReached(mData);
                       break;
                   case  R.id.is_it_reached_memo_radio_btn:
                       mData.setState(IsItReachedData.STATE_NO);
                       memoEt.setVisibility(View.VISIBLE);
                       memoHint.setVisibility(View.GONE);
                       imageHint.setVisibility(View.VISIBLE);
                       image.setVisibility(View.GONE);
                       // Switching to not reached drops both the thumbnail and the attachment, so
                       // going back to reached requires choosing an image again.
                       image.setImageBitmap(null);
                       if (mData.getAnnex() != null) {
                            mData.setAnnex(null);
                       }
                       SharedPreferencesUtil.putIsItReached(mData);
                       break;
               }
           }
       });
        imageHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopueWindow();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full image of the current attachment; the image view is made visible
                // only on paths that also set an attachment.
                ImageUtil.initImageView(mData.getAnnex().getPath(), IsItReachedActivity.this, false);
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asks before deleting. Confirming clears the attachment and brings back the
                // upload hint, the same result as switching choices, and persists the record.
                DialogUIUtils.showMdAlert(IsItReachedActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.setAnnex(null);
                        image.setImageBitmap(null);
                        image.setVisibility(View.GONE);
                        imageHint.setVisibility(View.VISIBLE);
                        SharedPreferencesUtil.putIsItReached(mData);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                // Returning true consumes the long press, so the click listener does not also open
                // the image.
                return true;
            }
        });
        // Confirm needs an image in state 5 and a non-empty memo in state 4. Otherwise the record
        // goes back with RESULT_OK.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getState() == IsItReachedData.STATE_YES && mData.getAnnex() == null) {
                    ToastUtil.show("请上传图片");
                } else if (mData.getState() == IsItReachedData.STATE_NO && TextUtils.isEmpty(mData.getMemo())) {
                    ToastUtil.show("请输入未达成原因");
                } else {
                    Intent intent = new Intent();
                    // The edited record goes back under the same "data" key that onCreate read it
                    // from.
                    intent.putExtra("data", mData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Each edit copies the whole memo into the record and persists it, so confirm checks mData
        // rather than reading the EditText.
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               mData.setMemo(s.toString());
                SharedPreferencesUtil.putIsItReached(mData);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the record and any shown image
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // Delete a leftover file that was never attached; after a completed branch
                    // imgName is empty, so an attached file is kept.
                    if(!TextUtils.isEmpty(imgName)){
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // The camera wrote to IMAGE_ROOT/temp.jpg, the EXTRA_OUTPUT set in
                    // showPopueWindow. That file is written to a new name built from the current
                    // millisecond time, e.g. IMAGE_ROOT/<millis>.jpg, so successive photos get
                    // distinct paths and temp.jpg can be reused.
                    imgName = ImageUtil.IMAGE_ROOT +"/" + System.currentTimeMillis()  +".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT +"/temp.jpg", imgName,null,null);
                    // Both result branches build the attachment with the same fixed fields and
                    // differ only in the source file.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("是否达成");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.ReportMoneyBack.getCode());
                    mData.setAnnex(annex);
                    image.setImageBitmap(ImageUtil.createImageThumbnail(mData.getAnnex().getPath()));
                    imgName = "";
                    imageHint.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    SharedPreferencesUtil.putIsItReached(mData);
                    break;

                case REQUEST_CODE_PICK_IMAGE:
                    // Resolve the picked content URI to a file path through its DATA column.
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri,new String[]{MediaStore.Audio.Media.DATA},null,null,null);
                    // Stop without touching the record when there is no cursor, no row or no DATA
                    // column. The cursor is closed on this path and again after the path is read
                    // below.
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Audio.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    String srcpath = cursor.getString(column_index);
                    cursor.close();
                    if(!TextUtils.isEmpty(imgName)){
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT +"/" + System.currentTimeMillis() + ".jpg";
                    // The image is written to a fresh path under IMAGE_ROOT, and the attachment
                    // stores that new path instead of srcpath.
                    ImageUtil.getImage(srcpath, imgName,"",null);
                    Attachment annexPick = new Attachment();
                    annexPick.setState(0);
                    annexPick.setType("是否达成");
                    annexPick.setAtt_type(7);
                    annexPick.setPath(imgName);
                    annexPick.setBelongs(0);
                    annexPick.setModel(ModelType.ReportMoneyBack.getCode());
                    mData.setAnnex(annexPick);
                    image.setImageBitmap(ImageUtil.createImageThumbnail(mData.getAnnex().getPath()));
                    imgName = "";
                    imageHint.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    SharedPreferencesUtil.putIsItReached(mData);
                    break;
            }
        }
    }

    /**
     * 弹出PopueWindow,选择从相册选图还是拍照
     */
    private void showPopueWindow(){
        View popView = View.inflate(this,R.layout.select_pic_pop_layout,null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);

        // The popup spans the full screen width and a third of its height; the expression is
        // evaluated as (heightPixels * 1) / 3 in integer math, e.g. 1920 px gives 640.
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1/3;

        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Each button dismisses the popup, which triggers the dismiss listener below that restores
        // the window alpha.
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转相册选择图片
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转相机拍照
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(ImageUtil.IMAGE_ROOT,"temp.jpg")));
                    // If the CAMERA permission is not yet granted, the camera is not started, but the popup
                    // is still dismissed below.
                    if (AuthorityUtil.openPermission(IsItReachedActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }
                }else{
                    Toast.makeText(getApplicationContext(),"请确认已经插入SD卡",Toast.LENGTH_LONG).show();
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
        // Undo the dimming applied before showing, however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Dim the activity to half opacity while the popup is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // Show the popup anchored to the bottom of the window, raised by 50 pixels.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM,0,50);
    }

}
