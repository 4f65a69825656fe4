/*
 * Screen that shows one subordinate's location trail. Tapping the user label starts
 * TrajectoryScreenActivity for a result; the returned name fills the label and the returned
 * user_id drives a call to RetrofitService.getPositioningHistory. On a success code the records go
 * into the RecyclerView's adapter, and the list the adapter returns is drawn as markers on the
 * AMap map. The MapView is forwarded the activity's create, resume, pause, destroy and save-state
 * calls.
 */
package com.privovik.sts.function.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.clocking_in.CheckworkLocus;
import com.privovik.sts.function.clocking_in.PositioningHistoryListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下属轨迹：选择一名下属（TrajectoryScreenActivity），在地图上标出他的定位记录，并按时间列出。
 */
public class TrajectoryMapActivity extends BaseActivity {
    /**
     * Request code that ties onActivityResult back to the user picker; results arriving with any
     * other code are ignored there.
     */
    private static final int SELECT_USER_CODE = 101;

    private MapView mapView;
    private AMap aMap;
    private TextView userTv;
    /**
     * Holds the positioning records for both the list and the map: the value its setData returns
     * is what showTrajectory plots.
     */
    private PositioningHistoryListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trajectory_map_activity_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("下属轨迹");
        // MapView 要先收到 onCreate 才能取地图
        mapView = (MapView) findViewById(R.id.trajectory_map_mv);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        userTv = (TextView) findViewById(R.id.trajectory_map_user_tv);
        userTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TrajectoryMapActivity.this, TrajectoryScreenActivity.class), SELECT_USER_CODE);
            }
        });
        RecyclerView mRv = (RecyclerView) findViewById(R.id.trajectory_map_rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows appear only after a user is picked and the request succeeds.
        adapter = new PositioningHistoryListAdapter(this, null);
        mRv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the current label, list and markers
        // untouched.
        if (requestCode == SELECT_USER_CODE && resultCode == RESULT_OK) {
            userTv.setText(data.getStringExtra("user_name"));
            // If the result carries no user_id extra, the request is sent with 0.
            bindData(data.getLongExtra("user_id", 0));
        }
    }

    private void bindData(long userId) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("dayNO", "");
        vs.put("locus_user_id", userId);
        RetrofitService.getPositioningHistory(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<CheckworkLocus>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CheckworkLocus> baseModel) {
                        // Only code 1 counts as success; any other code shows the server message
                        // and keeps the previous list and markers.
                        if (baseModel.getCode() == 1) {
                            adapter.setData(null);
                            // The markers come from setData's return value, not from
                            // baseModel.getData() directly, so the map follows whatever list the
                            // adapter keeps.
                            showTrajectory(adapter.setData(baseModel.getData()));
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 每条定位记录一个标记（坐标是百度坐标，先转成高德坐标），镜头移到最后一条。
     */
    private void showTrajectory(ArrayList<CheckworkLocus> data) {
        // Clears earlier markers first, so a newly picked user's trail is not drawn over the
        // previous one.
        aMap.clear();
        LatLng last = null;
        // Records are drawn in list order, so the last element decides the camera: three records
        // give three markers and a camera on the third.
        for (CheckworkLocus locus : data) {
            last = MapUtils.baiDuToGaoDe2(this, locus.getGpsx(), locus.getGpsy());
            aMap.addMarker(new MarkerOptions().position(last)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.where)));
        }
        // With an empty list, last stays null, so the map is left cleared and the camera does not
        // move.
        if (last != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 15));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AMap MapView needs these lifecycle calls forwarded; without them it would not resume
        // or release its rendering work in step with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
