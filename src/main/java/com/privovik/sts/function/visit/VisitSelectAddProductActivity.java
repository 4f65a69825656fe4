/*
 * Lets the user pick either a product or a promotional material from a paged, searchable list and
 * returns the choice to the caller. is_what chooses the source: 1 queries the product price list
 * for point_type, and any other value queries the promotion endpoint. Each source keeps its own
 * page counter, page or pages, with 15 rows per page. The title spinner, the search view and the
 * refresh and load-more listener reset or advance that counter and call getData, which replaces or
 * extends mPriceList and hands it to the adapter. A tap returns the tapped row's fields with
 * result code 1.
 */
package com.privovik.sts.function.visit;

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
import java.util.Map;

/**
 * 拜访选择添加物料/产品
 */

public class VisitSelectAddProductActivity extends BaseActivity {


    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    Spinner mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.activity_order_add_product_xrv)
    XRecyclerView mRecyclerView;

    /**
     * Sent only with product requests, never with material ones.
     */
    private int point_type;

    private OrderAddProductAdapter mOrderAddProductAdapter;

    private ArrayList<PriceList> mPriceList = new ArrayList<>();
    /**
     * The list returned by the adapter after the last load. Item clicks index it by position.
     */
    private ArrayList<PriceList> mLPriceList;
    @InjectView(R.id.toolbar_title_text)
    TextView mText;
    private int state = 0;
    public static final int STATE_BREAK_DOWN = 1;//产品标题
    public static final int STATE_OVER_TIME = 2;//物料标题
    /**
     * Zero-based page index for products. The request offset is page * 15, so page 2 asks for rows
     * starting at 30.
     */
    private int page;
    /**
     * The matching counter for materials, kept apart from page. Each list resets only its own
     * counter.
     */
    private int pages;
    private Intent intent;
    /**
     * 1 means products and any other value means materials. It is set from the launch extras and
     * from the spinner.
     */
    private int is_what = 1;
    /**
     * keyword follows the search box as the user types. pageKeyword is the keyword frozen at the
     * last refresh, so load-more pages keep the same filter even after the text changes.
     */
    private String keyword = "";
    private String pageKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_select_add_product);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        intent = getIntent();

        // The launcher must supply extras, because getExtras is dereferenced directly. A missing
        // point_type or is_what reads as 0, and an is_what of 0 takes the material branch of
        // getData.
        Bundle bundle = intent.getExtras();
        point_type = bundle.getInt("point_type");
        is_what = bundle.getInt("is_what");
        getData(true);
        mText.setText("添加产品");
        inItTitle();
        // Replaces the listener the view injector attached to this image. Either way, a tap
        // finishes the screen without setting a result.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The SearchView's inner text field is found through the search_src_text id so that its
        // text and hint can be colored white.
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        // Closing the search clears the keyword, resets only the current list's counter and
        // reloads. The spinner stays hidden and the plain title text comes back.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.VISIBLE);
                keyword = "";
                if (is_what == 1) {
                    page = 0;
                } else {
                    pages = 0;

                }
                getData(true);
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit stores the query and restarts the current list from its first page.
                keyword = query;
                if (is_what == 1) {
                    page = 0;
                } else {
                    pages = 0;

                }
                mSearchView.clearFocus();
                getData(true);
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only stores the keyword. No request is sent until a submit, refresh or
                // list switch.
                keyword = newText;
                mTitle.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                return false;
            }
        });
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
                // The refresh indicator is closed at once, not when the request ends. A refresh
                // zeroes the current list's counter and replaces its rows.
                mRecyclerView.refreshComplete();
                if (is_what == 1) {
                    page = 0;
                } else {
                    pages = 0;

                }
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Load more advances only the counter of the list being shown. getData(false)
                // undoes that step if the request fails or returns a code other than 1, so a
                // failed load of page 3 leaves page at 2.
                mRecyclerView.loadMoreComplete();
                if (is_what == 1) {
                    page++;
                } else {
                    pages++;
                }
                getData(false);
            }
        });
        mOrderAddProductAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Fields come from mLPriceList at the tapped position. putExtras merges into the
                // launching intent, so the result also carries the original point_type, with
                // is_what replaced by the list now shown.
                Bundle bundle = new Bundle();
                bundle.putDouble("price", mLPriceList.get(position).getSale_price());
                bundle.putString("product_name", mLPriceList.get(position).getProduct_name());
                bundle.putInt("product_id", (int) mLPriceList.get(position).getProduct_id());
                bundle.putInt("is_what", is_what);
                // Material rows are built in getData without a unit.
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


    /**
     * Fills the title spinner with two entries whose codes 1 and 2 match STATE_BREAK_DOWN and
     * STATE_OVER_TIME. Selecting one sets is_what to the same number, zeroes that list's counter
     * and reloads from its first page.
     */
    private void inItTitle() {
        ArrayList<DictionaryItem> dictionaryItems = new ArrayList<>();
        dictionaryItems.add(new DictionaryItem(1, "\t添加产品\t\t\t\t"));
        dictionaryItems.add(new DictionaryItem(2, "\t添加物料\t\t\t\t"));
        TitleSpinnerAdapter spinnerAdapter = new TitleSpinnerAdapter<>(this, dictionaryItems);
        mTitle.setAdapter(spinnerAdapter);
        // Selection 0 is the product entry, so state starts as STATE_BREAK_DOWN.
        state = STATE_BREAK_DOWN;
        mTitle.setSelection(0);

        mTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                state = ((DictionaryItem) mTitle.getSelectedItem()).getCode();
                switch (state) {
                    case STATE_BREAK_DOWN:
                        is_what = 1;
                        page = 0;
                        getData(true);
                        break;
                    case STATE_OVER_TIME:
                        is_what = 2;
                        pages = 0;
                        getData(true);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.toolbar_title_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }


    /**
     * Sends one page request for the list chosen by is_what. When isRefresh is true, keyword is
     * copied into pageKeyword and mPriceList is replaced; when it is false, the page is appended.
     * The offset is counter * 15 with page_size 15, so pages 0, 1 and 2 start at rows 0, 15 and
     * 30.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        if (is_what == 1) {
            Map<String, Object> vs = new HashMap<>();
            vs.put("page_start", page * 15);
            vs.put("page_size", 15);
            // The product request leaves keyword out when it is empty. The material request below
            // always sends it, even as an empty string.
            if (!TextUtils.isEmpty(pageKeyword)) {
                vs.put("keyword", pageKeyword);
            }
            vs.put("point_type", point_type);
            RetrofitService.getProductPriceList(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    // Only a failed load more is undone, and never below 0. A failed refresh keeps
                    // the counter the caller set.
                    if (!isRefresh && page > 0) page--;

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<PriceList> baseModel) {
                    if (baseModel.getCode() == 1) {
                        // A refresh replaces the list and a load more appends to it.
                        if (isRefresh) {
                            mPriceList = baseModel.getData();
                        } else {
                            mPriceList.addAll(baseModel.getData());
                        }
                        // The adapter gets null first and then the whole accumulated list.
                        // mLPriceList keeps what the second call returns, and onItemClick reads
                        // from it.
                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                    } else {
                        // A non-success code rolls back a load-more step just like an error does,
                        // then shows the server message.
                        if (!isRefresh && page > 0) page--;
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            }, true));
        } else {
            Map<String, Object> vs = new HashMap<>();
            vs.put("page_start", pages * 15);
            vs.put("page_size", 15);
            vs.put("keyword", pageKeyword);
            RetrofitService.getProductPromotionPage(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductBean>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    if (!isRefresh && pages > 0) pages--;

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<ProductBean> baseModel) {
                    if (baseModel.getCode() == 1) {

                        // Material rows are converted to PriceList so the same adapter and click
                        // handler serve both lists. The promotion name becomes the product name,
                        // the price becomes the sale price and the id becomes the product id.
                        if (isRefresh) {
                            ArrayList<ProductBean> data = baseModel.getData();
                            ArrayList<PriceList> mData = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                ProductBean bean = data.get(i);
                                PriceList model = new PriceList();
                                model.setProduct_name(bean.getPromotion_name());
                                model.setSale_price(bean.getPrice());
                                model.setProduct_id(bean.getId());
                                mData.add(model);
                            }
                            mPriceList = mData;
                        } else {
                            ArrayList<ProductBean> data = baseModel.getData();
                            ArrayList<PriceList> mData = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                ProductBean bean = data.get(i);
                                PriceList model = new PriceList();
                                model.setProduct_name(bean.getPromotion_name());
                                model.setSale_price(bean.getPrice());
                                model.setProduct_id(bean.getId());
                                mData.add(model);
                            }
                            // Load more appends the converted page to the rows already held in
                            // mPriceList.
                            mPriceList.addAll(mData);
                        }
                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                    } else {
                        if (!isRefresh && pages > 0) pages--;
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            }, true));
        }

    }
}
