/*
 * Shows a single photo for a customer's storefront or business license, lets the user add one from
 * the album or the camera, and hands it back as an Attachment result. onCreate reads the annex,
 * location and isBusinessLicense extras, picks the titles, and shows any passed image while hiding
 * the camera area. Tapping the camera area opens a bottom popup whose buttons start album or
 * camera activities; onActivityResult compresses the chosen file into a timestamped path, builds a
 * new annex and refreshes the view. The annex field is the shared state: it gates adding and
 * deleting, and it is what submit returns.
 */
package com.privovik.sts.function.dot;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;

/**
 * 【新增】  【修改资料--营业执信】
 */
public class DotAddImageActivity extends BaseActivity {

    /**
     * Request codes passed both to the permission helper and to startActivityForResult, then
     * matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_PICTURES = 3;
    @InjectView(R.id.dot_add_image_dianzhao)
    TextView imageNumb;
    @InjectView(R.id.dot_add_image_iv)
    ImageView imageView;
    @InjectView(R.id.dot_add_camera_btn)
    RelativeLayout camera;
    @InjectView(R.id.dot_add_image_title_tv)
    TextView imageTitle;
    @InjectView(R.id.dot_add_hint_text_tv)
    TextView hintTextTv;
    /**
     * The single image held by the screen; null means no image, which is the state where the
     * camera area is visible. It is returned to the caller on submit.
     */
    private Attachment annex;
    /**
     * Only checked for null: both adding and deleting an image require it.
     */
    private LocationBean locationBean;

    private String imgName; // 图片名字保存到本地的名字
    /**
     * Chooses the toolbar, title and hint text; when the extra is missing the storefront texts are
     * used.
     */
    private boolean isBusinessLicense = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_add_image_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this,Color.parseColor("#222b2f"));
        
        annex = (Attachment) getIntent().getSerializableExtra("annex");
        locationBean = (LocationBean) getIntent().getSerializableExtra("location");
        isBusinessLicense = getIntent().getBooleanExtra("isBusinessLicense", false);
        
        if (isBusinessLicense) {
            setCenterToolbarColor("营业执照");
            imageTitle.setText("营业执照");
            hintTextTv.setText("营业执照");
        } else {
            setCenterToolbarColor("客户门头");
            imageTitle.setText("客户门头");
            hintTextTv.setText("客户门头");
        }
        
        // A passed-in annex hides the camera area. An empty local path means the image is loaded
        // from the URL built from attr_url; otherwise a thumbnail is decoded from the local file.
        if (annex != null) {
            camera.setVisibility(View.GONE);
            if (TextUtils.isEmpty(annex.getPath())) {
               App.getInstance().showImage(ImageUtil.getUrl(annex.getAttr_url()),imageView);
            }else {
                imageView.setImageBitmap(ImageUtil.createImageThumbnail(annex.getPath()));
            }
            // The count text and green icon mark the single slot as filled; the delete and result
            // handlers swap these back and forth.
            imageNumb.setText(" 1/个  ");
            imageNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
        }

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion is offered only when both an image and a location exist;
                // DotInfoActivity starts this screen without a location, so images opened from
                // there are not offered for removal.
                if (annex != null && locationBean != null) {
                    DialogUIUtils.showMdAlert(DotAddImageActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            // Clearing annex restores the empty state: blank image, a count of 0,
                            // the grey icon and a visible camera area, so a new picture can be
                            // added.
                            annex = null;
                            imageView.setImageDrawable(null);
                            imageNumb.setText(" 0/个  ");
                            imageNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian, 0, R.mipmap.tiaozhuan, 0);
                            camera.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }


                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.dot_add_camera_btn, R.id.submit_camera_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dot_add_camera_btn:
                // Only one image is allowed, and adding requires a location; failing either check
                // shows a toast and returns before the popup opens.
                if (annex != null) {
                    ToastUtil.show("网点门头图片只能拍一张");
                    return;
                } else if (locationBean == null) {
                    ToastUtil.show("定位失败，请重新进入该页面");
                    return;
                }
                showPopueWindow();
                break;
            case R.id.submit_camera_btn:
                // Returns the current annex, which is null after a delete, as the RESULT_OK
                // payload.
                Intent intent = new Intent();
                intent.putExtra("annex", annex);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the current annex is left untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    Uri uri = data.getData();
                    ContentResolver resolver = this.getContentResolver();
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column; if there is no cursor, no row or no such column, the pick is dropped
                    // and any cursor is closed.
                    Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String srcpath = cursor.getString(column_index);                            // uri的绝对路径
                    cursor.close();
                    // For example, if currentTimeMillis returns 12345 the name is
                    // IMAGE_ROOT/12345.jpg; the annex points at this compressed copy, not at the
                    // source file.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg"; // 以时间戳命名
                    ImageUtil.getImage(srcpath, imgName, "", null);            // 对原图进行压缩
                    // A fresh Attachment with state 0, belongs 0 and the visit_in model code is
                    // built around the local path only, so onCreate's local-path branch is the one
                    // that displays it if it is passed back in.
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("店招");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.visit_in.getCode());
                    imageView.setImageBitmap(ImageUtil.createImageThumbnail(annex.getPath()));
                    imageNumb.setText(" 1/个  ");
                    imageNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    camera.setVisibility(View.GONE);
                    break;
                case REQUEST_CODE_PICTURES:
                    // The camera wrote to IMAGE_ROOT/temp.jpg, which was set as EXTRA_OUTPUT in
                    // showPopueWindow, so that fixed file is compressed into a new timestamped
                    // one; each capture overwrites temp.jpg.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg"; //以时间戳命名
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "", null); // 对原图进行压缩
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("店招");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.visit_in.getCode());
                    imageView.setImageBitmap(ImageUtil.createImageThumbnail(annex.getPath()));
                    imageNumb.setText(" 1/个  ");
                    imageNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    camera.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 自定义PopupWindow
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        // 获取屏幕宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full screen width and one third of its height; for example, a 1920
        // px tall screen gives 640 px.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);

        popupWindow.setAnimationStyle(R.style.popwin_anim_style);// 动画效果
        // Focusable plus outside-touchable lets a tap outside dismiss it, and that also fires the
        // dismiss listener that restores brightness.
        popupWindow.setFocusable(true); // 点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);
        // 相册
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts only when openPermission returns true; otherwise nothing is
                // started, but the popup still closes.
                if (AuthorityUtil.openPermission(DotAddImageActivity.this, REQUEST_CODE_ALBUM)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        // 拍照
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that external storage is mounted before asking the camera to write
                // temp.jpg under IMAGE_ROOT; otherwise a toast is shown and the popup closes.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    if (AuthorityUtil.openPermission(DotAddImageActivity.this, REQUEST_CODE_PICTURES)) {
                        startActivityForResult(getImageByCamera, REQUEST_CODE_PICTURES);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                popupWindow.dismiss();
            }
        });
        // 取消
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 当pop消失时，窗口变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 改变显示的透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp); // 保存设置
            }
        });
        // 改变显示的透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is open; the dismiss listener sets it
        // back to 1.0 on every dismissal path, including cancel and outside taps.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // 在底部显示
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }
}
