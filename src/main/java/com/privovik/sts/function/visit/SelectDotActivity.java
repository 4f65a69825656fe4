/*
 * Lets the user pick service points (Dot), either several for a visit plan or, in single mode, one
 * nearby point to start a visit straight away. The mode, a plan date and the points already in the
 * plan come from the launching Intent. initView sets up the list, whose refresh listeners and
 * first load all go through bindData; bindData fetches either paged points or points near the
 * current location. Item clicks keep selectIds in step with each Dot's checked flag, and the
 * search view feeds keyword into later loads. Confirm rejects empty or already planned selections,
 * then posts either a plan or a single visit, and the single visit opens VisitingActivity.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.DotItemAdapter;
import com.privovik.sts.function.visit.bean.Dot;
import com.privovik.sts.function.visit.bean.VisitPoint;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public class SelectDotActivity extends BaseActivity {
    @InjectView(R.id.select_dot_xrv)
    XRecyclerView mRv;
    @InjectView(R.id.select_dot_confirm)
    TextView confirm;

    /**
     * Read once from the intent, passed to the adapter, and decides whether paging is on and
     * whether selectIds may hold more than one id.
     */
    private boolean isSingle;           //是否是选择某个网点
    /**
     * Baidu coordinates of the first successful location fix in single mode. It is null until
     * then; once set, bindData reuses it instead of locating again, and addSinglePoint sends it as
     * the start position.
     */
    private LatLng atLng;
    private DotItemAdapter adapter;
    /**
     * Ids of checked points, kept across pages, refreshes and searches so bindData can mark them
     * checked again; single mode keeps at most one.
     */
    private ArrayList<Long> selectIds = new ArrayList<>();
    /**
     * Holds whatever list the adapter's last setData call returned; item clicks look up their Dot
     * in it by position.
     */
    private ArrayList<Dot> mData = new ArrayList<>();
    /**
     * Points already in the plan, or an empty list when the extra is absent; isHavePoint tests the
     * selection against them.
     */
    private ArrayList<VisitPoint> visitPoints;
    private SearchView searchView;

    /**
     * Current search text, updated on every keystroke.
     */
    private String keyword;
    /**
     * Copy of keyword taken on each plan-mode refresh, so later load-more pages use the same
     * filter as page 0 even if the user has typed since.
     */
    private String pageKeyword;

    /**
     * Zero-based page index. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 0;
    /**
     * Cleared by the first successful location result, so repeated location callbacks start at
     * most one request.
     */
    private boolean isFirst = true;

    /**
     * Plan date from the intent; when it is empty, addPointVisit uses today's date instead.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dot);
        ButterKnife.inject(this);
        // The status bar colour is set after ButterKnife.inject, once the layout from
        // setContentView is in place.
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        if (isSingle) {
            setCenterToolbarColor("新增临时拜访");
        } else {
            setCenterToolbarColor("新增计划");
        }
        time = getIntent().getStringExtra("time");
        // Unchecked cast of the "mData" extra; a null value is replaced by an empty list below, so
        // isHavePoint can always iterate it.
        visitPoints = (ArrayList<VisitPoint>) getIntent().getSerializableExtra("mData");
        if (visitPoints == null) {
            visitPoints = new ArrayList<>();
        }
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and is filled by the first bindData call at the end of
        // initView.
        adapter = new DotItemAdapter(this, null, isSingle);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Dot data = mData.get(position);
                // Single mode behaves like a radio group: tapping an already checked item does
                // nothing, and tapping another one unchecks every item and makes it the only id in
                // selectIds.
                if (isSingle) {
                    if (!data.isChecked()) {
                        for (Dot d : mData) {
                            d.setChecked(false);
                        }
                        data.setChecked(true);
                        selectIds.clear();
                        selectIds.add(data.getId());
                        // Clearing and then resetting the data makes the adapter redraw the
                        // changed checked flags.
                        adapter.setData(null);
                        adapter.setData(mData);
                    }
                } else {
                    // Plan mode toggles the tapped item and adds or removes its id, so selectIds
                    // matches the checked flags.
                    if (data.isChecked()) {
                        data.setChecked(false);
                        selectIds.remove(data.getId());
                    } else {
                        data.setChecked(true);
                        selectIds.add(data.getId());
                    }
                    adapter.setData(null);
                    adapter.setData(mData);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);

        // Plan mode pages through all points; single mode gets one nearby list, so it only offers
        // pull-to-refresh.
        if (!isSingle) {
            mRv.setLoadingMoreEnabled(true);
            mRv.setPullRefreshEnabled(true);
            mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // The refresh header is closed before the request starts, not when the
                    // response arrives.
                    mRv.refreshComplete();
                    page = 0;
                    bindData(true);
                }

                @Override
                public void onLoadMore() {
                    mRv.loadMoreComplete();
                    // Moves to the next page before loading; bindData lowers page again if the
                    // request fails.
                    page++;
                    bindData(false);
                }
            });
        } else {
            mRv.setLoadingMoreEnabled(false);
            mRv.setPullRefreshEnabled(true);
            mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    mRv.refreshComplete();
                    page = 0;
                    bindData(true);
                }

                @Override
                public void onLoadMore() {

                }
            });
        }

        // Initial load; in single mode this is also the call that starts locating.
        bindData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("网点名称");
        //修改输入文字样式
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting a search restarts from page 0 with the new text and reloads the list
                // as a refresh.
                keyword = s;
                page = 0;
                searchView.clearFocus();
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only stores the keyword. The list reloads on submit, or on the next
                // refresh, which also sends the stored text.
                keyword = s;
                return false;
            }
        });
        return true;
    }

    /**
     * isReFresh means the new results replace the list rather than follow it. Single mode sends a
     * location and keyword to getSimilarPoint; plan mode sends a page window and pageKeyword to
     * getPointVisit.
     */
    private void bindData(final boolean isReFresh) {
        if (isSingle) {
            // The loading dialog is hidden again in every callback branch, including location
            // errors.
            LoadDialog.Show(this);
            // Only the first single-mode load has to wait for a location; later refreshes reuse
            // atLng and go straight to the request.
            if (atLng == null) {
                GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation location) {
                        // Results after the first successful one are ignored. On an error
                        // isFirst stays true, so a later result can still start the request.
                        if (location != null && isFirst) {
                            // Error code 12 sends the user to the location permission settings;
                            // any other non-zero code shows the location error text.
                            if (location.getErrorCode() == 12) {
                                AuthorityUtil.openPermission(SelectDotActivity.this, AuthorityUtil.LOCATION);
                                LoadDialog.Hide();
                            } else if (location.getErrorCode() != 0) {
                                LoadDialog.Hide();
                                ToastUtil.show(location.getErrorInfo());
                            } else {
                                isFirst = false;
                                Map<String, Object> vs = new HashMap<>();
                                //高德转百度
                                atLng = MapUtils.GaoDeToBaiDu(location.getLatitude(), location.getLongitude());
                                // gpsx carries latitude and gpsy longitude, and addSinglePoint
                                // sends them under the same pairing.
                                vs.put("gpsx", atLng.latitude);
                                vs.put("gpsy", atLng.longitude);
                                if (!TextUtils.isEmpty(keyword)) {
                                    vs.put("keyword", keyword);
                                }
                                RetrofitService.getSimilarPoint(vs).subscribe(RetrofitService.newSubscriber(SelectDotActivity.this, new ActionRequest<BaseModel<Dot>>() {
                                    @Override
                                    public void call(BaseModel<Dot> baseModel) {
                                        // A code of 1 means success; on a refresh the adapter is
                                        // cleared first, and mData takes the list that setData
                                        // returns.
                                        if (baseModel.getCode() == 1) {
                                            if (isReFresh) {
                                                adapter.setData(null);
                                                mData = adapter.setData(baseModel.getData());
                                            } else {
                                                mData = adapter.setData(baseModel.getData());
                                            }
                                            LoadDialog.Hide();
                                        } else {
                                            ToastUtil.show(baseModel.getMsg());
                                            LoadDialog.Hide();
                                        }
                                    }

                                    @Override
                                    public void onError(String errorMessage, int errorCode) {
                                        LoadDialog.Hide();
                                    }

                                    @Override
                                    public void finished() {
                                        LoadDialog.Hide();
                                    }
                                }));
                            }
                        }
                    }
                });
            } else {
                // Same request as above, using the cached coordinates and the current keyword.
                Map<String, Object> vs = new HashMap<>();
                vs.put("gpsx", atLng.latitude);
                vs.put("gpsy", atLng.longitude);
                if (!TextUtils.isEmpty(keyword)) {
                    vs.put("keyword", keyword);
                }
                RetrofitService.getSimilarPoint(vs).subscribe(RetrofitService.newSubscriber(SelectDotActivity.this, new ActionRequest<BaseModel<Dot>>() {
                    @Override
                    public void call(BaseModel<Dot> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isReFresh) {
                                adapter.setData(null);
                                mData = adapter.setData(baseModel.getData());
                            } else {
                                mData = adapter.setData(baseModel.getData());
                            }
                            LoadDialog.Hide();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                            LoadDialog.Hide();
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        LoadDialog.Hide();
                    }

                    @Override
                    public void finished() {
                        LoadDialog.Hide();
                    }
                }));
            }
        } else {
            // Only a refresh takes a new copy of the keyword; load-more keeps the filter of the
            // first page.
            if (isReFresh)
                pageKeyword = keyword;
            Map<String, Object> vs = new HashMap<>();
            // Offset of the first row, for example page 2 with a page size of 10 gives page_start
            // 20.
            vs.put("page_start", page * App.page_size);
            vs.put("page_size", App.page_size);
            if (!TextUtils.isEmpty(pageKeyword)) {
                vs.put("keyword", pageKeyword);
            }
            RetrofitService.getPointVisit(vs).subscribe(RetrofitService.newSubscriber(SelectDotActivity.this,
                    new ActionRequest<BaseModel<Dot>>() {
                        @Override
                        public void call(BaseModel<Dot> baseModel) {
                            if (baseModel.getCode() == 1) {
                                ArrayList<Dot> datas = baseModel.getData();
                                // Points selected earlier are marked checked again when they
                                // reappear in a new page or search result.
                                if (selectIds.size() != 0) {
                                    for (Dot dot : datas) {
                                        if (selectIds.contains(dot.getId())) {
                                            dot.setChecked(true);
                                        }
                                    }
                                }
                                if (isReFresh) {
                                    adapter.setData(null);
                                    mData = adapter.setData(datas);
                                } else {
                                    mData = adapter.setData(datas);
                                }
                            } else {
                                // Undoes the page++ of onLoadMore: if loading page 3 fails, page
                                // goes back to 2, so the next load-more asks for page 3 again.
                                if (!isReFresh && page > 0) page--;
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isReFresh && page > 0) page--;

                        }

                        @Override
                        public void finished() {
                        }
                    }, true));
        }
    }

    /**
     * Confirm requires a selection, refuses any point already in visitPoints, then creates either
     * a single visit or a plan entry depending on the mode.
     */
    @OnClick(R.id.select_dot_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_dot_confirm:
                if (selectIds.size() != 0) {
                    if (!isHavePoint()) {
                        if (isSingle) {
                            addSinglePoint();
                        } else {
                            addPointVisit();
                        }
                    } else {
                        ToastUtil.show("已经在计划中的网点");
                    }

                } else {
                    ToastUtil.show("请选择网点");
                }
                break;
        }
    }


    /**
     * Called only from the plan-mode branch of onViewClicked, so visit_type below is 0 on this
     * path.
     */
    private void addPointVisit() {
        Map<String, Object> vs = new HashMap<>();
        if (TextUtils.isEmpty(time)) {
            // Without a date from the intent the plan is set for today, formatted as
            // year-month-day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            vs.put("plan_time", sdf.format(new Date()));
        } else {
            vs.put("plan_time", time);
        }
        // The selected ids are sent as one JSON array string, for example ids 5 and 9 become
        // "[5,9]".
        JSONArray ids = new JSONArray();
        for (long id : selectIds) {
            ids.put(id);
        }
        vs.put("str", ids.toString());
        if (isSingle) {
            vs.put("visit_type", 1);
        } else {
            vs.put("visit_type", 0);
        }
        RetrofitService.addPointVisit(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    ToastUtil.show("操作成功！");
                    // The screen closes only on success; on failure the message is shown and the
                    // selection stays in place.
                    finish();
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
     * Returns true as soon as any selected id matches the point_id of any planned point, so a
     * single match blocks the whole submission.
     */
    private boolean isHavePoint() {
        for (Long id : selectIds) {
            for (VisitPoint point : visitPoints) {
                if (point.getPoint_id() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    //新增单个网点拜访
    private void addSinglePoint() {
        // atLng is set here, because single-mode points only reach the list after a successful
        // location fix, and selectIds holds exactly the one chosen id.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", selectIds.get(0));
        vs.put("start_gpsx", atLng.latitude);
        vs.put("start_gpsy", atLng.longitude);
        vs.put("visit_type", 1);
        RetrofitService.addActionVisit(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    //进入拜访界面
                    Intent intent = new Intent(SelectDotActivity.this, VisitingActivity.class);
                    intent.putExtra("pointName", getPointName());
                    intent.putExtra("point_id", (Serializable) selectIds.get(0));
                    // The first data element is converted to a string, parsed as a double and
                    // rounded, so a value of 123.0 becomes the long 123.
                    intent.putExtra("visit_id", Math.round(Double.valueOf(baseModel.getData().get(0).toString())));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                LoadDialog.Hide();
            }

            @Override
            public void finished() {
                LoadDialog.Hide();
            }
        }, true));
    }

    /**
     * Finds the name of the selected point in the loaded list; returns an empty string when no
     * loaded Dot has that id.
     */
    private String getPointName() {
        for (Dot dot : mData) {
            if (dot.getId() == selectIds.get(0)) {
                return dot.getPoint_name();
            }
        }
        return "";
    }
}
