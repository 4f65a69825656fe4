/*
 * Shows a paged, searchable list of orders. In selection mode, a tap returns the order's id to the
 * caller; otherwise it opens an edit screen for orders whose wf_state is 2 and an approval detail
 * view for the rest. bindData turns page into an offset and requests one page, filtering return
 * orders on the client. The response goes to mHandler, which replaces or extends mData and hands
 * it to the adapter. Search submit and pull-to-refresh reset page to 1 and load with isInit true,
 * while load-more advances page and appends.
 */
package com.privovik.sts.function.order.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.order.OrderType;
import com.privovik.sts.function.order.add.OrderAddActivity;
import com.privovik.sts.function.order.touch.OrderTouchActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class OrderShowActivity extends BaseActivity {

    /**
     * Null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.a_order_show_rv)
    XRecyclerView mRv;

    /**
     * Click positions index into this list, so it must stay the list last given to the adapter;
     * the handler passes each replacement list to setData.
     */
    private ArrayList<OrderModel> mData = new ArrayList<>();
    private Context mContext;
    private OrderShowAdapter mAdapter;

    /**
     * A 1-based page number: page 3 with a page size of 10 gives offset 20.
     */
    private int page = 1;
    /**
     * keyword follows the search box text as it changes; pageKeyword is the copy taken on each
     * fresh load, so load-more keeps the query of the rows already shown even when the box text
     * has changed without a submit.
     */
    private String keyword = "";
    private String pageKeyword = "";
    private SearchView searchView;

    /**
     * Overwritten in onCreate with the "check_order" extra, which is -1 when absent; only
     * CHECK_ORDER turns on selection mode.
     */
    private int check_order =0;
    /**
     * Sent to the server as 1 or 0; it also turns on the first-item filter in bindData.
     */
    private boolean isReturn = false;

    public static final int CHECK_ORDER = 1;

    /**
     * Created while the activity is constructed, so messages run on that thread's looper. Only
     * what 0 is handled: it appends obj to mData (a fresh list when arg1 is 1) and pushes the
     * list to the adapter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ArrayList<OrderModel> obj = (ArrayList<OrderModel>) msg.obj;
                    if (mData == null || msg.arg1 == 1) {
                        mData = new ArrayList<OrderModel>();
                    }
                    mData.addAll(obj);
                    mAdapter.setData(mData);
                    break;

            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_order_show);
        // Must follow setContentView so that the view exists, and must precede initView, which
        // uses mRv.
        ButterKnife.inject(this);
        mContext = this;
        setToolbarTitle("显示订单");

        // Both extras are read before initView because its first bindData already sends isReturn.
        check_order = getIntent().getIntExtra("check_order",-1);
        isReturn = getIntent().getBooleanExtra("is_return",false);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);

        // The menu is built after onCreate, so the first load in initView always runs with the
        // empty keyword.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入要搜索的产品或物料的名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                page = 1;
                bindData(true);
                // Returning false leaves SearchView free to carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes only store the keyword. Submit and refresh query with the latest
                // value.
                keyword = newText;
                return false;
            }
        });
        return true;
    }

    private void initView() {

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The refresh indicator is cleared before the request starts, not when the data
                // arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back when the request
                // fails, but not when it returns nothing.
                page++;
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        mAdapter = new OrderShowAdapter(mData, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection mode hands the tapped order's id back under "id" and closes the list.
                if(check_order == CHECK_ORDER){
                    Intent intent = new Intent();
                    intent.putExtra("id", mData.get(position).getId());
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    OrderModel model = mData.get(position);
                    // For wf_state 2, order_type 1 opens the standard order editor and 4 opens the
                    // return screen; other types do nothing.
                    if (model.getWf_state() == 2) {
                        switch (model.getOrder_type()){
                            case 1:
                                Intent intent1 = new Intent(mContext, OrderAddActivity.class);
                                intent1.putExtra("orderId", model.getId());
                                intent1.putExtra("order_type", OrderType.STANDARD_ORDER.getCode());
                                startActivity(intent1);
                                break;
                            case 4:
                                Intent intent = new Intent(mContext, OrderTouchActivity.class);
                                if(model.getRelated_order_id()<=0){
                                    intent.putExtra("type",2);
                                }else{
                                    intent.putExtra("type",1);
                                }
                                intent.putExtra("order_type", OrderType.RETURN_ORDER.getCode());
                                intent.putExtra("orderId", model.getId());
                                startActivity(intent);
                                break;
                        }
                    } else {
                        // The order id is passed for both id parameters, together with the literal
                        // "t_order" and false.
                        ApprovalDetailActivity.Companion.start(mContext, model.getId(), model.getId(), "t_order", false);
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mRv.setAdapter(mAdapter);
        bindData(true);
    }

    private void bindData(boolean isInit) {
        // For a search or refresh the handler replaces mData with the results, so the rows are
        // replaced. Load more extends them. mData and the adapter keep the old list until the
        // handler calls setData.
        if (isInit) {
            pageKeyword = keyword;
        }
        // Offsets are zero-based: page 1 starts at 0.
        int page_start = (page - 1) * App.page_size;

        RetrofitService.getOrderPage(page_start, App.page_size, pageKeyword,
                isReturn ? 1:0).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // The page > 1 guard keeps page at 1 or above, and a fresh load leaves page as it
                // is.
                if (!isInit && page > 1) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderModel> baseModel) {
                // Only code 1 is handled as success; any other code rolls page back as an error
                // does and shows the server message.
                if (baseModel.getCode() == 1) {
                    // The pooled message is already targeted at mHandler, so sendMessage delivers
                    // it to handleMessage.
                    Message msg = mHandler.obtainMessage();
                    ArrayList<OrderModel> models = new ArrayList<>();
                    if(isReturn){
                        for (OrderModel model:baseModel.getData()){
                            // The filter keeps an order only when its first item has non-negative
                            // product and promotion counts and the order has no related order (id
                            // 0 or below).
                            OrderModel.ItemsBean item = model.getItems().get(0);
                            if((item.getProduct_count()>=0 && item.getPromotion_count()>=0) && model.getRelated_order_id()<=0){
                                models.add(model);
                            }
                        }
                    }else{
                        // Outside return mode, the server list is posted as is.
                        models = baseModel.getData();
                    }

                    // An empty result toasts. A search or refresh still hands the empty list to
                    // the handler so the old rows are cleared.
                    if(models.size() == 0){
                        ToastUtil.show(OrderShowActivity.this, "没有数据了");
                    }
                    // In return mode, a page whose orders are all filtered out counts as empty
                    // even when the server sent rows.
                    if (models.size() > 0 || isInit) {
                        msg.obj = models;
                        msg.what = 0;
                        // arg1 1 makes the handler start a new list instead of appending.
                        msg.arg1 = isInit ? 1 : 0;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    if (!isInit && page > 1) page--;
                    ToastUtil.show(OrderShowActivity.this, baseModel.getMsg());
                }
            }
        }, true));
    }

}
