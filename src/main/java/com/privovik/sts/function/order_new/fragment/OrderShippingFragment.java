/*
 * Shows pending-shipment totals as a pie chart split by point type, plus a paged list of detail
 * rows for the selected slice. onViewCreated starts getCycleDada, which fetches one record per
 * point type, fills the chart and summary views, and hands the totals to the host activity. It
 * then sets point_type and page and calls getDetailsData, which fetches 50 rows at a time into the
 * adapter. Picking a slice, pulling to refresh or loading more all reset or advance page before
 * fetching again. Tapping a row opens OrderListActivity for that row's point id.
 */
package com.privovik.sts.function.order_new.fragment;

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
import com.privovik.sts.function.order_new.OrderListActivity;
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.order_new.adapter.OrderShipAdapter;
import com.privovik.sts.function.order_new.been.OrderShippingFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderShippingListFragmentBeen;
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
    /**
     * Zero-based detail page index; getDetailsData turns it into a row offset of page * 50.
     */
    private int page;
    /**
     * Sum of getWait_stock_money over every record in the last successful getCycleDada response.
     * It is the denominator for the percentage text and is reset to 0 before each sum.
     */
    private double mm = 0;

    private CustomView mCustomView;
    private TextView mTextView01;
    private TextView mTextView02;
    private TextView mTextView03;
    private XRecyclerView mRecyclerView;
    private LinearLayout mLinearLayout;
    /*item显示*/
    private OrderShipAdapter mOrderShipAdapter;
    /*周期*/
    private String receipts_data;
    /*类型*/
    private int point_type;
    /*位置*/
    private int position;
    /*类型列表_1*/
    private List<OrderShippingFragmentBeen> mReturnReport;
    /*明细列表_1*/
    private ArrayList<OrderShippingListFragmentBeen> mOrderShippingListFragmentBeen1;
    /*明细列表*/
    private ArrayList<OrderShippingListFragmentBeen> mOrderShippingListFragmentBeen;

    /**
     * Only inflates the layout and looks up the views; listeners, the adapter and the first
     * request are set up in onViewCreated.
     */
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
        // Builds a year-month string with a zero-padded month. Calendar.MONTH is zero-based, so
        // March gives 2, then 3 after adding 1, then "03".
        Calendar mCalender = Calendar.getInstance();
        String s = mCalender.get(Calendar.MONTH) + 1 < 10 ? "0" + (mCalender.get(Calendar.MONTH) + 1) : "" + (mCalender.get(Calendar.MONTH) + 1);
        receipts_data = mCalender.get(Calendar.YEAR) + "-" + s;
        getCycleDada();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data; getDetailsData fills it later.
        mOrderShipAdapter = new OrderShipAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mOrderShipAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh indicator at once, before the request returns, then restarts
                // from page 0 so the list is replaced rather than appended.
                mRecyclerView.refreshComplete();
                page = 0;
                getDetailsData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // Advances the page before the request; getDetailsData rolls it back if the load
                // fails.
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
                // Indexes the list that the adapter last handed back from setOrderShipAdapter, so
                // the position must refer to that list. Type 2 and the row's point id are passed
                // to OrderListActivity.
                bundle.putInt("point_id", mOrderShippingListFragmentBeen.get(position).getPoint_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

    }

    /**
     * Fetches the per-type totals. The chart branch taken depends on whether data is empty, or
     * whether the first record's point type is 0.
     */
    private void getCycleDada() {
        RetrofitService.getOrderStockSendState()
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderShippingFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderShippingFragmentBeen> baseModel) {
                        // Code 1 marks success; any other code shows the server message as a toast
                        // and leaves the views untouched.
                        if (baseModel.getCode() == 1) {
                            mm = 0;
                            // Casts the host to OrderNewManagementActivity, so this fragment only
                            // works inside that activity. The two counts come from the first
                            // record only, or are 0 and 0 when there is none.
                            if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                                ((OrderNewManagementActivity) getActivity()).setBalanVisitNumb(baseModel.getData().get(0).getMy_point_count(), baseModel.getData().get(0).getMy_stock_point_num());
                            } else {
                                ((OrderNewManagementActivity) getActivity()).setBalanVisitNumb(0, 0);
                            }

                            // With no data, the chart shows a single placeholder slice of weight 1
                            // with a "0 " total, and the detail panel is hidden.
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, (float) 1, returnColor(1), R.mipmap.dot_ordinary));
                                mSelectPieView.reSetData(datas);
                                mSelectPieView.setTitle("待发货合计");
                                mSelectPieView.setNumber("0 ");
                                mSelectPieView.setRoalIcon(2);//2为圆环金额；1为点显示金额
                                mSelectPieView.setActivity(1);//0为无动画，1为动画
                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                            } else if (baseModel.getData().get(0).getPointType() == 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, (float) 1, returnColor(1), R.mipmap.dot_ordinary));
                                mSelectPieView.reSetData(datas);
                                mSelectPieView.setTitle("待发货合计");
                                mSelectPieView.setNumber("0 ");
                                mSelectPieView.setRoalIcon(2);//2为圆环金额；1为点显示金额
                                mSelectPieView.setActivity(1);//0为无动画，1为动画
                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                            } else {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                // Keeps the records so the slice callback can look up a type and
                                // amount by slice index.
                                mReturnReport = baseModel.getData();
                                mLinearLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < baseModel.getData().size(); i++) {
                                    // Slice i carries the record's pending amount, color
                                    // returnColor(i + 1) and an icon for its point type. For
                                    // example, amounts 30 and 70 give slices with colors 1 and 2,
                                    // and mm ends at 100.
                                    datas.add(new SelectPieView.PieData(i, (float) baseModel.getData().get(i).getWait_stock_money(), returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPointType())));
                                    mm = mm + baseModel.getData().get(i).getWait_stock_money();
                                }
                                mSelectPieView.reSetData(datas);
                                mSelectPieView.setTitle("待发货合计");
                                // "#,##0.00" groups thousands and keeps two decimals, so 1234.5 is
                                // shown as "1,234.50".
                                mSelectPieView.setNumber("" + new DecimalFormat("#,##0.00").format(mm));
                                mSelectPieView.setRoalIcon(1);//2为圆环金额；1为点显示金额
                                mSelectPieView.setActivity(1);//0为无动画，1为动画
                                mSelectPieView.setAnimotin(false);
                                // The summary panel starts on the first record, which matches
                                // position 0 set below.
                                mCustomView.setColor(returnColor(1));
                                mCustomView.setImageResource(returnIcon(baseModel.getData().get(0).getPointType()));
                                String name = App.getDictionaryItem("point_type", baseModel.getData().get(0).getPointType()).getValue();
                                mTextView01.setText(name);
                                // When the total is 0 the share cannot be divided out, so a
                                // nonzero amount shows "100%" and a zero amount "0%". Otherwise
                                // the share is amount / mm * 100 with one decimal, for example 30
                                // / 90 giving "33.3%".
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
                                        mTextView02.setText(new DecimalFormat("#,##0.0").format((baseModel.getData().get(0).getWait_stock_money() / mm) * 100) + "%");
                                    }
                                }
                                mTextView02.setTextColor(Color.parseColor("#ff9938"));
                                mTextView03.setText("未发货金额" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getWait_stock_money()));
                                //0   零售
                                //1   经销商
                                //2   餐饮
                                //3   烟酒
                                //5   商超
                                //6   团购
                                //7   酒厂
                                //9   酒行
                                position = 0;
                                // point_type and page must be set before getDetailsData, which
                                // reads both to build its request.
                                point_type = baseModel.getData().get(position).getPointType();
                                page = 0;
                                getDetailsData(true);
                                // On slice selection the panel is redrawn from mReturnReport with
                                // the same formulas as above, then the detail list is reloaded
                                // from page 0 for that slice's point type.
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        position = postion;
                                        // The slice index is used directly as an index into
                                        // mReturnReport, matching the order in which slices were
                                        // added.
                                        point_type = mReturnReport.get(position).getPointType();
                                        // Color index postion + 1 repeats the i + 1 offset used
                                        // when the slices were built, so the panel color matches
                                        // the slice.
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
                                                mTextView02.setText(new DecimalFormat("#,##0.0").format((mReturnReport.get(postion).getWait_stock_money() / mm) * 100) + "%");
                                            }
                                        }
                                        mTextView02.setTextColor(Color.parseColor("#ff9938"));
                                        mTextView03.setText("未发货金额" + new DecimalFormat("#,##0.00").format(mReturnReport.get(postion).getWait_stock_money()));
                                        // Switching type resets paging so rows from the previous
                                        // type are replaced, not appended.
                                        page = 0;
                                        getDetailsData(true);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));

    }

    /*明细*/
    private void getDetailsData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", point_type);
        // Offset in rows: page 2 asks for rows starting at 100.
        vs.put("page_start", page * 50);
        vs.put("page_size", 50);
        RetrofitService.getOrderStockSendStateItem(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderShippingListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes the page++ from onLoadMore, so the next
                        // load-more asks for the same page again. For example, page 3 fails and
                        // drops back to 2, and the next attempt requests 3 once more.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderShippingListFragmentBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // A refresh replaces the list and a load-more appends to it. A
                            // load-more with no list yet starts it.
                            if (isRefresh || mOrderShippingListFragmentBeen1 == null) {
                                mOrderShippingListFragmentBeen1 = baseModel.getData();
                            } else {
                                mOrderShippingListFragmentBeen1.addAll(baseModel.getData());
                            }
                            // The adapter is given null first, then the accumulated list. The list
                            // it returns is what the item click handler indexes into.
                            mOrderShippingListFragmentBeen = mOrderShipAdapter.setOrderShipAdapter(null);
                            mOrderShippingListFragmentBeen = mOrderShipAdapter.setOrderShipAdapter(mOrderShippingListFragmentBeen1);
                        } else {
                            // A non-success code rolls back the page the same way as onError, then
                            // shows the server message.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Maps a 1-based slice index to a color string; indexes 1 to 17 each have a color, and any
     * other value returns null. Several indexes share a color, so neighbouring slices can repeat.
     */
    private String returnColor(int i) {
        String s = null;
        switch (i) {
            case 1:
                s = "#ff9938";
                break;
            case 2:
                s = "#ffc343";
                break;
            case 3:
                s = "#fa8800";
                break;
            case 4:
                s = "#ffd525";
                break;
            case 5:
                s = "#ffa801";
                break;
            case 6:
                s = "#ffc343";
                break;
            case 7:
                s = "#ff8800";
                break;
            case 8:
                s = "#fa9938";
                break;
            case 9:
                s = "#ffd525";
                break;
            case 10:
                s = "#ffa801";
                break;
            case 11:
                s = "#ff9938";
                break;
            case 12:
                s = "#ffc343";
                break;
            case 13:
                s = "#fa8800";
                break;
            case 14:
                s = "#ffd525";
                break;
            case 15:
                s = "#ffa801";
                break;
            case 16:
                s = "#ffc343";
                break;
            case 17:
                s = "#ff9938";
                break;
        }
        return s;
    }

    /**
     * Maps a point type to an icon resource for 1, 2, 3, 5, 6, 7 and 9; any other type, including
     * 0, returns 0.
     */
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
