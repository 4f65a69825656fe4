/*
 * Edits an existing activity write-off. onCreate reads the record id, and bindData loads its
 * reimbursements; only after that load succeeds does initView build the memo watcher and both
 * lists, because the adapters take the loaded lists. Photos are added with the camera through
 * onActivityResult and removed by long press, both in imgData, while oldImgData keeps the loaded
 * set for comparison. Confirm runs isCanSub, then subData posts every reimbursement. On success,
 * delectImg removes dropped attachments on the server, new photos go to the local attachment
 * store, and the screen closes with RESULT_OK.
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
import com.privovik.sts.function.activity.adapter.WriteOffImageAdapter;
import com.privovik.sts.function.activity.adapter.WriteOffModifyListAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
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

public class WriteOffModifyActivity extends BaseActivity {
    @InjectView(R.id.write_off_add_bear_name_tv)
    TextView bearNameTv;
    @InjectView(R.id.write_off_add_content_rv)
    RecyclerView mRv;
    @InjectView(R.id.write_off_add_img_rv)
    RecyclerView imgRv;
    @InjectView(R.id.write_off_add_memo_et)
    EditText memoEt;
    
    /**
     * Reimbursements from the server. It stays null until bindData's load succeeds, which is what
     * gates the confirm button and the call to initView.
     */
    private ArrayList<ApplyReimbursement> mData;
    private WriteOffImageAdapter imgAdapter;
    private WriteOffModifyListAdapter applyAdapter;
    /**
     * Last accepted memo text, at most 20 characters once typed. It is sent as the memo of every
     * reimbursement on submit.
     */
    private String memo;
    /**
     * Id of the write-off being edited, taken from the "id" extra (0 when absent). It is used to
     * load the record, as top_id on submit and as the item id of new attachments.
     */
    private long all_id;
    
    /**
     * Photos shown in the grid. bindData replaces this with the loaded list, so the adapter has to
     * be created afterwards to hold that same list.
     */
    private ArrayList<Attachment> imgData = new ArrayList<>();
    /**
     * Separate list filled with the loaded attachments. Removing entries from imgData does not
     * touch it, so delectImg can find which loaded photos were dropped.
     */
    private ArrayList<Attachment> oldImgData = new ArrayList<>();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_add_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("修改核销");
        all_id = getIntent().getLongExtra("id", 0);
        // The views are set up inside bindData's success path, not here.
        bindData();
    }
    
    private void initView() {
        // The watcher is added after bindData has put the loaded memo into the field, so that
        // loaded text is not length-checked.
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
    
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        
            }
    
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    memo = "";
                } else {
                    // Example: typing a 21st character makes the text 21 long, so the previous
                    // 20-character memo is put back and the cursor moves to its end. That setText
                    // fires this method again with the accepted text, which just stores it once
                    // more.
                    if (editable.toString().length() > 20) {
                        ToastUtil.show("最多输入20个字符！");
                        memoEt.setText(memo);
                        memoEt.setSelection(memo.length());
                    } else {
                        memo = editable.toString();
                    }
                }
            }
        });
        // The adapter gets imgData itself, so adding or removing entries there plus
        // notifyDataSetChanged is all the grid needs.
        imgAdapter = new WriteOffImageAdapter(this, imgData, true, false);
        // The extra cell starts the camera, which writes to temp.jpg under ImageUtil.IMAGE_ROOT;
        // onActivityResult picks the file up from there.
        imgAdapter.setMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断SD卡是否插入
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // When openPermission returns false, the camera is not started and the tap has
                    // no effect.
                    if (AuthorityUtil.openPermission(WriteOffModifyActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }
                } else {
                    Toast.makeText(WriteOffModifyActivity.this.getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
            }
            
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Attachments without attr_url exist only on the device and are shown from their
                // local path. The others are turned into a server URL, and the last argument tells
                // the viewer which kind it gets.
                if (TextUtils.isEmpty(imgData.get(position).getAttr_url())) {
                    ImageUtil.initImageView(imgData.get(position).getPath(), WriteOffModifyActivity.this, false);
                } else {
                    String url = ImageUtil.getUrl(imgData.get(position).getAttr_url());
                    ImageUtil.initImageView(url, WriteOffModifyActivity.this, true);
                }
            }
            
            @Override
            public void onItemLongClick(View view, int position) {
                // A confirmed removal only changes the local list; the server copy is deleted by
                // delectImg after a successful submit.
                DialogUIUtils.showMdAlert(WriteOffModifyActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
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
        // Photos are laid out eight per row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 8));
        imgRv.setAdapter(imgAdapter);
        
        mRv.setLayoutManager(new LinearLayoutManager(this));
        applyAdapter = new WriteOffModifyListAdapter(this, mData);
        mRv.setAdapter(applyAdapter);
    }
    
    /**
     * Request code for the camera intent, matched again in onActivityResult.
     */
    private static final int TAKE_PHOTO = 1;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // Each photo gets a name from the current time in milliseconds, so the next
                    // capture, which reuses temp.jpg, does not overwrite it.
                    String path = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", path, "活动核销", "活动核销");
                    // New attachments get no id here. subData stores only attachments whose id is
                    // 0, tagging them with all_id.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("活动核销");
                    annex.setAtt_type(7);
                    annex.setPath(path);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.activity_write_off.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * 获取数据
     */
    private void bindData() {
        // The server returns a list. Only the first entry's bearer name, memo and attachments are
        // shown, while every entry is submitted later.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", all_id);
        RetrofitService.getActivityReimbursement(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
        
                    }
        
                    @Override
                    public void finished() {
        
                    }
        
                    @Override
                    public void call(BaseModel<ApplyReimbursement> baseModel) {
                        // Any code other than 1 shows the server message and leaves mData null, so
                        // the views stay unbound and confirm does nothing.
                        if (baseModel.getCode() == 1) {
                            mData = baseModel.getData();
                            bearNameTv.setText("承担主体：" + mData.get(0).getBear_name());
                            memoEt.setText(mData.get(0).getMemo());
                            memo = memoEt.getText().toString();
                            // oldImgData is filled before imgData is switched to the loaded list,
                            // so both start with the same attachments but as separate lists.
                            oldImgData.addAll(mData.get(0).getApplyReimAttachments());
                            imgData = mData.get(0).getApplyReimAttachments();
                            // This must come after the assignments above, since the adapters take
                            // mData and imgData as they are now.
                            initView();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
    
    @OnClick({R.id.write_off_add_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_off_add_confirm_tv:
                // mData is null until the load succeeds, so a tap before then does nothing.
                if (mData != null && isCanSub()) {
                    subData();
                }
                break;
        }
    }
    
    /**
     * Every reimbursement needs at least one item with a count or amount above zero, and no
     * entered value may exceed its apply_count. The first failure shows a toast and returns false.
     */
    private boolean isCanSub() {
        for (ApplyReimbursement d : mData) {
            boolean isHaveData = false;
            for (ApplyReimbursementItemModel item : d.getApplyReimbursementItems()) {
                if (item.getReimbursement_count() > 0 || item.getFinal_amount() > 0) {
                
                    // Example: apply_count 10 with reimbursement_count 12 on a product item shows
                    // "…的数量不能大于10" and stops. The count messages truncate apply_count to an int,
                    // while the amount message prints it as is.
                    if (item.getReimbursement_count() > item.getApply_count()) {
                        if (item.getProduct_id() > 0) {
                            ToastUtil.show(App.getDictionaryItem("market_activity_item_type", item.getActivity_item_type()).getValue() + "-" + item.getProduct_name() + "的数量不能大于" + (int) item.getApply_count());
                            return false;
                        } else if (item.getPromotion_id() > 0) {
                            ToastUtil.show(App.getDictionaryItem("market_activity_item_type", item.getActivity_item_type()).getValue() + "-" + item.getPromotion_name() + "的数量不能大于" + (int) item.getApply_count());
                            return false;
                        }
                    
                    } else if (item.getFinal_amount() > item.getApply_count()) {
                        ToastUtil.show("活动费用-" + item.getApply_purpose_name() + "的金额不能大于" + item.getApply_count());
                        return false;
                    }
                    isHaveData = true;
                }
            }
            if (!isHaveData) {
                ToastUtil.show("请录入申请号：" + d.getApply_code() + "的数据");
                return false;
            }
        }
        return true;
    }
    
    /**
     * Builds one JSON object per reimbursement, with its items serialized to a string inside it,
     * and posts the whole array as a string in the "reimbursements" form field.
     */
    private void subData() {
        ContentValues vs = new ContentValues();
        String url = NetWork.HTTP_ROOT + "action/sub_applyReimbursements.action";
        JSONArray array = new JSONArray();
        try {
            for (ApplyReimbursement data : mData) {
                JSONObject obj = new JSONObject();
                obj.put("top_id", all_id);
                obj.put("id", data.getId());
                obj.put("is_wait", 1);
                obj.put("user_id", App.getUserModel().getId());
                obj.put("apply_id", data.getApply_id());
                // The bearer ids and collaboration_unit are sent only when positive; zero leaves
                // the key out.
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
                obj.put("memo", memo);
                obj.put("reimbursement_code", data.getReimbursement_code());
                
                JSONArray itemArray = new JSONArray();
                for (ApplyReimbursementItemModel item : data.getApplyReimbursementItems()) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("apply_detial_id", item.getApply_detial_id());
                    itemObj.put("apply_id", data.getApply_id());
                    itemObj.put("reimbursement_id", data.getId());
                    itemObj.put("apply_purpose", item.getApply_purpose());
                    itemObj.put("apply_detial", item.getApply_detial());
                    // apply_detial 1 marks an amount line, which sends final_amount. Any other
                    // value is a quantity line: it sends the product id, or the promotion id when
                    // the product id is not positive, together with the count and a final_amount
                    // of 0.
                    if (item.getApply_detial() == 1) {
                        itemObj.put("final_amount", item.getFinal_amount());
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
                // Items are embedded as a JSON string, not as a nested array.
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
                // A null result or a code other than 1 leaves the screen open; a code other than 1
                // also shows the server message.
                if (obj != null) {
                    JSONObject jsonb = (JSONObject) obj;
                    try {
                        if (jsonb.getInt("code") == 1) {
                            //保存附件信息
                            delectImg();
                            AttachmentDao attachmentDao = AttachmentDao.getInstance(WriteOffModifyActivity.this);
                            for (Attachment annex : imgData) {
                                if (annex.getId() == 0) {
                                    annex.setItem_id(all_id);
                                    annex.setBelongs(0);
                                    annex.setModel(ModelType.activity_write_off.getCode());
                                    attachmentDao.insert(annex);
                                }
                            }
                            // Broadcasts type 1 on this action, then reports RESULT_OK to the
                            // caller before closing.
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
    
    /**
     * 删除图片
     */
    private void delectImg() {
        // Collects the ids of loaded attachments no longer in imgData as a comma list. Example:
        // loaded ids 5, 6 and 7 with only 6 left gives "5,7". When nothing was removed the string
        // stays empty and no request is made.
        String ids = "";
        boolean isFirst = true;
        if (oldImgData != null && imgData != null) {
            for (Attachment oldImg : oldImgData) {
                boolean isDelectImg = true;
                if (imgData != null) {
                    for (Attachment nowImg : imgData) {
                        // Matching is by id alone, so a loaded attachment counts as kept if any
                        // current entry has the same id.
                        if (nowImg.getId() == oldImg.getId()) {
                            isDelectImg = false;
                        }
                    }
                }
                if (isDelectImg) {
                    if (isFirst) {
                        isFirst = false;
                        ids += oldImg.getId();
                    } else {
                        ids += "," + oldImg.getId();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {
    
                }
            });
        }
    }
}
