/*
 * Shows a monthly visit report for one organization as four interchangeable pie charts: points
 * visited, points not visited, visit times and visit times not made. On creation it reads the user
 * id and the current year and month, then requests the org list. That reply fixes orgid and
 * triggers the first chart request. Each bind method sends orgid, userid, year and month. Its
 * reply is stored in a field and drawn as a pie, slice 0 is shown in a detail panel, and a total
 * and rate are pushed to the hosting VisitManagementActivity. A slice callback then loads a
 * per-type list into the one shared adapter. The fields isVisitNuber, position and dd carry the
 * current chart, the selected slice and the times source between these asynchronous steps.
 */
package com.privovik.sts.function.visit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.bean.AllParentOrg;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.IsEnd;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.function.visit.adapter.VisiteReportAdapter;
import com.privovik.sts.function.visit.bean.VisitReportNotNumber;
import com.privovik.sts.function.visit.bean.VisitReportNotTime;
import com.privovik.sts.function.visit.bean.VisitReportNumber;
import com.privovik.sts.function.visit.bean.VisitReportNumberDelivery;
import com.privovik.sts.function.visit.bean.VisitReportTime;
import com.privovik.sts.function.visit.bean.VisitReportTimeDetail;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.CustomView;
import com.privovik.sts.view.SelectPieView;
import com.dou361.dialogui.bean.TieBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works only inside VisitManagementActivity, because sendVisitReportData casts getActivity() to
 * that class. Views are bound in onCreateView, and listeners and the adapter are set in
 * onActivityCreated. Each network reply then redraws whichever pie view belongs to it.
 */
public class VisitReportFragment extends Fragment {

    /**
     * Tap area that swaps between the points pair of charts (pie views 01 and 02) and the times
     * pair (03 and 04).
     */
    private LinearLayout mNumber;
    /**
     * Shows icon_times while the times charts are up and icon_home while the points charts are up.
     */
    private ImageView mTimeNumImageview;
    /**
     * Pie for visited points. It is the only pie left visible after onCreateView, and the click
     * handlers keep just one of the four visible at a time.
     */
    private SelectPieView mSelectPieView01;
    private SelectPieView mSelectPieView02;
    private SelectPieView mSelectPieView03;
    private SelectPieView mSelectPieView04;
    /**
     * Detail panel for the selected slice. It is hidden whenever a reply has no per-type entries
     * and only a placeholder slice is drawn.
     */
    private LinearLayout mLinearLayout;
    /**
     * Takes the selected slice's color string and point-type icon.
     */
    private CustomView mImageView;
    /**
     * Holds the selected entry's getValue() text.
     */
    private TextView mTextViewPoint;
    /**
     * Whole-number percentage for the selected slice, tinted with the slice color.
     */
    private TextView mTextViewRate;
    /**
     * Holds the two raw counts behind the percentage, such as total and visited.
     */
    private TextView mTextViewNumber;
    private TextView mTextViewRateLow;
    private RecyclerView mRecyclerView;

    /**
     * True while the points pair is shown. Each tap on mNumber flips it and loads the other pair.
     */
    private boolean isVisit = true;
    /**
     * Id of the logged-in user, read once in onCreateView and sent with every request.
     */
    private long userid;
    /**
     * Month as text without a leading zero, for example "3" for March. It can be replaced by
     * sendYearMonthData.
     */
    private String month;
    /**
     * Stays 0 until the org list reply sets it to the first org's id. No chart is requested before
     * that.
     */
    private int orgid;
    private int totle;
    private String year;
    private int type;
    private int isLL;
    /**
     * Read by sendYearMonthData to pick which bind method to rerun. Read by the two detail
     * requests to pick which reply supplies point_type. Click handlers set it before a request,
     * and some replies set it again on success.
     */
    private int isVisitNuber = 1; //拜访家数  未拜访家数 拜访次数 未拜访次数 1 2 3 4
    /**
     * Source switch for detail requests in mode 4. A value of 2 reads the point type from
     * mVisitReportNotTime, and 1 reads it from mVisitReportTime. The visit-times reply resets it
     * to 1, and tapping pie 03 sets it to 2.
     */
    private int dd = 1;

    /**
     * Replaced wholesale by each visited-points reply. Element 0 carries the totals and the
     * per-type list that the slices index into.
     */
    private List<VisitReportNumber> mVisitReportNumber;//拜访家数
    /**
     * Replaced by each unvisited-points reply. Slice callbacks index its element 0 by slice
     * position.
     */
    private ArrayList<VisitReportNotNumber> mVisitReportNotNumber;//未拜访家数
    private ArrayList<VisitReportTime.PracticalList> mVisitReportNoTime;
    /**
     * Last visit-times reply. The unvisited-times placeholder branch also reads its total.
     */
    private ArrayList<VisitReportTime> mVisitReportTime;//拜访次数
    /**
     * Last unvisited-times reply. Its practical list is indexed by slice position.
     */
    private ArrayList<VisitReportNotTime> mVisitReportNotTime;//未拜访次数
    /**
     * Holds whatever the adapter's setVisitReportNumberDelivery returns after each delivery reply.
     */
    private ArrayList<VisitReportNumberDelivery> mVisitReportNumberDelivery;
    /**
     * Holds whatever the adapter's setVisitReportTimeDetail returns after each detail reply.
     */
    private ArrayList<VisitReportTimeDetail> mVisitReportTimeDetail;

    /**
     * Index of the last tapped slice. Every chart drawn with real slices resets it to 0, and the
     * detail requests use it to pick the point type.
     */
    private int position;
    /**
     * One adapter serves all four charts. The int passed to its setters (1 to 4) tells it which
     * list mode to show.
     */
    private VisiteReportAdapter mVisiteReportAdapter;// 列表适配器

    //存储组织
    private ArrayList<TieBean> orgs = new ArrayList<>();
    /**
     * Kept index-aligned with orgs: every org added to orgs adds exactly one IsEnd here, in the
     * same branch.
     */
    private ArrayList<IsEnd> orgss = new ArrayList<>();// 是否为末级

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view below is cast to its concrete type, so the layout must declare these ids with
        // matching classes.
        View view = inflater.inflate(R.layout.fragment_visit_report, container, false);

        mSelectPieView01 = (SelectPieView) view.findViewById(R.id.visit_report_fragment_select_pie_view_01);
        mSelectPieView02 = (SelectPieView) view.findViewById(R.id.visit_report_fragment_select_pie_view_02);
        mSelectPieView03 = (SelectPieView) view.findViewById(R.id.visit_report_fragment_select_pie_view_03);
        mSelectPieView04 = (SelectPieView) view.findViewById(R.id.visit_report_fragment_select_pie_view_04);
        mNumber = (LinearLayout) view.findViewById(R.id.visit_report_fragment_linear);
        mImageView = (CustomView) view.findViewById(R.id.visit_report_fragment_image_view);
        mTimeNumImageview = (ImageView) view.findViewById(R.id.visit_report_fragment_times_or_number);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.visit_report_fragment_linear_2);
        mTextViewPoint = (TextView) view.findViewById(R.id.visit_report_fragment_product);
        mTextViewRate = (TextView) view.findViewById(R.id.visit_report_fragment_rate);
        mTextViewRateLow = (TextView) view.findViewById(R.id.visit_report_fragment_rate_low);
        mTextViewNumber = (TextView) view.findViewById(R.id.visit_report_fragment_times);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.visit_report_fragment_recycle_view);

        // The user id comes from stored login info, and the defaults come from the device clock.
        // Calendar.MONTH counts from 0, hence the +1.
        userid = SharedPreferencesUtil.getUserInfo().getId();
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR) + "";
        month = (cal.get(Calendar.MONTH) + 1) + "";

        // Asynchronous. Its reply sets orgid and then calls sendYearMonthData with jump 1, which
        // draws the first chart.
        getAllParentOrg();
        // Only pie 01 starts visible. The other three appear through the click handlers.
        mSelectPieView02.setVisibility(View.GONE);
        mSelectPieView03.setVisibility(View.GONE);
        mSelectPieView04.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners and the adapter need the views bound in onCreateView. The adapter is
        // created before the first bindVisitNumber (after the org list reply) because the slice
        // callbacks write to it.
        initClickView();
    }

    /**
     * Wires the chart toggles and creates the shared list adapter. The toggle paths always clear
     * the list first and then request new chart data, so an old list never sits under a new chart.
     */
    private void initClickView() {
        // Flips between the two chart pairs. Each side hides the other pies, clears the list and
        // loads its own first chart.
        mNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Points pair to times pair. isVisitNuber is set to 3 here because the times reply
                // sets it only when it has entries.
                if (isVisit) {
                    mTimeNumImageview.setImageResource(R.mipmap.icon_times);
                    mSelectPieView01.setVisibility(View.GONE);
                    mSelectPieView02.setVisibility(View.GONE);
                    mSelectPieView04.setVisibility(View.GONE);
                    mSelectPieView03.setVisibility(View.VISIBLE);
                    // Clears the list before the times chart loads, so the previous point list
                    // does not linger.
                    mVisiteReportAdapter.setVisitReportNumberDelivery(null, 1);
                    bindVisitTime();
                    mSelectPieView03.setAnimotin(false);
                    isVisitNuber = 3;
                    isVisit = false;
                } else {
                    // Times pair back to points pair. Pie 01 is reloaded from the server rather
                    // than redrawn from the stored reply.
                    mSelectPieView03.setVisibility(View.GONE);
                    mSelectPieView02.setVisibility(View.GONE);
                    mSelectPieView04.setVisibility(View.GONE);
                    mSelectPieView01.setVisibility(View.VISIBLE);
                    mTimeNumImageview.setImageResource(R.mipmap.icon_home);
                    mVisiteReportAdapter.setVisitReportNumberDelivery(null, 1);
                    // Slice taps are ignored until bindVisitNumber refills
                    // mVisitReportNumber.
                    mSelectPieView01.setCallBack(new SelectPieView.SelectPieCallBack() {
                        @Override
                        public void currentPostion(int postion) {
                        }
                    });
                    bindVisitNumber();
                    mSelectPieView01.setAnimotin(false);
                    isVisit = true;
                }
            }
        });

        // Starts with no data. Every list arrives later through the setters, which also take the
        // mode number.
        mVisiteReportAdapter = new VisiteReportAdapter(getActivity(), null, null);
        // Row clicks and long clicks are accepted but do nothing.
        mVisiteReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
        // A vertical LinearLayoutManager must be set, or the RecyclerView shows no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mVisiteReportAdapter);

        // Tapping the visited pie swaps to the unvisited pie. isVisitNuber becomes 2 before the
        // request, so a month change during loading reruns the unvisited chart.
        mSelectPieView01.setOnClickListener(new View.OnClickListener() {//未拜访家数
            @Override
            public void onClick(View view) {
                mSelectPieView02.setVisibility(View.VISIBLE);
                mSelectPieView01.setVisibility(View.GONE);
                mSelectPieView02.setRoalIcon(1);
                isVisitNuber = 2;
                bindVisitNotNumber();
                mSelectPieView02.setAnimotin(false);
                // Clears the list in mode 2, matching the unvisited delivery list that a later
                // slice tap will load.
                mVisiteReportAdapter.setVisitReportNumberDelivery(null, 2);
            }
        });

        // Tapping the unvisited pie swaps back to the visited pie and reloads it. The list is
        // cleared in mode 1.
        mSelectPieView02.setOnClickListener(new View.OnClickListener() {//拜访家数
            @Override
            public void onClick(View view) {
                mSelectPieView01.setVisibility(View.VISIBLE);
                mSelectPieView02.setVisibility(View.GONE);
                isVisitNuber = 1;
                mVisiteReportAdapter.setVisitReportNumberDelivery(null, 1);
                bindVisitNumber();
                mSelectPieView01.setAnimotin(false);
            }
        });

        // Tapping the visit-times pie swaps to the unvisited-times pie. dd = 2 makes later detail
        // requests take point types from mVisitReportNotTime. isVisitNuber becomes 4 only when
        // that reply succeeds.
        mSelectPieView03.setOnClickListener(new View.OnClickListener() {//未拜访次数
            @Override
            public void onClick(View view) {
                mSelectPieView04.setVisibility(View.VISIBLE);
                mSelectPieView03.setVisibility(View.GONE);
                mVisiteReportAdapter.setVisitReportTimeDetail(null, 4);
                dd = 2;
                bindVisitNotTime();
            }
        });
        // Swaps back to the visit-times pie. dd is not touched here because the visit-times reply
        // resets it to 1.
        mSelectPieView04.setOnClickListener(new View.OnClickListener() {//拜访次数
            @Override
            public void onClick(View view) {
                mSelectPieView03.setVisibility(View.VISIBLE);
                mSelectPieView04.setVisibility(View.GONE);
                mVisiteReportAdapter.setVisitReportTimeDetail(null, 3);
                bindVisitTime();
                mSelectPieView03.setAnimotin(false);
            }
        });
    }

    /**
     * 接收年月，jump 为 1 时按当前图表刷新数据
     *
     * @param year
     * @param month
     */
    public void sendYearMonthData(String year, String month, int jump) {
        // The new year and month are always stored. With jump other than 1 nothing is requested,
        // and the next bind call uses them. Called by the org list reply and, being public,
        // presumably by the host for month changes.
        this.year = year;
        this.month = month;
        // Dispatches on isVisitNuber: 1 visited points, 2 unvisited points, 3 visit times, 4
        // unvisited times. Any other value requests nothing.
        if (jump == 1) {
            if (isVisitNuber == 1) {
                bindVisitNumber();
            } else if (isVisitNuber == 2) {
                bindVisitNotNumber();
            } else if (isVisitNuber == 3) {
                bindVisitTime();
            } else if(isVisitNuber==4){
                bindVisitNotTime();
            }
        }
    }

    /**
     * 拜访家数
     */
    private void bindVisitNumber() {
        // All four chart requests send the same four keys. orgid is 0 if this runs before the org
        // list reply.
        Map<String, Object> vs = new HashMap<>();
        vs.put("orgid", orgid);
        vs.put("userid", userid);
        vs.put("year", year);
        vs.put("month", month);
        RetrofitService.getPointVisitRate(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitReportNumber>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitReportNumber> visitReportNumberBaseModel) {
                        // Code 1 means success. Any other code shows the server message as a toast
                        // and leaves the chart as it was.
                        if (visitReportNumberBaseModel.getCode() == 1) {
                            // getData() is indexed with get(0) below, so a successful reply must
                            // hold at least one element, or an IndexOutOfBoundsException is
                            // thrown.
                            mVisitReportNumber = visitReportNumberBaseModel.getData();
                            // Summary rate sent to the activity. No visits gives 0, and zero
                            // points with visits gives 100. Otherwise the rate is visited / points
                            // * 100, for example 30 of 120 gives 25.0. The total is always
                            // getPointCount().
                            if (mVisitReportNumber.get(0).getVisitCount() == 0) {
                                sendVisitReportData(mVisitReportNumber.get(0).getPointCount(), 0, 1);
                            } else if (mVisitReportNumber.get(0).getPointCount() == 0) {
                                sendVisitReportData(mVisitReportNumber.get(0).getPointCount(), 100, 1);
                            } else {
                                double m = (double) mVisitReportNumber.get(0).getVisitCount() / (double) mVisitReportNumber.get(0).getPointCount() * 100;
                                sendVisitReportData(mVisitReportNumber.get(0).getPointCount(), m, 1);
                            }
                            // With per-type entries the pie gets one slice per entry. With none,
                            // it gets a single placeholder slice.
                            if (mVisitReportNumber.get(0).getPointTypeCounts().size() != 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                // m accumulates getTypeVisitCount and becomes the label under the
                                // pie. mm accumulates getTypeCount.
                                int m = 0, mm = 0;
                                for (int i = 0; i < visitReportNumberBaseModel.getData().get(0).getPointTypeCounts().size(); i++) {
                                    // Slice i is weighted by its type's point count and colored
                                    // from the orange palette with i + 1. Its icon is looked up
                                    // from the entry's point type, and returnIcon gives 0 for
                                    // codes it does not map.
                                    datas.add(new SelectPieView.PieData(i, (float) visitReportNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getTypeCount(),
                                            returnColor((i + 1), 1), returnIcon(visitReportNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getPointType())));
                                    mm = mm + visitReportNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getTypeCount();
                                    m = m + visitReportNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getTypeVisitCount();
                                }
                                // The chart is refilled in place. setClickedTag(1) and palette 1
                                // mark the points family, while the times charts use 2.
                                mSelectPieView01.reSetData(datas);
                                mSelectPieView01.setTitle("拜访家数");
                                mSelectPieView01.setNumber(m + " 家");
                                mSelectPieView01.setRoalIcon(1);
                                mSelectPieView01.setActivity(1);
                                mSelectPieView01.setClickedTag(1);
                                mSelectPieView01.setAnimotin(false);

                                // Confirms the mode after a successful draw, so sendYearMonthData
                                // reruns this chart.
                                isVisitNuber = 1;
                                mLinearLayout.setVisibility(View.VISIBLE);
                                // Panel starts on slice 0, reading the same first entry the slices
                                // were built from.
                                mImageView.setColor(datas.get(0).getColor());
                                mImageView.setImageResource(datas.get(0).getIcon());
                                mTextViewPoint.setText(mVisitReportNumber.get(0).getPointTypeCounts().get(0).getValue() + "");
                                // "#,##0" rounds to a whole number with grouping, so 7 of 9 (77.8)
                                // shows as "78%". The divisor is the type's point count, with no
                                // zero check.
                                mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportNumber.get(0).getPointTypeCounts().get(0).getTypeVisitCount() / (double) mVisitReportNumber.get(0).getPointTypeCounts().get(0).getTypeCount() * 100) + "%");
                                mTextViewRate.setTextColor(Color.parseColor(datas.get(0).getColor()));
                                mTextViewNumber.setText("网点总数：" + mVisitReportNumber.get(0).getPointTypeCounts().get(0).getTypeCount() + " 拜访家数：" + mVisitReportNumber.get(0).getPointTypeCounts().get(0).getTypeVisitCount());
                                mTextViewRateLow.setText("拜访覆盖率");
                                // Reset together with the panel so a detail request made before
                                // any tap refers to slice 0.
                                position = 0;
                                // The new callback reads mVisitReportNumber when a slice is
                                // tapped, so it always uses the latest stored reply.
                                mSelectPieView01.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        // Stored first, because bindVisitNumberDelivery reads
                                        // position to pick the point type.
                                        position = postion;
                                        mImageView.setColor(returnColor(postion + 1, 1));
                                        mImageView.setImageResource(returnIcon(mVisitReportNumber.get(0).getPointTypeCounts().get(postion).getPointType()));
                                        mTextViewPoint.setText(mVisitReportNumber.get(0).getPointTypeCounts().get(postion).getValue() + "");
                                        mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportNumber.get(0).getPointTypeCounts().get(postion).getTypeVisitCount() / (double) mVisitReportNumber.get(0).getPointTypeCounts().get(postion).getTypeCount() * 100) + "%");
                                        mTextViewRate.setTextColor(Color.parseColor(returnColor(postion + 1, 1)));
                                        mTextViewNumber.setText("网点总数：" + mVisitReportNumber.get(0).getPointTypeCounts().get(postion).getTypeCount() + " 拜访家数：" + mVisitReportNumber.get(0).getPointTypeCounts().get(postion).getTypeVisitCount());
                                        mTextViewRateLow.setText("拜访覆盖率");
                                        // Clears the list and then requests the delivery list for
                                        // the tapped type. The reply refills the adapter in mode
                                        // 1.
                                        mVisiteReportAdapter.setVisitReportNumberDelivery(null, 1);
                                        bindVisitNumberDelivery();
                                    }
                                });
                            } else {
                                // No per-type data: one dummy slice of weight 1, "0 家" as the
                                // label and the panel hidden.
                                isLL = 1;
                                isVisitNuber = 1;
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, 1f, returnColor(1, 1), R.mipmap.dot_ordinary));
                                mSelectPieView01.reSetData(datas);
                                mSelectPieView01.setTitle("拜访家数");
                                mSelectPieView01.setNumber(0 + " 家");
                                mSelectPieView01.setRoalIcon(2);
                                mSelectPieView01.setActivity(1);
                                mSelectPieView01.setClickedTag(1);
                                mLinearLayout.setVisibility(View.GONE);
                                // Replaces the earlier callback, which would index into the new
                                // empty per-type list if a slice were tapped.
                                mSelectPieView01.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(visitReportNumberBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 拜访家数交付情况
     */
    private void bindVisitNumberDelivery() {
        // Loads the point list behind the selected slice of the current points chart.
        Map<String, Object> vs = new HashMap<>();
        vs.put("orgid", orgid);
        vs.put("userid", userid);
        vs.put("year", year);
        vs.put("month", month);
        // Mode 1 sends the visited reply's type at position with type 1. Mode 2 sends the
        // unvisited reply's type with type 0. In modes 3 and 4 neither key is added.
        if (isVisitNuber == 1) {
            vs.put("point_type", mVisitReportNumber.get(0).getPointTypeCounts().get(position).getPointType());
            vs.put("type", 1);
        } else if (isVisitNuber == 2) {
            vs.put("point_type", mVisitReportNotNumber.get(0).getPointTypeCounts().get(position).getPoint_type());
            vs.put("type", 0);
        }
        // Unlike the chart requests, this subscriber is created with false as its last argument.
        RetrofitService.getPointTypeMessage(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitReportNumberDelivery>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitReportNumberDelivery> visitReportNumberDeliveryBaseModel) {
                        if (visitReportNumberDeliveryBaseModel.getCode() == 1) {
                            // The adapter is cleared and then filled in the same mode, using the
                            // mode current when the reply arrives. The field keeps the setter's
                            // return value.
                            if (isVisitNuber == 1) {
                                mVisitReportNumberDelivery = mVisiteReportAdapter.setVisitReportNumberDelivery(null, 1);
                                mVisitReportNumberDelivery = mVisiteReportAdapter.setVisitReportNumberDelivery(visitReportNumberDeliveryBaseModel.getData(), 1);
                            } else if (isVisitNuber == 2) {
                                mVisitReportNumberDelivery = mVisiteReportAdapter.setVisitReportNumberDelivery(null, 2);
                                mVisitReportNumberDelivery = mVisiteReportAdapter.setVisitReportNumberDelivery(visitReportNumberDeliveryBaseModel.getData(), 2);

                            }
                        } else {
                            ToastUtil.show(visitReportNumberDeliveryBaseModel.getMsg());
                        }
                    }
                }, false));
    }

    /**
     * 未拜访家数
     */
    private void bindVisitNotNumber() {

        // Requests the unvisited points totals and per-type counts for the stored org, user, year
        // and month.
        Map<String, Object> vs = new HashMap<>();
        vs.put("orgid", orgid);
        vs.put("userid", userid);
        vs.put("year", year);
        vs.put("month", month);
        RetrofitService.getPointNoVisitRate(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitReportNotNumber>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitReportNotNumber> visitReportNotNumberBaseModel) {
                        if (visitReportNotNumberBaseModel.getCode() == 1) {
                            mVisitReportNotNumber = visitReportNotNumberBaseModel.getData();
                            // Unvisited = points - visited. Zero unvisited gives a rate of 0. Zero
                            // points gives 100. Otherwise the rate is unvisited / points * 100,
                            // for example 120 points with 90 visited gives 30 / 120 * 100 = 25.0.
                            if (mVisitReportNotNumber.get(0).getPointCount() - mVisitReportNotNumber.get(0).getVisitCount() == 0) {
                                sendVisitReportData(mVisitReportNotNumber.get(0).getPointCount(), 0, 2);
                            } else if (mVisitReportNotNumber.get(0).getPointCount() == 0) {
                                sendVisitReportData(mVisitReportNotNumber.get(0).getPointCount(), 100, 2);
                            } else {
                                sendVisitReportData(mVisitReportNotNumber.get(0).getPointCount(), (double) (mVisitReportNotNumber.get(0).getPointCount() - mVisitReportNotNumber.get(0).getVisitCount()) / (double) mVisitReportNotNumber.get(0).getPointCount() * 100, 2);
                            }
                            // Slices are drawn only if some points were not visited. Otherwise a
                            // placeholder is shown.
                            if (mVisitReportNotNumber.get(0).getVisitCount() != mVisitReportNotNumber.get(0).getPointCount()) {

                                mVisitReportNotNumber = visitReportNotNumberBaseModel.getData();
                                ArrayList<SelectPieView.PieData> data = new ArrayList<>();
                                int m = 0, mm = 0;
                                for (int i = 0; i < visitReportNotNumberBaseModel.getData().get(0).getPointTypeCounts().size(); i++) {
                                    // Slices are weighted by getVisitnoCount and the icon comes
                                    // from getPoint_type. This differs from the visited reply,
                                    // which uses getTypeCount and getPointType.
                                    data.add(new SelectPieView.PieData(i, visitReportNotNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getVisitnoCount(),
                                            returnColor((i + 1), 1), returnIcon(visitReportNotNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getPoint_type())));
                                    // Here a type entry's getVisitCount is used as that type's
                                    // total, and the panel labels it as the outlet total.
                                    mm = mm + visitReportNotNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getVisitCount();
                                    m = m + visitReportNotNumberBaseModel.getData().get(0).getPointTypeCounts().get(i).getVisitnoCount();
                                }
                                mSelectPieView02.reSetData(data);
                                mSelectPieView02.setTitle("未拜访家数");
                                mSelectPieView02.setNumber(m + " 家");
                                mSelectPieView02.setActivity(1);
                                mSelectPieView02.setClickedTag(1);
                                mLinearLayout.setVisibility(View.VISIBLE);
                                mSelectPieView02.setAnimotin(false);
                                // Confirms mode 2 so later refreshes and delivery requests use
                                // this reply.
                                isVisitNuber = 2;
                                mImageView.setColor(data.get(0).getColor());
                                mImageView.setImageResource(data.get(0).getIcon());
                                mTextViewPoint.setText(mVisitReportNotNumber.get(0).getPointTypeCounts().get(0).getValue() + "");
                                // Per-type unvisited share: getVisitnoCount / getVisitCount * 100,
                                // for example 4 of 10 shows "40%".
                                mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportNotNumber.get(0).getPointTypeCounts().get(0).getVisitnoCount() / (double) mVisitReportNotNumber.get(0).getPointTypeCounts().get(0).getVisitCount() * 100) + "%");
                                mTextViewRate.setTextColor(Color.parseColor(data.get(0).getColor()));
                                mTextViewNumber.setText("网点总数：" + mVisitReportNotNumber.get(0).getPointTypeCounts().get(0).getVisitCount() + " 未拜访家数：" + mVisitReportNotNumber.get(0).getPointTypeCounts().get(0).getVisitnoCount());
                                mTextViewRateLow.setText("未拜访覆盖率");
                                position = 0;
                                // On a slice tap the panel is updated from mVisitReportNotNumber,
                                // the list is cleared in mode 2, and the unvisited delivery list
                                // is requested.
                                mSelectPieView02.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        position = postion;
                                        mImageView.setColor(returnColor(postion + 1, 1));
                                        mImageView.setImageResource(returnIcon(mVisitReportNotNumber.get(0).getPointTypeCounts().get(postion).getPoint_type()));
                                        mTextViewPoint.setText(mVisitReportNotNumber.get(0).getPointTypeCounts().get(postion).getValue() + "");
                                        mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportNotNumber.get(0).getPointTypeCounts().get(postion).getVisitnoCount() / (double) mVisitReportNotNumber.get(0).getPointTypeCounts().get(postion).getVisitCount() * 100) + "%");
                                        mTextViewRate.setTextColor(Color.parseColor(returnColor(postion + 1, 1)));
                                        mTextViewNumber.setText("网点总数：" + mVisitReportNotNumber.get(0).getPointTypeCounts().get(postion).getVisitCount() + " 未拜访家数：" + mVisitReportNotNumber.get(0).getPointTypeCounts().get(postion).getVisitnoCount());
                                        mTextViewRateLow.setText("未拜访覆盖率");
                                        mVisiteReportAdapter.setVisitReportNumberDelivery(null, 2);
                                        bindVisitNumberDelivery();
                                    }
                                });
                            } else {
                                // Everything was visited: placeholder slice, "0 家", panel hidden
                                // and a no-op callback, as in the visited case.
                                isVisitNuber = 2;
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, 1f, returnColor(1, 1), R.mipmap.dot_ordinary));
                                mSelectPieView02.reSetData(datas);
                                mSelectPieView02.setTitle("未拜访家数");
                                mSelectPieView02.setNumber(0 + " 家");
                                mSelectPieView02.setRoalIcon(2);
                                mSelectPieView02.setActivity(1);
                                mSelectPieView02.setClickedTag(1);
                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView02.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(visitReportNotNumberBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 拜访次数
     */
    private void bindVisitTime() {
        // Requests visit counts against required counts per point type.
        Map<String, Object> vs = new HashMap<>();
        vs.put("orgid", orgid);
        vs.put("userid", userid);
        vs.put("year", year);
        vs.put("month", month);
        RetrofitService.getPointVisitTime(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitReportTime>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitReportTime> visitReportTimeBaseModel) {
                        if (visitReportTimeBaseModel.getCode() == 1) {
                            mVisitReportTime = visitReportTimeBaseModel.getData();
                            // Makes mode-4 detail requests read from this reply until pie 03 is
                            // tapped again.
                            dd = 1;
                            // No visits gives 0, and zero required visits gives 100. The total
                            // sent is always getPointBVisitCount().
                            if (mVisitReportTime.get(0).getVisitCount() == 0) {
                                sendVisitReportData(mVisitReportTime.get(0).getPointBVisitCount(), 0, 3);
                            } else if (mVisitReportTime.get(0).getPointBVisitCount() == 0) {
                                sendVisitReportData(mVisitReportTime.get(0).getPointBVisitCount(), 100, 3);
                            } else {
                                // hm sums the amounts by which practical entries' visits exceed
                                // their required counts. It stays 0 when no entry exceeds.
                                int hm = 0;
                                for (int j = 0; j < mVisitReportTime.get(0).getPracticalList().size(); j++) {
                                    if (mVisitReportTime.get(0).getPracticalList().get(j).getTypeVisitCount() > mVisitReportTime.get(0).getPracticalList().get(j).getTypeBCount()) {
                                        hm = hm + mVisitReportTime.get(0).getPracticalList().get(j).getTypeVisitCount() - mVisitReportTime.get(0).getPracticalList().get(j).getTypeBCount();
                                    }
                                }
                                // Example: 50 visits made and 60 required overall, with one type
                                // at 12 made against 10 required. hm is 2, so (50 - 2) / 60 * 100
                                // = 80.0. Visits above a type's quota do not raise the overall
                                // rate.
                                double m = (double) (mVisitReportTime.get(0).getVisitCount() - hm) / (double) mVisitReportTime.get(0).getPointBVisitCount() * 100;
                                sendVisitReportData(mVisitReportTime.get(0).getPointBVisitCount(), m, 3);
                            }
                            // With no practical entries a green placeholder is drawn. The list is
                            // cleared in mode 4 and isVisitNuber stays as it was.
                            if (mVisitReportTime.get(0).getPracticalList().size() == 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                datas.add(new SelectPieView.PieData(1, 1f, returnColor(1, 2), R.mipmap.dot_ordinary));
                                mSelectPieView03.reSetData(datas);
                                mSelectPieView03.setTitle("拜访次数");
                                mSelectPieView03.setNumber(0 + " 次");
                                mSelectPieView03.setRoalIcon(2);
                                mSelectPieView03.setActivity(1);
                                mSelectPieView03.setClickedTag(2);
                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView03.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                                mVisiteReportAdapter.setVisitReportTimeDetail(null, 4);
                            } else {
                                // Set only in this branch, after a successful reply that has
                                // entries.
                                isVisitNuber = 3;
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                int m = 0, mm = 0;
                                // Slice k is weighted by visits made for that type and colored
                                // from the green palette with k + 1. mm accumulates required
                                // counts, and m accumulates visits for the label.
                                for (int k = 0; k < visitReportTimeBaseModel.getData().get(0).getPracticalList().size(); k++) {
                                    datas.add(new SelectPieView.PieData(k, (float) visitReportTimeBaseModel.getData().get(0).getPracticalList().get(k).getTypeVisitCount(),
                                            returnColor(k + 1, 2), returnIcon(visitReportTimeBaseModel.getData().get(0).getPracticalList().get(k).getPointType())));
                                    mm = mm + visitReportTimeBaseModel.getData().get(0).getPracticalList().get(k).getTypeBCount();
                                    m = m + visitReportTimeBaseModel.getData().get(0).getPracticalList().get(k).getTypeVisitCount();
                                }
                                mSelectPieView03.reSetData(datas);
                                mSelectPieView03.setTitle("拜访次数");
                                mSelectPieView03.setNumber(m + " 次");
                                mSelectPieView03.setRoalIcon(1);
                                mSelectPieView03.setActivity(1);
                                mSelectPieView03.setClickedTag(2);
                                mSelectPieView03.setAnimotin(false);
                                mLinearLayout.setVisibility(View.VISIBLE);
                                mImageView.setColor(datas.get(0).getColor());
                                mImageView.setImageResource(datas.get(0).getIcon());
                                mTextViewPoint.setText(mVisitReportTime.get(0).getPracticalList().get(0).getValue() + "");
                                // Panel rate: zero required shows "100%", zero visits shows "0 %",
                                // and otherwise visits / required rounded, for example 15 of 10
                                // shows "150%". The ratio is not capped.
                                if (mVisitReportTime.get(0).getPracticalList().get(0).getTypeBCount() == 0) {
                                    mTextViewRate.setText("100%");
                                } else if (mVisitReportTime.get(0).getPracticalList().get(0).getTypeVisitCount() == 0) {
                                    mTextViewRate.setText("0 %");
                                } else {
                                    mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportTime.get(0).getPracticalList().get(0).getTypeVisitCount() / (double) mVisitReportTime.get(0).getPracticalList().get(0).getTypeBCount() * 100) + "%");
                                }
                                mTextViewRate.setTextColor(Color.parseColor(datas.get(0).getColor()));
                                mTextViewNumber.setText("规定次数：" + mVisitReportTime.get(0).getPracticalList().get(0).getTypeBCount() + " 拜访次数：" + visitReportTimeBaseModel.getData().get(0).getPracticalList().get(0).getTypeVisitCount());
                                mTextViewRateLow.setText("拜访达标率");
                                position = 0;
                                // On a slice tap the panel is updated, then a detail request
                                // starts and the list is cleared in mode 4. The detail reply
                                // clears and refills the adapter itself.
                                mSelectPieView03.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        position = postion;
                                        mImageView.setColor(returnColor(postion + 1, 2));
                                        mImageView.setImageResource(returnIcon(mVisitReportTime.get(0).getPracticalList().get(postion).getPointType()));
                                        mTextViewPoint.setText(mVisitReportTime.get(0).getPracticalList().get(postion).getValue() + "");
                                        if (mVisitReportTime.get(0).getPracticalList().get(postion).getTypeBCount() == 0) {
                                            mTextViewRate.setText("100%");
                                        } else if (mVisitReportTime.get(0).getPracticalList().get(postion).getTypeVisitCount() == 0) {
                                            mTextViewRate.setText("0 %");
                                        } else {
                                            mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportTime.get(0).getPracticalList().get(postion).getTypeVisitCount() / (double) mVisitReportTime.get(0).getPracticalList().get(postion).getTypeBCount() * 100) + "%");
                                        }

                                        mTextViewRate.setTextColor(Color.parseColor(returnColor(postion + 1, 2)));
                                        mTextViewNumber.setText("规定次数：" + mVisitReportTime.get(0).getPracticalList().get(postion).getTypeBCount() + " 拜访次数：" + mVisitReportTime.get(0).getPracticalList().get(postion).getTypeVisitCount());
                                        mTextViewRateLow.setText("拜访达标率");
                                        bindVisitTimeDetail();
                                        mVisiteReportAdapter.setVisitReportTimeDetail(null, 4);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(visitReportTimeBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 拜访次数/未拜访次数明细
     */
    private void bindVisitTimeDetail() {
        // Loads the list behind the selected slice of the current times chart. It is shared by
        // both times charts.
        Map<String, Object> vs = new HashMap<>();
        vs.put("orgid", orgid);
        vs.put("userid", userid);
        vs.put("year", year);
        vs.put("month", month);
        // Mode 3 sends the visit-times type with type 1. Mode 4 sends type 0 and, depending on dd,
        // the type from the unvisited-times or the visit-times reply. Other modes send no
        // point_type.
        if (isVisitNuber == 3) {
            vs.put("point_type", mVisitReportTime.get(0).getPracticalList().get(position).getPointType());
            vs.put("type", 1);
        } else if (isVisitNuber == 4) {
            if (dd == 2) {
                vs.put("point_type", mVisitReportNotTime.get(0).getPracticalList().get(position).getPointType());
            } else if (dd == 1) {
                vs.put("point_type", mVisitReportTime.get(0).getPracticalList().get(position).getPointType());
            }
            vs.put("type", 0);
        }
        RetrofitService.getPointTimeList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitReportTimeDetail>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitReportTimeDetail> visitReportTimeDetailBaseModel) {
                        if (visitReportTimeDetailBaseModel.getCode() == 1) {
                            // Refills the adapter in mode 3 or 4 according to the mode current
                            // when the reply arrives.
                            if (isVisitNuber == 3) {
                                mVisitReportTimeDetail = mVisiteReportAdapter.setVisitReportTimeDetail(null, 3);
                                mVisitReportTimeDetail = mVisiteReportAdapter.setVisitReportTimeDetail(visitReportTimeDetailBaseModel.getData(), 3);
                            } else if (isVisitNuber == 4) {
                                mVisitReportTimeDetail = mVisiteReportAdapter.setVisitReportTimeDetail(null, 4);
                                mVisitReportTimeDetail = mVisiteReportAdapter.setVisitReportTimeDetail(visitReportTimeDetailBaseModel.getData(), 4);
                            }
                        } else {
                            ToastUtil.show(visitReportTimeDetailBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 未拜访次数
     */
    private void bindVisitNotTime() {
        // Requests the shortfall between required and made visits per point type.
        Map<String, Object> vs = new HashMap<>();
        vs.put("orgid", orgid);
        vs.put("userid", userid);
        vs.put("year", year);
        vs.put("month", month);
        RetrofitService.getPointNoVisitTime(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitReportNotTime>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitReportNotTime> visitReportNotTimeBaseModel) {
                        if (visitReportNotTimeBaseModel.getCode() == 1) {
                            // Set on every successful reply, including one with no entries.
                            isVisitNuber = 4;
                            mVisitReportNotTime = visitReportNotTimeBaseModel.getData();
                            if (mVisitReportNotTime.get(0).getPracticalList().size() != 0) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                int mm = 0;
                                int m = 0;
                                for (int j = 0; j < visitReportNotTimeBaseModel.getData().get(0).getPracticalList().size(); j++) {
                                    // Slices are weighted by visits not made, from the green
                                    // palette. m is the total shown under the pie, and mm
                                    // accumulates getPointBCount.
                                    datas.add(new SelectPieView.PieData(j, (float) visitReportNotTimeBaseModel.getData().get(0).getPracticalList().get(j).getTypeNOVisitCount(),
                                            returnColor(j + 1, 2), returnIcon(visitReportNotTimeBaseModel.getData().get(0).getPracticalList().get(j).getPointType())));
                                    mm = mm + visitReportNotTimeBaseModel.getData().get(0).getPracticalList().get(j).getPointBCount();
                                    m = m + visitReportNotTimeBaseModel.getData().get(0).getPracticalList().get(j).getTypeNOVisitCount();
                                }
                                mSelectPieView04.reSetData(datas);
                                mSelectPieView04.setTitle("未拜访次数");
                                mSelectPieView04.setNumber(m + " 次");
                                mSelectPieView04.setRoalIcon(1);
                                mSelectPieView04.setActivity(1);
                                mSelectPieView04.setClickedTag(2);
                                mSelectPieView04.setAnimotin(false);
                                mLinearLayout.setVisibility(View.VISIBLE);
                                mImageView.setColor(datas.get(0).getColor());
                                mImageView.setImageResource(datas.get(0).getIcon());
                                mTextViewPoint.setText(mVisitReportNotTime.get(0).getPracticalList().get(0).getValue() + "");
                                // Panel rate: zero required shows "100%", zero missing shows "0
                                // %", and otherwise missing / required rounded, for example 3 of
                                // 12 shows "25%".
                                if (mVisitReportNotTime.get(0).getPracticalList().get(0).getPointBCount() == 0) {
                                    mTextViewRate.setText("100%");
                                } else if (mVisitReportNotTime.get(0).getPracticalList().get(0).getTypeNOVisitCount() == 0) {
                                    mTextViewRate.setText("0 %");
                                } else {
                                    mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportNotTime.get(0).getPracticalList().get(0).getTypeNOVisitCount() / (double) mVisitReportNotTime.get(0).getPracticalList().get(0).getPointBCount() * 100) + "%");
                                }
                                mTextViewRate.setTextColor(Color.parseColor(datas.get(0).getColor()));
                                mTextViewNumber.setText("规定次数：" + mVisitReportNotTime.get(0).getPracticalList().get(0).getPointBCount() + " 未拜访次数：" + mVisitReportNotTime.get(0).getPracticalList().get(0).getTypeNOVisitCount());
                                mTextViewRateLow.setText("拜访未达标");
                                position = 0;
                                // Summary sent to the activity is shortfall = required - made.
                                // Zero gives 0, and zero required gives 100. Otherwise shortfall /
                                // required * 100, for example 60 required and 45 made gives 25.0.
                                if (mVisitReportNotTime.get(0).getPointBVisitCount() - mVisitReportNotTime.get(0).getVisitCount() == 0) {
                                    sendVisitReportData(mVisitReportNotTime.get(0).getPointBVisitCount(), 0, 4);
                                } else if (mVisitReportNotTime.get(0).getPointBVisitCount() == 0) {
                                    sendVisitReportData(mVisitReportNotTime.get(0).getPointBVisitCount(), 100, 4);
                                } else {
                                    sendVisitReportData(mVisitReportNotTime.get(0).getPointBVisitCount(), (double) (mVisitReportNotTime.get(0).getPointBVisitCount() - mVisitReportNotTime.get(0).getVisitCount()) / (double) mVisitReportNotTime.get(0).getPointBVisitCount() * 100, 4);
                                }
                                // On a slice tap the panel is updated from mVisitReportNotTime,
                                // and the list is cleared before the mode-4 detail request.
                                mSelectPieView04.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {
                                        position = postion;
                                        mImageView.setColor(returnColor(postion + 1, 2));
                                        mImageView.setImageResource(returnIcon(mVisitReportNotTime.get(0).getPracticalList().get(postion).getPointType()));
                                        mTextViewPoint.setText(mVisitReportNotTime.get(0).getPracticalList().get(postion).getValue() + "");
                                        if (mVisitReportNotTime.get(0).getPracticalList().get(postion).getPointBCount() == 0) {
                                            mTextViewRate.setText("100%");
                                        } else if (mVisitReportNotTime.get(0).getPracticalList().get(postion).getTypeNOVisitCount() == 0) {
                                            mTextViewRate.setText("0 %");
                                        } else {
                                            mTextViewRate.setText((new DecimalFormat("#,##0")).format((double) mVisitReportNotTime.get(0).getPracticalList().get(postion).getTypeNOVisitCount() / (double) mVisitReportNotTime.get(0).getPracticalList().get(postion).getPointBCount() * 100) + "%");
                                        }
                                        mTextViewRate.setTextColor(Color.parseColor(returnColor(postion + 1, 2)));
                                        mTextViewNumber.setText("规定次数：" + mVisitReportNotTime.get(0).getPracticalList().get(postion).getPointBCount() + " 未拜访次数：" + mVisitReportNotTime.get(0).getPracticalList().get(postion).getTypeNOVisitCount());
                                        mTextViewRateLow.setText("拜访未达标");
                                        mVisiteReportAdapter.setVisitReportTimeDetail(null, 4);
                                        bindVisitTimeDetail();
                                    }
                                });
                            } else {
                                // No entries: green placeholder, "0 次", panel hidden and a
                                // callback that ignores taps.
                                ArrayList<SelectPieView.PieData> data = new ArrayList<>();
                                data.add(new SelectPieView.PieData(1, (float) 1, returnColor(1, 2), R.mipmap.dot_ordinary));
                                mSelectPieView04.reSetData(data);
                                mSelectPieView04.setTitle("未拜访次数");
                                mSelectPieView04.setNumber(0 + " 次");
                                mSelectPieView04.setRoalIcon(2);
                                mSelectPieView04.setActivity(1);
                                mSelectPieView04.setClickedTag(2);
                                mLinearLayout.setVisibility(View.GONE);
                                mSelectPieView04.setCallBack(new SelectPieView.SelectPieCallBack() {
                                    @Override
                                    public void currentPostion(int postion) {

                                    }
                                });
                                // Sends a rate of 0. The total comes from mVisitReportTime, the
                                // stored visit-times reply, so that reply must have arrived
                                // earlier.
                                sendVisitReportData(mVisitReportTime.get(0).getPointBVisitCount(), 0, 4);
                            }
                        } else {
                            ToastUtil.show(visitReportNotTimeBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Forwards the chart total, rate and chart number (1 to 4, as in isVisitNuber) to the host. It
     * throws ClassCastException if the host is another activity.
     */
    private void sendVisitReportData(int total, double rate, int type) {
        ((VisitManagementActivity) getActivity()).setVisitReportData(total, rate,type);
    }

    /**
     * Slice color by 1-based slice number. Kind 1 is the orange palette for point charts and kind
     * 2 the green palette for time charts. Numbers outside 1 to 21, or any other kind, return
     * null.
     */
    private String returnColor(int i, int kind) {
        String color = null;
        if (kind == 1) {
            switch (i) {
                // Colors repeat across cases, for example case 10 equals case 1, so charts with
                // many slices reuse shades.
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
                    color = "#f48225";
                    break;
                case 8:
                    color = "#f09f3f";
                    break;
                case 9:
                    color = "#ffb347";
                    break;
                case 10:
                    color = "#ff9938";
                    break;
                case 11:
                    color = "#ffc343";
                    break;
                case 12:
                    color = "#fa8800";
                    break;
                case 13:
                    color = "#ffd525";
                    break;
                case 14:
                    color = "#ffa801";
                    break;
                case 15:
                    color = "#ffc343";
                    break;
                case 16:
                    color = "#f48225";
                    break;
                case 17:
                    color = "#f09f3f";
                    break;
                case 18:
                    color = "#ff9938";
                    break;
                case 19:
                    color = "#ffc343";
                    break;
                case 20:
                    color = "#fa8800";
                    break;
                case 21:
                    color = "#ffd525";
                    break;
                default:
                    break;
            }
        } else if (kind == 2) {
            // Same 1 to 21 range for the green palette, and it also repeats, for example case 10
            // equals case 1.
            switch (i) {
                case 1:
                    color = "#70c62a";
                    break;
                case 2:
                    color = "#98c970";
                    break;
                case 3:
                    color = "#82bc52";
                    break;
                case 4:
                    color = "#a1b577";
                    break;
                case 5:
                    color = "#89c558";
                    break;
                case 6:
                    color = "#98c970";
                    break;
                case 7:
                    color = "#66AB2D";
                    break;
                case 8:
                    color = "#7BDA55";
                    break;
                case 9:
                    color = "#76C535";
                    break;
                case 10:
                    color = "#70c62a";
                    break;
                case 11:
                    color = "#98c970";
                    break;
                case 12:
                    color = "#82bc52";
                    break;
                case 13:
                    color = "#a1b577";
                    break;
                case 14:
                    color = "#89c558";
                    break;
                case 15:
                    color = "#98c970";
                    break;
                case 16:
                    color = "#66AB2D";
                    break;
                case 17:
                    color = "#7BDA55";
                    break;
                case 18:
                    color = "#70c62a";
                    break;
                case 19:
                    color = "#98c970";
                    break;
                case 20:
                    color = "#82bc52";
                    break;
                case 21:
                    color = "#a1b577";
                    break;
                default:
                    break;
            }
        }
        return color;
    }

    /**
     * Maps a point-type code from the server to a drawable id. Any code not listed returns 0.
     */
    private int returnIcon(int i) {
        int icon = 0;
        switch (i) {
            case 1001:
                icon = R.mipmap.personal;
                break;
            case 1002:
                icon = R.mipmap.private_enterprise;
                break;
            case 1003:
                icon = R.mipmap.state_enterprise;
                break;
            case 1004:
                icon = R.mipmap.government;
                break;
            case 51:
                icon = R.mipmap.distributor_main;
                break;
            case 76:
                icon = R.mipmap.distributor_secondary;
                break;
            case 80:
                icon = R.mipmap.distributor_one;
                break;
            case 85:
                icon = R.mipmap.distributor_team_puying;
                break;
            case 101:
                icon = R.mipmap.restaurant_a;
                break;
            case 134:
                icon = R.mipmap.restaurant_b;
                break;
            case 167:
                icon = R.mipmap.restaurant_c;
                break;
            case 170:
                icon = R.mipmap.restaurant_high;
                break;
            case 175:
                icon = R.mipmap.restaurant_low;
                break;
            case 201:
                icon = R.mipmap.old_wine_specialize;
                break;
            case 251:
                icon = R.mipmap.old_wine_blend;
                break;
            case 255:
                icon = R.mipmap.old_wine_distributor;
                break;
            case 301:
                icon = R.mipmap.dot_core;
                break;
            case 341:
                icon = R.mipmap.dot_ordinary;
                break;
            case 361:
                icon = R.mipmap.dot_limit;
                break;
            case 390:
                icon = R.mipmap.business_super_linkage;
                break;
            case 395:
                icon = R.mipmap.business_super_convenient;
                break;
        }
        return icon;
    }

    /**
     * 获取机构列表，并取第一个机构作为当前机构
     */
    private void getAllParentOrg() {
        // The stored org list string has its square brackets removed and is sent as org_list, for
        // example "[3,7]" becomes "3,7".
        Map<String, Object> vs = new HashMap<>();
        String s = SharedPreferencesUtil.getOrgs().replace("[", "");
        s = s.replace("]", "");
        vs.put("org_list", s);
        RetrofitService.getAllParentOrg(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ArrayList<AllParentOrg>> baseModel) {
                        // Both lists are rebuilt from scratch, so a repeated reply does not append
                        // duplicates.
                        if (baseModel.getCode() == 1) {
                            orgs = new ArrayList<>();
                            orgss = new ArrayList<>();

                            // The reply is a list of org lists, and the same org can appear in
                            // several of them. Each id is kept once by a linear scan of orgs, and
                            // the first occurrence wins.
                            for (ArrayList<AllParentOrg> orgList : baseModel.getData()) {
                                for (AllParentOrg org : orgList) {
                                    boolean isHaveOrg = false;
                                    for (TieBean bean : orgs) {
                                        if (bean.getId() == org.getId()) {
                                            isHaveOrg = true;
                                        }
                                    }
                                    if (!isHaveOrg) {
                                        // Only the main org's bean is marked selected. Both
                                        // branches add one entry to each list, which keeps orgss
                                        // aligned with orgs.
                                        if (org.getId() == SharedPreferencesUtil.getMainOrg()) {
                                            TieBean bean = new TieBean(org.getOrg_name(), org.getId());
                                            bean.setSelect(true);
                                            orgs.add(bean);
                                            IsEnd isEnd = new IsEnd(org.getIs_end());
                                            orgss.add(isEnd);
                                        } else {
                                            orgss.add(new IsEnd(org.getIs_end()));
                                            orgs.add(new TieBean(org.getOrg_name(), org.getId()));
                                        }
                                    }
                                }
                            }

                            // The current org is the first org of the first inner list, whether or
                            // not it is the main org. An empty reply would throw here before any
                            // chart is requested.
                            orgid = baseModel.getData().get(0).get(0).getId();
                            // The first chart is requested only now, for this org.
                            sendYearMonthData(year, month, 1);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
