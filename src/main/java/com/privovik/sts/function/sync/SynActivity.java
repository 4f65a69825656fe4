/*
 * Runs the startup sync screen, which loops an animation while it prepares local data and then
 * opens FrameActivity. It first makes sure the area database file exists on external storage,
 * downloading it with PageTask when it is missing or fails the table check. Then, on a background
 * thread, it pulls dictionary items page by page with blocking HTTP posts. Only when that succeeds
 * does it issue the product, input-parameter, organization, role, promotion, help and cost-budget
 * requests, forward the launch extra "num", finish, and start CoreService and LocationService. The
 * DAO fields set in gotoMain are shared by all the update methods, so gotoMain must run before any
 * of them.
 */
package com.privovik.sts.function.sync;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.Toast;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.db.AreaDao;
import com.privovik.sts.db.CostBudgetDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.db.DictionaryItemDao;
import com.privovik.sts.db.OrganizationDao;
import com.privovik.sts.db.ProductDao;
import com.privovik.sts.db.RoleDao;
import com.privovik.sts.db.SQLiteConfig;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.model.CostBudgetModel;
import com.privovik.sts.model.HelpModel;
import com.privovik.sts.model.InputParamsModel;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.ProductModel;
import com.privovik.sts.model.PromotionModel;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.net.HttpConnet;
import com.privovik.sts.net.JSONParser;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.service.CoreService;
import com.privovik.sts.service.LocationService;
import com.privovik.sts.utils.AddressUtil;
import com.privovik.sts.utils.IOHelper;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SynActivity extends Activity {

    /**
     * DICT_ERROR does two jobs: it is the maxVersion flag that tells the update methods to fetch
     * from the local max version, and it is the message code the update thread posts on failure.
     * It shares the value -1 with LINK_NOT.
     */
    public static final int DICT_ERROR = -1;
    public static final int LINK_NOT = -1;
    public static final int LINK_WIFI = 1;
    public static final int LINK_MOBILE = 2;
    private static final String TAG = "lyx";
    /**
     * Page size requested on Wi-Fi; on mobile the update methods use MOB_COUNT.
     */
    public static final int WIFI_COUNT = 2000;
    public static final int MOB_COUNT = 20;
    /**
     * Set to true when gotoMain starts the update thread, and set back to false only after the
     * success path has launched the next screen.
     */
    boolean updated = false;
    private DictionaryItemDao itemDao;
    private ProductDao productDao;
    private CostBudgetDao costBudgetDao;
    ConnectivityManager manager;
    private OrganizationDao organizationDao;
    private RoleDao roleDao;
    /**
     * This handler is created during field initialization on the main thread, so it is bound to
     * the main looper. The update thread posts DICT_ERROR here so that the Toast is shown on the
     * UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DICT_ERROR:
                    Toast.makeText(SynActivity.this, "字典表跟新出错，请重新进入程序试试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    int error_count = 0;
    private AnimationDrawable anim;
    private ImageView imageView;
    /**
     * This value is not used here; it is only copied from the launching intent to the
     * FrameActivity intent.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_sync);
        manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The value defaults to 0 when the launching intent has no "num" extra.
        num = getIntent().getIntExtra("num",0);
        imageView = (ImageView) findViewById(R.id.image_view);
        imageView.setBackgroundResource(R.drawable.syns_activity);
        anim = (AnimationDrawable) imageView.getBackground();
        // With one-shot turned off, the frame animation loops until the activity finishes.
        anim.setOneShot(false);
        anim.start();
        initDB();
    }

    /**
     * There are four outcomes. With no SD card, a toast is shown and the activity finishes. If the
     * file exists and chTable returns true, the data update starts directly. If the file exists
     * but chTable returns false, the file is deleted and downloaded again. If there is no file, it
     * is downloaded.
     */
    private void initDB() {
        if (SDCardUtil.isSDCardEnable()) {
            File file = new File(SQLiteConfig.DB_ROOT, SQLiteConfig.AREA_DB);
            if (file.exists()) {
                if (AreaDao.getInstance(this).chTable()) {
                    gotoMain();
                } else {
                    // The file must be deleted first, otherwise checkFileExists in downloadDB
                    // would find it and skip the download.
                    file.delete();
                    downloadDB();
                }
            } else {
                downloadDB();
            }
        } else {
            Toast.makeText(this, "请插入SD卡", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * If the area file is already present, the download is skipped and the data update starts.
     */
    void downloadDB() {
        if (!checkFileExists()) {
            PageTask pt = new PageTask();
            // The URL becomes params[0] in doInBackground, and gotoMain runs from onPostExecute
            // once the download ends, whether or not it succeeded.
            pt.execute(NetWork.HTTP_ROOT + "action/get_area_db.action");
        } else {
            gotoMain();
        }
    }

    public boolean checkFileExists() {
        File file = new File(SQLiteConfig.DB_ROOT + "/" + SQLiteConfig.AREA_DB);
        return file.exists();
    }

    /**
     * 获取输入参数定义
     */
    public void getGdlSet() {
        // When offline, no request is made and the App lists keep whatever they held before.
        if (checkNetWork() != LINK_NOT) {
            RetrofitService.getAllGdlSet()
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<InputParamsModel>>() {
                        @Override
                        public void call(BaseModel<InputParamsModel> baseModel) {
                            // The four lists are replaced with new ones on each successful
                            // response, so models from earlier runs do not pile up. Each model
                            // goes into exactly one list.
                            App.term_gdls = new ArrayList<>();
                            App.promise_gdls = new ArrayList<>();
                            App.compact_gdls_rw = new ArrayList<>();
                            App.compact_gdls_fl = new ArrayList<>();
                            List<InputParamsModel> data = baseModel.getData();
                            for (int i = 0; i < data.size(); i++) {
                                InputParamsModel model = baseModel.getData().get(i);
                                // Models are routed by type: 1 goes to term_gdls, 10 to
                                // compact_gdls_rw, 11 to compact_gdls_fl, and any other type, such
                                // as 2, goes to promise_gdls.
                                switch (model.getGdl_type()) {
                                    case 1:
                                        App.term_gdls.add(model);
                                        break;
                                    case 10:
                                        App.compact_gdls_rw.add(model);
                                        break;
                                    case 11:
                                        App.compact_gdls_fl.add(model);
                                        break;
                                    default:
                                        App.promise_gdls.add(model);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }));
        }
    }

    /**
     * 获取所有的优惠政策
     */
    public void getPromotion() {
        // When offline, nothing is requested and App's promotions are left as they were.
        if (checkNetWork() != LINK_NOT)
            RetrofitService.getAllPromotion()
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PromotionModel>>() {
                        @Override
                        public void call(BaseModel<PromotionModel> baseModel) {

                            List<PromotionModel> data = baseModel.getData();
                            App.setPromotions(data);
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }));
    }
    /**
     * 同步服务提示
     */
    public void getHelps() {
        if (checkNetWork() != LINK_NOT)
            RetrofitService.getAllHelp()
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<HelpModel>>() {
                        @Override
                        public void call(BaseModel<HelpModel> baseModel) {

                            ArrayList<HelpModel> data = baseModel.getData();
                            // Codes are appended to the list App already holds, and nothing here
                            // clears that list first.
                            ArrayList<String> helps = App.getInstance().getHelps();
                            for (int i=0;i<data.size();i++){
                                HelpModel model = data.get(i);
                                helps.add(model.getHelp_code());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }));
    }

    /**
     * 同步费用预算
     */
    public void getCostBudget() {
        if (checkNetWork() != LINK_NOT)
            RetrofitService.getAllCostBudget()
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<CostBudgetModel>>() {
                        @Override
                        public void call(BaseModel<CostBudgetModel> costModel) {

                            ArrayList<CostBudgetModel> data = costModel.getData();
                                // This DAO is taken from the application context, unlike the DAOs
                                // in gotoMain, which use the activity.
                                costBudgetDao = CostBudgetDao.getInstance(App.getInstance());
                                // A non-empty response is inserted one budget at a time. A null or
                                // empty response instead calls detele on the table.
                                if (data!=null&&!data.isEmpty()){
                                    for (CostBudgetModel budget : data) {
                                        costBudgetDao.insert(budget);
                                    }
                                }else {
                                    costBudgetDao.detele();
                                }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {
                        }
                        @Override
                        public void finished() {
                        }
                    }));
    }

    /**
     * 进行字典表，产品，导购，和机构的更新
     */
    private void gotoMain() {
        // These four DAOs must be assigned before the thread starts, because updateDict,
        // updateProduct, updateOrg, updateRole and the thread's organization query all use the
        // fields directly.
        itemDao = DictionaryItemDao.getInstance(this);
        productDao = ProductDao.getInstance(this);
        organizationDao = OrganizationDao.getInstance(this);
        roleDao = RoleDao.getInstance(this);
        updated = true;
        // The update runs on its own thread because updateDict makes blocking HttpConnet.doPost
        // calls and may sleep for 60 seconds between retries.
        new UpdateDictionary().start();
    }
    /**
     * 更新角色
     */
    private void updateRole() {
        // When offline, roles are not fetched. On success, the whole list is handed to
        // roleDao.insert in one call.
        if (checkNetWork() != LINK_NOT)
            RetrofitService.getAllRole()
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<RoleBean>>(){
                        @Override
                        public void call(BaseModel<RoleBean> roleBeanBaseModel) {
                            List<RoleBean> data = roleBeanBaseModel.getData();
                            roleDao.insert(data);
                        }
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                        }
                        @Override
                        public void finished() {
                        }
                    }));
    }
    /**
     * 更新机构
     */
    private void updateOrg() {
        // When offline, organizations are not fetched. On success, the whole list goes to
        // organizationDao.insert.
        if (checkNetWork() != LINK_NOT)
            RetrofitService.getAllOrganization()
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationModel>>() {
                        @Override
                        public void call(BaseModel<OrganizationModel> orgModel) {
                            List<OrganizationModel> data = orgModel.getData();
                            organizationDao.insert(data);
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {
                        }

                        @Override
                        public void finished() {
                        }
                    }));
    }
    /**
     * 跟新产品的方法
     * @param maxVersion
     * @param page
     */
    private void updateProduct(int maxVersion, int page){
        // Mobile requests 20 items, Wi-Fi requests WIFI_COUNT. Batches are fetched from the
        // local max product version until one is empty, and only when maxVersion is DICT_ERROR.
        int count = MOB_COUNT;
        int link = checkNetWork();
        if (link != LINK_NOT) {
            if (link == LINK_WIFI) {
                count = WIFI_COUNT;
            }
            if (maxVersion == DICT_ERROR) {
                // The version is read from productDao at the moment of each request, so each call
                // starts after the last stored batch. For example, if the local max is 120 and a
                // batch up to 150 is inserted, the next request sends 150.
                RetrofitService.checkProduct(productDao.getMaxVer() + "", count + "", page + "")
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductModel>>() {
                            @Override
                            public void call(BaseModel<ProductModel> baseModel) {
                                List<ProductModel> data = baseModel.getData();
                                productDao.insert(data);
                                // The chain stops when the server returns a null or empty list.
                                // Each later call sends page 1.
                                if (data != null && !data.isEmpty()) updateProduct(DICT_ERROR, 1);
                            }

                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }
                        }));
            }
        }
    }

    /**
     * Returns true only when the server answers with code 1 and an empty data list. It returns
     * false when offline, when maxVersion is not DICT_ERROR, when doPost returns "-1", when the
     * code is not 1, or after too many parse failures. Each non-empty page is inserted and then
     * the method calls itself, so a long backlog gives deep recursion on the update thread.
     */
    public boolean updateDict(int maxVersion, int page)  {
        boolean success = false;
        int count = MOB_COUNT;
        int link = checkNetWork();
        if (link != LINK_NOT) {
            if (link == LINK_WIFI) {
                count = WIFI_COUNT;
            }
            if (maxVersion == DICT_ERROR) {
                int maxVer = itemDao.getMaxVer();
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("version", maxVer + ""));
                params.add(new BasicNameValuePair("count", count + ""));
                params.add(new BasicNameValuePair("page", page + ""));
                String result = HttpConnet.doPost(NetWork.HTTP_ROOT + "action/checkDataDictionary.action", params);
                // "-1" is the value this code treats as the error marker from HttpConnet.doPost.
                // It is logged and the method returns false.
                if (result.equals("-1")) Logs.e("服务器错误");
                else
                    try {
                        JSONObject jsob = new JSONObject(result);
                        if (jsob.getInt("code") == 1) {
                            ArrayList<DictionaryItem> items = JSONParser.parseArray(jsob.getJSONArray("data"),
                                    DictionaryItem.class);
                            // An empty page means the local dictionary has caught up with the
                            // server, and this is the only path that returns true.
                            if (items.isEmpty()) return true;
                            itemDao.insert(items);
                            // the local max version has grown, so ask again from the first page
                            return updateDict(DICT_ERROR, 1);
                        } else Logs.e(jsob.getString("msg"));
                    } catch (JSONException e) {
                        // error_count is an instance field, so it counts failures across calls and
                        // is never reset here. After a parse failure the thread sleeps 60 s and
                        // the call then tries the same request again.
                        error_count++;
                        e.printStackTrace();
                        Logs.e("已经错误" + error_count + "次");
                        // For example, on the eleventh parse failure error_count becomes 11 and
                        // the method returns false without sleeping. Before that there are at most
                        // ten 60-second waits, about ten minutes in all.
                        if (error_count > 10) return false;
                        SystemClock.sleep(60 * 1000);
                        return updateDict(maxVersion, page);
                    }
            }
        }
        return success;
    }

    /**
     * Maps the active connected network to LINK_MOBILE or LINK_WIFI by its type name. Any other
     * type, no active network, or an exception gives LINK_NOT, and callers then skip their
     * requests.
     */
    private int checkNetWork() {
        int r = LINK_NOT;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        // 当前网络是连接的
                        if (info.getTypeName().equalsIgnoreCase("MOBILE"))// 判断是否是移动网数据流量
                            // mobile
                            r = LINK_MOBILE;
                        else if (info.getTypeName().equalsIgnoreCase("WIFI"))
                            // wifi
                            r = LINK_WIFI;
                    }
                }
            }
        } catch (Exception e) {
        }
        return r;
    }

    private final class UpdateDictionary extends Thread {
        @Override
        public void run() {
            // The dictionary must load first; App.initDictionary runs only after it is stored. On
            // failure, the handler shows a toast and the screen stays on the animation.
            if (updateDict(DICT_ERROR, 1)) {
                App.initDictionary();
                updateProduct(DICT_ERROR,1);
                getGdlSet();
                if (organizationDao.queryAll().isEmpty()) {
                    updateOrg();
                    updateRole();
                } else {
                    updateOrg();
                    updateRole();
                }
                getPromotion();
                getHelps();
                getCostBudget();
                App.initOrg();
                // The "num" value read in onCreate is passed unchanged to FrameActivity.
                Intent intent = new Intent(SynActivity.this, FrameActivity.class);
                intent.putExtra("num",num);
                startActivity(intent);
                finish();

                // The services are started after finish() has been called; the activity object is
                // still a valid Context for these calls.
                Intent coreService = new Intent(SynActivity.this, CoreService.class);
                startService(coreService);

                Intent locationService = new Intent(SynActivity.this, LocationService.class);
                startService(locationService);
                updated = false;
            } else handler.sendEmptyMessage(DICT_ERROR);
        }
    }

    /**
     * Copies the area database from the given URL into DB_ROOT/AREA_DB. doInBackground returns "1"
     * only when the whole stream is copied without an IOException, and "0" otherwise.
     */
    class PageTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            Logger.e("end");
            // On failure, the partly written file is removed so that the next launch finds no file
            // and downloads again. Both outcomes still run AddressUtil.init and gotoMain.
            if (!"1".equals(s)) {
                new File(SQLiteConfig.DB_ROOT, SQLiteConfig.AREA_DB).delete();
                Toast.makeText(SynActivity.this, "地区数据库下载失败，请重新进入程序试试", Toast.LENGTH_SHORT).show();
            }
            AddressUtil.init();
            gotoMain();
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String s = "0";
            String filepath = SQLiteConfig.DB_ROOT;
            File fp = new File(filepath);
            // mkdirs creates DB_ROOT, including any missing parents, before the file is opened for
            // writing.
            if (!fp.exists()) {
                fp.mkdirs();
            }
            File fl = new File(filepath + "/" + SQLiteConfig.AREA_DB);
            // Any existing file is removed so the new download does not mix with old bytes.
            if (fl.exists()) {
                fl.delete();
                Logger.e(fl.getPath() + "");
            }
            HttpURLConnection connection = null;
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                bis = new BufferedInputStream(connection.getInputStream());
                bos = new BufferedOutputStream(new FileOutputStream(fl));
                // getContentLength returns -1 when the server sends no length, so progress is
                // published only when the length is known.
                long len = connection.getContentLength();
                byte[] buf = new byte[1024];
                int count = 0, ch = 0;
                while ((ch = bis.read(buf)) != -1) {
                    bos.write(buf, 0, ch);
                    bos.flush();
                    count += ch;
                    // The percentage is the bytes copied times 100, divided by the total length.
                    // For example, 512000 of 1024000 bytes gives 50.
                    if (len > 0) publishProgress((int) (((count * 100) / len)));
                }
                return "1";
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // These close calls run after both success and failure: the output stream first so
                // that buffered bytes are written, then the input stream, then the connection is
                // disconnected.
                IOHelper.closeQuietly(bos);
                IOHelper.closeQuietly(bis);
                if (connection != null) connection.disconnect();
            }
            return s;
        }
    }
}
