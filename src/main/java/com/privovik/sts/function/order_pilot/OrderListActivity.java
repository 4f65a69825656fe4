/*
 * Shows a paged, searchable list of orders grouped by creation date, in one of three modes chosen
 * by the type extra. onCreate reads the extras, sets the title and sends the first request;
 * pull-to-refresh, load-more, search submit and search close then reset or advance page and call
 * getData or, for type 3, bindIsData. Both loaders send a request for 15 items per page, replace
 * or extend the flat mOrder list from the response, regroup that whole list by date into mTheOrder
 * and pass it with type to the adapter. page, keyword and pageKeyword are state shared by every
 * trigger and both loaders.
 */
package com.privovik.sts.function.order_pilot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.function.order_pilot.adapter.OrderListActivityAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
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
    /**
     * Zero-based page index; the request offset is page times 15, so page 2 asks for items
     * starting at 30.
     */
    private int page;
    /**
     * Live search text, set on every keystroke and on submit.
     */
    private String keyword = "";
    /**
     * Keyword copied from keyword at the last refresh; load-more pages reuse it, so text typed
     * after a refresh does not affect later pages until the next refresh. When empty, no keyword
     * parameter is sent.
     */
    private String pageKeyword = "";
    private int point_id;
    /**
     * Mode read from the extras: it picks the title, picks bindIsData for 3 or getData otherwise,
     * picks the filters inside getData and is passed to the adapter.
     */
    private int type;
    /**
     * Sent only for type 1; defaults to "12" when the extras do not carry it.
     */
    private String order_time;
    /**
     * Flat list of every order loaded so far across pages.
     */
    private ArrayList<OrderListFragmentBeen> mOrder;
    private OrderListActivityAdapter mOrderListActivityAdapter;
    /**
     * Date groups rebuilt from all of mOrder after each successful response, or null when mOrder
     * is null or empty.
     */
    private ArrayList<OrderListTheFragmentBeen> mTheOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.inject(this);

        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        // getExtras must not be null because the next lines read from it directly; missing int
        // extras read as 0, and a type outside 1 to 3 leaves the title unchanged and loads through
        // getData.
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
        if (type == 3) {
            bindIsData(true);
        } else {
            getData(true);
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data; each loader passes it the grouped list when a
        // successful response arrives.
        mOrderListActivityAdapter = new OrderListActivityAdapter(this, null);
        mRecyclerView.setAdapter(mOrderListActivityAdapter);
        // Refresh restarts at page 0 and replaces the list. Load-more advances the page and
        // appends, or starts the list when no earlier refresh filled mOrder.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed at once, before the request is sent, not when
                // the response arrives.
                mRecyclerView.refreshComplete();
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
                // page is raised before the request; the loaders lower it again when the request
                // fails, so the next load-more asks for the same offset.
                page++;
                if (type == 3) {
                    bindIsData(false);
                } else {
                    getData(false);
                }
            }
        });
        mOrderListActivityAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // search_src_text is the text field inside the support SearchView, recoloured so typed
        // text and hint both show in white.
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the title again and reloads page 0 with whatever
                // keyword holds at that moment.
                mTitle.setVisibility(View.VISIBLE);
                page = 0;
                if (type == 3) {
                    bindIsData(true);
                } else {
                    getData(true);
                }
                // Returning false leaves SearchView's own close handling in place.
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is stored and page reset; the refresh flag then makes the loader copy
                // it into pageKeyword before building the request.
                keyword = query;
                page = 0;
                if (type == 3) {
                    bindIsData(true);
                } else {
                    getData(true);
                }
                mTitle.setVisibility(View.GONE);
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only records the keyword. No request is sent until submit or refresh.
                keyword = newText;
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads one page for every type other than 3. With isRefresh true it copies keyword into
     * pageKeyword and replaces mOrder; with false it appends the page to mOrder. Only response
     * code 1 counts as success; any other code shows the server message as a toast, and for
     * load-more both that case and onError give the page back.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;

        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        if (!"".equals(pageKeyword)) {
            vs.put("keyword", pageKeyword);
        }
        // Type 1 filters by order_time and point_id, type 2 by point_id and stock_send_state 4;
        // any other type sends only paging and keyword.
        if (type == 1) {
            vs.put("order_time", order_time);
            vs.put("point_id", point_id);
        } else if (type == 2) {
            vs.put("point_id", point_id);
            vs.put("stock_send_state", 4);
        }
        RetrofitService.getOrderPage3(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> orderListBeanBaseModel) {
                        if (orderListBeanBaseModel.getCode() == 1) {
                            if (isRefresh || mOrder == null) {
                                mOrder = orderListBeanBaseModel.getData();
                            } else {
                                mOrder.addAll(orderListBeanBaseModel.getData());
                            }
                            if (mOrder != null && mOrder.size() != 0) {
                                // Group the orders by the date part (first 10 chars) of their creation time
                                mTheOrder = new ArrayList<>();
                                // Sentinel shorter than 10 characters, so it can never equal a
                                // date prefix and the first order always opens a group.
                                String time = "没有数据";
                                OrderListTheFragmentBeen data;
                                for (OrderListFragmentBeen back : mOrder) {
                                    // Each create_date needs at least 10 characters or substring
                                    // throws. A new group opens whenever an order's date differs
                                    // from the previous order's, and it collects every order in
                                    // mOrder with that date; for dates X, X, Y this gives one
                                    // group of two and one group of one.
                                    if (!time.equals((back.getCreate_date()).substring(0, 10))) {
                                        time = (back.getCreate_date()).substring(0, 10);
                                        data = new OrderListTheFragmentBeen();
                                        data.setCreate_date(time);
                                        ArrayList<OrderListFragmentBeen> backs = new ArrayList<>();
                                        for (OrderListFragmentBeen back1 : mOrder) {
                                            if ((back1.getCreate_date()).substring(0, 10).equals(time)) {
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
                            // The adapter is given null first and then the new groups, followed by
                            // the type; with no orders it is left holding null.
                            mOrderListActivityAdapter.setAccountBalanceDetails(null);
                            mOrderListActivityAdapter.setAccountBalanceDetails(mTheOrder);
                            mOrderListActivityAdapter.getTheType(type);
                        } else {
                            // A rejected load-more gives back its page so the same offset is
                            // requested next time; the check keeps page from going below 0.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(orderListBeanBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String text, int errorCode) {
                        // Errors only roll page back; no message is shown here, and finished does
                        // nothing.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }

    /**
     * Type 3 loader: same paging, keyword copy, merging, grouping and rollback as getData, but
     * always filtered by point_id, is_new 1, is_return 1 and the id of the stored user.
     */
    private void bindIsData(boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        if (!"".equals(pageKeyword)) {
            vs.put("keyword", pageKeyword);
        }
        vs.put("point_id", point_id);
        vs.put("is_new", 1);
        vs.put("is_return", 1);
        // getUserInfo must return a stored user here, since its id is read directly for the user
        // parameter.
        vs.put("user", SharedPreferencesUtil.getUserInfo().getId());
        RetrofitService.getOrderPage3(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> orderListBeanBaseModel) {
                        if (orderListBeanBaseModel.getCode() == 1) {
                            if (isRefresh || mOrder == null) {
                                mOrder = orderListBeanBaseModel.getData();
                            } else {
                                mOrder.addAll(orderListBeanBaseModel.getData());
                            }
                            if (mOrder != null && mOrder.size() != 0) {
                                // Group the orders by the date part (first 10 chars) of their creation time
                                mTheOrder = new ArrayList<>();
                                // Same sentinel and grouping rule as in getData: groups follow
                                // changes of date between neighbouring orders.
                                String time = "没有数据";
                                OrderListTheFragmentBeen data;
                                for (OrderListFragmentBeen back : mOrder) {
                                    if (!time.equals((back.getCreate_date()).substring(0, 10))) {
                                        time = (back.getCreate_date()).substring(0, 10);
                                        data = new OrderListTheFragmentBeen();
                                        data.setCreate_date(time);
                                        ArrayList<OrderListFragmentBeen> backs = new ArrayList<>();
                                        for (OrderListFragmentBeen back1 : mOrder) {
                                            if ((back1.getCreate_date()).substring(0, 10).equals(time)) {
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
                            // Same rollback as in getData: a rejected load-more restores page and
                            // the server message is shown.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(orderListBeanBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String text, int errorCode) {
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }

    /**
     * Bound by the injector to the title image; the switch handles only that id, and a click on it
     * closes the activity.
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
