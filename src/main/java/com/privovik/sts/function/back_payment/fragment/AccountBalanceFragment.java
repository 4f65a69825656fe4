/*
 * Shows account balances split by point type as a pie chart, with a paged list of the points
 * behind the selected slice. onViewCreated calls getCycle, which fetches the per-type totals,
 * builds the slices, fills the header for the first type and then calls getCycleDetails for it.
 * Selecting a slice, pulling to refresh and loading more all set the shared fields point_type and
 * page before getCycleDetails builds its request from them. Tapping a list row opens
 * BalanceDetailsActivity for that row's point. The host must be ReportMoneyBackActivity, since
 * getCycle casts getActivity() to it in both of its branches.
 */
package com.privovik.sts.function.back_payment.fragment;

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
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.back_payment.adapter.AccountBalanceFragmentAdapter;
import com.privovik.sts.function.back_payment.been.AccountBalance;
import com.privovik.sts.function.back_payment.been.AccountBalanceDetails;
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

public class AccountBalanceFragment extends BaseFragment {

    private LinearLayout mLinearLayout;
    private SelectPieView mSelectPieView;
    private CustomView mCustomView;
    private TextView mTextView01;
    private TextView mTextView02;
    private TextView mTextView03;
    private XRecyclerView mRecyclerView;
    /**
     * Per-type totals from the last successful getCycle. Pie slice index i maps to element i, so
     * the selection callback reads from this list by slice position.
     */
    private List<AccountBalance> mAccountBalance;
    /**
     * Rows on the list, as returned by the adapter after each page arrives. Item clicks read
     * point_id and point_name from it by position.
     */
    private ArrayList<AccountBalanceDetails> mAccountBalanceFragment;
    private AccountBalanceFragmentAdapter mAccountBalanceFragmentAdapter;

    /**
     * Point type whose rows are listed. getCycleDetails sends it as the request filter. It is set
     * from the first balance or from the selected slice.
     */
    private int point_type;
    /**
     * Zero-based page of the list. getCycleDetails turns it into page_start = page * 10.
     */
    private int page = 0;
    /**
     * Total of count_money across all point types. It is the pie's centre figure and the
     * denominator for each slice's share. getCycle resets it and then adds each balance to it.
     */
    private double mm = 0;
    /**
     * Index of the selected pie slice into mAccountBalance.
     */
    private int position;
    private String receipts_data;
    /**
     * Set from the tapped row just before the details screen is launched.
     */
    private int point_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_balance, container, false);
        mSelectPieView = (SelectPieView) view.findViewById(R.id.fragment_account_balance_spv);
        mCustomView = (CustomView) view.findViewById(R.id.fragment_account_balance_custom_view);
        mTextView01 = (TextView) view.findViewById(R.id.fragment_account_balance_product);
        mTextView02 = (TextView) view.findViewById(R.id.fragment_account_balance_rate);
        mTextView03 = (TextView) view.findViewById(R.id.fragment_account_balance_back);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.fragment_account_balance_recycle_view);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_account_balance_linear);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the type totals request. The list's first page is requested from that request's
        // callback, not here.
        getCycle();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAccountBalanceFragmentAdapter = new AccountBalanceFragmentAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAccountBalanceFragmentAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ends the pull indicator at once, before the request returns. It then reloads
                // from page 0 for the current point_type.
                mRecyclerView.refreshComplete();
                page = 0;
                getCycleDetails(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and getCycleDetails steps it back if
                // the request fails.
                mRecyclerView.loadMoreComplete();
                page++;
                getCycleDetails(false);
            }
        });

        mAccountBalanceFragmentAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mAccountBalanceFragment, the list the adapter last
                // returned, so that list must match the rows on screen.
                point_id = mAccountBalanceFragment.get(position).getPoint_id();
                Intent intent = new Intent(getActivity(), BalanceDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_id", point_id);
                bundle.putString("point_name", mAccountBalanceFragment.get(position).getPoint_name());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }


    /**
     * Fetches the balance for each point type and sets up the pie, the header and the selection
     * callback from the result. If the first item's point_type is 0, it shows a placeholder chart
     * and requests no list. Otherwise it draws one slice per item and loads the list for the first
     * type. A response code other than 1 only shows the server message.
     */
    private void getCycle() {
        RetrofitService.getReceiptsReportPointMoney()
                .subscribe(RetrofitService.<BaseModel<AccountBalance>>newSubscriber(getActivity(), new ActionRequest<BaseModel<AccountBalance>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<AccountBalance> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // A first item with point_type 0 means there are no typed balances.
                            // One dummy slice of weight 1 is drawn, the total is shown as zero and
                            // the detail header row is hidden.
                            if (baseModel.getData().get(0).getPoint_type() == 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, 1, returnColor(1), R.mipmap.dot_ordinary));
                                mSelectPieView.reSetData(datas);
                                mSelectPieView.setTitle("余额合计");
                                mSelectPieView.setNumber("0 ");
                                mSelectPieView.setRoalIcon(2);
                                mSelectPieView.setActivity(1);
                                ((ReportMoneyBackActivity) getActivity()).setBalanVisitNumb(baseModel.getData().get(0).getUser_point_num(),baseModel.getData().get(0).getReceive_point_num());
                                mLinearLayout.setVisibility(View.GONE);

                                // Selection gets a callback that does nothing, because there is no
                                // typed balance to show.
                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                    }
                                });
                            } else {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                mAccountBalance = baseModel.getData();
                                // The total is reset before summing so that a repeated load does
                                // not add onto the previous total.
                                mm = 0;
                                for (int i = 0; i < baseModel.getData().size(); i++) {
                                    // A zero balance still gets weight 1, so its slice stays
                                    // visible and can be selected. The real zero still goes into
                                    // mm. Example: balances 300, 0 and 100 give slice weights 300,
                                    // 1 and 100, and mm = 400.
                                    if (baseModel.getData().get(i).getCount_money() == 0) {
                                        datas.add(new SelectPieView.PieData(i, 1, returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPoint_type())));
                                    } else {
                                        // The slice id is the list index i and its colour is
                                        // returnColor(i + 1), so slice 0 uses palette entry 1.
                                        datas.add(new SelectPieView.PieData(i, (float) baseModel.getData().get(i).getCount_money(), returnColor(i + 1), returnIcon(baseModel.getData().get(i).getPoint_type())));
                                    }

                                    mm += baseModel.getData().get(i).getCount_money();
                                }
                                mSelectPieView.reSetData(datas);
                                mSelectPieView.setTitle("余额合计");
                                // The total is shown with grouping and one decimal, e.g. 12345.67
                                // becomes 12,345.7.
                                mSelectPieView.setNumber("" + new DecimalFormat("#,##0.0").format(mm));
                                mSelectPieView.setRoalIcon(1);
                                mSelectPieView.setActivity(1);
                                mSelectPieView.setAnimotin(false);
                                mCustomView.setColor(returnColor(1));
                                // The header starts on the first type, which matches slice 0, the
                                // position set below.
                                mCustomView.setImageResource(returnIcon(mAccountBalance.get(0).getPoint_type()));
                                String name = App.getDictionaryItem("point_type", mAccountBalance.get(0).getPoint_type()).getValue();
                                mTextView01.setText(name);
                                // Share of the first type in the total. When mm = 0, any nonzero
                                // balance reads 100%. Otherwise the share is balance / mm * 100,
                                // e.g. 300 of 400 gives 75.0%.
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
                                // The balance is shown as a whole number with grouping, e.g.
                                // 1234.56 becomes 1,235.
                                mTextView03.setText("余额 " + new DecimalFormat("#,##0").format(mAccountBalance.get(0).getCount_money()));
                                ((ReportMoneyBackActivity) getActivity()).setBalanVisitNumb(baseModel.getData().get(0).getUser_point_num(),baseModel.getData().get(0).getReceive_point_num());
                                // Selection state is reset to the first slice before the list
                                // fetch, because getCycleDetails reads point_type and page from
                                // these fields.
                                position = 0;
                                page = 0;
                                point_type = mAccountBalance.get(position).getPoint_type();
                                getCycleDetails(true);

                                mSelectPieView.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        // Repeats the header update for the chosen slice. It uses
                                        // postion as an index into mAccountBalance and the same
                                        // colour offset as the slice, then reloads the list from
                                        // page 0 for that type.
                                        position = postion;
                                        page = 0;
                                        point_type = mAccountBalance.get(position).getPoint_type();
                                        mCustomView.setColor(returnColor(postion + 1));
                                        mCustomView.setImageResource(returnIcon(mAccountBalance.get(postion).getPoint_type()));
                                        String name = App.getDictionaryItem("point_type", mAccountBalance.get(postion).getPoint_type()).getValue();
                                        mTextView01.setText(name);
                                        // Same share rules as the first header. mm is the field,
                                        // so it holds the total from the latest getCycle.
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
                            // A code other than 1 leaves the chart unchanged and shows the server
                            // message.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }));
    }

    /**
     * Requests one page of ten point rows for point_type at page and passes the result to the
     * adapter. When isRefresh is true, the adapter is first given null and then the new page. When
     * it is false, the adapter is given only the new page.
     */
    private void getCycleDetails(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", point_type);
        // Offset in rows, e.g. page 2 asks for rows starting at row 20.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);

        RetrofitService.getReceiptsReportPointMoneyItem(vs)
                .subscribe(RetrofitService.<BaseModel<AccountBalanceDetails>>newSubscriber(getActivity(), new ActionRequest<BaseModel<AccountBalanceDetails>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes the page++ from onLoadMore, so the next
                        // attempt asks for the same page. A failed refresh leaves page at 0.
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<AccountBalanceDetails> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // On refresh the adapter is handed null before the fresh page. The
                                // list it returns is kept for item clicks.
                                mAccountBalanceFragment = mAccountBalanceFragmentAdapter.setAccountBalanceDetails(null);
                                mAccountBalanceFragment = mAccountBalanceFragmentAdapter.setAccountBalanceDetails(baseModel.getData());
                            } else {
                                mAccountBalanceFragment = mAccountBalanceFragmentAdapter.setAccountBalanceDetails(baseModel.getData());
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }


    /**
     * Maps a point_type code to its icon drawable. Codes 1, 2, 3, 5, 6, 7 and 9 have icons, and
     * any other code returns 0.
     */
    private int returnIcon(int point_type) {
        int icon = 0;
        switch (point_type) {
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

    /**
     * Maps a 1-based slice number to a hex colour string from a repeating palette. Callers pass
     * the list index + 1. Numbers outside 1 to 17 return null.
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
}
