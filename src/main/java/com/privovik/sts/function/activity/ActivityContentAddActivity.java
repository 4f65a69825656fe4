/*
 * Screen for building the product and promotional-material list of one activity item, edited page
 * by page and then returned to the caller. onCreate reads the ActivityCreateType and the
 * isOverActivity flag from the intent. initView seeds mData from the type's products, and bindData
 * fetches the server list and merges in only new entries. refreshFragment splits mData into pages
 * of four, each shown by an ActivityContentProductFragment, and getFragmentData hands out the
 * slice for a page index. Items picked in OrderAddItemActivity are prepended, and confirm collects
 * every fragment's data, checks counts and returns the non-zero items under the "data" extra.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityViewPagerAdapter;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;
import com.privovik.sts.function.activity.fragment.ActivityContentProductFragment;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityContentAddActivity extends BaseActivity {

    @InjectView(R.id.activity_content_add_activity_add_hint_tv)
    TextView hint;
    @InjectView(R.id.activity_content_add_activity_add_viewPager)
    WrapContentHeightViewPager viewPager;
    @InjectView(R.id.activity_content_add_activity_add_left_page_btn)
    ImageView leftPageBtn;
    @InjectView(R.id.activity_content_add_activity_add_right_page_btn)
    ImageView rightPageBtn;
    @InjectView(R.id.activity_content_add_activity_add_product_btn_iv)
    ImageView addProductBtn;
    @InjectView(R.id.activity_content_add_activity_memo_et)
    EditText memoEt;
    @InjectView(R.id.activity_content_add_activity_confirm_tv)
    TextView confirmTv;

    private ActivityViewPagerAdapter viewPagerAdapter;
    private ActivityCreateType activityType;
    /**
     * Last accepted memo text, at most 20 characters. The text watcher restores it when input
     * grows longer, and confirm copies it onto each collected item.
     */
    private String memo = "";

    /**
     * Working list of items. It is seeded in initView and replaced wholesale in onActivityResult,
     * and the pages are rebuilt after each change.
     */
    private ArrayList<ActivityTypeProduct> mData;
    private static final int ADD_PRODUCT_CODE = 101;

    /**
     * One-based page number shown, while ViewPager items are zero-based, so page n is item n - 1.
     */
    private int currentPage = 1;

    /**
     * When true, confirm rejects any item whose count falls below its old_count.
     */
    private boolean isOverActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // The "activity_type" extra is required, since the next lines dereference it without a
        // null check.
        activityType = (ActivityCreateType) getIntent().getSerializableExtra("activity_type");
        isOverActivity = getIntent().getBooleanExtra("isOverActivity", false);
        setCenterToolbarColor(activityType.getActivity_item_type_name());
        initView();
    }

    private void initView() {
        memoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 20 characters the edit is rolled back to memo, and the cursor is moved to
                // the end. setText fires this watcher again with the shorter text, which takes the
                // else branch and stores the same value, so the recursion stops after one round.
                if (TextUtils.isEmpty(s.toString())) {
                    memo = "";
                } else {
                    if (s.toString().length() > 20) {
                        ToastUtil.show("最多输入20个字符");
                        memoEt.setText(memo);
                        memoEt.setSelection(memo.length());
                    } else {
                        memo = s.toString();
                    }
                }
            }
        });
        // Products already attached to the type seed mData before the server list arrives.
        mData = activityType.getProducts();
        bindData();
    }

    /**
     * Requests the product list for this activity_type and activity_item_type. Errors and
     * completion are ignored, and a result code other than 1 only shows the server message.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("activity_type", activityType.getActivity_type());
        vs.put("activity_item_type", activityType.getActivity_item_type());
        RetrofitService.getActivityTypeProduct(vs)
                .subscribe(RetrofitService.newSubscriber(
                        ActivityContentAddActivity.this,
                        new ActionRequest<BaseModel<ActivityTypeProduct>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ActivityTypeProduct> resultModel) {
                                if (resultModel.getCode() == 1) {
                                    // With no seeded items the server list is taken as is.
                                    // Otherwise the memo stored on the first seeded item is shown,
                                    // and a server entry is appended only if no seeded entry
                                    // shares its positive product_id or promotion_id. Example:
                                    // seeded product 5 plus server products 5 and 7 gives seeded 5
                                    // followed by server 7.
                                    if (mData == null || mData.size() == 0) {
                                        mData = resultModel.getData();
                                    } else {
                                    /*
                                    去除重复添加的商品/物料
                                     */
                                        if (!TextUtils.isEmpty(mData.get(0).getMemo())) {
                                            memoEt.setText(mData.get(0).getMemo());
                                        }
                                        ArrayList<ActivityTypeProduct> newData = new ArrayList<>();
                                        for (ActivityTypeProduct activityTypeProduct : resultModel
                                                .getData()) {
                                            boolean isHave = false;
                                            for (ActivityTypeProduct innerProduct : mData) {
                                                // A zero or negative id never matches, so entries
                                                // lacking a product_id are not counted as duplicates
                                                // on that basis alone.
                                                if ((activityTypeProduct.getProduct_id() > 0 && activityTypeProduct.getProduct_id() == innerProduct.getProduct_id())
                                                        ||
                                                        (activityTypeProduct.getPromotion_id() > 0 && activityTypeProduct
                                                                .getPromotion_id() == innerProduct.getPromotion_id())
                                                        ) {
                                                    isHave = true;
                                                }
                                            }
                                            if (!isHave) {
                                                newData.add(activityTypeProduct);
                                            }
                                        }
                                        mData.addAll(newData);
                                    }
                                    refreshFragment();
                                } else {
                                    ToastUtil.show(resultModel.getMsg());
                                }
                            }
                        },
                        true
                ));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns for ADD_PRODUCT_CODE are handled; cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_PRODUCT_CODE:
                    ProductModel productModel = (ProductModel) data.getSerializableExtra("data");
                    ActivityTypeProduct activityTypeProduct = new ActivityTypeProduct();
                    // isHaveProduct checks against mData and shows its own toast on a match, so a
                    // duplicate pick returns without changes.
                    if (!isHaveProduct(productModel.isProduct(), productModel.getId())) {
                        //商品
                        if (productModel.isProduct()) {
                            activityTypeProduct.setProduct_id(productModel.getId());
                            activityTypeProduct
                                    .setProduct_name(productModel.getName());
                            activityTypeProduct
                                    .setProduct_price(Double.valueOf(productModel.getPrice()));
                        } else {
                            //物料
                            activityTypeProduct.setPromotion_id(productModel.getId());
                            activityTypeProduct
                                    .setPromotion_name(productModel.getName());
                            activityTypeProduct.setPromotion_price(Double.valueOf(productModel
                                    .getPrice()));
                        }
                        activityTypeProduct.setActivity_item_type(activityType.getActivity_item_type());
                        // The new item goes first, followed by the current items. When fragments
                        // exist, their getData results are used page by page instead of mData.
                        // Then mData is replaced and the pages are rebuilt, which returns the view
                        // to page one.
                        ArrayList<ActivityTypeProduct> randomData = new ArrayList<>();
                        randomData.add(activityTypeProduct);
                        if (viewPagerAdapter != null && viewPagerAdapter.getFragments().size() != 0) {
                            for (Fragment fragment : viewPagerAdapter.getFragments()) {
                                randomData
                                        .addAll(((ActivityContentProductFragment) fragment)
                                                .getData());
                            }
                        } else if (mData != null) {
                            randomData.addAll(mData);
                        }
                        mData = randomData;
                        refreshFragment();
                    }
                    break;
            }
        }
    }

    /**
     * Matches product_id when isProduct is true, otherwise promotion_id. It stops at the first
     * hit, with a toast naming which kind already exists.
     */
    private boolean isHaveProduct(boolean isProduct, int product) {
        if (mData == null) {
            return false;
        }
        for (ActivityTypeProduct activityTypeProduct : mData) {
            if (isProduct && activityTypeProduct
                    .getProduct_id() == product) {
                ToastUtil.show("已经有这个产品了！");
                return true;
            } else if (!isProduct && activityTypeProduct
                    .getPromotion_id() == product) {
                ToastUtil.show("已经有这个物料了！");
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.activity_content_add_activity_add_left_page_btn, R
            .id.activity_content_add_activity_add_right_page_btn, R.id.activity_content_add_activity_add_product_btn_iv, R.id.activity_content_add_activity_confirm_tv})
    public void onViewClicked(View view) {
        // The page buttons keep currentPage in step with the ViewPager and call refreshBtn so
        // their icons reflect the new position.
        switch (view.getId()) {
            case R.id.activity_content_add_activity_add_left_page_btn:
                if (currentPage == 1) {
                    ToastUtil.show("已经是第一页了");
                } else {
                    // From page 3 this selects item 1, which is page 2.
                    viewPager.setCurrentItem(currentPage - 2);
                    currentPage--;
                }
                refreshBtn();
                break;
            case R.id.activity_content_add_activity_add_right_page_btn:
                // Stops at the last page: with 3 fragments, page 3 shows the toast. From page 2,
                // item 2 is selected and currentPage becomes 3.
                if (viewPagerAdapter != null && currentPage < viewPagerAdapter.getFragments().size()) {
                    viewPager.setCurrentItem(currentPage);
                    currentPage++;
                } else {
                    ToastUtil.show("已经到最后一页了");
                }
                refreshBtn();
                break;
            case R.id.activity_content_add_activity_add_product_btn_iv:
                //添加商品
                Intent intent = new Intent(ActivityContentAddActivity.this,
                        OrderAddItemActivity.class);
                startActivityForResult(intent, ADD_PRODUCT_CODE);
                break;
            case R.id.activity_content_add_activity_confirm_tv:
                Intent resultIntent = new Intent();
                ArrayList<ActivityTypeProduct> randomData = new ArrayList<>();
                // Items are read back from each fragment's getData in page order rather than from
                // mData.
                if (viewPagerAdapter != null) {
                    for (Fragment fragment : viewPagerAdapter.getFragments()) {
                        randomData.addAll(((ActivityContentProductFragment) fragment).getData());
                    }
                }
                ArrayList<ActivityTypeProduct> resultData = new ArrayList<>();
                for (ActivityTypeProduct activityTypeProduct : randomData) {
                    // An item below its old_count aborts the whole confirm only when
                    // isOverActivity is set. The toast names the product, or the promotion when
                    // product_id is not positive.
                    if (activityTypeProduct.getCount() < activityTypeProduct.getOld_count()) {
                        if (isOverActivity) {
                            //不能小于原始下单数量
                            ToastUtil.show((activityTypeProduct.getProduct_id() > 0 ?
                                    activityTypeProduct
                                            .getProduct_name() : activityTypeProduct.getPromotion_name()) + "数量不能小于" + activityTypeProduct
                                    .getOld_count());
                            return;
                        }
                    }
                    // Zero-count items are left out of the result, though memo is still written to
                    // every item checked.
                    if (activityTypeProduct.getCount() != 0) {
                        resultData.add(activityTypeProduct);
                    }
                    activityTypeProduct.setMemo(memo);
                }
                if (resultData.size() == 0) {
                    ToastUtil.show("至少选择一个物品提交！");
                    return;
                }
                resultIntent.putExtra("data", resultData);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
        }
    }

    /**
     * Greys the left icon on page one, and the right icon on the last page or whenever there is no
     * adapter.
     */
    private void refreshBtn() {
        if (currentPage == 1) {
            leftPageBtn.setImageResource(R.mipmap.page_turning_left_ash);
        } else {
            leftPageBtn.setImageResource(R.mipmap.page_turning_left);
        }
        if (viewPagerAdapter == null || currentPage >= viewPagerAdapter.getFragments().size()) {
            rightPageBtn.setImageResource(R.mipmap.page_turning_right_ash);
        } else {
            rightPageBtn.setImageResource(R.mipmap.page_turning_right);
        }
    }

    private void refreshFragment() {
        if (mData != null) {
            // Page count is the ceiling of size / 4: 9 items give 2 full pages plus a remainder of
            // 1, so 3 pages, and 0 items give no pages.
            int pageSize = 4;
            int page = mData.size() / pageSize;
            int spilth = mData.size() % pageSize;
            if (spilth > 0) {
                page = page + 1;
            }
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < page; i++) {
                ActivityContentProductFragment fragment = new ActivityContentProductFragment();
                // Each fragment is given its zero-based page index, matching the index
                // getFragmentData slices by.
                fragment.setIndex(i);
                fragments.add(fragment);
            }
            // A new adapter replaces the old one on every rebuild, so navigation state is reset to
            // the first page below.
            viewPagerAdapter = new ActivityViewPagerAdapter(
                    getSupportFragmentManager(),
                    fragments
            );
            viewPager.setAdapter(viewPagerAdapter);
            // A limit of page - 1 asks the ViewPager to retain every other page around the current
            // one, so the fragments behind all pages stay attached.
            viewPager.setOffscreenPageLimit(page-1);
            viewPager.setCurrentItem(0);
            currentPage = 1;
            leftPageBtn.setImageResource(R.mipmap.page_turning_left_ash);
            // With one page or none, currentPage 1 already reaches the end, so the right icon is
            // greyed.
            if (currentPage >= viewPagerAdapter.getFragments().size()) {
                rightPageBtn.setImageResource(R.mipmap.page_turning_right_ash);
            } else {
                rightPageBtn.setImageResource(R.mipmap.page_turning_right);
            }
        }
    }

    public boolean isOverActivity() {
        return isOverActivity;
    }

    /**
     * Returns the slice of mData for a zero-based page: the whole list when it holds fewer than 4
     * items, otherwise items index*4 up to the next 4 or the end. With 10 items, index 1 gives
     * items 4 to 7 and index 2 gives items 8 and 9. Slices come from subList, so they are views
     * backed by mData rather than copies.
     */
    public List<ActivityTypeProduct> getFragmentData(int index) {
        int pageSize = 4;
        if (mData.size() < pageSize) {
            return mData;
        } else {
            if ((index + 1) * pageSize >= mData.size()) {
                return mData.subList(index * pageSize, mData.size());
            } else {
                return mData.subList(index * pageSize, index * pageSize + pageSize);
            }
        }
    }
}
