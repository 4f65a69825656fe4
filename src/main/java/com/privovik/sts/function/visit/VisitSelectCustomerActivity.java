/*
 * Shows a map and a bottom-sheet list of nearby customers, and lets the user pick one to visit or
 * to navigate to. onCreate binds the views and starts a location request in initMap, then sets up
 * the map, search and list in initView. The first usable fix stores the position and calls
 * bindCustomerData, which fetches nearby points, fills the adapter and draws one marker per
 * customer. The customer list and the offDuty marker ids are filled in the same order, so a list
 * tap and a marker tap can highlight the same entry by index. Submitting or closing the search
 * runs bindCustomerData again with the current keyword.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.baidu.mapapi.model.LatLng;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.VisitSelectCustomerAdapter;
import com.privovik.sts.function.visit.bean.VisitSelectCustomerbeen;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MapUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择客户
 */
public class VisitSelectCustomerActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.activity_visit_select_customer_map)
    MapView mMapView;
    @InjectView(R.id.activity_select_customer_xrview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_visit_linear)
    LinearLayout mLinearLayout;
    @InjectView(R.id.bottom_sheet)
    RelativeLayout mRelativeLayout;

    /**
     * Behavior of the bottom sheet that holds the list. Opening the search and tapping a row's
     * ITEMS area both set it to STATE_COLLAPSED.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private String keyword = ""; //query搜索字段
    private AMap mAMap;//AMap类是地图对象
    private UiSettings mUiSettings;//定位自定义UI
    private int page;
    private VisitSelectCustomerAdapter mVisitSelectCustomerAdapter;
    /**
     * Holds whatever the adapter's setData returns after a successful request, and is null before
     * that. Entry i matches adapter row i and the marker whose id is offDuty.get(i).
     */
    private ArrayList<VisitSelectCustomerbeen> mVisitSelectCustomerbeen;//经纬度
    private boolean isFirst = true;//只调用一次定位
    /**
     * The raw fix from the location listener, kept for its address. While it is null, no fix has
     * been used and a row tap does not open the next screen.
     */
    private AMapLocation myLocation;
    /**
     * Refilled in list order each time the markers are redrawn, so index i holds the id of
     * customer i's marker. The map is cleared each time this list is cleared.
     */
    private ArrayList<String> offDuty = new ArrayList<String>();//存放marker唯一标记的List
    /**
     * The fix after MapUtils.GaoDeToBaiDu. bindCustomerData uses it as the request centre and the
     * next screen gets it as its start coordinates; bindCustomerData does nothing while it is
     * null.
     */
    private LatLng myLocations;//独立的一个经纬度
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Kept as a field so the my-location listener can change its type after the first update and
     * apply it again.
     */
    private MyLocationStyle myLocationStyle;
    /**
     * Stays true until the first my-location update, which switches the location style once.
     */
    private boolean followMove = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must run before initMap and initView, because both read the injected
        // view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_select_customer);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        initMap();
        initView(savedInstanceState);
    }

    private void initMap() {

        // Every fix reaches result(), but only the first one with a non-empty address or a
        // permission error is used, so customers load once per screen.
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // A fix is used only if it carries an address or reports error code 12. A fix with
                // neither is dropped without clearing isFirst, so a later fix can still be used.
                if (location != null && (!TextUtils.isEmpty(location.getAddress()) || location.getErrorCode() == 12)) {
                    if (isFirst) {
                        isFirst = false;
                        // An error code of 12 opens the permission screen for LOCATION and
                        // skips loading. The loading dialog is hidden because no customer request
                        // follows.
                        if (location.getErrorCode() == 12) {
                            AuthorityUtil.openPermission(VisitSelectCustomerActivity.this, AuthorityUtil.LOCATION);
                            LoadDialog.Hide();
                            return;
                        }
                        myLocation = location;
                        // The converted position feeds the request and the next screen. The
                        // unconverted myLocation is read later only for its address.
                        myLocations = MapUtils.GaoDeToBaiDu(myLocation.getLatitude(), myLocation.getLongitude());
                        bindCustomerData();//调用并加载位置
                    }
                }
            }
        });
    }

    private void initView(Bundle savedInstanceState) {

        mTitle.setText("选择客户");
        // The map view gets the saved state before its map object is read. onSaveInstanceState
        // below writes that state.
        mMapView.onCreate(savedInstanceState);

        if (mAMap == null) {
            mAMap = mMapView.getMap();

        }
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(3);
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.my_location)));// 设置小蓝点的图标
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // Compares the tapped marker's id with each id recorded in offDuty. With more than two
        // markers, the index i it matches marks customer i as clicked, refreshes and scrolls the
        // list, and redraws every marker. With exactly two markers, it only scrolls the list. With
        // fewer, only the icon change below happens.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 判断点击的Marker的ID和之前记录中的ID一致
                // 若一致则选中对应条目，并重新绘制所有Marker
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.grupa_red)));
                if (offDuty.size() > 2) {
                    for (int i = 0; i < offDuty.size(); i++) {
                        if (marker.getId() == offDuty.get(i)) {
                            for (int j = 0; j < mVisitSelectCustomerbeen.size(); j++) {
                                mVisitSelectCustomerbeen.get(j).setClick(false);
                            }
                            // Only entry i keeps click set to true. The adapter then receives null
                            // followed by the updated list.
                            mVisitSelectCustomerbeen.get(i).setClick(true);
                            mVisitSelectCustomerAdapter.setData(null);
                            mVisitSelectCustomerAdapter.setData(mVisitSelectCustomerbeen);
                            // The adapter's TopSmoothScroller is started on the layout manager
                            // with target i.
                            VisitSelectCustomerAdapter.TopSmoothScroller mScroller = new VisitSelectCustomerAdapter.TopSmoothScroller(VisitSelectCustomerActivity.this);
                            mScroller.setTargetPosition(i);
                            mLinearLayoutManager.startSmoothScroll(mScroller);
                            // Clears the ids and the map before redrawing, so the loop below
                            // re-adds one marker per customer in list order. Index i gets
                            // R.mipmap.grupa_red and the others get R.mipmap.where. For example,
                            // with five customers and a tap on the third marker, i is 2, so marker
                            // 2 is red and the other four use the default icon.
                            offDuty.clear();
                            mAMap.clear();
                            List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<com.amap.api.maps.model.LatLng>();

                            MarkerOptions markerOption = new MarkerOptions();
                            for (int j = 0; j < mVisitSelectCustomerbeen.size(); j++) {
                                com.amap.api.maps.model.LatLng latLng = MapUtils.baiDuToGaoDe2(VisitSelectCustomerActivity.this, mVisitSelectCustomerbeen.get(j).getGpsx(), mVisitSelectCustomerbeen.get(j).getGpsy());
                                latLngs.add(latLng);
                                if (j != i) {
                                    markerOption.icon(BitmapDescriptorFactory.
                                            fromBitmap(BitmapFactory.decodeResource(
                                                    getResources(), R.mipmap.where)));
                                } else {
                                    markerOption.icon(BitmapDescriptorFactory.
                                            fromBitmap(BitmapFactory.decodeResource(
                                                    getResources(), R.mipmap.grupa_red)));
                                }
                                offDuty.add(mAMap.addMarker(markerOption.position(latLng).
                                        title("1").snippet("1").infoWindowEnable(false)).getId());
                            }
                        }
                    }
                } else if (offDuty.size() == 2) {
                    // With exactly two markers, the list scrolls with smoothScrollToPosition
                    // instead, and the click flags and markers are left unchanged.
                    for (int i = 0; i < offDuty.size(); i++) {
                        if (marker.getId() == offDuty.get(i)) {
                            mRecyclerView.smoothScrollToPosition(i);
                        }
                    }
                }
                return false;
            }
        });

        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // followMove makes sure the style type is switched and applied again only on the
                // first update; later updates leave it alone.
                if (followMove) {
                    followMove = false;
                    // 只定位一次。
                    myLocationStyle.myLocationType(5);
                    mAMap.setMyLocationStyle(myLocationStyle);
                    mAMap.setMyLocationEnabled(true);
                }

            }
        });

        mBottomSheetBehavior = BottomSheetBehavior.from(mRelativeLayout);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Looks up the query field inside the SearchView by its id, so its text and hint can be
        // drawn white on the dark toolbar.
        EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search clears the keyword and reloads, so the list goes back to all
                // nearby customers; the title shows again.
                mTitle.setVisibility(View.VISIBLE);
                page = 0;
                keyword = "";
                bindCustomerData();
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting stores the query, drops focus and reloads. onQueryTextChange below
                // only stores the text, so typing sends no request until a submit, a close, or the
                // first location fix.
                keyword = query;
                page = 0;
                mSearchView.clearFocus();
                bindCustomerData();
                mTitle.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                keyword = newText;
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the search collapses the sheet and hides the title. Only onClose makes
                // the title visible again.
                BottomSheetBehavior.from(mRelativeLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
                mTitle.setVisibility(View.GONE);
            }
        });

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data. bindCustomerData fills it once a location has arrived.
        mVisitSelectCustomerAdapter = new VisitSelectCustomerAdapter(this, null);
        mRecyclerView.setAdapter(mVisitSelectCustomerAdapter);

        // Each row tap reports which part of the row was tapped and the row position. That
        // position indexes both mVisitSelectCustomerbeen and offDuty.
        mVisitSelectCustomerAdapter.setOnItemClickListener(new VisitSelectCustomerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, VisitSelectCustomerAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    case ITEM:    //点击某个条目

                        // Passes VisitSelectManagerActivity the customer's id, name and point
                        // type, the start coordinates from myLocations, and the address from the
                        // raw fix. Without a fix no screen opens, but this screen finishes in both
                        // cases.
                        if (myLocation != null) {
                            Intent intent = new Intent(VisitSelectCustomerActivity.this, VisitSelectManagerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("point_id", mVisitSelectCustomerbeen.get(position).getId());
                            bundle.putDouble("start_gpsx", myLocations.latitude);
                            bundle.putDouble("start_gpsy", myLocations.longitude);
                            bundle.putString("start_address", myLocation.getAddress());
                            bundle.putString("name", mVisitSelectCustomerbeen.get(position).getPoint_name());
                            bundle.putInt("point_type", mVisitSelectCustomerbeen.get(position).getPoint_type());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        finish();
                        break;
                    case PRACTISE:   //导航按钮
                        // Offers a navigation app for this row's customer in a bottom popup.
                        showDeliveryPopueWindow(position);
                        break;
                    case ITEMS:
                        // Redraws every marker with the tapped row's marker red, then collapses
                        // the sheet. Unlike a marker tap, this path does not change the click
                        // flags.
                        List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<com.amap.api.maps.model.LatLng>();
                        MarkerOptions markerOption = new MarkerOptions();
                        offDuty.clear();
                        mAMap.clear();
                        for (int i = 0; i < mVisitSelectCustomerbeen.size(); i++) {
                            com.amap.api.maps.model.LatLng latLng = MapUtils.baiDuToGaoDe2(VisitSelectCustomerActivity.this, mVisitSelectCustomerbeen.get(i).getGpsx(), mVisitSelectCustomerbeen.get(i).getGpsy());
                            latLngs.add(latLng);
                            if (i != position) {
                                markerOption.icon(BitmapDescriptorFactory.
                                        fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.where)));
                            } else {
                                markerOption.icon(BitmapDescriptorFactory.
                                        fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.grupa_red)));
                            }
                            offDuty.add((mAMap.addMarker(markerOption.position(latLng).
                                    title("1").snippet("1").infoWindowEnable(false)).getId()));
                        }
                        BottomSheetBehavior.from(mRelativeLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // The inner loops act only when i equals position, so each branch scrolls
                        // to the tapped row once. With more than two markers it uses
                        // TopSmoothScroller, with exactly two smoothScrollToPosition, and with one
                        // it does not scroll.
                        if (offDuty.size() > 2) {

                            for (int i = 0; i < offDuty.size(); i++) {
                                if (position == i) {
                                    VisitSelectCustomerAdapter.TopSmoothScroller mScroller = new VisitSelectCustomerAdapter.TopSmoothScroller(VisitSelectCustomerActivity.this);
                                    mScroller.setTargetPosition(i);
                                    mLinearLayoutManager.startSmoothScroll(mScroller);
                                }
                            }
                        } else if (offDuty.size() == 2) {
                            for (int i = 0; i < offDuty.size(); i++) {
                                if (position == i) {
                                    mRecyclerView.smoothScrollToPosition(i);
                                }
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * 加载位置
     */
    private void bindCustomerData() {
        // Nothing loads until the first location fix sets myLocations; that fix loads with the
        // stored keyword. gpsx carries latitude and gpsy longitude, and keyword is sent only when
        // non-empty.
        if (myLocations == null) {
            return;
        }
        Map<String, Object> vs = new HashMap<>();
        vs.put("gpsx", myLocations.latitude);
        vs.put("gpsy", myLocations.longitude);
        if (!TextUtils.isEmpty(keyword)){
            vs.put("keyword", keyword);
        }
        // The subscriber made by RetrofitService.newSubscriber delivers the parsed response to
        // call.
        RetrofitService.getPointNearById(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<VisitSelectCustomerbeen>>() {
                    @Override
                    public void call(BaseModel<VisitSelectCustomerbeen> baseModel) {

                        // A code of 1 means the data is used. Any other code shows the server
                        // message and leaves the list and markers as they were.
                        if (baseModel.getCode() == 1) {
                            offDuty.clear();
                            mAMap.clear();
                            // Old ids and markers are cleared first. The list is taken from
                            // setData's return value, so the activity works from what the adapter
                            // gives back for the response data.
                            mVisitSelectCustomerbeen = mVisitSelectCustomerAdapter.setData(null);
                            mVisitSelectCustomerbeen = mVisitSelectCustomerAdapter.setData(baseModel.getData());
                            List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<com.amap.api.maps.model.LatLng>();
                            MarkerOptions markerOption = new MarkerOptions();
                            // Adds one marker per customer in list order, each with the default
                            // icon and positioned through MapUtils.baiDuToGaoDe2. This keeps
                            // offDuty.get(i) in line with entry i.
                            for (VisitSelectCustomerbeen data : mVisitSelectCustomerbeen) {
                                com.amap.api.maps.model.LatLng latLng = MapUtils.baiDuToGaoDe2(VisitSelectCustomerActivity.this, data.getGpsx(), data.getGpsy());
                                latLngs.add(latLng);
                                markerOption.icon(BitmapDescriptorFactory.
                                        fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.where)));
                                offDuty.add(mAMap.addMarker(markerOption.position(latLng).
                                        title("1").snippet("1").infoWindowEnable(false)).getId());
                            }
                            // An empty result hides mLinearLayout and shows a toast. Any marker
                            // makes it visible again.
                            if (offDuty.size() == 0) {
                                mLinearLayout.setVisibility(View.GONE);
                                ToastUtil.show("附近没有可拜访客户");
                            } else {
                                mLinearLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * 弹出选择地图
     *
     * @param position 所选导航条目
     */
    private void showDeliveryPopueWindow(final int position) {
        View popView = View.inflate(this, R.layout.pop_wind_visit_select_customer, null);
        TextView mTextTeng = (TextView) popView.findViewById(R.id.pop_wind_visit_select_customer_tenxun);
        TextView mTextGao = (TextView) popView.findViewById(R.id.pop_wind_visit_select_customer_gaode);
        TextView mTextBaidu = (TextView) popView.findViewById(R.id.pop_wind_visit_select_customer_baidu);

        // The popup spans the full screen width and a quarter of the height. For example,
        // 1080x1920 pixels gives a 1080x480 popup.
        int weight = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels / 4;
        final PopupWindow popupWindow = new PopupWindow(popView, weight,
                height);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background, set together with focusable and outside-touchable, for the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        mTextTeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The Tencent and AMap options convert the customer point with
                // MapUtils.baiDuToGaoDe first. The popup closes only if the app is installed;
                // otherwise a toast shows and the popup stays open.
                if (MapUtil.isTencentMapInstalled()) {
                    com.amap.api.maps2d.model.LatLng latLng = MapUtils.baiDuToGaoDe(mVisitSelectCustomerbeen.get(position).getGpsx(), mVisitSelectCustomerbeen.get(position).getGpsy());
                    MapUtil.openTencentMap(VisitSelectCustomerActivity.this, 0, 0, null,
                            latLng.latitude, latLng.longitude, mVisitSelectCustomerbeen.get(position).getAddress());
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(VisitSelectCustomerActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mTextGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MapUtil.isGdMapInstalled()) {
                    com.amap.api.maps2d.model.LatLng latLng = MapUtils.baiDuToGaoDe(mVisitSelectCustomerbeen.get(position).getGpsx(), mVisitSelectCustomerbeen.get(position).getGpsy());
                    MapUtil.openGaoDeNavi(VisitSelectCustomerActivity.this, 0, 0, null,
                            latLng.latitude, latLng.longitude, mVisitSelectCustomerbeen.get(position).getAddress());
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(VisitSelectCustomerActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mTextBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtil.isBaiduMapInstalled()) {

                    // The Baidu option uses the stored values as they are. The smaller of gpsx and
                    // gpsy is passed first and the larger second. For example, gpsx 30.5 and gpsy
                    // 114.3 give d = 30.5 and i = 114.3, and swapping the fields gives the same
                    // call.
                    double i = mVisitSelectCustomerbeen.get(position).getGpsx() > mVisitSelectCustomerbeen.get(position).getGpsy() ? mVisitSelectCustomerbeen.get(position).getGpsx() : mVisitSelectCustomerbeen.get(position).getGpsy();
                    double d = mVisitSelectCustomerbeen.get(position).getGpsx() < mVisitSelectCustomerbeen.get(position).getGpsy() ? mVisitSelectCustomerbeen.get(position).getGpsx() : mVisitSelectCustomerbeen.get(position).getGpsy();
                    MapUtil.openBaiDuNavi(VisitSelectCustomerActivity.this, 0, 0, null,
                            d, i, mVisitSelectCustomerbeen.get(position).getAddress());
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(VisitSelectCustomerActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes, undoing the 0.5 dim set
                // below.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is shown, then anchors the popup to the bottom
        // of the screen.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passes each lifecycle step on to the map view, so the map resumes, pauses and is
        // destroyed along with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state; initView hands it back through mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
