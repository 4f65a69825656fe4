/*
 * Shows the unshipped-order breakdown by point type as a pie of unshipped amounts from one summary
 * request, with a detail card for the selected slice and a paged list of that type's rows below.
 * getCycleDada loads the summary, fills the pie and card, and starts getDetailsData for the first
 * slice. Tapping a slice sets position and point_type and reloads the list from page 0.
 * getDetailsData reads the shared page and point_type fields, and pull-to-refresh and load-more
 * change page before calling it, while tapping a list row opens OrderListActivity for that row's
 * point.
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
import com.privovik.sts.function.order_new.been.OrderShippingFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderShippingListFragmentBeen;
import com.privovik.sts.function.order_pilot.OrderListActivity;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.adapter.OrderShipAdapter;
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

public class OrderShippingFragment extends BaseFragment {

    private SelectPieView mSelectPieView;
    private CustomView mCustomView;
    private TextView mTextView01, mTextView02, mTextView03;
    private LinearLayout mLinearLayout;
    private XRecyclerView mRecyclerView;
    private OrderShipAdapter mOrderShipAdapter;

    /**
     * Index of the selected pie slice into mReturnReport; set to 0 on each non-empty summary load
     * and changed by the slice callback.
     */
    private int position;

    /**
     * Summary rows from the last non-empty response; the slice callback indexes into it by slice
     * position, which lines up because slice i is built from row i.
     */
    private List<OrderShippingFragmentBeen> mReturnReport;
    private String receipts_data;
    /**
     * Point type of the selected slice, sent as the point_type filter of the list request.
     */
    private int point_type;
    /**
     * Zero-based page of the list; each page holds 50 rows.
     */
    private int page;

    /**
     * The second list gathers rows across pages, while the first is what the adapter hands back
     * and is what row clicks index into.
     */
    private ArrayList<OrderShippingListFragmentBeen> mOrderShippingListFragmentBeen, mOrderShippingListFragmentBeen1;
    /**
     * Sum of wait_stock_money over all summary rows, used as the denominator of each slice's
     * share.
     */
    private double mm = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_ship, container, false);
        mSelectPieView = view.findViewById(R.id.fragment_order_ship_spv);
        mCustomView = view.findViewById(R.id.fragment_order_ship_custom_view);
        mTextView01 = view.findViewById(R.id.fragment_order_ship_product);
        mTextView02 = view.findViewById(R.id.fragment_order_ship_rate);
        mTextView03 = view.findViewById(R.id.fragment_order_ship_back);
        mRecyclerView = view.findViewById(R.id.fragment_order_ship_recycle_view);
        mLinearLayout = view.findViewById(R.id.fragment_order_ship_linear);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar mCalender = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added, and values below 10 get a leading zero:
        // month index 2 becomes "03", giving a "year-03" string.
        String month = mCalender.get(Calendar.MONTH) + 1 < 10 ? "0" + (mCalender.get(Calendar.MONTH) + 1) : (mCalender.get(Calendar.MONTH) + 1) + "";
        receipts_data = mCalender.get(Calendar.YEAR) + "-" + month;
        getCycleDada();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrderShipAdapter = new OrderShipAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mOrderShipAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh and load-more indicators are closed at once, not after the response
                // arrives.
                mRecyclerView.refreshComplete();
                // Refresh restarts at page 0 and replaces the shown rows.
                page = 0;
                getDetailsData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // page is advanced before the request; getDetailsData steps it back if that
                // request fails.
                page++;
                getDetailsData(false);
            }
        });
        mOrderShipAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // Rows are looked up in the list last returned by the adapter, so position must
                // index the data currently shown; the row's point id is passed along with type 2.
                bundle.putInt("point_id", mOrderShippingListFragmentBeen.get(position).getPoint_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void getCycleDada() {
        RetrofitService.getOrderStockSendState().subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderShippingFragmentBeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderShippingFragmentBeen> baseModel) {
                if (baseModel.getCode() == 1) {
                    // The total is reset for each response so a reload does not add onto the
                    // previous sum.
                    mm = 0;
                    // The host must be OrderNewManagementActivity or this cast fails; the two
                    // counts come from the first row only, or are zero when the list is empty.
                    if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                        ((OrderNewManagementActivity) getActivity()).setBalanVisitNumb(baseModel.getData().get(0).getMy_point_count(), baseModel.getData().get(0).getMy_stock_point_num());
                    } else {
                        ((OrderNewManagementActivity) getActivity()).setBalanVisitNumb(0, 0);
                    }

                    // An empty list and a first row of point type 0 get the same display: one
                    // slice of value 1 in the first color, a total of "0 ", the detail card hidden
                    // and a callback that does nothing. No list request is made, so the list keeps
                    // what it showed before.
                    if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                        ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                        datas.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));
                        mSelectPieView.reSetData(datas);
                        mSelectPieView.setTitle("待发货合计");
                        mSelectPieView.setNumber("0 ");
                        mSelectPieView.setRoalIcon(2);
                        mSelectPieView.setActivity(1);
                        mLinearLayout.setVisibility(View.GONE);
                        mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                            @Override
                            public void currentPostion(int postion) {
                                //点击点位类型
                            }
                        });
                    } else if (baseModel.getData().get(0).getPointType() == 0) {
                        ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                        datas.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));
                        mSelectPieView.reSetData(datas);
                        mSelectPieView.setTitle("待发货合计");
                        mSelectPieView.setNumber("0 ");
                        mSelectPieView.setRoalIcon(2);
                        mSelectPieView.setActivity(1);
                        mLinearLayout.setVisibility(View.GONE);
                        mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                            @Override
                            public void currentPostion(int postion) {
                                //点击点位类型
                            }
                        });
                    } else {
                        // Each row becomes one slice: slice i gets row i's unshipped amount as its
                        // value, color returnColor(i + 1) and its point-type icon, and mm sums the
                        // amounts. With rows of 300 and 100, mm is 400 and the centre shows
                        // "400.00"; "#,##0.00" renders 1234.5 as "1,234.50".
                        ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                        mReturnReport = baseModel.getData();
                        mLinearLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < baseModel.getData().size(); i++) {
                            datas.add(new SelectPieView.PieData(i, (float) baseModel.getData().get(i).getWait_stock_money(), returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPointType())));
                            mm = mm + baseModel.getData().get(i).getWait_stock_money();
                        }
                        mSelectPieView.reSetData(datas);
                        mSelectPieView.setTitle("待发货合计");
                        mSelectPieView.setNumber(new DecimalFormat("#,##0.00").format(mm) + "");
                        mSelectPieView.setRoalIcon(1);
                        mSelectPieView.setActivity(1);
                        mSelectPieView.setAnimotin(false);
                        // The card starts on the first row, whose slice got returnColor(1), so the
                        // card color matches slice 0.
                        mCustomView.setColor(returnColor(1));
                        mCustomView.setImageResource(returnIcon(baseModel.getData().get(0).getPointType()));
                        // The display name of the point type is looked up in the app dictionary
                        // under "point_type".
                        String name = App.getDictionaryItem("point_type", baseModel.getData().get(0).getPointType()).getValue();
                        mTextView01.setText(name);
                        // Share of the total to one decimal: with 300 of 400 it is 300 / 400 *
                        // 100, shown as "75.0%". A zero total would divide by zero, so it is
                        // handled apart: a zero row shows "0%" and a nonzero row "100%".
                        if (mm == 0) {
                            if (baseModel.getData().get(0).getWait_stock_money() == 0) {
                                mTextView02.setText("0%");
                            } else {
                                mTextView02.setText("100%");
                            }
                        } else {
                            if (baseModel.getData().get(0).getWait_stock_money() == 0) {
                                mTextView02.setText("0%");
                            } else {
                                mTextView02.setText(new DecimalFormat("#,##0.0").format(baseModel.getData().get(0).getWait_stock_money() / mm * 100) + "%");
                            }
                        }
                        mTextView02.setTextColor(Color.parseColor("#ff9938"));
                        mTextView03.setText("未发货金额" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getWait_stock_money()));
                        // Selects the first slice and loads page 0 of its list, replacing any
                        // earlier rows.
                        position = 0;
                        point_type = baseModel.getData().get(position).getPointType();
                        page = 0;
                        getDetailsData(true);
                        mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                            @Override
                            public void currentPostion(int postion) {
                                // Repeats the first-row setup for the tapped slice's index into
                                // mReturnReport, then reloads the list for the new point type from
                                // page 0.
                                position = postion;
                                point_type = mReturnReport.get(position).getPointType();
                                mCustomView.setColor(returnColor(postion + 1));
                                mCustomView.setImageResource(returnIcon(mReturnReport.get(postion).getPointType()));
                                String name = App.getDictionaryItem("point_type", mReturnReport.get(postion).getPointType()).getValue();
                                mTextView01.setText(name);
                                if (mm == 0) {
                                    if (mReturnReport.get(postion).getWait_stock_money() == 0) {
                                        mTextView02.setText("0%");
                                    } else {
                                        mTextView02.setText("100%");
                                    }
                                } else {
                                    if (mReturnReport.get(postion).getWait_stock_money() == 0) {
                                        mTextView02.setText("0%");
                                    } else {
                                        mTextView02.setText(new DecimalFormat("#,##0.0").format(mReturnReport.get(postion).getWait_stock_money() / mm * 100) + "%");
                                    }
                                }
                                mTextView02.setTextColor(Color.parseColor("#ff9938"));
                                mTextView03.setText("未发货金额" + new DecimalFormat("#,##0.00").format(mReturnReport.get(postion).getWait_stock_money()));
                                page = 0;
                                getDetailsData(true);
                            }
                        });
                    }
                } else {
                    // Other codes only show the server message; the pie and card keep their
                    // earlier content.
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Requests one page of rows for the current point_type and page; isRefresh true replaces the
     * shown rows, false appends to them.
     */
    private void getDetailsData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", point_type);
        // page_start is a row offset, so page 2 asks for rows from 100 onward.
        vs.put("page_start", page * 50);
        vs.put("page_size", 50);
        RetrofitService.getOrderStockSendStateItem(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderShippingListFragmentBeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // A failed load-more undoes the increment made in onLoadMore, so the next attempt
                // asks for the same page; a refresh leaves page at 0.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderShippingListFragmentBeen> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (isRefresh || mOrderShippingListFragmentBeen1 == null) {
                        // A refresh replaces the list with the response, while load-more appends
                        // to the list kept from earlier pages, or starts it when there is none.
                        mOrderShippingListFragmentBeen1 = baseModel.getData();
                    } else {
                        mOrderShippingListFragmentBeen1.addAll(baseModel.getData());
                    }
                    // The adapter is first given null and then the gathered list, and the value
                    // returned by the second call is kept for click lookups.
                    mOrderShippingListFragmentBeen = mOrderShipAdapter.setOrderShipAdapter(null);
                    mOrderShippingListFragmentBeen = mOrderShipAdapter.setOrderShipAdapter(mOrderShippingListFragmentBeen1);
                } else {
                    // Non-success codes roll back a load-more page the same way as onError and
                    // show the server message.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Maps a one-based slice number to a hex color string for the pie and card; numbers outside 1
     * to 17 return null, which slices from the eighteenth row onward would receive.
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

    /**
     * Maps a point type to its icon resource; types without a case, such as 4 and 8, return 0.
     */
    private int returnIcon(int i) {
        int icon = 0;
        switch (i) {
            case 1: //分销商
                icon = R.mipmap.distributor;
                break;
            case 2: //餐饮
                icon = R.mipmap.restaurant;
                break;
            case 3: //烟酒糖
                icon = R.mipmap.tobacco_wine;
                break;
            case 5: //商超
                icon = R.mipmap.business_super;
                break;
            case 6: //团购
                icon = R.mipmap.group_purchase;
                break;
            case 7: //名烟名酒
                icon = R.mipmap.wine;
                break;
            case 9: //老酒
                icon = R.mipmap.old_wine;
                break;
        }
        return icon;
    }

}
