/*
 * Shows the details of one visit check-in: when it was signed, where it was signed, and three
 * groups of photos. onCreate reads a record id from the launching intent, and getData sends that
 * id to the server. If the response code is 1, the callback fills the two text views and the three
 * Attachment lists and only then calls initView to build a four-column image grid for each list.
 * The adapters are given the same list objects that the callback filled, so initView has to run
 * after the data arrives. Tapping a photo opens it through ImageUtil.
 */
package com.privovik.sts.function.home_clock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.home_clock.adapter.VisitClockImgAdapter;
import com.privovik.sts.function.home_clock.bean.VisitClockData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//拜访打卡详情
public class VisitClockInfoActivity extends BaseActivity {

    @InjectView(R.id.visit_clock_info_start_time_tv)
    TextView timeTv;
    @InjectView(R.id.visit_clock_info_address_tv)
    TextView addressTv;
    @InjectView(R.id.visit_clock_info_shop_rv)
    RecyclerView shopRv;
    @InjectView(R.id.visit_clock_info_door_head_rv)
    RecyclerView doorHeadRv;
    @InjectView(R.id.visit_clock_info_shop_inside_rv)
    RecyclerView shopInsideRv;

    /**
     * Record id taken from the intent extra "id". If the extra is missing it stays 0, and 0 is
     * still sent in the request.
     */
    private long id;
    /**
     * Backing lists for the three grids. They are filled by the response callback and handed by
     * reference to the adapters in initView.
     */
    private ArrayList<Attachment> shopData = new ArrayList<>();
    private ArrayList<Attachment> doorHeadData = new ArrayList<>();
    private ArrayList<Attachment> shopInsideData = new ArrayList<>();
    private VisitClockImgAdapter shopAdapter;
    private VisitClockImgAdapter doorHeadAdapter;
    private VisitClockImgAdapter shopInsideAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visit_clock_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);

        setCenterWhiteToolbar("拜访打卡");

        // This has to be read before getData, which puts it into the request map.
        id = getIntent().getLongExtra("id", 0);

        getData();

    }

    /**
     * Each grid gets a GridLayoutManager with four columns and an adapter in detail mode. Its
     * click listener looks up the tapped item by position in the same list the adapter displays.
     */
    private void initView() {
        shopRv.setLayoutManager(new GridLayoutManager(this, 4));
        shopAdapter = new VisitClockImgAdapter(this, shopData);
        shopAdapter.setDetail(true);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Prefers the server attachment: a non-empty attr_url goes through
                // ImageUtil.getUrl with true as the third argument. Otherwise the item's local
                // path is opened with false.
                if (!TextUtils.isEmpty(shopData.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(shopData.get(position).getAttr_url()), VisitClockInfoActivity.this, true);
                } else {
                    ImageUtil.initImageView(shopData.get(position).getPath(), VisitClockInfoActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        shopRv.setAdapter(shopAdapter);

        doorHeadRv.setLayoutManager(new GridLayoutManager(this, 4));
        doorHeadAdapter = new VisitClockImgAdapter(this, doorHeadData);
        doorHeadAdapter.setDetail(true);
        doorHeadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the other two grids, this one always opens the attr_url through getUrl
                // and never falls back to the local path.
                ImageUtil.initImageView(ImageUtil.getUrl(doorHeadData.get(position).getAttr_url()), VisitClockInfoActivity.this, true);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        doorHeadRv.setAdapter(doorHeadAdapter);

        shopInsideRv.setLayoutManager(new GridLayoutManager(this, 4));
        shopInsideAdapter = new VisitClockImgAdapter(this, shopInsideData);
        shopInsideAdapter.setDetail(true);
        shopInsideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(shopInsideData.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(shopInsideData.get(position).getAttr_url()), VisitClockInfoActivity.this, true);
                } else {
                    ImageUtil.initImageView(shopInsideData.get(position).getPath(), VisitClockInfoActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        shopInsideRv.setAdapter(shopInsideAdapter);
    }

    /**
     * Runs one request keyed by the record id. All UI filling happens inside the success callback,
     * so the views stay empty until the response arrives.
     */
    private void getData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);

        RetrofitService.getVisitSign(vs).subscribe(
                RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<VisitClockData>>(){

                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<VisitClockData> baseModel) {
                                // A code of 1 counts as success. Any other code shows the server's
                                // message as an error toast, and the grids are not built.
                                if (baseModel.getCode() == 1) {
                                    // Only the first record in the returned data list is shown.
                                    VisitClockData data = baseModel.getData().get(0);
                                    // The raw sign_time string is parsed to a Date and formatted
                                    // again as year.month.day and hours:minutes:seconds. A
                                    // full-width space separates the date from the time.
                                    timeTv.setText(TimeUtil.dateToString(TimeUtil.stringToDate(data.getSign_time()), "yyyy.MM.dd　HH:mm:ss"));

                                    addressTv.setText(data.getLocation_address());

                                    // The group_photo, shop_out and shop_in lists of the response
                                    // feed the shop, door-head and shop-inside grids in that
                                    // order.
                                    shopData.addAll(data.getGroup_photo());
                                    doorHeadData.addAll(data.getShop_out());
                                    shopInsideData.addAll(data.getShop_in());

                                    // Builds the grids only after the lists are filled, so each
                                    // adapter starts with its final data and needs no change
                                    // notification.
                                    initView();
                                } else {
                                    MyToast.showError(baseModel.getMsg());
                                }
                            }
                        },true));
    }
}
