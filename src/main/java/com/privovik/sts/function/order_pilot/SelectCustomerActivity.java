/*
 * Shows a searchable, paged list of customer points and opens NewAddOrderActivity for the tapped
 * one, leaving this screen open beneath it. onCreate wires the search view, pull-to-refresh and
 * load-more to set page and keyword before calling getData. getData posts a 20-row request to
 * getPointList and passes the response to the adapter. A refresh copies keyword into pageKeyword,
 * and every request filters by pageKeyword, so load more keeps paging the search that built the
 * list.
 */
package com.privovik.sts.function.order_pilot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import com.privovik.sts.function.order_pilot.adapter.SelectCustomerAdapter;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectCustomerActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.activity_select_customer_xrv)
    XRecyclerView mRecyclerView;

    /**
     * Set in onCreate and cleared in onDestroy, so it points at the live instance only.
     */
    public static SelectCustomerActivity instace = null;

    /**
     * Zero-based page index; page 2 asks the server for rows 40 to 59.
     */
    private int page;
    /**
     * Live search text, updated on every keystroke and on submit; it reaches a request only when a
     * refresh copies it into pageKeyword.
     */
    private String keyword = "";
    /**
     * Keyword of the list on screen. It changes only at the start of a refreshing getData, so a
     * load more sends the same filter as the first page even if the search box has since been
     * edited.
     */
    private String pageKeyword = "";
    private SelectCustomerAdapter mSelectCustomerAdapter;
    private ArrayList<PointList> mData;
    private String point_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customer);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        instace = this;
        mTitle.setText("选择客户");

        getData(true);
        EditText edit = (EditText) mSearchView.findViewById(R.id.search_src_text);
        edit.setTextColor(Color.WHITE);
        edit.setHintTextColor(Color.WHITE);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mTitle.setVisibility(View.VISIBLE);
                // Closing the search clears keyword and reloads page 0, which also empties
                // pageKeyword. Returning false lets the SearchView clear and collapse itself.
                page = 0;
                keyword = "";
                getData(true);
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting restarts at page 0 as a refresh, so pageKeyword picks up the query.
                keyword = query;
                page = 0;
                getData(true);
                mTitle.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Unlike SelectCustomer2Activity, typing updates keyword. A later pull-to-refresh
                // then filters by unsubmitted text.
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

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSelectCustomerAdapter = new SelectCustomerAdapter(this, null);
        mRecyclerView.setAdapter(mSelectCustomerAdapter);



        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped right away rather than when the rows arrive.
                mRecyclerView.refreshComplete();
                page = 0;
                getData(true);

            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // Load more asks for the next 20-row window; page is rolled back if the
                // request fails.
                page++;
                getData(false);
            }
        });

        mSelectCustomerAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras carry the chosen row's id, name, type, org_name and point_code. This
                // screen is not finished, so going back returns to the list.
                Intent intent = new Intent(SelectCustomerActivity.this, NewAddOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("point_id", mData.get(position).getId());
                bundle.putString("point_name", mData.get(position).getPoint_name());
                bundle.putInt("point_type", mData.get(position).getPoint_type());
                bundle.putString("org_name", mData.get(position).getOrg_name());
                bundle.putString("point_code", mData.get(position).getPoint_code());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @OnClick(R.id.toolbar_title_image)
    public void onViewClicked(View view) {
        // Only the toolbar image is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // instace is cleared only if it still points here, so a newer instance that already took
        // it keeps it when an older one is destroyed.
        if (instace == this) {
            instace = null;
        }
        super.onDestroy();
    }

    /**
     * Sends one 20-row window starting at page * 20, filtered by pageKeyword when that is not
     * empty. isRefresh decides whether pageKeyword is first taken from keyword and whether the
     * adapter is cleared before the rows on success. A failed load more steps page back.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        HashMap<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 20);
        vs.put("page_size", 20);
        vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
        if (!TextUtils.isEmpty(pageKeyword)) {
            vs.put("keyword", pageKeyword);
        }
        vs.put("isContractPage", true);
        vs.put("share_way", 2);
        vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
        RetrofitService.getPointList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Example: load more moves page from 2 to 3 for rows 60 to 79. If it
                        // fails, page goes back to 2, so the next load more asks for row 60 again.
                        // A refresh leaves page at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointList> baseModel) {
                        // Code 1 is the only success case. Any other code is handled like a failed
                        // request and also shows the server's message.
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh hands the adapter null before the new rows; either way
                                // mData becomes the list setmData returns, which onItemClick
                                // relies on.
                                mSelectCustomerAdapter.setmData(null);
                                mData =mSelectCustomerAdapter.setmData(baseModel.getData());
                            } else
                                mData =mSelectCustomerAdapter.setmData(baseModel.getData());
                        }else {
                            if (!isRefresh && page > 0) page--;
                            // Only a non-1 code shows a message. onError only steps a load-more's
                            // page back and finished does nothing, so request failures are silent
                            // here.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

}
