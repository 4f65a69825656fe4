/*
 * Lets the user pick one product or promotional material from a paged, searchable server list and
 * returns the choice to the calling screen as the activity result. Intent extras decide whether
 * both kinds are offered through a spinner or only one, and whether products come from a price
 * list for a point type. Refresh, search and spinner changes reload page one and replace the list,
 * while load-more fetches the next page and appends it. bindData builds the request from page,
 * isWhat and pageKeyword, and each response is mapped to ProductModel objects and passed to
 * sedData.
 */
package com.privovik.sts.function.order.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.base.TitleAdapter;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderAddItemActivity extends BaseActivity {
    @InjectView(R.id.a_order_add_item_sp)
    Spinner mSp;
    @InjectView(R.id.a_order_add_item_rv)
    XRecyclerView mRv;
    SearchView searchView;

    private Context mContext;
    private OrderItemMoreAdapter mAdapter;
    /**
     * The spinner reloads only while this is false; a search submit sets it to false.
     */
    boolean search = false;
    /**
     * keyword follows the search box text. pageKeyword is the keyword actually sent, and it is
     * copied from keyword only on reloads, so load-more pages keep the filter of the list they
     * extend.
     */
    String keyword = "";
    String pageKeyword = "";
    /**
     * 1 loads products and 2 loads promotional materials, matching the spinner's codes.
     */
    int isWhat = 1;
    int page = 1;
    private ArrayList<ProductModel> mData = new ArrayList<>();
    /**
     * True when the next response should replace the list, false when it should be appended. On
     * failure it also decides whether page is stepped back.
     */
    private boolean isUpdate = false;
    private boolean isOnlyProduct = false;
    private boolean isOnlyPromotion = false;
    /**
     * -1 when no point type was passed. Any other value makes product loads use the price list for
     * that type.
     */
    private int point_type = -1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入要搜索的产品或物料的名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit restarts at page one and replaces the list with results for the query.
                search = false;
                keyword = query;
                page = 1;
                isUpdate = true;
                bindData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only stores the text, so the next refresh also filters by it even without a
                // submit.
                keyword = newText;
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_order_add_item);
        ButterKnife.inject(this);
        mContext = this;
        isOnlyProduct = getIntent().getBooleanExtra("isOnlyProduct", false);
        isOnlyPromotion = getIntent().getBooleanExtra("isOnlyPromotion", false);
        point_type = getIntent().getIntExtra("point_type", -1);
        initView();
        initToolbar();
        bindData();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderItemMoreAdapter(mContext, mData);
        mRv.setAdapter(mAdapter);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped right away, before the request is sent, rather
                // than when the response arrives.
                page = 1;
                isUpdate = true;
                mRv.refreshComplete();
                bindData();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request. If the request fails, the handlers step it
                // back, so the next load-more asks for the same page again.
                page++;
                isUpdate = false;
                mRv.loadMoreComplete();
                bindData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes this activity's mData, which is the same list sedData last
                // gave the adapter.
                ProductModel model = mData.get(position);
                // The chosen model is returned under the "data" extra with RESULT_OK, with its
                // pact flag cleared, and the screen then closes.
                model.setPact(false);
                Intent intent = new Intent();
                intent.putExtra("data", model);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initToolbar() {
        // isOnlyProduct wins if both flags are set. Either flag hides the spinner, and the
        // material case also switches isWhat to 2.
        if (isOnlyProduct || isOnlyPromotion) {
            if (isOnlyProduct) {
                setToolbarTitle("产品", Color.parseColor("#222b2f"));
            } else {
                setToolbarTitle("物料", Color.parseColor("#222b2f"));
                isWhat = 2;
            }
            mSp.setVisibility(View.GONE);
        } else {
            setToolbarTitle("");
            // With no restriction, the spinner offers both kinds: code 1 for products and code 2
            // for materials. onItemSelected copies the chosen code into isWhat.
            ArrayList<DictionaryItem> arrayList = new ArrayList<>();
            arrayList.add(new DictionaryItem(1, "产品"));
            arrayList.add(new DictionaryItem(2, "物料"));
            TitleAdapter adapter = new TitleAdapter<DictionaryItem>(this, arrayList);
            mSp.setAdapter(adapter);
            setSpinnerListener();
        }
    }

    private void setSpinnerListener() {
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new selection reloads page one of the chosen kind and replaces the list.
                if (!search) {
                    page = 1;
                    isUpdate = true;
                    isWhat = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                    bindData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void bindData() {
        if (isUpdate)
            pageKeyword = keyword;
        // Each page holds twice App.page_size items, so with a page_size of 10, page 3 starts at
        // 40 and asks for 20.
        int page_start = (page - 1) * (App.page_size * 2);
        int page_size = App.page_size * 2;
        if (isWhat == 1) {
            // With a point type, products come from that type's price list, keyed by product id
            // and priced at the sale price. Otherwise they come from the product page at factory
            // price, with an image URL.
            if (point_type != -1) {
                Map<String, Object> vs = new HashMap<>();
                vs.put("page_start", page_start);
                vs.put("page_size", page_size);
                // This request leaves the keyword out when it is empty, while the other two
                // requests always send it, even as an empty string.
                if (!TextUtils.isEmpty(pageKeyword)) {
                    vs.put("keyword", pageKeyword);
                }
                vs.put("point_type", point_type);
                RetrofitService.getProductPriceList(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
                    @Override
                    public void call(BaseModel<PriceList> baseModel) {
                        // Here only a code of 1 counts as success, and other codes show the server
                        // message. The other two requests map the data without checking the code.
                        if (baseModel.getCode() == 1) {
                            // This local list shadows the field; sedData decides whether it
                            // replaces or extends the field.
                            ArrayList<ProductModel> mData = new ArrayList<>();
                            ArrayList<PriceList> data = baseModel.getData();
                            for (int i = 0; i < data.size(); i++) {
                                PriceList bean = data.get(i);
                                ProductModel model = new ProductModel();
                                model.setImg("");
                                model.setName(bean.getProduct_name());
                                model.setPrice("" + bean.getSale_price());
                                model.setId((int) bean.getProduct_id());
                                model.setProduct(true);
                                model.setCost_price(bean.getSale_price());
                                mData.add(model);
                            }
                            sedData(mData);
                        } else {
                            // Only a failed load-more rolls page back, and never below 1; a failed
                            // reload leaves page at 1.
                            if (!isUpdate && page > 1) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isUpdate && page > 1) page--;

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
            } else {
                Map<String, Object> vs = new HashMap<>();
                vs.put("page_start", page_start);
                vs.put("page_size", page_size);
                vs.put("keyword", pageKeyword);
                vs.put("product_catena", "");
                RetrofitService.getProductOrStockPage(vs).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<OrderProductModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isUpdate && page > 1) page--;

                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<OrderProductModel> baseModel) {
                        ArrayList<ProductModel> mData = new ArrayList<>();
                        ArrayList<OrderProductModel> data = baseModel.getData();
                        for (int i = 0; i < data.size(); i++) {
                            OrderProductModel bean = data.get(i);
                            ProductModel model = new ProductModel();
                            model.setImg(NetWork.HTTP_IMG + bean.getImage_url());
                            model.setName(bean.getProduct_name());
                            model.setPrice("" + bean.getFactory_price());
                            model.setId(bean.getId());
                            model.setProduct(true);
                            model.setCost_price(bean.getFactory_price());
                            mData.add(model);
                        }
                        sedData(mData);
                    }
                }, true));
            }
        } else {
            // Any isWhat other than 1 loads promotional materials, marked as non-products and
            // priced by their promotion price.
            Map<String, Object> vs = new HashMap<>();
            vs.put("page_start", page_start);
            vs.put("page_size", page_size);
            vs.put("keyword", pageKeyword);
            RetrofitService.getProductPromotionPage(vs).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<ProductBean>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    if (!isUpdate && page > 1) page--;

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<ProductBean> baseModel) {
                    ArrayList<ProductBean> data = baseModel.getData();
                    ArrayList<ProductModel> mData = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ProductBean bean = data.get(i);
                        ProductModel model = new ProductModel();
                        model.setName(bean.getPromotion_name());
                        model.setPrice("" + bean.getPrice());
                        model.setId(bean.getId());
                        model.setProduct(false);
                        model.setImg(NetWork.HTTP_IMG + bean.getImage_url());
                        model.setCost_price(bean.getPrice());
                        mData.add(model);
                    }
                    sedData(mData);
                }
            }, true));
        }
    }

    /**
     * On a reload the response list becomes mData itself; on load-more it is appended to the
     * existing list. Either way the adapter is handed mData, so positions in click callbacks match
     * this activity's list.
     */
    private void sedData(ArrayList<ProductModel> data) {
        if (isUpdate) {
            mData = new ArrayList<>();
            mData = data;
            mAdapter.setData(mData);
        } else {
            mData.addAll(data);
            mAdapter.setData(mData);
        }
    }
}
