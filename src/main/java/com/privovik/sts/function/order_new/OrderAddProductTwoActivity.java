/*
 * Lets the user pick one row from a paged, searchable list and returns its price, name and id to
 * the caller as result code 1, while the toolbar image returns result code 2 with no pick. A title
 * spinner switches between two kinds of list, kept in is_what, which fetch products or promotions.
 * Search submit and close, refresh, load more and a spinner change each set keyword or page and
 * then call getData. getData requests one page and, in the reply, replaces or appends to
 * mPriceList and hands it to the adapter, whose returned list item clicks read by position.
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
 * 选择产品
 */

public class OrderAddProductTwoActivity extends BaseActivity
{
    /**
     * 添加产品 or 添加特价
     */
    public static final int STATE_BREAK_DOWN = 1;
    /**
     * Code of the second spinner entry; onItemSelected compares the selected DictionaryItem's code
     * with this and STATE_BREAK_DOWN to set is_what.
     */
    public static final int STATE_OVER_TIME = 2;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    Spinner mTitle; //标题下拉选择
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.activity_order_add_product_xrv)
    XRecyclerView mRecyclerView;

    private OrderAddProductAdapter mOrderAddProductAdapter;
    private Intent intent;
    /**
     * Zero-based page index; getData sends page * 15 as page_start. Load more raises it before the
     * request and a failed append lowers it again, never below 0.
     */
    private int page;
    /**
     * Set to 1 in inItTitle to match the first spinner entry, then to the code of each entry the
     * user selects.
     */
    private int state = 0;
    /**
     * Picks the endpoint in getData; each reply also checks it and drops itself when the kind
     * changed after the request went out.
     */
    private int is_what = 1; //1产品  2特价
    /**
     * Read from the launching intent and sent only with product requests.
     */
    private int point_type;
    /**
     * Empty means no filter: product requests then leave out the keyword key, while promotion
     * requests send the empty string.
     */
    private String keyword = ""; //模糊搜索
    /**
     * Rows loaded so far for the current kind; null after a spinner change, so the next good reply
     * starts a new list even on load more.
     */
    private ArrayList<PriceList> mPriceList;
    /**
     * The list the adapter returns from setOrderDelivery; item clicks read the picked row from it
     * by position.
     */
    private ArrayList<PriceList> mLPriceList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_product_two);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        intent = getIntent();
        // The launching intent must carry an int extra point_type; it is read before the first
        // getData, which sends it.
        point_type = intent.getExtras().getInt("point_type");
        // is_what starts at 1, so this first load asks for page 0 of products with no keyword.
        getData(true);
        // Per the note on inItTitle, the spinner's first automatic selection clears the list and
        // loads page 0 of products again.
        inItTitle();
        //更改searchView的字体颜色
        EditText textView = (EditText) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        //关闭事件
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener()
        {
            @Override
            public boolean onClose()
            {
                // Closing the search shows the spinner again and reloads page 0 without a filter;
                // returning false keeps the SearchView's own close handling.
                mTitle.setVisibility(View.VISIBLE);
                keyword = "";
                page = 0;
                getData(true);
                return false;
            }
        });
        //输入事件
        mSearchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // A submitted query restarts paging at 0, so the reply replaces the list with the
                // first filtered page.
                keyword = query;
                page = 0;
                getData(true);
                mTitle.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Typing only hides the spinner; no request goes out until the query is submitted.
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });
        //单击事件
        mSearchView.setOnSearchClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mTitle.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no rows; getData replies fill it through setOrderDelivery.
        mOrderAddProductAdapter = new OrderAddProductAdapter(this, null);
        mRecyclerView.setAdapter(mOrderAddProductAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // The loading indicator is ended at once, not when the reply arrives; a refresh
                // restarts at page 0 and replaces the list.
                mRecyclerView.refreshComplete();
                page = 0;
                getData(true);
            }

            @Override
            public void onLoadMore()
            {
                mRecyclerView.loadMoreComplete();
                // Load more asks for the next page and appends it; for example, page 1 becomes 2
                // and requests rows 30 to 44, and a failed reply sets page back to 1.
                page += 1;
                getData(false);
            }
        });
        /**
         * 单击商品item,选择不同商品
         */
        mOrderAddProductAdapter.setmListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Bundle bundle = new Bundle();
                // For promotions the id read here is the promotion's id, which getData copied into
                // product_id.
                bundle.putDouble("price", mLPriceList.get(position).getSale_price());
                bundle.putString("product_name", mLPriceList.get(position).getProduct_name());
                bundle.putInt("product_id", (int) mLPriceList.get(position).getProduct_id());
                // The result goes back in the same intent that started this screen, so its other
                // extras such as point_type travel with it.
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position)
            {

            }
        });
    }

    /**
     * 标题栏 Item onItemSelected()在第一次加载界面默认会自动执行一次(位置为0)
     */
    private void inItTitle()
    {
        //产品选择
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        // The codes 1 and 2 are what onItemSelected reads into state; the tabs only pad the label.
        point_types.add(new DictionaryItem(1, "\t添加产品\t\t\t\t"));
        point_types.add(new DictionaryItem(2, "\t添加物料\t\t\t\t"));
        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter(OrderAddProductTwoActivity.this, point_types);
        mTitle.setAdapter(adapter);
        // state is set before the listener is attached, matching entry 0 chosen by setSelection.
        state = 1;
        mTitle.setSelection(0);
        mTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The code comes from the selected DictionaryItem rather than the position, so the
                // mapping follows the entry and not its place in the list.
                state = ((DictionaryItem) mTitle.getSelectedItem()).getCode();
                // The rows of the list left behind go at once, so a failed load neither shows them
                // under the other kind nor has the next page appended to them.
                mPriceList = null;
                mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                switch (state)
                {
                    case STATE_BREAK_DOWN:

                        is_what = 1;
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
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    @OnClick(R.id.toolbar_title_image)
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {

            case R.id.toolbar_title_image:
                // The empty bundle adds no extras; result code 2 tells the caller nothing was
                // picked.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                setResult(2, intent);
                finish();
                break;
        }
    }

    /**
     * @param isRefresh 是否刷新(否则追加)
     */
    private void getData(boolean isRefresh)
    {
        // Loads one page of 15 rows; for example, page 2 sends page_start 30 and page_size 15.
        // isRefresh true replaces the list and false appends to it.
        if (is_what == 1)
        {
            //产品
            Map<String, Object> vs = new HashMap<>();
            vs.put("page_start", page * 15);
            vs.put("page_size", 15);
            // Product requests send keyword only when it is non-empty, and point_type every time.
            if (!TextUtils.isEmpty(keyword))
            {
                vs.put("keyword", keyword);
            }
            vs.put("point_type", point_type);
            RetrofitService.getProductPriceList(vs)
                    .subscribe(RetrofitService.newSubscriber(this,
                            new ActionRequest<BaseModel<PriceList>>()
                            {
                                @Override
                                public void onError(String errorMessage, int errorCode)
                                {
                                    // A failed append steps page back so the next load more asks
                                    // for the same page; refresh calls all start at page 0 and
                                    // stay there.
                                    if (!isRefresh && page > 0) page--;

                                }

                                @Override
                                public void finished()
                                {

                                }

                                @Override
                                public void call(BaseModel<PriceList> baseModel)
                                {
                                    // A reply that comes after the spinner switched to materials is dropped.
                                    if (is_what != 1)
                                    {
                                        return;
                                    }
                                    if (baseModel.getCode() == 1)
                                    {
                                        // mPriceList is null after a spinner change, so an append
                                        // then starts a new list from this page.
                                        if (isRefresh || mPriceList == null)
                                        {
                                            mPriceList = baseModel.getData();
                                        } else
                                        {
                                            mPriceList.addAll(baseModel.getData());
                                        }
                                        // The adapter is cleared and then given the whole list;
                                        // mLPriceList keeps what it returns so clicks index the
                                        // shown rows.
                                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                                    } else
                                    {
                                        // A code other than 1 counts as failure: page is stepped
                                        // back as in onError and the server's message is shown.
                                        if (!isRefresh && page > 0) page--;
                                        ToastUtil.show(baseModel.getMsg());
                                    }
                                }
                            }, true));
        } else
        {
            //特价
            Map<String, Object> vs = new HashMap<>();
            vs.put("page_start", page * 15);
            vs.put("page_size", 15);
            // Promotion requests send keyword even when empty and carry no point_type.
            vs.put("keyword", keyword);
            RetrofitService.getProductPromotionPage(vs)
                    .subscribe(RetrofitService.newSubscriber(this,
                            new ActionRequest<BaseModel<ProductBean>>()
                            {
                                @Override
                                public void onError(String errorMessage, int errorCode)
                                {
                                    if (!isRefresh && page > 0) page--;

                                }

                                @Override
                                public void finished()
                                {

                                }

                                @Override
                                public void call(BaseModel<ProductBean> baseModel)
                                {
                                    // A reply that comes after the spinner switched to products is dropped.
                                    if (is_what == 1)
                                    {
                                        return;
                                    }
                                    if (baseModel.getCode() == 1)
                                    {
                                        // A refresh replaces the shown list with this page; load
                                        // more appends this page to it.
                                        ArrayList<ProductBean> data = baseModel.getData();
                                        // Each promotion becomes a PriceList: promotion name to
                                        // product name, price to sale price, id to product id, so
                                        // the adapter and item click treat both kinds alike.
                                        ArrayList<PriceList> mData = new ArrayList<PriceList>();
                                        for (int i = 0; i < data.size(); i++)
                                        {
                                            ProductBean bean = data.get(i);
                                            PriceList model = new PriceList();
                                            model.setProduct_name(bean.getPromotion_name());
                                            model.setSale_price(bean.getPrice());
                                            model.setProduct_id(bean.getId());
                                            mData.add(model);
                                        }
                                        if (isRefresh || mPriceList == null)
                                        {
                                            mPriceList = mData;
                                        } else
                                        {
                                            mPriceList.addAll(mData);
                                        }
                                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(null);
                                        mLPriceList = mOrderAddProductAdapter.setOrderDelivery(mPriceList);
                                    } else
                                    {
                                        if (!isRefresh && page > 0) page--;
                                        ToastUtil.show(baseModel.getMsg());
                                    }
                                }
                            }, true));
        }
    }

}
