/*
 * Records the promotional material for a visit: a display count for each promotion item loaded
 * from the server, plus up to four camera photos of company material and four of competitor
 * material. A GuangXuanData record, taken from saved state or the launching intent, holds the
 * chosen promotions and both photo lists, and each change to it is written out through
 * SharedPreferencesUtil.putVisitGuangXuan. onCreate injects the views before initView wires the
 * two photo grids and starts the promotion download, whose success builds the count grid in
 * setAdapter. Submitting hands the record back to the caller as the "data" extra.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.privovik.sts.function.visit.adapter.GuangXuanPromotionAdapter;
import com.privovik.sts.function.visit.adapter.NewVisitAdapter;
import com.privovik.sts.function.visit.bean.GuangXuanData;
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.OnTextChangedListener;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;

public class GuangXuanActivity extends BaseActivity {
    @InjectView(R.id.guangxuan_promotion_list)
    RecyclerView mPRv;
    @InjectView(R.id.guangxuan_image_list)
    RecyclerView mIPv;
    @InjectView(R.id.guangxuan_compe_image_list)
    RecyclerView compeImgRv;
    /**
     * The record returned to the caller; its lists are never null once onCreate has run.
     */
    private GuangXuanData mData;
    /**
     * The full server list with the counts being edited, while mData holds only the items whose
     * count is above zero.
     */
    private ArrayList<GuangXuanPromotion> promotions = new ArrayList<>();
    /**
     * Stays null until the promotion download succeeds, which onViewClicked checks.
     */
    private GuangXuanPromotionAdapter adapter;
    private NewVisitAdapter imgAdapter;
    private NewVisitAdapter compeImgAdapter;
    private String imgName;
    /**
     * Request codes: TAKE_PHOTO routes a capture into the company list and UPDATE_PHOTO into the
     * competitor list.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int UPDATE_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guang_xuan);
        // Must run before initView, which reads mPRv, mIPv and compeImgRv.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("广宣物料");
        // Saved state takes priority over the intent, so a recreated activity keeps the edits made
        // since launch rather than the caller's copy.
        mData = (GuangXuanData) (savedInstanceState != null ? savedInstanceState.getSerializable("data") : getIntent().getSerializableExtra("data"));
        // Missing lists are replaced with empty ones so the adapters and the later size, add and
        // remove calls never meet null.
        if (mData == null) {
            mData = new GuangXuanData();
            mData.setPromotions(new ArrayList<GuangXuanPromotion>());
            mData.setCompeImgs(new ArrayList<Attachment>());
            mData.setImgs(new ArrayList<Attachment>());
        } else {
            if (mData.getPromotions() == null) {
                mData.setPromotions(new ArrayList<GuangXuanPromotion>());
            }
            if (mData.getCompeImgs() == null) {
                mData.setCompeImgs(new ArrayList<Attachment>());
            }
            if (mData.getImgs() == null) {
                mData.setImgs(new ArrayList<Attachment>());
            }
        }

        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putSerializable("data", mData);
    }

    private void initView() {
        // Gets mData's own imgs list, which the delete handler and onActivityResult change before
        // calling notifyDataSetChanged.
        imgAdapter = new NewVisitAdapter(this, mData.getImgs(), "公司物料");
        imgAdapter.setMust(true);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getImgs().get(position).getPath(), GuangXuanActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Removal happens only on confirmation, using the position captured from the long
                // press, and the shortened record is saved at once.
                DialogUIUtils.showMdAlert(GuangXuanActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.getImgs().remove(position);
                        imgAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putVisitGuangXuan(mData);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }

                }).show();
            }

        });
        imgAdapter.setMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // At four photos a toast refuses the capture; below that the camera is started.
                if (mData.getImgs().size() == 4) {
                    ToastUtil.show("最多上传4张照片");
                } else {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // The camera writes its image to the fixed file temp.jpg under
                        // ImageUtil.IMAGE_ROOT, which onActivityResult reads back; each capture
                        // reuses that same file.
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                        // The camera starts only when openPermission returns true, so a tap
                        // without the camera permission launches nothing.
                        if (AuthorityUtil.openPermission(GuangXuanActivity.this, AuthorityUtil.CAMERA)) {
                            startActivityForResult(getImageByCamera, TAKE_PHOTO);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override

            public void onItemLongClick(View view, int position) {

            }
        });
        mIPv.setLayoutManager(new GridLayoutManager(this, 4));
        mIPv.setAdapter(imgAdapter);

        // Same wiring as the company grid but over the competitor list, without setMust, and with
        // captures sent under UPDATE_PHOTO.
        compeImgAdapter = new NewVisitAdapter(this, mData.getCompeImgs(), "竞品物料");
        compeImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getCompeImgs().get(position).getPath(), GuangXuanActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                DialogUIUtils.showMdAlert(GuangXuanActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.getCompeImgs().remove(position);
                        compeImgAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putVisitGuangXuan(mData);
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
                if (mData.getCompeImgs().size() == 4) {
                    ToastUtil.show("最多上传4张照片");
                } else {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                        if (AuthorityUtil.openPermission(GuangXuanActivity.this, AuthorityUtil.CAMERA)) {
                            startActivityForResult(getImageByCamera, UPDATE_PHOTO);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        compeImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        compeImgRv.setAdapter(compeImgAdapter);
        // Starts the asynchronous load; the promotion grid is built only when it succeeds.
        bindData();
    }

    /**
     * Picks the grid's column count from the number of promotions, then attaches a new adapter.
     * Zero items give 1 column, 1 to 8 give 4, and above 8 half the count rounded up: 11 items
     * give 11/2+1 = 6 columns, and 10 give 5.
     */
    private void setAdapter() {
        int num = 1;
        if (promotions.size() != 0) {
            if (promotions.size() > 8) {
                if (promotions.size() % 2 > 0) {
                    num = promotions.size() / 2 + 1;
                } else {
                    num = promotions.size() / 2;
                }
            } else {
                num = 4;
            }
        }
        // Count edits are written into the objects of promotions, the same objects keepData copies
        // into mData.
        adapter = new GuangXuanPromotionAdapter(this, promotions);
        adapter.setShowAdd(false);
        adapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int postion, String result) {
                // Empty input counts as 0, and so does text that is no int, such as "-".
                // Otherwise the text is parsed as an int.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        promotions.get(postion).setDisplay_count(Integer.valueOf(result));
                    } catch (NumberFormatException e) {
                        promotions.get(postion).setDisplay_count(0);
                    }
                } else {
                    promotions.get(postion).setDisplay_count(0);
                }
                // Rebuilds and stores the selection after each edit, so the saved record follows
                // typing.
                keepData();
            }
        });
        mPRv.setLayoutManager(new GridLayoutManager(this, num));
        mPRv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // Gives each photo its own file, named by the current time in milliseconds, so
                    // a later capture into temp.jpg does not overwrite it.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "公司物料", "公司物料");
                    // The attachment points at the new file, and its model code
                    // (ModelType.Promotion here, compe_promotion below) separates company photos
                    // from competitor photos.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("公司物料");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Promotion.getCode());
                    // Appending to mData's list and then notifying the adapter shows the new photo
                    // in the grid.
                    mData.getImgs().add(annex);
                    imgName = "";
                    imgAdapter.notifyDataSetChanged();
                    SharedPreferencesUtil.putVisitGuangXuan(mData);
                    break;
                case UPDATE_PHOTO:
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "竞品物料", "竞品物料");
                    Attachment compeAnnex = new Attachment();
                    compeAnnex.setState(0);
                    compeAnnex.setType("竞品物料");
                    compeAnnex.setAtt_type(7);
                    compeAnnex.setPath(imgName);
                    compeAnnex.setBelongs(0);
                    compeAnnex.setModel(ModelType.compe_promotion.getCode());
                    mData.getCompeImgs().add(compeAnnex);
                    imgName = "";
                    compeImgAdapter.notifyDataSetChanged();
                    SharedPreferencesUtil.putVisitGuangXuan(mData);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.guangxuan_submit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guangxuan_submit_tv:
                Intent intent = new Intent();
                // Refreshes the promotion selection from the on-screen counts, once the list has
                // loaded, before it is put into the intent.
                if (adapter != null) {
                    keepData();
                }
                intent.putExtra("data", mData);
                // Submission is allowed when at least one promotion has a count above zero or at
                // least one company photo exists; competitor photos alone are not enough. With no
                // counts and no company photos, a toast is shown and the screen stays open.
                if ((mData.getPromotions() == null || mData.getPromotions().size() == 0)
                        && (mData.getImgs() == null || mData.getImgs().size() == 0)) {
                    ToastUtil.show("请录入公司物料照片");
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    private void bindData() {
        // Results arrive on the subscriber's callbacks; onError and finished do nothing, so a
        // failed load leaves the promotion grid unbuilt.
        RetrofitService.getPromotionVisit().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<GuangXuanPromotion>>() {
            @Override
            public void call(BaseModel<GuangXuanPromotion> baseModel) {
                // A code of 1 means success; any other code shows the server's message.
                if(baseModel.getCode()==1){
                    // The server list replaces the local one, so the saved counts have to be
                    // copied back onto it.
                    promotions = baseModel.getData();
                    // Each saved choice passes its count to the server item with the same id;
                    // server items that match no choice keep the count they arrived with.
                    if (mData.getPromotions() != null && mData.getPromotions().size() != 0) {
                        for (GuangXuanPromotion choise : mData.getPromotions()) {
                            for (GuangXuanPromotion promotion : promotions) {
                                if (promotion.getId() == choise.getId()) {
                                    promotion.setDisplay_count(choise.getDisplay_count());
                                }
                            }
                        }
                    }
                    setAdapter();
                }else{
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
     * Replaces mData's promotions with a new list of the items whose count is above zero, then
     * stores the record. Counts of 0, 3, 0 and 1 leave two entries; a count cleared to 0 drops
     * that item.
     */
    private void keepData() {
        mData.setPromotions(new ArrayList<GuangXuanPromotion>());
        for (GuangXuanPromotion product : promotions) {
            if (product.getDisplay_count() > 0) {
                mData.getPromotions().add(product);
            }
        }
        SharedPreferencesUtil.putVisitGuangXuan(mData);
    }
}
