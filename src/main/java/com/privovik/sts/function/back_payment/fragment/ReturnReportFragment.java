/*
 * Shows a monthly payment-return report: a pie chart of amounts per point type, a ring view and
 * three texts for the selected slice, and a paged list of that type's detail entries. When the
 * view is created, receipts_data is set to the current year and month, and getCycleDada requests
 * the summary that builds the pie. That summary picks the first slice and calls getDetailsData,
 * which fills the adapter ten rows at a time. Slice taps, pull-to-refresh, load-more and getTime
 * (called with a new period) all change the shared fields receipts_data, point_type, page and
 * position, then request again. The host activity is cast to ReportMoneyBackActivity, so the
 * fragment only works inside that screen.
 */
package com.privovik.sts.function.back_payment.fragment;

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
import com.privovik.sts.function.back_payment.PersonalBackDetailsActivity;
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.back_payment.adapter.ReturnReportFragmentAdapter;
import com.privovik.sts.function.back_payment.been.ReturnReport;
import com.privovik.sts.function.back_payment.been.ReturnReportDetails;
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
 * 回款
 */

public class ReturnReportFragment extends BaseFragment {
    //饼图
    private SelectPieView mSelectPieView;
    //环状
    private CustomView mCustomView;
    //左边文字
    private TextView mTextView01;
    //百分比
    private TextView mTextView02;
    //回款 ****元
    private TextView mTextView03;
    //RecycleView
    private XRecyclerView mRecyclerView;
    //有数据时显示的布局
    private LinearLayout mLinearLayout;
    //Adapter
    private ReturnReportFragmentAdapter mReturnReportFragmentAdapter;
    /**
     * Summary entries from the last response whose first type was not 0; index i here is slice i
     * of the pie, so slice callbacks can index this list directly.
     */
    private List<ReturnReport> mReturnReport;
    //页数
    private int page;

    /**
     * Sum of count_money over all summary entries, reset to 0 on each successful summary response
     * and used as the denominator for the slice percentage.
     */
    private double mm = 0;
    /**
     * Holds whatever the adapter's setReturnReportDetails returns; the row click handler reads
     * point_id from it by row position, so it must stay in step with the adapter's rows.
     */
    private ArrayList<ReturnReportDetails> mReturnReportDetails;

    //用于指定data月份
    private String receipts_data;

    //用于指定 那条进行了点击事件
    private int position;

    //点击的总类型
    private int point_type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_report, container, false);
        //实例化控件
        mSelectPieView = (SelectPieView) view.findViewById(R.id.fragment_return_report_spv);
        mCustomView = (CustomView) view.findViewById(R.id.fragment_return_report_custom_view);
        mTextView01 = (TextView) view.findViewById(R.id.fragment_return_report_product);
        mTextView02 = (TextView) view.findViewById(R.id.fragment_return_report_rate);
        mTextView03 = (TextView) view.findViewById(R.id.fragment_return_report_back);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.fragment_return_report_recycle_view);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_return_report_linear);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取当前时间
        Calendar mCalender = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added; the month is then zero-padded, e.g. month
        // index 2 gives 3 and then "03", so receipts_data becomes the year followed by "-03".
        int mon = mCalender.get(Calendar.MONTH) + 1;
        String mManth = "";
        if (mon < 10) {
            mManth = "0" + mon;
        } else {
            mManth = "" + mon;
        }
        receipts_data = mCalender.get(Calendar.YEAR) + "-" + mManth;
        //获取请求数据
        getCycleDada();

        //列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no rows; rows arrive only through getDetailsData.
        mReturnReportFragmentAdapter = new ReturnReportFragmentAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mReturnReportFragmentAdapter);
        mReturnReportFragmentAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PersonalBackDetailsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("mTime", receipts_data);
                // The detail screen gets the same period string used for the report plus the
                // point_id of the tapped row.
                mBundle.putInt("point_id", mReturnReportDetails.get(position).getPoint_id());
                intent.putExtras(mBundle);
                startActivity(intent);
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //刷新与加载更多
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped at once rather than when the request ends; a
                // refresh goes back to page 0 and replaces the list.
                mRecyclerView.refreshComplete();
                page = 0;
                getDetailsData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // page is raised before the request; the request's onError lowers it again on a
                // failed load-more, so the next attempt asks for the same page.
                page++;
                getDetailsData(false);
            }
        });

    }

    //请求环数据
    private void getCycleDada() {
        Map<String, Object> map = new HashMap<>();
        // The summary request carries only the period, either "year-MM" or just the year when
        // getTime received "不限".
        map.put("receipts_data", receipts_data);

        RetrofitService.getReceiptsReportList(map).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ReturnReport>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void call(BaseModel<ReturnReport> baseModel) {
                // Code 1 counts as success; any other code only shows the server message in a
                // toast and leaves the views as they were.
                if (baseModel.getCode() == 1) {
                    mm = 0;
                    // Only the first entry's point type is checked; type 0 is treated as no data:
                    // one dummy slice of value 1, total "0 ", list layout hidden, a callback that
                    // ignores taps and an emptied adapter.
                    if (baseModel.getData().get(0).getPoint_type() == 0) {
                        ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                        datas.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));
                        mSelectPieView.reSetData(datas);
                        mSelectPieView.setTitle("回款合计");
                        mSelectPieView.setNumber("0 ");
                        mSelectPieView.setRoalIcon(2);
                        mSelectPieView.setActivity(1);
                        ((ReportMoneyBackActivity) getActivity()).setBackVisitNumb(baseModel.getData().get(0).getUser_point_num(), baseModel.getData().get(0).getReceive_point_num());
                        mLinearLayout.setVisibility(View.GONE);
                        mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                            @Override
                            public void currentPostion(int postion) {
                            }
                        });
                        // Clearing the adapter here also resets mReturnReportDetails, so stale
                        // rows from an earlier period cannot be opened.
                        mReturnReportDetails = mReturnReportFragmentAdapter.setReturnReportDetails(null);
                    } else {
                        ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                        mReturnReport = baseModel.getData();

                        mLinearLayout.setVisibility(View.VISIBLE);
                        // Each entry becomes one slice with index i, its amount as a float, colour
                        // returnColor(i + 1) and the icon for its point type, while mm sums the
                        // amounts; e.g. amounts 300 and 700 give two slices and mm = 1000.
                        for (int i = 0; i < baseModel.getData().size(); i++) {
                            datas.add(new SelectPieView.PieData(i, (float) baseModel.getData().get(i).getCount_money()
                                    , returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPoint_type())));
                            mm += baseModel.getData().get(i).getCount_money();
                        }
                        mSelectPieView.reSetData(datas);
                        mSelectPieView.setTitle("回款合计");
                        // "#,##0" groups thousands and drops decimals, e.g. 1234567.8 is shown as
                        // "1,234,568".
                        mSelectPieView.setNumber("" + new DecimalFormat("#,##0").format(mm));
                        mSelectPieView.setRoalIcon(1);
                        mSelectPieView.setActivity(1);
                        mSelectPieView.setAnimotin(false);
                        // The ring starts on the first slice, so it uses returnColor(1), the same
                        // colour that slice 0 received in the loop above.
                        mCustomView.setColor(returnColor(1));
                        mCustomView.setImageResource(returnIcon(mReturnReport.get(0).getPoint_type()));
                        // The slice name is looked up in the app dictionary under "point_type" by
                        // the entry's numeric type.
                        String name = App.getDictionaryItem("point_type", mReturnReport.get(0).getPoint_type()).getValue();
                        mTextView01.setText(name);
                        // Percentage of the selected slice: with a zero total it shows "0%" or
                        // "100%"; otherwise share times 100 with one decimal, e.g. 300 of 1000
                        // gives "30.0%".
                        if (mm == 0) {
                            if (mReturnReport.get(0).getCount_money() == 0) {
                                mTextView02.setText("0%");
                            } else {
                                mTextView02.setText("100%");
                            }
                        } else {
                            if (mReturnReport.get(0).getCount_money() == 0) {
                                mTextView02.setText("0%");
                            } else {
                                mTextView02.setText(new DecimalFormat("#,##0.0").format((mReturnReport.get(0).getCount_money() / mm) * 100) + "%");
                            }
                        }
                        mTextView02.setTextColor(Color.parseColor("#ff9938"));
                        // The line under the percentage shows the slice's own amount with the same
                        // grouping as the total.
                        mTextView03.setText("回款" + new DecimalFormat("#,##0").format(mReturnReport.get(0).getCount_money()));

                        // The first slice is selected, paging restarts and point_type is set
                        // before getDetailsData runs, because that request reads these fields.
                        position = 0;
                        page = 0;
                        point_type = mReturnReport.get(position).getPoint_type();

                        ((ReportMoneyBackActivity) getActivity()).setBackVisitNumb(baseModel.getData().get(0).getUser_point_num(), baseModel.getData().get(0).getReceive_point_num());
                        getDetailsData(true);

                        // A tap on a slice repeats the first-slice update for the tapped index
                        // (colour postion + 1, icon, name, percentage, amount) and then reloads
                        // the list from page 0 for that type.
                        mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                            @Override
                            public void currentPostion(int postion) {
                                position = postion;
                                page = 0;
                                point_type = mReturnReport.get(position).getPoint_type();

                                mCustomView.setColor(returnColor(postion + 1));
                                mCustomView.setImageResource(returnIcon(mReturnReport.get(postion).getPoint_type()));
                                String name = App.getDictionaryItem("point_type", mReturnReport.get(postion).getPoint_type()).getValue();
                                mTextView01.setText(name);
                                if (mm == 0) {
                                    if (mReturnReport.get(postion).getCount_money() == 0) {
                                        mTextView02.setText("0%");
                                    } else {
                                        mTextView02.setText("100%");
                                    }
                                } else {
                                    if (mReturnReport.get(postion).getCount_money() == 0) {
                                        mTextView02.setText("0%");
                                    } else {
                                        mTextView02.setText(new DecimalFormat("#,##0.0").format((mReturnReport.get(postion).getCount_money() / mm) * 100) + "%");
                                    }
                                }
                                mTextView02.setTextColor(Color.parseColor("#ff9938"));
                                mTextView03.setText("回款" + new DecimalFormat("#,##0").format(mReturnReport.get(postion).getCount_money()));

                                //获取数据
                                getDetailsData(true);
                            }
                        });
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void finished() {
            }
        }, true));
    }

    //请求列表数据
    private void getDetailsData(final boolean isRefresh) {
        // Paging is offset based with ten rows per page: page_start = page * 10, so page 2 asks
        // for rows from offset 20.
        Map<String, Object> map = new HashMap<>();
        map.put("receipts_data", receipts_data);
        map.put("point_type", point_type);
        map.put("page_start", page * 10);
        map.put("page_size", 10);

        RetrofitService.getReceiptsReportListPoint(map).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ReturnReportDetails>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more undoes its page increment; a failed refresh keeps page
                // at 0.
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<ReturnReportDetails> baseModel) {
                if (baseModel.getCode() == 1) {
                    // A refresh first passes null and then the new page to the adapter; a
                    // load-more passes only the new page to the same setter.
                    if (isRefresh) {
                        mReturnReportDetails = mReturnReportFragmentAdapter.setReturnReportDetails(null);
                        mReturnReportDetails = mReturnReportFragmentAdapter.setReturnReportDetails(baseModel.getData());
                    } else {
                        mReturnReportDetails = mReturnReportFragmentAdapter.setReturnReportDetails(baseModel.getData());
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }

    //获取上层传递参数
    public void getTime(String time, String moonth) {
        // "不限" asks for the whole year, so receipts_data is just the year with no month part.
        if (moonth.equals("不限")) {
            receipts_data = time;
        } else {
            // Months 10 to 12 are appended as given; any other month text gets a leading zero,
            // e.g. "3" gives year + "-03", matching the format built in onViewCreated.
            if (moonth.equals("10")) {
                receipts_data = time + "-" + moonth;
            } else if (moonth.equals("11")) {
                receipts_data = time + "-" + moonth;
            } else if (moonth.equals("12")) {
                receipts_data = time + "-" + moonth;
            } else {
                receipts_data = time + "-0" + moonth;
            }
        }
        // Changing the period reloads the summary, which in turn reselects the first slice and
        // reloads the list.
        getCycleDada();
    }

    //返回圆点颜色
    private String returnColor(int postion) {
        // Colours are fixed for slice numbers 1 to 17 (slice index + 1); any other number leaves
        // color null.
        String color = null;
        switch (postion) {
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

    //返回icon
    private int returnIcon(int postion) {
        // Only point types 1, 2, 3, 5, 6, 7 and 9 have an icon; every other type, including 4 and
        // 8, returns 0.
        int icon = 0;
        switch (postion) {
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
