/*
 * Shows a paged, searchable list of products or materials and returns the picked row to the
 * activity that started it. onCreate reads point_type and product_id from the extras and wires the
 * search view, the title spinner and the list. Each of these resets the active list's counter and
 * calls getData, which asks one of two endpoints for 15 rows a page according to is_what. Replies
 * are kept in mPriceList and handed to the adapter, whose returned list mLPriceList is what clicks
 * read. Picking a row not already in product_id writes its fields into the launching intent and
 * finishes with result code 1.
 */
package com.privovik.sts.function.order_new;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.attendance.adapter.TitleSpinnerAdapter;
import com.privovik.sts.function.order.add.ProductBean;
import com.privovik.sts.function.order_new.adapter.OrderAddProductAdapter;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderAddProductActivity extends BaseActivity {


    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    Spinner mTitle;
    @InjectView(R.id.activity_order_add_product_xrv)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.toolbar_title_text)
    TextView mText;
    private OrderAddProductAdapter mOrderAddProductAdapter;
    /**
     * All rows loaded so far for the active list. A refresh replaces it, a load-more appends to it
     * and a spinner switch sets it to null.
     */
    private ArrayList<PriceList> mPriceList;
    /**
     * The list the adapter returns after each update. Item clicks index into it by position, so it
     * must match the rows that are shown.
     */
    private ArrayList<PriceList> mLPriceList;
    /**
     * Read from the extras and sent only with product requests. Bundle.getInt gives 0 when the key
     * is absent.
     */
    private int point_type;
    /**
     * Code of the selected spinner entry, 1 or 2, which the spinner listener turns into is_what.
     */
    private int state = 0;
    /**
     * Page counter of the product list. page_start is page * 15, so page 2 asks from row 30.
     */
    private int page;
    /**
     * Selects the active list and endpoint: STATE_BREAK_DOWN (1) means products and any other
     * value means materials. It starts on products.
     */
    private int is_what = 1;
    /**
     * Page counter of the material list, kept apart from page so each list pages on its own.
     */
    private int pages;
    /**
     * Comma-separated ids the caller has already chosen. Clicks on a matching row are refused.
     */
    private String product_id;
    private String keyword = "";
    /**
     * The keyword that is actually sent. It is copied from keyword only on a refresh, so load-more
     * pages use the same filter as the first page even if the text has changed since.
     */
    private String pageKeyword = "";
    public static final int STATE_BREAK_DOWN = 1;
    public static final int STATE_OVER_TIME = 2;
    /**
     * The launching intent, kept so the selection can be added to it and sent back with setResult.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_product);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        intent=getIntent();
        Bundle bundle = intent.getExtras();
        point_type = bundle.getInt("point_type");
        product_id = bundle.getString("product_id");
        // First load: products, page 0, no keyword.
        getData(true);
        mText.setText("添加产品");
        inItTitle();
        // The text field inside the SearchView is looked up by id so its text and hint can be made
        // white.
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        //关闭搜索监听
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.VISIBLE);
                keyword = "";
                if (is_what == STATE_BREAK_DOWN) {
                    page = 0;
                }else {
                    pages=0;
                }
                getData(true);
                return false;
            }
        });
        //搜索监听
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                if (is_what == STATE_BREAK_DOWN) {
                    page = 0;
                }else {
                    pages=0;
                }
                getData(true);
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only stores the text. Nothing is fetched until submit, refresh or a list
                // switch, and those use the latest text.
                keyword = newText;
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                return false;
            }
        });
        //点击搜索
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrderAddProductAdapter = new OrderAddProductAdapter(this, null);
        mRecyclerView.setAdapter(mOrderAddProductAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();
                if (is_what == STATE_BREAK_DOWN) {
                    page = 0;
                }else {
                    pages=0;
                }
                getData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                if (is_what == STATE_BREAK_DOWN){
                    page++;
                }else {
                    pages++;
                }
                getData(false);
            }
        });
        mOrderAddProductAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(product_id)) {
                    String[] split = product_id.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if ((mLPriceList.get(position).getProduct_id() + "").equals(split[i])) {
                            ToastUtil.show("已选择了" + mLPriceList.get(position).getProduct_name() + "产品");
                            return;
                        }

                    }
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("price", mLPriceList.get(position).getSale_price());
                bundle.putString("product_name", mLPriceList.get(position).getProduct_name());
                bundle.putInt("product_id", (int) mLPriceList.get(position).getProduct_id());
                bundle.putInt("is_what", is_what);
                bundle.putInt("unit", mLPriceList.get(position).getUnit());
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    //初始化Spinner样式的title
    private void inItTitle() {
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(1, "\t添加产品\t\t\t\t"));
        point_types.add(new DictionaryItem(2, "\t添加物料\t\t\t\t"));
        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter(this, point_types);
        mTitle.setAdapter(adapter);
        state = 1;
        mTitle.setSelection(0);
        mTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A switch resets only the newly chosen list's counter and reloads it from
                // scratch. A code other than 1 or 2 leaves the list empty.
                state = ((DictionaryItem) mTitle.getSelectedItem()).getCode();
                // The rows of the list left behind go at once, so a failed load neither shows them
                // under the other kind nor has the next page appended to them.
                mPriceList = null;
                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                switch (state) {
                    case 1:
                        is_what = STATE_BREAK_DOWN;
                        page = 0;
                        getData(true);
                        break;
                    case 2:
                        is_what = STATE_OVER_TIME;
                        pages= 0;
                        getData(true);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.toolbar_title_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        if (is_what == STATE_BREAK_DOWN) {
            HashMap<String, Object> objectHashMap = new HashMap<>();
            // Paging is offset-based with 15 rows a page, so page 3 gives page_start 45.
            objectHashMap.put("page_start", page * 15);
            objectHashMap.put("page_size", 15);
            // An empty keyword is left out here, while the material request always sends one.
            if (!TextUtils.isEmpty(pageKeyword)) {
                objectHashMap.put("keyword", pageKeyword);
            }
            objectHashMap.put("point_type", point_type);
            RetrofitService.getProductPriceList(objectHashMap)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // A failed load-more steps the counter back so the same page is asked
                            // for next time. The page > 0 guard keeps it from going negative, and
                            // a refresh leaves it at 0.
                            if (!isRefresh && page > 0) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PriceList> priceListBaseModel) {
                            // A reply that comes after the spinner switched to materials is dropped.
                            if (is_what != STATE_BREAK_DOWN) {
                                return;
                            }
                            if (priceListBaseModel.getCode() == 1) {
                                // mPriceList is null after a spinner switch, so even a load-more
                                // then starts a new list instead of calling addAll on null.
                                if (isRefresh || mPriceList == null) {
                                    mPriceList = priceListBaseModel.getData();
                                } else {
                                    mPriceList.addAll(priceListBaseModel.getData());
                                }
                                // The adapter is given null and then the full list. mLPriceList
                                // keeps the value the second call returns, so clicks see the same
                                // rows as the adapter.
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                            } else {
                                if (!isRefresh && page > 0) page--;
                                ToastUtil.show(priceListBaseModel.getMsg());
                            }
                        }
                    }, true));
        } else {
            HashMap<String, Object> objectHashMap = new HashMap<>();
            // Uses the same 15-row offset paging as products, but with the separate pages counter.
            objectHashMap.put("page_start", pages * 15);
            objectHashMap.put("page_size", 15);
            objectHashMap.put("keyword", pageKeyword);
            RetrofitService.getProductPromotionPage(objectHashMap)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductBean>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isRefresh && pages > 0) pages--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<ProductBean> priceListBaseModel) {
                            // A reply that comes after the spinner switched to products is dropped.
                            if (is_what == STATE_BREAK_DOWN) {
                                return;
                            }
                            if (priceListBaseModel.getCode() == 1) {
                                if (isRefresh || mPriceList == null) {
                                    ArrayList<ProductBean> data = priceListBaseModel.getData();
                                    ArrayList<PriceList> mData=new ArrayList<PriceList>();
                                    for (int i = 0; i < data.size(); i++) {
                                        ProductBean productBean = data.get(i);
                                        PriceList priceList=new PriceList();
                                        priceList.setProduct_name(productBean.getPromotion_name());
                                        priceList.setSale_price(productBean.getPrice());
                                        priceList.setProduct_id(productBean.getId());
                                        mData.add(priceList);
                                    }
                                    mPriceList = mData;
                                } else {
                                    ArrayList<ProductBean> data = priceListBaseModel.getData();
                                    ArrayList<PriceList> mData=new ArrayList<PriceList>();
                                    for (int i = 0; i < data.size(); i++) {
                                        ProductBean productBean = data.get(i);
                                        PriceList priceList=new PriceList();
                                        priceList.setProduct_name(productBean.getPromotion_name());
                                        priceList.setSale_price(productBean.getPrice());
                                        priceList.setProduct_id(productBean.getId());
                                        mData.add(priceList);
                                    }
                                    // Load-more appends to the earlier pages.
                                    mPriceList.addAll(mData);
                                }
                                // As for products, the adapter's returned list becomes
                                // mLPriceList.
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                            } else {
                                // Rolls pages back on a failed load-more and shows the server's
                                // message.
                                if (!isRefresh && pages > 0) pages--;
                                ToastUtil.show(priceListBaseModel.getMsg());
                            }
                        }
                    }, true));
        }
    }
}
