/*
 * Shows a paged, searchable list of points for the user to pick one, where the integer passed
 * under MARK chooses the title, the request and the selection rules. onCreate reads the extras and
 * sets the title, and initView wires the adapter, pull-to-refresh and load-more before the first
 * load. bindData picks an endpoint by mark and either replaces or appends results. mData keeps
 * whatever list the adapter hands back, and item clicks index into it by position. A valid pick is
 * returned to the caller with setResult, and the incoming "id" extra is echoed back.
 */
package com.privovik.sts.function.dot;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.dot.adapter.SelectDotAdapter;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择网点
 */
public class SelectDotActivity extends BaseActivity {
    /**
     * 接收请求数据code
     */
    public static final String MARK = "mark";
    /**
     * These request codes choose the query. On the shared-map path the code itself is also sent as
     * share_way, unless it is MARK_SELECT_CONTRACT_FIVE_CODE.
     */
    public static final int MARK_SELECT_CONTRACT = 2;
    public static final int MARK_SELECT_CUSTOMER = 3;
    public static final int MARK_SELECT_IMPLEMENT = 15;
    /**
     * 选择经销商网点
     */
    public static final int MARK_SELECT_SALE = 16;
    public static final int MARK_SELECT_BRANCH_POINT_ALL = 17;
    /**
     * Zero-based page index, multiplied by the branch's page size to form page_start. It goes back
     * to 0 on refresh or search submit.
     */
    private int page = 0;
    /**
     * 我的客戶
     */
    public static final int MARK_SELECT_CONTRACT_FIVE_CODE = 18;
    /**
     * Latest search text, updated on every keystroke.
     */
    private String keyWord;
    /**
     * Snapshot of keyWord taken at each clearing load, so later load-more pages keep the filter of
     * the list already shown rather than text typed since.
     */
    private String pageKeyWord;
    private SearchView searchView;
    private SelectDotAdapter adapter;
    private int mark;
    private int point_type;
    /**
     * Stays null until the first successful response.
     */
    private ArrayList<PointList> mData;
    @InjectView(R.id.select_dot_rv)
    XRecyclerView mRv;
    @InjectView(R.id.select_dot_hint_title_ll)
    LinearLayout hintTitleLL;
    @InjectView(R.id.select_dot_hint_title_tv)
    TextView hintTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_dot_activity_layout);
        ButterKnife.inject(this);
        // A missing extra gives 0, which matches no constant. The screen then shows the default
        // title and the request goes through getPointList with share_way 0.
        mark = getIntent().getIntExtra(MARK, 0);
        // Read only by the MARK_SELECT_IMPLEMENT query, and sent only when non-zero.
        point_type =getIntent().getIntExtra("point_type", 0);

        switch (mark) {
            case MARK_SELECT_CUSTOMER:
                setCenterToolbarColor("销售网点");
                break;
            case MARK_SELECT_SALE:
                setCenterToolbarColor("经销商网点");
                break;
            case MARK_SELECT_BRANCH_POINT_ALL:
                setCenterToolbarColor("我们组的经销商");
                break;
            case MARK_SELECT_CONTRACT_FIVE_CODE:
                setCenterToolbarColor("我的客户");
                break;
            default:
                setCenterToolbarColor("主维护网点");
                break;
        }

        initView();
    }

    private void initView() {
        adapter = new SelectDotAdapter(this, mData);
        // For MARK_SELECT_CONTRACT_FIVE_CODE the gray mode ends at 1 with the binding hint.
        if (mark == MARK_SELECT_BRANCH_POINT_ALL || mark == MARK_SELECT_CONTRACT_FIVE_CODE) {
            adapter.setHaveGray(1);
            hintTitleLL.setVisibility(View.VISIBLE);
            hintTitleTv.setText("请先让客户绑定潭酒之家，未绑定的不可选择");
        }
        // MARK_SELECT_BRANCH_POINT_ALL enters both blocks, so setHaveGray(1) is overwritten with 2
        // and the authentication hint replaces the binding hint.
        if (mark == MARK_SELECT_BRANCH_POINT_ALL) {
            adapter.setHaveGray(2);
            hintTitleLL.setVisibility(View.VISIBLE);
            hintTitleTv.setText("请先让经销商在潭酒之家实名认证，未认证的不可选择");
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An open_id that is null, empty or the string "0" counts as unbound, so the click
                // only warns and the screen stays open.
                if (mark == MARK_SELECT_CONTRACT_FIVE_CODE && (TextUtils.isEmpty(mData.get(position).getOpen_id()) || "0".equals(mData.get(position).getOpen_id()))) {
                    MyToast.showWarn("当前网点未绑定潭酒之家");
                    return;
                }
                // An authentication_type of 0 blocks the pick for this mode. Other values are
                // accepted.
                if (mark == MARK_SELECT_BRANCH_POINT_ALL && mData.get(position).getAuthentication_type() == 0) {
                    MyToast.showWarn("当前经销商未实名认证");
                    return;
                }

                Intent intent = new Intent();
                // Passes the caller's "id" extra back unchanged, or 0 if none was given, so the
                // caller can tell which of its rows the pick belongs to.
                intent.putExtra("id", getIntent().getLongExtra("id", 0));
                // The chosen PointList travels as a Serializable extra under "data", and finish()
                // then closes the screen.
                intent.putExtra("data", (Serializable) mData.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once, before the request returns, so no
                // loading state is shown while it runs.
                mRv.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // The footer spinner is likewise stopped before the next page is requested.
                mRv.loadMoreComplete();
                // page advances before the request and is rolled back if the request fails.
                page++;
                bindData(false);
            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    private void bindData(final boolean isClear) {
        // Only clearing loads take the snapshot, so a load-more after typing without submitting
        // still uses the old keyword.
        if (isClear)
            pageKeyWord = keyWord;
        // This mode has no paging. A clearing load fetches the whole list, and load-more only
        // shows a "no more data" toast without any request.
        if (mark == MARK_SELECT_SALE) {
            if (!isClear) {
                ToastUtil.show("没有更多数据了");
            } else {
                RetrofitService.getSalePointAll()
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {

                            @Override
                            public void call(BaseModel<PointList> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // Clearing with null first means the fetched list replaces the
                                    // old rows rather than being added to them.
                                    adapter.setmData(null);
                                    mData = adapter.setmData(baseModel.getData());
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }
                        }, true));
            }
        } else if (mark == MARK_SELECT_BRANCH_POINT_ALL) {
            Map<String, Object> vs = new HashMap<>();
            // Pages hold 15 items, so page 2 sends page_start 30 and asks for items 31 to 45.
            vs.put("page_start", page * 15);
            vs.put("page_size", 15);
            if (!TextUtils.isEmpty(pageKeyWord)) {
                vs.put("keyword", pageKeyWord);
            }
            RetrofitService.getBranchPointALL(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {

                        @Override
                        public void call(BaseModel<PointList> baseModel) {
                            if (baseModel.getCode() == 1) {
                                // Only a clearing load empties the adapter first. A load-more
                                // passes just the new page, and mData takes the list setmData
                                // returns.
                                if (isClear) {
                                    adapter.setmData(null);
                                }
                                mData = adapter.setmData(baseModel.getData());
                            } else {
                                // A failed load-more undoes onLoadMore's increment so the same
                                // page is asked for again next time. A clearing load stays at 0.
                                if (!isClear && page > 0) page--;
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isClear && page > 0) page--;

                        }

                        @Override
                        public void finished() {

                        }
                    }, true));
        } else {
            HashMap<String, Object> vs = new HashMap<>();
            // Pages hold 20 items here, so page 3 sends page_start 60.
            vs.put("page_start", page * 20);
            vs.put("page_size", 20);
            if (!TextUtils.isEmpty(pageKeyWord)) {
                vs.put("keyword", pageKeyWord);
            }

            vs.put("isContractPage", true);
            // MARK_SELECT_CONTRACT_FIVE_CODE sends share_way 2, the same value as
            // MARK_SELECT_CONTRACT. Every other mark sends its own code, for example 3 for
            // MARK_SELECT_CUSTOMER.
            if (mark == MARK_SELECT_CONTRACT_FIVE_CODE) {
                vs.put("share_way", 2);
            } else {
                vs.put("share_way", mark);
            }

            // The stored user's id limits results to points tied to that user.
            vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());

            if (mark == MARK_SELECT_CUSTOMER) {
                // Only the customer query adds is_add_order, and it has its own endpoint.
                vs.put("is_add_order", 1);
                RetrofitService.getPointForcoder(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                            @Override
                            public void call(BaseModel<PointList> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    if (isClear) {
                                        adapter.setmData(null);
                                        mData = adapter.setmData(baseModel.getData());
                                    } else {
                                        mData = adapter.setmData(baseModel.getData());
                                    }
                                } else {
                                    if (!isClear && page > 0) page--;
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                if (!isClear && page > 0) page--;

                            }

                            @Override
                            public void finished() {

                            }
                        }, true));
            } else if (mark == MARK_SELECT_CONTRACT_FIVE_CODE) {
                RetrofitService.getPointFiveCodeList(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                            @Override
                            public void call(BaseModel<PointList> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    if (isClear) {
                                        adapter.setmData(null);
                                        mData = adapter.setmData(baseModel.getData());
                                    } else {
                                        mData = adapter.setmData(baseModel.getData());
                                    }
                                } else {
                                    if (!isClear && page > 0) page--;
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                if (!isClear && page > 0) page--;

                            }

                            @Override
                            public void finished() {

                            }
                        }, true));
            } else {
                /**
                 * 实施选择使用单独的查询条件
                 */
                if (mark == MARK_SELECT_IMPLEMENT) {
                    // A new map is built, so isContractPage and share_way from the shared map are
                    // not sent. Keyword, paging and create_user are added again, along with fixed
                    // state filters.
                    vs = new HashMap<String, Object>();
                    if (!TextUtils.isEmpty(pageKeyWord)) {
                        vs.put("keyword", pageKeyWord);
                    }

                    if (point_type != 0) {
                        vs.put("point_type", point_type);
                    }
                    vs.put("page_start", page * 20);
                    vs.put("page_size", 20);
                    vs.put("wf_state", 3);
                    vs.put("current_state", 1);
                    vs.put("point_belong", 5);
                    vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
                }
                // Reached for MARK_SELECT_CONTRACT, MARK_SELECT_IMPLEMENT and any other mark,
                // including the default 0.
                RetrofitService.getPointList(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                            @Override
                            public void call(BaseModel<PointList> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // Both arms hand the response to the adapter. The clearing arm
                                    // empties it first, so results replace the list instead of
                                    // extending it.
                                    if (isClear) {
                                        adapter.setmData(null);
                                        mData = adapter.setmData(baseModel.getData());
                                    } else {
                                        mData = adapter.setmData(baseModel.getData());
                                    }
                                } else {
                                    // Same rollback as the other paged branches, so a failed page
                                    // is requested again on the next load-more.
                                    if (!isClear && page > 0) page--;
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                if (!isClear && page > 0) page--;

                            }

                            @Override
                            public void finished() {

                            }
                        }, true));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        // The action view comes from the inflated menu item, and the listener below is attached to
        // it.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入网点名称");
        // Looks up the search box's inner text field to make its text and hint white.
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting stores the keyword and reloads with clearing. page is reset to the
                // first page.
                keyWord = s;
                page = 0;
                searchView.clearFocus();
                bindData(true);
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only stores the keyword. The next refresh or submit uses it,
                // and clearing the text does not reload by itself.
                keyWord = s;
                return false;
            }
        });
        // Returning true makes the menu with the search field appear.
        return true;
    }
}
