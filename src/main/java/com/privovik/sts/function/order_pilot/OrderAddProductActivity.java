/*
 * Lists products or materials for the user to pick from and returns the picked row to the caller.
 * A toolbar spinner chooses the kind, which sets is_what. getData then fetches one 15-row page,
 * either of product prices or of promotions, with a separate page counter for each kind, and turns
 * promotion rows into PriceList so one adapter shows both. Search submit, search close,
 * pull-to-refresh and a spinner change all restart from the first page, while load-more fetches
 * the next page and appends it. Tapping a row puts its fields into the launching intent, sets
 * result code 1 and finishes.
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
import com.privovik.sts.function.order_pilot.adapter.OrderAddProductAdapter;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderAddProductActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.text)
    TextView mText;
    @InjectView(R.id.toolbar_title)
    Spinner mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    /**
     * The launching intent: it is read for point_type and later reused, with the picked row added,
     * as the result intent.
     */
    private Intent intent;
    @InjectView(R.id.activity_order_add_product_xrv)
    XRecyclerView mRecyclerView;
    /**
     * keyword follows every edit in the search box, while pageKeyword is copied from it only on a
     * refresh.
     */
    private String keyword="";
    private String pageKeyword="";
    /**
     * mPriceList gathers the loaded rows across pages. mLPriceList below holds what the adapter
     * returned, and item clicks read it by position.
     */
    private ArrayList<PriceList> mPriceList;
    private OrderAddProductAdapter mOrderAddProductAdapter;

    /**
     * page counts product pages and pages counts material pages. Each request starts at counter *
     * 15, so pages = 3 asks for rows from 45.
     */
    private int page;
    /**
     * state holds the selected spinner item's code, 1 or 2, which is matched against the two
     * constants below.
     */
    private int state = 0;
    private int pages;
    private int is_what=1;// 1是添加产品  2是添加物料
    public static final int STATE_BREAK_DOWN = 1;
    public static final int STATE_OVER_TIME = 2;
    private ArrayList<PriceList> mLPriceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_product);
        // inject must come after setContentView, because it looks the views up in the layout that
        // call installs.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        //        这是接收这边点击跳过去的数据
        intent = getIntent();
        // getExtras() must return a bundle here. A missing point_type key reads as 0, and the
        // value is sent only with product requests.
        point_type = intent.getExtras().getInt("point_type");
        getData(true);
        mText.setText("添加产品");
        inItTitle();
        EditText textView = (EditText) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);//输入时的文字颜色
        textView.setHintTextColor(Color.WHITE);//提示时的文字颜色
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
                keyword=query;
                if (is_what==1){
                    page=0;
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
                keyword=newText;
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
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrderAddProductAdapter = new OrderAddProductAdapter(this, null);
        mRecyclerView.setAdapter(mOrderAddProductAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both indicators are dismissed at once, before the request is sent, so they never
                // wait for the reply.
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
                mRecyclerView.loadMoreComplete();
                // The counter advances before the request, and a failed request steps it back.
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
                // The tapped row is read from mLPriceList by adapter position, so that list must
                // match what the adapter shows. putExtras merges these keys into the launching
                // intent's extras, so point_type goes back to the caller too. product_id is
                // narrowed to int by a cast.
                Bundle bundle1 = new Bundle();
                bundle1.putDouble("price", mLPriceList.get(position).getSale_price());
                bundle1.putString("product_name",mLPriceList.get(position).getProduct_name());
                bundle1.putInt("product_id", (int) mLPriceList.get(position).getProduct_id());
                bundle1.putInt("is_what",is_what);
                bundle1.putInt("unit",mLPriceList.get(position).getUnit());
                intent.putExtras(bundle1);
                setResult(1,intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void inItTitle() {
        final ArrayList<DictionaryItem> point_types = new ArrayList<>();
        // onItemSelected turns codes 1 and 2 into is_what, so they must stay equal to
        // STATE_BREAK_DOWN and STATE_OVER_TIME.
        point_types.add(new DictionaryItem(1, "\t添加产品\t\t\t\t"));
        point_types.add(new DictionaryItem(2, "\t添加物料\t\t\t\t"));
        TitleSpinnerAdapter titleSpinnerAdapter4 = new TitleSpinnerAdapter(this, point_types);
        mTitle.setAdapter(titleSpinnerAdapter4);
        // state and the first entry start on products, matching is_what's initial value of 1.
        state = STATE_BREAK_DOWN;
        mTitle.setSelection(0);
        mTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                state = ((DictionaryItem) mTitle.getSelectedItem()).getCode();
                // The rows of the list left behind go at once, so a failed load neither shows them
                // under the other kind nor has the next page appended to them.
                mPriceList = null;
                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                // Only the chosen kind's counter goes back to 0; the other counter keeps its value
                // until that kind is refreshed.
                switch (state) {
                    case STATE_BREAK_DOWN:
                        is_what=1;
                        page=0;
                        getData(true);
                        break;
                    case STATE_OVER_TIME:
                        is_what=2;
                        pages=0;
                        getData(true);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private int point_type;

    /**
     * Back finishes without calling setResult, so the caller gets RESULT_CANCELED and no row.
     */
    @OnClick({R.id.toolbar_title_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }

    /**
     * 获取网络数据
     */
    private void getData(final boolean isRefresh) {
        // For example, submitting "ab" loads with "ab". If the user then types "abc" without
        // submitting and scrolls to the end, page 1 is still loaded with "ab".
        if (isRefresh)
            pageKeyword=keyword;
        if (is_what == 1){
        Map<String, Object> vs = new HashMap<>();
        // page_start is an item offset, not a page number: page 2 sends 30, with page_size 15.
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
            // An empty keyword is left out of the product request. The material request below
            // always sends one, even an empty one.
            if (!TextUtils.isEmpty(pageKeyword)){
                vs.put("keyword",pageKeyword);
            }
        vs.put("point_type", point_type);
        RetrofitService.getProductPriceList(vs)
                .subscribe(RetrofitService.newSubscriber(OrderAddProductActivity.this, new ActionRequest<BaseModel<PriceList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes the step made in onLoadMore. If page went from
                        // 1 to 2, it goes back to 1, and the next load-more asks for offset 30
                        // again. A failed refresh leaves the counter at 0.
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
                        // Code 1 means success; any other code shows the server message. A refresh
                        // replaces mPriceList while load-more appends to it, or starts it when
                        // mPriceList is still null.
                        if (baseModel.getCode() == 1) {
                            if (isRefresh || mPriceList == null) {
                                mPriceList = baseModel.getData();
                            } else {
                                mPriceList.addAll(baseModel.getData());
                            }
                            // The adapter is always given the whole gathered list, not just the
                            // new page.
                            mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                            mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
        } else {
            Map<String, Object> vs = new HashMap<>();
            vs.put("page_start", pages * 15);
            vs.put("page_size", 15);
            vs.put("keyword",pageKeyword);
            RetrofitService.getProductPromotionPage(vs)
                    .subscribe(RetrofitService.newSubscriber(OrderAddProductActivity.this, new ActionRequest<BaseModel<ProductBean>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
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
                                if (isRefresh || mPriceList == null) {
                                    ArrayList<ProductBean> data = baseModel.getData();
                                    ArrayList<PriceList> mData = new ArrayList<>();
                                    // Each ProductBean becomes a PriceList holding its promotion
                                    // name, price and id, so the adapter and the item click read
                                    // both kinds the same way. No unit is copied.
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
                                    mPriceList.addAll(mData);
                                }
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                            } else {
                                // A server-reported failure on load-more rolls pages back in the
                                // same way as a network error, and also shows the message.
                                if (!isRefresh && pages > 0) pages--;
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }
                    },true));
        }
    }

}
