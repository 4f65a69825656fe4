/*
 * Shows one month's orders split by point type: a pie chart of order amounts per type, a detail
 * row for the selected slice, and a paged list of that type's orders. onViewCreated builds a
 * "yyyy-MM" month string and calls getCycleDada. Its response fills the pie, reports two counts to
 * the host activity, selects the first slice and calls getDetailsData for that slice's type.
 * Choosing another slice changes point_type and reloads the list from page 0. setCountTime swaps
 * the month and repeats the whole chain, and both requests share receipts_data, point_type and
 * page.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privovik.sts.function.order_new.been.OrderCountFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderCountListFragmentBeen;
import com.privovik.sts.function.order_pilot.OrderListActivity;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.adapter.OrderCountAdapter;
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

public class OrderCountFragment extends BaseFragment {

    /**
     * Pie chart with one slice per point-type row; its callback reports the selected slice index,
     * which indexes mReturnReport.
     */
    private SelectPieView mSelectPieView;
    /**
     * Rows from the last non-empty summary response, kept so the slice callback can read the row
     * behind a slice after the response handler returns.
     */
    private List<OrderCountFragmentBeen> mReturnReport;
    /**
     * Shows the color and icon of the selected slice, next to the three text views below.
     */
    private CustomView mCustomView;
    /**
     * Name of the selected point type, looked up in the app dictionary under "point_type".
     */
    private TextView mTextView01;
    /**
     * Share of the selected slice in mm, as a percentage with one decimal place.
     */
    private TextView mTextView02;
    /**
     * Order amount of the selected slice, behind a fixed label and formatted without decimals.
     */
    private TextView mTextView03;
    /**
     * Sum of getFinal_amount over all rows of the last summary response; it is the divisor for
     * every percentage shown.
     */
    private double mm = 0;
    /**
     * Zero-based page index of the detail list; the request offset is page * 50, so page 2 asks
     * from row 100.
     */
    private int page;

    private XRecyclerView mRecyclerView;
    private OrderCountAdapter mOrderCountAdapter;
    /**
     * Index of the selected slice; reset to 0 whenever a new summary with data arrives.
     */
    private int position;
    /**
     * List handed back by the adapter after the rows are set; item clicks read point_id from it by
     * adapter position.
     */
    private ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen;

    /**
     * Container of the detail row; hidden whenever the summary has nothing to show.
     */
    private LinearLayout mLinearLayout;
    /**
     * Month in "yyyy-MM" form, sent as order_time by both requests and passed on to
     * OrderListActivity.
     */
    private String receipts_data;
    /**
     * Point type whose orders the detail list loads, taken from the selected slice.
     */
    private int point_type;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_count, container, false);
        mSelectPieView = view.findViewById(R.id.fragment_order_count_spv);
        mCustomView = view.findViewById(R.id.fragment_order_count_custom_view);
        mTextView01 = view.findViewById(R.id.fragment_order_count_product);
        mTextView02 = view.findViewById(R.id.fragment_order_count_rate);
        mTextView03 = view.findViewById(R.id.fragment_order_count_back);
        mRecyclerView = view.findViewById(R.id.fragment_order_count_recycle_view);
        mLinearLayout = view.findViewById(R.id.fragment_order_count_linear);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar mCalender = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added before zero-padding; for March MONTH is 2,
        // giving "03".
        String month = (mCalender.get(Calendar.MONTH) + 1) < 10 ? "0" + (mCalender.get(Calendar.MONTH) + 1) : (mCalender.get(Calendar.MONTH) + 1) + "";
        receipts_data = mCalender.get(Calendar.YEAR) + "-" + month;

        // Starts the summary request; the list is loaded later from its success path, once a slice
        // is selected.
        getCycleDada();
        //列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no rows; getDetailsData fills it.
        mOrderCountAdapter = new OrderCountAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mOrderCountAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed at once, not when the request ends; a refresh
                // restarts at page 0 and replaces the stored rows.
                mRecyclerView.refreshComplete();
                page=0;
                getDetailsData(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more moves to the next page and appends; getDetailsData steps page back if
                // that request fails.
                mRecyclerView.loadMoreComplete();
                page++;
                getDetailsData(false);
            }
        });
        // Tapping a row opens OrderListActivity with type 1, the current month and the point_id of
        // the tapped row.
        mOrderCountAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("order_time", receipts_data);
                bundle.putInt("point_id", mOrderCountListFragmentBeen.get(position).getPoint_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Changes the month for both requests and reloads the summary; the list reloads only through
     * the summary's success path.
     */
    public void setCountTime(String time) {
        this.receipts_data =time;
        getCycleDada();
    }

    /**
     * 顶部数据
     */
    private void getCycleDada() {
        // The summary is asked only by month.
        Map<String, Object> vs = new HashMap<>();
        vs.put("order_time", receipts_data);
        RetrofitService.getOrderPointType(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderCountFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<OrderCountFragmentBeen> baseModel) {
                        // Code 1 is success; any other code only shows the server message and
                        // leaves the current display as it was.
                        if (baseModel.getCode() == 1) {
                            // Reset before summing so a new month's total does not add to the
                            // previous one.
                            mm = 0;
                            // The first row's two counts go to the host activity, or zeros when
                            // there are no rows; the cast requires the host to be
                            // OrderNewManagementActivity.
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                ((OrderNewManagementActivity) getActivity()).setBackVisitNumb(0, 0);
                            } else {
                                ((OrderNewManagementActivity) getActivity()).setBackVisitNumb(baseModel.getData().get(0).getMy_point_count(), baseModel.getData().get(0).getMy_order_point_num());
                            }
                            //SelectPieView
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                // With no rows, one placeholder slice is drawn with a zero total,
                                // the detail row is hidden and the callback ignores selection.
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
                                // A first row with point type 0 is shown the same way as an empty
                                // response.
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
                                    // One slice per row, sized by its final amount; slice i takes
                                    // color i + 1 and the icon of its point type, while mm
                                    // collects the total.
                                    ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                    mReturnReport = baseModel.getData();
                                    mLinearLayout.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < baseModel.getData().size(); i++) {
                                        datas.add(new SelectPieView.PieData(i, (float) baseModel.getData().get(i).getFinal_amount(), returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPointType())));
                                        mm += baseModel.getData().get(i).getFinal_amount();
                                    }
                                    mSelectPieView.reSetData(datas);
                                    mSelectPieView.setTitle("订单合计");
                                    // Total with grouping and no decimals, so 12345.6 shows as
                                    // "12,346".
                                    mSelectPieView.setNumber("" + new DecimalFormat("#,##0").format(mm));
                                    mSelectPieView.setRoalIcon(1);
                                    mSelectPieView.setActivity(1);
                                    mSelectPieView.setAnimotin(false);

                                    // The detail row starts on slice 0; color index 1 matches it
                                    // because slices use i + 1.
                                    mCustomView.setColor(returnColor(1));
                                    mCustomView.setImageResource(returnIcon(baseModel.getData().get(0).getPointType()));
                                    String name = App.getDictionaryItem("point_type", baseModel.getData().get(0).getPointType()).getValue();
                                    mTextView01.setText(name);
                                    // A zero total would make the division undefined, so the share
                                    // is then shown as 0% or 100% from the row's own amount.
                                    // Otherwise, with amounts 300 and 100, mm is 400 and the first
                                    // share is 300 / 400 * 100, shown as "75.0%".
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
                                    // Selects slice 0, takes its point type and loads page 0 of
                                    // its orders, so the list always matches the shown slice.
                                    position = 0;
                                    point_type = baseModel.getData().get(position).getPointType();
                                    page = 0;
                                    getDetailsData(true);

                                    // On a slice change, the same detail update runs for the
                                    // chosen index, then that type's orders are reloaded from page
                                    // 0.
                                    mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                        @Override
                                        public void currentPostion(int postion) {
                                            // position and point_type must change before
                                            // getDetailsData runs, because the request reads
                                            // point_type.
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
                                            // A new type starts its list from the first page.
                                            page=0;
                                            getDetailsData(true);
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }));
    }

    /**
     * 列表数据
     */
    private void getDetailsData(boolean isRefresh) {

        // Sends type, month, offset and a fixed page size of 50; page 3 gives page_start 150.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", point_type);
        vs.put("order_time", receipts_data);
        vs.put("page_start", page * 50);
        vs.put("page_size", 50);
        RetrofitService.getOrderByPointType(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderCountListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes its page increment, so the next load-more asks
                        // for the same page again; the page > 0 check keeps the index from going
                        // below 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void call(BaseModel<OrderCountListFragmentBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh || mOrderCountListFragmentBeen1 == null) {
                                // A refresh replaces the stored rows. Loading more appends to the
                                // rows already stored, or starts them when none are stored.
                                mOrderCountListFragmentBeen1 = baseModel.getData();
                            } else {
                                mOrderCountListFragmentBeen1.addAll(baseModel.getData());
                            }
                            // The adapter is given null first and then the stored rows; the field
                            // keeps what the second call returns, which item clicks index.
                            mOrderCountListFragmentBeen = mOrderCountAdapter.setAccountBalanceDetails(null);
                            mOrderCountListFragmentBeen = mOrderCountAdapter.setAccountBalanceDetails(mOrderCountListFragmentBeen1);
                        } else {
                            // A failure reported by the server rolls back a load-more's page the
                            // same way a transport error does.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
    /**
     * Rows gathered across pages for the current type and month; a refresh replaces them, and
     * load-more adds to them.
     */
    private ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen1;

    /**
     * 根据类型获取颜色
     */
    private String returnColor(int type) {
        // Maps a 1-based slice number to a hex color string; the colors repeat in a cycle over 1
        // to 17. The same number gives the same color for a slice and for mCustomView, which keeps
        // them matched.
        String color = null;
        switch (type) {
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

    /**
     * 根据类型获取图标
     */
    private int returnIcon(int type) {
        // Maps a point type to an icon resource, used both for pie slices and for the detail view;
        // types not listed keep the starting 0.
        int imgColor = 0;
        switch (type) {
            case 1:
                imgColor = R.mipmap.distributor;
                break;
            case 2:
                imgColor = R.mipmap.restaurant;
                break;
            case 3:
                imgColor = R.mipmap.tobacco_wine;
                break;
            case 5:
                imgColor = R.mipmap.business_super;
                break;
            case 6:
                imgColor = R.mipmap.group_purchase;
                break;
            case 7:
                imgColor = R.mipmap.wine;
                break;
            case 9:
                imgColor = R.mipmap.old_wine;
                break;
        }
        return imgColor;
    }
}
