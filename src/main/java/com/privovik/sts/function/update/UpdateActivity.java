/*
 * Shows a release-note popup, then downloads, checks and installs a new package of the running
 * app. onCreate reads a SplashBean from the intent and builds a main-thread Handler that PageTask
 * drives with message codes: percentages while downloading, -1 on failure and -5 on success, which
 * calls Install. Install hands the file to the system installer only if it is large enough and is
 * this app's package with the same signatures; otherwise it opens the download URL in a browser.
 * The installer's answer comes back through onActivityResult under request code 11. The isFlse
 * flag, set by the popup's dismiss and button handlers, decides whether onRestart shows the popup
 * again.
 */
package com.privovik.sts.function.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.splash.SplashBean;
import com.privovik.sts.function.splash.view.SplashActivity;
import com.privovik.sts.utils.IOHelper;
import com.privovik.sts.utils.StorageConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UpdateActivity extends BaseActivity {
    /**
     * Update description passed in under the "date" extra; memo, version, size, URL and apk name
     * are all read from it, so it must be non-null before any callback runs.
     */
    private SplashBean data;
    private Handler handler;
    @InjectView(R.id.ds)
    TextView mDs;
    @InjectView(R.id.pbar)
    ProgressBar mPbar;
    @InjectView(R.id.update)
    TextView mUpdate;
    /**
     * Set true when the popup is dismissed and false when its button is pressed; onRestart reshows
     * the popup only while it is true.
     */
    private boolean isFlse=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_update);
        ButterKnife.inject(this);
        data = (SplashBean) getIntent().getSerializableExtra("date");
        // Codes: -1 means failure, -5 means finished, and anything else is a percentage from
        // PageTask; percentages are never negative, so they cannot collide with the two status
        // codes.
        handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case -1:
                        mUpdate.setText("下载失败，检查网络");
                        break;
                    case -5:
                        mUpdate.setText("下载成功");
                        // 安装
                        Install(SDCardUtil.APP_ROOT_PATH + data.getVersion(), UpdateActivity.this);
                        break;
                    default:
                        mPbar.setProgress(msg.what);
                        mUpdate.setText("已下载" + msg.what + "%");
                        break;
                }
                return true;
            }
        });
        mDs.setMovementMethod(ScrollingMovementMethod.getInstance());
        mDs.setText(data.getMemo());
        // The memo is shown in the popup instead, so this scrolling view stays hidden.
        mDs.setVisibility(View.GONE);
        // Posting defers the popup until the view is attached, since showAtLocation needs the
        // window's token; an empty memo shows no popup.
        mUpdate.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(data.getMemo())) {
                    showUpdataPopueWindow();
                }

            }
        });

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the browser opened by onDismiss brings the popup back; after the button
        // path the flag is false and nothing is reshown.
        if (isFlse){
            mUpdate.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(data.getMemo())) {
                        showUpdataPopueWindow();
                    }

                }
            });
        }


    }

    private void showUpdataPopueWindow() {

        View popView = View.inflate(this, R.layout.updada_activty_popuewindow, null);

        TextView mLinearLayout = (TextView) popView.findViewById(R.id.updata_text);
        Button mLinearLayoutImage = (Button) popView.findViewById(R.id.updata_but);

        // The popup takes 5/6 of the screen width and 4/7 of its height using integer division, so
        // a 1080x1920 screen gives 900x1097.
        int weight = getResources().getDisplayMetrics().widthPixels * 5 / 6;
        int height = getResources().getDisplayMetrics().heightPixels * 4 / 7;
        PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 获取焦点
        popupWindow.setFocusable(true);
        // 点击窗外不关闭
        popupWindow.setOutsideTouchable(false);
        mLinearLayout.setText(data.getMemo());
        // Opens the page in a browser but leaves the popup open and clears the flag, so onRestart
        // does not show it a second time.
        mLinearLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("https://www.pgyer.com/APP_ID"));//Url 就是你要打开的网址
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
                isFlse=false;
            }
        });

        // Dismissal, for example by the back key since the popup is focusable, restores full
        // window opacity, opens the same page and sets the flag so onRestart reshows the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                Intent intent = new Intent();
                intent.setData(Uri.parse("https://www.pgyer.com/APP_ID"));//Url 就是你要打开的网址
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
                isFlse=true;
            }
        });

        // Dims the activity behind the popup to half opacity until onDismiss restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }


    /**
     * The file must be at least the advertised size and be a same-package, same-signature archive;
     * a missing file has length 0, so it fails whenever the size is positive. On failure the file
     * is removed, the download URL opens in a browser and the activity closes; otherwise the
     * installer starts with request code 11.
     */
    void Install(String path, Activity mContext) {
        File file = new File(path);
        if (file.length() < data.getAttr_size() || !isOwnPackageArchive(file)) {
            if (file.exists()) {
                file.delete();
            }
            Uri uri = Uri.parse(NetWork.HTTP_DOWNLOAD + data.getAttr_url());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            Toast.makeText(mContext, "下载失败，正在跳转浏览器下载", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            mContext.startActivityForResult(intent, 11);
        }
    }

    /**
     * Accepts the archive only if it parses, names this app's package, has at least one signature,
     * and its signature array equals the installed app's element by element in order; any
     * exception counts as a rejection.
     */
    private boolean isOwnPackageArchive(File file) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    private void downloadApk() {
        String path = SDCardUtil.APP_ROOT_PATH;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            file.delete();
        }
        PageTask pt = new PageTask();
        pt.execute(NetWork.HTTP_DOWNLOAD + data.getAttr_url());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 11 is handled; results for other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    Logs.e("安装成功");
                    // 安装成功
                    File fl = new File(StorageConfig.APP_ROOTPATH + data.getApkname());
                    // A successful install relaunches the splash screen before finishing, while a
                    // failed one only finishes.
                    Intent intent1 = new Intent(this, SplashActivity.class);
                    startActivity(intent1);
                    if (fl.exists()) {
                        fl.delete();
                    }
                    finish();
                    break;

            }
        } else {
            switch (requestCode) {
                case 11:
                    Logs.e("安装失败");
                    // 安装失败
                    File fl = new File(StorageConfig.APP_ROOTPATH + data.getApkname());
                    if (fl.exists()) {
                        fl.delete();
                    }
                    finish();
                    break;
            }
        }
    }


    /**
     * Downloads the archive off the main thread and reports through handler: 0 before starting,
     * percentages while reading, then -1 or -5 depending on whether the result string is "0".
     */
    class PageTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread, so each percentage goes straight to the handler's default
            // branch, which moves the bar and the label.
            handler.sendEmptyMessage(values[0]);
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // A fresh download and a reused valid file both return "1", so both lead to Install.
            if (s.equals("0")) {
                handler.sendEmptyMessage(-1);
            } else {
                handler.sendEmptyMessage(-5);
            }
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            handler.sendEmptyMessage(0);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String s = "0";
            String filepath = SDCardUtil.APP_ROOT_PATH;
            File fp = new File(filepath);
            if (!fp.exists()) {
                fp.mkdirs();
            }
            // The file is named after the version; an existing one is reused only if it parses as
            // this app's package with a matching versionCode, and otherwise it is deleted and
            // downloaded again.
            File fl = new File(filepath + data.getVersion());
            if (fl.exists()) {
                PackageManager packageManager = getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fl.getAbsolutePath(),
                            PackageManager.GET_ACTIVITIES);
                    if (packageInfo == null) {
                        fl.delete();
                    } else {
                        if (getPackageName().equals(packageInfo.packageName) && data.getVersion() == packageInfo.versionCode) {
                            return "1";
                        } else {
                            fl.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fl.delete();
                }
            }
            HttpURLConnection connection = null;
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                bis = new BufferedInputStream(connection.getInputStream());
                bos = new BufferedOutputStream(new FileOutputStream(fl));
                // len is the advertised size; when it is zero or less, no progress is published.
                // For example, 5,242,880 bytes read out of 20,000,000 gives 524,288,000 /
                // 20,000,000 = 26 percent.
                long len = (long) data.getAttr_size();
                byte[] buf = new byte[1024 * 1024];
                long count = 0;
                int ch;
                while ((ch = bis.read(buf)) != -1) {
                    bos.write(buf, 0, ch);
                    bos.flush();
                    count += ch;
                    if (len > 0) {
                        publishProgress((int) (count * 100 / len));
                    }
                }
                bos.close();
                // Reached only when the stream ends without an IOException; such an exception
                // leaves s as "0", which is reported as a failure.
                s = "1";
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Releases both streams and the connection on the success path and the failure
                // path alike.
                IOHelper.closeQuietly(bos);
                IOHelper.closeQuietly(bis);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return s;
        }    }
}
