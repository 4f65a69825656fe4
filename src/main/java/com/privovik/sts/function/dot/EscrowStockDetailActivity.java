/*
 * Shows a paged list of escrow stock detail records for one point (网点), filtered by month or year
 * and by an order-type code, and opens an order detail screen when a row is tapped. onCreate reads
 * point_id and binds the views, then initView sets the default filter to the current month, wires
 * up the spinner, list and adapter, and makes the first load. Every filter change, pull-refresh
 * and load-more ends in bindData. bindData builds the request from the shared fields page, type
 * and point_id plus the time label's text, and on success replaces or appends to mData, which the
 * adapter shows.
 */
package com.privovik.sts.function.dot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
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
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.dot.adapter.EscrowStockDetailAdapter;
import com.privovik.sts.function.dot.bean.EscrowStockDetailData;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 网点  代管库存明细
 */

public class EscrowStockDetailActivity extends BaseActivity {

    @InjectView(R.id.escrow_stock_detail_time_tv)
    TextView timeTv;
    @InjectView(R.id.escrow_stock_detail_time_type_tv)
    TextView timeTypeTv;

    @InjectView(R.id.escrow_stock_detail_rv)
    XRecyclerView mRv;

    @InjectView(R.id.escrow_stock_detail_type_sp)
    Spinner screenSp;

    /**
     * When true, the time label shows only the year and the picker dialog is opened in year-only
     * mode.
     */
    private boolean isOnlyYear = false;
    /**
     * Held 1-based (1 to 12), while Calendar and the picker use 0-based months.
     */
    private int month;
    private int year;
    /**
     * Zero-based page index; the request offset is page times 15.
     */
    private int page = 0;
    /**
     * The selected filter code; 0 means all types and is left out of the request.
     */
    private int type = 0;
    private EscrowStockDetailAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<EscrowStockDetailData> mData = new ArrayList<>();
    private long point_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escrow_stock_detail_activity_layout);

        // Must come before initView, which uses the bound views straight away.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // Defaults to 0 when the intent carries no point_id extra.
        point_id = getIntent().getLongExtra("point_id", 0);
        setCenterToolbarColor("代管库存明细");
        initView();
    }

    private void initView() {
        //初始化时间条件
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // Pads the month to two digits: month 3 gives a "-03" suffix, month 11 gives "-11".
        timeTv.setText(year + "-" + (month < 10 ? "0" + month : "" + month));

        //初始化筛选条件数据源
        ArrayList<DictionaryItem> screenType = new ArrayList<>();
        screenType.add(new DictionaryItem(0, "\t\t全部\t\t"));
        screenType.add(new DictionaryItem(1, "代管订单"));
        screenType.add(new DictionaryItem(2, "提货订单"));
        screenType.add(new DictionaryItem(3, "\t小网点\t"));
        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter<>(this, screenType, Color.parseColor("#ffffff"), Color.parseColor("#1F1E2F"), true);
        screenSp.setAdapter(spinnerAdapter);
        // type is already 0 here, so the spinner's first selection callback matches it and starts
        // no second load.
        screenSp.setSelection(0);
        screenSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reloads only when the code actually changes, so selecting the item that is
                // already active makes no request.
                if (type != ((DictionaryItem) screenSp.getSelectedItem()).getCode()) {
                    type = ((DictionaryItem) screenSp.getSelectedItem()).getCode();
                    bindData(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                bindData(false);
                mRv.loadMoreComplete();
            }
        });

        adapter = new EscrowStockDetailAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EscrowStockDetailActivity.this, OrderNewDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                // The order id is narrowed to int for the "id" extra, and the fixed value 3 is
                // sent as "type".
                bundle.putInt("id", (int) mData.get(position).getOrder_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);

        // The first load uses the default month and type 0.
        bindData(true);
    }

    @OnClick({R.id.escrow_stock_detail_time_tv, R.id.escrow_stock_detail_time_type_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.escrow_stock_detail_time_tv:
                // Opens on the current year and month, turning month back to 0-based, with day 1;
                // in year-only mode the dialog is told to offer only the year.
                DatePickerDialog datePickerDialog = new DatePickerDialog(EscrowStockDetailActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        year = startYear;
                        if (!isOnlyYear) {
                            // The picker's month is 0-based. In year-only mode the previous month
                            // is kept, so switching back restores it.
                            month = startMonthOfYear + 1;
                            timeTv.setText((year) + "-" + (month < 10 ? "0" + month : "" + month));
                        } else {
                            timeTv.setText("" + year);
                        }
                        bindData(true);
                    }
                }, year, month - 1, 1, isOnlyYear);
                datePickerDialog.show();
                break;
            case R.id.escrow_stock_detail_time_type_tv:
                // Toggles the mode and shows the label for the mode now active. The time text
                // changes format, so the list is reloaded from page 0.
                if (isOnlyYear) {
                    timeTypeTv.setText("按月选择");
                    timeTv.setText(year + "-" + (month < 10 ? "0" + month : "" + month));
                    isOnlyYear = false;
                } else {
                    timeTypeTv.setText("按年选择");
                    timeTv.setText("" + year);
                    isOnlyYear = true;
                }
                bindData(true);
                break;
        }
    }


    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        // A refresh restarts at page 0; load-more advances the page before the request and steps
        // back if the request fails.
        if (isRefresh)
            page = 0;
        else
            page++;
        // For example, page 2 sends page_start 30 with page_size 15.
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        vs.put("point_id", point_id);
        if (type > 0)
            vs.put("order_type", type);
        // The label text is the time filter: year-month such as "-03" padded in month mode, or the
        // bare year in year mode.
        vs.put("create_time", timeTv.getText().toString());
        RetrofitService.getDotStockDetail(vs).subscribe(RetrofitService.newSubscriber(EscrowStockDetailActivity.this, new ActionRequest<BaseModel<EscrowStockDetailData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Steps the page back after a failed load-more so the next attempt asks for the
                // same page again.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<EscrowStockDetailData> baseModel) {
                // Only code 1 counts as success; a refresh clears the old rows first, while
                // load-more appends to them.
                if (baseModel.getCode() == 1) {
                    if (isRefresh)
                        mData.clear();
                    mData.addAll(baseModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other code undoes the page advance and shows the server's message.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
