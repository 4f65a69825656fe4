/*
 * Shows a paged list of clock records, filtered by month. Selecting a month and pull-to-refresh
 * both set page back to 1 and replace the list, while load-more moves to the next page and appends
 * to it. The month code, the page counter and the mData list are shared by all of these callbacks.
 * bindData reads code and page when building each request, and its response callbacks update mData
 * and the adapter.
 */
package com.privovik.sts.function.clocking_in;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.screentone_manage.CustomerActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *打卡记录页面
 */
public class ClockListActivity extends BaseActivity {

    @InjectView(R.id.clock_list_xrv)
    XRecyclerView xRecyclerView;
    @InjectView(R.id.clock_list_sp)
    Spinner spinner;

    /**
     * Stays null until the first successful refresh; load-more appends into this same list and
     * gives it back to the adapter.
     */
    private ArrayList<ClockInfo> mData;

    private ClockListAdapter adapter;

    /**
     * 筛选月份，0为全部
     */
    private int code = 0;

    /**
     * 请求页页码
     */
    private int page = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView, because it looks up the injected views in
        // that layout, and initView uses them right after.
        setContentView(R.layout.activity_clock_list_layout);
        ButterKnife.inject(this);
        setToolbarTitle("打卡记录");
        initView();
    }

    private void initView() {
        //初始化下拉筛选条件
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(0, "全部"));
        point_types.add(new DictionaryItem(1, "一月"));
        point_types.add(new DictionaryItem(2, "二月"));
        point_types.add(new DictionaryItem(3, "三月"));
        point_types.add(new DictionaryItem(4, "四月"));
        point_types.add(new DictionaryItem(5, "五月"));
        point_types.add(new DictionaryItem(6, "六月"));
        point_types.add(new DictionaryItem(7, "七月"));
        point_types.add(new DictionaryItem(8, "八月"));
        point_types.add(new DictionaryItem(9, "九月"));
        point_types.add(new DictionaryItem(10, "十月"));
        point_types.add(new DictionaryItem(11, "十一月"));
        point_types.add(new DictionaryItem(12, "十二月"));
        // TitleAdapter is an inner class of CustomerActivity, so an outer CustomerActivity
        // instance is created only so it can be constructed.
        CustomerActivity.TitleAdapter titleAdapter = new CustomerActivity().new TitleAdapter<DictionaryItem>(ClockListActivity.this, point_types);
        spinner.setAdapter(titleAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The DictionaryItem code is the month number, 1 to 12, or 0 for all months; a new
                // filter always starts again from page 1.
                code = ((DictionaryItem) spinner.getSelectedItem()).getCode();
                page = 1;
                bindData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //开启下拉刷新和加载更多
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);

        //设置布局管理器
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list fills in when the first successful response reaches call.
        adapter = new ClockListAdapter(ClockListActivity.this, null);
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Closes the refresh indicator at once, not when the response arrives.
                xRecyclerView.refreshComplete();
                page = 1;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
                // Without a list from an earlier refresh, load-more refreshes from the first page.
                if (mData == null) {
                    page = 1;
                    bindData(true);
                    return;
                }
                page++;
                bindData(false);
            }
        });

        bindData(true);
    }

    /**
     * 列表信息
     */
    private void bindData(boolean isFresh) {
        Map<String,Object> vs = new HashMap<>();
        // Code 0 sends no keyword, so the request covers all months. Otherwise the month is padded
        // to two digits: 3 becomes "03" and 11 stays "11".
        if (code != 0) {
            if (code < 10) {
                vs.put("keyword",("0"+code));
            } else {
                vs.put("keyword",(""+code));
            }
        }
        // Converts the one-based page into an offset. For example, page 3 with a page size of 10
        // gives page_start 20.
        vs.put("page_start",((page - 1) * App.page_size));
        vs.put("page_size",App.page_size);

        RetrofitService.getClockList(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ClockInfo>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Rolls back the increment from onLoadMore, so the next load-more asks for the
                // same page again; a failed refresh leaves page at 1.
                if (!isFresh) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ClockInfo> baseModel) {
                // A response code of 1 is treated as success; any other code only shows the server
                // message and leaves the list and the page unchanged.
                if (baseModel.getCode() == 1) {
                    if (isFresh) {
                        mData = baseModel.getData();
                        adapter.setData(null);
                        adapter.setData(mData);
                    } else {
                        // An empty page leaves mData as it is and only shows a toast.
                        if(baseModel.getData().size()!=0)
                        {
                            mData.addAll(baseModel.getData());
                            adapter.setData(mData);
                        }else {
                            ToastUtil.show("没有数据了");
                        }
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
