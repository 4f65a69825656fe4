/*
 * Shows account balances split by point type as a pie chart, with a paged list of entries for the
 * selected type. When the view is created, getCycle fetches the per-type totals, builds the slices
 * and overall sum, and shows the first type's share. It then calls getCycleDetails, which fetches
 * one page of entries and hands it to the adapter. Selecting a slice, pulling to refresh or
 * loading more changes the shared position, point_type and page fields and then calls
 * getCycleDetails again. Tapping a list row opens BalanceDetailsActivity for that entry.
 */
package com.privovik.sts.function.dot.fragment;

import android.content.Intent;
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
import com.privovik.sts.function.back_payment.BalanceDetailsActivity;
import com.privovik.sts.function.back_payment.adapter.AccountBalanceFragmentAdapter;
import com.privovik.sts.function.back_payment.been.AccountBalance;
import com.privovik.sts.function.back_payment.been.AccountBalanceDetails;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.CustomView;
import com.privovik.sts.view.SelectPieView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DotBalanceCustomerFragment extends BaseFragment {
    private LinearLayout mLinearLayout;
    private TextView mTextView01;
    private TextView mTextView02;
    private TextView mTextView03;
    private CustomView mCustomView;
    private SelectPieView mSelectPieView;
    private AccountBalanceFragmentAdapter mAccountBalanceFragmentAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Holds the list the adapter returned after the last successful detail load; item clicks index
     * into it, and it stays null until the first such load.
     */
    private ArrayList<AccountBalanceDetails> mAccountBalanceDetails;
    /**
     * Index into mAccountBalance of the pie slice whose figures are shown below the chart.
     */
    private int position;
    private List<AccountBalance> mAccountBalance;
    /**
     * Sum of count_money over all entries, recomputed on each successful summary load; it is the
     * denominator for the percentage shown.
     */
    private double mm = 0.0;
    private int point_id;
    private int point_type;
    /**
     * Zero-based page of the detail list; getCycleDetails sends page*10 as the offset.
     */
    private int page=0;
    private String receipts_data;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is bound here, before onViewCreated and the network callbacks touch
        // them.
        View mView = inflater.inflate(R.layout.fragment_account_balance02, container, false);
        mSelectPieView = (SelectPieView) mView.findViewById(R.id.fragment_account_balance_spv);
        mCustomView = (CustomView) mView.findViewById(R.id.fragment_account_balance_custom_view);
        mTextView01 = (TextView) mView.findViewById(R.id.fragment_account_balance_product);
        mTextView02 = (TextView) mView.findViewById(R.id.fragment_account_balance_rate);
        mTextView03 = (TextView) mView.findViewById(R.id.fragment_account_balance_back);
        mRecyclerView = (XRecyclerView) mView.findViewById(R.id.fragment_account_balance_recycle_view);
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.fragment_account_balance_linear);
        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The summary request starts here; its success path calls getCycleDetails, which writes to
        // mAccountBalanceFragmentAdapter, assigned a few lines below.
        getCycle();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts with no data; getCycleDetails fills it once a response arrives.
        mAccountBalanceFragmentAdapter = new AccountBalanceFragmentAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAccountBalanceFragmentAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed at once rather than when the response arrives.
                mRecyclerView.refreshComplete();
                // A refresh always restarts from offset 0.
                page=0;
                getCycleDetails(true);

            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // The page is advanced before the request, and getCycleDetails steps it back on
                // failure: from page 2 a load-more requests offset 30, and a failed response
                // returns page to 2.
                page++;
                getCycleDetails(false);

            }
        });

        mAccountBalanceFragmentAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mAccountBalanceDetails, the list last returned by the adapter
                // in getCycleDetails.
                point_id = mAccountBalanceDetails.get(position).getPoint_id();
                // BalanceDetailsActivity receives the tapped entry's point_id and point_name
                // through the extras bundle.
                Intent intetn = new Intent(getActivity(), BalanceDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_id", point_id);
                bundle.putString("point_name", mAccountBalanceDetails.get(position).getPoint_name());
                intetn.putExtras(bundle);
                startActivity(intetn);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Loads the per-type balance summary and draws the chart, the first type's figures and the
     * counts shown by the host activity, then sets up how slice selection reloads the list.
     */
    private void getCycle() {
       RetrofitService.getReceiptsReportPointMoney()
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<AccountBalance>>() {
                    @Override
                    public void call(BaseModel<AccountBalance> baseModel) {
                        // Code 1 is treated as success; any other code only shows the server
                        // message as a toast.
                        if (baseModel.getCode() == 1) {

                            //表示为空
                            if (baseModel.getData().get(0).getPoint_type() == 0) {

                                // Only the first entry's point_type is checked; when it is 0, a
                                // single placeholder slice of weight 1 is drawn with a total of "0
                                // ", the detail row is hidden, no list is loaded, and slice
                                // selection does nothing.
                                ArrayList<SelectPieView.PieData> mPieDates = new ArrayList<>();
                                mPieDates.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));
                                mSelectPieView.reSetData(mPieDates);
                                mSelectPieView.setTitle("余额合计");
                                mSelectPieView.setNumber("0 ");
                                mSelectPieView.setRoalIcon(2);
                                mSelectPieView.setActivity(1);
                                ((DotManagementActivity)getActivity()).setNumb(baseModel.getData().get(0).getUser_point_num(),baseModel.getData().get(0).getReceive_point_num());
                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                            } else {
                                ArrayList<SelectPieView.PieData> mPieDates = new ArrayList<>();
                                mAccountBalance = baseModel.getData();
                                mm = 0.0;
                                // An entry with zero money still gets a slice, with weight 1,
                                // while mm adds its real amount. For amounts 0 and 300 the slice
                                // weights are 1 and 300 and mm is 300.
                                for (int i = 0; i < baseModel.getData().size(); i++) {

                                    if (baseModel.getData().get(i).getCount_money() == 0) {
                                        // Slice i uses returnColor(i + 1), which maps only 1 to
                                        // 17; at 17 or more entries the color is null.
                                        mPieDates.add(new SelectPieView.PieData(i, 1, returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPoint_type())));
                                    } else {
                                        mPieDates.add(new SelectPieView.PieData(i, (float) baseModel.getData().get(i).getCount_money(), returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPoint_type())));
                                    }
                                    mm += baseModel.getData().get(i).getCount_money();
                                }
                                mSelectPieView.reSetData(mPieDates);
                                mSelectPieView.setTitle("余额合计");
                                // "#,##0.0" groups thousands and keeps one decimal, so 12345.67 is
                                // shown as "12,345.7".
                                mSelectPieView.setNumber(new DecimalFormat("#,##0.0").format(mm) + "");
                                mSelectPieView.setRoalIcon(1);
                                mSelectPieView.setActivity(1);
                                mSelectPieView.setAnimotin(false);
                                // The details start on entry 0, matching slice 0's color,
                                // returnColor(1).
                                mCustomView.setColor(returnColor(1));
                                mCustomView.setImageResource(returnIcon(mAccountBalance.get(0).getPoint_type()));
                                String name = App.getDictionaryItem("point_type",mAccountBalance.get(0).getPoint_type()).getValue();
                                mTextView01.setText(name);
                                // A total of 0 skips the division, so the share is shown as 0% or
                                // 100%. Otherwise it is count / mm * 100 with one decimal, so 300
                                // out of 1200 gives "25.0%".
                                if (mm == 0) {
                                    if (mAccountBalance.get(0).getCount_money() == 0) {

                                        mTextView02.setText("0%");
                                    } else {

                                        mTextView02.setText("100%");
                                    }
                                } else {
                                    if (mAccountBalance.get(0).getCount_money() == 0) {

                                        mTextView02.setText("0%");
                                    } else {

                                        mTextView02.setText(new DecimalFormat("#,##0.0").format(mAccountBalance.get(0).getCount_money() / mm * 100) + "%");
                                    }
                                }
                                // "#,##0" shows the balance as a whole number with grouping, so
                                // 1234.6 becomes "1,235".
                                mTextView03.setText("余额 " + new DecimalFormat("#,##0").format(mAccountBalance.get(0).getCount_money()));
                                ((DotManagementActivity) getActivity()).setNumb(baseModel.getData().get(0).getUser_point_num(), baseModel.getData().get(0).getReceive_point_num());
                                // Selects the first type, then loads its entries as a refresh so
                                // the adapter is cleared first.
                                position = 0;
                                point_type = mAccountBalance.get(position).getPoint_type();
                                getCycleDetails(true);

                                // On slice selection, the figures are shown as in the initial
                                // setup, using the chosen index, and the list restarts from page 0
                                // as a refresh.
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        position = postion;
                                        page = 0;
                                        point_type = mAccountBalance.get(position).getPoint_type();
                                        mCustomView.setColor(returnColor(postion + 1));
                                        mCustomView.setImageResource(returnIcon(mAccountBalance.get(postion).getPoint_type()));
                                        String name = App.getDictionaryItem("point_type", mAccountBalance.get(position).getPoint_type()).getValue();
                                        mTextView01.setText(name);
                                        if (mm == 0) {
                                            if (mAccountBalance.get(postion).getCount_money() == 0) {

                                                mTextView02.setText("0%");
                                            } else {

                                                mTextView02.setText("100%");
                                            }
                                        } else {
                                            if (mAccountBalance.get(postion).getCount_money() == 0) {

                                                mTextView02.setText("0%");

                                            } else {
                                                mTextView02.setText(new DecimalFormat("#,##0.0").format(mAccountBalance.get(postion).getCount_money() / mm * 100) + "%");
                                            }
                                        }
                                        mTextView03.setText("余额" + new DecimalFormat("#,##0").format(mAccountBalance.get(postion).getCount_money()));
                                        getCycleDetails(true);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    // Network errors are ignored here, so the chart keeps whatever it last showed.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }));

    }

    /**
     * Requests page `page` of entries for the current point_type, 10 at a time. Page 2 sends
     * page_start 20 and page_size 10.
     */
    private void getCycleDetails(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("point_type", point_type);
        map.put("page_start",page*10);
        map.put("page_size", 10);
        RetrofitService.getReceiptsReportPointMoneyItem(map)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<AccountBalanceDetails>>() {
                    @Override
                    public void call(BaseModel<AccountBalanceDetails> baseModel) {
                        if (baseModel.getCode() == 1) {

                                // On refresh the adapter first receives null, then the new data;
                                // on load-more it receives only the new data. Either way its
                                // return value replaces mAccountBalanceDetails, which item clicks
                                // index into.
                                if (isRefresh){
                                    // Passing null first clears the adapter's old rows, so a
                                    // refresh shows only the new page.
                                    mAccountBalanceDetails = mAccountBalanceFragmentAdapter.setAccountBalanceDetails(null);
                                    mAccountBalanceDetails = mAccountBalanceFragmentAdapter.setAccountBalanceDetails(baseModel.getData());
                                }else{
                                    mAccountBalanceDetails = mAccountBalanceFragmentAdapter.setAccountBalanceDetails(baseModel.getData());
                                }


                        } else {
                            // A failed load-more undoes the page++ from onLoadMore; the page > 0
                            // check keeps the page from going negative.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Same rollback for transport errors; a failed refresh leaves page at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }
                }, true));



    }

    /**
     * Maps 1 to 17 to hex color strings from a small palette that repeats, for example 11 gives
     * the same color as 1. Any other value returns null.
     */
    private String returnColor(int color) {
        String color2 = null;
        switch (color) {
            case 1:
                color2 = "#ff9938";
                break;
            case 2:
                color2 = "#ffc343";
                break;
            case 3:
                color2 = "#fa8800";
                break;
            case 4:
                color2 = "#ffd525";
                break;
            case 5:
                color2 = "#ffa801";
                break;
            case 6:
                color2 = "#ffc343";
                break;
            case 7:
                color2 = "#ff8800";
                break;
            case 8:
                color2 = "#fa9938";
                break;
            case 9:
                color2 = "#ffd525";
                break;
            case 10:
                color2 = "#ffa801";
                break;
            case 11:
                color2 = "#ff9938";
                break;
            case 12:
                color2 = "#ffc343";
                break;
            case 13:
                color2 = "#fa8800";
                break;
            case 14:
                color2 = "#ffd525";
                break;
            case 15:
                color2 = "#ffa801";
                break;
            case 16:
                color2 = "#ffc343";
                break;
            case 17:
                color2 = "#ff9938";
                break;
        }
        return color2;
    }

    /**
     * Maps point_type values 1, 2, 3, 5, 6, 7 and 9 to icon resources; any other value, such as 4
     * or 8, returns 0.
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
