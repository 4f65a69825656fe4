/*
 * Hosts three bottom tabs and their fragments and records the screen size for later lookups.
 * onCreate sets the layout, stores itself in mFrameActivity and registers with App, reads the
 * isPush extra, then builds the tabs, opening tab 2 for a push launch and tab 0 otherwise. Every
 * resume refreshes a badge count from the audit request. While a popup from the home fragment is
 * showing, touches are swallowed, and Back sends the task to the background instead of finishing.
 */
package com.privovik.sts.function.frame;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.main.HomePageFragment;
import com.privovik.sts.function.main.fragment.AppFragment;
import com.privovik.sts.function.main.fragment.PendingFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BadgeUtil;
import com.privovik.sts.utils.SystemConfig;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Map;

public class FrameActivity extends AppCompatActivity {
    /**
     * Static reference to the latest created instance, passed to App.fullScreen; it is set in
     * onCreate and not cleared in this class.
     */
    public static FrameActivity mFrameActivity;
    private CommonTabLayout mTabLayout;
    private View mDecorView;
    private Context mContext = this;
    /**
     * True when launched with the isPush extra; read once in onCreate and used only to pick the
     * starting tab.
     */
    private boolean isPush = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_frame);
        mFrameActivity = this;
        App.fullScreen(mFrameActivity,false);
        App.getInstance().addActivity(this);

        isPush = getIntent().getBooleanExtra("isPush",false);

        inItView();
        AuthorityUtil.openPermission(this, AuthorityUtil.STORAGE);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //  inItView
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private ArrayList<Fragment> mFragment = new ArrayList<>();

    /**
     * Order matters: mFragment and mTabEntities must both be filled before setTabData, and index 0
     * must hold the HomePageFragment that dispatchTouchEvent casts to.
     */
    private void inItView() {
        mFragment.add(new HomePageFragment());//主页
        mFragment.add(new AppFragment());//应用
        mFragment.add(new PendingFragment());//待办事项

        // Titles, checked icons and gray icons are parallel arrays indexed by tab; the loop runs
        // over mTitles3, so both icon arrays need at least as many entries. These field
        // initializers have already run by the time onCreate calls here.
        for (int i = 0; i < mTitles3.length; i++) {
            mTabEntities.add(new TabEntity(mTitles3[i], mIconYes3[i], mIconNot3[i]));
        }
        mDecorView = getWindow().getDecorView();
        mTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.frame_ct);
        mTabLayout.setTextSelectColor(Color.parseColor("#57068C"));
        mTabLayout.setTextUnselectColor(Color.parseColor("#B7BDC3"));
        // Fragments are shown in the frame_fl container, and each fragment's index in mFragment is
        // its tab position.
        mTabLayout.setTabData(mTabEntities, this, R.id.frame_fl, mFragment);
        mTabLayout.setOnTabSelectListener(onTabSelectListener);

        if (isPush) {
            // A push launch opens tab 2 and also passes true to App.fullScreen, the same flag
            // onTabSelect passes for any tab other than 0.
            mTabLayout.setCurrentTab(2);
            App.fullScreen(mFrameActivity,true);
        }
        else {
            mTabLayout.setCurrentTab(0);//设置默认打开
        }

        // Margins for the tab message badges shown by showMsg in bindData.
        mTabLayout.setMsgMargin(0, -5, 0);

        //获取屏幕高度和宽度
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        //窗口高度
        int screenHeigh = dm.heightPixels;
        //状态栏高度
        int screenTop = SystemConfig.getStatusHeight(mContext) ;
        // Screen height, width and status bar height are saved in SystemConfig once, when the
        // activity is created.
        SystemConfig.setHight(screenHeigh);
        SystemConfig.setWidth(screenWidth);
        SystemConfig.setTop(screenTop);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge count is refreshed on every resume, including the first one right after
        // onCreate.
        bindData();
    }

    public void bindData(){
        // The size of the returned data list becomes both a tab message count and the launcher
        // icon badge number.
        RetrofitService.getMyAuditDataSize("").
                subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel baseModel) {

                                // The same count goes to the tab layout message at index 3 and to
                                // BadgeUtil for the app icon.
                                mTabLayout.showMsg(3,  baseModel.getData().size());
                                BadgeUtil.sendIconNumber(FrameActivity.this,
                                        baseModel.getData().size());
                            }
                        }));
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //  弹窗显示时屏蔽触摸事件
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Returning false without calling super keeps the event from reaching any view, so
            // touches are ignored while either the info or the hint popup is showing. The map
            // comes from the fragment at index 0, which must be a HomePageFragment for the cast to
            // succeed.
            Map<String, Object> popupWindows = ((HomePageFragment) mFragment.get(0)).getPopupWindow();
            // A null map, a missing key or a hidden popup lets the touch through to normal
            // dispatch.
            if (popupWindows != null) {
                PopupWindow popupWindow=(PopupWindow)popupWindows.get("infoPopupWindow");
                PopupWindow hintPopupWindow=(PopupWindow)popupWindows.get("hintPopupWindow");
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        return false;
                    }
                }
                if (hintPopupWindow != null) {
                    if (hintPopupWindow.isShowing()) {
                        return false;
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //  监听事件
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Tab 0 passes false to App.fullScreen and every other tab passes true, the same split
            // used in onCreate.
            if (position == 0) {
                App.fullScreen(mFrameActivity,false);
            } else {
                App.fullScreen(mFrameActivity,true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //  数据源
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private String[] mTitles3 = {"工作台", "应用", "待办事项"};
    /**
     * Each icon array needs one entry per title, in the same order as the fragments in mFragment.
     */
    private int[] mIconNot3 = { R.mipmap.home_work_bench_gray, R.mipmap.home_application_gray, R.mipmap.home_need_to_do_gray};
    private int[] mIconYes3 = { R.mipmap.home_work_bench_checked, R.mipmap.home_application_checked, R.mipmap.home_need_to_do_checked};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //按返回键，退回桌面，不需要退出
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the task is moved behind others, so this activity and its fragments
        // stay alive; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
