/*
 * Shows a paged, searchable list of customer points. Tapping one opens NewAddOrderActivity with
 * the point's id, name, type, organisation name and code, and this screen stays underneath it. The
 * static instace field refers to the live instance until that instance is destroyed. Refresh,
 * search submit and search close reset page to 0 and call getData(true), which copies keyword into
 * pageKeyword. Load-more increments page and keeps using that copy, so text typed after the last
 * refresh does not change the later pages.
 */
package com.privovik.sts.function.order_new;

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

/**
 * 选择客户Activity
 */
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
     * Zero-based page index that getData turns into a row offset of page times 20. It is stepped
     * back by one when a load-more request fails.
     */
    private int page;
    private String keyword = "";
    /**
     * Copy of keyword taken at each refresh-type fetch. This copy, not keyword, is what is sent,
     * so every page of one listing uses the same filter.
     */
    private String pageKeyword = "";
    private SelectCustomerAdapter mSelectCustomerAdapter;
    private ArrayList<PointList> mData;
    private String point_code;
    /**
     * Holds the most recently created instance, set in onCreate and cleared in onDestroy.
     */
    public static SelectCustomerActivity instace=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customer);
        ButterKnife.inject(this);
        //设置状态栏颜色
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        // Each new instance overwrites the static reference, and onDestroy clears it only while it
        // still points at that instance.
        instace=this;
        mTitle.setText("选择客户");

        getData(true);
        //searchview修改样式
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);


        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search drops the keyword and reloads the first page of the
                // unfiltered list. Returning false lets SearchView also run its own close
                // handling.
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
                // The submitted query replaces the keyword, and a fresh page 0 fetch copies it
                // into pageKeyword.
                keyword = query;
                page = 0;
                getData(true);
                mTitle.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text is stored on every change but nothing is fetched. The next submit or
                // refresh sends it.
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
        //设置列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSelectCustomerAdapter = new SelectCustomerAdapter(this, null);
        mRecyclerView.setAdapter(mSelectCustomerAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is stopped before the request is sent, not when the data
                // arrive.
                mRecyclerView.refreshComplete();
                page = 0;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // The load-more indicator is likewise stopped right away, and a failed request
                // steps page back.
                mRecyclerView.loadMoreComplete();
                // Moves the offset on by 20 rows, keeping the keyword of the last refresh.
                page++;
                getData(false);
            }
        });

        //客户点击,跳转到新建订单
        mSelectCustomerAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a point opens the order screen with five extras taken from the tapped
                // row of mData. This activity is not finished, so going back returns to the list.
                Intent intent = new Intent(SelectCustomerActivity.this, NewAddOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("point_id", mData.get(position).getId());
                bundle.putString("point_name", mData.get(position).getPoint_name());
                bundle.putInt("point_type", mData.get(position).getPoint_type());
                bundle.putString("org_name",mData.get(position).getOrg_name());
                bundle.putString("point_code",mData.get(position).getPoint_code());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check keeps an older instance that is destroyed late from clearing the reference to
        // a newer one.
        if (instace == this) {
            instace = null;
        }
    }

    @OnClick({
            R.id.toolbar_title_image
    })
    public void onViewClicked(View view) {
        // Only the toolbar image is routed here, and it simply closes the screen.
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 选择客户  获取客户信息
     */
    private void getData(final boolean isRefresh) {
        // Only refresh-type calls update the filter. For example, if "abc" is submitted and then
        // "abcd" is typed without submitting, a load-more still sends "abc".
        if (isRefresh)
            pageKeyword = keyword;
        HashMap<String, Object> map = new HashMap<>();
        // Requests are 20 rows wide, so page 2 sends page_start 40 and page_size 20. share_way is
        // 2 here.
        map.put("page_start", page * 20);
        map.put("page_size", 20);
        map.put("create_user",SharedPreferencesUtil.getUserInfo().getId());
        if (!TextUtils.isEmpty(pageKeyword)){
            map.put("keyword", pageKeyword);
            }
        map.put("isContractPage",true);
        //分享方式
        map.put("share_way", 2);
        map.put("create_user",SharedPreferencesUtil.getUserInfo().getId());
        RetrofitService.getPointList(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more undoes its page increment, because refreshes
                        // already use page 0.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointList> baseModel) {
                        // A code of 1 counts as success. A refresh first passes null to the
                        // adapter and then passes the new rows, while load-more passes them
                        // directly, and mData takes the list that setmData returns.
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                mSelectCustomerAdapter.setmData(null);
                                mData = mSelectCustomerAdapter.setmData(baseModel.getData());
                            } else {
                                mData = mSelectCustomerAdapter.setmData(baseModel.getData());
                            }
                        } else {
                            // A non-success code rolls back the load-more page just as onError
                            // does, and then shows the server's message.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
