/*
 * Screen for recording per-item counts of an activity at a point, with up to two camera photos per
 * item, and sending them together with the device's current location. onCreate reads the launch
 * extras and picks one of three modes: a plain entry, an added entry (isAddItem) or a resubmission
 * (isModify). initView then starts a one-shot location lookup, fills the date and the total, and
 * wires both photo slots of the list adapter. A tap on an empty slot stores the row in imgIndex
 * and opens the camera; onActivityResult later reads imgIndex to attach the processed photo to
 * that row. On submit, subData builds the request from productData, and on success it links new
 * photos to the returned item ids in the local attachment store, deleting stale server attachments
 * first when resubmitting.
 */
package com.privovik.sts.function.activity;

import android.content.ContentValues;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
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
import com.privovik.sts.function.activity.adapter.ImplementItemAdapter;
import com.privovik.sts.function.activity.bean.ActivityDot;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.function.activity.bean.ImplementInfoItemData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityImplementActivity extends BaseActivity {

    /**
     * These fields are package-visible so that the generated injector can assign them directly.
     */
    @InjectView(R.id.activity_implement_time_tv)
    TextView timeTv;
    @InjectView(R.id.activity_implement_point_name_tv)
    TextView pointName;
    @InjectView(R.id.activity_implement_content_rv)
    RecyclerView implementRv;
    @InjectView(R.id.activity_implement_number_tv)
    TextView number;
    @InjectView(R.id.activity_implement_memo_et)
    EditText memoEt;

    /**
     * Hidden for an added entry and shown otherwise.
     */
    @InjectView(R.id.write_off_point_name_tv)
    TextView pointNameTv;

    private ImplementItemAdapter adapter;
    /**
     * Item list passed in through the "data" extra. Counts and the two photo slots are read from
     * it and written back into it, and subData builds its request from it.
     */
    private ArrayList<ActivityInfoItemData> productData;
    /**
     * The row whose photo is being taken. It is set before the camera opens and read in
     * onActivityResult, and both photo slots use it.
     */
    private int imgIndex = 0;
    /**
     * Stays null until a location with a non-empty address arrives. While it is null, submitting
     * only shows a toast.
     */
    private AMapLocation myLocation;
    /**
     * Makes the location callback act once: it is cleared on a permission error or on the first
     * result that carries an address.
     */
    private boolean isFirst = true;

    private ActivityDot point;
    /**
     * Defaults to -1. It is sent only for added or resubmitted entries.
     */
    private long id = -1;
    private long activity_id;
    private boolean isModify = false;//是否是补提交
    private String activity_name;
    private int activity_type;
    private String point_name;
    private boolean isAddItem = false;

    private String memo;
    private String address;// 活动地址
    private long point_id;

    /**
     * Read from the extras but not sent: subData sends myLocation's coordinates instead.
     */
    private double gpsx; //活动梯员经纬度
    private double gpsy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to happen right after setContentView, because the isAddItem branch below
        // already writes to pointName and pointNameTv.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_implement_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动执行");

        id = getIntent().getLongExtra("id", -1);
        point = (ActivityDot) getIntent().getSerializableExtra("point");
        activity_id = getIntent().getLongExtra("activity_id", 0);
        productData = (ArrayList<ActivityInfoItemData>) getIntent().getSerializableExtra("data");
        isModify = getIntent().getBooleanExtra("isModify", false);
        activity_name = getIntent().getStringExtra("activity_name");
        activity_type = getIntent().getIntExtra("activity_type", 0);
        isAddItem = getIntent().getBooleanExtra("isAddItem", false);
        memo = getIntent().getStringExtra("memo");
        address = getIntent().getStringExtra("address");
        // The default here is the field's own value, so it is 0 when the extra is absent.
        point_id = getIntent().getLongExtra("point_id", point_id);
        point_name = getIntent().getStringExtra("point_name");
        gpsx = getIntent().getDoubleExtra("gpsx", 0);
        gpsy = getIntent().getDoubleExtra("gpsy", 0);
        // An added entry gets no "point" extra, so a point is built from point_id and point_name.
        // This keeps point.getId() in subData and point.getPoint_name() in initView working.
        if (isAddItem) {
            point = new ActivityDot();
            point.setId(point_id);
            point.setPoint_name(point_name);
            pointName.setText(point_name);
            pointNameTv.setVisibility(View.GONE);
        } else {
            pointNameTv.setVisibility(View.VISIBLE);
        }

        // initView runs last because it needs productData, point and the mode flags that were read
        // above.
        initView();

    }

    private void initView() {
        //获取当前位置
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                // After isFirst is cleared, later results are ignored. A null result, or one with
                // an empty address and no permission error, leaves isFirst set so a later result
                // can still be taken.
                if (aMapLocation != null && isFirst) {
                    // The listener stops waiting, the permission request opens and the loading
                    // dialog is hidden. myLocation stays null, so submit keeps showing the
                    // location failure toast.
                    if (aMapLocation.getErrorCode() == 12) {  //没有权限
                        isFirst = false;
                        AuthorityUtil.openPermission(ActivityImplementActivity.this, AuthorityUtil.LOCATION);
                        LoadDialog.Hide();
                    } else if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                        isFirst = false;
                        myLocation = aMapLocation;
                    }
                }
            }
        });

        //显示时间
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. Month and day are zero-padded: for example,
        // month 3 and day 7 become "03" and "07".
        int month = (now.get(Calendar.MONTH) + 1);
        int day = now.get(Calendar.DAY_OF_MONTH);
        timeTv.setText("" + now.get(Calendar.YEAR) + "."
                + (month < 10 ? "0" + month : "" + month) + "."
                + (day < 10 ? "0" + day : "" + day));

        if (point != null) {
            pointName.setText(point.getPoint_name());
        }
        // productData must not be null here. A new entry resets every count to 0. A resubmission
        // keeps the counts, shows their sum (for example 2 + 3 gives "5瓶") and restores the memo.
        if (!isModify) {
            for (ActivityInfoItemData data : productData) {
                data.setNum(0);
            }
        } else {
            int all = 0;
            for (ActivityInfoItemData data : productData) {
                all += data.getNum();
            }
            number.setText(all + "瓶");
            memoEt.setText(memo);
        }

        implementRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImplementItemAdapter(this, productData);
        // First photo slot. A tap on a filled slot opens a preview: the local path when the
        // attachment has no server url, otherwise the url built by ImageUtil.getUrl. A tap on an
        // empty slot takes a photo with request code 1.
        adapter.setImgOneItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (productData.get(position).getAnnex1() != null) {
                    String url;
                    boolean isHttp;
                    //图片已经拍摄
                    if (TextUtils.isEmpty(productData.get(position).getAnnex1().getAttr_url())) {
                        isHttp = false;
                        url = productData.get(position).getAnnex1().getPath();
                    } else {
                        isHttp = true;
                        url = ImageUtil.getUrl(productData.get(position).getAnnex1().getAttr_url());
                    }
                    ImageUtil.initImageView(url, ActivityImplementActivity.this, isHttp);
                } else {
                    imgIndex = position;
                    //没有图片拍摄一张
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //检查相机权限
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        Uri fileUri = Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg"));
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        // The camera opens only when openPermission returns true. Otherwise
                        // imgIndex is set but no result will arrive.
                        if (AuthorityUtil.openPermission(ActivityImplementActivity.this, AuthorityUtil.CAMERA)) {
                            startActivityForResult(getImageByCamera, 1);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // A long press asks for confirmation only when the slot holds a photo. Confirming
                // clears annex1 in the model and resets the pressed ImageView to the camera icon
                // without refreshing the adapter. On a resubmission, delectImg will then count the
                // server attachment as removed.
                if (productData.get(position).getAnnex1() != null) {
                    DialogUIUtils.showMdAlert(ActivityImplementActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            productData.get(position).setAnnex1(null);
                            ((ImageView) view).setImageResource(R.mipmap.activity_camera);
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }
            }
        });

        // Second photo slot. It behaves like the first but uses annex2 and request code 2, which
        // lets onActivityResult tell the slots apart.
        adapter.setImgTwoItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (productData.get(position).getAnnex2() != null) {
                    String url;
                    boolean isHttp;
                    //图片已经拍摄
                    if (TextUtils.isEmpty(productData.get(position).getAnnex2().getAttr_url())) {
                        isHttp = false;
                        url = productData.get(position).getAnnex2().getPath();
                    } else {
                        isHttp = true;
                        url = ImageUtil.getUrl(productData.get(position).getAnnex2().getAttr_url());
                    }
                    ImageUtil.initImageView(url, ActivityImplementActivity.this, isHttp);
                } else {
                    imgIndex = position;
                    //没有图片拍摄一张
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //检查相机权限
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        Uri fileUri = Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg"));
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        if (AuthorityUtil.openPermission(ActivityImplementActivity.this, AuthorityUtil.CAMERA)) {
                            startActivityForResult(getImageByCamera, 2);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                if (productData.get(position).getAnnex2() != null) {
                    DialogUIUtils.showMdAlert(ActivityImplementActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            productData.get(position).setAnnex2(null);
                            ((ImageView) view).setImageResource(R.mipmap.activity_camera);
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }

            }
        });
        implementRv.setAdapter(adapter);
    }

    @OnClick({R.id.activity_implement_submit_tv})
    public void onViewClicked(View view) {
        // A click leads to submission only after a location has been stored; otherwise it shows a
        // toast asking to re-enter the page.
        switch (view.getId()) {
            case R.id.activity_implement_submit_tv: {
                if (myLocation == null) {
                    ToastUtil.show("定位失败，请重新进入该页面");
                } else {
                    subData();
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result gets a fresh file name from the current time in milliseconds, so a later
        // photo does not overwrite earlier ones. The name is built even for request codes handled
        // by neither case.
        String fileSrc = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        switch (requestCode) {
            // Request code 1 fills annex1 of the row at imgIndex. If the result is not RESULT_OK,
            // nothing changes and the slot stays empty.
            case 1:
                if (resultCode == RESULT_OK) {
                    //处理图片
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", fileSrc, null, myLocation != null ? myLocation.getAddress() : "");
                    // The new attachment has no item id set here. subData links only attachments
                    // whose item id is 0, so this photo is tied to the server item after a
                    // successful submit.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("活动执行");
                    annex.setAtt_type(7);
                    annex.setPath(fileSrc);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.implement_detail.getCode());
                    productData.get(imgIndex).setAnnex1(annex);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Same as case 1, but the photo goes into annex2.
            case 2:
                if (resultCode == RESULT_OK) {
                    //处理图片
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", fileSrc, null, myLocation != null ? myLocation.getAddress() : "");
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("活动执行");
                    annex.setAtt_type(7);
                    annex.setPath(fileSrc);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.implement_detail.getCode());
                    productData.get(imgIndex).setAnnex2(annex);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Public setter for the total label, with the same unit suffix that initView uses for
     * resubmissions.
     */
    public void setAllNumber(int allNumber) {
        number.setText(allNumber + "瓶");
    }

    private void subData() {
        Map<String, Object> vs = new HashMap<>();
        // The id is sent for added or resubmitted entries. is_adds=1 is sent only for an added
        // entry that is not also a resubmission.
        if (isAddItem || isModify) {
            vs.put("id", id);
            if (!isModify) {
                vs.put("is_adds", 1);
            }
        }

        vs.put("activity_id", activity_id);
        vs.put("activity_name", activity_name);
        vs.put("activity_type", activity_type);
        // A resubmission takes point_id from the extras and adds is_submit=1. Other modes need a
        // non-null point, which comes either from the extra or from the one built in onCreate.
        if (isModify) {
            vs.put("point_id", point_id);
            vs.put("is_submit", 1);
        } else {
            vs.put("point_id", point.getId());
        }
        // myLocation is non-null here because onViewClicked checks it. Its longitude goes into
        // gpsx and its latitude into gpsy.
        vs.put("address", myLocation.getAddress());
        vs.put("gpsx", myLocation.getLongitude());
        vs.put("gpsy", myLocation.getLatitude());
        // An empty memo field leaves the key out of the request entirely.
        if (!TextUtils.isEmpty(memoEt.getText())) {
            vs.put("memo", memoEt.getText().toString());
        }
        JSONArray array = new JSONArray();
        // Only rows with a count above 0 become items. For example, rows with counts 0, 2 and 5
        // give two objects; if every count is 0, a toast is shown and no request is made.
        boolean isNull = true;
        for (ActivityInfoItemData data : productData) {
            try {
                if (data.getNum() > 0) {
                    isNull = false;
                    JSONObject obj = new JSONObject();
                    obj.put("activity_id", activity_id);
                    obj.put("activity_item_id", data.getId());
                    obj.put("activity_item_type", data.getActivity_item_type());
                    // product_id and promotion_id are sent only when positive. On a resubmission,
                    // a row that has a collar item id sends it as id.
                    if (data.getProduct_id() > 0) {
                        obj.put("product_id", data.getProduct_id());
                    }
                    if (data.getPromotion_id() > 0) {
                        obj.put("promotion_id", data.getPromotion_id());
                    }
                    if (isModify && data.getCollarItemId() > 0) {
                        obj.put("id", data.getCollarItemId());
                    }
                    obj.put("num", data.getNum());
                    array.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isNull) {
            ToastUtil.show("请录入至少一条数据");
        } else {
            // The item objects travel as one JSON string in the items field.
            vs.put("items", array.toString());
            RetrofitService.subActivityImplement(vs)
                    .subscribe(RetrofitService.newSubscriber(ActivityImplementActivity.this, new ActionRequest<BaseModel<ImplementInfoData>>() {
                        @Override
                        public void call(BaseModel<ImplementInfoData> result) {
                            // Result code 1 counts as success; any other code shows the server
                            // message and leaves the screen open.
                            if (result.getCode() == 1) {
                                // Stale server attachments are deleted before the new photos are
                                // stored.
                                if (isModify) {
                                    delectImg();
                                }
                                AttachmentDao attachmentDao = AttachmentDao.getInstance(ActivityImplementActivity.this);
                                // Only the first element of the returned data is used, so success
                                // requires a non-empty list.
                                ImplementInfoData data = result.getData().get(0);
                                for (ImplementInfoItemData item : data.getImplementItems()) {
                                    for (ActivityInfoItemData product : productData) {
                                        // Items are matched to rows by activity item id. Only
                                        // photos whose item id is still 0 get the returned item id
                                        // and are inserted into the local store.
                                        if (product.getId() == item.getActivity_item_id()) {
                                            if (product.getAnnex1() != null && product.getAnnex1().getItem_id() == 0) {
                                                product.getAnnex1().setItem_id(item.getId());
                                                attachmentDao.insert(product.getAnnex1());
                                            }
                                            if (product.getAnnex2() != null && product.getAnnex2().getItem_id() == 0) {
                                                product.getAnnex2().setItem_id(item.getId());
                                                attachmentDao.insert(product.getAnnex2());
                                            }
                                        }
                                    }
                                }
                                // A broadcast with type 1 announces the change. The result is set
                                // to OK, and this screen closes along with
                                // SelectActivityDotActivity and ActivityInfoActivity, which are
                                // closed through App.
                                Intent intent = new Intent("com.privovik.erp.coreservice.action");
                                intent.putExtra("type", 1);
                                ActivityImplementActivity.this.sendBroadcast(intent);
                                setResult(RESULT_OK);
                                ToastUtil.show("操作成功");
                                finish();
                                App.getInstance().finishActivity(SelectActivityDotActivity.class.getName());
                                App.getInstance().finishActivity(ActivityInfoActivity.class.getName());
                            } else {
                                ToastUtil.show(result.getMsg());
                            }
                        }

                        // Errors and completion need no extra handling on this screen.
                        @Override
                        public void onError(String errorMsg, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }, true));
        }
    }

    /**
     * 补采交时删除多余图片
     */
    private void delectImg() {
        // Collects, for each row, the previously stored attachments whose id matches neither
        // annex1 nor annex2. For example, with stored ids 10 and 11, annex1 still 10 and annex2
        // replaced by a new photo, id 11 is collected.
        ArrayList<Attachment> annexs = new ArrayList<>();
        for (ActivityInfoItemData product : productData) {
            if (product.getAttachments() != null) {
                for (Attachment attachment : product.getAttachments()) {
                    boolean isDelect = true;
                    if ((product.getAnnex1() != null && attachment.getId() == product.getAnnex1().getId())
                            || (product.getAnnex2() != null && attachment.getId() == product.getAnnex2().getId())) {
                        isDelect = false;
                    }
                    if (isDelect) {
                        annexs.add(attachment);
                    }
                }
            }
        }
        // Two or more ids are comma-joined for the batch endpoint, for example 10, 11 and 14
        // become "10,11,14". A single one goes to the by-id endpoint only when its id is above 0.
        // With none, no request is made. Responses are not used.
        if (annexs.size() > 1) {
            String ids = "";
            for (int i = 0; i < annexs.size(); i++) {
                Attachment att = annexs.get(i);
                ids += att.getId();
                if (i != annexs.size() - 1) {
                    ids += ",";
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(ActivityImplementActivity.this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object o) {

                }
            });
        } else if (annexs.size() == 1) {
            Attachment att = annexs.get(0);
            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(ActivityImplementActivity.this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object o) {

                    }
                });
            }
        }
    }

}
