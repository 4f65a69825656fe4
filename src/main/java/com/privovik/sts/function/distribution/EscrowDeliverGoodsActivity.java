/*
 * Lists stock orders page by page with pull-to-refresh, load-more and keyword search; the user
 * ticks orders, and the button sums product counts across the ticked ones into a dialog. bindData
 * asks for ten orders at offset page*10, replacing mData on refresh and appending on load-more,
 * and on failure it rolls page back so the next load-more asks for the same page. The adapter
 * shares mData, so each change to it is followed by notifyDataSetChanged.
 */
package com.privovik.sts.function.distribution;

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
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.distribution.bean.StatisticsNumber;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.scan_out_stock.adapter.OrderListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 代送货统计界面
 */
public class EscrowDeliverGoodsActivity extends BaseActivity {

    @InjectView(R.id.escrow_deliver_goods_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index, raised by load-more and reset to 0 by refresh and search.
     */
    private int page = 0;
    private OrderListAdapter adapter;
    private ArrayList<OrderItemModel> mData = new ArrayList<>();
    private SearchView searchView;
    /**
     * keyword follows the search box, while pageKeyword is the keyword in force for the list now
     * shown.
     */
    private String keyword;
    private String pageKeyword;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escrow_deliver_goods_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("统计");
        initView();
    }

    @OnClick({R.id.escrow_deliver_goods_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.escrow_deliver_goods_btn_tv:
                // Merges items of checked orders by product id, so two orders holding 3 and 2 of
                // the same product yield one row of 5.
                ArrayList<StatisticsNumber> listStatistics = new ArrayList<>();

                for (OrderItemModel model:mData){
                    if (model.isChecked()){
                        for (OrderItemModel.ItemsBean itemBean:model.getItems()){
                            boolean haveExist = false;
                            for (StatisticsNumber existingNumber:listStatistics){
                                // Only positive ids are merged; an item with id 0 or less always
                                // gets a row of its own.
                                if (itemBean.getProduct_id() > 0 && itemBean.getProduct_id() == existingNumber.getProduct_id()){
                                    haveExist = true;
                                    existingNumber.setCount(existingNumber.getCount()+itemBean.getFinal_product_count());
                                }
                            }
                            if (!haveExist){
                                StatisticsNumber number = new StatisticsNumber();
                                number.setCount(itemBean.getFinal_product_count());
                                number.setProduct_id(itemBean.getProduct_id());
                                number.setProduct_name(itemBean.getProductName());
                                listStatistics.add(number);
                            }
                        }
                    }
                }
                // One line per product as "name：count", joined by newlines; with nothing checked,
                // the dialog text is empty.
                String strInfo = "";
                for (StatisticsNumber statisticsNumber:listStatistics){
                    String countStr = statisticsNumber.getCount()+"";
                    // Drops a trailing .0, so a count printed as 5.0 shows as 5 while 2.5 stays as
                    // is.
                    if (countStr.endsWith(".0")){
                        countStr = countStr.replace(".0","");
                    }
                    if (TextUtils.isEmpty(strInfo)){
                        strInfo = statisticsNumber.getProduct_name() + "：" + countStr;
                    }else {
                        strInfo = strInfo + "\n" + statisticsNumber.getProduct_name() + "：" + countStr;
                    }
                }

                // Only the positive button gets text, and it dismisses the dialog.
                DialogUIUtils.showMdAlert(this, "统计信息", strInfo, false, false, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        DialogUIUtils.dismiss();
                    }
                    @Override
                    public void onNegative() {

                    }
                }).setBtnText("确定","").show();
                break;
        }
    }
    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // bindData adopts the current keyword because this is a refresh.
                page = 0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, and bindData steps it back on failure.
                page ++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new OrderListAdapter(this, mData);
        adapter.setOutGoodsType(1);
        // Shows check boxes. Tapping a row flips its checked flag, which the statistics button
        // reads.
        adapter.setShowChecked(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mData.get(position).isChecked()){
                    mData.get(position).setChecked(false);
                }else {
                    mData.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        // Only a refresh takes up new search text, so load-more keeps the keyword of the list it
        // extends.
        if (isRefresh)
            pageKeyword = keyword;
        Map<String,Object> vs = new HashMap<>();
        // For example, page 2 asks for items 20 to 29.
        vs.put("page_start",page*10);
        vs.put("page_size",10);
        // An empty keyword sends no filter at all.
        if (!TextUtils.isEmpty(pageKeyword)){
            vs.put("keyword",pageKeyword);
        }
        RetrofitService.getStockOrderPoint(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderItemModel>>() {
                    @Override
                    public void call(BaseModel<OrderItemModel> stockInfoBaseModel) {
                        // Code 1 is success; any other code shows the server's message.
                        if (stockInfoBaseModel.getCode() == 1){
                            if (isRefresh){
                                mData.clear();
                                mData.addAll(stockInfoBaseModel.getData());
                            }else {
                                mData.addAll(stockInfoBaseModel.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // Undoes the increment from onLoadMore so the failed page is asked for
                            // again; a refresh leaves page at 0.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(stockInfoBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Same rollback on a request error, without a message.
                        if (!isRefresh && page > 0) page--;

                    }
                    @Override
                    public void finished() {
                    }
                }, true));
    }
    //搜索
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("请输入");
        // The query text field inside the SearchView, restyled here.
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                //点击搜索
                keyword = s;
                searchView.clearFocus();
                // A submit reloads from the first page with the submitted text.
                page = 0;
                bindData(true);
                // Returning false lets the SearchView carry out its default handling as well.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // The keyword also follows unsent typing, so a later pull-to-refresh searches
                // with whatever text is in the box.
                keyword = s;
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }
}
