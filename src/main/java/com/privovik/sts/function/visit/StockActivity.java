/*
 * Lets the user record display counts for a point's products and take up to 4 photos in each of
 * two image lists, stock and compeImg, then returns the collected StockData to the caller.
 * onCreate restores mData from saved state or the intent, then getPoint fetches the point type.
 * initView wires the adapters only after that lookup ends, and getProduct then loads the point's
 * products and merges in the counts kept in mData. Camera and product-picker results come back
 * through onActivityResult, which appends to the lists and redraws. Count edits and photo changes
 * are written through SharedPreferencesUtil.putVisitStock, and submit runs keepData once more
 * before finishing with RESULT_OK.
 */
package com.privovik.sts.function.visit;

import android.app.Activity;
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
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.function.screentone_manage.Point;
import com.privovik.sts.function.visit.adapter.DisplayProductAdapter;
import com.privovik.sts.function.visit.adapter.NewVisitAdapter;
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.function.visit.bean.StockData;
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

public class StockActivity extends BaseActivity {


    /**
     * Request codes that let onActivityResult tell the product picker, the stock-photo camera and
     * the compeImg camera apart.
     */
    private static final int REQUEST_CODE_PRODUCT = 1;
    private static final int TAKE_PHOTO = 2;
    private static final int UPDATE_PHOTO = 3;
    @InjectView(R.id.stock_product_list)
    RecyclerView mRPv;
    @InjectView(R.id.stock_img_list)
    RecyclerView mIRv;
    private DisplayProductAdapter adapter;
    /**
     * Rows shown by the product grid. getProduct clears and refills it in place and the picker
     * result appends to it; keepData copies the rows with counts above 0 into mData.
     */
    private ArrayList<DisplayProduct> products = new ArrayList<>();
    private NewVisitAdapter imgAdapter;
    /**
     * Path of the latest photo target while onActivityResult builds its Attachment; it is reset to
     * empty afterwards.
     */
    private String imgName = "";
    @InjectView(R.id.stock_compe_img_list)
    RecyclerView compeImgRv;
    private NewVisitAdapter compeImgAdapter;
    /**
     * Point id from the launching intent, 0 when absent; it is sent with both the point request
     * and the product request.
     */
    private long point_id;
    /**
     * State the activity edits and returns; onCreate makes its three lists non-null, so later code
     * adds to them without checks.
     */
    private StockData mData;
    /**
     * Point type read by getPoint; it stays 0 when the lookup fails and is passed to the product
     * picker.
     */
    private int pointType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("库存");
        point_id = getIntent().getLongExtra("point_id", 0);
        // Saved state takes precedence over the intent extra, so a recreated activity keeps the
        // edits made since launch rather than the caller's original data.
        mData = (StockData) (savedInstanceState != null ? savedInstanceState.getSerializable("data") : getIntent().getSerializableExtra("data"));
        // Missing lists are replaced by empty ones so the adapters and onActivityResult can add to
        // them directly.
        if (mData == null) {
            mData = new StockData();
            mData.setProducts(new ArrayList<DisplayProduct>());
            mData.setStockImg(new ArrayList<Attachment>());
            mData.setCompeImg(new ArrayList<Attachment>());
        } else {
            if (mData.getProducts() == null) mData.setProducts(new ArrayList<DisplayProduct>());
            if (mData.getStockImg() == null) mData.setStockImg(new ArrayList<Attachment>());
            if (mData.getCompeImg() == null) mData.setCompeImg(new ArrayList<Attachment>());
        }
       // The views are set up once the point lookup ends, because the product picker needs
       // pointType. If that request fails or its code is not 1, they are set up without it.
       getPoint();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only what mData holds is saved; a picked product enters it once keepData runs with that
        // product's count above 0.
        outState.putSerializable("data", mData);
    }

    /**
     * Builds the product grid adapter and both photo grids, then starts getProduct; getPoint calls
     * it once, on success or failure.
     */
    private void initView() {
        adapter = new DisplayProductAdapter(this, products);
        // Any row's more-click opens the product picker limited to this pointType. The clicked
        // position is not used, and the pick comes back under REQUEST_CODE_PRODUCT.
        adapter.setOnMoreClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(StockActivity.this, OrderAddItemActivity.class);
                intent.putExtra("point_type",pointType);
                intent.putExtra("isOnlyProduct",true);
                startActivityForResult(intent, REQUEST_CODE_PRODUCT);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {

                // Empty or non-numeric input stores 0, so "12" gives 12 and "1a" gives 0. keepData
                // then drops any row whose count is not above 0, so a negative such as "-3" is
                // also left out of mData.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        products.get(position).setDisplay_count(Integer.valueOf(result));
                    } catch (NumberFormatException e) {
                        products.get(position).setDisplay_count(0);
                    }
                } else {
                    products.get(position).setDisplay_count(0);
                }

                keepData();

            }
        });
        // The adapter gets mData's stock image list. Deletes and camera results change that list
        // and then call notifyDataSetChanged.
        imgAdapter = new NewVisitAdapter(this, mData.getStockImg(), "公司库存");
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getStockImg().get(position).getPath(), StockActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // position is captured when the dialog opens. On confirm, that element is removed,
                // the grid is refreshed and mData is saved.
                DialogUIUtils.showMdAlert(StockActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.getStockImg().remove(position);
                        imgAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putVisitStock(mData);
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

                // Adding is refused once 4 photos are held; otherwise the camera is used only when
                // external storage is mounted.
                if (mData.getStockImg().size() == 4) {
                    ToastUtil.show("最多上传4张照片");
                } else if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    // The camera writes to a fixed temp.jpg under ImageUtil.IMAGE_ROOT.
                    // onActivityResult reads that path and gives ImageUtil.getImage a new
                    // timestamped target.
                    getImageByCamera
                            .putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(ImageUtil.IMAGE_ROOT,
                                            "temp.jpg")));
                    // If openPermission returns false, the camera is not started and nothing else
                    // happens here.
                    if (AuthorityUtil.openPermission(StockActivity.this,
                            AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u786e\u8ba4\u5df2\u7ecf\u63d2\u5165SD\u5361", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mIRv.setLayoutManager(new GridLayoutManager(this, 4));
        mIRv.setAdapter(imgAdapter);

        // Same wiring as the stock grid, but on the compeImg list and returning under
        // UPDATE_PHOTO.
        compeImgAdapter = new NewVisitAdapter(this, mData.getCompeImg(), "竞品库存");
        compeImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.initImageView(mData.getCompeImg().get(position).getPath(), StockActivity.this, false);
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(StockActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        mData.getCompeImg().remove(position);
                        compeImgAdapter.notifyDataSetChanged();
                        SharedPreferencesUtil.putVisitStock(mData);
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

                if (mData.getCompeImg().size() == 4) {
                    ToastUtil.show("最多上传4张照片");
                } else if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent getImageByCamera = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    getImageByCamera
                            .putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(ImageUtil.IMAGE_ROOT,
                                            "temp.jpg")));
                    if (AuthorityUtil.openPermission(StockActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, UPDATE_PHOTO);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u786e\u8ba4\u5df2\u7ecf\u63d2\u5165SD\u5361", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        compeImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        compeImgRv.setAdapter(compeImgAdapter);


        // Products load only after every adapter exists, because getProduct's callbacks set
        // adapter on mRPv.
        getProduct();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PRODUCT:

                    ProductModel model = (ProductModel) data.getSerializableExtra("data");


                    // A product whose id is already listed is rejected with a toast, and the
                    // method returns before any change.
                    for (DisplayProduct i : products) {

                        if (model.getId() == i.getProduct_id()) {
                            ToastUtil.show("已经有同样的产品");
                            return;
                        }

                    }
                    // The new row gets only an id and a name. It reaches mData only through a
                    // later keepData, and only once its count is above 0.
                    DisplayProduct product = new DisplayProduct();
                    product.setProduct_id(model.getId());
                    product.setProduct_name(model.getName());
                    products.add(product);
                    int num = 1;

                    // Column count grows with the product count, at least 3
                    if (products.size() != 0) {
                        // Columns for n products: 3 while n+1 is below 7, otherwise (n+1)/2
                        // rounded up. For example, n=6 gives 7/2+1=4, n=7 gives 8/2=4 and n=9
                        // gives 10/2=5.
                        if (products.size() + 1 < 7) {
                            num = 3;
                        } else if ((products.size() + 1) % 2 > 0) {
                            num = (products.size() + 1) / 2 + 1;
                        } else {
                            num = (products.size() + 1) / 2;

                        }

                    }

                    // A fresh layout manager and a re-set adapter redraw the grid with the added
                    // row.
                    mRPv.setLayoutManager(new GridLayoutManager(this, num));
                    mRPv.setAdapter(adapter);
                    break;

                case TAKE_PHOTO:

                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    // The target file is named by the current time in milliseconds under
                    // IMAGE_ROOT, so each photo gets its own path.
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis()
                            + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg",
                            imgName,"公司库存","公司库存");

                    // Records the new path with state 0, att_type 7, belongs 0 and the Stock model
                    // code. UPDATE_PHOTO builds the same record with the compeImg label and the
                    // compe_stock code.
                    Attachment stockImg = new Attachment();
                    stockImg.setState(0);
                    stockImg.setType("公司库存");
                    stockImg.setAtt_type(7);
                    stockImg.setPath(imgName);
                    stockImg.setBelongs(0);
                    stockImg.setModel(ModelType.Stock.getCode());
                    mData.getStockImg().add(stockImg);
                    imgName = "";
                    // imgAdapter is null until initView runs after getPoint, so a result arriving
                    // earlier is still stored and saved and shows once the grid is built.
                    if (imgAdapter != null) imgAdapter.notifyDataSetChanged();
                    SharedPreferencesUtil.putVisitStock(mData);

                    break;

                case UPDATE_PHOTO:

                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis()
                            + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg",
                            imgName,"竞品库存","竞品库存");

                    Attachment compeImg = new Attachment();
                    compeImg.setState(0);
                    compeImg.setType("竞品库存");
                    compeImg.setAtt_type(7);
                    compeImg.setPath(imgName);
                    compeImg.setBelongs(0);
                    compeImg.setModel(ModelType.compe_stock.getCode());
                    mData.getCompeImg().add(compeImg);
                    imgName = "";
                    if (compeImgAdapter != null) compeImgAdapter.notifyDataSetChanged();
                    SharedPreferencesUtil.putVisitStock(mData);
                    break;
            }
        }
    }

    @OnClick({R.id.stock_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stock_submit_tv:

                Intent intent = new Intent();
                // keepData runs first so the counts typed into the grid are in mData before it is
                // returned. If products is empty, mData's earlier products are returned unchanged.
                keepData();
                intent.putExtra("data", mData);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }

    }

    /**
     * Loads the point's products and merges in the counts kept in mData. On failure, or on a
     * response code other than 1, only mData's saved products are shown.
     */
    private void getProduct() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getProductDisplay(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DisplayProduct>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                products.clear();
                products.addAll(mData.getProducts());
                // Gives the same column counts as onActivityResult, written as (n+2)/2, so n=6 and
                // n=7 both give 4; an empty list gets 1 column.
                int num = products.size() == 0 ? 1 : (products.size() + 1) < 7 ? 3 : (products.size() + 2) / 2;
                mRPv.setLayoutManager(new GridLayoutManager(StockActivity.this, num));
                mRPv.setAdapter(adapter);
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DisplayProduct> baseModel) {

                if (baseModel.getCode() == 1) {
                    products.clear();
                    products.addAll(baseModel.getData());
                    // Merges by product id. A saved count overwrites the matching server row, and
                    // saved products missing from the server list are appended; server [A, B] with
                    // saved B=5 and C=2 gives [A, B=5, C=2].
                    for (DisplayProduct product:mData.getProducts()) {
                        boolean isHave = false;

                        for (DisplayProduct data:products) {
                            if (data.getProduct_id() == product.getProduct_id()) {
                                isHave = true;
                                data.setDisplay_count(product.getDisplay_count());
                            }

                        }
                        if (!isHave) {
                            products.add(product);
                        }

                    }

                    int num = 1;

                    if (products.size() != 0) {
                        if (products.size() + 1 < 7) {
                            num = 3;
                        } else if ((products.size() + 1) % 2 > 0) {
                            num = (products.size() + 1) / 2 + 1;
                        } else {
                            num = (products.size() + 1) / 2;

                        }

                    }
                    mRPv.setLayoutManager(new GridLayoutManager(StockActivity.this, num));
                    mRPv.setAdapter(adapter);
                } else {
                    ToastUtil.show(baseModel.getMsg());
                    // After the toast, falls back to the saved products, as a failed request does.
                    onError(baseModel.getMsg(), baseModel.getCode());
                }

            }
        }, true));

    }
    private void getPoint() {
        // point_id is cast to int for this request.
        RetrofitService.getPoint((int) point_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Point>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                initView();
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<Point> baseModel) {

                if (baseModel.getCode() == 1) {
                   // Only the first returned point is read.
                   pointType = baseModel.getData().get(0).getPoint_type();
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                    // A code other than 1 is handled like a failure, so initView still runs and
                    // pointType keeps its earlier value.
                    onError(baseModel.getMsg(), baseModel.getCode());
                }

            }
        },true));
    }
    /**
     * Once products have loaded, rebuilds mData's product list from scratch, keeping only counts
     * above 0, then saves it.
     */
    private void keepData() {
        // Without this return, an empty products list, such as one seen before getProduct has
        // answered, would replace mData's saved products with an empty list.
        if (products.isEmpty()) return;
        mData.setProducts(new ArrayList<DisplayProduct>());
        // The kept entries are the same objects as in products, so later edits to a row also
        // change mData's entry.
        for (DisplayProduct product : products) {

            if (product.getDisplay_count() > 0)
                mData.getProducts().add(product);

        }
        // Persists the whole of mData, photos included.
        SharedPreferencesUtil.putVisitStock(mData);

    }

}
