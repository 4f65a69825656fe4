/*
 * Shows a paged, searchable list of either products or materials and hands the tapped entry back
 * to the screen that opened it. onCreate reads point_type and the starting mode from the launching
 * intent and loads the first page. It then wires the title spinner, search view and
 * pull-to-refresh list so that each changes the shared keyword, mode and page counters and calls
 * getData. getData posts to one of two endpoints by mode, keeps the accumulated rows in mPriceList
 * and passes them to the adapter. A tap looks the row up in the adapter's returned list and
 * finishes with result code 11.
 */
package com.privovik.sts.function.approval;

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

public class OASlectProductActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;

    @InjectView(R.id.toolbar_title)
    Spinner mTitle;

    @InjectView(R.id.search_view)
    SearchView mSearchView;

    @InjectView(R.id.activity_order_add_product_xrv)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.toolbar_title_text)
    TextView mText;

    /**
     * Rows as returned by the adapter after its last update; item clicks index into this list by
     * position.
     */
    private ArrayList<PriceList> mLPriceList;
    /**
     * All rows loaded so far in the current mode: replaced on a refresh and appended to on
     * load-more, so load-more relies on an earlier successful refresh having set it.
     */
    private ArrayList<PriceList> mPriceList;

    private OrderAddProductAdapter mOrderAddProductAdapter;

    /**
     * Zero-based page index for products, 20 rows per page; page 2 asks from row 40.
     */
    private int page;
    /**
     * Zero-based page index for materials, 15 rows per page; page 2 asks from row 30.
     */
    private int pages;
    /**
     * Live search text, updated on every keystroke, on submit and on close.
     */
    private String keyword = "";
    /**
     * Keyword frozen at the last refresh, so every load-more page uses the same filter as the rows
     * already shown.
     */
    private String pageKeyword = "";
    /**
     * Sent only with product queries.
     */
    private int point_type;
    /**
     * The launching intent, kept so that the chosen row's extras can be added to it and returned
     * as the result.
     */
    private Intent intent;
    private int is_what = 1;//1为产品   2是物料

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oaslect_product);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        intent = getIntent();
        // The launching intent must carry extras, since getExtras returns null otherwise; a
        // missing key reads as 0, and any is_what other than 1 takes the material branch in
        // getData.
        Bundle bundle = intent.getExtras();
        point_type = bundle.getInt("point_type");
        is_what = bundle.getInt("is_what");
        // The first load runs before the title spinner is set up, using the mode that came with
        // the intent.
        getData(true);
        mText.setText("添加产品");
        inItTitle();

        // A view keeps one click listener, so this replaces the one set during inject that calls
        // onViewClicked; both end by finishing the screen.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //SearchView文字颜色
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);

        // Closing the search clears the keyword, shows the fixed title text again and reloads the
        // current mode from its first page.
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
                keyword = query;
                // Submitting takes the query as keyword and resets only the current mode's counter
                // before refreshing, so the filtered list starts at row 0.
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
                // Typing only stores the keyword and sends no request. The next refresh
                // filters by the unsubmitted text.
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
                // The refresh indicator is stopped at once, before the request is sent, so it does
                // not wait for the network.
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
                // The counter moves forward before the request is sent. A failed request moves it
                // back.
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
                Bundle bundle = new Bundle();
                // price and factory_price both take the row's sale price; material rows only had
                // name, sale price and id filled in, so their other values are whatever a new
                // PriceList holds.
                bundle.putDouble("price",mLPriceList.get(position).getSale_price());
                bundle.putDouble("acc_price",mLPriceList.get(position).getAcc_price());
                bundle.putDouble("factory_price",mLPriceList.get(position).getSale_price());
                bundle.putString("product_name",mLPriceList.get(position).getProduct_name());
                // The id is cast to int before it goes into the bundle, so the receiver must read
                // it with getInt.
                bundle.putInt("product_id",(int) mLPriceList.get(position).getProduct_id());
                bundle.putInt("is_what",is_what);
                bundle.putInt("unit",mLPriceList.get(position).getUnit());

                // putExtras merges into the launching intent, so the caller also gets back its
                // original extras, with is_what replaced by the current mode.
                intent.putExtras(bundle);
                // The caller must check for result code 11 rather than RESULT_OK.
                setResult(11, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Fills the title spinner with two entries whose codes, 1 and 2, match both STATE_BREAK_DOWN
     * and STATE_OVER_TIME and the is_what values, then switches mode and refreshes when the user
     * picks one.
     */
    private void inItTitle() {
        final ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(1, "\t添加产品\t\t\t\t"));
        point_types.add(new DictionaryItem(2, "\t添加物料\t\t\t\t"));

        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter<DictionaryItem>(OASlectProductActivity.this, point_types);
        mTitle.setAdapter(adapter);

        // The first entry (code 1) is selected and state set to match it, whatever mode the intent
        // gave.
        state = STATE_BREAK_DOWN;
        mTitle.setSelection(0);

        mTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking an entry resets only the counter of the mode being entered; the keyword
                // is kept and the refresh freezes it again into pageKeyword. A code other than 1
                // or 2 matches no case and leaves the mode unchanged.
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
     * Code of the entry last chosen in the title spinner; only inItTitle writes and reads it.
     */
    private int state = 0;
    public static final int STATE_BREAK_DOWN = 1;
    public static final int STATE_OVER_TIME = 2;

    /**
     * 获取数据
     *
     * @param isRefresh 是否刷新，false加载更多
     */
    private void getData(final boolean isRefresh) {
        // Only a refresh adopts the current keyword; load-more keeps the one the shown rows were
        // fetched with.
        if (isRefresh)
            pageKeyword = keyword;
        if (is_what==1){
            Map<String, Object> vs = new HashMap<>();
            // page_start is a row offset, not a page number: page 3 gives 60.
            vs.put("page_start", page * 20);
            vs.put("page_size", 20);
            // An empty keyword is left out of the product query.
            if (!TextUtils.isEmpty(pageKeyword)) {
                vs.put("keyword", pageKeyword);
            }
            vs.put("point_type", point_type);

            RetrofitService.getProductPriceList(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // A failed load-more steps the page back, so the next load-more asks
                            // for the same page: load-more to page 3 fails, page returns to 2, and
                            // the retry sends page_start 60 again. A refresh has already set page
                            // to 0 and is left alone.
                            if (!isRefresh && page > 0) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PriceList> baseModel) {
                            // A reply that comes after the spinner switched to materials is dropped.
                            if (is_what != 1) {
                                return;
                            }
                            // Only code 1 counts as success; any other code shows the server
                            // message and keeps the list as it was. onError only steps a load-more's
                            // page back, so a failed request also leaves the list unchanged.
                            if (baseModel.getCode() == 1) {
                                if (isRefresh) {
                                    mPriceList = baseModel.getData();
                                } else {
                                    mPriceList.addAll(baseModel.getData());
                                }
                                // The adapter is cleared and then given the whole accumulated
                                // list; its return value is kept because item clicks read from it.
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                            } else {
                                // As in onError, a rejected load-more gives its page back.
                                if (!isRefresh && page > 0) page--;
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }
                    }, true));
        }else {
            Map<String, Object> vs = new HashMap<>();
            // Materials use 15 rows per page, so pages 2 gives page_start 30; the keyword is
            // always sent, even when empty, and point_type is not sent.
            vs.put("page_start", pages * 15);
            vs.put("page_size", 15);
            vs.put("keyword", pageKeyword);

            RetrofitService.getProductPromotionPage(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductBean>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // Same step-back as the product branch, applied to the materials
                            // counter.
                            if (!isRefresh && pages > 0) pages--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<ProductBean> baseModel) {
                            // A reply that comes after the spinner switched to products is dropped.
                            if (is_what == 1) {
                                return;
                            }
                            if (baseModel.getCode() == 1) {
                                if (isRefresh) {
                                    // Each promotion record is mapped to a PriceList with only
                                    // name, sale price and id set, so the adapter and click
                                    // handler treat both modes alike.
                                    ArrayList<ProductBean> data = baseModel.getData();
                                    ArrayList<PriceList> mData = new ArrayList<>();
                                    for (int i=0;i<data.size();i++){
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
                                    for (int i=0;i<data.size();i++){
                                        ProductBean bean = data.get(i);
                                        PriceList model = new PriceList();
                                        model.setProduct_name(bean.getPromotion_name());
                                        model.setSale_price(bean.getPrice());
                                        model.setProduct_id(bean.getId());
                                        mData.add(model);
                                    }
                                    // Load-more appends the mapped rows after those already
                                    // loaded.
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
