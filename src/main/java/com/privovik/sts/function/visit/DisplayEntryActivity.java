/*
 * Records a display check at a point: whether there is a display, which products are shown and how
 * many of each, company and competitor photos, and, when there is no display, a reason label with
 * an optional memo. onCreate restores the DisplayData being edited and then calls getPoint. Both
 * the success and failure paths of getPoint run initView, which wires the listeners and adapters
 * and then calls getProduct to load the product list. Almost every edit writes mData through
 * SharedPreferencesUtil.putVisitDisplay. Camera shots and product picks come back through
 * onActivityResult, and submitting validates mData and returns it as the activity result.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.function.screentone_manage.Point;
import com.privovik.sts.function.visit.adapter.DisplayProductAdapter;
import com.privovik.sts.function.visit.adapter.NewVisitAdapter;
import com.privovik.sts.function.visit.bean.DisplayData;
import com.privovik.sts.function.visit.bean.DisplayProduct;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 陈列录入
 */

public class DisplayEntryActivity extends BaseActivity {

    /**
     * Kept distinct from TAKE_PHOTO (1) and UPDATE_PHOTO (2) so that onActivityResult can tell a
     * product pick from either photo result.
     */
    private final int REQUEST_CODE_PRODUCT = 3;
    /**
     * Request code for company display photos.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Request code for competitor display photos; its result is added to mData's competitor image
     * list.
     */
    private static final int UPDATE_PHOTO = 2;

    @InjectView(R.id.display_product_list)
    RecyclerView mPRv;
    @InjectView(R.id.display_image_list)
    RecyclerView mIRv;
    @InjectView(R.id.display_rg)
    RadioGroup displayRG;
    @InjectView(R.id.display_not_have_ll)
    LinearLayout notHaveLL;
    @InjectView(R.id.display_have_sv)
    ScrollView haveSV;
    @InjectView(R.id.display_label_rg)
    RadioGroup labelRG;
    @InjectView(R.id.display_other_memo_et)
    EditText otherMemo;
    @InjectView(R.id.display_competitor_image_list_rv)
    RecyclerView mCompetiterRv;
    @InjectView(R.id.display_label_one_rb)
    RadioButton labelOne;
    @InjectView(R.id.display_label_two_rb)
    RadioButton labelTwo;
    @InjectView(R.id.display_label_three_rb)
    RadioButton labelThree;
    @InjectView(R.id.display_label_four_rb)
    RadioButton labelFour;
    @InjectView(R.id.display_not_have_rb)
    RadioButton notHaveRB;
    /**
     * Shows `products`, the full on-screen list. mData's product list only receives entries whose
     * count is above zero, in keepData and on submit.
     */
    private DisplayProductAdapter adapter;
    /**
     * Changed in place with clear and addAll, never replaced, so the adapter built over it in
     * initView keeps seeing the current contents.
     */
    private ArrayList<DisplayProduct> products = new ArrayList<>();
    /**
     * The record being edited. isHaveDisplay 0 means a display exists and 1 means none. labelId 0
     * means unset, 1 to 4 pick a reason, and 4 requires a memo on submit.
     */
    private DisplayData mData;
    /**
     * Stays 0 when getPoint fails; it is passed to the product picker.
     */
    private int pointType;
    /**
     * Defaults to 0 when the intent has no "point_id" extra. getPoint casts it to int.
     */
    private long point_id;

    /**
     * Path of the last saved photo. It is set to "" after each capture is recorded.
     */
    private String imgName;
    private NewVisitAdapter imgAdapter;
    private NewVisitAdapter competiterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_entry);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("陈列录入");
        point_id = getIntent().getLongExtra("point_id", 0);

        // Saved state is read before the intent, so a recreated activity keeps the user's edits
        // instead of reloading the caller's original data.
        mData = (DisplayData) (savedInstanceState != null ? savedInstanceState.getSerializable("data") : getIntent().getSerializableExtra("data"));
        // All three lists are made non-null here so that later code can call size, add and remove
        // on them without null checks.
        if (mData == null) {
            mData = new DisplayData();
            mData.setCompeImg(new ArrayList<Attachment>());
            mData.setDisplayImg(new ArrayList<Attachment>());
            mData.setProducts(new ArrayList<DisplayProduct>());
        } else {
            if (mData.getCompeImg() == null) {
                mData.setCompeImg(new ArrayList<Attachment>());
            }
            if (mData.getDisplayImg() == null) {
                mData.setDisplayImg(new ArrayList<Attachment>());
            }
            if (mData.getProducts() == null) {
                mData.setProducts(new ArrayList<DisplayProduct>());
            }
        }
        // The rest of the page (listeners, adapters, product list) is built once the point lookup
        // ends; when it fails, without the point type.
        getPoint();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "data" key that onCreate reads back.
        outState.putSerializable("data", mData);
    }

    /** 选中后显示相应内容
     */
    private void selectContent(boolean isHaveDisplay) {
        // Exactly one of the two panes is visible after each call: the scroll view for an existing
        // display, the layout for no display.
        if (isHaveDisplay) {
            haveSV.setVisibility(View.VISIBLE);
            notHaveLL.setVisibility(View.GONE);
        } else {
            notHaveLL.setVisibility(View.VISIBLE);
            haveSV.setVisibility(View.GONE);
        }
    }

    /** 页面标签的默认选择和设置
     */
    private void initView() {
        // State is restored only for "no display" (1). These setChecked calls run before the radio
        // group listeners are attached further down, so they do not trigger the listeners' saves.
        // A labelId of 0 or any value above 4 matches no case and leaves every label unchecked.
        if (mData.getIsHaveDisplay() == 1) {
            notHaveRB.setChecked(true);
            selectContent(false);
            switch (mData.getLabelId()) {
                case 1:
                    labelOne.setChecked(true);
                    break;
                case 2:
                    labelTwo.setChecked(true);
                    break;
                case 3:
                    labelThree.setChecked(true);
                    break;
                case 4:
                    labelFour.setChecked(true);
                    // The memo field is shown only for label 4, the one whose reason needs text.
                    otherMemo.setVisibility(View.VISIBLE);
                    otherMemo.setText(mData.getMemo());
                    break;
            }
        }

        otherMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accepts up to 10 characters. When an 11th character is typed, a toast appears
                // and the field is reset to the stored memo. That setText runs this method again
                // with the old text, which passes the check and is saved again.
                if (s.toString().length() < 11) {
                    mData.setMemo(s.toString());
                    SharedPreferencesUtil.putVisitDisplay(mData);
                } else {
                    ToastUtil.show("最多输入10个字符");
                    otherMemo.setText(mData.getMemo());
                }
            }
        });

        displayRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the "have" button to isHaveDisplay 0 and the "not have" button to 1. These
                // changes are not persisted here; they are stored by the next edit that saves, or
                // by submit.
                switch (checkedId) {
                    case R.id.display_have_rb:
                        selectContent(true);
                        mData.setIsHaveDisplay(0);
                        break;
                    case R.id.display_not_have_rb:
                        selectContent(false);
                        mData.setIsHaveDisplay(1);
                        // Defaults the label to 1 so that submit's "choose a label" check passes
                        // when the user picks "no display" without touching the labels.
                        if (mData.getLabelId() == 0) {
                            mData.setLabelId(1);
                        }
                        break;
                }
            }
        });

        labelRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each label stores its number and saves immediately. Only label 4 reveals the
                // memo field; the other labels hide it but keep any memo already typed.
                switch (checkedId) {
                    case R.id.display_label_one_rb:
                        otherMemo.setVisibility(View.GONE);
                        mData.setLabelId(1);
                        SharedPreferencesUtil.putVisitDisplay(mData);
                        break;
                    case R.id.display_label_two_rb:
                        otherMemo.setVisibility(View.GONE);
                        mData.setLabelId(2);
                        SharedPreferencesUtil.putVisitDisplay(mData);
                        break;
                    case R.id.display_label_three_rb:
                        otherMemo.setVisibility(View.GONE);
                        mData.setLabelId(3);
                        SharedPreferencesUtil.putVisitDisplay(mData);
                        break;
                    case R.id.display_label_four_rb:
                        otherMemo.setVisibility(View.VISIBLE);
                        mData.setLabelId(4);
                        SharedPreferencesUtil.putVisitDisplay(mData);
                        break;
                }
            }
        });

        // The adapter is given the same list object as mData's company images, so adding to or
        // removing from that list shows up after notifyDataSetChanged.
        imgAdapter = new NewVisitAdapter(this, mData.getDisplayImg(), "公司陈列");
        imgAdapter.setMust(true);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getDisplayImg().get(position).getPath(), DisplayEntryActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(DisplayEntryActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Removes by the position captured at the long press, then refreshes the
                        // grid and saves.
                        mData.getDisplayImg().remove(position);
                        imgAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putVisitDisplay(mData);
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
                // Caps company photos at four.
                if (mData.getDisplayImg().size() == 4) {
                    ToastUtil.show("最多上传4张照片");
                    return;
                }

                // The camera writes to a fixed temp.jpg under IMAGE_ROOT. onActivityResult copies
                // it to a timestamped name, so each shot reuses the same temporary file. The
                // capture starts only when openPermission returns true.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");//照相intent

                    //将uri传递给camera
                    File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
                    Uri uri = Uri.fromFile(file);
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    if (AuthorityUtil.openPermission(DisplayEntryActivity.this, AuthorityUtil.CAMERA))
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Four photos per row, which matches the four-photo cap.
        mIRv.setLayoutManager(new GridLayoutManager(this, 4));
        mIRv.setAdapter(imgAdapter);

        // Competitor photos follow the same flow as company photos, except that setMust is not
        // called. Their results arrive under UPDATE_PHOTO.
        competiterAdapter = new NewVisitAdapter(this, mData.getCompeImg(),"竞品陈列");
        competiterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getCompeImg().get(position).getPath(), DisplayEntryActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(DisplayEntryActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.getCompeImg().remove(position);
                        competiterAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putVisitDisplay(mData);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        competiterAdapter.setMoreItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mData.getCompeImg().size() == 4) {
                    ToastUtil.show("最多上传4张照片");
                    return;
                }

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");//照相intent

                    //将uri传递给camera
                    File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
                    Uri uri = Uri.fromFile(file);
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    if (AuthorityUtil.openPermission(DisplayEntryActivity.this, AuthorityUtil.CAMERA))
                        startActivityForResult(getImageByCamera, UPDATE_PHOTO);
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mCompetiterRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCompetiterRv.setAdapter(competiterAdapter);

        adapter = new DisplayProductAdapter(this, products);
        adapter.setOnMoreClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转到添加订单的商品选择 并且只显示产品
                Intent intent = new Intent(DisplayEntryActivity.this, OrderAddItemActivity.class);
                intent.putExtra("point_type", pointType);
                intent.putExtra("isOnlyProduct", true);
                startActivityForResult(intent, REQUEST_CODE_PRODUCT);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        adapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {
                // An empty or non-numeric count is stored as 0; for example "abc" becomes 0 and
                // "12" becomes 12. Text that overflows int, such as "99999999999", also throws
                // NumberFormatException and is stored as 0. keepData then copies the positive
                // counts into mData and saves.
                if (TextUtils.isEmpty(result)) {
                    products.get(position).setDisplay_count(0);
                } else {
                    try {
                        products.get(position).setDisplay_count(Integer.valueOf(result));
                    } catch (NumberFormatException e) {
                        products.get(position).setDisplay_count(0);
                    }
                }
                keepData();
            }
        });

        // Called last because its callbacks attach `adapter` to mPRv, which must already be built
        // at that point.
        getProduct();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves mData and the lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PRODUCT://添加产品信息
                    ProductModel model = (ProductModel) data.getSerializableExtra("data");
                    // A product already in the list is rejected by id with a toast, so each
                    // product appears at most once.
                    for (DisplayProduct item : products) {
                        if (model.getId() == item.getProduct_id()) {
                            ToastUtil.show("已经有同样的产品");
                            return;
                        }
                    }

                    DisplayProduct product = new DisplayProduct();
                    product.setProduct_id(model.getId());
                    product.setProduct_name(model.getName());
                    products.add(product);
                    // The size is at least 1 after the add. Sizes 1 to 5 give 3 columns, and
                    // larger sizes give (size + 1) / 2 rounded up. For example, 6 products give 7
                    // / 2 + 1 = 4 and 7 products give 8 / 2 = 4. This equals the (size + 2) / 2
                    // form used in getProduct's onError.
                    int column;
                    if (products.size() == 0) {
                        column = 1;
                    } else if ((products.size() + 1) < 7) {
                        column = 3;
                    } else if ((products.size() + 1) % 2 > 0) {
                        column = (products.size() + 1) / 2 + 1;
                    } else {
                        column = (products.size() + 1) / 2;
                    }
                    mPRv.setLayoutManager(new GridLayoutManager(this, column));
                    mPRv.setAdapter(adapter);
                    break;
                case TAKE_PHOTO://拍照结束后，将照片添加到需要的地方
                    // Deletes the file at imgName before the field is reused. imgName is reset to
                    // "" after each completed capture, so this only acts when the field still
                    // holds a path.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    //保存图片
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName,"公司陈列", "公司陈列");
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("公司陈列");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    // Company photos are tagged with ModelType.Product's code and competitor
                    // photos with compe_dis_play's code. The other attachment fields are set the
                    // same way for both.
                    annex.setModel(ModelType.Product.getCode());
                    mData.getDisplayImg().add(annex);
                    SharedPreferencesUtil.putVisitDisplay(mData);

                    imgName = "";
                    // The adapter is null until initView runs, so a result that arrives before
                    // getPoint finishes only updates mData.
                    if (imgAdapter != null) imgAdapter.notifyDataSetChanged();
                    break;
                case UPDATE_PHOTO://拍照结束后，将照片添加到需要的地方
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    //保存图片
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName,"竞品陈列", "竞品陈列");
                    Attachment image = new Attachment();
                    image.setState(0);
                    image.setType("竞品陈列");
                    image.setAtt_type(7);
                    image.setPath(imgName);
                    image.setBelongs(0);
                    image.setModel(ModelType.compe_dis_play.getCode());
                    mData.getCompeImg().add(image);
                    SharedPreferencesUtil.putVisitDisplay(mData);

                    imgName = "";
                    if (competiterAdapter != null) competiterAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    @OnClick(R.id.display_submit_tv)
    public void onViewClicked(View view) {
        // Only the submit id is handled.
        switch (view.getId()) {
            case R.id.display_submit_tv:
                Intent intent = new Intent();
                // mData's products are rebuilt from the on-screen list, keeping only counts above
                // zero, the same filter keepData uses.
                mData.setProducts(new ArrayList<DisplayProduct>());
                boolean isHaveProduct = false;
                for (DisplayProduct item : products) {
                    if (item.getDisplay_count() > 0) {
                        isHaveProduct = true;
                        mData.getProducts().add(item);
                    }
                }

                // With a display (0), at least one positive count and one company photo are
                // required. Without one, a label is required, and label 4 also needs a non-empty
                // memo. For example, label 4 with an empty memo stops on the "other reason" toast.
                if (mData.getIsHaveDisplay() == 0) { //当陈列选择为陈列时 才有如下选项 否则只获取标签数据
                    if (!isHaveProduct) {
                        ToastUtil.show("请录入陈列产品信息");
                        return;
                    }

                    if (mData.getDisplayImg().size() == 0) {
                        ToastUtil.show("请录入公司陈列照片");
                        return;
                    }
                } else {
                    if (mData.getLabelId() == 0) {
                        ToastUtil.show("请选择标签");
                        return;
                    }
                    if (mData.getLabelId() == 4 && TextUtils.isEmpty(mData.getMemo())) {
                        ToastUtil.show("请输入其他原因内容！");
                        return;
                    }
                }

                // Saved locally, then returned to the caller under "data" before finishing.
                SharedPreferencesUtil.putVisitDisplay(mData);
                intent.putExtra("data", mData);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /** 设置已经保存在本地的陈列产品数量，做对比
     * */
    private void getProduct() {
        // The list is requested by point_id. Saved counts in mData are then laid over the server
        // list so that earlier input reappears.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getProductDisplay(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DisplayProduct>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Fallback when the request fails: only the locally saved products, each
                        // with a positive count, are shown.
                        products.clear();
                        products.addAll(mData.getProducts());
                        int column = products.size() == 0 ? 1 : (products.size() + 1) < 7 ? 3 : (products.size() + 2) / 2;
                        mPRv.setLayoutManager(new GridLayoutManager(DisplayEntryActivity.this, column));
                        mPRv.setAdapter(adapter);
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DisplayProduct> baseModel) {
                        if (baseModel.getCode() == 1) {
                            products.clear();
                            products.addAll(baseModel.getData());
                            // Saved counts are copied onto server items with the same product id,
                            // and saved items the server did not return are appended. For example,
                            // server [A, B] with saved A=3 and C=2 gives [A(3), B, C(2)].
                            for (DisplayProduct product : mData.getProducts()) {
                                boolean isHave = false;
                                for (DisplayProduct data : products) {
                                    if (data.getProduct_id() == product.getProduct_id()) {
                                        isHave = true;
                                        data.setDisplay_count(product.getDisplay_count());
                                    }
                                }
                                if (!isHave) {
                                    products.add(product);
                                }
                            }
                            int column;
                            if (products.size() == 0) {
                                column = 1;
                            } else if ((products.size() + 1) < 7) {
                                column = 3;
                            } else if ((products.size() + 1) % 2 > 0) {
                                column = (products.size() + 1) / 2 + 1;
                            } else {
                                column = (products.size() + 1) / 2;
                            }
                            mPRv.setLayoutManager(new GridLayoutManager(DisplayEntryActivity.this, column));
                            mPRv.setAdapter(adapter);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            // A code other than 1 shows the server message and then falls back to
                            // the same path as a failed request.
                            onError(baseModel.getMsg(), baseModel.getCode());
                        }
                    }
                }, true));
    }

    /** 获取点的类型
     * */
    private void getPoint() {
        // A code of 1 takes the point type from the first entry of the returned data.
        RetrofitService.getPoint((int) point_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Point>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // The page is still built on failure, with pointType left at 0.
                        initView();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Point> baseModel) {
                        if (baseModel.getCode() == 1) {
                            pointType = baseModel.getData().get(0).getPoint_type();
                            initView();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            onError(baseModel.getMsg(), baseModel.getCode());
                        }
                    }
                }, true));
    }

    /** 数据缓存
     * */
    private void keepData() {
        // mData gets a fresh list holding the same DisplayProduct objects whose counts are
        // positive, and the result is saved. Items edited down to 0 drop out of the saved data.
        mData.setProducts(new ArrayList<DisplayProduct>());
        for (DisplayProduct item : products) {
            if (item.getDisplay_count() > 0) {
                mData.getProducts().add(item);
            }
        }
        SharedPreferencesUtil.putVisitDisplay(mData);
    }
}
