/*
 * Lists service points in pages and refetches them when the share filter changes, on
 * pull-to-refresh, or when the list is scrolled to its end. onCreate reads the launch mode and
 * filters from the intent, initToolbar fills the share-way spinner, initView wires the list and
 * listeners, and initData fires the first request. initNet builds one parameter map from the
 * shared page, keyword, types, share_way and area fields and sends it to an endpoint picked by
 * isTime and mark. Each successful reply goes through setData, which appends to mData and rebinds
 * the adapter.
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.base.TitleAdapter;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerActivityNew extends BaseActivity {

    /**
     * Values of the "mark" extra; initNet uses them to pick the endpoint or add parameters, and
     * any other value gets the plain point list request.
     */
    public static final String MARK = "mark";
    public static final int MARK_SELECT_CUSTOMER = 1;
    public static final int MARK_SELECT_CONTRACT = 2;
    public static final int MARK_SELECT_SHARE = 3;
    public static final int MARK_SELECT_LOWER = 4;
    private static final int REQUST_CODE_ADD = 1;
    private static final int REQUEST_CODE_MAP = 14;
    private static final int REQUEST_CODE_SHARE = 15;

    @InjectView(R.id.a_customer_sp)
    Spinner mSp;
    @InjectView(R.id.a_customer_spr_type)
    Spinner mSprType;
    @InjectView(R.id.a_customer_spr_province)
    Spinner mSprProvince;
    @InjectView(R.id.a_customer_spr_city)
    Spinner mSprCity;
    @InjectView(R.id.a_customer_spr_district)
    Spinner mSprDistrict;
    @InjectView(R.id.a_customer_spr_town)
    Spinner mSprTown;
    @InjectView(R.id.a_customer_spinner_root)
    LinearLayout mSpinnerRoot;
    @InjectView(R.id.a_customer_mrv)
    XRecyclerView mRv;
    private Context mContext;
    private PointListAdapter mAdapter;
    /**
     * One-based page number; initNet turns it into a row offset, and failed requests roll it back.
     */
    private int page = 1;
    String keyword = "";
    /**
     * "-1" stands for no type filter and is sent to the server as an empty string.
     */
    String types = "-1";
    private boolean isTime;
    private String startTime;
    private String endTime;
    private int channel;

    int mark = 0;
    /**
     * Server code of the chosen share way (3, 1 or 2 as listed in initToolbar), kept in step with
     * mSp so the listener can tell a real change from a repeat.
     */
    int share_way = 3;
    private ArrayList<PointList> mData = new ArrayList<>();
    private boolean checked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_customer);
        ButterKnife.inject(this);
        mContext = this;
        mark = getIntent().getIntExtra(MARK, 0);
        types = getIntent().getStringExtra("types");
        isTime = getIntent().getBooleanExtra("isTime", false);
        endTime = getIntent().getStringExtra("endDate");
        startTime = getIntent().getStringExtra("startDate");
        channel = getIntent().getIntExtra("channel", -1);
        // An empty "types" extra falls back to the no-filter value "-1".
        if (StringUtil.isEmpty(types)) {
            types = "-1";
        }
        initToolbar();
        initView();
        initData();
    }

    private void initToolbar() {
        setToolbarTitle("");
        // Positions and codes differ: position 0 is code 3, position 1 is code 1, position 2 is
        // code 2, so setSelection takes positions while share_way holds codes.
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        point_types.add(new DictionaryItem(3, "共享网点"));
        point_types.add(new DictionaryItem(1, "全部网点"));
        point_types.add(new DictionaryItem(2, "主维护网点"));
        TitleAdapter adapter = new TitleAdapter<DictionaryItem>(this, point_types);
        mSp.setAdapter(adapter);
        // 业务员默认共享，其他默认主维护
        if (App.getUserModel().isSalesman()) {
            share_way = 3;
            mSp.setSelection(0);
        } else {
            share_way = 2;
            mSp.setSelection(2);
        }
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setRefreshProgressStyle(22);
        mRv.setLoadingMoreProgressStyle(7);
        // Refresh and load-more both go through initNet with the shared page field; refresh first
        // empties the list and restarts at page 1.
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mData.clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                mRv.refreshComplete();
                initNet();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so initNet computes the next offset;
                // onError steps it back if the request fails.
                page++;
                initNet();
                mRv.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Replaces the list created at declaration; the adapter gets this same instance, which
        // setData later appends to.
        mData = new ArrayList<>();
        mAdapter = new PointListAdapter(mContext, mData);
        mRv.setAdapter(mAdapter);
        setSpinnerListener();
    }

    private void setSpinnerListener() {
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only when the selected code differs from share_way: picking position 1
                // while share_way is 2 sets it to 1, clears the list, returns to page 1 and
                // refetches.
                if (!checked && share_way != ((DictionaryItem) mSp.getSelectedItem()).getCode()) {
                    share_way = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                    Logs.e("loading data from type0");
                    mData.clear();
                    page = 1;
                    mAdapter.notifyDataSetChanged();
                    initNet();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        initNet();
    }

    /**
     * Area filter; sent as area_id only when nonzero.
     */
    long code;

    private void initNet() {
        // Offset of the first row: page 3 with a page size of 20 gives page_start 40, and page 1
        // always gives 0.
        int page_start = (this.page - 1) * App.page_size;
        int page_size = App.page_size;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_start", page_start);
        map.put("page_size", page_size);
        map.put("key_word", keyword);
        map.put("point_types", types.equals("-1") ? "" : types);
        map.put("share_way", share_way);
        map.put("create_user", App.getUserModel().getId());

        if (code != 0) {
            map.put("area_id", code);
        }
        // Lower-level listings add the parent id from the intent, defaulting to 0, and then use
        // the default point list request below.
        if (mark == MARK_SELECT_LOWER) {
            map.put("parent_id", getIntent().getLongExtra("parent_id", 0));
        }
        // A time range overrides mark: the work plan endpoint gets start, end and channel, and of
        // the mark-specific parameters only parent_id.
        if (isTime) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("channel", channel);
            RetrofitService.getWorkPlanPointTypeData(map).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    // Undoes the load-more increment so the next attempt asks for the same page;
                    // page never drops below 1.
                    if (page > 1) page--;
                }

                @Override
                public void finished() {
                }

                @Override
                public void call(BaseModel<PointList> model) {
                    setData(model);
                }
            }, true));
        } else {
            // Contract and customer modes both flag isContractPage but call different endpoints;
            // contract mode shares getPointList with the default branch.
            if (mark == MARK_SELECT_CONTRACT) {
                map.put("isContractPage", true);
                RetrofitService.getPointList(map).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (page > 1) page--;
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<PointList> model) {
                        setData(model);
                    }
                }, true));
            } else if (mark == MARK_SELECT_CUSTOMER) {
                map.put("isContractPage", true);
                RetrofitService.getPointForcoder(map).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (page > 1) page--;
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<PointList> model) {
                        setData(model);
                    }
                }, true));
            } else if (mark == MARK_SELECT_SHARE) {
                // Share mode needs a LocationBean under "locationInfo"; without it
                // getSerializableExtra returns null and the next line throws.
                LocationBean locationBean = (LocationBean) getIntent().getSerializableExtra("locationInfo");
                map.put("GPSx", locationBean.getLat());
                map.put("GPSy", locationBean.getLon());
                RetrofitService.getAreaPointList(map).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (page > 1) page--;
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<PointList> model) {
                        setData(model);
                    }
                }, true));
            } else {
                RetrofitService.getPointList(map).subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (page > 1) page--;
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<PointList> model) {
                        setData(model);
                    }
                }, true));
            }
        }
    }

    public void setData(BaseModel<PointList> data) {
        // The local list shadows the field and holds only this reply's page, which is appended to
        // the field before the adapter gets the whole accumulated list.
        ArrayList<PointList> mData = data.getData();
        this.mData.addAll(mData);
        mAdapter.setData(this.mData);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home navigates back and reports the item handled; other items return whatever the
        // superclass decides.
        boolean back = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                back = super.onOptionsItemSelected(item);
        }
        return back;
    }


}
