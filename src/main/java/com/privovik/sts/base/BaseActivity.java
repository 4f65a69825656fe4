/*
 * Base screen for the app's activities, supplying shared setup and the BaseView feedback methods.
 * On creation it drops the window title, warns when offline, applies the saved keep-screen-on
 * choice and registers with App. Each start repeats the network check, checks the SD card and logs
 * the class name, and destruction dismisses the dialog and unregisters. The first call to a
 * toolbar setter finds that toolbar in the layout and makes it the action bar; later calls only
 * change title and colors. One progress dialog and one toast are reused.
 */
package com.privovik.sts.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.commonlibrary.net.NetUtil;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.utils.SharedPreferencesUtil;

public class BaseActivity extends AppCompatActivity implements BaseView {

    private ProgressDialog mDialog;
    private Context mContext;
    private Toast mToast;
    private Toolbar mToolbar;
    private Toolbar mCenterToolbar;
    private TextView title;
    String tag_title;
    /**
     * Mirrors the stored keep-screen-on preference and is set by initKeep on every onCreate.
     */
    public boolean keep = false;
    /**
     * When true, the center toolbar's back button finishes the activity after the callback has
     * run.
     */
    private boolean isAutoBack = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate and any setContentView, since a window feature cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        checkNet();
        initKeep();
        // Paired with removeActivity in onDestroy, so App holds this activity only while it
        // exists.
        App.getInstance().addActivity(this);
    }

    /**
     * 初始化屏幕常亮
     */
    private void initKeep() {
        // Both branches run, so the flag is also cleared when the preference is off.
        keep = SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_LIGHT_KEEP);
        if(keep){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkNet();
        checkSDCard();
        Log.i("BaseActivity","当前的页面为: "+this.getClass().getCanonicalName());
    }

    private void checkSDCard() {
        // init returns an error text; an empty result means no toast is shown.
        String errMsg = SDCardUtil.init(this);
        if(!StringUtil.isEmpty(errMsg)){
            Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * check 网络
     */
    private void checkNet() {
        if(!NetUtil.isConnected(this)){
            Toast.makeText(this, "当前网络未链接", Toast.LENGTH_SHORT).show();
        }
    }

    public String getTag_title() {
        // Caches the action bar title the first time one exists; once tag_title is nonempty, later
        // title changes are not picked up.
        if(StringUtil.isEmpty(tag_title) && getSupportActionBar() != null && getSupportActionBar().getTitle() != null){
            tag_title = getSupportActionBar().getTitle().toString();
        }
        return tag_title;
    }

    /**
     * The layout must contain R.id.toolbar before the first call, or setNavigationIcon runs on
     * null. The back icon finishes the activity.
     */
    public void setToolbarTitle(String title) {
        if (mToolbar == null) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.mipmap.ic_menu_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mToolbar.setTitle(title);
    }

    public void setToolbarTitle(String title,int color) {
        if (mToolbar == null) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.mipmap.ic_menu_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mToolbar.setTitle(title);
        // A color of 0 keeps the current background, so fully transparent cannot be set this way.
        if (color!=0) {
            mToolbar.setBackgroundColor(color);
        }
    }

    private OnToolbarFinishCallBack onToolbarFinishCallBack;

    /**
     * The toolbar setup, imgId and gravity apply only on the first call; afterwards only the
     * title, background and text color change. An imgId of 0 or less uses the default back icon, a
     * negative gravity keeps the layout's gravity, and a color or textColor of 0 leaves that color
     * as it is. The layout needs R.id.center_toolbar and R.id.toolbar_title.
     */
    public void setCenterToolbarColor(String title,int imgId,int gravity,int color,int textColor) {
        if (mCenterToolbar==null) {
            mCenterToolbar = (Toolbar) findViewById(R.id.center_toolbar);
            // If setToolbarTitle was also used, whichever toolbar was set last is the action bar.
            setSupportActionBar(mCenterToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (imgId>0) {
                mCenterToolbar.setNavigationIcon(imgId);
            }else {
                mCenterToolbar.setNavigationIcon(R.mipmap.ic_menu_back);
            }
            this.title = (TextView) findViewById(R.id.toolbar_title);
            if (gravity>=0) {
                this.title.setGravity(gravity);
            }
            mCenterToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs first, so it can act before finish when isAutoBack is
                    // true, or alone when it is false.
                    if (onToolbarFinishCallBack!=null) {
                        onToolbarFinishCallBack.onToolbarFinish();
                    }
                    if (isAutoBack) {
                        finish();
                    }
                }
            });
        }
        this.title.setText(title);
        if (color!=0) {
            mCenterToolbar.setBackgroundColor(color);
        }
        if (textColor!=0) {
            this.title.setTextColor(textColor);
        }

    }

    public void setCenterWhiteToolbar(String title) {
        setCenterToolbarColor(title, R.mipmap.white_title_back, Gravity.CENTER_HORIZONTAL,
                Color.parseColor("#ffffff"),
                Color.parseColor("#000000"));

    }

    public void setCenterToolbarColor(String title) {
        // Passing 0 and -1 means the default back icon is used and no gravity or color is applied.
        setCenterToolbarColor(title, 0, -1, 0,0);

    }

    @Override
    public void showDialog() {
        // One dialog is reused; while it is showing, a repeat call changes nothing.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setTitle("提示");
            mDialog.setMessage("联网中，请稍后...");
            mDialog.show();
        } else if (!mDialog.isShowing()) {
            mDialog.setTitle("提示");
            mDialog.setMessage("联网中，请稍后...");
            mDialog.show();
        }
    }

    @Override
    public void showDialog(String dialogTitle, String dialogMsg) {
        // If the dialog is already showing, the new title and message are not applied.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setTitle(dialogTitle);
            mDialog.setMessage(dialogMsg);
            mDialog.show();
        } else if (!mDialog.isShowing()) {
            mDialog.setTitle(dialogTitle);
            mDialog.setMessage(dialogMsg);
            mDialog.show();
        }
    }

    @Override
    public void hindDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // Reusing one toast and changing its text lets a new message take over that toast rather
        // than creating another.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }else{
            mToast.setText(msg);
        }
        mToast.show();
    }

    public void setOnToolbarFinishCallBack(OnToolbarFinishCallBack onToolbarFinishCallBack) {
        this.onToolbarFinishCallBack = onToolbarFinishCallBack;
    }

    public interface OnToolbarFinishCallBack {
        public void onToolbarFinish();
    }

    public void setAutoBack(boolean autoBack) {
        isAutoBack = autoBack;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        hindDialog();
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }


}
