/*
 * Shows the orders returned by getDriverStockOrder for the host activity's year and month, ten per
 * page. Each row gets a LatLng and a distance measured from a position read from the activity.
 * Rows can be checked in any number. A long press offers scan-out, which opens one of two
 * activities, or AMap navigation to that row. The route text view collects the checked rows, sorts
 * them by distance and opens AMap route planning with the farthest row as destination and the
 * others as waypoints. Navigation callbacks from AMap arrive at this fragment and are ignored.
 */
package com.privovik.sts.function.distribution.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.distribution.DistributionManagementActivity;
import com.privovik.sts.function.distribution.adapter.WaitDistributionAdapter;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.scan_out_stock.OutStockProductListActivity;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitDistributionFragment extends OnlyLoadBaseFragment implements INaviInfoCallback {

    @InjectView(R.id.wait_distribution_rv)
    XRecyclerView mRv;
    @InjectView(R.id.wait_distribution_route_tv)
    TextView routeTv;

    private ArrayList<OrderItemModel> mData = new ArrayList<>();

    private WaitDistributionAdapter adapter;
    private int page = 0;
    /**
     * Read once in initView; every distance computed in bindData is measured from this value.
     */
    private LatLng latLng;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The host activity is cast to DistributionManagementActivity here and in bindData, so
        // this fragment works only inside that activity.
        latLng = ((DistributionManagementActivity) getActivity()).getLatLng();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete runs before the request is sent; bindData(true) resets page to
                // 0.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new WaitDistributionAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Unlike the over-distribution list, a tap toggles only the tapped row, so several
                // rows can be checked at once and all of them feed route planning.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    mData.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(final View v, final int position) {
                // position1 is the index in the two-entry dialog list, while position is the
                // long-pressed row.
                MessageBoxUtil.ShowList(getActivity(), new String[]{"扫码出库", "导航"},
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position1, CharSequence text) {
                                Intent intent;
                                switch (position1) {
                                    case 0:
                                        // Rows with stock_send_state 2 or order_type 10 open
                                        // SendOutGoodsInfoActivity with order_type and stock_type
                                        // 5 added; all other rows open
                                        // OutStockProductListActivity.
                                        if (mData.get(position).getStock_send_state() == 2 || mData.get(position).getOrder_type() == 10) {
                                            intent = new Intent(getActivity(), SendOutGoodsInfoActivity.class);
                                            intent.putExtra("order_type", mData.get(position).getOrder_type());
                                            intent.putExtra("stock_type", 5);
                                        } else {
                                            intent = new Intent(getActivity(), OutStockProductListActivity.class);
                                        }
                                        // Both branches pass the order id and outGoodsType 2.
                                        intent.putExtra("id",mData.get(position).getId());
                                        intent.putExtra("outGoodsType", 2);
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        // Navigation opens only when openPermission(..., LOCATION)
                                        // returns true; otherwise the selection does nothing.
                                        if (AuthorityUtil.openPermission(getActivity(), AuthorityUtil.LOCATION)) {
                                            // The start and the waypoint list are null, and the
                                            // end Poi is built from the row's address and the
                                            // LatLng set in bindData.
                                            AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(),
                                                    new AmapNaviParams(null,
                                                            null,
                                                            new Poi(mData.get(position).getPoint_address(),
                                                                    mData.get(position).getLatLng(),
                                                                    ""),
                                                            AmapNaviType.DRIVER), WaitDistributionFragment.this);
                                        }
                                        break;
                                }
                            }
                        });
            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.wait_distribution_route_tv)
    public void onViewClicked(View view) {
        // Only one id is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.wait_distribution_route_tv:
                if (AuthorityUtil.openPermission(getActivity(), AuthorityUtil.LOCATION)) {
                    //规划路线
                    ArrayList<OrderItemModel> selectData = new ArrayList<>();
                    for (OrderItemModel model : mData) {
                        if (model.isChecked()) {
                            selectData.add(model);
                        }
                    }
                    // With nothing checked, a toast is shown and the switch is left before any
                    // route is requested.
                    if (selectData.size() == 0) {
                        ToastUtil.show("请选择先勾选客户");
                        break;
                    }
                    List<Poi> poiList = new ArrayList<>();
                    Poi lastPoi = null;
                    //采用冒泡排序，按照距离由近到远排序
                    for (int i = 0; i < selectData.size() - 1; i++) {
                        for (int j = 0; j < selectData.size() - 1 - i; j++) {
                            if (selectData.get(j).getPointDistance() > selectData.get(j + 1).getPointDistance()) {
                                OrderItemModel model = selectData.get(j);
                                selectData.set(j, selectData.get(j + 1));
                                selectData.set(j + 1, model);
                            }
                        }
                    }
                    // the farthest point is the destination, the others are waypoints
                    for (OrderItemModel model : selectData) {
                        // Only the element at the last index, the one with the largest distance,
                        // becomes lastPoi; the others go to poiList in ascending distance.
                        // Example: sorted A 2, B 5, C 9 gives waypoints A, B and destination C.
                        // With one checked row poiList stays empty and that row is the
                        // destination.
                        if (selectData.indexOf(model) == selectData.size() - 1) {
                            lastPoi = new Poi(model.getPoint_address(), model.getLatLng(), "");
                        } else {
                            poiList.add(new Poi(model.getPoint_address(), model.getLatLng(), ""));
                        }
                    }
                    // The start is null, so only the waypoints and the destination come from the
                    // checked rows.
                    AmapNaviParams params = new AmapNaviParams(null, poiList, lastPoi, AmapNaviType.DRIVER);
                    params.setUseInnerVoice(true);//true代表播报导航诱导，false代表关闭导航诱导
                    // This fragment is passed as the INaviInfoCallback for the route page.
                    AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), params, this);
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.wait_distribution_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * Paging works as in the over-distribution list: refresh sets page to 0, load-more adds one,
     * and the offset is page * 10.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        Map<String, String> timeVs = ((DistributionManagementActivity) getActivity()).getTime();
        vs.put("order_time", timeVs.get("year") + "-" + timeVs.get("month"));
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // No is_send value is sent here, unlike the over-distribution request.
        RetrofitService.getDriverStockOrder(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderItemModel>>() {
                    @Override
                    public void call(BaseModel<OrderItemModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The models are given their position and distance before they reach
                            // mData, so the adapter never sees a row without them.
                            ArrayList<OrderItemModel> distanceData = new ArrayList<>();
                            if (baseModel.getData() != null) {
                                for (OrderItemModel model : baseModel.getData()) {
                                    LatLng pointLatLng;
                                    // The larger of point_gpsx and point_gpsy is used as longitude
                                    // and the smaller as latitude, for LatLng(lat, lng). Example:
                                    // gpsx 120.1 and gpsy 30.2 give LatLng(30.2, 120.1), and
                                    // swapped inputs give the same. With equal values gpsx is the
                                    // latitude.
                                    if (model.getPoint_gpsx() > model.getPoint_gpsy()) {
                                        pointLatLng = new LatLng(model.getPoint_gpsy(), model.getPoint_gpsx());
                                    } else {
                                        pointLatLng = new LatLng(model.getPoint_gpsx(), model.getPoint_gpsy());
                                    }
                                    model.setLatLng(pointLatLng);
                                    model.setPointDistance(MapUtils.getCoordinateDistanceGaoDe3D(latLng, pointLatLng));
                                    distanceData.add(model);
                                }
                            }
                            // The clear runs only on success, so a failed refresh keeps the
                            // previous rows.
                            if (isRefresh) {
                                mData.clear();
                            }
                            // The models were changed in place above, so rows added here already
                            // carry latLng and pointDistance. distanceData is empty when
                            // getData() is null.
                            mData.addAll(distanceData);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Stepping page back makes the next load-more retry the same page, and
                            // the page > 0 check keeps it from going negative.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * The INaviInfoCallback methods from here on do nothing, so the fragment does not react to
     * navigation events.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * These getters return null, so this fragment supplies no custom view to the navigation page.
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * Builds a centered horizontal LinearLayout holding two centered TextViews that both show
     * title, and keeps them in text1 and text2. Any Throwable during construction is printed and
     * the layout built so far is still returned.
     */
    private View getCustomView(String title) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        try {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            text1 = new TextView(getActivity());
            text1.setGravity(Gravity.CENTER);
            text1.setHeight(90);
            text1.setMinWidth(300);
            text1.setText(title);
            text2 = new TextView(getActivity());
            text2.setGravity(Gravity.CENTER);
            text1.setHeight(90);
            text2.setMinWidth(300);
            text2.setText(title);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(text1, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(text2, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setHeight and LayoutParams.height take raw pixel values here, not dp.
            params.height = 100;
            linearLayout.setLayoutParams(params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return linearLayout;
    }

    /**
     * These fields are overwritten on each getCustomView call and hold the views from the most
     * recent call.
     */
    TextView text1;
    TextView text2;
}
