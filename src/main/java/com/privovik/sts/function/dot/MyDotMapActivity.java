/*
 * Shows the logged-in user's customer points as markers on an AMap map, and opens DotInfoActivity
 * with a point's id when that marker's info window is tapped. onCreate prepares the MapView and
 * the click listener, then bindData requests the points and adds a marker for each one that has a
 * position. The remaining lifecycle methods hand each Activity callback on to the MapView.
 */
package com.privovik.sts.function.dot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的客户地图：每个有坐标的客户一个标记，点标记的信息窗打开客户详情
 */
public class MyDotMapActivity extends BaseActivity {

    private MapView mapView;
    private AMap aMap;
    /**
     * Points that got a marker, in the same order as markers: entry i of one list belongs to entry
     * i of the other.
     */
    private ArrayList<PointList> mData = new ArrayList<>();
    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dot_map_activity_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("客户地图");
        mapView = (MapView) findViewById(R.id.my_dot_map_view);
        // The MapView must receive onCreate before getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Intent intent = new Intent(MyDotMapActivity.this, DotInfoActivity.class);
                // The tapped marker's index in markers picks its point in mData. The two lists are
                // filled in the same loop step in bindData, so the indexes match.
                intent.putExtra("table_id", mData.get(markers.indexOf(marker)).getId());
                startActivity(intent);
            }
        });
        bindData();
    }

    /**
     * Asks the server for points with an empty keyword that the logged-in user created, then draws
     * the result. It is called from onCreate.
     */
    private void bindData() {
        HashMap<String, Object> vs = new HashMap<>();
        vs.put("keyword", "");
        vs.put("page_start", 0);
        // One page of up to 1000 points, starting at 0; points beyond that are not requested.
        vs.put("page_size", 1000);
        vs.put("point_belong", 1);
        vs.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
        RetrofitService.getPointList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<PointList> model) {
                        // Any code other than 1 is shown as a toast with the server's message, and
                        // nothing is drawn.
                        if (model.getCode() != 1) {
                            ToastUtil.show(model.getMsg());
                            return;
                        }
                        // Position of the most recently added marker; it stays null when no point
                        // has coordinates.
                        LatLng last = null;
                        for (PointList point : model.getData()) {
                            // Points saved without a position are left off the map.
                            if (point.getGpsx() == 0 || point.getGpsy() == 0) {
                                continue;
                            }
                            // Some points store the coordinates the other way round; the latitude
                            // is the smaller of the two here.
                            if (point.getGpsx() > point.getGpsy()) {
                                // For gpsx 116.4 and gpsy 39.9, gpsx is larger, so the marker goes
                                // to latitude 39.9, longitude 116.4.
                                last = new LatLng(point.getGpsy(), point.getGpsx());
                            } else {
                                last = new LatLng(point.getGpsx(), point.getGpsy());
                            }
                            mData.add(point);
                            markers.add(aMap.addMarker(new MarkerOptions().position(last)
                                    .title(point.getPoint_name()).snippet(point.getAddress())));
                        }
                        // The camera centres on the last drawn point at zoom level 12. With no
                        // drawable points the camera is left where it is.
                        if (last != null) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 12));
                        }
                    }
                }, true));
    }

    /**
     * AMap's MapView needs each Activity lifecycle call passed on to it: onResume and onPause
     * here, and onSaveInstanceState and onDestroy below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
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
    }
}
