/*
 * Shows two paged lists on one screen, switched by the toolbar spinner: agreements loaded by
 * bindData into mRv, and cost contracts loaded by initNet into mRvCost. share_way records which
 * list is active (1 or 2, the spinner item codes), and every refresh, load-more and search goes to
 * the matching loader through it. Both lists share one page counter, so a switch or a refresh
 * resets it to 1 before loading. The cost list's adapter is built only after the
 * collaboration-unit request answers, and initNet does nothing until then. Each successful refresh
 * hides the other list and shows its own.
 */
package com.privovik.sts.function.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.contract.adapter.ContractCostItemAdapter;
import com.privovik.sts.function.contract.adapter.ContractShowItemAdapter;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.function.contract.bean.ContractCost;
import com.privovik.sts.function.screentone_manage.CustomerActivity;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ContractShowListActivity extends BaseActivity {

    @InjectView(R.id.contact_show_recycler_view)
    XRecyclerView mRv;
    @InjectView(R.id.contact_show_recycler_view_cost)
    XRecyclerView mRvCost;

    @InjectView(R.id.toolbar_action)
    Spinner mSp;

    /**
     * Agreement rows as last returned by the adapter's setData; the click handlers index into it
     * by adapter position.
     */
    private ArrayList<Agreement> mData;

    /**
     * Cost-contract rows from the cost adapter's setData, indexed the same way by the cost click
     * handler.
     */
    private ArrayList<ContractCost> costData;

    /**
     * Collaboration units from the server, handed to the cost adapter when it is built.
     */
    private ArrayList<Collaboration> names;
    private ContractShowItemAdapter mAdapter;
    private ContractCostItemAdapter costAdapter;

    private SearchView searchView;

    /**
     * One-based page shared by both lists. The request offset is (page - 1) * App.page_size, so
     * with a page size of 10, page 3 starts at offset 20.
     */
    private int page = 1;

    /**
     * Follows the search box text on every change and on submit.
     */
    private String keyWord = "";
    /**
     * Keyword fixed at the last refresh of the agreement list, so load-more pages keep filtering
     * by it even after the search text changes.
     */
    private String pageKeyWord = "";

    /**
     * Active list: 1 for agreements, 2 for cost contracts, matching the spinner item codes.
     */
    private int share_way = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_show_a);
        // Injection must run before initToolbar and initView, because both use the bound views.
        ButterKnife.inject(this);
        initToolbar();
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入合同的网点名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit runs the search. Typing just stores the keyword, which later
                // refreshes of the contract list also pick up.
                keyWord = query;
                page = 1;
                // share_way and the spinner are set to the agreement entry before loading. The
                // spinner's selection callback then sees no change and does not start a second
                // load.
                share_way = 1;
                mSp.setSelection(0);
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                keyWord = newText;
                return false;
            }
        });
        return true;
    }


    private void initView() {
        // Created with no data; rows arrive with the first bindData.
        mAdapter = new ContractShowItemAdapter(this, null);

        //获取协作单位信息 适配器使用
        RetrofitService.getAllCollaborationUnit()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
                    // If the unit request fails, costAdapter is never built, and initNet keeps
                    // returning without loading.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Collaboration> pointCollaborationBaseModel) {
                        // Runs once the collaboration units arrive. Until then costAdapter is
                        // null, so selecting the cost list earlier loads nothing.
                        names = pointCollaborationBaseModel.getData();

                        costAdapter = new ContractCostItemAdapter(ContractShowListActivity.this, null, names);


                        costAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Rows with wf_state 2 open ContractCostActivity with the row id.
                                // Any other state opens ContractCostInfoActivity, identified by
                                // table name and id.
                                if (costData.get(position).getWf_state()==2) {
                                    Intent intent = new Intent(ContractShowListActivity.this, ContractCostActivity.class);
                                    intent.putExtra("costId", costData.get(position).getId());
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(ContractShowListActivity.this, ContractCostInfoActivity.class);
                                    intent.putExtra("table_name","t_new_contract_sale");
                                    intent.putExtra("table_id", costData.get(position).getId());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });

                        mRvCost.setLayoutManager(new LinearLayoutManager(ContractShowListActivity.this));
                        mRvCost.setAdapter(costAdapter);
                        // Uses the same routing as mRv's listener, because page and share_way are
                        // shared.
                        mRvCost.setLoadingListener(new XRecyclerView.LoadingListener() {
                            @Override
                            public void onRefresh() {
                                page = 1;
                                // The pull indicator is closed right away, before the request
                                // runs, not when the data arrives.
                                mRvCost.refreshComplete();
                                if (share_way == 1) {
                                    bindData(true);
                                } else {
                                    initNet(true);
                                }
                            }

                            @Override
                            public void onLoadMore() {
                                // Incremented before the request; the loaders step it back if that
                                // page fails.
                                page++;
                                mRvCost.loadMoreComplete();
                                if (share_way == 1) {
                                    bindData(false);
                                } else {
                                    initNet(false);
                                }
                            }
                        });
                    }
                }, true));


        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        // Refresh and load-more go to whichever list share_way marks active, not necessarily the
        // list that was pulled.
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mRv.refreshComplete();
                if (share_way == 1) {
                    bindData(true);
                } else {
                    initNet(true);
                }
            }

            @Override
            public void onLoadMore() {
                page++;
                mRv.loadMoreComplete();
                if (share_way == 1) {
                    bindData(false);
                } else {
                    initNet(false);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // wf_state 2 opens AgreementAddActivity with the id and contract type. Any other
                // state opens the approval detail for table t_new_contract_user.
                Agreement model = mData.get(position);
                if (model.getWf_state() == 2) {
                    Intent intent = new Intent(ContractShowListActivity.this, AgreementAddActivity.class);
                    intent.putExtra("id", model.getId());
                    intent.putExtra("type", model.getContract_type());
                    startActivity(intent);
                } else {
                    ApprovalDetailActivity.Companion.start(ContractShowListActivity.this, 0L, model.getId(), "t_new_contract_user", false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // Only rows with wf_state 3 get a long-press menu; a long press on any other row
                // does nothing.
                if (mData.get(position).getWf_state() == 3) {
                    MessageBoxUtil.ShowList(ContractShowListActivity.this, new String[]{"查看", "变更"}, new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                    // Choice 0 opens the approval detail. Choice 1 opens
                                    // AgreementAddActivity with the same extras as a click, plus
                                    // the isChange flag set to true.
                                    switch (i) {
                                        case 0:
                                            ApprovalDetailActivity.Companion.start(ContractShowListActivity.this, 0L, mData.get(position).getId(), "t_new_contract_user", false);
                                            break;
                                        case 1:
                                            Intent intent = new Intent(ContractShowListActivity.this, AgreementAddActivity.class);
                                            intent.putExtra("id", mData.get(position).getId());
                                            intent.putExtra("type", mData.get(position).getContract_type());
                                            intent.putExtra("isChange", true);
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            }
                    );

                }
            }
        });
        // Initial load of the agreement list, which initToolbar has already marked active.
        bindData(true);
    }

    private void initToolbar() {
        setToolbarTitle("");
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(1, "合同列表"));
        point_types.add(new DictionaryItem(2, "费用合同"));
        // TitleAdapter is an inner class, so an outer CustomerActivity instance is created here
        // only to construct it.
        CustomerActivity.TitleAdapter adapter = new CustomerActivity().new TitleAdapter(this, point_types);
        mSp.setAdapter(adapter);
        // Set before the listener is attached and before the spinner's first selection callback.
        // That callback then finds share_way already equal to code 1 and does not repeat the load
        // started at the end of initView.
        share_way = 1;
        mSp.setSelection(0);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a change of list reloads; reselecting the active entry does nothing.
                if (share_way != ((DictionaryItem) mSp.getSelectedItem()).getCode()) {
                    share_way = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                    if (share_way == 1) {
                        page = 1;
                        bindData(true);
                    } else {
                        page = 1;
                        initNet(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void bindData(final boolean isRefresh) {
        // Only a refresh adopts the current search text.
        if (isRefresh)
            pageKeyWord = keyWord;
        HashMap<String, Object> vs = new HashMap<>();
        // The request carries the logged-in user's organisation id and user id, an optional
        // keyword, and the paging window.
        vs.put("org_id", App.getUserModel().getMainAuthority().getOrg().getId());
        vs.put("user_ud", App.getUserModel().getId());
        // An empty keyword is left out of the request entirely.
        if (!TextUtils.isEmpty(pageKeyWord))
            vs.put("keyword", pageKeyWord);
        vs.put("page_start", (page - 1) * App.page_size);
        vs.put("page_size", App.page_size);
        RetrofitService.newContractUserPages(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Agreement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page. Refreshes and page 1 are left as they are.
                        if (!isRefresh && page > 1) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Agreement> agreementBaseModel) {
                        if (agreementBaseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh gives the adapter null before the new page, while a
                                // load-more passes only the new page. mData then holds whatever
                                // list setData returns.
                                mAdapter.setData(null);
                                mData = mAdapter.setData(agreementBaseModel.getData());
                                // This list is shown and the cost list hidden only on a successful
                                // refresh.
                                mRvCost.setVisibility(View.GONE);
                                mRv.setVisibility(View.VISIBLE);
                            } else {
                                mData = mAdapter.setData(agreementBaseModel.getData());

                            }
                        } else {
                            // Any code other than 1 counts as no data: the page step is undone as
                            // in onError, and a toast is shown.
                            if (!isRefresh && page > 1) page--;
                            ToastUtil.show(ContractShowListActivity.this, "暂无数据");
                        }
                    }
                }, true));
    }

    private void initNet(final boolean isRefresh) {
        // costAdapter exists only after the collaboration units have loaded. Before that the call
        // returns, and page keeps whatever value the caller set.
        if (costAdapter == null) {
            return;
        }
        // Unlike bindData, this request sends no keyword or user fields, so the search does not
        // filter this list.
        RetrofitService.getCostContract((page - 1) * App.page_size, App.page_size)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractCost>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Same rollback of a failed load-more as in bindData.
                        if (!isRefresh && page > 1) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ContractCost> costBaseModel) {
                        if (costBaseModel.getCode() == 1) {
                            if (isRefresh) {
                                // Mirrors bindData: a refresh resets the adapter and switches the
                                // visible list to the cost list, while a load-more passes only the
                                // new page.
                                costAdapter.setData(null);
                                costData = costAdapter.setData(costBaseModel.getData());
                                mRv.setVisibility(View.GONE);
                                mRvCost.setVisibility(View.VISIBLE);
                            } else {
                                costData = costAdapter.setData(costBaseModel.getData());
                            }
                        } else {
                            // Same no-data handling as in bindData.
                            if (!isRefresh && page > 1) page--;
                            ToastUtil.show(ContractShowListActivity.this, "暂无数据");
                        }
                    }
                }, true));
    }

}
