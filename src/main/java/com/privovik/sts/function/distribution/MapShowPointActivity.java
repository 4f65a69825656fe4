/*
 * Shows a driver's delivery points for one order time as map markers and as a list, tracks the
 * device position with a pulsing marker, and opens driving navigation to a listed point. onCreate
 * runs initView, which wires up the map and list and calls bindData. Enabling my-location makes
 * the map call activate, which starts location updates every two seconds. The first good fix
 * stores latLng, reloads the points to fill in their distances, adds the position markers and
 * centres the camera. mData and markers grow together, so one index selects both a row and its
 * marker.
 */
package com.privovik.sts.function.distribution;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.distribution.adapter.SelectDotAdapter;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapShowPointActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMapTouchListener, INaviInfoCallback {

    /**
     * Filled by MapShowPointActivity$$ViewInjector through ButterKnife.inject in onCreate; null
     * before that.
     */
    @InjectView(R.id.activity_visit_select_customer_map)
    MapView mapView;
    @InjectView(R.id.activity_select_customer_xrview)
    RecyclerView mRv;
    @InjectView(R.id.activity_visit_linear)
    LinearLayout mLinearLayout;
    @InjectView(R.id.bottom_sheet)
    RelativeLayout mRelativeLayout;
    /**
     * Taken from mapView once in initView; all marker and camera calls go through it.
     */
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; fixes that arrive while it is null are ignored.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last successful fix; it stays null until the first one, and point distances are only
     * computed once it is set.
     */
    private LatLng latLng;
    private LinearLayoutManager mLinearLayoutManager;
    private SelectDotAdapter adapter;
    /**
     * Animated position marker; while it is null, the next good fix is treated as the first one.
     */
    private Marker locationMarker;
    /**
     * Fetched lazily in startMoveLocationAndMap; the marker is only re-pinned to the screen once
     * this is non-null.
     */
    private Projection projection;
    /**
     * When true, each later fix pans the camera along with the marker; when false, only the marker
     * moves. onResume sets it, while onPause, map touches and long-pressed rows clear it.
     */
    private boolean useMoveToLocationWithMapMode = true;
    /**
     * Second, unanimated marker placed at the first fix and drawn above locationMarker; clicks on
     * it or on locationMarker are ignored.
     */
    private Marker breatheMarker_center = null;
    /**
     * Order time from the launching intent, sent as order_time in every bindData request.
     */
    private String time;

    /**
     * Camera callback that snaps locationMarker to targetLatlng when an animation finishes or is
     * cancelled. Only startMoveLocationAndMap sets that target, so camera moves started by clicks
     * reuse the last fix, and they leave the marker alone while no target has been set.
     */
    class MyCancelCallback implements AMap.CancelableCallback {

        LatLng targetLatlng;

        public void setTargetLatlng(LatLng targetLatlng) {
            this.targetLatlng = targetLatlng;
        }

        @Override
        public void onFinish() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }
    }

    /**
     * A single shared instance is passed to every animateCamera call in this activity.
     */
    private MyCancelCallback myCancelCallback = new MyCancelCallback();

    /**
     * Points shown in the list; entry i describes the marker at index i of markers, because
     * bindData appends to both lists together and nothing removes from them.
     */
    private ArrayList<OrderItemModel> mData = new ArrayList<>();

    /**
     * Holds point markers only; the two position markers are never added here.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_show_point_activity_layout);
        // Views must be injected after setContentView and before initView reads mapView and mRv.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择客户");
        time = getIntent().getStringExtra("time");
        // The map view needs the activity lifecycle forwarded to it, here and in the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides.
        mapView.onCreate(savedInstanceState);
        initView();
    }


    /**
     * Sets up the map, marker clicks and list, then issues the first point request. latLng is
     * still null at that point, so points loaded here get no distance until the reload after the
     * first fix.
     */
    private void initView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // With a LocationSource set and my-location enabled, the map calls activate, which starts
        // the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);   //可触发定位并显示「我的位置」图层。
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Clicks on the two position markers skip this block and do nothing. Returning
                // true in both branches keeps the map from applying its own click handling.
                if ((locationMarker == null || marker.getId() != locationMarker.getId())
                        && (breatheMarker_center == null || breatheMarker_center.getId() != marker.getId())) {
                    // A second click on the highlighted marker deselects it: it gets the default
                    // icon and its window is hidden, but the camera still recentres on its point.
                    if (marker.isInfoWindowShown()) {
                        marker.setIcon(BitmapDescriptorFactory.
                                fromBitmap(BitmapFactory.
                                        decodeResource(getResources(), R.mipmap.where)));

                        marker.hideInfoWindow();
                        // indexOf finds the marker's slot, which is also its row in mData because
                        // both lists share one order.
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(mData.get(markers.indexOf(marker)).getLatLng()),
                                1000, myCancelCallback);
                    } else {
                        // Before the clicked marker is highlighted, every other point marker
                        // returns to the default icon with its window closed, so at most one
                        // marker is highlighted.
                        for (Marker m : markers) {
                            if ((breatheMarker_center == null || m.getId() != breatheMarker_center.getId())
                                    && (locationMarker == null || m.getId() != locationMarker.getId())) {
                                m.setIcon(BitmapDescriptorFactory.
                                        fromBitmap(BitmapFactory.
                                                decodeResource(getResources(), R.mipmap.where)));
                                if (m.isInfoWindowShown()) {
                                    m.hideInfoWindow();
                                }
                            }
                        }
                        marker.setIcon(BitmapDescriptorFactory.
                                fromBitmap(BitmapFactory.
                                        decodeResource(getResources(), R.mipmap.grupa_red)));

                        marker.showInfoWindow();
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(mData.get(markers.indexOf(marker)).getLatLng()),
                                1000, myCancelCallback);
                    }
                    return true;
                }

                return true;
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mLinearLayoutManager);
        adapter = new SelectDotAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Navigation starts only when the location permission check passes. The route page
                // opens for driving to the row's address and LatLng, and this activity receives
                // the navigation callbacks.
                if (AuthorityUtil.openPermission(MapShowPointActivity.this, AuthorityUtil.LOCATION)) {
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null, new Poi(mData.get(position).getPoint_address(), mData.get(position).getLatLng(), ""), AmapNaviType.DRIVER), MapShowPointActivity.this);

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press selects the marker at the same index as the row, after first
                // resetting all markers.
                for (Marker marker : markers) {
                    marker.setIcon(BitmapDescriptorFactory.
                            fromBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.where)));
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    }
                }
                markers.get(position).setIcon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.
                                decodeResource(getResources(), R.mipmap.grupa_red)));
                markers.get(position).showInfoWindow();
                // Following is switched off so the next fix does not pan the camera away from the
                // selected point.
                useMoveToLocationWithMapMode = false;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(mData.get(position).getLatLng()),
                        1000, myCancelCallback);
            }
        });
        mRv.setAdapter(adapter);
        bindData();
    }

    /**
     * Requests up to 100 points for the order time and merges them into mData and markers. It runs
     * from initView and again on the first fix. Errors and completion are not handled, and a
     * response without data leaves everything unchanged.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("order_time", time);
        vs.put("page_start", 0);
        vs.put("page_size", 100);

        RetrofitService.getDriverStockOrder(vs).subscribe(RetrofitService.newSubscriber(MapShowPointActivity.this, new ActionRequest<BaseModel<OrderItemModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderItemModel> orderItemModelBaseModel) {
                if (orderItemModelBaseModel.getData() != null) {
                    List<LatLng> latLngs = new ArrayList<>();
                    MarkerOptions markerOption = new MarkerOptions();

                    for (OrderItemModel model : orderItemModelBaseModel.getData()) {
                        boolean isHaveData = false;
                        // Skip points already listed, so the repeated bindData calls never add
                        // duplicate markers, but update their distance. Matching is by point_id.
                        for (OrderItemModel currentModel : mData) {
                            if (currentModel.getPoint_id() == model.getPoint_id()) {
                                isHaveData = true;
                                if (latLng != null && currentModel.getLatLng() != null) {
                                    currentModel.setPointDistance(MapUtils.getCoordinateDistanceGaoDe3D(latLng, currentModel.getLatLng()));
                                }
                            }
                        }
                        if (!isHaveData) {
                            LatLng pointLatLng;
                            // Whichever stored coordinate is larger is taken as longitude, so
                            // either field order gives the same point: gpsx 116.4 with gpsy 39.9,
                            // or the swapped pair, both become LatLng(39.9, 116.4).
                            if (model.getPoint_gpsx() > model.getPoint_gpsy()) {
                                pointLatLng = new LatLng(model.getPoint_gpsy(), model.getPoint_gpsx());
                            } else {
                                pointLatLng = new LatLng(model.getPoint_gpsx(), model.getPoint_gpsy());
                            }
                            latLngs.add(pointLatLng);
                            // markerOption is reused for every new point; icon, position, title
                            // and snippet are all set again before each addMarker.
                            markerOption.icon(BitmapDescriptorFactory.
                                    fromBitmap(BitmapFactory.
                                            decodeResource(getResources(), R.mipmap.where)));
                            // The info window text starts with the address and adds one line per
                            // item, dropping a trailing .0 from whole counts: 3.0 shows as 3,
                            // while 2.5 stays 2.5.
                            String numb = model.getPoint_address();
                            if (model.getItems() != null) {
                                for (OrderItemModel.ItemsBean item : model.getItems()) {
                                    String n = item.getFinal_product_count() + "";
                                    if (n.endsWith(".0")) {
                                        numb = numb + "\n" + item.getProductName() + " : " + n.replace(".0", "");
                                    } else {
                                        numb = numb + "\n" + item.getProductName() + " : " + n;
                                    }

                                }
                            }

                            // The title prefers pointName and falls back to point_name when
                            // pointName is empty.
                            Marker marker = aMap.addMarker(markerOption.
                                    position(pointLatLng).
                                    title(TextUtils.isEmpty(model.getPointName()) ? model.getPoint_name() : model.getPointName()).
                                    snippet(numb));

                            marker.setDraggable(true);
                            markers.add(marker);
                            // The computed LatLng is kept on the model for later distance updates,
                            // camera moves and navigation.
                            model.setLatLng(pointLatLng);
                            // The distance is measured from the last known position; with none
                            // yet, the reload after the first fix sets it.
                            if (latLng != null) {
                                model.setPointDistance(MapUtils.getCoordinateDistanceGaoDe3D(latLng, pointLatLng));
                            }
                            // Appended right after its marker, which keeps both lists aligned by
                            // index.
                            mData.add(model);
                        }

                    }
                    adapter.notifyDataSetChanged();
                    // An empty marker list hides the list container and shows a toast; nothing in
                    // this activity makes the container visible again.
                    if (markers.size() == 0) {
                        mLinearLayout.setVisibility(View.GONE);
                        ToastUtil.show("没有可配送的客户");
                    }
                }
            }
        }, true));
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Following resumes each time the screen returns.
        useMoveToLocationWithMapMode = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location updates stop while paused. deactivate also discards the client, so a later
        // activate creates a new one.
        deactivate();
        useMoveToLocationWithMapMode = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be gone after deactivate, hence the null check.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // A client is only created when none exists, so repeated activate calls do not start a
        // second one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // With the listener cleared, onLocationChanged ignores any further fixes.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix counts only while activated and when its error code is 0. The fix is never passed
        // on to mListener; the custom markers show the position instead.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // On the first good fix, reload the points so their distances get filled in, add
                // both position markers and centre the camera.
                if (locationMarker == null) {
                    bindData();
                    //聚焦
                    locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).zIndex(1.0f)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle_48)));

                    breatheMarker_center = aMap.addMarker(new MarkerOptions().position(latLng).zIndex(2.0f)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle_48)));

                    // Pulse effect: every 2000 ms the marker fades from 0.5 alpha to fully
                    // transparent while growing from 1x to 3.5x, linearly, repeating endlessly
                    // (-1). Only locationMarker is animated.
                    AnimationSet animationSet = new AnimationSet(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.0f);
                    alphaAnimation.setDuration(2000);
                    alphaAnimation.setRepeatCount(-1);

                    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 3.5f, 1, 3.5f);
                    scaleAnimation.setDuration(2000);
                    scaleAnimation.setRepeatCount(-1);

                    animationSet.addAnimation(alphaAnimation);
                    animationSet.addAnimation(scaleAnimation);

                    animationSet.setInterpolator(new LinearInterpolator());
                    locationMarker.setAnimation(animationSet);
                    locationMarker.startAnimation();
                    //移动地图
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));


                } else if (useMoveToLocationWithMapMode) {
                    // While following, the camera pans to the new fix and carries the marker with
                    // it.
                    startMoveLocationAndMap(latLng);
                } else {
                    // When not following, the marker moves and the camera stays where it is.
                    startChangeLocation(latLng);
                }

            } else {
                // Failed fixes are only logged; latLng and the markers keep their last values.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 修改自定义定位小蓝点的位置
     */
    private void startChangeLocation(LatLng latLng) {
        // Does nothing before the first fix, and moves the marker only when the position actually
        // differs.
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    /**
     * 修改自定义定位小蓝点的位置，带有地图动画
     */
    private void startMoveLocationAndMap(LatLng latLng) {
        //将小蓝点提取到屏幕上
        if (projection == null) {
            // Fetched once and then reused as a readiness check.
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {

            // The marker's current map position is converted to screen pixels and pinned there, so
            // the marker holds its screen spot during the pan.
            LatLng markerLocation = locationMarker.getPosition();

            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);

            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        // Must be set before animateCamera so that the callback places the marker on this fix.
        myCancelCallback.setTargetLatlng(latLng);
        //移动地图，移动结束后，将小蓝点放到当前位置（在myCancelCallback中进行小蓝点的位置纠正）
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch on the map stops following until the next onResume.
        Log.i("amap", "onTouch 关闭地图和小蓝点一起移动的模式");
        useMoveToLocationWithMapMode = false;
    }

    /**
     * The navigation callbacks from here down take no action.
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
    public void onExitPage(int exitFlag) {


    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * The three view getters return null, so no custom views are supplied to the navigation page.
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
    public void onMapTypeChanged(int mapTypeNum) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

}
