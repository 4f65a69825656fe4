/*
 * Shows a paged, filterable list of points loaded from the server; tapping a row opens a detail,
 * edit or share screen, or returns the row to the caller, depending on the mark extra. onCreate
 * reads the intent extras, initToolbar sets share_way, initView builds the type spinner and four
 * cascading area spinners and makes the first request, and bindData wires up the recycler view and
 * its adapter. Filter changes, search submits and pull refreshes call initNet(true), which
 * restarts at page 1; load-more calls initNet(false) to append. The fields types, code, share_way,
 * page and pageKeyword together make up each request, and setData merges each reply into mData.
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.PointContractFlag;
import com.privovik.sts.data.PointCurrentState;
import com.privovik.sts.data.WfState;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.dialog.CodeDialog;
import com.privovik.sts.dialog.DoubleButtonDialog;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.function.location.PointMapActivity;
import com.privovik.sts.function.order.OrderType;
import com.privovik.sts.function.order.add.OrderAddActivity;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Area;
import com.privovik.sts.model.PointList;
import com.privovik.sts.model.PointShare;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.utils.WFUtil;
import com.privovik.sts.utils.ZxingUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerActivity extends BaseActivity {

    /**
     * Title spinner for the point scope. It is hidden when mark is MARK_SELECT_ALL_POINT or
     * MARK_SELECT_CUSTOMER; otherwise the selected item's code becomes share_way.
     */
    @InjectView(R.id.a_customer_sp)
    Spinner mSp;
    /**
     * Type filter. The chosen item's code is stored in types, and the leading code-0 entry is
     * mapped to "-1".
     */
    @InjectView(R.id.a_customer_spr_type)
    Spinner mSprType;
    /**
     * First of four cascading area spinners. A choice at any level is written to code, the single
     * area filter sent as area_id.
     */
    @InjectView(R.id.a_customer_spr_province)
    Spinner mSprProvince;
    @InjectView(R.id.a_customer_spr_city)
    Spinner mSprCity;
    @InjectView(R.id.a_customer_spr_district)
    Spinner mSprDistrict;
    @InjectView(R.id.a_customer_spr_town)
    Spinner mSprTown;
    @InjectView(R.id.a_customer_mrv)
    XRecyclerView mRv;
    private PointListAdapter mAdapter;
    /**
     * Rows currently shown. A fresh load replaces this list and load-more appends to it. Item
     * clicks index into it by position, so it must stay the list the adapter was last given.
     */
    private ArrayList<PointList> mData=new ArrayList<>();

    private int a = 0;

    private Context mContext;
    /**
     * Intent extra key for the mode. Its value chooses both the server query in initNet and what a
     * tap on a row does; 0, the default when the extra is absent, is plain browsing.
     */
    public static final String MARK = "mark";

    public static final int MARK_SELECT_CUSTOMER = 1;
    public static final int MARK_SELECT_CONTRACT = 2;
    public static final int MARK_SELECT_SHARE = 3;
    public static final int MARK_SELECT_LOWER = 4;
    public static final int MARK_SELECT_ALL_POINT = 5;
    private static final int REQUEST_CODE_MAP = 14;
    /**
     * Request code for the share application screen, started after the user confirms in
     * MARK_SELECT_SHARE mode.
     */
    private static final int REQUEST_CODE_SHARE = 15;


    /**
     * Row chosen by the last long press. onMenuClick acts on it, so it must be set before the
     * action menu is shown.
     */
    private PointList customerList;
    private PointShare pointShare;//分享

    /**
     * Also used when an existing point is opened for editing, from a tap or from the edit menu
     * action.
     */
    private final static int REQUST_CODE_ADD = 1;//新增一个客户的请求

    /**
     * 1-based page number. initNet turns it into page_start, and a failed load-more undoes its
     * increment.
     */
    int page = 1;

    /**
     * While true, the title spinner's listener ignores selection changes.
     */
    boolean checked = false;
    /**
     * keyword holds the latest search text. pageKeyword is what requests actually send; it is
     * copied from keyword only on a fresh load, so later pages keep the keyword of page 1 even if
     * keyword changes in between.
     */
    String keyword = "";
    String pageKeyword = "";
    /**
     * Point type code as a string. "-1" means all types, and then no point_types parameter is
     * sent.
     */
    String types = "-1";
    int mark = 0;

    /**
     * When true, every request goes to the work plan query with the start and end dates and the
     * channel from the intent, whatever mark is. channel defaults to -1 when the extra is absent.
     */
    private boolean isTime;
    private String startTime;
    private String endTime;
    private int channel;
    /**
     * Order type dictionary. It is loaded on the first order action, with its code-0 entry
     * removed, and kept for later ones.
     */
    ArrayList<DictionaryItem> items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_customer);
        ButterKnife.inject(this);
        mark = getIntent().getIntExtra(MARK, 0);
        types = getIntent().getStringExtra("types");
        isTime = getIntent().getBooleanExtra("isTime", false);
        endTime = getIntent().getStringExtra("endDate");
        startTime = getIntent().getStringExtra("startDate");
        channel = getIntent().getIntExtra("channel", -1);
        mContext = this;
        // An empty or absent types value becomes "-1", the no-filter marker that initNet and the
        // type listener compare against.
        if (StringUtil.isEmpty(types))
            types = "-1";
        // Order matters. initToolbar must set share_way before initView sends the first request.
        // That request runs before bindData creates mAdapter, which is why initNet checks the
        // adapter for null.
        initToolbar();
        initView();
        bindData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pointlist, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_pointlist_search);
        // Kept in a field so that the delayed check in search can compare its pending key with the
        // live query text.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("店名");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Clearing search stops a pending debounce from overwriting the submitted text.
                // initNet(true) then copies keyword into pageKeyword and reloads from page 1.
                search = false;
                keyword = s;
                initNet(true);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Typing only schedules a keyword update and sends no request. The list changes on
                // the next submit, refresh or filter change.
                search(s);


                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_pointlist_add:
                intent = new Intent(this, CustomerAddActivity.class);
                // The add screen is opened for a result under REQUST_CODE_ADD, the same code the
                // edit paths use.
                startActivityForResult(intent, REQUST_CODE_ADD);
                break;
            case R.id.menu_pointlist_share:
                intent = new Intent(this, PointShareActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_pointlist_map:
                intent = new Intent(this, PointMapActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sent as share_way on every list request. initToolbar overwrites this default according to
     * mark, and the title spinner can change it later.
     */
    int share_way = 3;
    SearchView searchView;

    private void initToolbar() {
        // Each mode fixes the share_way value sent to the server. In the two fixed modes the title
        // spinner is hidden, so share_way never changes afterwards.
        if (mark == MARK_SELECT_ALL_POINT) {
            mSp.setVisibility(View.GONE);
            setToolbarTitle("全部网点");
            share_way = 1;

        } else if (mark == MARK_SELECT_CUSTOMER) {
            mSp.setVisibility(View.GONE);
            setToolbarTitle("销售网点");
            share_way = 3;

        } else {
            setToolbarTitle("");
            final ArrayList<DictionaryItem> point_types = new ArrayList<>();
            point_types.add(new DictionaryItem(1, "全部网点"));
            point_types.add(new DictionaryItem(2, "主维护网点"));
            point_types.add(new DictionaryItem(3, "共享网点"));
            TitleAdapter adapter = new TitleAdapter<>(CustomerActivity.this, point_types);
            mSp.setAdapter(adapter);
            share_way = 2;
            // Index 1 is the entry with code 2, which equals share_way. The first callback from
            // mSp therefore sees no change and does not reload.
            mSp.setSelection(1);

        }
    }

    public void initView() {
        final ArrayList<DictionaryItem> point_types = App.getDictionary("point_type");
        // The code-0 entry inserted in front stands for all types; the listener maps it to "-1".
        point_types.add(0, new DictionaryItem(0, "全部类型"));
        //选择器
        TestArrayAdapter adapter = new TestArrayAdapter<>(CustomerActivity.this, point_types);
        mSprType.setAdapter(adapter);
        // Preselects the entry whose code, as a string, equals types. With types "-1" nothing
        // matches, so position 0 stays selected, and the listener also maps that position to "-1".
        for (int i = 0; i < point_types.size(); i++) {
            if (String.valueOf(point_types.get(i).getCode()).equals(types)) {
                mSprType.setSelection(i);
                break;
            }
        }
        mSprType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InputParams ip = (InputParams) parent.getItemAtPosition(position);
                String type;
                if (ip.getCode() == 0)
                    type = "-1";
                else
                    type = ip.getCode() + "";
                // Requests only on a real change. The first callback comes at the position that
                // matches types, so no duplicate load happens.
                if (!types.equals(type)) {
                    Logs.e("loading data from type1");
                    types = type;
                    page = 1;
                    initNet(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Area current_area = null;
        // current_area is the starting point for the four area levels. getShangId(2) to
        // getShangId(5) give the code that each level preselects.
        try{
            current_area = new Area(0,"全国");
            current_area.setFullpath(",0,0,0,0,0,");
            
        }catch(Exception ex){

        }
        //设置省
        ArrayList<Area> areas = AreaDao.getInstance(this).queryArea(1);
        // The level-1 query fills the province list, and the code-0 entry in front means no area
        // limit.
        areas.add(0, new Area(0, "全国"));
        TestArrayAdapter provinceAdapter = new TestArrayAdapter<>(CustomerActivity.this, areas);
        mSprProvince.setAdapter(provinceAdapter);
        int index = 0;
        if (current_area!=null) {
            for (Area area : areas) {
                // If no province matches, index stays 0, which is the code-0 entry.
                if (area.getCode() == current_area.getShangId(2)) {
                    index = areas.indexOf(area);
                    break;
                }
            }
            mSprProvince.setSelection(index, true);
        }

        //设置市
        Area province = areas.get(index);
        areas = AreaDao.getInstance(this).queryArea(province.getCode());
        Area allCity = new Area(province.getCode(), "不限");
        allCity.setParent_id(province.getCode());
        areas.add(0, allCity);
        TestArrayAdapter cityAdapter = new TestArrayAdapter<>(CustomerActivity.this, areas);
        mSprCity.setAdapter(cityAdapter);
        index = 0;
        if (current_area!=null) {
            for (Area area : areas) {
                if (area.getCode() == current_area.getShangId(3)) {
                    index = areas.indexOf(area);
                    break;
                }
            }
            mSprCity.setSelection(index, true);
        }

        //设置区
        Area city = areas.get(index);
        areas = AreaDao.getInstance(this).queryArea(city.getCode());
        Area allDistrict = new Area(city.getCode(), "不限");
        allDistrict.setParent_id(city.getCode());
        areas.add(0, allDistrict);
        TestArrayAdapter districtAdapter = new TestArrayAdapter<>(CustomerActivity.this, areas);
        mSprDistrict.setAdapter(districtAdapter);
        index = 0;
        if (current_area!=null) {
            for (Area area : areas) {
                if (area.getCode() == current_area.getShangId(4)) {
                    index = areas.indexOf(area);
                    break;
                }
            }
            mSprDistrict.setSelection(index, true);
        }

        //设置乡镇
        Area district = areas.get(index);
        areas = AreaDao.getInstance(this).queryArea(district.getCode());
        Area allTown = new Area(district.getCode(), "不限");
        allTown.setParent_id(district.getCode());
        areas.add(0, allTown);
        TestArrayAdapter townAdapter = new TestArrayAdapter<>(CustomerActivity.this, areas);
        mSprTown.setAdapter(townAdapter);
        index = 0;
        if (current_area!=null) {
            for (Area area : areas) {
                if (area.getCode() == current_area.getShangId(5)) {
                    index = areas.indexOf(area);
                    break;
                }
            }
            mSprTown.setSelection(index, true);
            // code starts at the current area's code. A code of 0 adds no area_id to requests.
            code = current_area.getCode();
        }
        // Listeners are attached only after every level has been filled and preselected. One fresh
        // request then loads the first page.
        setSpinnerListener();
        initNet(true);
    }


    long code;

    /**
     * 网络请求
     */
    private void initNet(final boolean isInit) {
        // A fresh load discards the old rows, restarts at page 1 and freezes the keyword for later
        // pages. The adapter can still be null here, because initView calls this before bindData
        // runs.
        if (isInit) {
            mData = new ArrayList<>();
            page = 1;
            pageKeyword = keyword;
            if (mAdapter != null)
                mAdapter.setData(mData);
        }
        // Pages are twice App.page_size long. For example, with a page_size of 10, page 3 asks for
        // 20 rows starting at offset 40.
        int page_start = (page - 1) * (App.page_size * 2);
        int page_size = App.page_size * 2;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_start", page_start);
        map.put("page_size", page_size);
        map.put("keyword", pageKeyword);
        // "-1" means all types, so the parameter is left out.
        if (!"-1".equals(types)) {
            map.put("point_types", types);
        }
        map.put("share_way", share_way);
        map.put("create_user", SharedPreferencesUtil.getUserInfo().getId());
        // A code of 0 is the top, unlimited area choice and sends no area filter.
        if (code != 0)
            map.put("area_id", code);

        // Lower-level mode lists the points under the parent_id the caller passed in, or 0 if none
        // was passed.
        if (mark == MARK_SELECT_LOWER) {
            map.put("parent_id", getIntent().getLongExtra("parent_id", 0));
        }

        // The time branch is checked first, so isTime takes priority over every mark.
        if (isTime) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("channel", channel);
            RetrofitService.getWorkPlanPointTypeData(map)
                    .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // Undoes the load-more increment so the next scroll asks for the same
                            // page again. Fresh loads and page 1 are left alone.
                            if (!isInit && page > 1) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PointList> model) {
                            setData(model, isInit);
                        }

                    },true));
        } else if (mark == MARK_SELECT_CONTRACT) {
            // Contract mode uses the plain list query with isContractPage set.
            map.put("isContractPage", true);
            RetrofitService.getPointList(map)
                    .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isInit && page > 1) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PointList> model) {
                            setData(model, isInit);
                        }

                    }, true));
        } else if (mark == MARK_SELECT_CUSTOMER) {
            map.put("isContractPage", true);
            // Customer selection adds is_add_order and uses its own query.
            map.put("is_add_order", 1);
            RetrofitService.getPointForcoder(map)
                    .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isInit && page > 1) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PointList> model) {
                            ArrayList<PointList> data = model.getData();
                            model.setData(data);
                            setData(model, isInit);
                        }

                    }, true));
        } else if (mark == MARK_SELECT_SHARE) {
            // Share mode needs a LocationBean extra under locationInfo; its lat and lon are sent
            // as GPSx and GPSy.
            LocationBean locationBean = (LocationBean) getIntent().getSerializableExtra("locationInfo");
            map.put("GPSx", locationBean.getLat());
            map.put("GPSy", locationBean.getLon());
            RetrofitService.getAreaPointList(map)
                    .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isInit && page > 1) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PointList> model) {
                            setData(model, isInit);
                        }

                    }, true));

        } else {
            // Browsing, lower-level and all-points modes all use the plain list query without
            // extra flags.
            RetrofitService.getPointList(map)
                    .subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<PointList>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            if (!isInit && page > 1) page--;

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<PointList> model) {
                            setData(model, isInit);
                        }

                    }, true));
        }
    }


    /**
     * 填充布置数据
     */

    private void bindData() {


        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared and the refresh indicator is stopped right away, not when the
                // reply arrives. initNet(true) then fetches page 1 again.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mRv.refreshComplete();
                page = 1;
                initNet(true);

            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, and onError lowers it again if the request
                // fails. The load-more indicator stops at once; setData appends the new rows when
                // they arrive.
                page++;
                initNet(false);
                mRv.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

        });

        mData = new ArrayList<>();
        // The adapter starts on an empty list; setData later hands it whichever list mData refers
        // to.
        mAdapter = new PointListAdapter(mContext, mData);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final PointList pointList = mData.get(position);
                // In browsing modes, a point sent back for changes opens the edit screen with
                // isAudit set; any other point opens its detail screen.
                if (mark == 0 || mark == MARK_SELECT_LOWER) {
                    if (pointList.getWf_state() == WfState.BACKTOMOD.getCode()) {
                        Intent intent = new Intent(CustomerActivity.this, CustomerAddActivity.class);
                        intent.putExtra("isAudit", true);
                        intent.putExtra("id", pointList.getId());
                        startActivityForResult(intent, REQUST_CODE_ADD);
                    } else {
                        Intent intent = new Intent(CustomerActivity.this, CustomerDetailActivity.class);
                        intent.putExtra("id", pointList.getId());
                        startActivity(intent);
                    }
                } else if (mark == MARK_SELECT_CUSTOMER) {//需要选择网点给订货用的
                    // Returns the tapped point together with the id extra the caller passed in,
                    // then closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra("id", getIntent().getLongExtra("id", 0));
                    intent.putExtra("data", pointList);
                    CustomerActivity.this.setResult(RESULT_OK, intent);
                    CustomerActivity.this.finish();
                } else if (mark == MARK_SELECT_SHARE) {
                    // Asks for confirmation first, then opens the share application screen for a
                    // result.
                    MessageBoxUtil.ShowTwo(CustomerActivity.this, "申请共享", "您确定要申请共享[" + pointList.getPoint_name() + "]网点吗？", new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            Intent intent = new Intent(CustomerActivity.this, PointShareAddActivity.class);
                            intent.putExtra("pointList", pointList);
                            startActivityForResult(intent, REQUEST_CODE_SHARE);
                        }
                    });


                } else {
                    // Every remaining mode, such as contract or all points, returns the tapped
                    // point to the caller in the same way as customer selection.
                    Intent intent = new Intent();
                    intent.putExtra("id", getIntent().getLongExtra("id", 0));
                    intent.putExtra("data", pointList);
                    CustomerActivity.this.setResult(RESULT_OK, intent);
                    CustomerActivity.this.finish();
                }
            }


            @Override
            public void onItemLongClick(View view, int position) {
                // Stored in customerList so that the menu action chosen later applies to this row.
                customerList = mData.get(position);
                if (customerList.getCurrent_state() == PointCurrentState.NORMAL.getCode()) {
                    // The contract flag is set to EXISTVALID before the checks below, so the first
                    // branch is the one that builds the menu.
                    customerList.setPointContractFlag(PointContractFlag.EXISTVALID.getCode());

                    // WFUtil.checkState decides from the workflow submit value and state whether
                    // the point can be acted on; when it returns false, no menu appears.
                    if (WFUtil.checkState(mContext, "该网点", customerList.getWf_submit(), customerList.getWf_state())){
                        String[] arrays = null;
                        if (customerList.getPointContractFlag() == PointContractFlag.EXISTVALID.getCode()) {
                            arrays = new String[]{"修改网点", "网点激活", "注册暗促", "下单", "网点拜访", "共享网点"};
                        } else if (customerList.getPointContractFlag() == PointContractFlag.NONE.getCode()) {
                            arrays = new String[]{"新增合同", "注册暗促", "申请退店"};
                        } else if (customerList.getPointContractFlag() == PointContractFlag.INAUDIT.getCode()) {
                            arrays = new String[]{"合同管理", "注册暗促"};
                        }
                        if (StringUtil.isEmpty(arrays))
                            return;
                        MessageBoxUtil.ShowList(CustomerActivity.this, arrays, new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The label text is the only key passed on, so each label must
                                // match a case in onMenuClick exactly.
                                onMenuClick(text.toString());
                            }
                        });
                    }
                } else {
                    // A point that is not in the normal state gets a toast naming its state,
                    // looked up in the current_state dictionary, instead of a menu.
                    ToastUtil.show(mContext, "该网点正处于" + App.getDictionaryItem("current_state", customerList.getCurrent_state()).getValue() + "状态下，无法使用");
                }

            }
        });

    }


    public void setSpinnerListener() {
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only when the picked code differs from share_way, so the first callback
                // at the preselected entry does nothing.
                if (!checked && share_way != ((DictionaryItem) mSp.getSelectedItem()).getCode()) {
                    share_way = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                    initNet(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSprProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Rebuilds the city list for the chosen province with the placeholder first. For
                // code 0 the list holds only the placeholder, and the city spinner is hidden but
                // keeps its space in the layout.
                Area area = (Area) parent.getItemAtPosition(position);
                ArrayList<Area> list = new ArrayList<>();
                Area newarea = new Area(area.getCode(), "不限");
                newarea.setParent_id(area.getCode());
                list.add(newarea);
                if (area.getCode() == 0) {
                    mSprCity.setVisibility(View.INVISIBLE);
                } else {
                    list.addAll(AreaDao.getInstance(CustomerActivity.this).queryArea(area.getCode()));
                    mSprCity.setVisibility(View.VISIBLE);
                }
                mSprCity.setAdapter(new TestArrayAdapter(CustomerActivity.this, list));

                // Picking a province filters by the province itself. When the new city list
                // reports its placeholder, that entry's code equals the province code already in
                // code, so the city listener returns without a second request.
                if (code != area.getCode()) {
                    page = 1;
                    Logs.e("loading data from type2");
                    code = area.getCode();
                    initNet(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSprCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Area area = (Area) parent.getItemAtPosition(position);
                ArrayList<Area> list = new ArrayList<>();
                Area newarea = new Area(area.getCode(), "不限");
                newarea.setParent_id(area.getCode());
                list.add(newarea);
                // For the placeholder, code equals parent_id, so choosing it hides the district
                // spinner and leaves only the district placeholder below.
                if (area.getCode() == area.getParent_id()) {
                    mSprDistrict.setVisibility(View.INVISIBLE);
                } else {
                    list.addAll(AreaDao.getInstance(CustomerActivity.this).queryArea(area.getCode()));
                    mSprDistrict.setVisibility(View.VISIBLE);
                }
                mSprDistrict.setAdapter(new TestArrayAdapter(CustomerActivity.this, list));


                // A code of 0 takes its parent_id as the filter; any other entry uses its own
                // code, which for a placeholder is its parent's code. If the resulting code has
                // not changed, nothing is requested.
                if (area.getCode() == 0) {
                    if (code == area.getParent_id()) {
                        return;
                    } else {
                        code = area.getParent_id();
                    }
                } else {
                    if (code == area.getCode()) {
                        return;
                    } else {
                        code = area.getCode();
                    }
                }

                page = 1;
                Logs.e("loading data from type3");
                initNet(true);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSprDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Area area = (Area) parent.getItemAtPosition(position);
                ArrayList<Area> list = new ArrayList<>();
                Area newarea = new Area(area.getCode(), "不限");
                newarea.setParent_id(area.getCode());
                list.add(newarea);
                // Same cascade one level down: choosing the district placeholder hides the town
                // spinner.
                if (area.getCode() == area.getParent_id()) {
                    mSprTown.setVisibility(View.INVISIBLE);
                } else {
                    list.addAll(AreaDao.getInstance(CustomerActivity.this).queryArea(area.getCode()));
                    mSprTown.setVisibility(View.VISIBLE);
                }
                mSprTown.setAdapter(new TestArrayAdapter(CustomerActivity.this, list));


                // Applies the same code-0 and no-change rules as the city level before reloading.
                if (area.getCode() == 0) {
                    if (code == area.getParent_id()) {
                        return;
                    } else {
                        code = area.getParent_id();
                    }
                } else {
                    if (code == area.getCode()) {
                        return;
                    } else {
                        code = area.getCode();
                    }
                }

                page = 1;
                Logs.e("loading data from type4");
                initNet(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSprTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The town level has no child list. It only updates code under the same rules and
                // reloads when the value changes.
                Area area = (Area) parent.getItemAtPosition(position);
                if (area.getCode() == 0) {
                    if (code == area.getParent_id())
                        return;
                    else
                        code = area.getParent_id();
                } else {
                    if (code == area.getCode())
                        return;
                    else
                        code = area.getCode();
                }
                page = 1;
                initNet(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows msg.obj as a toast for messages whose what is 1. search also uses this handler to post
     * its delayed check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.show(CustomerActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
    /**
     * True while a typed query is waiting for its debounce; a submit clears it.
     */
    boolean search = false;

    /**
     * Debounces typing by 1500 ms. The keyword is taken only if the query is unchanged and no
     * submit came first. It is used from the next refresh.
     */
    public void search(final String key) {
        search = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: typing "ab" and then "abc" one second later schedules two checks. At
                // 1.5 s the query is "abc", not "ab", so the first check does nothing; at 2.5 s
                // the second check stores "abc".
                if (search && key.equals(searchView.getQuery().toString())) {
                    keyword = key;
                    search = false;
                }
            }
        }, 1500);

    }

    /**
     * 自定义的适配器
     */
    public class TestArrayAdapter<T> extends ArrayAdapter<T> {
        /**
         * Keeps its own reference to the list passed in, so getItem and both views read the same
         * items.
         */
        private ArrayList<T> mStringArray;
        private Context mContext;
        private int bg;

        public TestArrayAdapter(Context context, ArrayList<T> stringArray) {
            super(context, android.R.layout.simple_spinner_item, stringArray);
            this.mContext = context;
            this.mStringArray = stringArray;
            bg = Color.parseColor("#EEEEEE");
        }

        /**
         * Drop-down rows show each item's toString in black 14sp text on a fixed background color,
         * reusing convertView when one is given.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray.get(position).toString());
            tv.setTextSize(14f);
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundColor(bg);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray.get(position).toString());
            tv.setTextSize(14f);
            tv.setTextColor(Color.BLUE);
            tv.setPadding(0, 0, 0, 0);
            return convertView;
        }

        @Override
        public T getItem(int position) {
            return mStringArray.get(position);
        }
    }

    /**
     * Same as TestArrayAdapter but with 18sp text and white text in the closed view. The title
     * spinner uses it.
     */
    public class TitleAdapter<T> extends ArrayAdapter<T> {
        private ArrayList<T> mStringArray;
        private Context mContext;
        private int bg;

        public TitleAdapter(Context context, ArrayList<T> stringArray) {
            super(context, android.R.layout.simple_spinner_item, stringArray);
            this.mContext = context;
            this.mStringArray = stringArray;
            bg = Color.parseColor("#EEEEEE");
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray.get(position).toString());
            tv.setTextSize(18f);
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundColor(bg);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray.get(position).toString());
            tv.setTextSize(18f);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, 0, 0, 0);
            return convertView;
        }

        @Override
        public T getItem(int position) {
            return mStringArray.get(position);
        }
    }

    /**
     * Runs the long-press action chosen from the menu on customerList, matched by the label text.
     * Labels with no case here do nothing.
     */
    public void onMenuClick(String item_name) {
        switch (item_name) {
            case "下单":
                // The order type list is loaded once and its code-0 entry removed before it is
                // kept in items.
                if (items == null) {
                    items = App.getDictionary("order_type");
                    if (items != null && !items.isEmpty()) {
                        DictionaryItem it = null;
                        for (DictionaryItem item : items) {
                            if (item.getCode() == 0) {
                                it = item;
                                break;
                            }
                        }
                        if (it != null) {
                            items.remove(it);
                        }
                    }
                }
                // Ordering is allowed for a shared point whose is_share equals the user's id, for
                // the point's maintainer, or when the point id is -1. Anyone else gets a toast.
                if ((customerList.getShare_point_id() > 0 && customerList.getIs_share() == SharedPreferencesUtil.getUserInfo().getId()) || customerList.getMaintain_user() == SharedPreferencesUtil.getUserInfo().getId() || customerList.getId() == -1) {
                    Intent intent = new Intent(getApplicationContext(), OrderAddActivity.class);
                    intent.putExtra("customerList", customerList);
                    intent.putExtra("order_type", OrderType.STANDARD_ORDER.getCode());
                    startActivity(intent);
                } else {
                    ToastUtil.show("该网点不能直接下单");
                }
                break;
            case "共享网点":
                final DoubleButtonDialog dialog1 = new DoubleButtonDialog(this, null, "确定申请网点共享吗？", "确定", "取消", false);
                // Confirming sends the share request for the stored point; the other button only
                // closes the dialog.
                dialog1.setRightBtnOnClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPointShare(customerList.getId());//共享网点上传
                    }
                });
                dialog1.setLeftBtnOnClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog1.dismiss();
                    }
                });
                dialog1.showDialog();
                break;
            case "修改网点":
                // Only the maintainer may edit. The edit screen is opened under the same request
                // code as adding.
                if (customerList.getMaintain_user() != App.getUserModel().getId()) {
                    ToastUtil.show(CustomerActivity.this, "您不是该网点的维护人，不能编辑");
                    return;
                }
                Intent intent = new Intent(this, CustomerAddActivity.class);
                intent.putExtra("id", customerList.getId());
                startActivityForResult(intent, REQUST_CODE_ADD);
                break;
            case "网点激活":
                // Only the sharing user or the maintainer gets the code; for anyone else this case
                // does nothing.
                if (customerList.getIs_share() == App.getUserModel().getId() || customerList.getMaintain_user() == App.getUserModel().getId()) {
                    //共享人可以、维护人可以
                    Bitmap bitmap = ZxingUtils.createBitmap("http://app.example/erp/1/?point_id=" + customerList.getId());
                    // A null bitmap means the code could not be built, so an error toast is shown
                    // instead of the dialog.
                    if (bitmap == null) {
                        ToastUtil.show("生成二维码错误");
                        return;
                    }
                    View v = View.inflate(CustomerActivity.this, R.layout.zxing_code_layout, null);
                    TextView name = (TextView) v.findViewById(R.id.code_title);
                    name.setText(customerList.getPoint_name());
                    ImageView img = (ImageView) v.findViewById(R.id.code_img);
                    img.setImageBitmap(bitmap);
                    DialogUIUtils.showCustomAlert(CustomerActivity.this, v).show();
                }
                break;
            case "注册暗促":
                // Shows CodeDialog for the point's name and id under the fragment tag "code".
                CodeDialog dialog = CodeDialog.create(false, customerList.getPoint_name(), customerList.getId());
                dialog.show(getSupportFragmentManager(), "code");
                break;


        }
    }

    /**
     * A fresh load, or a missing list, starts a new list. The reply's rows are then appended and
     * the adapter is given mData, so on load-more the same list grows and earlier rows stay.
     */
    public void setData(BaseModel<PointList> data, boolean isInit) {
        if (mData == null || isInit) {
            mData = new ArrayList<>();
        }
        mData.addAll(data.getData());
        mAdapter.setData(mData);
    }

    /**
     * 共享网点上传
     *
     * @param id
     */
    private void getPointShare(long id) {
        // Builds the share request with the current user as both creator and maintainer and the
        // org of the user's main authority. isSubmitWf is sent as 1.
        PointShare pointShare = new PointShare();
        pointShare.setPoint_id(id);
        pointShare.setIsSubmitWf(1);
        pointShare.setOrg_id(App.getUserModel().getMainAuthority().getOrg().getId());
        pointShare.setCreate_user(App.getUserModel().getId());
        pointShare.setMaintain_user(App.getUserModel().getId());
        RetrofitService.subPointShare(pointShare.getPoint_id(), pointShare.getIsSubmitWf(), pointShare.getOrg_id(), pointShare.getCreate_user(), pointShare.getMaintain_user())
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // A code of 1 counts as success; any other code shows the server's
                        // message.
                        if (baseModel.getCode() == 1) {
                            ToastUtil.show(CustomerActivity.this, "申请网点共享成功");
                        } else {
                            ToastUtil.show(CustomerActivity.this, baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
