/*
 * Shows a monthly activity report for the year and month the host ActivityManagementActivity
 * supplies. lazyLoad fetches summary rows, sums their counts, builds one pie slice per row and
 * hands off to bindCycleData. bindCycleData configures the pie and the detail list. Picking a
 * slice, toggling the sort image, pulling to refresh and loading more all go through getItemData.
 * That method shares the page, order_type and activity_type fields and fills the detail headers
 * from the first returned item. The host must be an ActivityManagementActivity, because getTime
 * and setNumber are called on a cast of getActivity().
 */
package com.privovik.sts.function.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.adapter.ReportFormAdapter;
import com.privovik.sts.function.activity.bean.ActivityReportFormData;
import com.privovik.sts.function.activity.bean.ActivityReportFormItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.SelectPieView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityReportFormFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.activity_report_from_fragment_cycle)
    SelectPieView mSelectPieView;
    @InjectView(R.id.activity_report_from_fragment_activity_type_tv)
    TextView activityType;
    @InjectView(R.id.activity_report_from_fragment_implement_user_count_tv)
    TextView implementUserCount;
    @InjectView(R.id.activity_report_from_fragment_order_iv)
    ImageView orderIv;
    @InjectView(R.id.activity_report_from_fragment_count_tv)
    TextView count;
    @InjectView(R.id.activity_report_from_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.activity_report_from_fragment_no_data_layout_tv)
    TextView noDataTv;
    @InjectView(R.id.activity_report_from_fragment_data_layout_ll)
    LinearLayout dataLayoutLL;
    /**
     * Holds one slice per summary row, in the same order as mData; it is rebuilt on every
     * successful summary load.
     */
    private ArrayList<SelectPieView.PieData> datas;
    /**
     * Set from the return value of adapter.setmData after each successful detail response, and
     * handed to the adapter's constructor in bindCycleData.
     */
    private ArrayList<ActivityReportFormItemData> itemData;

    /**
     * Holds the summary rows; a pie position is used directly as an index into this list.
     */
    private ArrayList<ActivityReportFormData> mData;
    private ReportFormAdapter adapter;
    /**
     * allNumber is the sum of all row counts shown in the pie centre; the other two come from the
     * first row only and are passed to the host.
     */
    private int allNumber, user_count, activity_count_user;
    private int order_type = 1;//1降序2升序
    private int activity_type;//活动类型
    /**
     * Zero-based page of the detail list, sent as an offset of page * 10.
     */
    private int page = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_report_form_fragment;
    }

    @Override
    protected void lazyLoad() {
        Map<String, Object> vs = new HashMap<>();
        // The host supplies the period as string values under the keys "year" and "month", and
        // both requests here copy them unchanged.
        Map<String, String> timeVs = ((ActivityManagementActivity) getActivity()).getTime();
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        // Asks for up to 100 summary rows from offset 0 in one request; the pie is never paged.
        vs.put("page_start", 0);
        vs.put("page_size", 100);
        RetrofitService.getActivityReportFormData(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ActivityReportFormData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // A failed summary request shows the no-data text and hides the data layout, but
                // leaves the pie and the host numbers as they were.
                noDataTv.setVisibility(View.VISIBLE);
                dataLayoutLL.setVisibility(View.GONE);
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityReportFormData> baseModel) {
                // Code 1 is treated as success; any other code shows the server message and the
                // empty state.
                if (baseModel.getCode() == 1) {
                    if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                        noDataTv.setVisibility(View.GONE);
                        dataLayoutLL.setVisibility(View.VISIBLE);
                        mSelectPieView.setVisibility(View.VISIBLE);
                        mData = baseModel.getData();
                        // The user and activity counts are read from the first row alone, on the
                        // assumption that every row carries the same totals.
                        ActivityReportFormData data = mData.get(0);
                        user_count = data.getUser_count();
                        activity_count_user = data.getActivity_count_user();
                        ((ActivityManagementActivity) getActivity()).setNumber(user_count,activity_count_user);
                        datas = new ArrayList<>();
                        // Starts at 1 because returnColor only has cases 1 to 17; for example, the
                        // third row gets i = 3 and colour "#fa8800".
                        int i = 1 ;
                        allNumber = 0;
                        for (ActivityReportFormData item : mData) {
                            // Running total for the centre label: rows with counts 3, 5 and 2 give
                            // allNumber = 10, displayed as "10 场".
                            allNumber = allNumber + item.getCount();
                            datas.add(new SelectPieView.PieData(mData.indexOf(item), item.getCount(), returnColor(i), R.mipmap.distributor_team_puying));
                            i++;
                        }
                        bindCycleData();
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                        dataLayoutLL.setVisibility(View.GONE);
                        ((ActivityManagementActivity) getActivity()).setNumber(0,0);
                        // INVISIBLE rather than GONE keeps the pie's space in the layout while
                        // hiding it.
                        mSelectPieView.setVisibility(View.INVISIBLE);
                        ToastUtil.show("暂无数据");
                    }
                } else {
                    noDataTv.setVisibility(View.VISIBLE);
                    dataLayoutLL.setVisibility(View.GONE);
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Pushes the slices and centre text into the pie, wires the slice callback and the list's pull
     * and load-more handlers, and installs a new ReportFormAdapter. It runs after every successful
     * non-empty summary load, so each load replaces the adapter and listeners.
     */
    private void bindCycleData() {
        mSelectPieView.reSetData(datas);
        mSelectPieView.setTitle("活动场数");
        mSelectPieView.setNumber(allNumber + " 场");
        mSelectPieView.setRoalIcon(1);
        mSelectPieView.setActivity(1);
        mSelectPieView.setClickedTag(3);
        mSelectPieView.setAnimotin(false);
        // The selected position indexes mData because the slices were added in mData order.
        mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
            @Override
            public void currentPostion(int postion) {
                activity_type = mData.get(postion).getActivity_type();
                // The type label is looked up in the "market_activity_type" dictionary by the
                // row's activity_type code.
                activityType.setText(App.getDictionaryItem("market_activity_type", activity_type).getValue());
                // A new slice always restarts at the first page in descending order, with the icon
                // set to match, before the detail list is fetched.
                page = 0;
                order_type = 1;
                orderIv.setImageResource(R.mipmap.descending_order);
                getItemData(true);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete is called right after the request is started, so the spinner
                // stops before the response arrives.
                page = 0;
                getItemData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is sent; getItemData's onError steps it
                // back if a load-more fails.
                page++;
                getItemData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new ReportFormAdapter(getActivity(), itemData);
        mRv.setAdapter(adapter);
    }

    /**
     * Toggles order_type between 1 (descending) and 2 (ascending), switches the icon to match, and
     * reloads the detail list from page 0.
     */
    @OnClick({R.id.activity_report_from_fragment_order_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_report_from_fragment_order_iv:
                if (order_type == 1) {
                    order_type = 2;
                    page = 0;
                    orderIv.setImageResource(R.mipmap.ascending_order);
                    getItemData(true);

                } else {
                    order_type = 1;
                    page = 0;
                    orderIv.setImageResource(R.mipmap.descending_order);
                    getItemData(true);
                }
                break;
        }


    }

    /**
     * Requests one page of detail items for the current period, activity_type and order_type.
     * isRefresh selects between starting the list over and appending to it.
     */
    private void getItemData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        Map<String, String> timeVs = ((ActivityManagementActivity) getActivity()).getTime();
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        vs.put("order_type", order_type);
        vs.put("activity_type", activity_type);
        vs.put("page_size", 10);
        // The offset is derived from page: for example, page 2 sends page_start 20 with page_size
        // 10.
        vs.put("page_start", page * 10);

        RetrofitService.getActivityReportFormItem(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ActivityReportFormItemData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more rolls page back, so the next load-more retries the same
                // page; a failed refresh leaves page at 0.
                if (!isRefresh && page > 0) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityReportFormItemData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // A refresh first passes null to setmData and then the new page, while a
                    // load-more passes only the page. In both cases itemData takes setmData's
                    // return value, which the header code below reads.
                    if (isRefresh) {
                        adapter.setmData(null);
                        itemData = adapter.setmData(baseModel.getData());
                    } else {
                        itemData = adapter.setmData(baseModel.getData());
                    }
                    // An empty result disables the sort toggle and sets both header counts to 0.
                    if (itemData != null && itemData.size() != 0) {
                        orderIv.setClickable(true);
                        // The header counts come from the first item's item_map rather than from a
                        // count over the list.
                        ActivityReportFormItemData.ItemMap item = itemData.get(0).getItem_map();
                        implementUserCount.setText("执行活动人数：" + item.getUser_num());
                        count.setText(item.getActivity_num() + "场");
                    } else {
                        orderIv.setClickable(false);
                        implementUserCount.setText("执行活动人数：" + 0);
                        count.setText(0 + "场");
                    }

                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }

    /**
     * Maps a one-based slice number to a hex colour string from a fixed cycle of shades. Numbers
     * outside 1 to 17 return null.
     */
    private String returnColor(int position) {
        String type = null;
        switch (position) {
            case 1:
                type = "#ff9938";
                break;
            case 2:
                type = "#ffc343";
                break;
            case 3:
                type = "#fa8800";
                break;
            case 4:
                type = "#ffd525";
                break;
            case 5:
                type = "#ffa801";
                break;
            case 6:
                type = "#ffc343";
                break;
            case 7:
                type = "#ff8800";
                break;
            case 8:
                type = "#fa9938";
                break;
            case 9:
                type = "#ffd525";
                break;
            case 10:
                type = "#ffa801";
                break;
            case 11:
                type = "#ff9938";
                break;
            case 12:
                type = "#ffc343";
                break;
            case 13:
                type = "#fa8800";
                break;
            case 14:
                type = "#ffd525";
                break;
            case 15:
                type = "#ffa801";
                break;
            case 16:
                type = "#ffc343";
                break;
            case 17:
                type = "#ff9938";
                break;

        }
        return type;
    }
}
