/*
 * Shows a paged, searchable list of orders awaiting shipment and opens the code-scanning screen
 * for a tapped order. The search box's watcher keeps the live keyword, and getResult is the single
 * loader. A search key press, pull-to-refresh and every onResume call it to reload page one, and
 * load-more calls it for the next page. Results go into the mData list that the adapter shares, so
 * getResult changes that list and then notifies the adapter.
 */
package com.privovik.sts.function.logistics_scan;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.logistics_scan.adapter.LogisticsOrderListAdapter;
import com.privovik.sts.function.logistics_scan.bean.ExpressInfo;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.network.logistics.LogisticsRetrofitService;
import com.privovik.sts.utils.network.logistics.bean.LogisticsModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LogisticsOrderListActivity extends BaseActivity {
    @InjectView(R.id.logistics_order_list_search_et)
    EditText searchEt;
    @InjectView(R.id.logistics_order_list_rv)
    XRecyclerView mRv;

    private LogisticsOrderListAdapter adapter;
    /**
     * Page last requested: reset to 1 on refresh, incremented on load-more, then stepped back if
     * that request fails.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Keyword frozen at the last refresh, so later pages keep the same filter even if the user has
     * typed something else since.
     */
    private String pageKeyword = "";
    private ArrayList<LogisticsData> mData=new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_order_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("待发货列表");
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initView() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns an empty box into the empty string, which getResult treats as no filter.
                if (TextUtils.isEmpty(s)){
                    keyword="";
                }else {
                    keyword=s.toString();
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                    getResult(true);
                    return true;
                }
                return false;
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed right away rather than when the response arrives.
                mRv.refreshComplete();
                getResult(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                getResult(false);
            }
        });
        adapter = new LogisticsOrderListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(LogisticsOrderListActivity.this,ScanLogisticsCodeActivity.class);
                LogisticsData data=mData.get(position);
                // Builds the express info from the order's own company name and code before the
                // order is passed on as the extra named data.
                data.setExpressOrder(new ExpressInfo(data.getExpressCompanyName() ,data.getExpressCode()));
                intent.putExtra("data",data);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the foreground, which
        // also resets paging to page one.
        getResult(true);
    }

    @OnClick({R.id.logistics_order_list_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logistics_order_list_cancel_tv:
                // Clearing the text only resets keyword through the watcher; the list is not
                // reloaded until the next search or refresh.
                searchEt.setText("");
                break;
        }
    }


    /**
     * 请求数据
     */
    private void getResult(final boolean isRefresh) {
        if (isRefresh){
            page=1;
            pageKeyword=keyword;
        }else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        // keyWord is left out when no filter is set, rather than sent empty.
        if (!TextUtils.isEmpty(pageKeyword)){
            vs.put("keyWord", pageKeyword);
        }
        vs.put("pageIndex", page);
        vs.put("pageSize", 15);
        vs.put("status","UNHANDLED,PARTIAL");
        vs.put("todoFlag",1);
        LogisticsRetrofitService.getLogisticsOrderList(vs)
                .subscribe(LogisticsRetrofitService.newSubscriber(this, new ActionRequest<LogisticsModel<ArrayList<LogisticsData>>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the load-more increment so the same page is asked for again. For
                        // example, a failed request for page 3 leaves page at 2, and the next
                        // load-more asks for page 3 again.
                        if (!isRefresh && page > 1) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(LogisticsModel<ArrayList<LogisticsData>> baseModel) {
                        if (baseModel.isStatus()){
                            // A refresh replaces the list, while a load-more appends to it.
                            if (isRefresh){
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            // Same rollback as onError when the server reports failure, followed
                            // by the server's hint as an error toast.
                            if (!isRefresh && page > 1) page--;
                            MyToast.showError(baseModel.getHint());
                        }
                    }
                }, true));
    }

    public void refreshSurplus() {

    }
}
