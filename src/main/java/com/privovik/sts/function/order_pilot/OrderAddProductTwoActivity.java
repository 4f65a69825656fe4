/*
 * Shows a paged, searchable list of products or materials and returns the row the user taps to the
 * launching screen. A title spinner sets is_what, which picks the price-list request (sent with
 * point_type from the launching intent) or the promotion-page request, whose ProductBean rows are
 * copied into PriceList rows for the same adapter. The search box, the refresh and load-more
 * listeners and the spinner share page, keyword and is_what, and each sets page before calling
 * getData. A tapped row finishes with result code 1; the toolbar image finishes with code 2.
 */
package com.privovik.sts.function.order_pilot;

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
import com.privovik.sts.function.order_pilot.adapter.OrderAddProductAdapter;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderAddProductTwoActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    Spinner mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.activity_order_add_product_xrv)
    XRecyclerView mRecyclerView;

    //产品价格表
    private OrderAddProductAdapter mOrderAddProductAdapter;
    /**
     * Rows loaded so far for the current kind and query: a refresh replaces it and a load-more
     * appends to it, while null makes the next reply start a new list.
     */
    private ArrayList<PriceList> mPriceList;
    /**
     * Spinner codes matched against DictionaryItem.getCode(): 1 selects the price-list request and
     * 2 the promotion-page request.
     */
    public static final int STATE_BREAK_DOWN = 1;
    public static final int STATE_OVER_TIME = 2;
    private int state = 0;
    /**
     * Zero-based page index; getData sends page * 15 as page_start, so page 2 asks for rows 30 to
     * 44.
     */
    private int page;
    /**
     * The launching intent, kept so the chosen row's extras are written back into it and returned
     * through setResult.
     */
    private Intent intent;
    /**
     * The list the adapter hands back from setOrderDelivery; item clicks index into it, so it has
     * to match the rows on screen.
     */
    private ArrayList<PriceList> mLPriceList;
    private int point_type;
    /**
     * 1 selects the price-list request and any other value the promotion-page request; it starts
     * at 1, so the first load in onCreate fetches products.
     */
    private int is_what = 1;
    /**
     * Empty means no filter; the price-list request then leaves keyword out, while the promotion
     * request still sends it.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_product_two);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        intent=getIntent();
        Bundle bundle=intent.getExtras();
        // The launching intent must carry extras; a missing point_type key reads as 0.
        point_type=bundle.getInt("point_type");
        getData(true);
        inItTitle();
        //设置SearchView输入框的文字颜色
        EditText textView = (EditText) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        // Closing the search clears the keyword, shows the spinner again and reloads page 0
        // unfiltered; returning false lets the SearchView run its own close handling.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mTitle.setVisibility(View.VISIBLE);
                keyword="";
                page=0;
                getData(true);
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts paging at 0 and replaces the list with filtered rows,
                // and the spinner stays hidden while a query is active.
                keyword=query;
                page=0;
                getData(true);
                mTitle.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only hides the spinner; nothing is requested until the query is
                // submitted.
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });

        // 为该SearchView组件设置事件监听器
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle.setVisibility(View.GONE);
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
                // The refresh indicator is closed at once, not when the reply arrives.
                mRecyclerView.refreshComplete();
                page = 0;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // If this page fails, getData's handlers step page back, so the next load-more
                // asks for the same page again.
                page++;
                getData(false);
            }
        });
        mOrderAddProductAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes mLPriceList, the list the adapter returned for the rows on
                // screen; in material mode product_id holds the promotion id copied in getData.
                bundle.putDouble("price",mLPriceList.get(position).getSale_price());
                bundle.putString("product_name",mLPriceList.get(position).getProduct_name());
                bundle.putInt("product_id", (int) mLPriceList.get(position).getProduct_id());
                // putExtras merges into the launching intent, so the caller gets its own extras
                // back along with these three.
                intent.putExtras(bundle);
                setResult(1,intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //初始化spinner
    private void inItTitle() {
        // Codes 1 and 2 match STATE_BREAK_DOWN and STATE_OVER_TIME, which the listener below maps
        // onto is_what.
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

                state = ((DictionaryItem) mTitle.getSelectedItem()).getCode();
                // The rows of the list left behind go at once, so a failed load neither shows them
                // under the other kind nor has the next page appended to them.
                mPriceList = null;
                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                // A code other than 1 or 2 leaves is_what unchanged and sends no request, even
                // though the list has already been cleared above.
                switch (state) {
                    case STATE_BREAK_DOWN:
                        is_what = 1;
                        // keyword is kept, so a switch made while a query is set loads the other
                        // kind filtered by the same query.
                        page = 0;
                        getData(true);
                        break;
                    case STATE_OVER_TIME:
                        is_what = 2;
                        page = 0;
                        getData(true);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Finishes without choosing a row: the empty bundle adds nothing, so the caller gets result
     * code 2 with only the launching intent's own extras.
     */
    @OnClick({R.id.toolbar_title_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                Bundle bundle=new Bundle();
                intent.putExtras(bundle);
                setResult(2,intent);
                finish();
                break;
        }
    }

    /**
     * Fetches one page of 15 rows for the current is_what, page and keyword; isRefresh true
     * replaces the shown rows and false appends to them. Any failure on a load-more, either
     * onError or a reply code other than 1, steps page back by one: if page 3 fails it returns to
     * 2 and the next scroll retries 3, and the page > 0 check keeps it from going negative.
     */
    private void getData(final boolean isRefresh) {
        if(is_what==1){
            Map<String, Object> map = new HashMap<>();
            // page_start is a row offset, not a page number: page 1 sends 15.
            map.put("page_start", page * 15);
            map.put("page_size", 15);
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            map.put("point_type", point_type);
            RetrofitService.getProductPriceList(map).
                    subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // Only a load-more rolls page back; a refresh already set page to 0
                            // and keeps the current rows.
                            if (!isRefresh && page > 0) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PriceList> priceListBaseModel) {
                            // A reply that comes after the spinner switched to materials is dropped.
                            if (is_what != 1) {
                                return;
                            }
                            if (priceListBaseModel.getCode() == 1) {
                                // mPriceList is null after a spinner switch, so a load-more reply
                                // then starts a new list instead of appending.
                                if (isRefresh || mPriceList == null) {
                                    mPriceList = priceListBaseModel.getData();
                                } else {
                                    mPriceList.addAll(priceListBaseModel.getData());
                                }
                                // Clearing first and then passing the list makes the adapter drop
                                // its old rows; both return values go into mLPriceList, so clicks
                                // use what is shown.
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);

                            } else {
                                if (!isRefresh && page > 0) page--;
                                // The server's message is shown and the rows already on screen
                                // stay.
                                ToastUtil.show(priceListBaseModel.getMsg());
                            }
                        }
                    }, true));

        }else{
            Map<String, Object> map = new HashMap<>();
            map.put("page_start", page * 15);
            map.put("page_size", 15);
            // Unlike the price-list request, keyword is sent even when empty, and point_type is
            // not sent.
            map.put("keyword", keyword);
            RetrofitService.getProductPromotionPage(map).
                    subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductBean>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isRefresh && page > 0) page--;
                        }
                        @Override
                        public void finished() {
                        }

                        @Override
                        public void call(BaseModel<ProductBean> model) {
                            // A reply that comes after the spinner switched to products is dropped.
                            if (is_what == 1) {
                                return;
                            }
                            if (model.getCode() == 1) {
                                ArrayList<ProductBean> data = model.getData();
                                // Each ProductBean becomes a PriceList: promotion name to
                                // product_name, price to sale_price and id to product_id, the
                                // three fields an item click returns.
                                ArrayList<PriceList> mData=new ArrayList<PriceList>();
                                for(int i=0;i<data.size();i++){
                                    ProductBean bean = data.get(i);
                                    PriceList model1=new PriceList();
                                    model1.setProduct_name(bean.getPromotion_name());
                                    model1.setSale_price(bean.getPrice());
                                    model1.setProduct_id(bean.getId());
                                    mData.add(model1);
                                }
                                // Here the adapter is cleared before mPriceList changes, unlike
                                // the product branch; the final state is the same.
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                if (isRefresh || mPriceList == null) {
                                    mPriceList = mData;
                                } else {
                                    mPriceList.addAll(mData);
                                }
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                            } else {
                                if (!isRefresh && page > 0) page--;
                                ToastUtil.show(model.getMsg());
                            }
                        }
                    }, true));
        }
    }
}
