/*
 * Shows a paged list of points fetched from the server, filtered by a point type passed in the
 * launching intent, or unfiltered when none is given. onCreate reads the intent extras and calls
 * initView, which sets up the adapter, the refresh and load-more callbacks, and the first fetch.
 * bindNewAddDot builds each request from the shared page counter at 15 rows per page. It passes
 * the result to the adapter, and the list the adapter returns becomes mData, which the row click
 * handler reads.
 */
package com.privovik.sts.function.dot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.dot.adapter.DotTypeListAdapter;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 网点类型列表
 */

public class DotListActivity extends BaseActivity {

    @InjectView(R.id.dot_list_rv)
    XRecyclerView mRv;

    /**
     * A value of -1 means no filter: no point_type goes into the request and the title uses fixed
     * text instead of type_name.
     */
    private int point_type;
    private String type_name;
    /**
     * Set from the return value of adapter.setmData after each successful non-empty load; the
     * click handler indexes it by row position.
     */
    private ArrayList<PointList> mData;
    private DotTypeListAdapter adapter;
    /**
     * Zero-based page index shared by refresh, load-more and the error paths; the request offset
     * is page * 15.
     */
    private int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        point_type = getIntent().getIntExtra("point_type", -1);
        type_name = getIntent().getStringExtra("type_name");
        initView();

    }

    private void initView() {
        // Starts with no rows; bindNewAddDot fills it.
        adapter = new DotTypeListAdapter(this, null);
        adapter.setItemOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PointList data = mData.get(position);

                // Keeps at most one row selected: selecting a row first clears every flag, and
                // tapping the selected row again clears it, leaving none selected.
                if (!data.isSelected()) {
                    for (PointList point : mData) {
                        point.setSelected(false);
                    }
                    data.setSelected(true);
                    adapter.notifyDataSetChanged();
                } else {
                    data.setSelected(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner stops before the request is sent, and page returns to 0 so the next
                // offset is row 0.
                mRv.refreshComplete();
                page = 0;
                bindNewAddDot(true);


            }

            @Override
            public void onLoadMore() {
                // page advances before the call; the error paths step it back so the next
                // load-more asks for the same page again.
                mRv.loadMoreComplete();
                page++;
                bindNewAddDot(false);
            }
        });

        mRv.setAdapter(adapter);

        // Both branches load the first page the same way and differ only in the toolbar title.
        if (point_type == -1) {
            setCenterToolbarColor("新增网点");
            bindNewAddDot(true);
        } else {
            setCenterToolbarColor(type_name + "网点");
            bindNewAddDot(true);
        }
    }


    private void bindNewAddDot(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        if (point_type != -1) {
            vs.put("point_type", point_type);
        }
        // Offset in rows, e.g. page 0 gives 0 and page 3 gives 45, paired with a fixed page_size
        // of 15.
        vs.put("page_start", page * 15);  //起始位置
        vs.put("page_size", 15);  //条数
        RetrofitService.getDotTypeList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the increment from onLoadMore; a refresh already holds page at 0,
                        // and the page > 0 guard keeps it from going negative.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointList> baseModel) {
                        // Code 1 counts as success; any other code shows the server message and
                        // rolls back a load-more page the same way onError does.
                        if (baseModel.getCode() == 1) {
                            // An empty result only shows a toast and leaves the current rows and
                            // mData unchanged.
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                ToastUtil.show("暂无数据");
                            } else {
                                // A refresh first clears the adapter with null and then sets the
                                // new page. A load-more passes the new page straight to setmData.
                                // In both cases mData takes the list that setmData returns.
                                if (isRefresh) {
                                    adapter.setmData(null);
                                    mData = adapter.setmData(baseModel.getData());
                                } else {
                                    mData = adapter.setmData(baseModel.getData());
                                }
                            }
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }


}
