/*
 * Shows a paged, searchable list of points and returns the tapped one to the caller. onCreate
 * records this instance in the static instace, loads the first page and wires the search view and
 * pull-to-refresh list so that each changes the keyword or page and calls getData. getData posts
 * 20 rows per page with the keyword frozen at the last refresh, and stores what the adapter
 * returns in mData. A tap copies that row's fields into the launching intent and finishes with
 * RESULT_OK.
 */
package com.privovik.sts.function.approval;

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
import com.privovik.sts.function.order_new.adapter.SelectCustomerAdapter;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class OaSlectCustomerActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;

    @InjectView(R.id.toolbar_title)
    TextView mTitle;

    @InjectView(R.id.search_view)
    SearchView mSearchView;

    @InjectView(R.id.activity_select_customer_xrv)
    XRecyclerView mRecyclerView;

    private SelectCustomerAdapter mSelectCustomerAdapter;
    /**
     * Zero-based page index; page_start is page times 20, so page 2 starts at row 40.
     */
    private int page = 0;
    /**
     * keyword follows the search box; loadedKeyword is the copy taken at the last refresh and is
     * used for every page after it.
     */
    private String keyword = "";
    private String loadedKeyword = "";
    private String point_code;
    /**
     * Rows as returned by the adapter; item clicks index into this list by position.
     */
    private ArrayList<PointList> mData;
    /**
     * The launching intent, reused as the result so the caller receives its own extras plus the
     * chosen point's.
     */
    private Intent intent;

    /**
     * Points at the most recently created instance. Cleared when that instance is destroyed.
     */
    public static OaSlectCustomerActivity instace = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_slect_customer);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        instace = OaSlectCustomerActivity.this;
        intent = getIntent();
        mTitle.setText("选择客户");
        getData(true);

        //SearchView文字颜色
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the title again, clears the keyword and reloads from
                // page 0 without a filter.
                mTitle.setVisibility(View.VISIBLE);
                page = 0;
                keyword = "";
                getData(true);
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                page = 0;
                getData(true);
                mTitle.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only stores the keyword. The next refresh uses it even when it was never
                // submitted; load-more keeps the keyword of the list shown.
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
                // The indicator is stopped before the request, so it never waits for the reply.
                mRecyclerView.refreshComplete();
                page = 0;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                page++;
                getData(false);
            }
        });
        mSelectCustomerAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                // Each field of the chosen row goes into the result under its own key; the caller
                // reads point_id as a long and point_type and sub_point_type as ints.
                mBundle.putLong("point_id",mData.get(position).getId());
                mBundle.putString("point_name",mData.get(position).getPoint_name());
                mBundle.putString("point_address",mData.get(position).getAddress());
                mBundle.putInt("point_type",mData.get(position).getPoint_type());
                mBundle.putString("org_name",mData.get(position).getOrg_name());
                mBundle.putString("point_code",mData.get(position).getPoint_code());
                mBundle.putInt("sub_point_type",mData.get(position).getSub_point_type());

                intent.putExtras(mBundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this instance, so destroying an
        // older instance does not wipe a newer one's.
        if (instace == this) {
            instace = null;
        }
    }

    @OnClick({R.id.toolbar_title_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }


    /**
     * 获取数据
     *
     * @param isRefresh 是否刷新，false加载更多
     */
    private void getData(final boolean isRefresh) {
        HashMap<String, Object> vs = new HashMap<>();
        // Only a refresh adopts the current keyword; load-more keeps filtering by the keyword of
        // the rows already shown.
        if (isRefresh) {
            loadedKeyword = keyword;
        }
        vs.put("page_start", page * 20);
        vs.put("page_size", 20);
        vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
        if (!TextUtils.isEmpty(loadedKeyword)) {
            vs.put("keyword", loadedKeyword);
        }

        vs.put("isContractPage", true);
        vs.put("share_way", 2);
        vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());

        RetrofitService.getPointList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes its page++, so the next load-more asks for the
                        // same page again: page 2 fails, page becomes 1, and the retry sends
                        // page_start 40.
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointList> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh first clears the adapter and then gives it the new
                                // page; load-more passes only the new page, and in both cases
                                // mData is whatever list the adapter returns.
                                mSelectCustomerAdapter.setmData(null);
                                mData=mSelectCustomerAdapter.setmData(baseModel.getData());
                            } else {
                                mData = mSelectCustomerAdapter.setmData(baseModel.getData());
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
