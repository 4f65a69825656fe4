/*
 * Screen for creating write-offs against one or more applications the caller has already picked,
 * passed in as the "data" extra. onCreate joins their apply ids, initView wires the memo field and
 * the photo grid, and bindData fetches the application details, copies them onto each passed
 * ApplyReimbursement and shows the list. A confirm click runs isCanSub to check the entered counts
 * and amounts. subData then posts every reimbursement as JSON and, on success, stores the new
 * photos as attachments tied to the returned id and closes with RESULT_OK. mData, imgData and memo
 * hold the state these steps share.
 */
package com.privovik.sts.function.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.activity.adapter.WriteOffAddListAdapter;
import com.privovik.sts.function.activity.adapter.WriteOffImageAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityWriteOffAddActivity extends BaseActivity {
    @InjectView(R.id.write_off_add_bear_name_tv)
    TextView bearNameTv;
    @InjectView(R.id.write_off_add_content_rv)
    RecyclerView mRv;
    @InjectView(R.id.write_off_add_img_rv)
    RecyclerView imgRv;
    @InjectView(R.id.write_off_add_memo_et)
    EditText memoEt;
    /**
     * Reimbursements passed in by the caller. bindData fills in their items and bearer data, the
     * list adapter shows them, and isCanSub and subData read the entered values back from them.
     */
    private ArrayList<ApplyReimbursement> mData;
    /**
     * Photos taken on this screen and shown by imgAdapter. onActivityResult adds entries and a
     * confirmed long-press removes them.
     */
    private ArrayList<Attachment> imgData = new ArrayList<>();
    private WriteOffAddListAdapter applyAdapter;
    private WriteOffImageAdapter imgAdapter;
    /**
     * Request code that onActivityResult uses to recognise the camera capture started from the
     * photo grid.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Comma-joined apply ids, built once in onCreate and sent by bindData as apply_ids.
     */
    private String ids = "";
    /**
     * Detail items with neither a positive applied count nor a positive amount. bindData sets them
     * aside here and does not show them in the list.
     */
    private ArrayList<ApplyItem> applyItemData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_add_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增核销");
        // The extra must hold an ArrayList of ApplyReimbursement, because the loop below iterates
        // it directly.
        mData = (ArrayList<ApplyReimbursement>) getIntent().getSerializableExtra("data");
        for (ApplyReimbursement data :
                mData) {
            ids += data.getApply_id();
            // A comma follows every element except the last. For example, apply ids 5 and 9 give
            // "5,9", one element gives "5", and an empty list leaves ids as "".
            if (mData.indexOf(data) != mData.size() - 1) {
                ids += ",";
            }
        }
        // initView ends by calling bindData, so the request only starts after the views are wired.
        initView();
    }

    private void initView() {
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps memo at most 20 characters long. If typing a 21st character makes the text too
            // long, a toast is shown, the last accepted text is put back and the cursor moves to
            // its end. That setText fires this callback again with the old text, and the last
            // branch accepts it.
            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field stores an empty memo rather than keeping the previous text.
                if (TextUtils.isEmpty(editable.toString())) {
                    memo = "";
                } else if (editable.toString().length() > 20) {
                    ToastUtil.show("最多输入20个字符！");
                    memoEt.setText(memo);
                    memoEt.setSelection(memo.length());
                } else {
                    memo = editable.toString();
                }
            }
        });
        imgAdapter = new WriteOffImageAdapter(this, imgData,true, false);
        imgAdapter.setMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Capture needs mounted external storage, because the camera app is told to write
                // the full picture to temp.jpg under ImageUtil.IMAGE_ROOT. onActivityResult reads
                // that file back.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // The capture only starts when AuthorityUtil.openPermission returns true for
                    // the camera. Otherwise this tap does nothing more here.
                    if (AuthorityUtil.openPermission(ActivityWriteOffAddActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a photo hands its stored path to ImageUtil.initImageView for viewing.
                ImageUtil.initImageView(imgData.get(position).getPath(), ActivityWriteOffAddActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // The position is captured at the long-press and used when the dialog is
                // confirmed. The removal followed by notifyDataSetChanged keeps the grid in step
                // with imgData.
                DialogUIUtils.showMdAlert(ActivityWriteOffAddActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        imgData.remove(position);
                        imgAdapter.notifyDataSetChanged();
                        DialogUIUtils.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        // Photos are laid out eight to a row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 8));
        imgRv.setAdapter(imgAdapter);

        bindData();
    }

    /**
     * 照相后的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures fall through here. Only a TAKE_PHOTO result with RESULT_OK is
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // Each photo gets a name built from the current milliseconds, such as
                    // IMAGE_ROOT/<millis>.jpg. Repeated captures therefore get separate files,
                    // even though every capture reuses temp.jpg.
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "活动核销","活动核销");
                    // The attachment stays in memory only until subData succeeds. Its item id is
                    // set then, because the write-off id does not exist yet at this point.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("活动核销");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.activity_write_off.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        // The server is asked for the details of all passed applications in one request.
        vs.put("apply_ids", ids);
        RetrofitService.getApplyPage(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<ApplyModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ApplyModel> baseModel) {
                                // The list is filled only when the code is 1. Any other code shows
                                // the server message and leaves mRv without an adapter.
                                if (baseModel.getCode() == 1) {
                                    // Every passed reimbursement is compared with every returned
                                    // application by apply_code. A reimbursement with no matching
                                    // model keeps only what the caller gave it.
                                    for (ApplyReimbursement reimbursement :
                                            mData) {
                                        for (ApplyModel model : baseModel.getData()) {
                                            if (model.getApply_code().equals(reimbursement.getApply_code())) {
                                                ArrayList<ApplyItem> items = new ArrayList<>();
                                                for (ApplyItem item : model.getApplyDetialList()) {
                                                    // An item is shown for write-off only if its applied
                                                    // count or applied amount is positive.
                                                    if (item.getApply_count() > 0 || item.getApply_amount() > 0) {
                                                        items.add(item);
                                                    } else {
                                                        applyItemData.add(item);
                                                    }
                                                }
                                                reimbursement.setApplyItemArrayList(items);
                                                reimbursement.setSap_pay_ment(model.getSap_pay_ment());
                                                // The model's activity id is stored in the holiday
                                                // id field. subData later sends that value as both
                                                // activity_id and holiday_id.
                                                reimbursement.setHoliday_id(model.getActivity_id());
                                                reimbursement.setApply_id(model.getId());
                                                reimbursement.setOrg_id(model.getOrg_id());
                                                // The bearer is either an org or a point. A positive
                                                // org id is copied with its name, and otherwise the
                                                // point id and name are copied.
                                                if (model.getBear_org_id() > 0) {
                                                    reimbursement.setBear_org_id(model.getBear_org_id());
                                                    reimbursement.setBear_org_name(model.getBear_org_name());
                                                } else {
                                                    reimbursement.setBear_point_id(model.getBear_point_id());
                                                    reimbursement.setBear_point_name(model.getBear_point_name());
                                                }
                                                // This is set on every match, so with several
                                                // applications the label shows the bearer of the
                                                // last match.
                                                bearNameTv.setText("承担主体：" + model.getBear_name());
                                            }
                                        }

                                    }
                                    // The adapter is built only after the loop, so it shows the
                                    // reimbursements with their filtered items already in place.
                                    mRv.setLayoutManager(new LinearLayoutManager(ActivityWriteOffAddActivity.this));
                                    applyAdapter = new WriteOffAddListAdapter(ActivityWriteOffAddActivity.this, mData);
                                    mRv.setAdapter(applyAdapter);
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }

    private String memo;

    @OnClick(R.id.write_off_add_confirm_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_off_add_confirm_tv:
                // Submission happens only when isCanSub passes. isCanSub has already shown the
                // reason when it fails.
                if (isCanSub()) {
                    subData();
                }
                break;
        }
    }

    /**
     * Returns true only if every reimbursement has at least one item with a positive entered count
     * or amount and no such item exceeds its limit. It stops at the first failing item and shows a
     * toast. An empty mData passes at once.
     */
    private boolean isCanSub() {
        for (ApplyReimbursement reimbursement :
                mData) {
            boolean isHaveData = false;
            for (ApplyItem item : reimbursement.getApplyItemArrayList()) {
                if (item.getReimbursement_count() > 0 || item.getReimbursement_amount() > 0) {
                    // For example, with apply_count 3 and reimbursement_count 4 on an item whose
                    // product_id is 12, the product's limit is shown and false is returned. The
                    // promotion branch does the same using the promotion name. The amount limit is
                    // only checked when the count is within its limit.
                    if (item.getReimbursement_count() > item.getApply_count()) {
                        if (item.getProduct_id() > 0) {
                            ToastUtil.show(App.getDictionaryItem("market_activity_item_type", item.getActivity_item_type()).getValue() + "-" + item.getProduct_name() + "的数量不能大于" + item.getApply_count());
                            return false;
                        } else if (item.getPromotion_id() > 0) {
                            ToastUtil.show(App.getDictionaryItem("market_activity_item_type", item.getActivity_item_type()).getValue() + "-" + item.getPromotion_name() + "的数量不能大于" + item.getApply_count());
                            return false;
                        }
                    } else if (item.getReimbursement_amount() > item.getApply_amount()) {
                        ToastUtil.show("活动费用-" + item.getApply_purpose_name() + "的金额不能大于" + item.getApply_amount());
                        return false;
                    }
                    isHaveData = true;
                }
            }
            // This rejects a reimbursement whose items all have zero entered count and zero
            // entered amount, naming its apply code.
            if (!isHaveData) {
                ToastUtil.show("请录入申请号：" + reimbursement.getApply_code() + "的数据");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one JSON object per reimbursement, with that reimbursement's items as a nested JSON
     * array turned into a string. The whole array is posted as the form field reimbursements.
     */
    private void subData() {
        ContentValues vs = new ContentValues();
        String url = NetWork.HTTP_ROOT + "action/sub_applyReimbursements.action";
        JSONArray array = new JSONArray();
        try {
            for (ApplyReimbursement data :
                    mData) {
                JSONObject obj = new JSONObject();
                obj.put("id", data.getId());
                obj.put("is_wait", 1);
                obj.put("user_id", App.getUserModel().getId());
                obj.put("apply_id", data.getApply_id());
                // A bearer id is sent only when it is positive, so whichever of org or point
                // bindData filled goes out. collaboration_unit follows the same rule.
                if (data.getBear_org_id() > 0) {
                    obj.put("bear_org_id", data.getBear_org_id());
                }
                if (data.getBear_point_id() > 0) {
                    obj.put("bear_point_id", data.getBear_point_id());
                }
                if (data.getCollaboration_unit() > 0) {
                    obj.put("collaboration_unit", data.getCollaboration_unit());
                }
                obj.put("org_id", data.getOrg_id());
                obj.put("activity_id", data.getHoliday_id());
                obj.put("holiday_id", data.getHoliday_id());
                // memo is the last value the memo field's watcher accepted.
                obj.put("memo", memo);
                obj.put("reimbursement_code", data.getReimbursement_code());
                JSONArray itemArray = new JSONArray();
                for (ApplyItem item : data.getApplyItemArrayList()) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("apply_detial_id", item.getId());
                    itemObj.put("apply_id", data.getApply_id());
                    itemObj.put("reimbursement_id", data.getId());
                    itemObj.put("apply_purpose", item.getApply_purpose());
                    itemObj.put("apply_detial", item.getApply_detial());

                    // An item with apply_detial 1 is sent by amount through final_amount. Any
                    // other item is sent by count, with product_id when that is positive and
                    // promotion_id otherwise, and with final_amount 0.
                    if (item.getApply_detial() == 1) {
                        itemObj.put("final_amount", item.getReimbursement_amount());
                    } else {
                        if (item.getProduct_id() > 0) {
                            itemObj.put("product_id", item.getProduct_id());
                        } else {
                            itemObj.put("promotion_id", item.getPromotion_id());
                        }
                        itemObj.put("reimbursement_count", item.getReimbursement_count());
                        itemObj.put("final_amount", 0);
                    }
                    itemArray.put(itemObj);
                }
                obj.put("reimbursement_detial_str", itemArray.toString());
                array.put(obj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        vs.put("reimbursements", array.toString());
        Http.POST(this, url, vs, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // A null result is ignored. A JSONException while reading the reply is only
                // printed, and the screen stays open.
                if (obj != null) {
                    JSONObject jsonb = (JSONObject) obj;
                    try {
                        if (jsonb.getInt("code") == 1) {
                            // The id of the saved write-off is read as top_id from the first
                            // element of data. It becomes the item id of the new photos.
                            long id = jsonb.getJSONArray("data").getJSONObject(0).getLong("top_id");

                            AttachmentDao attachmentDao = AttachmentDao.getInstance(ActivityWriteOffAddActivity.this);
                            for (Attachment annex :
                                    imgData) {
                                // Only attachments whose id is 0 are inserted. Each is stamped
                                // with the write-off id, belongs 0 and this model's code before it
                                // is saved through AttachmentDao.
                                if (annex.getId() == 0) {
                                    annex.setItem_id(id);
                                    annex.setBelongs(0);
                                    annex.setModel(ModelType.activity_write_off.getCode());
                                    attachmentDao.insert(annex);
                                }
                            }
                            // Sends the core service action with type 1, then returns RESULT_OK to
                            // the caller before finishing.
                            Intent intent = new Intent("com.privovik.erp.coreservice.action");
                            intent.putExtra("type", 1);
                            sendBroadcast(intent);
                            setResult(RESULT_OK);
                            ToastUtil.show("操作成功！");
                            finish();
                        } else {
                            ToastUtil.show(jsonb.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
