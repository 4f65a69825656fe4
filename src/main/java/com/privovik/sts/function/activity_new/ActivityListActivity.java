/*
 * Shows a paged list of activities for the user's organization, filtered by year, review state and
 * a search keyword, with two summary counts above the list. Spinner changes, the year picker,
 * search submit, pull-to-refresh and every onResume all call bindData(true), which restarts at the
 * first page. Load-more calls bindData(false), which appends the next page. The fields page,
 * pageKeyword, state and yearNumb are the query state that bindData reads. mData is the list the
 * adapter renders, and it changes only in the response callback or on item clicks.
 */
package com.privovik.sts.function.activity_new;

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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity_new.adapter.ActivityListAdapter;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ActivityListActivity extends BaseActivity {

    @InjectView(R.id.activity_list_year)
    TextView year;
    @InjectView(R.id.activity_list_number_one)
    TextView numbOneTv;
    @InjectView(R.id.activity_list_number_two)
    TextView numbTwoTv;
    @InjectView(R.id.activity_list_rv)
    XRecyclerView mRv;
    @InjectView(R.id.activity_list_screen_sp)
    Spinner screenSp;
    @InjectView(R.id.activity_list_add_btn)
    LinearLayout addBtnTv;

    private ActivityListAdapter adapter;
    /**
     * Year filter kept as a string; it is sent as the time parameter and parsed back with
     * Integer.valueOf when the date picker opens.
     */
    private String yearNumb;
    /**
     * keyword follows the search box as typed, while pageKeyword is the keyword frozen at the last
     * refresh, so load-more pages keep the first page's keyword even if the box changed without a
     * submit.
     */
    private String keyword;
    private String pageKeyword;
    /**
     * Zero-based page index with 15 rows per page, so page 2 starts at row 30.
     */
    private int page = 0;
    private ArrayList<ActivityListItem> mData = new ArrayList<>();

    /**
     * Selected review state code; -1 means no filter and equals the code of the first spinner
     * item.
     */
    private int state = -1;

    private SearchView searchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动管理");
        initView();
    }

    private void initView() {
        // The year filter starts at the current calendar year.
        Calendar date = Calendar.getInstance();
        yearNumb = date.get(Calendar.YEAR) + "";
        year.setText(yearNumb);

        // Four choices: code -1 for no filter, and codes 11, 12 and 13, of which bindData sends
        // only the last digit.
        ArrayList<DictionaryItem> screenType = new ArrayList<>();
        screenType.add(new DictionaryItem(-1, "全部"));
        screenType.add(new DictionaryItem(11, "审核中"));
        screenType.add(new DictionaryItem(12, "打回修改"));
        screenType.add(new DictionaryItem(13, "审核通过"));
        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter(this, screenType);
        screenSp.setAdapter(spinnerAdapter);
        screenSp.setSelection(0);
        screenSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A request is sent only when the code really changes, so the spinner's initial
                // selection of position 0 (code -1, equal to state's start value) sends nothing
                // and onResume does the first load.
                if (state != ((DictionaryItem) screenSp.getSelectedItem()).getCode()) {
                    state = ((DictionaryItem) screenSp.getSelectedItem()).getCode();
                    bindData(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped at once; the list changes later, when the response
                // callback runs.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new ActivityListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-selection toggle: tapping the checked row unchecks it, and tapping any
                // other row unchecks every row before checking the tapped one.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for (ActivityListItem item : mData)
                        item.setChecked(false);
                    mData.get(position).setChecked(true);
                }
                // The whole list is redrawn because any row's checked state may have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.activity_list_date_btn_ll, R.id.activity_list_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_list_date_btn_ll:
                // Only the picked year is used. The dialog opens on January 1 of yearNumb, and a
                // new year replaces yearNumb, updates the label and reloads from page 0.
                DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        yearNumb = year + "";
                        // The outer class is named here because the callback's year parameter
                        // hides the year field.
                        ActivityListActivity.this.year.setText(yearNumb);
                        bindData(true);
                    }
                }, Integer.valueOf(yearNumb), 0, 1, true);
                dialog.show();
                break;
            case R.id.activity_list_add_btn:
                // When the user comes back, onResume reloads the list from page 0.
                Intent intent = new Intent(this, ActivityAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display as well as on every return, so it is also the initial load.
        bindData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        // Search box text and hint are grey at size 16.
        searchView.setQueryHint("请输入");

        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit stores the query and reloads from page 0, which copies it into
                // pageKeyword; returning false keeps SearchView's default submit handling.
                keyword = query;
                searchView.clearFocus();
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only updates keyword, and nothing is fetched until a submit, refresh or
                // filter change.
                keyword = newText;
                return false;
            }
        });
        return true;
    }

    /**
     * Builds parameters from the shared filter state and fetches one page of 15. isRefresh true
     * resets to page 0 and replaces mData, and false advances one page and appends.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
            pageKeyword = keyword;
        }  else {
            // page is advanced before the request, and the failure paths below step it back so a
            // failed load-more retries the same page.
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("time", yearNumb);
        params.put("page_start", page * 15);
        params.put("page_size", 15);
        params.put("my_data", 1);// 是否为我的活动
        // The keyword is left out when null or empty, so an empty search lists all rows.
        if (!TextUtils.isEmpty(pageKeyword))
            params.put("keyword", pageKeyword);
        // Example: state 12 becomes "12" and its last character "2" is sent as wf_states; with -1
        // no state filter is sent.
        if (state != -1) {
            String combination = state + "";
            params.put("wf_states", combination.substring(combination.length() - 1, combination.length()));
        }
        params.put("order_by", 0);
        params.put("org_id", App.getUserModel().getMainAuthority().getOrg().getId());
        RetrofitService.getProductActivityList(params).subscribe(RetrofitService.<BaseModel<ActivityListItem>>newSubscriber(
                this, new ActionRequest<BaseModel<ActivityListItem>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh)
                            page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityListItem> data) {
                        // Code 1 counts as success; any other code shows the server's message.
                        if (data.getCode() == 1) {
                            if (isRefresh)
                                mData.clear();
                            mData.addAll(data.getData());
                            // Both counts come from the first row of the whole list, not from a
                            // sum; with no rows they show 0.
                            if (mData.size() != 0) {
                                numbOneTv.setText(mData.get(0).getWait_wf_count() + "");
                                numbTwoTv.setText(mData.get(0).getIs_not_reimburse_count() + "");
                            } else {
                                numbOneTv.setText("0");
                                numbTwoTv.setText("0");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!isRefresh)
                                page--;
                            ToastUtil.show(data.getMsg());
                        }

                    }
                }, true));
    }
}
