/*
 * Shows a paged list of product prices filtered by one of three tabs and an optional search
 * keyword, with pull-to-refresh and load-more. On create it first asks the server whether the left
 * tab should appear, and only when that call ends does initView attach the listeners and make the
 * first load. Every load goes through bindData, which reads the shared page, pageType and
 * pageKeyWord fields; tab changes, searches, closing the search and pulling down all reset page to
 * 0 and refresh, while load-more advances page and keeps the earlier keyword.
 */
package com.privovik.sts.function.pricelist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.pricelist.adapter.PriceListAdapter;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.CenterIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PriceListActivity extends BaseActivity {
    @InjectView(R.id.price_list_radio)
    RadioGroup radioGroup;
    @InjectView(R.id.price_list_left_rb)
    RadioButton leftRb;
    @InjectView(R.id.price_list_center_rb)
    RadioButton centerRb;
    @InjectView(R.id.price_list_right_rb)
    RadioButton rightRb;
    @InjectView(R.id.price_list_searchView)
    CenterIconSearchView searchView;
    @InjectView(R.id.price_list_xrv)
    XRecyclerView mRv;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    private PriceListAdapter adapter;
    /**
     * The live text of the search box, copied into pageKeyWord only when a refresh starts.
     */
    private String keyWord;
    /**
     * The keyword for the current set of pages; load-more requests reuse it so every page of one
     * list shares the same filter even if the box has changed since.
     */
    private String pageKeyWord;
    /**
     * Zero-based page index; bindData sends page * 15 as the start offset.
     */
    private int page = 0;
    /**
     * Tab code sent as point_type: 1, 2 and 6 for the left, center and right tabs; 2 by default,
     * and 1 once the left tab is shown and selected.
     */
    private int pageType = 2;
    private ArrayList<PriceList> mData;
    // 是否显示经销商选项
    private boolean isShowDistributor = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_list_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this,Color.parseColor("#222b2f"));
        mTitle.setText("产品价格清单");
        // initView attaches all listeners and issues the first load. It runs once getWeight's
        // call returns or fails; the left tab is only shown when that call succeeds.
        getWeight();
    }

    private void initView() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case acts only when the tab differs from pageType, so a check that leaves
                // the type unchanged makes no request; otherwise it recolors the tabs, resets page
                // and refreshes.
                switch (checkedId) {
                    case R.id.price_list_left_rb:
                        if (pageType != 1) {
                            pageType = 1;
                            emptyBtn(leftRb);
                            page = 0;
                            bindData(true);
                        }
                        break;
                    case R.id.price_list_center_rb:
                        if (pageType != 2) {
                            pageType = 2;
                            page = 0;
                            emptyBtn(centerRb);
                            bindData(true);
                        }
                        break;
                    case R.id.price_list_right_rb:
                        if (pageType != 6) {
                            pageType = 6;
                            page = 0;
                            emptyBtn(rightRb);
                            bindData(true);
                        }
                        break;
                }
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reaches the SearchView's inner text field by its search_src_text id to set the
        // typed-text color, text size and hint color.
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);// 输入框
        editText.setTextColor(Color.parseColor("#797979"));
        editText.setTextSize(16);
        editText.setHintTextColor(Color.WHITE);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Reloads page 0 using keyWord as it stands when the search closes.
                page = 0;
                bindData(true);
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyWord = query;
                page = 0;
                bindData(true);
                mSearchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // keyWord follows every keystroke but is sent only with the next refresh, which
                // therefore uses the unsubmitted text.
                keyWord = newText;
                return false;
            }
        });
        adapter = new PriceListAdapter(this, null);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped before the request is sent, so it does not wait
                // for the data.
                mRv.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                // page advances before the request is made and is moved back if the request
                // fails, but not if it returns no rows.
                page = page + 1;
                bindData(false);
            }
        });
        bindData(true);
    }

    private void emptyBtn(RadioButton view) {
        // The left tab is recolored only when it is shown; afterwards the chosen button is white
        // and the other visible tabs grey.
        if (isShowDistributor)
            leftRb.setTextColor(Color.parseColor("#484848"));
        centerRb.setTextColor(Color.parseColor("#484848"));
        rightRb.setTextColor(Color.parseColor("#484848"));
        view.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Requests one page of 15 rows for the current tab; with isRefresh true it first fixes
     * pageKeyWord from keyWord and calls setData(null) before passing the new rows, otherwise it
     * passes the rows straight to the adapter.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyWord = keyWord;
        Map<String, Object> vs = new HashMap<>();
        // Offset in rows, e.g. page 2 gives page_start 30, so rows 30 to 44 with the page_size of
        // 15 below.
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        // Both null and empty keywords leave the parameter out, so the request then carries no
        // keyword.
        if (!TextUtils.isEmpty(pageKeyWord)) {
            vs.put("keyword", pageKeyWord);
        }
        vs.put("point_type", pageType);
        vs.put("is_page", 1);
        RetrofitService.getProductPriceList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PriceList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more with page above 0 steps back, e.g. from 3 to 2,
                        // so the next load-more asks for page 3 again; a refresh keeps page at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PriceList> baseModel) {
                        // A code of 1 counts as success; any other code is handled like a failure
                        // and its message is shown.
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                adapter.setData(null);
                                mData = adapter.setData(baseModel.getData());
                            } else {
                                mData = adapter.setData(baseModel.getData());
                            }
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Shows the loading dialog, asks the server for a value keyed by the current user id and
     * decides from it whether the left tab is shown; success, error and a non-1 code all go on to
     * initView.
     */
    private void getWeight() {
        LoadDialog.Show(PriceListActivity.this);
        RetrofitService.isShowDistributor(App.getUserModel().getId())
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        LoadDialog.Hide();
                        initView();
                    }

                    @Override
                    public void finished() {
                        LoadDialog.Hide();
                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The first data item is turned into text and parsed as a Double, so
                            // "30", "30.0" or 45 show the tab while 29.9 does not.
                            if (Double.valueOf(baseModel.getData().get(0).toString()) >= 30) {
                                isShowDistributor = true;
                                leftRb.setVisibility(View.VISIBLE);
                                centerRb.setBackgroundResource(R.drawable.visit_center_btn_checked);
                                // setChecked runs before initView attaches the radio listener, so
                                // it triggers no load; pageType is set to 1 by hand below and
                                // initView's first bindData then loads the left tab.
                                leftRb.setChecked(true);
                                emptyBtn(leftRb);
                                pageType = 1;
                            }
                            initView();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            initView();
                        }
                        LoadDialog.Hide();
                    }
                }, true));
    }
}
