/*
 * Runs a visit check-in screen. It gets a location fix, collects a typed customer name or address,
 * and gathers photos in three categories. Each category has its own list, grid adapter and request
 * code: takePhoto launches the camera, onActivityResult receives the picture and appends an
 * attachment to the matching list. refreshData recolours the submit button after each change,
 * while isCanSubmit gates the real submit. submitData posts the text and location, and only when
 * the server returns an id does sendImg stamp it on every attachment, store them and show the
 * result dialog.
 */
package com.privovik.sts.function.home_clock;

import android.content.Intent;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.home_clock.adapter.VisitClockImgAdapter;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.TimeUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VisitClockActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult. onActivityResult uses the returned code to
     * pick which of the three photo lists receives the new picture, so the three values must stay
     * distinct.
     */
    private static final int REQUEST_SHOP_IMG = 1;
    private static final int REQUEST_DOOR_HEAD_IMG = 2;
    private static final int REQUEST_SHOP_INSIDE_IMG = 3;
    @InjectView(R.id.visit_clock_address_et)
    EditText addressEt;
    @InjectView(R.id.visit_clock_address_tv)
    TextView addressTv;
    @InjectView(R.id.visit_clock_shop_rv)
    RecyclerView shopRv;
    @InjectView(R.id.visit_clock_door_head_rv)
    RecyclerView doorHeadRv;
    @InjectView(R.id.visit_clock_shop_inside_rv)
    RecyclerView shopInsideRv;
    @InjectView(R.id.visit_clock_submit_tv)
    TextView submitTv;
    /**
     * Null until the first successful location fix. isCanSubmit refuses to submit while it is
     * null, and submitData reads its address and coordinates.
     */
    private AMapLocation myLocation;
    private VisitClockImgAdapter shopAdapter;
    private VisitClockImgAdapter doorHeadAdapter;
    private VisitClockImgAdapter shopInsideAdapter;
    /**
     * Attachments for each photo category, handed to the matching adapter. Every add or remove is
     * followed by notifyDataSetChanged on that adapter and then by refreshData.
     */
    private ArrayList<Attachment> shopData = new ArrayList<>();
    private ArrayList<Attachment> doorHeadData = new ArrayList<>();
    private ArrayList<Attachment> shopInsideData = new ArrayList<>();
    @InjectView(R.id.visit_clock_restart_location_tv)
    TextView restartLocationTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        // initView must come after inject because it uses the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visit_clock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("拜访打卡");
        initView();
    }

    private void initView() {
        // Starts the location request as soon as the screen opens, so myLocation can be ready by
        // the time the user submits.
        getLocation();
        addressEt.setHint("请输入您拜访的客户名称或地址\n例如：示例市示例区示例路1号示例便利店");
        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recolours the submit button on every edit, so clearing the text switches it back
                // to the incomplete colour.
                refreshData();
            }
        });
        //老板店铺合照
        shopRv.setLayoutManager(new GridLayoutManager(this, 4));
        shopAdapter = new VisitClockImgAdapter(this, shopData);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Position -1 is taken as the request to add a picture, so it opens the camera for
                // this category. Any other position is an index into shopData and opens that
                // picture.
                if (position == -1) {
                    takePhoto(REQUEST_SHOP_IMG);
                } else {
                    showImg(shopData.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // The item is deleted only after the user confirms. The captured position indexes
                // shopData, and afterwards the grid and the button colour are refreshed.
                DialogUtil.showVioletCancelAndConfirm(VisitClockActivity.this, "确定删除该附件吗？", new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        shopData.remove(position);
                        shopAdapter.notifyDataSetChanged();
                        refreshData();
                    }
                });
            }
        });
        shopRv.setAdapter(shopAdapter);
        //门头、周边照
        doorHeadRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Same wiring as the first grid, but with the door-and-surroundings list, adapter and
        // request code.
        doorHeadAdapter = new VisitClockImgAdapter(this, doorHeadData);
        doorHeadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (position == -1) {
                    takePhoto(REQUEST_DOOR_HEAD_IMG);
                } else {
                    showImg(doorHeadData.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUtil.showVioletCancelAndConfirm(VisitClockActivity.this, "确定删除该附件吗？", new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        doorHeadData.remove(position);
                        doorHeadAdapter.notifyDataSetChanged();
                        refreshData();
                    }
                });
            }
        });
        doorHeadRv.setAdapter(doorHeadAdapter);
        //店内布局陈列照
        shopInsideRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Same wiring again for the shop-interior list, adapter and request code.
        shopInsideAdapter = new VisitClockImgAdapter(this, shopInsideData);
        shopInsideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (position == -1) {
                    takePhoto(REQUEST_SHOP_INSIDE_IMG);
                } else {
                    showImg(shopInsideData.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUtil.showVioletCancelAndConfirm(VisitClockActivity.this, "确定删除该附件吗？", new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        shopInsideData.remove(position);
                        shopInsideAdapter.notifyDataSetChanged();
                        refreshData();
                    }
                });
            }
        });
        shopInsideRv.setAdapter(shopInsideAdapter);
    }

    /**
     * One handler serves all three clickable views and tells them apart by id.
     */
    @OnClick({R.id.visit_clock_restart_location_tv, R.id.visit_clock_submit_tv, R.id.visit_clock_example_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.visit_clock_restart_location_tv:
                // Lets the user retry the fix. The retry link is hidden again once a fix succeeds.
                getLocation();
                break;
            case R.id.visit_clock_example_tv:
                showExampleDialog();
                break;
            case R.id.visit_clock_submit_tv:
                // Nothing is sent unless every check passes; otherwise isCanSubmit has already
                // shown the reason.
                if (isCanSubmit()) {
                    submitData();
                }
                break;
        }
    }

    /**
     * 获取地址位置等信息
     */
    private void getLocation() {
        // The loading dialog is hidden both in the error branch and in the success branch of the
        // callback.
        LoadDialog.Show(this);
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(@Nullable AMapLocation location) {
                // A non-zero error code means the fix failed. The error text is shown, and
                // myLocation keeps its previous value, which may still be null.
                if (location != null && location.getErrorCode() != 0) {
                    LoadDialog.Hide();
                    MyToast.showWarn(location.getErrorInfo());
                } else if (location != null) {
                    myLocation = location;
                    addressTv.setText(myLocation.getAddress());
                    restartLocationTv.setVisibility(View.GONE);
                    LoadDialog.Hide();
                }
            }
        });

    }

    /**
     * 提交拜访打卡信息
     */
    private void submitData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("sign_address", addressEt.getText().toString());
        // Longitude goes under the x key and latitude under the y key.
        vs.put("location_address", myLocation.getAddress());
        vs.put("location_gpsx", myLocation.getLongitude());
        vs.put("location_gpsy", myLocation.getLatitude());
        RetrofitService.saveVisitSign(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void call(BaseModel baseModel) {
                // A code of 1 marks success. The new record's id is the first element of the
                // returned data, parsed as a double and truncated, so a value that prints as 42.0
                // gives id 42.
                if (baseModel.getCode() == 1) {
                    double id = Double.valueOf(baseModel.getData().get(0).toString());
                    // Attachments are stored only after the record exists, because each one needs
                    // the record's id.
                    sendImg((long) id);
                } else {
                    MyToast.showError(baseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }
        }, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Attachment annex;
        String imgName;
        // Any result other than RESULT_OK, such as a cancelled capture, adds nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_SHOP_IMG:
                        // The camera wrote to the fixed temp.jpg. A new name built from the
                        // current time in milliseconds is passed to ImageUtil.getImage together
                        // with that temp path, so the next capture can reuse temp.jpg.
                        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, "", null);
                        // A new attachment starts with state 0, att_type 7, belongs 0 and no item
                        // id; sendImg fills in the id after submission. Across the three cases
                        // only the label, the model code and the target list differ.
                        annex = new Attachment();
                        annex.setState(0);
                        annex.setType("老板店铺合照");
                        annex.setAtt_type(7);
                        annex.setPath(imgName);
                        annex.setBelongs(0);
                        annex.setModel(ModelType.sign_visit_photo.getCode());
                        shopData.add(annex);
                        shopAdapter.notifyDataSetChanged();
                        refreshData();
                        break;
                    // Same steps as the first case, labelled and coded for the
                    // door-and-surroundings category.
                    case REQUEST_DOOR_HEAD_IMG:
                        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, "", null);
                        annex = new Attachment();
                        annex.setState(0);
                        annex.setType("店铺门头周边照");
                        annex.setAtt_type(7);
                        annex.setPath(imgName);
                        annex.setBelongs(0);
                        annex.setModel(ModelType.sign_visit_out.getCode());
                        doorHeadData.add(annex);
                        doorHeadAdapter.notifyDataSetChanged();
                        refreshData();
                        break;
                    // Same steps again, labelled and coded for the shop-interior category.
                    case REQUEST_SHOP_INSIDE_IMG:
                        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, "", null);
                        annex = new Attachment();
                        annex.setState(0);
                        annex.setType("店内布局陈列照");
                        annex.setAtt_type(7);
                        annex.setPath(imgName);
                        annex.setBelongs(0);
                        annex.setModel(ModelType.sign_visit_in.getCode());
                        shopInsideData.add(annex);
                        shopInsideAdapter.notifyDataSetChanged();
                        refreshData();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否填写完毕，即是否可以提交
     */
    private boolean isCanSubmit() {
        // The checks run in a fixed order and only the first failing one is reported. For example,
        // with a location fix and text but no photos, only the first photo warning appears.
        boolean canSubmit = false;
        if (myLocation == null) {
            MyToast.showWarn("当前位置未获取成功，请重新进入该界面");
        } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
            MyToast.showWarn("请输入拜访客户或地址");
        } else if (shopData.size() == 0) {
            MyToast.showWarn("请录入老板店铺合照");
        } else if (doorHeadData.size() == 0) {
            MyToast.showWarn("店铺门头、周边照至少录入1张");
        } else if (shopInsideData.size() == 0) {
            MyToast.showWarn("店铺内部布局陈列照至少录入1张");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    /**
     * 刷新页面信息
     */
    private void refreshData() {
        // Repeats the checks of isCanSubmit, but without the location check and without any
        // message. The button can therefore look ready while a submit is still refused for a
        // missing fix.
        boolean isOverData = true;
        if (TextUtils.isEmpty(addressEt.getText().toString())) {
            isOverData = false;
        } else if (shopData.size() == 0) {
            isOverData = false;
        } else if (doorHeadData.size() == 0) {
            isOverData = false;
        } else if (shopInsideData.size() == 0) {
            isOverData = false;
        }
        // Picks one colour when every field is filled and the other otherwise. This changes only
        // the appearance; the button keeps its click handler either way.
        if (isOverData) {
            submitTv.setBackgroundColor(Color.parseColor("#5E0D8B"));
        } else {
            submitTv.setBackgroundColor(Color.parseColor("#B18DC6"));
        }
    }

    /**
     * 启动相机
     */
    private void takePhoto(int request_code) {
        //判断是否有SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Tells the camera to write the full image to IMAGE_ROOT/temp.jpg, the same path
            // onActivityResult reads back.
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
            // If openPermission returns false, no camera is started and the call ends here.
            if (AuthorityUtil.openPermission(this, AuthorityUtil.CAMERA)) {
                startActivityForResult(getImageByCamera, request_code);
            }
        } else {
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 放大查看图片
     */
    private void showImg(Attachment attachment) {
        // An attachment with a server URL is shown from the network form of that URL; otherwise
        // its local path is shown. The last argument tells the two cases apart.
        if (!TextUtils.isEmpty(attachment.getAttr_url())) {
            ImageUtil.initImageView(ImageUtil.getUrl(attachment.getAttr_url()), this, true);
        } else {
            ImageUtil.initImageView(attachment.getPath(), this, false);
        }
    }

    private void sendImg(long id) {
        // Every attachment in all three categories gets the server id and is inserted into the
        // local store.
        AttachmentDao attachmentDao = AttachmentDao.getInstance(this);
        for (Attachment attachment : shopData) {
            attachment.setItem_id(id);
            attachmentDao.insert(attachment);
        }
        for (Attachment attachment : doorHeadData) {
            attachment.setItem_id(id);
            attachmentDao.insert(attachment);
        }
        for (Attachment attachment : shopInsideData) {
            attachment.setItem_id(id);
            attachmentDao.insert(attachment);
        }
        // Broadcasts this action with type 1 once all attachments have been inserted.
        Intent intent = new Intent("com.privovik.erp.coreservice.action");
        intent.putExtra("type", 1);
        sendBroadcast(intent);
        // RESULT_OK is set before the dialog appears, so the caller sees success when the dialog's
        // button finishes the activity.
        setResult(RESULT_OK);
        showResultDialog(addressEt.getText().toString(), TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy.MM.dd　HH:mm"));
    }

    private void showResultDialog(String address, String time) {
        View contentView = View.inflate(this, R.layout.visit_submit_hint_layout, null);
        TextView okTv = (TextView) contentView.findViewById(R.id.visit_submit_ok_tv);
        // This local view shadows the addressTv field, so only the dialog's view is changed.
        TextView addressTv = (TextView) contentView.findViewById(R.id.visit_submit_address_tv);
        TextView timeTv = (TextView) contentView.findViewById(R.id.visit_submit_time_tv);
        addressTv.setText(address);
        timeTv.setText(time);
        final BuildBean bean = DialogUIUtils.showCustomAlert(this, contentView, Gravity.CENTER, false, false);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also finishes the activity, which ends the check-in flow.
                DialogUIUtils.dismiss(bean);
                finish();
            }
        });
        bean.show();
    }

    private void showExampleDialog() {
        View contentView = View.inflate(this, R.layout.example_dialog_layout, null);
        TextView confirmTv = (TextView) contentView.findViewById(R.id.example_dialog_confirm_tv);
        final BuildBean bean = DialogUIUtils.showCustomAlert(this, contentView, Gravity.CENTER, false, false);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the result dialog, confirming here only closes the dialog and leaves the
                // activity open.
                DialogUIUtils.dismiss(bean);
            }
        });
        bean.show();
    }

}
