/*
 * Shows the current user's subordinate visits for one day in a pull-to-refresh list with a keyword
 * search box. The day starts as today and can be replaced through setDateLoadData, which keeps the
 * date label and the plan_time parameter in step. Refresh, load-more, the search action, date
 * changes and every resume all lead into bindData, which builds the query map from plan_time, page
 * and keyWord with a page size of 10. Item clicks act as single selection, so at most one row is
 * checked at a time.
 */
package com.privovik.sts.function.visit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.adapter.VisitSuborAdapter;
import com.privovik.sts.function.visit.bean.SubordinateVisit;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.view.CenterIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * description：我的下级拜访
 */
public class VisitSubordinateFragment extends Fragment {

    private VisitSuborAdapter adapter;

    private TextView week;
    private CenterIconSearchView searchView;
    private XRecyclerView recyclerView;

    /**
     * plan_time holds yyyy-MM-dd text and keyWord holds raw search text; bindData reads both on
     * every call.
     */
    private String plan_time, keyWord;
    /**
     * Rows toggled by the click listener; the position passed to onItemClick indexes into this
     * list.
     */
    private ArrayList<SubordinateVisit> mData;
    /**
     * Zero-based page index, which bindData turns into an offset of page * 10.
     */
    private int page;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_subordinate, null);
        searchView = (CenterIconSearchView) view.findViewById(R.id.visit_subordinate_searchView);
        week = (TextView) view.findViewById(R.id.visit_subordinate_week);
        recyclerView = (XRecyclerView) view.findViewById(R.id.visit_subordinate_recyclerView);
        // The query day defaults to today in yyyy-MM-dd form, set before onViewCreated so the
        // first bindData call already has a value.
        plan_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar calendar = Calendar.getInstance();
        // The label is the day of month followed by TimeUtil's weekday text; setDateLoadData
        // rebuilds it the same way for a chosen day.
        week.setText(calendar.get(Calendar.DATE) + "日" + "  " + TimeUtil.getWeek(calendar));

        adapter = new VisitSuborAdapter(getActivity(), null);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SubordinateVisit data = mData.get(position);
                // Clicking an unchecked row first clears every other row, so only that row ends up
                // checked; clicking the checked row unchecks it and leaves none selected.
                if (!data.isChecked()) {
                    for (SubordinateVisit point : mData) {
                        point.setChecked(false);
                    }
                    data.setChecked(true);
                    adapter.notifyDataSetChanged();
                } else {
                    data.setChecked(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The header spinner closes at once, before the query is built, and page goes back
                // to 0 so the offset restarts at the first row.
                recyclerView.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
                // Load-more moves forward one page, so with page 2 the next offset is 20.
                page++;
                bindData(false);
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps keyWord in step with every edit, so a later refresh or load-more uses the
                // current text even if search was never pressed.
                keyWord = editable.toString();
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning false lets default
                // handling run for every action as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchView.getText().toString();
                    // The keyboard is hidden here only when the window leaves its soft input state
                    // unspecified.
                    if (getActivity().getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    bindData(true);
                }
                return false;
            }
        });

        // Initial load for today with no keyword.
        bindData(true);
    }

    /**
     * Example: page 3 gives page_start 30 with page_size 10, together with plan_time.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("plan_time", plan_time);
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // A null or empty keyword is left out of the map rather than sent as an empty value.
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyWord", keyWord);
        }
    }

    /**
     * 点击日期时刷新数据
     */
    public void setDateLoadData(int year, int month, int day) {
        // month is zero-based, as in Calendar, so it is shifted by one and padded. For example, 8
        // becomes "09". The day is padded too, so 5 becomes "05".
        plan_time = year + "-" + (month + 1 < 10 ? ("0" + (month + 1)) : (month + 1)) + "-" + (day < 10 ? ("0" + day) : day);
        // calendar.set takes the same zero-based month, so the label shows the same day as
        // plan_time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        week.setText(calendar.get(Calendar.DATE) + "日" + "  " + TimeUtil.getWeek(calendar));
        bindData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen resets to the first page and reloads, so paging position
        // never survives a pause.
        page = 0;
        bindData(true);
    }
}
