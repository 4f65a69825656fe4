/*
 * Lets the user pick one product from a paged, searchable list and returns it to the caller. Each
 * request loads fifteen items: pull-to-refresh reloads from the start, and scrolling to the end
 * appends the next page. The search box only stores the typed text until a query is submitted,
 * which triggers a refresh. Tapping a row ends the screen with RESULT_OK and the chosen item in
 * the "data" extra.
 */
package com.privovik.sts.function.approval;

import android.app.Activity;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.adapter.TypeProductAdapter;
import com.privovik.sts.function.approval.been.TypeProductData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectTypeProductActivity extends BaseActivity {

    @InjectView(R.id.select_product_rv)
    XRecyclerView mRv;

    private SearchView searchView;

    /**
     * The adapter is given this same list, and bindData changes it in place before notifying the
     * adapter.
     */
    private ArrayList<TypeProductData> mData = new ArrayList<>();
    private TypeProductAdapter adapter;

    private int page = 0;
    /**
     * Edits in the box change keyWord at once, but searchedKeyWord changes only on a refresh. For
     * example, typing a new term and then scrolling down appends pages for the old term.
     */
    private String keyWord;//搜索的关键字
    private String searchedKeyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_product_activity_layout);
        ButterKnife.inject(this);
        setCenterToolbarColor("选择产品");
        App.setStatusBarColor(this);
        initView();
    }


    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both completion calls run before the request is even sent, so the pull and load
                // indicators stop at once rather than when data arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new TypeProductAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择了这个产品后
                Intent intent = new Intent();
                // The cast assumes TypeProductData is Serializable; the caller reads the item back
                // from the "data" extra of the result Intent.
                intent.putExtra("data", (Serializable) mData.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // The first load is unfiltered, since keyWord is still null.
        bindData(true);
    }

    /**
     * page_start is an item offset, so page 2 asks for items starting at 30. A refresh resets to
     * page 0, takes the typed keyword and replaces the list; load more keeps that keyword,
     * increments the page and appends. The page changes before the request; a failed load more
     * steps it back.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
            searchedKeyWord = keyWord;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        // TextUtils.isEmpty covers both null, before any typing, and an empty string, after the
        // box is cleared, so a refresh then loads the unfiltered list.
        if (!TextUtils.isEmpty(searchedKeyWord)) {
            vs.put("keyword", searchedKeyWord);
        }
        RetrofitService.getFiveCodeProduct(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<TypeProductData>>() {
                    @Override
                    public void call(BaseModel<TypeProductData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The list is cleared only when a successful response arrives, so a
                            // failed refresh leaves the old items on screen while page is already
                            // back at 0.
                            if (isRefresh) {
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // The page is stepped back only here. A response with a code other than 1
                        // goes to call instead and leaves page incremented. The page > 0 check
                        // keeps it from going negative.
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the search action from menu_search and styles its text field; returning true
        // makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入");
        // search_src_text is the SearchView's own text field. It is cast to EditText to recolour
        // the text and hint and to set the text size to 16.
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //点击搜索之后

                keyWord = query;
                // Submitting sets keyWord again and takes focus off the box before the refresh
                // reloads from page 0.
                searchView.clearFocus();
                bindData(true);
                // Returning false leaves the SearchView's default submit handling in place after
                // the reload has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //记录输入的关键字
                keyWord = newText;
                // Typing only records the text; nothing reloads until a query is submitted or the
                // list is pulled to refresh.
                return false;
            }
        });
        return true;
    }
}
