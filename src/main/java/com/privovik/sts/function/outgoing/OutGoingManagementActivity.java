/*
 * Shows paged outgoing orders or outgoing applications in one list, with two tab buttons choosing
 * the source and a search box filtering by keyword. Tab clicks, the keyboard search action,
 * pull-to-refresh and load-more all set the page counter and then call loadOrderData or
 * loadApplyData, which request ten rows from that page and hand the result to one shared adapter.
 * The isOrder flag picks which request runs. showingOrder and the orderData and applyData lists
 * follow what the adapter actually holds, so an item click opens OrderOutGoingActivity for the
 * right row.
 */
package com.privovik.sts.function.outgoing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.outgoing.adapter.OutGoingManagementAdapter;
import com.privovik.sts.function.outgoing.bean.OutGoingApply;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.CenterIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OutGoingManagementActivity extends BaseActivity {
    @InjectView(R.id.out_going_order_tv)
    TextView orderBtn;
    @InjectView(R.id.out_going_apply_tv)
    TextView applyBtn;
    @InjectView(R.id.out_going_search)
    CenterIconSearchView search;
    @InjectView(R.id.out_going_list)
    XRecyclerView Rv;
    /**
     * Text currently in the search box; it is sent only after a refresh copies it into
     * pageKeyword.
     */
    private String keyword;
    /**
     * Keyword used for the whole current paging run. Each refresh copies it from keyword and
     * load-more reuses it, so typing without searching and then scrolling still pages the earlier
     * results.
     */
    private String pageKeyword;
    private OutGoingManagementAdapter adapter;
    /**
     * Which tab is selected. It changes at once on a tab click, before the new data arrives, so it
     * can differ from showingOrder until the response comes back.
     */
    private boolean isOrder = true;
    // Mode the adapter is showing; it changes only when new data is set on the adapter.
    private boolean showingOrder = true;

    /**
     * Zero-based page index. Each request asks for page_start = page * 10, so page 2 starts at row
     * 20.
     */
    private int page = 0;

    /**
     * Both lists end up as the adapter's own list objects because the load callbacks store what
     * setData and setApplyData return, so a clicked position indexes the same rows the adapter
     * draws.
     */
    private ArrayList<OutGoingApply> applyData = new ArrayList<>();
    private ArrayList<OrderItemModel> orderData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_going_management_layout);
        // setContentView must come before ButterKnife.inject, which looks the annotated views up
        // in that layout, and initView relies on the injected fields.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        initView();
    }

    private void initView() {
        setCenterToolbarColor("出库管理");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only records the typed text. A request runs on the keyboard search action,
                // on pull-to-refresh or on a tab switch.
                keyword = s.toString();
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索按钮的逻辑
                    keyword = search.getText().toString();
                    page = 0;
                    // Hides the keyboard only when the window's softInputMode is 0, that is, with
                    // both the state and the adjust mode unspecified.
                    if (OutGoingManagementActivity.this.getWindow().getAttributes().softInputMode == 0) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    if (isOrder) {
                        loadOrderData(true);
                    } else {
                        loadApplyData(true);
                    }
                }
                // Returning false leaves the editor action unconsumed, so its default handling
                // still runs.
                return false;
            }
        });

        Rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts in order mode with the empty orderData list, which matches the
        // initial isOrder and showingOrder.
        adapter = new OutGoingManagementAdapter(this, orderData);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(OutGoingManagementActivity.this, OrderOutGoingActivity.class);
                if (showingOrder) {
                    // position indexes whichever list the adapter shows. Application rows send the
                    // id as an int plus an isApply flag, so that OrderOutGoingActivity can tell
                    // the two kinds apart.
                    intent.putExtra("id", orderData.get(position).getId());
                } else {
                    intent.putExtra("isApply", true);
                    intent.putExtra("id", (int) applyData.get(position).getId());
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        Rv.setAdapter(adapter);
        Rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // The refresh indicator is closed before the request is sent, not when the
                // response arrives.
                Rv.refreshComplete();
                if (isOrder) {
                    loadOrderData(true);
                } else {
                    loadApplyData(true);
                }

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the load callbacks step it back if that
                // page fails.
                page++;
                Rv.loadMoreComplete();
                if (isOrder) {
                    loadOrderData(false);
                } else {
                    loadApplyData(false);
                }

            }
        });
        // The first load runs with a null keyword, so no keyword parameter is sent.
        loadOrderData(true);
    }

    /**
     * Tab buttons. Clicking the tab that is already selected does nothing. Switching restyles both
     * buttons and reloads from the first page with the current keyword.
     */
    @OnClick({R.id.out_going_order_tv, R.id.out_going_apply_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_going_order_tv:
                if (!isOrder) {
                    orderBtn.setBackgroundResource(R.drawable.out_going_left_black_btn);
                    orderBtn.setTextColor(getResources().getColor(R.color.white));
                    applyBtn.setBackgroundResource(R.drawable.out_going_right_white_btn);
                    applyBtn.setTextColor(Color.parseColor("#222b2f"));
                    isOrder = true;
                    page = 0;
                    loadOrderData(true);
                }
                break;
            case R.id.out_going_apply_tv:
                if (isOrder) {
                    orderBtn.setBackgroundResource(R.drawable.out_going_left_white_btn);
                    orderBtn.setTextColor(Color.parseColor("#222b2f"));
                    applyBtn.setBackgroundResource(R.drawable.out_going_right_black_btn);
                    applyBtn.setTextColor(getResources().getColor(R.color.white));
                    isOrder = false;
                    page = 0;
                    loadApplyData(true);
                }
                break;
        }
    }

    private void loadOrderData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // TextUtils.isEmpty treats null and empty alike, so an empty search sends no keyword.
        if (!TextUtils.isEmpty(pageKeyword))
            vs.put("keyword", pageKeyword);

        RetrofitService.getStockOrder(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderItemModel>>() {
            @Override
            public void onError(String msg, int code) {
                // A failed load-more undoes its page++ so the next attempt asks for the same page
                // again. The page > 0 guard keeps the index from going negative, and every refresh
                // path has already set page to 0.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderItemModel> baseModel) {
                // A code of 1 counts as success; any other code is shown as a toast with the
                // returned message.
                if (baseModel.getCode() == 1) {
                    showingOrder = true;
                    if (isRefresh) {
                        // Clearing first makes a refresh replace the list. setData(null) leaves an
                        // empty list in order mode whatever mode the adapter was in, and the next
                        // call appends the new page to it; without this step a refresh in order
                        // mode would append to the old rows.
                        adapter.setData(null);
                        orderData = adapter.setData(baseModel.getData());
                    } else {
                        // Load-more appends to the adapter's list when it already shows orders. If
                        // it still shows applications, setData switches mode and the page replaces
                        // the list instead.
                        orderData = adapter.setData(baseModel.getData());
                    }
                } else {
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Follows the same paging, keyword and rollback rules as loadOrderData, but uses the
     * application endpoint and the adapter's application list.
     */
    private void loadApplyData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        if (!TextUtils.isEmpty(pageKeyword))
            vs.put("keyword", pageKeyword);
        RetrofitService.getStockApply(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OutGoingApply>>() {
            @Override
            public void onError(String msg, int code) {
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OutGoingApply> baseModel) {
                if (baseModel.getCode() == 1) {
                    showingOrder = false;
                    if (isRefresh) {
                        // Clears first so the response replaces the list rather than extending it,
                        // as in loadOrderData.
                        adapter.setApplyData(null);
                        applyData = adapter.setApplyData(baseModel.getData());
                    } else {
                        applyData = adapter.setApplyData(baseModel.getData());
                    }
                } else {
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
