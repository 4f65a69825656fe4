/*
 * Sets up the application process and then acts as a shared static holder for the rest of the app.
 * On creation it starts the local database, networking, logging, preference and config helpers,
 * maps, location, two image loaders, crash reporting, statistics, the scanner/printer library and
 * push messaging. The user model, dictionary map and organization map are cached in static fields
 * and loaded lazily from preferences or DAOs on first lookup; several lookups return a placeholder
 * object rather than null when nothing matches. It also tracks open activities and fragments so
 * screens can be found, finished, or the whole app shut down, and it offers Picasso display
 * helpers, a shared OkHttp client and status-bar styling helpers.
 */
package com.privovik.sts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.navi.AMapNavi;
import com.baidu.mapapi.SDKInitializer;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.db.CostBudgetDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.db.DictionaryItemDao;
import com.privovik.sts.db.OrganizationDao;
import com.privovik.sts.db.SQLiteConfig;
import com.privovik.sts.model.CostBudgetModel;
import com.privovik.sts.model.InputParamsModel;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.PromotionModel;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.service.CoreService;
import com.privovik.sts.utils.DensityUtils;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.ImageDownLoader;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.SystemConfig;
import com.privovik.sts.utils.network.logistics.LogisticsRetrofitService;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.jalnevel.mylibrary.ScanPrint7s;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;


public class App extends LitePalApplication {
    /**
     * Hex colour strings in the form Color.parseColor accepts, one per review state named in the
     * constant.
     */
    public static final String ADOPT_COLOR_GREEN = "#00960b";
    public static final String AUDIT_COLOR_BULE = "#75ddff";
    public static final String READ_COLOR_GREY = "#797979";
    public static final String REPULSE_OR_REFUSE_COLOR_RED = "#ff0000";
    public static final String SUBMIT_COLOR_BLACK = "#484848";
    private static AMapNavi aMapNavi;
    /**
     * These public static lists are never assigned in this class, so they stay null until other
     * code fills them.
     */
    public static ArrayList<InputParamsModel> compact_gdls_fl;
    public static ArrayList<InputParamsModel> compact_gdls_rw;
    public static ArrayList<InputParamsModel> promise_gdls;
    public static ArrayList<InputParamsModel> term_gdls;
    public static int page_size = 10;
    /**
     * Assigned in onCreate, so after startup getInstance hands back the running application
     * object.
     */
    private static App instance;
    /**
     * Cache for the logged-in user; getUserModel fills it lazily from preferences and setUserInfo
     * writes both the cache and preferences.
     */
    private static UserModel userModel;
    /**
     * Set only through setPromotions; getPromotion scans it linearly.
     */
    private static List<PromotionModel> promotions;

    /**
     * Dictionary items grouped by dictionary name, loaded in one read from DictionaryItemDao on
     * the first lookup or by initDictionary.
     */
    private static HashMap<String, ArrayList<DictionaryItem>> dictionary;
    /**
     * Organizations keyed by their id, loaded whole by initOrg.
     */
    private static HashMap<Long, OrganizationModel> organizationHashMap;

    /**
     * Application context assigned in onCreate; every static helper here that reaches a DAO, JPush
     * or Picasso through it needs onCreate to have run first.
     */
    private static Context context;
    /**
     * Filled by the caller of getHelps and searched by isHelp.
     */
    private ArrayList<String> helps;

    /**
     * Returns the cached user, reading preferences only while the cache is null; if preferences
     * also yield null, the next call reads them again.
     */
    public static UserModel getUserModel() {
        if (userModel == null) {
            userModel = SharedPreferencesUtil.getUserInfo();
        }
        return userModel;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list are seen by
     * getPromotion.
     */
    public static void setPromotions(List<PromotionModel> promotions) {
        App.promotions = promotions;
    }

    /**
     * Synchronized so concurrent first calls cannot race on the field.
     */
    public static synchronized App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    /**
     * Mutable static colour resource ids from the platform holo palette.
     */
    public static int color1 = android.R.color.holo_blue_light;
    public static int color2 = android.R.color.holo_red_light;
    public static int color3 = android.R.color.holo_orange_light;
    public static int color4 = android.R.color.holo_green_light;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object during the rest of startup.
        instance = this;
        LitePal.initialize(this);
        // initNet and initLogger run before context is assigned below, so they must not depend on
        // getContext.
        initNet();
        initLogger();
        context = getApplicationContext();
        MultiDex.install(this);
        // Preference, database, config and storage helpers get the application context before
        // anything later reads them, such as getUserModel via SharedPreferencesUtil.
        SharedPreferencesUtil.init(getApplicationContext());
        SQLiteConfig.init(getApplicationContext());
        SystemConfig.init(getApplicationContext());
        SDCardUtil.init(getApplicationContext());
        ImageUtil.init();
        SDKInitializer.initialize(getApplicationContext());
        GDLocationUtil.INSTANCE.init(this);
        // Both Universal Image Loader and Picasso are configured; the show methods below use
        // Picasso.
        initImageLoader(getApplicationContext());
        // Builds the shared OkHttp client through getSOkHttpClient as a side effect.
        initPicasso();
        String packageName = context.getPackageName();
        // The process name is read from /proc; uploads are allowed only when it matches the
        // package name or cannot be read, so other processes of the app, whose names differ, do
        // not upload crash reports.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.initCrashReport(context, strategy);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        // Statistics, the scanner/printer library and push messaging are started last, after the
        // context and helpers exist.
        initMTA();
        ScanPrint7s.init(this);
        initJPush();
    }

    /**
     * Debug logging is turned on and the activity lifecycle callbacks are registered on this
     * application, so activities are tracked without per-screen calls.
     */
    private void initMTA() {
        StatConfig.setDebugEnable(true);
        StatService.registerActivityLifecycleCallbacks(this);
    }
    /**
     * Static and reliant on the static context, so it only works after onCreate has assigned it;
     * the silence window runs from 23:00 to 08:00 (start hour, start minute, end hour, end
     * minute).
     */
    public static void initJPush(){
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        JPushInterface.setSilenceTime(context, 23, 0, 8, 0);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, e.g. /proc/1234/cmdline for pid 1234; trim also
     * strips the trailing NUL characters that separate arguments in that file.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file makes readLine return null, which is passed back unchanged.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds the global Universal Image Loader setup: a grey colour for empty or failed URIs,
     * memory and disk caching, thread priority NORM_PRIORITY - 2 = 3, one cached size per URI,
     * MD5-hashed disk file names, and newest-request-first loading.
     */
    private void initImageLoader(Context context) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.color.img_default_gray).showImageOnFail(R.color.img_default_gray).cacheInMemory(true)
                .cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        // 2 * 1024 * 1024 = 2,097,152 bytes; when full, the oldest cached bitmaps are evicted
        // first.
        config.memoryCache(new FIFOLimitedMemoryCache(2 * 1024 * 1024)); // 2 Mb
        config.defaultDisplayImageOptions(defaultOptions);
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * Returns null if called before onCreate.
     */
    public static Context getContext() {
        return context;
    }

    private void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    private void initNet() {
        RetrofitService.init();
        LogisticsRetrofitService.init();
    }

    /**
     * Replaces the whole cached dictionary with a fresh DAO read, dropping items loaded earlier.
     */
    public static void initDictionary() {
        dictionary = DictionaryItemDao.getInstance(context).queryAll();
    }

    /**
     * Replaces the organization cache with a fresh DAO read.
     */
    public static void initOrg() {
        organizationHashMap = OrganizationDao.getInstance(context).queryAll();
    }

    /**
     * Picasso.with returns the singleton installed by initPicasso, so these loads go through the
     * shared OkHttp client.
     */
    public void showImage(String url, ImageView img_default) {
        Picasso.with(context).load(url).placeholder(R.drawable.image_def).error(R.drawable.image_error).into(img_default);
    }

    public void showImage(String url, ImageView img_default, int maxWidth, int maxHeight) {
        // resize followed by centerCrop fills exactly maxWidth by maxHeight and crops whatever
        // overflows.
        Picasso.with(context).load(url).resize(maxWidth, maxHeight).centerCrop().placeholder(R.drawable.image_def).error(R.drawable.image_error).into(img_default);
    }

    /**
     * Scales the image to a width given in dp while keeping its aspect ratio. For example, if dp
     * converts to 300 px, a 600x400 source has ratio 0.667 and becomes 300x200. Sources narrower
     * than the target are shown unscaled.
     */
    public void zoomShowImageAndDp(String url, ImageView img_default, final float dp) {
        Picasso.with(context).load(url).placeholder(R.drawable.image_def).error(R.drawable.image_error)
                .transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        int desiredWidth = DensityUtils.dipTopx(getContext(), dp);
                        int desiredHeight = 0;
                        // A zero dimension would make the ratio below divide by zero or be
                        // meaningless, so the bitmap passes through untouched.
                        if (source.getWidth() == 0 || source.getHeight() == 0) {
                            return source;
                        }

                        //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
                        if (source.getWidth() >= desiredWidth) {
                            //按比例计算缩放后的图片大小，desiredWidth是要缩放的宽度
                            double i = source.getHeight() * 1.0 / source.getWidth();
                            // The int cast truncates, so a very flat image such as 1000x1 scaled
                            // to 300 px gives 0.3 and then 0, and the source is returned as is.
                            desiredHeight = (int) (desiredWidth * i);
                        }

                        if (desiredHeight != 0 && desiredWidth != 0) {
                            Bitmap target = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
                            // createScaledBitmap can return the same object when the size is
                            // unchanged; recycling it then would destroy the bitmap being
                            // returned.
                            if (target != source) {
                                source.recycle();
                            }
                            return target;
                        }

                        return source;
                    }

                    @Override
                    public String key() {
                        // The cache key includes dp, so results for different widths are cached
                        // separately.
                        return "transformation desiredWidth dp " + dp;
                    }
                }).into(img_default);
    }

    /**
     * Same aspect-preserving scale as zoomShowImageAndDp but to a fixed 400 px width; for example
     * 800x600 becomes 400x300 and a 300 px wide source is left alone.
     */
    public void zoomShowImage(String url, ImageView img_default) {
        Picasso.with(context).load(url).placeholder(R.drawable.image_def).error(R.drawable.image_error)
                .transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        int desiredWidth = 400;
                        int desiredHeight = 0;
                        if (source.getWidth() == 0 || source.getHeight() == 0) {
                            return source;
                        }

                        //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
                        if (source.getWidth() >= desiredWidth) {
                            //按比例计算缩放后的图片大小，desiredWidth是要缩放的宽度
                            double i = source.getHeight() * 1.0 / source.getWidth();
                            desiredHeight = (int) (desiredWidth * i);
                        }

                        if (desiredHeight != 0 && desiredWidth != 0) {
                            Bitmap target = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
                            if (target != source) {
                                source.recycle();
                            }
                            return target;
                        }

                        return source;
                    }

                    @Override
                    public String key() {
                        // Fixed key, since every call uses the same 400 px target.
                        return "transformation desiredWidth 400";
                    }
                }).into(img_default);
    }

    /**
     * An empty map counts as not loaded, so an empty organization table is queried again on every
     * call.
     */
    public static OrganizationModel getOrg(long org_id) {
        if (organizationHashMap == null || organizationHashMap.size() == 0) {
            initOrg();
        }
        OrganizationModel orgModel = organizationHashMap.get(org_id);
        // An unknown id yields a new placeholder named "无" each time; it is not stored in the map.
        if (orgModel == null) {
            orgModel = new OrganizationModel();
            orgModel.setOrg_name("无");
            return orgModel;
        }
        return orgModel;
    }

    /**
     * Each call discards the previous list and returns a new empty one, which the caller fills for
     * isHelp to search.
     */
    public ArrayList<String> getHelps() {
        helps = new ArrayList<>();
        return helps;
    }

    /**
     * False until getHelps has been called and its list filled.
     */
    public boolean isHelp(String code) {
        if (helps != null) {
            return helps.contains(code);
        }
        return false;
    }

    /**
     * Looks up an item by numeric code. An unknown dictionary name gives an empty new item; a
     * known name without the code falls back to a database query with the code as a string, e.g. 5
     * becomes "5", so this can return whatever the DAO returns.
     */
    public static DictionaryItem getDictionaryItem(String name, int code) {
        if (dictionary == null) {
            dictionary = DictionaryItemDao.getInstance(context).queryAll();
        }
        ArrayList<DictionaryItem> list = dictionary.get(name);
        if (list != null) {
            for (DictionaryItem item : list) {
                if (item.getCode() == code) {
                    return item;
                }
            }
        } else {
            return new DictionaryItem();
        }

        return DictionaryItemDao.getInstance(context).queryByNameAndCode(name, code + "");
    }

    /**
     * Unlike the int overload, a missing code here gives an empty new item without querying the
     * database.
     */
    public static DictionaryItem getDictionaryItem(String name, String code) {
        if (dictionary == null) {
            dictionary = DictionaryItemDao.getInstance(context).queryAll();
        }
        ArrayList<DictionaryItem> list = dictionary.get(name);

        if (list != null) {
            for (DictionaryItem item : list) {
                if (item.getCode_str().equals(code)) {
                    return item;
                }
            }
        } else {
            return new DictionaryItem();
        }
        return new DictionaryItem();
    }

    /**
     * The loop has no break, so with duplicate ids the last match wins; no match or an unset list
     * gives a new placeholder named "无".
     */
    public static PromotionModel getPromotion(long id) {
        PromotionModel promotions_model = null;
        if (promotions != null) {
            for (PromotionModel item : promotions) {
                if (item.getId() == id) {
                    promotions_model = item;
                }
            }
        }
        if (promotions_model == null) {
            promotions_model = new PromotionModel();
            promotions_model.setPromotion_name("无");
            return promotions_model;
        }
        return promotions_model;
    }

    /**
     * Returns the first item in the named dictionary whose value equals the argument, or an empty
     * new item.
     */
    public static DictionaryItem getDictionaryItemByValue(String name, String value) {
        if (dictionary == null) {
            dictionary = DictionaryItemDao.getInstance(context).queryAll();
        }
        ArrayList<DictionaryItem> list = dictionary.get(name);
        if (list != null) {
            for (DictionaryItem item : list) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
        } else {
            return new DictionaryItem();
        }
        return new DictionaryItem();
    }

    /**
     * Resets the selected flag on each cached item and returns copies, so callers can change
     * selection on the result without touching the cache; an unknown name gives an empty list.
     */
    public static ArrayList<DictionaryItem> getDictionary(String name) {
        if (dictionary == null) {
            dictionary = DictionaryItemDao.getInstance(context).queryAll();
        }
        ArrayList<DictionaryItem> list = dictionary.get(name);
        ArrayList<DictionaryItem> return_list = new ArrayList<>();
        if (list != null) {
            for (DictionaryItem item : list) {
                item.setSelected(false);
                return_list.add(item.copy());
            }
        }
        return return_list;
    }

    /**
     * Writes the cache and preferences together so getUserModel returns this user after a restart.
     */
    public static void setUserInfo(UserModel userInfo) {
        userModel = userInfo;
        SharedPreferencesUtil.putUserInfo(userInfo);
    }

    /**
     * Same as getDictionary(name) but keeps only items whose parent_id matches.
     */
    public static ArrayList<DictionaryItem> getDictionary(String name, int parent_id) {
        if (dictionary == null) {
            dictionary = DictionaryItemDao.getInstance(context).queryAll();
        }
        ArrayList<DictionaryItem> list = dictionary.get(name);
        ArrayList<DictionaryItem> return_list = new ArrayList<>();
        if (list != null) {
            for (DictionaryItem item : list) {
                if (item.getParent_id() == parent_id) {
                    item.setSelected(false);
                    return_list.add(item.copy());
                }
            }
        }
        return return_list;
    }

    /**
     * Matches on the item id within the named dictionary; unknown names or ids give an empty new
     * item.
     */
    public static DictionaryItem getDictionaryItemById(String type, long id) {
        if (dictionary == null) {
            dictionary = DictionaryItemDao.getInstance(context).queryAll();
        }
        ArrayList<DictionaryItem> list = dictionary.get(type);
        if (list != null) {
            for (DictionaryItem item : list) {
                if (item.getId() == id) {
                    return item;
                }
            }
        } else {
            return new DictionaryItem();
        }
        return new DictionaryItem();
    }

    /**
     * Queries the DAO on every call; there is no cache for cost budgets.
     */
    public static CostBudgetModel getCostBudget(long id) {
        CostBudgetDao costBudgetDao = CostBudgetDao.getInstance(context);
        return costBudgetDao.queryById(id);
    }

    /**
     * Kept in the order activities were added; getVisableActivity treats the last entry as the
     * visible screen, and entries stay until removeActivity or finishActivity removes them.
     */
    private LinkedList<Activity> mList = new LinkedList<>();
    private LinkedList<Fragment> mListFragment = new LinkedList<>();

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }
    /**
     * Matches the fully qualified class name from getClass().getName() and returns the first,
     * oldest, match or null.
     */
    public Activity getActivityContext(String name) {
        Activity context = null;
        for (Activity activity : mList) {
            if (activity.getClass().getName().equals(name)) {
                context = activity;
                break;
            }
        }
        return context;
    }
    /**
     * Without a break the loop keeps the last match, so only the most recently added instance of
     * that class is finished and removed per call.
     */
    public void finishActivity(String name) {
        Activity willFinishActivity = null;
        for (Activity activity : mList) {
            if (activity.getClass().getName().equals(name)) {
                willFinishActivity = activity;
            }
        }
        if (willFinishActivity != null) {
            willFinishActivity.finish();
            mList.remove(willFinishActivity);
        }
    }


    public void addFragment(Fragment fragment) {
        mListFragment.add(fragment);
    }

    public void removeFragment(Fragment fragment) {
        mListFragment.remove(fragment);
    }
    /**
     * Returns the most recently added activity, or null when none are tracked.
     */
    public Activity getVisableActivity() {
        if(mList==null||mList.isEmpty()){
            return null;
        }
        return mList.getLast();
    }
    /**
     * Finishes every tracked activity not already finishing, then the host activity of each
     * tracked fragment; the lists are not cleared here. An exception stops the loops and is
     * printed, and garbage collection is requested either way.
     */
    public void exit() {
        try {
            for (Activity activity : mList) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            for (Fragment item : mListFragment) {
                if (item != null && !item.getActivity().isFinishing()) {
                    item.getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }
    }

    /**
     * Finishes tracked activities, then in finally stops CoreService and ends the process with
     * System.exit(0), so shutdown happens even if finishing threw.
     */
    public void fillExit() {
        try {
            for (Activity activity : mList) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent intent = new Intent(getApplicationContext(), CoreService.class);
            stopService(intent);
            System.gc();
            System.exit(0);
        }
    }

    /**
     * Installing MultiDex here, before onCreate, lets classes from secondary dex files load while
     * onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Shared client built lazily by getSOkHttpClient and used by Picasso's downloader.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Picasso allows the singleton to be set only once and before any Picasso.with call, which is
     * why this runs in onCreate.
     */
    private void initPicasso() {
        Picasso picasso = new Picasso.Builder(this).downloader(new ImageDownLoader(getSOkHttpClient()))
                .loggingEnabled(true).build();
        Picasso.setSingletonInstance(picasso);
    }

    public static com.squareup.okhttp.OkHttpClient getUnsafeOkHttpClient() {
        try {
            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return null;
                        }
                    }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            com.squareup.okhttp.OkHttpClient okHttpClient = new com.squareup.okhttp.OkHttpClient();
            okHttpClient.setSslSocketFactory(sslSocketFactory);
            okHttpClient.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });

            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Built once and reused: 20-second read, write and connect timeouts, the socket factory from
     * createSSLSocketFactory, and a hostname verifier that delegates to the platform default.
     */
    public static OkHttpClient getSOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .sslSocketFactory(createSSLSocketFactory())
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    })
                    .build();
        }

        return sOkHttpClient;
    }
    /**
     * Initialising a TLS context with null key and trust managers uses the platform defaults; if
     * that throws, the method returns null.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e){

        }
        return ssfFactory;
    }
    /**
     * Dark bar (#222b2f) with white icons.
     */
    public static void setStatusBarColor(Activity activity) {
        setStatusBarColor(activity, Color.parseColor("#222b2f"));
    }
    /**
     * White bar with dark icons.
     */
    public static void setStatusWhiteBarColor(Activity activity) {
        setStatusBarColor(activity, Color.parseColor("#ffffff"), false);
    }

    /**
     * White icons by default.
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        setStatusBarColor(activity, statusBarColor, true);
    }

    /**
     * The translucent flag is cleared and the bar-background flag added before the colour is set;
     * the colour itself is applied only on Lollipop and later.
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor, boolean isWhiteIcon) {
        Window window = activity.getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            window.setStatusBarColor(statusBarColor);
        }

        // The value replaces all system UI visibility flags, so white icons set 0 and clear any
        // flags fullScreen may have set.
        int visibility = 0;
        int lightStatusBar = 0x00002000;
        // dark status bar icons unless white icons are requested
        if (!isWhiteIcon) {
            visibility = lightStatusBar;
        }
        window.getDecorView().setSystemUiVisibility(visibility);

        //设置 contentview 布局顶部留出空间
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        // The content view has no child before setContentView, so calling this earlier leaves the
        // layout untouched.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);//为 false 确保 ContentView 最上层布局从状态栏下面开始
            ViewCompat.requestApplyInsets(mChildView);
        }


    }

    /**
     * Does nothing below KitKat. On Lollipop and later the content is laid out under a transparent
     * status bar, with dark icons when isWhiteIcon is false; on KitKat only the translucent-status
     * flag is added and isWhiteIcon is ignored.
     */
    public static void fullScreen(Activity activity, boolean isWhiteIcon) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (!isWhiteIcon) {
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //适配4.4
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }
}
