/*
 * Shows a paged, searchable list of orders grouped by creation day, with the title, endpoint and
 * filters chosen by the "type" extra. onCreate reads the extras and runs the first load. It also
 * wires pull-to-refresh, load-more and the search view; each of these resets or advances the
 * shared page counter and calls getData for types 1 and 2 or bindIsData for type 3. Both loaders
 * request 15 items from offset page * 15 and keep mOrder as the accumulated flat list. They
 * rebuild mTheOrder as per-day groups from all of it and hand those groups to the adapter.
 */
package com.privovik.sts.function.order_new;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.SearchView;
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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_new.adapter.OrderListActivityAdapter;
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderListActivity extends BaseActivity {

    @InjectView(R.id.activity_order_list_xr)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;

    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    private OrderListActivityAdapter mOrderListActivityAdapter;
    /**
     * Zero-based page index shared by every loader; the request offset is page * 15, so page 2
     * asks for items from 30.
     */
    private int page;
    /**
     * Flat list of every order loaded since the last refresh; later pages are appended to it.
     */
    private ArrayList<OrderListFragmentBeen> mOrder;
    /**
     * Day groups rebuilt from mOrder after each successful response; null when mOrder is null or
     * empty.
     */
    private ArrayList<OrderListTheFragmentBeen> mTheOrder;
    private String order_time;
    /**
     * 1, 2 or 3 selects the title, the endpoint and the filter params; any other value leaves the
     * title unset and sends only paging and keyword.
     */
    private int type;
    private int point_id;
    /**
     * Current search box text, overwritten on every keystroke and on submit.
     */
    private String keyword = "";
    /**
     * Keyword actually sent; it is copied from keyword only on a refresh, so load-more pages keep
     * the filter the first page used.
     */
    private String pageKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        // type and point_id read as 0 when their extras are absent, and order_time falls back to
        // "12".
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        point_id = bundle.getInt("point_id");
        order_time = bundle.getString("order_time", "12");
        if (type == 1) {
            mTitle.setText("订单列表");
        } else if (type == 2) {
            mTitle.setText("待发货列表");
        } else if (type == 3) {
            mTitle.setText("选择关联订单");
        }

        // page still holds its default 0 here, so the first load of either kind starts at offset
        // 0.
        if (type == 3) {
            bindIsData(true);
        } else {
            getData(true);
        }



        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //添加adapter
        mOrderListActivityAdapter = new OrderListActivityAdapter(this, null);
        mRecyclerView.setAdapter(mOrderListActivityAdapter);

        //加载
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is stopped at once, before the request runs, not when the
                // response arrives.
                mRecyclerView.refreshComplete();
                // Resetting page makes the refresh load from offset 0 and replace mOrder instead
                // of appending.
                page = 0;
                if (type == 3) {
                    bindIsData(true);
                } else {
                    getData(true);
                }
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // page is advanced before the request; the loader steps it back on failure, so the
                // next load-more retries the same page.
                page++;//加载第几页
                if (type == 3) {
                    bindIsData(false);
                } else {
                    getData(false);
                }
            }
        });

        //点击事件
        mOrderListActivityAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //搜索
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        // Closing reloads from page 0 with whatever keyword holds at that moment; returning false
        // keeps the SearchView's default close behaviour.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mTitle.setVisibility(View.VISIBLE);
                page = 0;
                if (type == 3) {
                    bindIsData(true);
                } else {
                    getData(true);
                }
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            //提交的时候执行
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query becomes keyword, and the page-0 refresh that follows
                // snapshots it into pageKeyword.
                keyword = query;
                page = 0;
                if (type == 3) {
                    bindIsData(true);
                } else {
                    getData(true);
                }
                mTitle.setVisibility(View.GONE);
                // Returning false leaves the SearchView's default submit action in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing only stores the keyword. No request is sent until submit or refresh.
                keyword = newText;
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitle.setVisibility(View.GONE);
            }
        });
    }


    /**
     * isRefresh true replaces mOrder and snapshots the keyword; false appends the next page. Type
     * 1 adds order_time and point_id, and type 2 adds point_id and a fixed stock_send_state of 4.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> params = new HashMap<>();
        // Example: page 3 gives page_start 45 with page_size 15.
        params.put("page_start", page * 15);
        params.put("page_size", 15);
        // An empty keyword is left out of the params entirely rather than sent as an empty string.
        if (!"".equals(pageKeyword)) {
            params.put("keyword", pageKeyword);
        }
        if (type == 1) {
            params.put("order_time", order_time);
            params.put("point_id", point_id);
        } else if (type == 2) {
            params.put("point_id", point_id);
            params.put("stock_send_state", 4);
        }


        RetrofitService.getOrderPage3(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more undoes its page++; a failed refresh leaves page
                        // at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> baseModel) {
                        // Code 1 counts as success; any other code shows the server message and,
                        // for a load-more, steps the page back.
                        if (baseModel.getCode() == 1) {
                            // When mOrder is still null, a load-more response starts a fresh list
                            // instead of appending.
                            if (isRefresh || mOrder == null) {
                                mOrder = baseModel.getData();
                            } else {
                                mOrder.addAll(baseModel.getData());
                            }
                            if (mOrder != null && mOrder.size() != 0) {
                                // This start value is shorter than a 10-character date prefix and
                                // so never equals one, which makes the first order always open a
                                // group.
                                String time = "没有数据";
                                mTheOrder = new ArrayList<>();
                                for (OrderListFragmentBeen back : mOrder) {
                                    // The first 10 characters of create_date are the day key; a
                                    // group is opened each time the key differs from the previous
                                    // order's key.
                                    if (!time.equals(back.getCreate_date().substring(0, 10))) {

                                        time = back.getCreate_date().substring(0, 10);
                                        OrderListTheFragmentBeen data = new OrderListTheFragmentBeen();
                                        data.setCreate_date(time);
                                        ArrayList<OrderListFragmentBeen> backs = new ArrayList<>();
                                        // The inner scan collects every order in mOrder with that
                                        // day key, whatever its position in the list.
                                        for (OrderListFragmentBeen back1 : mOrder) {
                                            if (back1.getCreate_date().substring(0, 10).equals(time)) {
                                                backs.add(back1);
                                            }
                                        }
                                        data.setList(backs);

                                        mTheOrder.add(data);
                                    }
                                }
                            } else {
                                mTheOrder = null;
                            }
                            // The adapter is cleared first, then given the rebuilt groups and the
                            // current type.
                            mOrderListActivityAdapter.setAccountBalanceDetails(null);
                            mOrderListActivityAdapter.setAccountBalanceDetails(mTheOrder);
                            mOrderListActivityAdapter.getTheType(type);
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Loader for type 3, with the same paging, keyword snapshot and grouping as getData. It calls
     * getOrder_page2 with is_submit and is_return fixed at 1, plus point_id.
     */
    private void bindIsData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> params = new HashMap<>();
        params.put("page_start", page * 15);
        params.put("page_size", 15);
        if (!"".equals(pageKeyword)) {
            params.put("keyword", pageKeyword);
        }

        params.put("is_submit", 1);
        params.put("is_return", 1);
        params.put("point_id", point_id);


        RetrofitService.getOrder_page2(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // As in getData, only a failed load-more rolls the page back.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh || mOrder == null) {
                                mOrder = baseModel.getData();
                            } else {
                                mOrder.addAll(baseModel.getData());
                            }
                            // The same day grouping as getData, recomputed over the whole
                            // accumulated list on every page.
                            if (mOrder != null && mOrder.size() != 0) {
                                String time = "没有数据";
                                mTheOrder = new ArrayList<>();
                                for (OrderListFragmentBeen back : mOrder) {
                                    if (!time.equals(back.getCreate_date().substring(0, 10))) {

                                        time = back.getCreate_date().substring(0, 10);
                                        OrderListTheFragmentBeen data = new OrderListTheFragmentBeen();
                                        data.setCreate_date(time);
                                        ArrayList<OrderListFragmentBeen> backs = new ArrayList<>();
                                        for (OrderListFragmentBeen back1 : mOrder) {
                                            if (back1.getCreate_date().substring(0, 10).equals(time)) {
                                                backs.add(back1);
                                            }
                                        }
                                        data.setList(backs);

                                        mTheOrder.add(data);
                                    }
                                }
                            } else {
                                mTheOrder = null;
                            }
                            mOrderListActivityAdapter.setAccountBalanceDetails(null);
                            mOrderListActivityAdapter.setAccountBalanceDetails(mTheOrder);
                            mOrderListActivityAdapter.getTheType(type);
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * The toolbar image closes the activity; the switch acts only on that id.
     */
    @OnClick(R.id.toolbar_title_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }
}
