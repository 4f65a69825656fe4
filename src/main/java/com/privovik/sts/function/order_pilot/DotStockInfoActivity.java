/*
 * Lists the stock movements of one outlet, filtered by a period and an order type. The period is
 * shown in timeTv as either "year-month" or just "year", depending on isOnlyYear. The date picker
 * and the mode toggle both rewrite that text. bindData sends the current text, the point id and
 * the type, then replaces the shared mData list and refreshes the adapter. Tapping a row opens
 * OrderNewDetailActivity for that row's order.
 */
package com.privovik.sts.function.order_pilot;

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
import com.privovik.sts.function.dot.adapter.DotStockDetailAdapter;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.order_pilot.been.DotChildData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DatePickerDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DotStockInfoActivity extends BaseActivity {

    @InjectView(R.id.escrow_stock_detail_rv)
    XRecyclerView mRv;
    @InjectView(R.id.escrow_stock_detail_time_tv)
    TextView timeTv;
    @InjectView(R.id.escrow_stock_detail_time_type_tv)
    TextView timeTypeTv;
    @InjectView(R.id.escrow_stock_detail_type_sp)
    Spinner screenSp;


    /**
     * When true, the period is a whole year and month is kept, but it is not shown or sent.
     */
    private boolean isOnlyYear = false;
    /**
     * month is 1-based (1 to 12), unlike Calendar and the picker, which count from 0.
     */
    private int month,year;
    /**
     * Order type code from the spinner; 0 means all types and sends no order_type.
     */
    private int type = 0;
    /**
     * The same list instance is held by the adapter, so bindData changes it in place instead of
     * replacing it.
     */
    private ArrayList<DotChildData> mData=new ArrayList<>();
    private DotStockDetailAdapter adapter;
    /**
     * Defaults to 0 when the intent carries no "point_id".
     */
    private long point_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escrow_stock_detail_activity_layout);
        // Must follow setContentView and come before initView, which uses the bound views.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        point_id=getIntent().getLongExtra("point_id",0);
        setCenterToolbarColor("网点库存明细");
        initView();
    }

    private void initView() {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March (2) becomes month 3 and is shown as "03".
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        timeTv.setText(year+ "-" + (month < 10 ? "0" + month : ("" + month)));

        // Codes 0, 1 and 2 match the values that type and the order_type parameter take.
        ArrayList<DictionaryItem> screenType = new ArrayList();
        screenType.add(new DictionaryItem(0, "\t\t全部\t\t"));
        screenType.add(new DictionaryItem(1, "采购订单"));
        screenType.add(new DictionaryItem(2, "消费者订单"));
        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter(this, screenType, Color.parseColor("#ffffff"), Color.parseColor("#1F1E2F"), true);
        screenSp.setAdapter(spinnerAdapter);
        screenSp.setSelection(0);
        screenSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only when the code really changes; the first selection of code 0 matches
                // the initial type and so causes no second request beside the one at the end of
                // initView.
                if (type != ((DictionaryItem) screenSp.getSelectedItem()).getCode()) {
                    type = ((DictionaryItem) screenSp.getSelectedItem()).getCode();
                    bindData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(false);
        mRv.setLoadingMoreEnabled(false);
        adapter = new DotStockDetailAdapter(this, mData);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DotStockInfoActivity.this, OrderNewDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                // The row's order id is passed as an int extra, with type 3.
                bundle.putInt("id", (int) mData.get(position).getOrder_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mRv.setAdapter(adapter);
        bindData();

    }

    @OnClick({R.id.escrow_stock_detail_time_tv, R.id.escrow_stock_detail_time_type_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.escrow_stock_detail_time_tv:
                // The picker opens on the current year, month - 1 converts back to 0-based, and
                // the day is fixed at 1.
                DatePickerDialog datePickerDialog = new DatePickerDialog(DotStockInfoActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        year=y;
                        // In year mode only the year is taken, and month keeps its previous value.
                        if (!isOnlyYear) {
                            month = m + 1;
                            timeTv.setText(year + "-" + (month < 10 ? ("0" + month) : ("" + month)));
                        } else {
                            timeTv.setText(year + "");
                        }
                        bindData();
                    }
                }, year, month - 1, 1, isOnlyYear);
                datePickerDialog.show();
                break;
            case R.id.escrow_stock_detail_time_type_tv:
                // Switching mode rewrites timeTv from the stored year and month, so the next
                // request uses the new period format.
                if (isOnlyYear) {
                    timeTypeTv.setText("按月选择");
                    timeTv.setText(year + "-" + (month < 10 ? ("0" + month) : ("" + month)));
                    isOnlyYear = false;
                } else {
                    timeTypeTv.setText("按年选择");
                    timeTv.setText(year + "");
                    isOnlyYear = true;
                }
                bindData();
                break;
        }

    }


    /**
     * The period sent as create_time is whatever timeTv shows, for example "2-digit month" text
     * like "YYYY-05" in month mode or just the year in year mode. Each response replaces every
     * row, and errors leave the list unchanged.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        if (type > 0) {
            vs.put("order_type", type);
        }
        vs.put("create_time", timeTv.getText().toString());
        RetrofitService.getDotStockChild(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DotChildData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DotChildData> baseModel) {
                mData.clear();
                mData.addAll(baseModel.getData());
                adapter.notifyDataSetChanged();
            }
        }, true));


    }


}
