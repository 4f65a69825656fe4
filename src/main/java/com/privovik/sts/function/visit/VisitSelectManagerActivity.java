/*
 * Runs one store visit screen from start to finish. It starts the visit on the server, splits the
 * returned visit items across five tab fragments, shows elapsed time and progress in the toolbar,
 * and on finish collects each fragment's input into JSON rows and submits them. onCreate reads the
 * point from the intent, starts the location lookup, sends the start request and builds the pager;
 * the start response feeds fragments by list index 0 to 4, so that order must match initView.
 * Fragments report progress through the set methods, which recount the title. finishVisit needs
 * both a start response and a location fix; on success sendImag stores pictures locally and the
 * screen closes.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.function.visit.bean.CProductsActivityBeen;
import com.privovik.sts.function.visit.bean.CProductsAtmosphereBeen;
import com.privovik.sts.function.visit.bean.CProductsOtherBeen;
import com.privovik.sts.function.visit.bean.CProductsPolicyBeen;
import com.privovik.sts.function.visit.bean.CProductsSaleBeen;
import com.privovik.sts.function.visit.bean.VisitActivityBeen;
import com.privovik.sts.function.visit.bean.VisitActivityBeen2;
import com.privovik.sts.function.visit.bean.VisitAtomosphereDisplayBeen;
import com.privovik.sts.function.visit.bean.VisitAtomosphereGuangxuanBeen;
import com.privovik.sts.function.visit.bean.VisitAtomosphereShopBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyChannelBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyCustomerBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyOtherBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyProductBeen;
import com.privovik.sts.function.visit.bean.VisitSelectActivityBeen;
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.function.visit.bean.VisitStockFragmentBeen;
import com.privovik.sts.function.visit.fragment.VisitActivityFragment;
import com.privovik.sts.function.visit.fragment.VisitAtmosphereFragment;
import com.privovik.sts.function.visit.fragment.VisitCProductsFragment;
import com.privovik.sts.function.visit.fragment.VisitPolicyFragment;
import com.privovik.sts.function.visit.fragment.VisitStockFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.NoScrollViewPager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//拜访
public class VisitSelectManagerActivity extends BaseActivity {
    /**
     * Toolbar title; once the start response arrives it holds the point name, cut to ten
     * characters, followed by a done/total counter in brackets.
     */
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    /**
     * Despite its id, this view shows the running visit timer as HH:mm:ss, and only the handler
     * built in onCreate writes to it.
     */
    @InjectView(R.id.search_view)
    TextView mVisitTime;
    /**
     * Back arrow in the toolbar; initView makes it finish the activity without submitting
     * anything.
     */
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;

    //基础信息
    private int point_id;
    /**
     * Read only by bindData, and only when visit_type equals 1.
     */
    private int plan_id;
    /**
     * Sent unchanged in both the start request and the finish request.
     */
    private int visit_type;
    private int point_type;
    /**
     * Sent with point_id by bindActivityData to fetch the products of an activity.
     */
    private int activity_id;
    private int mActivityId;
    /**
     * Start coordinates and address come from the intent and are sent unchanged in both requests;
     * the end values come from the live location instead.
     */
    private double start_gpsx;
    private double start_gpsy;
    /**
     * Converted position, set together with myLocation in initMap.
     */
    private LatLng myLocations;
    private String start_address;
    /**
     * Formatted when onCreate runs and sent with the start request; the finish request instead
     * uses the start time kept per point in SharedPreferencesUtil.
     */
    private String start_time;
    /**
     * Customer name from the intent extra "name"; bindData and setThisNumber read its length, so
     * it must be non-null by the time the start response is handled.
     */
    private String pointName;

    //底部按钮
    @InjectView(R.id.activity_visit_select_manager_01)
    TextView mAtmosphere;
    @InjectView(R.id.activity_visit_select_manager_02)
    TextView mStock;
    @InjectView(R.id.activity_visit_select_manager_03)
    TextView mActivity;
    @InjectView(R.id.activity_visit_select_manager_04)
    TextView mPolicy;
    @InjectView(R.id.activity_visit_select_manager_05)
    TextView mCProducts;
    @InjectView(R.id.activity_visit_select_manager_06)
    TextView mFinishVisit;
    @InjectView(R.id.activity_visit_select_manager_lin_01)
    LinearLayout mAtmosphere02;
    @InjectView(R.id.activity_visit_select_manager_lin_02)
    LinearLayout mStock02;
    @InjectView(R.id.activity_visit_select_manager_lin_03)
    LinearLayout mActivity02;
    @InjectView(R.id.activity_visit_select_manager_lin_04)
    LinearLayout mPolicy02;
    @InjectView(R.id.activity_visit_select_manager_lin_05)
    LinearLayout mCProducts02;
    /**
     * Tab labels in page order, filled by initView; setThem recolors them by comparing each entry
     * to the clicked view by reference.
     */
    private ArrayList<TextView> mView = new ArrayList<>();

    //底部横线
    @InjectView(R.id.activity_visit_select_manager_view01)
    TextView mAtmosphere01;
    @InjectView(R.id.activity_visit_select_manager_view02)
    TextView mStock01;
    @InjectView(R.id.activity_visit_select_manager_view03)
    TextView mActivity01;
    @InjectView(R.id.activity_visit_select_manager_view04)
    TextView mPolicy01;
    @InjectView(R.id.activity_visit_select_manager_view05)
    TextView mCProducts01;
    /**
     * Underline views in the same page order as mView, so index i of both lists belongs to page i.
     */
    private ArrayList<TextView> mView02 = new ArrayList<>();

    //转轴和fragment
    private ArrayList<Fragment> fragments;

    /**
     * Serves the fragments list. Its fixed order (0 atmosphere, 1 stock, 2 activity, 3 policy, 4
     * follow-up) is relied on by every cast in bindData, onViewClicked and finishVisit.
     */
    private VisitViewPagerAdapter adapter;
    /**
     * Page changes in this class come only from setCurrentItem calls in initView and
     * onViewClicked.
     */
    @InjectView(R.id.activity_visit_select_manager_view_pager)
    NoScrollViewPager mNoScrollViewPager;

    //时间
    private Timer mTimer;
    /**
     * Wall-clock millis taken once in onCreate. onStart only creates a new Timer, so the shown
     * time keeps counting from the screen's creation across stop and start.
     */
    private long baseTimer;
    /**
     * Moves the timer text from the Timer's background thread onto the main thread, since views
     * may only be touched there.
     */
    private Handler handler;

    //定位
    private AMapLocation myLocation;

    //拜访大对象
    private VisitSelectManagerBeen mVisitSelectManagerBeen;

    //拜访活动列表
    private ArrayList<VisitActivityBeen> mVisitActivityBeen;
    private ArrayList<VisitActivityBeen2> mVisitActivityBeen2;
    //选中的活动id
    private int mDickedPosition;

    //陈列对象
    private VisitAtomosphereDisplayBeen mVisitAtmosphereDisplay;

    //陈列产品列表
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist;

    //陈列图片列表
    private ArrayList<Attachment> mDisplayAttachment;

    //广宣对象
    private VisitAtomosphereGuangxuanBeen mVisitAtmosphereGuangXuan;

    //广宣列表
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mGuangXuanlist;

    //广宣图片列表
    private ArrayList<Attachment> mGuangXuanAttachment;

    //店招对象
    private VisitAtomosphereShopBeen mVisitAtmosphereShop;

    //店招图片列表
    private ArrayList<Attachment> mShopAttachment;

    //库存对象
    private VisitStockFragmentBeen mVisitStock;

    //库存图片列表
    private ArrayList<Attachment> mStockAttachment;
    /**
     * Stock product rows; when non-empty, finishVisit sends one grandItems row per product, and
     * sendImag stores stock pictures only when this list is non-null.
     */
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mStocklist;

    //渠道、客户政策、产品政策、其他政策对象
    private VisitPolicyChannelBeen mVisitPolicyChannelBeen;
    private VisitPolicyCustomerBeen mVisitPolicyCustomerBeen;
    private VisitPolicyProductBeen mVisitPolicyProductBeen;
    private VisitPolicyOtherBeen mVisitPolicyOtherBeen;
    /**
     * Pictures for the other-policy item; they alone can make that item count as filled when its
     * memo is empty.
     */
    private ArrayList<Attachment> mOtherAttachment;

    //拜访计数
    private int nAtmosphereDisplay;
    /**
     * Each counter is 0 or 1 and only ever rises, so the title's done count is their sum, which is
     * at most 14.
     */
    private int nAtmosphereGuangXuan;
    private int nAtmosphereShopTip;
    private int nStock;
    private int nActivitys;
    private int nPolicyChannel;
    private int nPolicyBanquet;
    private int nPolicyUpgrade;
    private int nPolicyOtherMemo;
    private int nCProductsAtmosphere;
    private int nCProductsActivity;
    private int nCProductsPolicy;
    private int nCProductsSale;
    private int nCProductsOther;

    //跟进
    private CProductsAtmosphereBeen mCProductsAtmosphereBeen;
    /**
     * Each follow-up item pairs a bean with its picture list; finishVisit reads both from fragment
     * 4, and sendImag tags the pictures with the bean's id.
     */
    private ArrayList<Attachment> mCProductsAtmosphereAttachment;
    private CProductsActivityBeen mCProductsActivityBeen;
    private ArrayList<Attachment> mCProductsActivityAttachment;
    private CProductsPolicyBeen mCProductsPolicyBeen;
    private ArrayList<Attachment> mCProductsPolicyAttachment;
    private CProductsSaleBeen mCProductsSaleBeen;
    private ArrayList<Attachment> mCProductsSaleAttachment;
    private CProductsOtherBeen mCProductsOtherBeen;
    private ArrayList<Attachment> mCProductsOtherAttachment;



    /**
     * Sets up the screen in order: views are injected, the timer handler is created before onStart
     * can schedule ticks, the intent extras are read, then the location lookup, the start request
     * and the pager are started. The intent must carry extras, since getExtras is dereferenced
     * straight away.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_select_manager);
        ButterKnife.inject(this);

        App.setStatusBarColor(this, Color.parseColor("#222b2f"));

        // Overwritten later in this method by pointName, and again by bindData with the progress
        // form.
        mTitle.setText("xx客户");
        baseTimer = System.currentTimeMillis();

        //Handler更新UI
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Skips the update when the injected timer view is not bound.
                if (mVisitTime != null) {
                    mVisitTime.setText((String) msg.obj);
                }
            }
        };

        Bundle bundle = getIntent().getExtras();
        // Fixed to 2 here, so bindData does not add plan_id, whose branch needs the value 1.
        visit_type = 2;
        // point_type is passed on to the stock and display fragments along with each item.
        point_id = bundle.getInt("point_id");
        start_gpsx = bundle.getDouble("start_gpsx");
        start_gpsy = bundle.getDouble("start_gpsy");
        start_address = bundle.getString("start_address");
        pointName = bundle.getString("name");
        point_type = bundle.getInt("point_type");
        mTitle.setText(pointName);

        //开始时间
        Date currentTime = new Date();
        // The same pattern builds end_time in finishVisit, so both ends of the visit share one
        // format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        start_time = formatter.format(currentTime);
        // The location lookup starts before the start request; onViewClicked does not call
        // finishVisit until a fix has been stored.
        initMap();
        // bindData's response handler casts entries of fragments, which initView creates on the
        // next line, so that list must exist before the response is handled.
        bindData();
        initView();
    }

    //    初始化定位
    private boolean isFirst = true;

    /**
     * Only the first location that is non-null and has a non-empty address or a permission error
     * is used. Every later callback returns early, so myLocation is never refreshed during the
     * visit.
     */
    private void initMap() {
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                //接受位置
                if (location != null && (!TextUtils.isEmpty(location.getAddress()) || location.getErrorCode() == 12)) {

                    // isFirst flips on the first usable result, before it is known whether that
                    // result is the error-12 case handled below.
                    if (isFirst) {
                        isFirst = false;

                    } else {
                        return;
                    }
                } else {
                    return;
                }

                //提示权限
                if (location.getErrorCode() == 12) {
                    // In this case myLocation stays null, which keeps onViewClicked from calling
                    // finishVisit; the loading dialog is hidden so the permission prompt is not
                    // blocked.
                    AuthorityUtil.openPermission(VisitSelectManagerActivity.this, AuthorityUtil.LOCATION);
                    LoadDialog.Hide();
                } else {
                    myLocation = location;
                    // The raw fix supplies end_address and the converted LatLng supplies end_gpsx
                    // and end_gpsy in finishVisit.
                    myLocations = MapUtils.GaoDeToBaiDu(myLocation.getLatitude(), myLocation.getLongitude());
                }
            }
        });
    }

    /**
     * Number of distinct non-zero activity ids among the start response's items, set in bindData
     * and passed to the activity fragment when its tab opens; it stays 0 until the response
     * arrives.
     */
    int lll;

    //初始化View
    private void initView() {
        // The order here fixes the page index that each cast elsewhere uses; adding or reordering
        // pages means changing those indexes too.
        fragments = new ArrayList<>();
        fragments.add(new VisitAtmosphereFragment());
        fragments.add(new VisitStockFragment());
        fragments.add(new VisitActivityFragment());
        fragments.add(new VisitPolicyFragment());
        fragments.add(new VisitCProductsFragment());
        // Labels and underlines are added in the same order as the pages, so setThem and the page
        // indexes stay aligned.
        mView.add(mAtmosphere);
        mView.add(mStock);
        mView.add(mActivity);
        mView.add(mPolicy);
        mView.add(mCProducts);
        mView02.add(mAtmosphere01);
        mView02.add(mStock01);
        mView02.add(mActivity01);
        mView02.add(mPolicy01);
        mView02.add(mCProducts01);

        this.adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        mNoScrollViewPager.setAdapter(adapter);

        // A limit of 5 with five pages keeps every page's fragment retained, so finishVisit can
        // read state from tabs the user is not looking at.
        mNoScrollViewPager.setOffscreenPageLimit(5);
        // Starts on the atmosphere page; the next call highlights its tab to match.
        mNoScrollViewPager.setCurrentItem(0);

        setThem(mAtmosphere, mAtmosphere01);

        //返回键
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * A new Timer is made on every start because a cancelled java.util.Timer cannot schedule tasks
     * again; onStop cancels it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initTime();
    }

    /**
     * Stops the tick thread while the screen is hidden; this relies on onStart having assigned
     * mTimer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mTimer.cancel();
    }

    //初始化计时器
    private void initTime() {
        // Ticks start at once and repeat every 1000 ms on the Timer's own thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Elapsed whole seconds since baseTimer. For 3725 s the lines below give hours
                // 3725/3600 = 1, minutes 125/60 = 2 and seconds 5, shown as 01:02:05.
                int time = (int) ((System.currentTimeMillis() - baseTimer) / 1000);

                // Hours are not wrapped; past 99 hours DecimalFormat prints more digits, for
                // example 100:00:00.
                String hh = new DecimalFormat("00").format(time / 3600);
                String mm = new DecimalFormat("00").format(time % 3600 / 60);
                String ss = new DecimalFormat("00").format(time % 60);

                String timeFormat = new String(hh + ":" + mm + ":" + ss);
                // Handing the string to the handler puts it on the main thread, where
                // handleMessage writes it into mVisitTime.
                android.os.Message msg = handler.obtainMessage();
                msg.obj = timeFormat;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Tab clicks recolor the tabs and move the pager to the matching page; the finish button
     * submits only after a location fix has been stored.
     */
    @OnClick({R.id.activity_visit_select_manager_01, R.id.activity_visit_select_manager_02, R.id.activity_visit_select_manager_03, R.id.activity_visit_select_manager_04, R.id.activity_visit_select_manager_05, R.id.activity_visit_select_manager_06})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_visit_select_manager_01:
                setThem(this.mAtmosphere, this.mAtmosphere01);
                mNoScrollViewPager.setCurrentItem(0);
                break;
            case R.id.activity_visit_select_manager_02:
                setThem(this.mStock, this.mStock01);
                mNoScrollViewPager.setCurrentItem(1);
                break;
            case R.id.activity_visit_select_manager_03:
                setThem(this.mActivity, this.mActivity01);
                mNoScrollViewPager.setCurrentItem(2);
                ((VisitActivityFragment) fragments.get(2)).bindActivityend(lll);
                break;
            case R.id.activity_visit_select_manager_04:
                setThem(this.mPolicy, this.mPolicy01);
                mNoScrollViewPager.setCurrentItem(3);
                break;
            case R.id.activity_visit_select_manager_05:
                setThem(this.mCProducts, this.mCProducts01);
                mNoScrollViewPager.setCurrentItem(4);
                break;
            case R.id.activity_visit_select_manager_06:
                // Without a fix the click is silently ignored, because finishVisit reads the end
                // coordinates and end address from this location.
                if (myLocation != null) {
                    finishVisit();
                }

                break;
            default:
                break;
        }
    }

    //样式
    private void setThem(TextView view, TextView view02) {
        // The selected label gets the darker text color and the other four the lighter one;
        // matching is by reference, so the passed view must be an entry of mView.
        for (TextView mText : mView) {
            if (view == mText) {
                mText.setTextColor(Color.parseColor("#484848"));
            } else {
                mText.setTextColor(Color.parseColor("#797979"));
            }
        }
        // Same pass over the underlines: the chosen one turns blue and the rest white.
        for (TextView mText : mView02) {
            if (view02 == mText) {
                mText.setBackgroundColor(Color.parseColor("#ff71a9fe"));
            } else {
                mText.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }
    /**
     * Sequence number passed to the activity fragment with each successful activity response; it
     * starts at 1 and rises by one after each, so the second response gets 2.
     */
    private int llll = 1;

    //开始拜访接口
    private void bindData() {
        // Start request body: visit type, point, local start time, and the start position and
        // address from the intent.
        Map<String, Object> vs = new HashMap<>();
        vs.put("visit_type", visit_type);
        vs.put("point_id", point_id);
        vs.put("start_time", start_time);
        vs.put("start_gpsx", start_gpsx);
        vs.put("start_gpsy", start_gpsy);
        vs.put("start_address", start_address);
        if (visit_type == 1) {
            vs.put("plan_id", plan_id);
        }

        // On code 1 the handler records the visit start time, sets the title to zero done and
        // hands every item to its fragment; any other code shows the server message. Errors and
        // completion are ignored here.
        RetrofitService.startPointVisit(vs).
                subscribe(RetrofitService.<BaseModel<VisitSelectManagerBeen>>newSubscriber(this, new ActionRequest<BaseModel<VisitSelectManagerBeen>>() {

                    @Override
                    public void call(BaseModel<VisitSelectManagerBeen> BaseModel) {
                        if (BaseModel.getCode() == 1) {
                            // The start time is stored per point under the point id as a string.
                            // The first start of a day is kept, so reopening the same point later
                            // that day reuses the earlier start time in the finish request.
                            if (TextUtils.isEmpty(SharedPreferencesUtil.getVisitTime("" + point_id))) {
                                SharedPreferencesUtil.putVisitTime("" + point_id, BaseModel.getData().get(0).getStart_time());
                            } else {
                                // A stored time from an earlier day is cleared and replaced by
                                // this response's start time, so a previous day's start is not
                                // carried into today's visit.
                                boolean startedToday = TimeUtil.isToDay(SharedPreferencesUtil.getVisitTime("" + point_id));
                                if (!startedToday) {
                                    SharedPreferencesUtil.reVisitTime("" + point_id);
                                    SharedPreferencesUtil.putVisitTime("" + point_id, BaseModel.getData().get(0).getStart_time());
                                }
                            }

                            // Only the first element of the response data is used; the size of its
                            // item list is the total shown in the title, so 8 items give "(0/8)".
                            mVisitSelectManagerBeen = BaseModel.getData().get(0);
                            // Names over 10 characters are cut to their first 10 before the
                            // counter is appended.
                            if (pointName.length() > 10) {
                                mTitle.setText(pointName.substring(0, 10) + "(0/" + mVisitSelectManagerBeen.getPointVisitItemNews().size() + ")");
                            } else {
                                mTitle.setText(pointName + "(0/" + mVisitSelectManagerBeen.getPointVisitItemNews().size() + ")");
                            }

                            //拜访项，按类型分发到各fragment，活动项单独收集
                            ArrayList<VisitSelectManagerBeen.PointVisitItemNewsBean> mData = (ArrayList<VisitSelectManagerBeen.PointVisitItemNewsBean>) BaseModel.getData().get(0).getPointVisitItemNews();
                            ArrayList<VisitSelectManagerBeen.PointVisitItemNewsBean> mActivityData = new ArrayList<>();
                            // mData and getPointVisitItemNews() are the same list from data
                            // element 0, so index i picks the same item in both.
                            for (int i = 0; i < mData.size(); i++) {
                                if (mData.get(i).getActivity_id() == 0) {
                                    // Unknown types fall to default and reach no page. Types 61,
                                    // 71, 81 and 91 to 93 first look for a local draft under
                                    // point_id followed by the type digits, so point 123 and type
                                    // 81 give the key "12381". They pass mode 2 with the draft or
                                    // mode 1 with the server item.
                                    switch (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type()) {
                                        // Unlike 81 and 91 to 93, this case does not save the
                                        // server item as a draft when none exists.
                                        case 61:
//                               陈列跟进
                                            if(SharedPreferencesUtil.getShopNews(point_id + "61")!=null){
                                                ((VisitCProductsFragment) fragments.get(4)).bindCProductsAtmosphereData(SharedPreferencesUtil.getShopNews(point_id + "61"), SharedPreferencesUtil.getShopNews(point_id + "61").getAttachments(),point_id,2);
                                            }else {
                                                ((VisitCProductsFragment) fragments.get(4)).bindCProductsAtmosphereData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments(),point_id,1);
                                            }
                                            break;
                                        // Follow-up types 62 to 65 and policy types 72 to 74
                                        // always bind the server item; no draft is read for them.
                                        case 62:
//                               活动跟进
                                            ((VisitCProductsFragment) fragments.get(4)).bindCProductsActivityData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments());
                                            break;
                                        case 63:
//                               政策跟进
                                            ((VisitCProductsFragment) fragments.get(4)).bindCProductsPolicyData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments());
                                            break;
                                        case 64:
//                               销售跟进
                                            ((VisitCProductsFragment) fragments.get(4)).bindCProductsSaleData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments());
                                            break;
                                        case 65:
//                               其他跟进
                                            ((VisitCProductsFragment) fragments.get(4)).bindCProductsOtherData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments());
                                            break;
                                        case 71:
                                            //                                      渠道政策
                                            if(SharedPreferencesUtil.getShopNews(point_id + "71")!=null){
                                                ((VisitPolicyFragment) fragments.get(3)).bindChannelData(SharedPreferencesUtil.getShopNews(point_id + "71"), SharedPreferencesUtil.getShopNews(point_id + "71").getAttachments(),point_id,2);
                                            }else {
                                                ((VisitPolicyFragment) fragments.get(3)).bindChannelData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments(),point_id,1);
                                            }
                                            break;
                                        case 72:
//                               客户政策
                                            ((VisitPolicyFragment) fragments.get(3)).bindCustomerData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            break;
                                        case 73:
//                               产品政策
                                            ((VisitPolicyFragment) fragments.get(3)).bindProductData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            break;
                                        case 74:
//                               其他政策
                                            ((VisitPolicyFragment) fragments.get(3)).bindOtherData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments());
                                            break;
                                        case 81:
//                               库存盘点
                                            if(SharedPreferencesUtil.getShopNews(point_id + "81")!=null){
                                                ((VisitStockFragment) fragments.get(1)).bindStockData(SharedPreferencesUtil.getShopNews(point_id + "81"),point_id,point_type,SharedPreferencesUtil.getShopNews(point_id + "81").getAttachments(),2,mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            }else {
                                                // With no draft, the server item is saved as the
                                                // draft first, so a later reopen of this point takes
                                                // the mode 2 branch; both branches also pass the
                                                // server item as the last argument.
                                                SharedPreferencesUtil.putShopNews(point_id + "81", mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                                ((VisitStockFragment) fragments.get(1)).bindStockData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),point_id,point_type,mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments(),1,mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            }
                                            break;
                                        case 91:
//                               陈列分析
                                            if(SharedPreferencesUtil.getShopNews(point_id + "91")!=null){
                                                ((VisitAtmosphereFragment) fragments.get(0)).bindDisplayData(SharedPreferencesUtil.getShopNews(point_id + "91"),point_id,point_type,SharedPreferencesUtil.getShopNews(point_id + "91").getAttachments(),2,mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            }else {
                                                SharedPreferencesUtil.putShopNews(point_id + "91", mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                                ((VisitAtmosphereFragment) fragments.get(0)).bindDisplayData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),point_id,point_type,mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments(),1,mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            }
                                            break;
                                        case 92:
//                               广宣
                                            if(SharedPreferencesUtil.getShopNews(point_id + "92")!=null){
                                                ((VisitAtmosphereFragment) fragments.get(0)).bindGuangxuanData(SharedPreferencesUtil.getShopNews(point_id + "92"),point_id,SharedPreferencesUtil.getShopNews(point_id + "92").getAttachments(),2,mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            }else {
                                                SharedPreferencesUtil.putShopNews(point_id + "92", mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                                ((VisitAtmosphereFragment) fragments.get(0)).bindGuangxuanData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),point_id,mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments(),1,mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                            }
                                            break;
                                        case 93:
//                               店招检查
                                            if(SharedPreferencesUtil.getShopNews(point_id + "93")!=null){
                                                ((VisitAtmosphereFragment) fragments.get(0)).bindShopTipeData(SharedPreferencesUtil.getShopNews(point_id + "93"),point_id,SharedPreferencesUtil.getShopNews(point_id + "93").getAttachments(),2);
                                            }else {
                                                // The shop check bind takes no product context,
                                                // matching finishVisit, which builds no grandItems
                                                // rows for it.
                                                SharedPreferencesUtil.putShopNews(point_id + "93", mVisitSelectManagerBeen.getPointVisitItemNews().get(i));
                                                ((VisitAtmosphereFragment) fragments.get(0)).bindShopTipeData(mVisitSelectManagerBeen.getPointVisitItemNews().get(i),point_id,mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getAttachments(),1);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    // Collected whatever its type is; only the activity ids are
                                    // used below.
                                    mActivityData.add(mData.get(i));
                                }
                            }

                            // The set removes repeated ids: items with activity ids 5, 5 and 7
                            // give lll = 2.
                            Set<Integer> mSet = new HashSet<Integer>();
                            for (VisitSelectManagerBeen.PointVisitItemNewsBean mm : mActivityData) {
                                mSet.add(mm.getActivity_id());
                            }
                            lll = mSet.size();
                        } else {
                            ToastUtil.show(BaseModel.getMsg());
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

    //活动数据
    public void bindActivityData() {
        // Requests the activity products for point_id and activity_id; on code 1 a non-null data
        // object goes to fragment 2 together with the current llll.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        vs.put("activity_id", activity_id);

        RetrofitService.getPointVisitRoleProduct(vs).
                subscribe(RetrofitService.<BaseModel<VisitSelectActivityBeen>>newSubscriber(this, new ActionRequest<BaseModel<VisitSelectActivityBeen>>() {
                    @Override
                    public void call(BaseModel<VisitSelectActivityBeen> BaseModel) {
                        if (BaseModel.getCode() == 1) {
                            if (BaseModel.getData() != null) {
                                ((VisitActivityFragment) fragments.get(2)).bindVisitActivityData(BaseModel.getData(),llll);
                                llll ++;
                            }
                        } else {
                            ToastUtil.show(BaseModel.getMsg());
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


    // 设置已拜访 陈列
    public void setAtmosphereDisplay(int displays) {
        // Any non-zero argument marks the item done; zero leaves the flag as it was, since no
        // setter resets it, but still refreshes the title.
        if (displays != 0) {
            nAtmosphereDisplay = 1;
        }
        // All 14 flags are summed each time, so calling the same setter twice with non-zero values
        // counts the item once.
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip+ nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 广宣
    public void setAtmosphereGuangXuan(int guangxuan) {
        if (guangxuan != 0) {
            nAtmosphereGuangXuan = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 店招
    public void setAtmosphereShopTip(int shoptip) {
        if (shoptip != 0) {
            nAtmosphereShopTip = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys +  nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 库存盘点
    public void setStocks(int stock) {
        if (stock != 0) {
            nStock = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 活动任务
    public void setActivitys(int activity) {
        // nActivitys is a single flag, so completing several activities still adds only 1 to the
        // count.
        if (activity != 0) {
            nActivitys = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 渠道价格体系
    public void setPolicyChannel(int channel) {
        if (channel != 0) {
            nPolicyChannel = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 客户宴请
    public void setPolicyBanquet(int banquet) {
        if (banquet != 0) {
            nPolicyBanquet = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 产品升级
    public void setPolicyUpgrade(int upgrade) {
        if (upgrade != 0) {
            nPolicyUpgrade = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 其他调研
    public void setPolicyOtherMemo(int other) {
        if (other != 0) {
            nPolicyOtherMemo = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 陈列跟进
    public void setCProductsAtmosphere(int products) {
        if (products != 0) {
            nCProductsAtmosphere = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 活动跟进
    public void setCProductsActivity(int activity) {
        if (activity != 0) {
            nCProductsActivity = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 政策跟进
    public void setCProductsPolicy(int policy) {
        if (policy != 0) {
            nCProductsPolicy = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 销售跟进
    public void setCProductsSale(int sale) {
        if (sale != 0) {
            nCProductsSale = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    // 设置已拜访 其他跟进
    public void setCProductsOther(int other) {
        if (other != 0) {
            nCProductsOther = 1;
        }
        setThisNumber(nAtmosphereDisplay + nAtmosphereGuangXuan + nAtmosphereShopTip + nStock + nActivitys + nPolicyChannel + nPolicyBanquet + nPolicyUpgrade + nPolicyOtherMemo + nCProductsAtmosphere + nCProductsActivity + nCProductsPolicy + nCProductsSale + nCProductsOther);
    }

    //点数
    public void setThisNumber(int number) {

        // Needs the start response, since the total is the size of its item list; with a
        // 12-character name and 3 of 8 done, the title is the first 10 characters plus "(3/8)".
        if (pointName.length() > 10) {
            mTitle.setText(pointName.substring(0, 10) + "(" + number + "/" + mVisitSelectManagerBeen.getPointVisitItemNews().size() + ")");
        } else {
            mTitle.setText(pointName + "(" + number + "/" + mVisitSelectManagerBeen.getPointVisitItemNews().size() + ")");
        }
    }


    //完成拜访
    public void finishVisit() {

        // Snapshot of every fragment's current input into fields; sendImag reads these same fields
        // after the server accepts the visit.
        mVisitAtmosphereDisplay = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereDisplay();
        mDisplaylist = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereDisplayProduct();
        mDisplayAttachment = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereDisplayPicture();
        mVisitAtmosphereGuangXuan = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereGuangXuan();
        mGuangXuanlist = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereGuangXuanProduct();
        mGuangXuanAttachment = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereGuangXuanPicture();
        mVisitAtmosphereShop = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereShopTip();
        mShopAttachment = ((VisitAtmosphereFragment) fragments.get(0)).backAtmosphereShopTipPicture();
        mVisitStock = ((VisitStockFragment) fragments.get(1)).backStock();
        mStocklist = ((VisitStockFragment) fragments.get(1)).backStockProduct();
        mStockAttachment = ((VisitStockFragment) fragments.get(1)).backStockPicture();
        mVisitPolicyChannelBeen = ((VisitPolicyFragment) fragments.get(3)).backVisitChannel();
        mVisitPolicyCustomerBeen = ((VisitPolicyFragment) fragments.get(3)).backPolicyCustomer();
        mVisitPolicyProductBeen = ((VisitPolicyFragment) fragments.get(3)).backPolicyProduct();
        mVisitPolicyOtherBeen = ((VisitPolicyFragment) fragments.get(3)).backPolicyOther();
        mOtherAttachment = ((VisitPolicyFragment) fragments.get(3)).backPolicyPicture();

        mVisitActivityBeen2 = ((VisitActivityFragment) fragments.get(2)).backVisitActivityListbeen();
        mVisitActivityBeen = ((VisitActivityFragment) fragments.get(2)).backVisitActivitybeen();
        mDickedPosition = ((VisitActivityFragment) fragments.get(2)).backVisitActivityId();

        //        陈列跟进
        mCProductsAtmosphereBeen = ((VisitCProductsFragment) fragments.get(4)).backCProductsAtmosphereBeen();
        mCProductsAtmosphereAttachment = ((VisitCProductsFragment) fragments.get(4)).backCProductsAtmospherePicture();

        //        活动跟进
        mCProductsActivityBeen = ((VisitCProductsFragment) fragments.get(4)).backCProductsActivityBeen();
        mCProductsActivityAttachment = ((VisitCProductsFragment) fragments.get(4)).backCProductsActivityyPicture();

        //        政策跟进
        mCProductsPolicyBeen = ((VisitCProductsFragment) fragments.get(4)).backCProductsPolicyBeen();
        mCProductsPolicyAttachment = ((VisitCProductsFragment) fragments.get(4)).backCProductsPolicyPicture();

        //        销售跟进
        mCProductsSaleBeen = ((VisitCProductsFragment) fragments.get(4)).backCProductsSaleBeen();
        mCProductsSaleAttachment = ((VisitCProductsFragment) fragments.get(4)).backCProductsSalePicture();

        //        其他跟进
        mCProductsOtherBeen = ((VisitCProductsFragment) fragments.get(4)).backCProductsOtherBeen();
        mCProductsOtherAttachment = ((VisitCProductsFragment) fragments.get(4)).backCProductsOtherPicture();

        // items gets one header row per filled visit item; grandItems gets per-product or
        // per-promotion rows that point back to a header through visit_item_id.
        JSONArray items = new JSONArray();
        JSONArray grandItems = new JSONArray();

        JSONObject mDisplay = new JSONObject();

        // The checks are nested: display, then promotion, shop and stock must each pass, and a
        // failed check shows a toast and skips everything after it, including the request.
        // mVisitAtmosphereDisplay is dereferenced here, so the fragment must return an object even
        // when nothing was entered.
        if (TextUtils.isEmpty(mVisitAtmosphereDisplay.getImplement_label()) && (mDisplaylist == null || mDisplaylist.size() == 0)) {
            ToastUtil.show("陈列、广宣、店招、库存为必填项");
        } else {
            //陈列
            if (mDisplaylist != null && mDisplaylist.size() != 0) {
                try {
                    mDisplay.put("id", mVisitAtmosphereDisplay.getId());
                    mDisplay.put("visit_id", mVisitSelectManagerBeen.getId());
                    mDisplay.put("visit_implement_type", mVisitAtmosphereDisplay.getVisit_implement_type());
                    mDisplay.put("is_extends", 0);
                    items.put(mDisplay);
                    JSONObject mDisplayItem;
                    for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen mm : mDisplaylist) {
                        mDisplayItem = new JSONObject();
                        mDisplayItem.put("visit_id",mVisitSelectManagerBeen.getId());
                        mDisplayItem.put("visit_item_id", mVisitAtmosphereDisplay.getId());
                        mDisplayItem.put("product_id", mm.getProduct_id());
                        mDisplayItem.put("last_count", mm.getLast_count());
                        mDisplayItem.put("display_count",mm.getDisplay_count());
                        grandItems.put(mDisplayItem);
                    }
                    // Returning here drops the whole submit even though rows were already added,
                    // so display products without pictures block finishing.
                    if (mDisplayAttachment == null || mDisplayAttachment.size() == 0)
                    {
                        ToastUtil.show("陈列有产品，请上传附件");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (mVisitAtmosphereDisplay != null && !TextUtils.isEmpty(mVisitAtmosphereDisplay.getImplement_label())) {
                try {
                    mDisplay.put("id", mVisitAtmosphereDisplay.getId());
                    mDisplay.put("visit_id", mVisitSelectManagerBeen.getId());
                    mDisplay.put("visit_implement_type", mVisitAtmosphereDisplay.getVisit_implement_type());
                    // The memo is sent only when the label is the string "9".
                    if ("9".equals(mVisitAtmosphereDisplay.getImplement_label())) {
                        mDisplay.put("memo", mVisitAtmosphereDisplay.getMemo());
                    }
                    // mDisplayAttachment must be non-null here. With pictures, is_extends is 0.
                    // Without them, every server item of type 91 is compared with the chosen
                    // label: a match gives 1, a mismatch 0, and the last such item wins; with no
                    // type 91 item the key is left out.
                    if (mDisplayAttachment.size() > 0) {
                        mDisplay.put("is_extends", 0);
                    } else {
                        for (int i = 0; i < mVisitSelectManagerBeen.getPointVisitItemNews().size(); i++) {
                            if (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type() == 91) {
                                if (mVisitAtmosphereDisplay.getImplement_label().equals(mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getImplement_label())) {
                                    mDisplay.put("is_extends", 1);
                                } else {
                                    mDisplay.put("is_extends", 0);
                                }
                            }
                        }
                    }
                    mDisplay.put("implement_label", mVisitAtmosphereDisplay.getImplement_label());
                    items.put(mDisplay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //广宣
            JSONObject mGuangXuan = new JSONObject();
            if (TextUtils.isEmpty(mVisitAtmosphereGuangXuan.getImplement_label()) && (mGuangXuanlist == null || mGuangXuanlist.size() == 0)) {
                ToastUtil.show("陈列、广宣、店招、库存为必填项");
            } else {
                if (mGuangXuanlist != null && mGuangXuanlist.size() != 0) {
                    try {
                        mGuangXuan.put("id", mVisitAtmosphereGuangXuan.getId());
                        mGuangXuan.put("visit_id", mVisitSelectManagerBeen.getId());
                        mGuangXuan.put("visit_implement_type", mVisitAtmosphereGuangXuan.getVisit_implement_type());
                        mGuangXuan.put("is_extends", 0);
                        items.put(mGuangXuan);
                        JSONObject mGuangXuanItem;
                        for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen mm : mGuangXuanlist) {
                            mGuangXuanItem = new JSONObject();
                            mGuangXuanItem.put("visit_id",mVisitSelectManagerBeen.getId());
                            mGuangXuanItem.put("visit_item_id", mVisitAtmosphereGuangXuan.getId());
                            // Promotion rows carry promotion_id, where display and stock rows
                            // carry product_id.
                            mGuangXuanItem.put("promotion_id", mm.getPromotion_id());
                            mGuangXuanItem.put("last_count", mm.getLast_count());
                            mGuangXuanItem.put("display_count",mm.getDisplay_count());
                            grandItems.put(mGuangXuanItem);
                        }
                        if (mGuangXuanAttachment == null || mGuangXuanAttachment.size() == 0) {
                            ToastUtil.show("广宣有产品，请上传附件");
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (mVisitAtmosphereGuangXuan != null && !TextUtils.isEmpty(mVisitAtmosphereGuangXuan.getImplement_label())) {
                    try {
                        mGuangXuan.put("id", mVisitAtmosphereGuangXuan.getId());
                        mGuangXuan.put("visit_id", mVisitSelectManagerBeen.getId());
                        mGuangXuan.put("visit_implement_type", mVisitAtmosphereGuangXuan.getVisit_implement_type());
                        if ("9".equals(mVisitAtmosphereGuangXuan.getImplement_label())) {
                            mGuangXuan.put("memo", mVisitAtmosphereGuangXuan.getMemo());
                        }
                        // is_extends follows the display rule, compared against server items of
                        // type 92; mGuangXuanAttachment must be non-null here.
                        if (mGuangXuanAttachment.size() > 0) {
                            mGuangXuan.put("is_extends", 0);
                        } else {
                            for (int i = 0; i < mVisitSelectManagerBeen.getPointVisitItemNews().size(); i++) {
                                if (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type() == 92) {
                                    if (mVisitAtmosphereGuangXuan.getImplement_label().equals(mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getImplement_label())) {
                                        mGuangXuan.put("is_extends", 1);
                                    } else {
                                        mGuangXuan.put("is_extends", 0);
                                    }
                                }
                            }
                        }

                        mGuangXuan.put("implement_label", mVisitAtmosphereGuangXuan.getImplement_label());
                        items.put(mGuangXuan);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //店招
                if (TextUtils.isEmpty(mVisitAtmosphereShop.getImplement_label())) {
                    ToastUtil.show("陈列、广宣、店招、库存为必填项");
                } else {
                    JSONObject mAtmosphereShop = new JSONObject();
                    if (mVisitAtmosphereShop != null && !TextUtils.isEmpty(mVisitAtmosphereShop.getImplement_label())) {
                        try {
                            mAtmosphereShop.put("id", mVisitAtmosphereShop.getId());
                            mAtmosphereShop.put("visit_id", mVisitSelectManagerBeen.getId());
                            mAtmosphereShop.put("visit_implement_type", mVisitAtmosphereShop.getVisit_implement_type());
                            // Unlike display and promotion, pictures are always required here, and
                            // is_extends does not depend on them: only the label match against
                            // type 93 items decides it.
                            if (mShopAttachment == null || mShopAttachment.size() == 0) {
                                ToastUtil.show("店招请上传附件");
                                return;
                            }
                            for (int i = 0; i < mVisitSelectManagerBeen.getPointVisitItemNews().size(); i++) {
                                if (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type() == 93) {
                                    if (mVisitAtmosphereShop.getImplement_label().equals(mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getImplement_label())) {
                                        mAtmosphereShop.put("is_extends", 1);
                                    } else {
                                        mAtmosphereShop.put("is_extends", 0);
                                    }
                                }
                            }
                            mAtmosphereShop.put("implement_label", mVisitAtmosphereShop.getImplement_label());
                            items.put(mAtmosphereShop);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    //库存盘点
                    JSONObject mStock = new JSONObject();
                    if (TextUtils.isEmpty(mVisitStock.getImplement_label()) && (mStocklist == null || mStocklist.size() == 0)) {
                        ToastUtil.show("陈列、广宣、店招、库存为必填项");
                    } else {
                        // A null or empty list takes the label branch. Otherwise the product
                        // branch sends one row per product.
                        if (mStocklist == null || mStocklist.size() == 0) {
                            if (mVisitStock != null && !TextUtils.isEmpty(mVisitStock.getImplement_label())) {
                                try {
                                    mStock.put("id", mVisitStock.getId());
                                    mStock.put("visit_id", mVisitSelectManagerBeen.getId());
                                    mStock.put("visit_implement_type", mVisitStock.getVisit_implement_type());
                                    if ("9".equals(mVisitStock.getImplement_label())) {
                                        mStock.put("memo", mVisitStock.getMemo());
                                    }
                                    // The label branch mirrors display, matching against type 81
                                    // items; mStockAttachment must be non-null here.
                                    if (mStockAttachment.size() > 0) {
                                        mStock.put("is_extends", 0);
                                    } else {
                                        for (int i = 0; i < mVisitSelectManagerBeen.getPointVisitItemNews().size(); i++) {
                                            if (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type() == 81) {
                                                if (mVisitStock.getImplement_label().equals(mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getImplement_label())) {
                                                    mStock.put("is_extends", 1);
                                                } else {
                                                    mStock.put("is_extends", 0);
                                                }
                                            }
                                        }
                                    }
                                    mStock.put("implement_label", mVisitStock.getImplement_label());
                                    items.put(mStock);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                mStock.put("id", mVisitStock.getId());
                                mStock.put("visit_id", mVisitSelectManagerBeen.getId());
                                mStock.put("visit_implement_type", mVisitStock.getVisit_implement_type());
                                mStock.put("is_extends",0);
                                items.put(mStock);
                                JSONObject mStockItem;
                                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen mm : mStocklist) {
                                    mStockItem = new JSONObject();
                                    mStockItem.put("visit_id",mVisitSelectManagerBeen.getId());
                                    mStockItem.put("visit_item_id", mVisitStock.getId());
                                    mStockItem.put("product_id", mm.getProduct_id());
                                    mStockItem.put("last_count", mm.getLast_count());
                                    mStockItem.put("display_count",mm.getDisplay_count());
                                    grandItems.put(mStockItem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //渠道
                        JSONObject mPolicyChannel = new JSONObject();
                        // Channel policy is sent whenever the label is non-null, even when it is
                        // an empty string; the memo is added only when non-empty, and is_extends
                        // is always 0.
                        if (mVisitPolicyChannelBeen.getImplement_label() != null) {
                            try {
                                mPolicyChannel.put("id", mVisitPolicyChannelBeen.getId());
                                mPolicyChannel.put("visit_id", mVisitSelectManagerBeen.getId());
                                mPolicyChannel.put("visit_implement_type", mVisitPolicyChannelBeen.getVisit_implement_type());
                                if (!TextUtils.isEmpty(mVisitPolicyChannelBeen.getMemo())) {
                                    mPolicyChannel.put("memo", mVisitPolicyChannelBeen.getMemo());
                                }
                                mPolicyChannel.put("is_extends", 0);
                                mPolicyChannel.put("implement_label", mVisitPolicyChannelBeen.getImplement_label());
                                items.put(mPolicyChannel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //客户
                        JSONObject mPolicyCustomer = new JSONObject();
                        // Customer policy is sent whenever the fragment returns an object.
                        // is_extends is 1 for a non-null label and 0 otherwise, but only when some
                        // server item has type 72; with none, the key is absent.
                        if (mVisitPolicyCustomerBeen != null) {
                            try {
                                mPolicyCustomer.put("id", mVisitPolicyCustomerBeen.getId());
                                mPolicyCustomer.put("visit_id", mVisitSelectManagerBeen.getId());
                                mPolicyCustomer.put("visit_implement_type", mVisitPolicyCustomerBeen.getVisit_implement_type());
                                for (int i = 0; i < mVisitSelectManagerBeen.getPointVisitItemNews().size(); i++) {
                                    if (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type() == 72) {
                                        if (mVisitPolicyCustomerBeen.getImplement_label() != null){
                                            mPolicyCustomer.put("is_extends",1);
                                        }else {
                                            mPolicyCustomer.put("is_extends", 0);
                                        }
                                    }
                                }
                                // Android's JSONObject.put removes the key for a null value, so a
                                // null label leaves implement_label out of the row.
                                mPolicyCustomer.put("implement_label", mVisitPolicyCustomerBeen.getImplement_label());
                                items.put(mPolicyCustomer);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //产品
                        JSONObject mPolicyProduct = new JSONObject();
                        // Product policy follows the customer rule, keyed on type 73.
                        if (mVisitPolicyProductBeen != null) {
                            try {
                                mPolicyProduct.put("id", mVisitPolicyProductBeen.getId());
                                mPolicyProduct.put("visit_id", mVisitSelectManagerBeen.getId());
                                mPolicyProduct.put("visit_implement_type", mVisitPolicyProductBeen.getVisit_implement_type());
                                for (int i = 0; i < mVisitSelectManagerBeen.getPointVisitItemNews().size(); i++) {
                                    if (mVisitSelectManagerBeen.getPointVisitItemNews().get(i).getVisit_implement_type() == 73) {
                                        if (mVisitPolicyProductBeen.getImplement_label() != null){
                                            mPolicyProduct.put("is_extends",1);
                                        }else {
                                            mPolicyProduct.put("is_extends",0);
                                        }
                                    }
                                }
                                mPolicyProduct.put("implement_label", mVisitPolicyProductBeen.getImplement_label());
                                items.put(mPolicyProduct);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //其他
                        JSONObject mPolicyOther = new JSONObject();
                        // Other policy is sent with a memo or with pictures; is_extends is 0 when
                        // a memo exists and 1 for pictures only. mOtherAttachment must be non-null
                        // when the memo is empty.
                        if (mVisitPolicyOtherBeen != null && (!TextUtils.isEmpty(mVisitPolicyOtherBeen.getMemo()) || mOtherAttachment.size() > 0)) {

                            try {
                                mPolicyOther.put("id", mVisitPolicyOtherBeen.getId());
                                mPolicyOther.put("visit_id", mVisitSelectManagerBeen.getId());
                                mPolicyOther.put("visit_implement_type", mVisitPolicyOtherBeen.getVisit_implement_type());
                                mPolicyOther.put("memo", mVisitPolicyOtherBeen.getMemo());
                                if (!TextUtils.isEmpty(mVisitPolicyOtherBeen.getMemo())){
                                    mPolicyOther.put("is_extends", 0);
                                }else {
                                    mPolicyOther.put("is_extends", 1);
                                }
                                mPolicyOther.put("implement_label", mVisitPolicyOtherBeen.getImplement_label());
                                items.put(mPolicyOther);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        //陈列跟进
                        JSONObject mCProductsAtmosphere = new JSONObject();
                        // The display follow-up needs a non-empty label; its is_extends is always
                        // 0.
                        if (mCProductsAtmosphereBeen != null && !TextUtils.isEmpty(mCProductsAtmosphereBeen.getImplement_label())) {
                            try {
                                mCProductsAtmosphere.put("id", mCProductsAtmosphereBeen.getId());
                                mCProductsAtmosphere.put("visit_id", mVisitSelectManagerBeen.getId());
                                mCProductsAtmosphere.put("visit_implement_type", mCProductsAtmosphereBeen.getVisit_implement_type());
                                if (!TextUtils.isEmpty(mCProductsAtmosphereBeen.getMemo())) {
                                    mCProductsAtmosphere.put("memo", mCProductsAtmosphereBeen.getMemo());
                                }
                                mCProductsAtmosphere.put("is_extends", 0);
                                mCProductsAtmosphere.put("implement_label", mCProductsAtmosphereBeen.getImplement_label());
                                items.put(mCProductsAtmosphere);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //活动跟进
                        JSONObject mCProductsActivity = new JSONObject();
                        // The activity, policy, sale and other follow-ups share one rule: they are
                        // sent if the memo is non-empty or pictures exist, with is_extends 0 for a
                        // memo and 1 for pictures only.
                        if (mCProductsActivityBeen != null && (!TextUtils.isEmpty(mCProductsActivityBeen.getMemo()) || mCProductsActivityAttachment.size() > 0)) {
                            try {
                                mCProductsActivity.put("id", mCProductsActivityBeen.getId());
                                mCProductsActivity.put("visit_id", mVisitSelectManagerBeen.getId());
                                mCProductsActivity.put("visit_implement_type", mCProductsActivityBeen.getVisit_implement_type());
                                mCProductsActivity.put("memo", mCProductsActivityBeen.getMemo());
                                if (!TextUtils.isEmpty(mCProductsActivityBeen.getMemo())){
                                    mCProductsActivity.put("is_extends", 0);
                                }else {
                                    mCProductsActivity.put("is_extends", 1);
                                }
                                mCProductsActivity.put("implement_label", mCProductsActivityBeen.getImplement_label());
                                items.put(mCProductsActivity);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //政策跟进
                        JSONObject mCProductsPolicy = new JSONObject();
                        if (mCProductsPolicyBeen != null && (!TextUtils.isEmpty(mCProductsPolicyBeen.getMemo()) || mCProductsPolicyAttachment.size() > 0)) {
                            try {
                                mCProductsPolicy.put("id", mCProductsPolicyBeen.getId());
                                mCProductsPolicy.put("visit_id", mVisitSelectManagerBeen.getId());
                                mCProductsPolicy.put("visit_implement_type", mCProductsPolicyBeen.getVisit_implement_type());
                                mCProductsPolicy.put("memo", mCProductsPolicyBeen.getMemo());
                                if (!TextUtils.isEmpty(mCProductsPolicyBeen.getMemo())){
                                    mCProductsPolicy.put("is_extends", 0);
                                }else {
                                    mCProductsPolicy.put("is_extends", 1);
                                }
                                mCProductsPolicy.put("implement_label", mCProductsPolicyBeen.getImplement_label());
                                items.put(mCProductsPolicy);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

//                    销售跟进
                        JSONObject mCProductsSale = new JSONObject();

                        if (mCProductsSaleBeen != null && (!TextUtils.isEmpty(mCProductsSaleBeen.getMemo()) || mCProductsSaleAttachment.size() > 0)) {
                            try {
                                mCProductsSale.put("id", mCProductsSaleBeen.getId());
                                mCProductsSale.put("visit_id", mVisitSelectManagerBeen.getId());
                                mCProductsSale.put("visit_implement_type", mCProductsSaleBeen.getVisit_implement_type());
                                mCProductsSale.put("memo", mCProductsSaleBeen.getMemo());
                                if (!TextUtils.isEmpty(mCProductsSaleBeen.getMemo())){
                                    mCProductsSale.put("is_extends", 0);
                                }else {
                                    mCProductsSale.put("is_extends", 1);
                                }
                                mCProductsSale.put("implement_label", mCProductsSaleBeen.getImplement_label());
                                items.put(mCProductsSale);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                        //                  其他跟进
                        JSONObject mCProductsOther = new JSONObject();
                        // Here the memo is compared with equals(""), so getMemo must return
                        // non-null for this check to reach the picture test.
                        if (mCProductsOtherBeen != null && (!mCProductsOtherBeen.getMemo().equals("") || mCProductsOtherAttachment.size() > 0)) {
                            try {
                                mCProductsOther.put("id", mCProductsOtherBeen.getId());
                                mCProductsOther.put("visit_id", mVisitSelectManagerBeen.getId());
                                mCProductsOther.put("visit_implement_type", mCProductsOtherBeen.getVisit_implement_type());
                                mCProductsOther.put("memo", mCProductsOtherBeen.getMemo());
                                if (!TextUtils.isEmpty(mCProductsOtherBeen.getMemo())){
                                    mCProductsOther.put("is_extends", 0);
                                }else {
                                    mCProductsOther.put("is_extends", 1);
                                }
                                mCProductsOther.put("implement_label", mCProductsOtherBeen.getImplement_label());
                                items.put(mCProductsOther);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        //     完成拜访
                        Map<String, Object> vs = new HashMap<>();
                        // id and user_id come from the start response; every item row also carries
                        // that id as visit_id.
                        vs.put("id", mVisitSelectManagerBeen.getId());
                        vs.put("point_id", point_id);
                        vs.put("visit_type", visit_type);
                        vs.put("start_time", SharedPreferencesUtil.getVisitTime("" + point_id));

                        Date currentTime = new Date();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String end_time = formatter.format(currentTime);

                        vs.put("end_time", end_time);
                        vs.put("user_id", mVisitSelectManagerBeen.getUser_id());
                        vs.put("start_gpsx", start_gpsx);
                        vs.put("start_gpsy", start_gpsy);
                        // The end coordinates use the converted LatLng, with latitude as end_gpsx
                        // and longitude as end_gpsy.
                        vs.put("end_gpsx", myLocations.latitude);
                        vs.put("end_gpsy", myLocations.longitude);
                        vs.put("start_address", start_address);
                        vs.put("end_address", myLocation.getAddress());

                        // An empty JSONArray prints as "[]", so this catches a visit where no item
                        // produced a header row; grandItems may still be empty when items is not.
                        if (items.toString().equals("[]")) {
                            ToastUtil.show("没有拜访内容");
                        } else {
                            vs.put("items", items.toString());
                            vs.put("grandItems", grandItems.toString());

                            RetrofitService.finishPointVisit(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                                @Override
                                public void call(BaseModel baseModel) {
                                    // On success the stored visit time and drafts for this point
                                    // are cleared and pictures are stored, and only then does the
                                    // screen close. On failure the screen stays open and shows the
                                    // server message.
                                    if (baseModel.getCode() == 1) {
                                        SharedPreferencesUtil.emptyVisitData();
                                        SharedPreferencesUtil.emptyVisitNews(point_id);
                                        sendImag();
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
                    }
                }
            }
        }
    }

    /**
     * Stores each item's pictures through AttachmentDao, tagged with the owning item's id, belongs
     * 0 and the Visit model code, then broadcasts an intent with type 1 and sets RESULT_OK for the
     * caller.
     */
    public void sendImag() {
        AttachmentDao dataStorage = AttachmentDao.getInstance(this);
        // Display, promotion and stock pictures are stored only when their product list is
        // non-null, even if it is empty; the other groups depend only on their picture list.
        if(mDisplaylist!=null){
        if (mDisplayAttachment != null) {
            for (Attachment mAnnex : mDisplayAttachment) {
                if (mAnnex != null) {
                    // The item id set here is the same id sent as id in the display header row.
                    mAnnex.setItem_id(mVisitAtmosphereDisplay.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }
        }

        if(mGuangXuanlist!=null){
        if (mGuangXuanAttachment != null) {
            for (Attachment mAnnex : mGuangXuanAttachment) {
                if (mAnnex != null) {
                    mAnnex.setItem_id(mVisitAtmosphereGuangXuan.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }
        }

        if (mShopAttachment != null) {
            for (Attachment mAnnex : mShopAttachment) {
                if (mAnnex != null) {
                    mAnnex.setItem_id(mVisitAtmosphereShop.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }
        if(mStocklist!=null) {
            if (mStockAttachment != null) {
                for (Attachment mAnnex : mStockAttachment) {
                    if (mAnnex != null) {
                        mAnnex.setItem_id(mVisitStock.getId());
                        mAnnex.setBelongs(0);
                        mAnnex.setModel(ModelType.Visit.getCode());
                        dataStorage.insert(mAnnex);
                    }
                }
            }
        }
        if (mOtherAttachment != null) {
            for (Attachment mAnnex : mOtherAttachment) {
                if (mAnnex != null) {
                    // Other-policy pictures take mVisitPolicyOtherBeen's id, so that bean must be
                    // non-null whenever this list has entries.
                    mAnnex.setItem_id(mVisitPolicyOtherBeen.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }

//        陈列跟进
        if(mCProductsAtmosphereAttachment!=null){
            for (Attachment mAnnex : mCProductsAtmosphereAttachment) {
                if(mAnnex!=null){
                    mAnnex.setItem_id(mCProductsAtmosphereBeen.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }

//        活动跟进
        if(mCProductsActivityAttachment!=null){
            for (Attachment mAnnex : mCProductsActivityAttachment) {
                if(mAnnex!=null){
                    mAnnex.setItem_id(mCProductsActivityBeen.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }

//        政策跟进
        if(mCProductsPolicyAttachment!=null){
            for (Attachment mAnnex : mCProductsPolicyAttachment) {
                if(mAnnex!=null){
                    mAnnex.setItem_id(mCProductsPolicyBeen.getId());
                    mAnnex.setBelongs(0);
                    mAnnex.setModel(ModelType.Visit.getCode());
                    dataStorage.insert(mAnnex);
                }
            }
        }

//         销售跟进
         if(mCProductsSaleAttachment!=null){
             for (Attachment mAnnex : mCProductsSaleAttachment) {
                 if(mAnnex!=null){
                     mAnnex.setItem_id(mCProductsSaleBeen.getId());
                     mAnnex.setBelongs(0);
                     mAnnex.setModel(ModelType.Visit.getCode());
                     dataStorage.insert(mAnnex);
                 }
             }
         }

//         其他跟进
         if(mCProductsOtherAttachment!=null){
             for (Attachment mAnnex : mCProductsOtherAttachment) {
                 if(mAnnex!=null){
                     mAnnex.setItem_id(mCProductsOtherBeen.getId());
                     mAnnex.setBelongs(0);
                     mAnnex.setModel(ModelType.Visit.getCode());
                     dataStorage.insert(mAnnex);
                 }
             }
         }

        // Sent only after every picture group has been inserted.
        Intent intent = new Intent("com.privovik.erp.coreservice.action");
        intent.putExtra("type", 1);
        sendBroadcast(intent);
        // The result reaches a caller that started this screen for a result once finish() runs in
        // the success handler.
        setResult(RESULT_OK);
    }
}
