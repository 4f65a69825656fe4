/*
 * onCreate reads the location and the entry, from saved state when the screen is recreated and
 * otherwise from the intent, and then initView wires up the kind radio group, the photo list, the
 * camera button and submit. The photos list and mData's attachment are kept in step: a delete
 * clears both, and a new shot replaces both, so each path here leaves at most one photo. The
 * camera writes temp.jpg under ImageUtil.IMAGE_ROOT, and onActivityResult turns it into a stamped
 * file named by the current time, deleting the previous file. onSaveInstanceState stores mData, so
 * unsent changes survive the activity being recreated.
 */
package com.privovik.sts.function.visit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.visit.adapter.ShopInvitingPhotoAdapter;
import com.privovik.sts.function.visit.bean.ShopInvitingData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 店招: edits the storefront entry of a visit, the kind of shop sign (state 1 潭酒店招, 2 竞品店招,
 * 3 自身店招, 4 其他店招) and one photo of it, stamped with the address of the "location" extra.
 * Starts from the "data" extra when given. Every change is kept as a draft with
 * SharedPreferencesUtil.putShopInviting; submit needs a kind and a photo and returns the entry as
 * the "data" result.
 */
public class ShopInvitingInfoActivity extends BaseActivity {

    /**
     * Passed both to AuthorityUtil.openPermission and to startActivityForResult; onActivityResult
     * acts only on results that carry this code.
     */
    private static final int TAKE_PHOTO = 3;

    private RadioGroup typeRg;
    private RecyclerView photoRv;

    /**
     * Null when no location extra came in; the photo is then stamped with an empty address.
     */
    private AMapLocation locationBean;
    private ShopInvitingData mData;
    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    private ArrayList<Attachment> photos = new ArrayList<>();
    private ShopInvitingPhotoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_inviting_info_activity_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("店招");

        locationBean = getIntent().getParcelableExtra("location");
        // Saved state takes priority over the intent, so a recreated screen resumes the edited
        // draft rather than the entry it was first given; with neither, a new ShopInvitingData is
        // used.
        mData = (ShopInvitingData) (savedInstanceState != null ? savedInstanceState.getSerializable("data") : getIntent().getSerializableExtra("data"));
        if (mData == null) {
            mData = new ShopInvitingData();
        }
        // Seeds the list with the stored attachment, so an existing photo shows before any new
        // shot.
        if (mData.getAttachment() != null) {
            photos.add(mData.getAttachment());
        }

        typeRg = (RadioGroup) findViewById(R.id.shop_inviting_type_rg);
        photoRv = (RecyclerView) findViewById(R.id.shop_inviting_photo_rv);
        // Runs after both views are found, because initView uses them directly.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", mData);
    }

    private void initView() {
        // The saved kind is checked before the listener is attached, so restoring it does not
        // write a draft. Any other state, such as 0, leaves the layout's own check state.
        switch (mData.getState()) {
            case 1:
                typeRg.check(R.id.shop_inviting_tan_rb);
                break;
            case 2:
                typeRg.check(R.id.shop_inviting_competing_rb);
                break;
            case 3:
                typeRg.check(R.id.shop_inviting_oneself_rb);
                break;
            case 4:
                typeRg.check(R.id.shop_inviting_else_rb);
                break;
        }
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.shop_inviting_tan_rb) {
                    mData.setState(1);
                } else if (checkedId == R.id.shop_inviting_competing_rb) {
                    mData.setState(2);
                } else if (checkedId == R.id.shop_inviting_oneself_rb) {
                    mData.setState(3);
                } else if (checkedId == R.id.shop_inviting_else_rb) {
                    mData.setState(4);
                }
                // Writes the draft on every change of kind, so a later crash still keeps the
                // choice.
                SharedPreferencesUtil.putShopInviting(mData);
            }
        });

        photoRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopInvitingPhotoAdapter(this, photos);
        adapter.setmOnItemClickedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(photos.get(position).getPath(), ShopInvitingInfoActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                DialogUIUtils.showMdAlert(ShopInvitingInfoActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Clears the list and the attachment together, so the shown photo and the
                        // saved entry agree.
                        photos.clear();
                        mData.setAttachment(null);
                        adapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putShopInviting(mData);
                    }

                    @Override
                    public void onNegative() {
                        // Cancelling only closes the dialog and leaves the photo in place.
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        photoRv.setAdapter(adapter);

        findViewById(R.id.shop_inviting_take_photo_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shot is written to external storage, so the camera starts only when that
                // storage is mounted.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The camera writes to temp.jpg; onActivityResult stamps a copy under its own
                    // name, which replaces the earlier photo.
                    Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // The camera starts only when AuthorityUtil.openPermission returns true.
                    if (AuthorityUtil.openPermission(ShopInvitingInfoActivity.this, TAKE_PHOTO)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.shop_inviting_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 means no kind has been chosen; the radio group only ever sets 1 to 4.
                if (mData.getState() == 0) {
                    ToastUtil.show("请选择店招类型");
                    return;
                }
                if (mData.getAttachment() == null) {
                    ToastUtil.show("请拍摄店招照片");
                    return;
                }
                // Stores the final entry as the draft before returning it as the result.
                SharedPreferencesUtil.putShopInviting(mData);
                Intent intent = new Intent();
                intent.putExtra("data", mData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or a different request code leaves the current photo and the draft
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == TAKE_PHOTO) {
            // Deletes the previous stamped file before it is replaced, so retakes do not leave old
            // images behind; an empty path skips the delete.
            if (mData.getAttachment() != null && !TextUtils.isEmpty(mData.getAttachment().getPath())) {
                new File(mData.getAttachment().getPath()).delete();
            }
            // Names the copy by the current milliseconds, for example IMAGE_ROOT/123456.jpg when
            // the time is 123456 ms, so each retake gets a new file.
            String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
            // Reads temp.jpg and writes the stamped copy with the 店招 label and the address, or an
            // empty string when no location came in.
            ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "店招", locationBean == null ? "" : locationBean.getAddress());
            Attachment annex = new Attachment();
            // The attachment starts with state 0 and belongs 0, and is tagged with att_type 7 and
            // the visit_in model code.
            annex.setState(0);
            annex.setType("店招");
            annex.setAtt_type(7);
            annex.setPath(imgName);
            annex.setBelongs(0);
            annex.setModel(ModelType.visit_in.getCode());
            mData.setAttachment(annex);
            // Replaces rather than appends, so the list holds only the new photo.
            photos.clear();
            photos.add(annex);
            adapter.notifyDataSetChanged();
            // The new photo goes into the draft at once, before submit is pressed.
            SharedPreferencesUtil.putShopInviting(mData);
        }
    }
}
