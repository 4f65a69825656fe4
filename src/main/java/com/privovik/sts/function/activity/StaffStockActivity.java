/*
 * Shows staff stock from RetrofitService.getPersonalStock, ten rows per request, in an
 * XRecyclerView with pull to refresh and load more. Every load goes through bindData, which sends
 * the page offset and the chosen employee. onResume reloads page 0 each time the screen returns. A
 * menu action opens a list dialog to filter by one employee, and the dialog's choices come from
 * the first successful response.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.adapter.ActivityStockAdapter;
import com.privovik.sts.function.activity.bean.ActivityStockUserData;
import com.privovik.sts.function.activity.bean.StockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StaffStockActivity extends BaseActivity {
    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;

    private ActivityStockAdapter adapter;

    /**
     * Page index; bindData sends page * 10 as page_start, so page 2 asks for rows from offset 20.
     */
    private int page = 0;
    /**
     * Taken from adapter.setmData's return after each load and read by the row click listener by
     * position.
     */
    private ArrayList<StockData> mData;

    private TextView selectTv;
    private long user_id = -1;  // 选中的员工ID，-1 表示全部员工
    private MaterialDialog dialog;  // 选择弹窗
    private ArrayList<DictionaryItem> point_types = new ArrayList<>();
    /**
     * The employee choices are rebuilt only on the first successful load, so later filtered
     * results do not shrink the dialog's list.
     */
    private boolean isFirst = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("员工库存");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is closed at once, before the request is sent, so it never waits for
                // the data.
                mRv.refreshComplete();
                page = 0;
                StaffStockActivity.this.bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                // The page is advanced before the request. onError steps it back for a failed load
                // more, so the same page is asked for again.
                page++;
                StaffStockActivity.this.bindData(false);
            }
        });
        // mData is still null here; rows arrive only through later loads.
        adapter = new ActivityStockAdapter(this, mData, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StockData data = mData.get(position);
                Intent intent = new Intent(StaffStockActivity.this, CollarUseActivity.class);
                // A positive product_id opens the product's view. Otherwise the promotion_id is
                // passed instead.
                if (data.getProduct_id() > 0) {
                    intent.putExtra("product_id", data.getProduct_id());
                } else {
                    intent.putExtra("promotion_id", data.getPromotion_id());
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * 获取员工库存数据
     * @param isRefresh  是否是刷新请求
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // -1 stands for all employees, and then user_ids is left out of the request.
        if (user_id != -1)
            vs.put("user_ids", user_id);
        RetrofitService.getPersonalStock(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<StockData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                if (!isRefresh && page > 0) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<StockData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // A refresh first clears the adapter with null and then sets the new rows.
                    // Load more passes only the new page, and how it joins the shown rows is up to
                    // setmData.
                    if (isRefresh) {
                        adapter.setmData(null);
                        mData = adapter.setmData(baseModel.getData());
                    } else {
                        mData = adapter.setmData(baseModel.getData());
                    }
                    if (isFirst) {
                        point_types.clear();
                        point_types.add(new DictionaryItem(-1, "全部人员"));
                        // clear drops whatever the menu added, and 全部人员 with code -1 takes its
                        // place. The names come from the first row's userRoleOrgs, with each user
                        // id narrowed to int.
                        if (mData != null && mData.size() != 0) {
                            for (ActivityStockUserData data : mData.get(0).getUserRoleOrgs()) {
                                point_types.add(new DictionaryItem((int) data.getUser_id(), data.getUser_name()));
                            }
                        }
                        isFirst = false;
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_org_memu_layout, menu);
        MenuItem menuItem = menu.findItem(R.id.activity_org_my_btn);
        selectTv = (TextView) MenuItemCompat.getActionView(menuItem);
        selectTv.setText("全部员工");
        selectTv.setTextColor(0xFFFFFFFF);
        selectTv.setTextSize(14);
        selectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.spinner_drop_down_shape, 0);
        selectTv.setCompoundDrawablePadding(5);
        // This entry stays only until the first successful load rebuilds point_types.
        point_types.add(new DictionaryItem(-1, "全部员工"));
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = MessageBoxUtil.ShowList(StaffStockActivity.this, new MaterialDialog.MoreCallback() {
                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }

                    @Override
                    public boolean init(MaterialDialog dialogs) {
                        return false;
                    }
                }, "选择员工", point_types, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        // The chosen item sets the label and user_id, where -1 means everyone,
                        // then reloads from page 0 as a refresh.
                        selectTv.setText(((DictionaryItem) obj).getValue());
                        user_id = ((DictionaryItem) obj).getCode();
                        page = 0;
                        bindData(true);
                    }
                });
                dialog.show();
            }
        });
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after CollarUseActivity. isFirst is
        // already false by then, so the employee choices are kept.
        page = 0;
        bindData(true);
    }
}
