/*
 * Shows one month's order totals split by point type as a pie chart, with a paged list of points
 * for the selected type below it. onViewCreated sets the month to the current one and calls
 * getCycleDada. That response fills the pie, the counts shown by the host activity and the summary
 * for the first slice, then loads page 0 of the list through getDetailsData. Picking a slice,
 * pulling to refresh, loading more and setCountTime all reuse the shared receipts_data, point_type
 * and page fields, so those must be set before each list request. Tapping a row opens
 * OrderListActivity for that point and month.
 */
package com.privovik.sts.function.order_new.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.order_new.OrderListActivity;
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.order_new.adapter.OrderCountAdapter;
import com.privovik.sts.function.order_new.been.OrderCountFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderCountListFragmentBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.CustomView;
import com.privovik.sts.view.SelectPieView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by OrderNewManagementActivity, because the summary response casts getActivity()
 * to it, and a different host throws ClassCastException.
 */
public class OrderCountFragment extends BaseFragment {
    private SelectPieView mSelectPieView;
    private TextView mTextView01, mTextView02, mTextView03;
    private XRecyclerView mRecyclerView;
    private OrderCountAdapter mOrderCountAdapter;
    /**
     * The second list holds every row loaded so far across pages. The first is what the adapter
     * returns from setAccountBalanceDetails, and item clicks index into it by adapter position.
     */
    private ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen, mOrderCountListFragmentBeen1;

    /**
     * The per-type rows from the last non-placeholder summary response, kept so the pie callback
     * can look up a slice's type and amount by its index.
     */
    private List<OrderCountFragmentBeen> mReturnReport;
    private LinearLayout mLinearLayout;
    private CustomView mCustomView;
    /**
     * page is the zero-based list page; each page holds 50 rows. position is the selected slice
     * index, and point_type is the type sent with every list request.
     */
    private int page, position, point_type;
    /**
     * The month filter in year-MM form, sent as order_time by both requests and passed on to
     * OrderListActivity.
     */
    private String receipts_data;
    /**
     * Sum of final_amount over all slices, reset to 0 at the start of each successful summary
     * response and used as the denominator for each slice's percentage.
     */
    private double mm = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_count, container, false);
        mSelectPieView = (SelectPieView) view.findViewById(R.id.fragment_order_count_spv);
        mCustomView = (CustomView) view.findViewById(R.id.fragment_order_count_custom_view);
        mTextView01 = (TextView) view.findViewById(R.id.fragment_order_count_product);
        mTextView02 = (TextView) view.findViewById(R.id.fragment_order_count_rate);
        mTextView03 = (TextView) view.findViewById(R.id.fragment_order_count_back);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.fragment_order_count_recycle_view);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_order_count_linear);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calendar.MONTH is zero-based, hence the +1. Months below 10 get a leading zero, so month
        // index 2 becomes "03".
        Calendar mCalender = Calendar.getInstance();  //得到日历
        String month;
        if (mCalender.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalender.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalender.get(Calendar.MONTH) + 1);
        }

        receipts_data = mCalender.get(Calendar.YEAR) + "-" + month;

        // The summary is requested before the adapter exists. Its callback runs later and calls
        // getDetailsData, which uses mOrderCountAdapter.
        getCycleDada();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no rows; getDetailsData hands it data once the first list
        // response arrives.
        mOrderCountAdapter = new OrderCountAdapter(getActivity(), null);
        //设置adapter
        mRecyclerView.setAdapter(mOrderCountAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The pull indicator is closed right away, not when the request finishes. The list
                // is then reloaded from page 0 and replaced.
                mRecyclerView.refreshComplete();
                page = 0;
                getDetailsData(true);

            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request. getDetailsData steps it back if
                // that page fails, so the next load-more asks for the same page again.
                mRecyclerView.loadMoreComplete();
                page++;
                getDetailsData(false);

            }
        });

        mOrderCountAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(getActivity(), OrderListActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", 1);
                mBundle.putString("order_time", receipts_data);
                // Looks up the point id in the list the adapter returned, so the position must
                // match that list's order.
                mBundle.putInt("point_id", mOrderCountListFragmentBeen.get(position).getPoint_id());
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 日历
     */
    public void setCountTime(String countTime) {
        receipts_data = countTime;
        getCycleDada();


    }

    /**
     * 获取基本数据
     */
    private void getCycleDada() {
        // Only the month is sent; the response carries one row per point type with its total
        // amount and the user's point counts.
        Map<String, Object> params = new HashMap<>();
        params.put("order_time", receipts_data);
        RetrofitService.getOrderPointType(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderCountFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void call(BaseModel<OrderCountFragmentBeen> baseModel) {
                        // Code 1 marks success. Any other code only shows the server message and
                        // leaves the pie and list as they were.
                        if (baseModel.getCode() == 1) {
                            mm = 0;
                            // The point counts come from the first row only. With no rows the host
                            // activity is given 0 and 0.
                            if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                                ((OrderNewManagementActivity) (getActivity())).setBackVisitNumb(baseModel.getData().get(0).getMy_point_count(), baseModel.getData().get(0).getMy_order_point_num());
                            } else {
                                ((OrderNewManagementActivity) (getActivity())).setBackVisitNumb(0, 0);
                            }
                            // With no rows the pie shows a single placeholder slice of weight 1
                            // and a total of "0 ", the detail panel is hidden, and slice taps do
                            // nothing. No list request is made here.
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));

                                mSelectPieView.reSetData(datas);
                                mSelectPieView.setTitle("订单合计");
                                mSelectPieView.setNumber("0 ");
                                mSelectPieView.setRoalIcon(2);
                                mSelectPieView.setActivity(1);

                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                            } else {
                                // A first row whose point type is 0 gets the same placeholder view
                                // as an empty response, whatever the other rows hold.
                                if (baseModel.getData().get(0).getPointType() == 0) {
                                    ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                    datas.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));
                                    mSelectPieView.reSetData(datas);
                                    mSelectPieView.setTitle("订单合计");
                                    mSelectPieView.setNumber("0 ");
                                    mSelectPieView.setRoalIcon(2);
                                    mSelectPieView.setActivity(1);
                                    mLinearLayout.setVisibility(View.GONE);
                                    mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                        @Override
                                        public void currentPostion(int postion) {

                                        }
                                    });
                                } else {
                                    ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                    mReturnReport = baseModel.getData();
                                    mLinearLayout.setVisibility(View.VISIBLE);
                                    // Slice i gets color returnColor(i + 1), which is the same
                                    // color the callback gives the detail badge for that slice.
                                    // Past 17 slices returnColor gives null. Each amount is also
                                    // added into mm for the total.
                                    for (int i = 0; i < baseModel.getData().size(); i++) {
                                        datas.add(new SelectPieView.PieData(i, (float) (baseModel.getData().get(i).getFinal_amount()), returnColor(i + 1)
                                                , returnIcon(baseModel.getData().get(i).getPointType())));
                                        mm += baseModel.getData().get(i).getFinal_amount();
                                    }

                                    mSelectPieView.reSetData(datas);
                                    mSelectPieView.setTitle("订单合计");
                                    // The total is formatted with grouping and no decimals, so
                                    // 12345.6 shows as "12,346".
                                    mSelectPieView.setNumber("" + new DecimalFormat("#,##0").format(mm));
                                    mSelectPieView.setRoalIcon(1);
                                    mSelectPieView.setActivity(1);
                                    mSelectPieView.setAnimotin(false);
                                    mCustomView.setColor(returnColor(1));
                                    mCustomView.setImageResource(returnIcon(baseModel.getData().get(0).getPointType()));

                                    String name = App.getDictionaryItem("point_type", baseModel.getData().get(0).getPointType()).getValue();
                                    mTextView01.setText(name);

                                    // The percentage avoids dividing by zero. When mm is 0, a zero
                                    // amount shows 0% and any other amount shows 100%. Otherwise
                                    // it is amount / mm * 100 with one decimal, so amounts 300 and
                                    // 100 give mm 400 and the first slice shows 75.0%.
                                    if (mm == 0) {
                                        if (baseModel.getData().get(0).getFinal_amount() == 0) {
                                            mTextView02.setText("0%");
                                        } else {
                                            mTextView02.setText("100%");
                                        }
                                    } else {
                                        if (baseModel.getData().get(0).getFinal_amount() == 0) {
                                            mTextView02.setText("0%");
                                        } else {
                                            mTextView02.setText(new DecimalFormat("#,##0.0").format(baseModel.getData().get(0).getFinal_amount() / mm * 100) + "%");
                                        }
                                    }
                                    mTextView02.setTextColor(Color.parseColor("#ff9938"));
                                    mTextView03.setText("订单金额" + new DecimalFormat("#,##0").format(baseModel.getData().get(0).getFinal_amount()));
                                    // The first slice is selected by default, and its point type
                                    // drives the first list load from page 0.
                                    position = 0;
                                    point_type = baseModel.getData().get(position).getPointType();
                                    page = 0;
                                    getDetailsData(true);
                                    // On a slice change the badge, name, percentage and amount are
                                    // redrawn for that slice, with the same zero rules as above.
                                    // The list then reloads from page 0 for the slice's point
                                    // type.
                                    mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                        @Override
                                        public void currentPostion(int postion) {
                                            // The index from the pie is used directly in
                                            // mReturnReport, which holds the rows in the same
                                            // order as the slices.
                                            position = postion;
                                            point_type = mReturnReport.get(position).getPointType();
                                            mCustomView.setColor(returnColor(postion + 1));
                                            mCustomView.setImageResource(returnIcon(mReturnReport.get(postion).getPointType()));

                                            String name = App.getDictionaryItem("point_type", mReturnReport.get(postion).getPointType()).getValue();
                                            mTextView01.setText(name);
                                            if (mm == 0) {
                                                if (mReturnReport.get(postion).getFinal_amount() == 0) {
                                                    mTextView02.setText("0%");
                                                } else {
                                                    mTextView02.setText("100%");
                                                }
                                            } else {
                                                if (mReturnReport.get(postion).getFinal_amount() == 0) {
                                                    mTextView02.setText("0%");
                                                } else {
                                                    mTextView02.setText(new DecimalFormat("#,##0.0").format(mReturnReport.get(postion).getFinal_amount() / mm * 100) + "%");
                                                }
                                            }
                                            mTextView02.setTextColor(Color.parseColor("#ff9938"));
                                            mTextView03.setText("订单金额" + new DecimalFormat("#,##0").format(mReturnReport.get(postion).getFinal_amount()));
                                            page = 0;
                                            getDetailsData(true);
                                        }
                                    });
                                }

                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }


                }));
    }

    /**
     * 获取订单列表
     *
     * @param isRefresh 是否为刷新（否则追加下一页）
     */
    private void getDetailsData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("point_type", (point_type));
        params.put("order_time", (receipts_data));
        // Rows are offset by page times 50, so page 2 starts at row 100.
        params.put("page_start", (page * 50));
        params.put("page_size", (50));

        RetrofitService.getOrderByPointType(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderCountListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more page is rolled back. A refresh always uses page
                        // 0, and page 0 is never decremented.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<OrderCountListFragmentBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh || mOrderCountListFragmentBeen1 == null) {
                                // A refresh replaces the list with the response's list, and load
                                // more appends to it. A load-more with no list yet starts it.
                                mOrderCountListFragmentBeen1 = baseModel.getData();
                            } else {
                                mOrderCountListFragmentBeen1.addAll(baseModel.getData());
                            }

                            // The adapter is first given null and then the full merged list. The
                            // return value of the second call is what item clicks read.
                            mOrderCountListFragmentBeen = mOrderCountAdapter.setAccountBalanceDetails(null);
                            mOrderCountListFragmentBeen = mOrderCountAdapter.setAccountBalanceDetails(mOrderCountListFragmentBeen1);
                        } else {
                            // A non-success code on a load-more also undoes the page increment
                            // before the message is shown.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 颜色
     */
    private String returnColor(int i) {
        String color = null;
        switch (i) {
            case 1:
                color = "#ff9938";
                break;
            case 2:
                color = "#ffc343";

                break;
            case 3:
                color = "#fa8800";

                break;
            case 4:
                color = "#ffd525";

                break;
            case 5:
                color = "#ffa801";

                break;
            case 6:
                color = "#ffc343";

                break;
            case 7:
                color = "#ff8800";

                break;
            case 8:
                color = "#fa9938";

                break;
            case 9:
                color = "#ffd525";

                break;
            case 10:
                color = "#ffa801";

                break;
            case 11:
                color = "#ff9938";
                break;
            case 12:
                color = "#ffc343";

                break;
            case 13:
                color = "#fa8800";

                break;
            case 14:
                color = "#ffd525";

                break;
            case 15:
                color = "#ffa801";

                break;
            case 16:
                color = "#ffc343";

                break;
            case 17:
                color = "#ff9938";

                break;
        }
        return color;
    }

    // 根据网点类型返回图标
    private int returnIcon(int i) {
        int icon = 0;
        switch (i) {
            case 1:
                icon = R.mipmap.distributor;
                break;
            case 2:
                icon = R.mipmap.restaurant;
                break;
            case 3:
                icon = R.mipmap.tobacco_wine;

                break;
            case 5:
                icon = R.mipmap.business_super;

                break;
            case 6:
                icon = R.mipmap.group_purchase;

                break;
            case 7:
                icon = R.mipmap.wine;

                break;

            case 9:
                icon = R.mipmap.old_wine;

                break;
        }
        return icon;
    }
}
