/*
 * Shows a report of a user's customer points split by point type, in one of two modes, valid or
 * invalid customers, chosen by isTrue. On lazyLoad, the summary request for the current mode fills
 * the activity's header and mData, and bindCycleData turns mData into pie slices. Selecting a
 * slice stores its pointType, fills the detail panel and reloads page 0 of that type's item list.
 * The list then pages by 20 on pull-up and restarts on pull-down. Clicking the pie flips isTrue
 * and fetches the other summary, so later list requests use the new mode.
 */
package com.privovik.sts.function.dot.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.dot.adapter.DotTypeCountAdapter;
import com.privovik.sts.function.dot.bean.DotReportData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.SelectPieView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DotReportFormFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.dot_report_form_rv)
    XRecyclerView mRv;
    @InjectView(R.id.dot_report_from_fragment_cycle)
    SelectPieView selectPieView;
    @InjectView(R.id.dot_report_form_hint_tv)
    TextView hint;

    @InjectView(R.id.dot_report_form_type_icon_iv)
    ImageView typeIcon; //类型icon

    @InjectView(R.id.dot_report_form_type_name_tv)
    TextView typeName;  //类型中文名称

    @InjectView(R.id.dot_report_form_true_number_tv)
    TextView TrueNumber;  //有效/无效数量

    @InjectView(R.id.dot_report_form_proportion_tv)
    TextView proportion; //类型/总数比例

    @InjectView(R.id.dot_report_form_proportion_hint_tv)
    TextView proportionHintTv; //总个数比例提示文字  （占有效客户比例，或者占无效客户比例）

    //当前是区域是否显示有效客户
    private boolean isTrue = true;

    //当前页数
    private int page = 0;

    /**
     * Summary rows from the last successful summary request, one per pie slice. The totals for the
     * header and the pie centre (user_point_num, true_point_num, false_point_num) are read from
     * row 0 only.
     */
    private ArrayList<DotReportData> mData;

    /**
     * Point type sent with every list request. It starts at 1 and changes only when a pie slice is
     * selected.
     */
    private int pointType = 1;  //网点类型

    private DotTypeCountAdapter adapter;

    /**
     * Holds whatever adapter.setmData returns after each list load. It is passed to the adapter's
     * constructor before any load has assigned it.
     */
    private ArrayList<DotReportData> mItemData; //Item内容s


    @Override
    protected int setContentView() {
        return R.layout.dot_report_form_fragment_layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical list with both pull-to-refresh and load-more, each handled by the listener
        // below.
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);

        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed before the request starts, not when its data
                // arrives.
                mRv.refreshComplete();
                // Restarting at page 0 makes the request ask for page_start 0, the first 20 rows
                // of the current mode and type.
                page = 0;
                if (isTrue) {
                    bindTrueItem(true);
                } else {
                    bindFalseItem(true);
                }

            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                // page is raised before the request, and the item loaders step it back on failure.
                // For example, page 2 asks for page_start 40 and falls back to 1 if that load
                // fails.
                page++;
                if (isTrue) {
                    bindTrueItem(false);
                } else {
                    bindFalseItem(false);
                }
            }
        });


        adapter = new DotTypeCountAdapter(getActivity(), mItemData);

        // Item click and long-click handlers are empty, so tapping a row does nothing.
        adapter.setmClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mRv.setAdapter(adapter);
    }

    /**
     * Loads only the summary for the current mode. The item list is not fetched here.
     */
    @Override
    protected void lazyLoad() {
        if (isTrue) {
            bindTrueData();
        } else {
            bindFalseData();
        }
    }

    //绑定有效客户数据
    private void bindTrueData() {
        RetrofitService.getDotReportTrue().subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DotReportData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DotReportData> dotReportDataBaseModel) {
                // Only code 1 counts as success. Any other code shows the server message and
                // leaves mData and the pie as they were.
                if (dotReportDataBaseModel.getCode() == 1) {

                    //绑定 header上数据
                    ((DotManagementActivity) getActivity()).setNumbText("我的客户", "有效占比");
                    // With rows present and a non-zero valid count, the header gets the total and
                    // the valid share to two decimals: 45 valid of 60 gives 0.75, times 100, so
                    // "75.00%".
                    if (dotReportDataBaseModel.getData() != null && dotReportDataBaseModel.getData().size() != 0 && dotReportDataBaseModel.getData().get(0).getTrue_point_num() != 0) {

                        //有效客户占比比例
                        double number = (double) dotReportDataBaseModel.getData().get(0).getTrue_point_num()
                                / (double) dotReportDataBaseModel.getData().get(0).getUser_point_num();
                        number = number * 100;
                        String end = String.format("%.2f", number);
                        ((DotManagementActivity) getActivity()).setPointNumb(dotReportDataBaseModel.getData().get(0).getUser_point_num() + "", end + "%");

                    } else {
                        // Otherwise the share reads 0%, and the total shows only if row 0 has one,
                        // else both read 0. The detail panel below is blanked and the list
                        // emptied.
                        if (dotReportDataBaseModel.getData() != null && dotReportDataBaseModel.getData().size() != 0 && dotReportDataBaseModel.getData().get(0).getUser_point_num() != 0) {
                            ((DotManagementActivity) getActivity()).setPointNumb(dotReportDataBaseModel.getData().get(0).getUser_point_num() + "", "0%");

                        } else {
                            ((DotManagementActivity) getActivity()).setPointNumb("0", "0%");
                        }

                        adapter.setmData(null);
                        proportion.setText("0%");
                        TrueNumber.setText("有效客户：无");
                        typeName.setText("无");
                    }

                    // mData is replaced even by an empty or null list. bindCycleData then draws
                    // the placeholder pie for it.
                    mData = dotReportDataBaseModel.getData();
                    bindCycleData();
                } else {
                    ToastUtil.show(dotReportDataBaseModel.getMsg());
                }
            }
        }, true));

    }

    //绑定无效客户数据
    private void bindFalseData() {
        // Same flow as bindTrueData, but against the invalid-customer summary, with the header
        // labelled as invalid share.
        RetrofitService.getDotReportFalse().subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DotReportData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DotReportData> dotReportDataBaseModel) {
                if (dotReportDataBaseModel.getCode() == 1) {

                    ((DotManagementActivity) getActivity()).setNumbText("我的客户", "无效占比");
                    // Invalid share uses false_point_num over user_point_num: 15 of 60 gives
                    // "25.00%".
                    if (dotReportDataBaseModel.getData() != null && dotReportDataBaseModel.getData().size() != 0 && dotReportDataBaseModel.getData().get(0).getFalse_point_num() != 0) {

                        //无效客户占比比例
                        double number = (double) dotReportDataBaseModel.getData().get(0).getFalse_point_num()
                                / (double) dotReportDataBaseModel.getData().get(0).getUser_point_num();
                        number = number * 100;
                        String end = String.format("%.2f", number);
                        ((DotManagementActivity) getActivity()).setPointNumb(dotReportDataBaseModel.getData().get(0).getUser_point_num() + "", end + "%");

                    } else {
                        if (dotReportDataBaseModel.getData() != null && dotReportDataBaseModel.getData().size() != 0 && dotReportDataBaseModel.getData().get(0).getUser_point_num() != 0) {
                            ((DotManagementActivity) getActivity()).setPointNumb(dotReportDataBaseModel.getData().get(0).getUser_point_num() + "", "0%");

                        } else {
                            ((DotManagementActivity) getActivity()).setPointNumb("0", "0%");
                        }

                        adapter.setmData(null);
                        proportion.setText("0%");
                        TrueNumber.setText("无效客户：无");
                        typeName.setText("无");

                    }
                    mData = dotReportDataBaseModel.getData();
                    bindCycleData();
                } else {
                    ToastUtil.show(dotReportDataBaseModel.getMsg());
                }
            }
        }, true));
    }


    /**
     * 绑定圆形转换图数据
     */
    private void bindCycleData() {
        // Real slices need at least one row and a non-zero point_count on row 0. Otherwise a
        // single placeholder slice is drawn with id -1, value 1, the first colour and the type-1
        // icon, and setRoalIcon gets 2 instead of 1.
        ArrayList<SelectPieView.PieData> data = new ArrayList<>();
        if (mData != null && mData.size() != 0 && mData.get(0).getPoint_count() != 0) {
            selectPieView.setRoalIcon(1);
            for (int i = 0; i < mData.size(); i++) {
                // Each slice's id is its row index i, its value is that row's point_count, and its
                // colour is returnColor(i + 1), because returnColor numbers from 1.
                data.add(new SelectPieView.PieData(i, mData.get(i).getPoint_count(),
                        returnColor(i + 1), returnIcon(mData.get(i).getPoint_type())));
            }
        } else {
            selectPieView.setRoalIcon(2);
            data.add(new SelectPieView.PieData(-1, 1, returnColor(1), returnIcon(1)));
        }

        selectPieView.reSetData(data);

        if (isTrue) {
            selectPieView.setTitle("有效客户");
        } else {
            selectPieView.setTitle("无效客户");
        }

        // The pie centre shows row 0's valid or invalid total for the current mode, as "N 个". With
        // no rows it shows "0 个".
        if (mData != null && mData.size() != 0) {
            if (isTrue) {
                if (mData.get(0).getTrue_point_num() == 0) {
                    selectPieView.setNumber("0 个");
                } else {
                    selectPieView.setNumber(mData.get(0).getTrue_point_num() + " 个");
                }
            } else {
                if (mData.get(0).getFalse_point_num() == 0) {
                    selectPieView.setNumber("0 个");
                } else {
                    selectPieView.setNumber(mData.get(0).getFalse_point_num() + " 个");
                }

            }
        } else {
            selectPieView.setNumber("0 个");
        }

        selectPieView.setActivity(1);
        selectPieView.setClickedTag(1);
        selectPieView.setAnimotin(false);
        // The slice callback and the click listener are set again on every summary load. Both read
        // mData and isTrue when they fire, so they act on the latest summary and mode.
        selectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
            @Override
            public void currentPostion(int position) {
                // The selected row's type becomes the filter for every later list request,
                // including load-more.
                pointType = mData.get(position).getPoint_type();

                typeIcon.setImageResource(returnIcon(mData.get(position).getPoint_type()));

                // The type's display name comes from the app dictionary under the "point_type" key
                // and that row's type number.
                typeName.setText(App.getDictionaryItem("point_type", mData.get(position).getPoint_type()).getValue());

                // A new type restarts paging, so the reload below asks for page_start 0.
                page = 0;
                //这里绑定当前网点类型，写网点个数和有效客户占比数据
                if (isTrue) {
                    TrueNumber.setText("有效客户：" + mData.get(position).getPoint_count() + "个");
                    // The slice share is this type's point_count divided by the valid total
                    // carried on row 0, times 100. For example, 15 of 60 shows "25.00%".
                    // setText runs before bindTrueItem, so the panel updates before the list
                    // arrives.
                    String proportionString = String.format("%.2f",(double)mData.get(position).getPoint_count() / mData.get(0).getTrue_point_num() * 100);
                    proportion.setText(proportionString + "%");
                    bindTrueItem(true);
                } else {
                    TrueNumber.setText("无效客户：" + mData.get(position).getPoint_count() + "个");
                    // Same share as above, but divided by the invalid total on row 0.
                    String proportionString = String.format("%.2f", (double)mData.get(position).getPoint_count() / mData.get(0).getFalse_point_num() * 100);
                    proportion.setText( proportionString + "%");
                    bindFalseItem(true);
                }

            }
        });

        // Tapping the pie toggles the mode, swaps the hint (orders within six months count as
        // valid, none for over six months as invalid) and the proportion label, then fetches the
        // other summary. This handler does not reload the item list itself.
        selectPieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTrue) {
                    isTrue = false;
                    hint.setText("6个月以上无订单视为无效");
                    proportionHintTv.setText("占无效客户比例");
                    bindFalseData();
                } else {
                    isTrue = true;
                    hint.setText("6个月以内有订单视为有效");
                    proportionHintTv.setText("占有效客户比例");
                    bindTrueData();
                }
            }
        });
    }

    //网点管理 有效客户item list展示数据
    private void bindTrueItem(final boolean isRefresh) {
        // Requests one page of 20 valid-customer items for pointType. page_start is page * 20, so
        // page 3 asks from row 60.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", pointType);
        vs.put("page_start", page * 20);
        vs.put("page_size", 20);
        RetrofitService.getDotReportTrueItem(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DotReportData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more steps page back, so the next pull retries the same
                // offset. A refresh keeps page at 0.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DotReportData> dotReportDataBaseModel) {
                if (dotReportDataBaseModel.getCode() == 1) {
                    // A refresh first clears the adapter, then passes the new rows. A load-more
                    // passes the new rows straight to setmData, and the adapter decides how they
                    // join the existing ones.
                    if (isRefresh) {
                        adapter.setmData(null);
                        mItemData = adapter.setmData(dotReportDataBaseModel.getData());
                    } else {
                        mItemData = adapter.setmData(dotReportDataBaseModel.getData());
                    }
                } else {
                    // A non-success code is treated like an error for paging, then the server
                    // message is shown.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(dotReportDataBaseModel.getMsg());
                }
            }
        }, true));
    }

    //网点管理 无效客户item list展示数据
    private void bindFalseItem(final boolean isRefresh) {
        // Same paging and page rollback as bindTrueItem, but against the invalid-customer item
        // endpoint.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", pointType);
        vs.put("page_start", page * 20);
        vs.put("page_size", 20);
        RetrofitService.getDotReportFalseItem(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DotReportData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DotReportData> dotReportDataBaseModel) {
                if (dotReportDataBaseModel.getCode() == 1) {
                    if (isRefresh) {
                        adapter.setmData(null);
                        mItemData = adapter.setmData(dotReportDataBaseModel.getData());
                    } else {
                        mItemData = adapter.setmData(dotReportDataBaseModel.getData());
                    }

                } else {
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(dotReportDataBaseModel.getMsg());
                }
            }
        }, true));
    }

    //根据pos  返回对应的color
    private String returnColor(int pos) {
        // Positions 1 to 17 each map to a fixed colour string. Any other position leaves color
        // null.
        String color = null;
        switch (pos) {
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

    //根据网点类型 返回对应icon
    private int returnIcon(int pointType) {
        // Types not listed, such as 4 or 8, keep this starting value, the type-1 icon.
        int i = R.mipmap.distributor;
        switch (pointType) {
            case 1:
                i = R.mipmap.distributor;
                break;
            case 2:
                i = R.mipmap.restaurant;
                break;
            case 3:
                i = R.mipmap.tobacco_wine;
                break;
            case 5:
                i = R.mipmap.business_super;
                break;
            case 6:
                i = R.mipmap.group_purchase;
                break;
            case 7:
                i = R.mipmap.wine;
                break;
            case 9:
                i = R.mipmap.old_wine;
                break;

        }
        return i;
    }

}
