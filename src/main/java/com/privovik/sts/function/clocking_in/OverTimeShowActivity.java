/*
 * Lists application records page by page, filtered by a type code. When the intent passes type 9,
 * the spinner is hidden and the travel list loads at once. Otherwise a spinner of four types
 * drives the filter, and each selection resets to page 1 and reloads. bindData shares the page,
 * type and mData fields with the refresh, load-more and spinner callbacks. Tapping a record
 * returns it to the caller when isSelect is set, opens it for editing when wf_state is 2, or
 * otherwise shows its approval detail.
 */
package com.privovik.sts.function.clocking_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.base.TitleAdapter;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OverTimeShowActivity extends BaseActivity {
    /**
     * Filter code sent as holiday_type; -1 until the intent or spinner sets it.
     */
    private int type = -1;
    /**
     * One-based page number that bindData turns into a row offset.
     */
    private int page = 1;
    /**
     * Reassigned from each setData result, so tap positions index the rows the adapter holds.
     */
    private ArrayList<Leave> mData = new ArrayList<>();
    private LeaveAdapter adapter;

    @InjectView(R.id.activity_show_spinner)
    Spinner spinner;
    @InjectView(2131692310)
    XRecyclerView xRecyclerView;
    private boolean isSelect = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learve_a);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra("type", -1);
        isSelect = getIntent().getBooleanExtra("isSelect", false);

        // Types other than travel load only through the spinner's onItemSelected callback, which
        // replaces type with the selected item's code.
        if (type == OverTimeAddActivity.TYPE_BUSINESS_TRAVEL) {
            setToolbarTitle("出差");
            spinner.setVisibility(View.GONE);
            bindData(true);
        } else {
            initToolBar();
        }
        initView();
    }

    private void initToolBar() {
        setToolbarTitle("");
        ArrayList<DictionaryItem> items = new ArrayList<>();
        items.add(new DictionaryItem(OverTimeAddActivity.TYPE_OVER_TIME, "加班"));
        items.add(new DictionaryItem(OverTimeAddActivity.TYPE_OFF, "调休"));
        items.add(new DictionaryItem(OverTimeAddActivity.TYPE_BUSINESS_TRAVEL, "出差"));
        items.add(new DictionaryItem(11, "请假"));
        TitleAdapter adapter = new TitleAdapter<>(this, items);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is cast to InputParams to read its code, so the DictionaryItem
                // entries must be InputParams instances or the cast throws.
                type = ((InputParams) parent.getSelectedItem()).getCode();
                page = 1;
                bindData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initView() {
        // 申请记录
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Leave leave = mData.get(position);
                // In selection mode the record and its id are put on the launching intent and
                // returned with RESULT_OK; OverTimeAddActivity's onActivityResult reads such a
                // "data" extra.
                if (isSelect) {
                    Intent intent = getIntent();
                    intent.putExtra("id", leave.getId());
                    intent.putExtra("data", leave);
                    setResult(RESULT_OK, intent);
                    finish();
                } else{
                    // wf_state 2 reopens the record in OverTimeAddActivity in edit mode. Any other
                    // state opens ApprovalDetailActivity for table "t_checkwork_holiday".
                    if (leave.getWf_state() == 2)
                    {
                        Intent intent = new Intent(OverTimeShowActivity.this, OverTimeAddActivity.class);
                        intent.putExtra("data", leave);
                        startActivity(intent);
                    } else {
                        ApprovalDetailActivity.Companion.start(OverTimeShowActivity.this, 0L, leave.getId(), "t_checkwork_holiday", false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The pull indicator is stopped before the reload starts, so it does not follow
                // the request. A refresh always restarts at page 1.
                xRecyclerView.refreshComplete();
                page = 1;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
                // The page is advanced before the request and rolled back only when the request
                // fails, not on an empty response.
                page++;
                bindData(false);
            }
        });
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        // The page becomes a zero-based row offset: with a page size of 10, page 3 asks for rows
        // starting at 20.
        vs.put("page_start", (page - 1) * App.page_size);
        vs.put("page_size", App.page_size);
        vs.put("holiday_type", type);
        RetrofitService.getLeaveList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Leave>>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the load-more increment on failure so the next attempt asks for
                        // the same page; refreshes already sit at page 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Leave> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh first calls setData(null) and then passes the new
                                // rows, while load more passes its rows alone. An empty refresh
                                // leaves the list empty and shows a no-data toast.
                                if (baseModel.getData().size() != 0) {
                                    adapter.setData(null);
                                    mData = adapter.setData(baseModel.getData());
                                } else {
                                    mData = adapter.setData(null);
                                    ToastUtil.show("暂无数据");
                                }
                            } else {
                                if (baseModel.getData().size() != 0) {
                                    mData = adapter.setData(baseModel.getData());
                                } else {
                                    // An empty later page leaves the list as it is and only shows
                                    // an end-of-list toast.
                                    ToastUtil.show("别拉了，我可是有底线的");
                                }
                            }
                        } else {
                            // A non-success code shows the server message and keeps the current
                            // rows.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

}
