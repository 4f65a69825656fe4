/*
 * Edits a policy-promotion record: selectable dictionary labels, a memo shown only while the
 * code-8 label is selected, and two four-column photo grids for company-policy and
 * competitor-policy pictures. The PolicyData comes from saved state or the launching intent, and
 * each memo edit, label toggle, photo add or photo delete writes it through
 * SharedPreferencesUtil.putPolicy. The camera writes into a shared temp file, which
 * onActivityResult turns into a timestamped image and a new Attachment. Submitting validates the
 * record and returns it as the "data" result extra.
 */
package com.privovik.sts.function.visit;

import android.app.Activity;
import android.content.Intent;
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
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.visit.adapter.NewVisitAdapter;
import com.privovik.sts.function.visit.adapter.VisitPolicyLabelAdapter;
import com.privovik.sts.function.visit.bean.PolicyData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;

public class MemoAndImageActivity extends BaseActivity {
    /**
     * Request codes: UPDATE_PHOTO results go to the competitor list, TAKE_PHOTO results to the
     * company list.
     */
    private static final int UPDATE_PHOTO = 2;
    private static final int TAKE_PHOTO = 3;
    @InjectView(R.id.shop_inviting_photo_rv)
    RecyclerView photoRv;
    @InjectView(R.id.policy_label_rv)
    RecyclerView labelRv;
    @InjectView(R.id.policy_compe_img_rv)
    RecyclerView compeImgRv;
    @InjectView(R.id.shop_inviting_memo)
    EditText memo;

    /**
     * Location passed by the caller; its address is handed to ImageUtil.getImage with every
     * captured photo.
     */
    private AMapLocation  locationBean;
    /**
     * Record being edited; onCreate fills in any null list so later code can use the lists
     * directly.
     */
    private PolicyData mData;
    private NewVisitAdapter adapter;
    private NewVisitAdapter compeImgAdapter;
    private VisitPolicyLabelAdapter labelAdapter;
    /**
     * Dictionary items for the label grid; their selected flags are the working selection, copied
     * into mData's state by keepData and on submit.
     */
    private ArrayList<DictionaryItem> labels;
    /**
     * Path of the last timestamped image built in onActivityResult; reset to an empty string after
     * each use.
     */
    private String imgName = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memo_and_image_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        locationBean = getIntent().getParcelableExtra("location");

        setCenterToolbarColor("政策宣传");
        // Saved state wins over the intent extra so a recreated activity keeps in-progress edits
        // rather than reloading the caller's original record.
        mData = (PolicyData) (savedInstanceState != null ? savedInstanceState.getSerializable("data") : getIntent().getSerializableExtra("data"));
        // A missing record starts with three empty lists; a present one gets only its null lists
        // replaced.
        if (mData == null) {
            mData = new PolicyData();
            mData.setAnnexs(new ArrayList<Attachment>());
            mData.setCompeImg(new ArrayList<Attachment>());
            mData.setState(new ArrayList<DictionaryItem>());
        } else {
            if (mData.getState() == null)
                mData.setState(new ArrayList<DictionaryItem>());
            if (mData.getAnnexs() == null)
                mData.setAnnexs(new ArrayList<Attachment>());
            if (mData.getCompeImg() == null) {
                mData.setCompeImg(new ArrayList<Attachment>());
            }
        }

        labels = App.getDictionary("visit_policy");
        // Marks each dictionary label whose code matches a saved state item as selected, and notes
        // whether code 8 is among them; e.g. saved codes 2 and 8 select those two labels and show
        // the memo.
        boolean isHaveEight = false;
        for (DictionaryItem item : mData.getState()) {
            for (DictionaryItem label : labels) {
                if (item.getCode() == label.getCode()) {
                    label.setSelected(true);

                    if (item.getCode() == 8) {
                        isHaveEight = true;
                    }
                }
            }
        }
        // Without code 8 the memo field is hidden and the stored text cleared, so a saved memo is
        // dropped when that label is not selected.
        if (isHaveEight) {
            memo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getMemo())) {
                memo.setText(mData.getMemo());
            }
        } else {
            mData.setMemo("");
            memo.setVisibility(View.GONE);
        }

        // Runs after the selection flags are set so the label adapter starts from them.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the record so onCreate can restore it on recreation.
        outState.putSerializable("data", mData);
    }

    /**
     * Wires the memo watcher and the three grids with their click handlers.
     */
    private void initView() {
        memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果输入框不为空
                if (!TextUtils.isEmpty(s)) {
                    // Text of 11 or more characters is rejected: the field is reset to the last
                    // stored memo, which fires this watcher again with the shorter text, and that
                    // pass stores and persists it, so at most 10 characters are kept.
                    if (s.toString().length() >= 11) {
//                如果大于输入 的字数，显示相应的内容
                        ToastUtil.show("最多能输入10个字符！");
                        memo.setText(mData.getMemo());
                        return;
                    }
                    mData.setMemo(s.toString());
                } else {
                    // Empty text is stored too, so clearing the field clears the memo.
                    mData.setMemo(s.toString());
                }
                //持久化数据
                keepData();
            }
        });
        labelRv.setLayoutManager(new GridLayoutManager(this, 4));
        labelAdapter = new VisitPolicyLabelAdapter(this, labels);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tapped label; for code 8, deselecting hides and clears the memo and
                // selecting shows it, then the selection is persisted and the grid redrawn.
                if (labels.get(position).isSelected()) {
                    labels.get(position).setSelected(false);
                    if (labels.get(position).getCode() == 8) {
                        memo.setText("");
                        memo.setVisibility(View.GONE);
                        mData.setMemo("");
                    }
                } else {
                    labels.get(position).setSelected(true);
                    if (labels.get(position).getCode() == 8) {
                        memo.setVisibility(View.VISIBLE);
                    }
                }
                keepData();
                labelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        labelRv.setAdapter(labelAdapter);

        photoRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Company-policy photos; tapping shows the image, long-pressing asks before removing it
        // and persisting.
        adapter = new NewVisitAdapter(this, mData.getAnnexs(), "公司政策");
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getAnnexs().get(position).getPath(), MemoAndImageActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(MemoAndImageActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Removes the pressed position from the record's list and saves right
                        // away, without waiting for submit.
                        mData.getAnnexs().remove(position);
                        adapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putPolicy(mData);
                    }

                    @Override
                    public void onNegative() {
                        // Cancelling only dismisses the dialog.
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        adapter.setMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The add button refuses a fifth photo; the camera is launched only with mounted
                // external storage and when AuthorityUtil.openPermission returns true.
                if (mData.getAnnexs().size() == 4){
                    ToastUtil.show("最多上传4张照片");
                    return;
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera writes to temp.jpg under IMAGE_ROOT; onActivityResult reads it
                    // from there.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    boolean is = AuthorityUtil.openPermission(MemoAndImageActivity.this,TAKE_PHOTO);
                    if (is){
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
        photoRv.setAdapter(adapter);

        compeImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Competitor-policy photos work like the company grid but use UPDATE_PHOTO as the request
        // code.
        compeImgAdapter = new NewVisitAdapter(this, mData.getCompeImg(), "竞品政策");
        compeImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getCompeImg().get(position).getPath(), MemoAndImageActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(MemoAndImageActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.getCompeImg().remove(position);
                        compeImgAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putPolicy(mData);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        compeImgAdapter.setMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mData.getCompeImg().size() == 4){
                    ToastUtil.show("最多上传4张照片");
                    return;
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    boolean is = AuthorityUtil.openPermission(MemoAndImageActivity.this,AuthorityUtil.CAMERA);
                    if (is){
                        startActivityForResult(getImageByCamera, UPDATE_PHOTO);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        compeImgRv.setAdapter(compeImgAdapter);
    }


    @OnClick({R.id.policy_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.policy_submit_tv:
                Intent intent = new Intent();
                mData.setState(new ArrayList<DictionaryItem>());
                boolean isHaveEight = false;
                for (DictionaryItem item : labels) {
                    if (item.isSelected()) {
                        mData.getState().add(item);
                        if (item.getCode() == 8) {
                            isHaveEight = true;
                        }
                    }

                }
                SharedPreferencesUtil.putPolicy(mData);
                if (isHaveEight && TextUtils.isEmpty(mData.getMemo())) {
                    ToastUtil.show("其他内容为必填项");
                } else {
                    // Example: one company photo and no labels stops here; no photos and no labels
                    // passes and returns an empty state list.
                    if ((mData.getAnnexs().size() != 0 || mData.getCompeImg().size() != 0) && mData.getState().size() == 0) {
                        ToastUtil.show("请选择政策宣传的标签，至少一个！");
                        return;
                    }
                    intent.putExtra("data", mData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Attachment annex;
            switch (requestCode) {
                case UPDATE_PHOTO:
                    if (!TextUtils.isEmpty(imgName)){
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // Builds a timestamped name, e.g. time 123456 gives IMAGE_ROOT/123456.jpg, and
                    // passes temp.jpg, that name, the type text and the location address to
                    // ImageUtil.getImage before recording the new path.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "竞品政策",locationBean.getAddress());
                    // Competitor attachment: att_type 7, state 0, belongs 0 and the compe_policy
                    // model code.
                    Attachment compeAnnex = new Attachment();
                    compeAnnex.setState(0);
                    compeAnnex.setType("竞品政策");
                    compeAnnex.setAtt_type(7);
                    compeAnnex.setPath(imgName);
                    compeAnnex.setBelongs(0);
                    compeAnnex.setModel(ModelType.compe_policy.getCode());
                    mData.getCompeImg().add(compeAnnex);
                    compeImgAdapter.notifyDataSetChanged();
                    // Cleared so the next result starts from an empty name.
                    imgName = "";
                    SharedPreferencesUtil.putPolicy(mData);
                    break;
                case TAKE_PHOTO:
                    if (!TextUtils.isEmpty(imgName)){
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "公司政策",locationBean.getAddress());
                    // Company attachment built the same way but with the Implementation model
                    // code, added to the annex list.
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("公司政策");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Implementation.getCode());
                    mData.getAnnexs().add(annex);
                    adapter.notifyDataSetChanged();
                    imgName = "";
                    SharedPreferencesUtil.putPolicy(mData);
                    break;
            }
        }
    }

    /**
     * Replaces the state list with the currently selected labels, in dictionary order, then
     * persists the whole record.
     */
    private void keepData() {
        mData.setState(new ArrayList<DictionaryItem>());
        for (DictionaryItem item : labels) {
            if (item.isSelected()) {
                mData.getState().add(item);
            }
        }
        //用于持久
        SharedPreferencesUtil.putPolicy(mData);
    }
}
