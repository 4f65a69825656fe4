/*
 * Shows the user's bindings as a paged list that can be pulled to refresh and scrolled to load
 * more, in one of two modes. The mode is set by the "isReturn" intent extra. In return mode,
 * tapping a row sends the row back to the caller as a result and the add button is hidden.
 * Otherwise, tapping a row opens its detail screen by id. The activity owns mData and shares it
 * with BindingListAdapter. bindData requests one page, updates the list in place, switches between
 * the empty hint and the list, and then notifies the adapter.
 */
package com.privovik.sts.function.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.privovik.sts.function.main.adapter.BindingListAdapter;
import com.privovik.sts.function.main.bean.BindingListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的绑定列表页
 */
public class MyBindingListActivity extends BaseActivity {

    /**
     * 扩展属性
     */
    private boolean isReturn;

    @InjectView(R.id.my_binding_list_hint_rl)
    RelativeLayout hintRl;
    @InjectView(R.id.my_binding_list_rv)
    XRecyclerView mRv;
    @InjectView(R.id.my_binding_list_hint_tv)
    TextView hintTv;
    @InjectView(R.id.my_binding_list_have_data_ll)
    LinearLayout haveDataLL;
    @InjectView(R.id.my_binding_list_hint_ll)
    LinearLayout listHintLL;

    @InjectView(R.id.my_binding_list_add_tv)
    TextView addTv;


    /**
     * 页码
     */
    private int page = 0;
    /**
     * 数据
     */
    private ArrayList<BindingListData> mData = new ArrayList<>();
    /**
     * Built in initView over the same mData list that bindData fills, so notifyDataSetChanged is
     * enough to show new rows.
     */
    private BindingListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_binding_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("我的绑定");

        // Must be read before initView, which uses it to hide the add button and pick the
        // row-click behaviour.
        isReturn = getIntent().getBooleanExtra("isReturn", false);

        initView();
    }

    private void initView() {

        if (isReturn) {
            addTv.setVisibility(View.GONE);
        }

        hintTv.setText("暂无绑定记录，请\n“新建绑定”");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        // Pull-down reloads from page 0. Scrolling to the end asks for the next page. Each handler
        // tells the list view it is done as soon as the request has been started.
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //加载数据
                bindData(true);
                //完成刷新
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                //加载数据
                bindData(false);
                //完成刷新
                mRv.loadMoreComplete();
            }
        });

        adapter = new BindingListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The result reuses the intent that launched this screen, with the chosen row in
                // the "data" extra, and finish returns it to the caller.
                if (isReturn) {
                    Intent intent = MyBindingListActivity.this.getIntent();
                    intent.putExtra("data", mData.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(MyBindingListActivity.this, BindingSuccessActivity.class);
                    intent.putExtra("id", mData.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);

        // The first page is loaded here. onResume, which runs after onCreate and on every return
        // to the foreground, loads it again.
        bindData(true);
    }

    @OnClick({R.id.my_binding_list_add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_binding_list_add_tv:
                Intent intent = new Intent(this, MyBindingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading page 0 on resume means a binding created in MyBindingActivity appears when the
        // user comes back.
        bindData(true);
    }

    /**
     * page counts 15-item pages from zero. Refresh resets it to 0. Load-more increments it before
     * the request, and a failure undoes that. For example, the second load-more sets page to 2 and
     * requests page_start 30, page_size 15.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }

        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);

        // In return mode the request also carries is_sign = 0. Otherwise the key is left out.
        if (isReturn) {
            vs.put("is_sign", 0);
        }


        RetrofitService.getBindingList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BindingListData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the load-more increment, so the next scroll asks for the same
                        // page again. The page > 0 check keeps the counter from going negative.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<BindingListData> baseModel) {
                        if (baseModel.getCode() == 1) {

                            // Only a refresh clears the list. A load-more appends to what is
                            // already shown.
                            if (isRefresh) {
                                mData.clear();
                            }

                            if (null != baseModel.getData() && 0 != baseModel.getData().size()) {
                                mData.addAll(baseModel.getData());
                            }

                            // Uses the combined list, not this response. An empty load-more page
                            // leaves existing rows visible, and the empty hint appears only when
                            // no rows are held at all.
                            if (mData.size() == 0) {
                                hintRl.setVisibility(View.VISIBLE);
                                haveDataLL.setVisibility(View.GONE);
                            } else {
                                hintRl.setVisibility(View.GONE);
                                haveDataLL.setVisibility(View.VISIBLE);
                            }
                            // The list hint is shown if at least one held row has a non-empty
                            // syn_time.
                            boolean isShowHint = false;
                            for (BindingListData listData : mData) {
                                if (!TextUtils.isEmpty(listData.getSyn_time())) {
                                    isShowHint = true;
                                }
                            }

                            if (isShowHint) {
                                listHintLL.setVisibility(View.VISIBLE);
                            } else {
                                listHintLL.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();

                        } else {
                            // A non-1 code is a failure: the same page rollback as onError, plus a
                            // toast with the server's message.
                            if (!isRefresh && page > 0) page--;
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
