/*
 * Runs as a sticky foreground service that keeps a socket connection alive, turns pushed socket
 * messages into notifications or activity launches, and uploads stored attachments in the
 * background. Connectivity broadcasts drive verificationNetwork, which connects or drops the
 * socket and decides through isrun whether uploads may run. A repeating alarm broadcast drives
 * live, which sends heartbeats and counts unanswered ones in a static counter. Incoming socket
 * text goes through msgHandler into the socketMsgs queue, and the MessageExecute thread takes each
 * entry and acts on its message type. Attachments move from the database into blockingQueue, and
 * UploadThread works through that queue from its head, removing each item only after its upload
 * attempt.
 */
package com.privovik.sts.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.data.MsgType;
import com.privovik.sts.data.SocketMsgType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.splash.view.SplashActivity;
import com.privovik.sts.gps.IGPSCallback;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.MsgTag;
import com.privovik.sts.model.SocketMsg;
import com.privovik.sts.model.VisitTask;
import com.privovik.sts.net.JSONParser;
import com.privovik.sts.socket.MsgHandler;
import com.privovik.sts.socket.SocketThread;
import com.privovik.sts.utils.AppShortCutUtil;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.NotificationUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.StorageConfig;
import com.privovik.sts.utils.UploadAnnex;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核心服务,前台常驻
 * 管理socket连接，心跳，文件上传
 */
public class CoreService extends Service implements AMapLocationListener {
    /**
     * Broadcast action handled by CoreReceiver; only an ACTION_TYPE extra equal to ACTION_IMG does
     * anything, and it queues the stored attachments again.
     */
    public static final String ACTION = "com.privovik.erp.coreservice.action";
    public static final String LOCATION_LISTENER_CHANGED = "location_listener_changed";
    /**
     * Sent by UploadThread before and after each upload attempt, so listeners can refresh the
     * upload state.
     */
    public static final String UPLOAD_STATE_CHANGED_ACTION = "upload_state_changed_action";
    public static final String ADD_GPS_CALLBACK_ACTION = "add_gps_callback_action";

    /**
     * Received by NetworkStateReceiver, so a change to the settings reruns verificationNetwork,
     * which reads the only-Wi-Fi preference again.
     */
    public static final String NETWORK_CONFIG_ACTION = "com.privovik.network_config_action";
    /**
     * Fired by the repeating alarm set in onCreate; CoreReceiver answers it by calling live.
     */
    public static final String SLEEP_SCAN_ACTION = "sleep_scan_action";
    public static final String ACTION_TYPE = "type";
    public static final int ACTION_IMG = 1;


    private static final String TAG = "CoreService";
    /**
     * Id passed to startForeground for the ongoing notification.
     */
    private static final int NOTIFY_FAKEPLAYER_ID = 1339;

    //检查心跳间隔（毫秒）
    private static final int SLEEP_SCAN = 60000;

    /**
     * Pending uploads. The item being uploaded stays at the head until its attempt returns, and a
     * failed item is appended again at the tail.
     */
    private LinkedBlockingQueue<Attachment> blockingQueue = new LinkedBlockingQueue<>();
    private UploadThread uploadThread;
    private AttachmentDao annexDao;
    private NetworkStateReceiver receiver = new NetworkStateReceiver();
    /**
     * Gate for uploads. verificationNetwork sets it from connectivity and the only-Wi-Fi
     * preference, UploadThread clears it after repeated failures, and onStartCommand and the
     * ACTION_IMG case check it before queueing.
     */
    private boolean isrun = true;
    /**
     * Last network state seen by verificationNetwork; isrun is only recomputed when one of these
     * three values changes.
     */
    private boolean success = false;
    private boolean iswifi = false;
    private boolean netcfg = true;

    /**
     * 计数未得到回应的心跳包，10次为最高限制
     */
    private static AtomicInteger count = new AtomicInteger(0);
    //是否需要重连
    boolean reconnection = true;
    boolean live = true;

    //是否工作日
    boolean iswork = true;
    long start_time, end_time;
    long work_start_time, work_end_time;

    //接收广播
    private CoreReceiver coreReceiver = new CoreReceiver();

    //socket连接
    SocketThread skt = null;
    //业务信息处理线程
    MessageExecute met = null;

    //已显示的通知标记
    public static ArrayList<MsgTag> msgs = new ArrayList<>();

    /**
     * 保存日志到文件格式
     */

    static boolean writefile = false;
    /**
     * Writer for the daily log file opened by initlogfile; log writes to it only while writefile
     * is set and the writer exists.
     */
    static BufferedWriter writer;
    /**
     * Used both for log line timestamps and for parsing msg_time in executeMsg.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * 上传附件时传给UploadAnnex的标记
     */
    public static boolean flag = true;

    /**
     * 当前连接状态
     */
    static boolean network_connect = true;

    /**
     * Path of the current day's log file; live checks it against today's yyyyMMdd text to decide
     * when to open a new file.
     */
    String logfilePath = "";

    /**
     * Registers both receivers, checks the network once so the socket and uploads start without
     * waiting for a broadcast, enters the foreground, creates the shared lists and message queue,
     * and schedules the heartbeat alarm.
     */
    @Nullable
    @Override
    public void onCreate() {
        Logs.e("CoreService onCreate");
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(NETWORK_CONFIG_ACTION);
        registerReceiver(receiver, mFilter);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(ACTION);
        filter2.addAction(SLEEP_SCAN_ACTION);
        registerReceiver(coreReceiver, filter2);
        verificationNetwork(getApplicationContext());

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
        Notification notification = NotificationUtil.newNotification(this, R.drawable.ic_not_icon, getResources().getString(R.string.app_name), "请保持程序在后台运行", System.currentTimeMillis(), pendingIntent);
        // FLAG_ONGOING_EVENT keeps the foreground notification from being cleared by the user.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        startForeground(NOTIFY_FAKEPLAYER_ID, notification);


        visitTasks = new ArrayList<>();
        igpsCallbacks = new ArrayList<>();
        // Capacity 20; msgHandler only builds its own queue of 50 when this one is null.
        socketMsgs = new ArrayBlockingQueue<>(20);

        PendingIntent pi = null;
        Intent scanIntent = new Intent();
        scanIntent.setAction(SLEEP_SCAN_ACTION);
        try {
            pi = PendingIntent.getBroadcast(this, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            Logs.e("failed to start " + e.toString());
        }
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP with an inexact repeat lets the system batch the alarm, so heartbeats come
        // roughly every SLEEP_SCAN milliseconds, first fired at once, and may wake the device.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), SLEEP_SCAN, pi);

        // Refreshes the launcher badge from the stored message count.
        AppShortCutUtil.showNumShortCut();
    }

    /**
     * Cancels every tracked notification whose tag equals the given one and lowers msgcount by how
     * many were removed. Matches are collected first and removed after the loop, so msgs is not
     * changed while being iterated. Example: tags "5", "5", "7" with msgcount 3; removeByTag("5")
     * cancels two notifications, leaves one tag and sets msgcount to 1.
     */
    public static void removeByTag(String tag) {
        NotificationManager manager = (NotificationManager) App.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (msgs) {
            ArrayList<MsgTag> list = new ArrayList<>();
            for (MsgTag msg : msgs) {
                if (msg.getTag().equals(tag)) {
                    manager.cancel((int) msg.getId());
                    list.add(msg);
                    Logs.e("remove by " + msg.getId());
                }
            }
            if (!list.isEmpty()) {
                msgs.removeAll(list);
                SharedPreferencesUtil.put("msgcount", SharedPreferencesUtil.getInt("msgcount") - list.size());
            }
            Logs.e("msgs size= " + msgs.size());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * Always writes to Logs; the file copy gets a timestamp prefix and is flushed per line, and
     * write errors are only printed.
     */
    public static void log(String str) {
        Logs.e(str);
        try {
            if (writefile && writer != null) {
                writer.write(sdf.format(new Date()) + ":" + str + "\n");
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no socket thread, a login is already running or no user is set;
     * otherwise it starts a thread and returns true, which means a login was started, not that it
     * succeeded. The login flag is cleared first; MessageExecute sets it again on an empty-content
     * login response. skt is checked again inside the thread because onDisConnect may set it to
     * null in the meantime.
     */
    public boolean login() {
        if (skt == null || skt.isLogining() || App.getUserModel() == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                log("start login...");
                if (skt != null) {
                    skt.setIslogin(false);
                    skt.login();
                }
            }
        }.start();
        return true;
    }

    /**
     * A terminated thread cannot be started again, so a new one is built; a NEW one is started; a
     * running one is left alone, since its loop picks up items added to the queue.
     */
    public void startUpload() {
        if (uploadThread != null) {
            Logs.e("UploadThread is " + uploadThread.getState().toString());
        }
        if (uploadThread == null || uploadThread.getState() == Thread.State.TERMINATED) {
            uploadThread = new UploadThread();
            uploadThread.start();
            Logs.e("uploadthread is start!");
        } else if (uploadThread.getState() == Thread.State.NEW) {
            uploadThread.start();
            Logs.e("uploadthread is start!");
        }
    }

    /**
     * Reports whether mobile or Wi-Fi is connected without touching any service state; live and
     * onDisConnect use it.
     */
    private boolean verNetwork(Context context) {
        boolean ver = false;//判断网络是否连接
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取NetworkInfo对象
        // A device without a mobile radio (a Wi-Fi-only tablet) has no mobile NetworkInfo.
        NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        if (NetworkInfo.State.CONNECTED == mobile) {
            ver = true;
        }
        mobile = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == mobile) {
            ver = true;
        }
        return ver;
    }

    /**
     * Recomputes connectivity, then connects, keeps or drops the socket, updates isrun, and feeds
     * the upload queue. The locals shadow the fields on purpose: the fields hold the previous
     * values and are compared with the new ones further down.
     */
    private void verificationNetwork(Context context) {
        boolean success = false;
        boolean iswifi = false;
        boolean netcfg = SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_ONLYWIFI);
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取NetworkInfo对象
        // A device without a mobile radio (a Wi-Fi-only tablet) has no mobile NetworkInfo.
        NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        // Starts false and becomes true if either network type is connected.
        network_connect = false;
        if (NetworkInfo.State.CONNECTED == mobile) {
            iswifi = false;
            success = true;
            network_connect = true;
        }
        mobile = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == mobile) {
            iswifi = true;
            success = true;
            network_connect = true;
        }

        // reconnection is false after the server reported a replaced login, so no new connection
        // is made then.
        if (success && reconnection) {
            if (skt == null) {
                log("network is " + success + " reconnection is " + reconnection + " and skt is null" + " socketConnect(true)");
                socketConnect(true);
            } else if (!skt.isConnected()) {
                log("network is  " + success + " reconnection is " + reconnection + "  and skt is not connected" + " socketConnect(true)");
                socketConnect(true);
            } else if (skt.isServerClose()) {
                log("network is  " + success + " reconnection is " + reconnection + "  and skt server is closed" + " skt.disConnect()");
                if (skt != null) {
                    skt.disConnect();
                }
            }
        } else {
            if (skt == null) {
                log("network is " + success + " reconnection is " + reconnection + " and skt is null");
            } else if (!skt.isConnected()) {
                log("network is  " + success + " reconnection is " + reconnection + "  and skt is not connected" + " skt.disConnect()");
                skt.disConnect();
            } else if (skt.isServerClose()) {
                log("network is  " + success + " reconnection is " + reconnection + "  and skt server is closed" + " skt.disConnect()");
                skt.disConnect();
            }
        }

        boolean isrun = this.isrun;
        // Example: only-Wi-Fi on and mobile connected gives success true and iswifi false, so
        // isrun becomes false; when Wi-Fi later connects, iswifi changes and isrun becomes true.
        // With no change, isrun keeps its value, including a false set by UploadThread.
        if (this.success != success || this.iswifi != iswifi || this.netcfg != netcfg) {
            this.success = success;
            this.iswifi = iswifi;
            this.netcfg = netcfg;
            if (success) {
                isrun = netcfg ? iswifi : true;
                Logs.e("您的网络已连接");
            } else {
                isrun = false;
                Logs.e("您的网络连接已中断");
            }
        }
        Logs.e("isrun=" + isrun);
        if (this.isrun != isrun) {
            this.isrun = isrun;
        }

        // An empty queue is refilled from the database; a non-empty one only gets its thread
        // restarted.
        if (this.isrun) {
            if (blockingQueue.isEmpty()) {
                if (annexDao == null) {
                    Logs.e("annexDao is null");
                    annexDao = AttachmentDao.getInstance(getApplicationContext());
                }
                ArrayList<Attachment> annexs = annexDao.queryUpload();
                if (!annexs.isEmpty()) {
                    blockingQueue.addAll(annexs);
                    startUpload();
                }
            } else {
                startUpload();
            }
        }
    }

    /**
     * Synchronized on the service, so callers from receivers, the alarm and the disconnect
     * callback run these checks one at a time. A missing or terminated thread is replaced, a NEW
     * thread in STATE_NONE is started, a connected one logs in when isLogin is true, and an
     * unconnected one is replaced. Any other state, such as connecting, is left alone.
     */
    public synchronized void socketConnect(boolean isLogin) {
        if (skt == null || skt.getState() == Thread.State.TERMINATED) {
            log("skt==null||skt.getState()==State.TERMINATED");
            skt = new SocketThread(msgHandler);
            skt.start();
        } else if (skt.getState() == Thread.State.NEW) {
            log("skt.getState()==State.NEW");
            if (skt.getConnectState() == SocketThread.STATE_NONE) {
                skt.start();
            }
        } else if (skt.getConnectState() == SocketThread.STATE_CONNECTED) {
            log("skt.getConnectState()==SocketThread.STATE_CONNECTED");
            if (isLogin) {
                login();
            }
        } else if (skt.getConnectState() == SocketThread.STATE_UNCONNECTED) {
            log("skt.getConnectState()==SocketThread.STATE_UNCONNECTED");
            skt = new SocketThread(msgHandler);
            skt.start();
        }
    }

    /**
     * Queues without checking isrun; if isrun is false the upload thread exits at once and the
     * item waits in the queue.
     */
    public void putAnnex(Attachment annex) {
        blockingQueue.add(annex);
        startUpload();
    }

    /**
     * Adds the stored attachments whose id is not queued yet. The one being uploaded stays at the
     * head of the queue until its upload is done, so it is skipped too and uploaded once.
     */
    private void queueStored(ArrayList<Attachment> annexs) {
        // Example: queue holds ids 4 and 7 with 4 uploading, database returns 4, 7 and 9; only 9
        // is appended.
        for (Attachment annex : annexs) {
            boolean queued = false;
            for (Attachment q : blockingQueue) {
                queued = queued || q.getId() == annex.getId();
            }
            if (!queued) {
                blockingQueue.add(annex);
            }
        }
    }

    /**
     * Reads the work-time preferences, queues stored attachments, connects the socket and makes
     * sure the message thread runs. START_STICKY asks the system to restart the service after it
     * is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.e("CoreService onStartCommand");
        start_time = SharedPreferencesUtil.getStart_time();
        end_time = SharedPreferencesUtil.getEnd_time();
        work_start_time = SharedPreferencesUtil.getWork_Start_Time();
        work_end_time = SharedPreferencesUtil.getWork_End_Time();
        iswork = SharedPreferencesUtil.isWord_days();

        if (isrun) {
            if (annexDao == null) {
                Logs.e("annexDao is null");
                annexDao = AttachmentDao.getInstance(getApplicationContext());
            }
            ArrayList<Attachment> annexs = annexDao.queryUpload();

            if (!annexs.isEmpty()) {
                // Only the stored entries not queued yet are added, so none is queued twice. When
                // nothing is pending, the queue is left as it is.
                queueStored(annexs);
                startUpload();
            }
        }
        // Called on every start command; socketConnect itself decides whether a new thread or a
        // login is needed.
        socketConnect(true);
        // Same restart rule as startUpload: a terminated thread is replaced, since a Thread cannot
        // be started twice.
        if (met == null || met.getState() == Thread.State.TERMINATED) {
            met = new MessageExecute();
            met.start();
        } else if (met.getState() == Thread.State.NEW) {
            met.start();
        }

        return START_STICKY;
    }


    private static ArrayList<VisitTask> visitTasks;
    private static ArrayList<IGPSCallback> igpsCallbacks;
    /**
     * Bounded queue between msgHandler, which adds entries, and MessageExecute, which takes them.
     */
    ArrayBlockingQueue<SocketMsg> socketMsgs;

    /**
     * Shows a notification instead of opening the screen.
     */
    public void executeMsg(String message) {
        executeMsg(message, false);
    }

    /**
     * 处理SOCKET_INFO方式的推送过来的信息
     */
    public void executeMsg(String message, boolean auto_open) {
        // Empty or null text is ignored with no acknowledgement.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Context context = getApplicationContext();
        try {
            JSONObject customJson = new JSONObject(message);
            // The acknowledgement with the message id is sent right after parsing, before the
            // title and content check, so a message without them is still acknowledged but shows
            // nothing.
            com.privovik.sts.model.Message msg = JSONParser.parse(customJson, com.privovik.sts.model.Message.class);
            JSONObject jsob = new JSONObject();
            jsob.put("msg_type", SocketMsgType.BUSINESS_RESPONSE.getCode());
            jsob.put("content", "" + msg.getId());
            sendMsg(jsob.toString());
            Intent realIntent = new Intent(context, FrameActivity.class).putExtra("isPush", true);
            MsgTag msgTag = new MsgTag();
            msgTag.setId(msg.getId());


            // Every type branch is empty, so all messages with title and content take the same
            // path below.
            if (!StringUtil.isEmpty(msg.getTitle()) && !StringUtil.isEmpty(msg.getContent())) {
                if (msg.getMsg_type() == MsgType.MSG.getCode()) { //普通通知
                } else if (msg.getMsg_type() == MsgType.CONTRACT_EXPIRE.getCode()) { //合同到期提示
                } else if (msg.getMsg_type() == MsgType.SIGN_PROVE.getCode()) { //在职证明通知
                } else if (msg.getMsg_type() == MsgType.SIGN_PROVE_NOTICE.getCode()) { //在职证明通知
                } else if (msg.getMsg_type() == MsgType.STAFF_REGISTRATION.getCode()) {//入职登记/登记确认
                } else if (msg.getMsg_type() == MsgType.STAFF_REGISTRATION_NOTICE.getCode()) {//入职登记/登记确认
                } else if (msg.getMsg_type() == MsgType.QUIT_TRANSFER.getCode()) {//离职移交
                } else if (msg.getMsg_type() == MsgType.QUIT_TRANSFER_NOTICE.getCode()) {//离职移交
                } else if (msg.getMsg_type() == MsgType.SALARY_DETAIL.getCode()) {//我的工资(工资发放/收入统计)
                } else if (msg.getMsg_type() == MsgType.SALARY_DETAIL_MINE.getCode()) {//我的工资(工资发放/收入统计)
                }

                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                realIntent.putExtra("msg", msg);
                // Direct opening shows no notification and does not change msgs or msgcount.
                if (auto_open) {
                    startActivity(realIntent);
                } else {

                    NotificationManager mManager;
                    mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String title = msg.getTitle();
                    long time = System.currentTimeMillis();
                    try {
                        // A value with "T" has it replaced by a space and is parsed with the
                        // yyyy-MM-dd HH:mm:ss pattern; other values go to the Date(String)
                        // constructor. Any parse failure leaves the current time.
                        if (!StringUtil.isEmpty(msg.getMsg_time())) {
                            if (msg.getMsg_time().contains("T")) {
                                time = sdf.parse(msg.getMsg_time().replace("T", " ")).getTime();
                            } else {
                                Date date = new Date(msg.getMsg_time());
                                time = date.getTime();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The message id, cast to int, is both the request code and the notification
                    // id, so a repeated id replaces the earlier notification and, through
                    // FLAG_UPDATE_CURRENT, its intent extras.
                    PendingIntent pi = PendingIntent.getActivity(context, (int) msg.getId(), realIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mManager.notify((int) msg.getId(), NotificationUtil.newNotification(context, R.drawable.ic_not_icon, title, msg.getContent(), time, pi));
                    // The tag is the message type as text, which removeByTag matches.
                    msgTag.setTag("" + msg.getMsg_type());
                    synchronized (msgs) {
                        msgs.add(msgTag);
                    }
                    // One count per shown notification; removeByTag and removeAllTag subtract from
                    // the same key.
                    SharedPreferencesUtil.put("msgcount", SharedPreferencesUtil.getInt("msgcount") + 1);
                    AppShortCutUtil.showNumShortCut();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The error counters belong to each thread object, so a thread started anew by startUpload
     * begins from zero.
     */
    private final class UploadThread extends Thread {
        private int server_error = 0;
        private int network_error = 0;

        @Override
        public void run() {
            Intent intent = new Intent(UPLOAD_STATE_CHANGED_ACTION);
            // Peek, upload, then remove: remove(e) takes the first equal entry, the head, so a
            // copy re-added during upload survives. Example: queue [A, B]; A hits a network error,
            // becomes [A, B, A], and after remove is [B, A]. The loop stops when the queue is
            // empty or isrun is false.
            while (isrun && !blockingQueue.isEmpty()) {
                sendBroadcast(intent);
                Attachment e = blockingQueue.peek();
                upload(e);
                blockingQueue.remove(e);
                sendBroadcast(intent);
            }
            Logs.e("thread is stop");
        }

        public void upload(Attachment e) {
            // Items in state 1 are written to the database before the attempt.
            if (e.getState() == 1) {
                annexDao.insert(e);
            }
            Logs.e("开始上传附件" + e.getId());
            // Hands the static flag to UploadAnnex for this one upload and resets it to true, so a
            // false value set elsewhere only affects the next upload.
            UploadAnnex.flag = CoreService.flag;
            CoreService.flag = true;
            String result = UploadAnnex.Upload(e);
            Logs.e("result=" + result);
            try {
                // "-2" deletes the database row with no retry.
                if (result.equals("-2")) {
                    annexDao.deleteById(e.getId());
                } else if (result.equals("-1")) {
                    Logs.e("上传失败-----网络错误");
                    e.setState(1);
                    annexDao.insert(e);
                    blockingQueue.add(e);
                    Logs.e("network_error=" + network_error);
                    // Post-increment check: failures with counts 0, 1 and 2 each sleep 60 s, and
                    // the fourth consecutive one sets isrun false. The counters reset only after a
                    // successful upload.
                    if (network_error++ >= 3) {
                        isrun = false;
                    } else {
                        Thread.currentThread().sleep(60000);
                    }
                } else {
                    // Any other result is read as JSON with code 1 meaning success; text that is
                    // not JSON ends in the catch, and run still removes the item from the queue,
                    // with its database row untouched.
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 1) {
                        Logs.e("上传成功");
                        server_error = 0;
                        network_error = 0;
                        annexDao.deleteById(e.getId());
                        // Local files of special_attr attachments are kept; all others are deleted
                        // after a successful upload.
                        if (e.getModel() != ModelType.special_attr.getCode().intValue()) {
                            File file = new File(e.getPath());
                            if (file.exists()) file.delete();
                        }
                    } else {
                        Logs.e("上传失败");
                        Logs.e("server_error=" + server_error);
                        // Non-success codes retry the same item through recursion every 10 s. On
                        // the fourth consecutive one the item is stored, re-queued and isrun set
                        // false, ending the loop.
                        if (server_error++ >= 3) {
                            e.setState(1);
                            annexDao.insert(e);
                            blockingQueue.add(e);
                            isrun = false;
                        } else {
                            Thread.currentThread().sleep(10000); //每10秒重试一次
                            upload(e);
                        }
                    }
                }
            } catch (Exception se) {
                Log.i(TAG, "upload: " + se);
                se.printStackTrace();
            }
        }
    }

    /**
     * Returns true whenever a socket thread exists and send does not throw, even if send reports
     * failure. It returns false only with no socket or on an exception, which also drops the
     * connection; live uses false to disconnect.
     */
    public boolean sendMsg(String msg) {
        boolean flag = false;
        if (skt != null) {
            try {
                if (skt.send(msg)) {
                    log("send " + msg + " success...");
                } else {
                    log("send " + msg + " fail...");
                }
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                log("send " + msg + " fail...");
                if (skt != null) {
                    skt.disConnect();
                }
            }
        }
        return flag;
    }


    /**
     * Every connectivity or network-setting broadcast reruns the full network check.
     */
    private final class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logs.e("action=" + intent.getAction());
            verificationNetwork(context);
        }
    }

    /**
     * An ACTION broadcast without the type extra reads 0 and does nothing.
     */
    private final class CoreReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            log("onReceive(Context context, Intent intent)" + intent.getAction());
            if (intent.getAction().equals(ACTION)) {
                int type = intent.getIntExtra(ACTION_TYPE, 0);
                switch (type) {
                    case ACTION_IMG:
                        if (isrun) {
                            if (annexDao == null) {
                                Logs.e("annexDao is null");
                                annexDao = AttachmentDao.getInstance(getApplicationContext());
                            }
                            ArrayList<Attachment> annexs = annexDao.queryUpload();
                            if (!annexs.isEmpty()) {
                                // Same as in onStartCommand, triggered by an ACTION broadcast
                                // with type ACTION_IMG.
                                queueStored(annexs);
                                startUpload();
                            }
                        }
                        break;
                }
            } else if (intent.getAction().equals(SLEEP_SCAN_ACTION)) {
                live();
            }
        }
    }

    /**
     * Heartbeat tick. It first rolls the log file to a new day when logging to file, then does
     * nothing without a network, reconnects a missing or unconnected socket, and drops one whose
     * server closed. On a healthy socket it counts a heartbeat and sends "0".
     */
    public void live() {

        if (writefile) {
            if (StringUtil.isEmpty(logfilePath)) {
                initlogfile();
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                if (!logfilePath.contains(sdf.format(new Date()))) {
                    initlogfile();
                } else {
                    File file = new File(logfilePath);
                    if (!file.exists()) {
                        initlogfile();
                    }
                }
            }
        }

        Logs.e("this app is runing!");

        if (!verNetwork(getApplicationContext())) {
            return;
        }
        if (skt == null) {
            socketConnect(true);
            return;
        } else if (!skt.isConnected()) {
            socketConnect(true);
            return;
        } else if (skt.isServerClose()) {
            skt.disConnect();
        } else {
            //连接正常发送心跳包
            count.getAndIncrement();
            // Each tick adds one and each "0" reply subtracts one. If replies stop, the tenth
            // tick, about ten minutes at the 60 s interval, reaches 10, resets the count and drops
            // the socket so onDisConnect can reconnect.
            int sn = count.get();
            log("sned count = " + sn);
            if (sn >= 10) { //10个心跳信号无返回，断开当前连接
                log("心跳超时，断开连接");
                count.set(0);
                skt.disConnect();
            } else {
                if (skt == null) {
                    socketConnect(true);
                } else {
                    // No heartbeat is sent while the socket is still connecting.
                    if (skt.getConnectState() != SocketThread.STATE_CONNECTING) {
                        if (!sendMsg("0")) {
                            if (skt != null) {
                                skt.disConnect();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Cancels every tracked notification, subtracts their number from msgcount and starts a new
     * empty list.
     */
    public static void removeAllTag() {
        synchronized (msgs) {
            if (msgs != null && !msgs.isEmpty()) {
                NotificationManager manager = (NotificationManager) App.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                for (MsgTag msgTag : msgs) {
                    manager.cancel((int) msgTag.getId());
                }
                SharedPreferencesUtil.put("msgcount", SharedPreferencesUtil.getInt("msgcount") - msgs.size());
                msgs = new ArrayList<MsgTag>();
            }
        }
    }

    /**
     * Opens today's APP_ROOTPATH/log/yyyyMMdd.txt in append mode as UTF-8, creating the directory
     * and file as needed. Nothing is opened if the directory cannot be created, and errors are
     * only printed.
     */
    void initlogfile() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            File dir = new File(StorageConfig.APP_ROOTPATH + "/log/");
            boolean flag = true;
            if (!dir.exists()) {// 若此目录不存在，则创建之
                flag = dir.mkdirs();
            }
            Logs.e(dir.getAbsolutePath());
            if (flag) {
                File file2 = new File(dir, sdf.format(new Date()) + ".txt");
                Logs.e(file2.getAbsolutePath());
                logfilePath = file2.getAbsolutePath();
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                writer = new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(file2, true), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks on socketMsgs and acts on each message type; exceptions are printed and the loop
     * keeps running.
     */
    private final class MessageExecute extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    SocketMsg msg = socketMsgs.take();
                    if (msg == null) {
                        break;
                    }
                    log("execute" + msg.getContent());
                    if (msg.getMsg_type() == SocketMsgType.SOCKET_CONNECT.getCode()) { //登录
                        continue;
                    } else if (msg.getMsg_type() == SocketMsgType.SOCKET_CONNECT_RESPONSE.getCode()) { //登录返回
                        // Empty content means login succeeded: reconnection is allowed again, the
                        // heartbeat count resets and the socket is marked logged in. Other content
                        // goes to the main-thread handler as what 1.
                        if (msg.getContent().equals("")) {
                            reconnection = true;
                            log("login success...");
                            count.set(0);
                            if (skt != null) {
                                skt.setIslogin(true);
                            }
                        } else {//用户登录被挤掉线
                            Message mes = handler.obtainMessage(1, msg.getContent());
                            handler.sendMessage(mes);
                        }
                    } else if (msg.getMsg_type() == SocketMsgType.OFFLINE_USER_REPLAT.getCode()) { //用户登陆被挤 断开当前连接
                    } else if (msg.getMsg_type() == SocketMsgType.OFFLINE_USER_REPLAT_RESPONSE.getCode()) { //用户登陆被挤 断开当前连接回调
                        // Stops the reconnects in verificationNetwork and onDisConnect until a
                        // later successful login response sets reconnection back to true.
                        reconnection = false;
                    } else if (msg.getMsg_type() == SocketMsgType.BUSINESS.getCode()) { //用户业务通知
                        // BUSINESS shows a notification, while LOAD_AUDIT below opens the screen
                        // directly.
                        executeMsg(msg.getContent());

                    } else if (msg.getMsg_type() == SocketMsgType.LOAD_AUDIT.getCode()) { //用户业务通知
                        executeMsg(msg.getContent(), true);

                    } else if (msg.getMsg_type() == SocketMsgType.Special.getCode()) {
                    } else if (msg.getMsg_type() == SocketMsgType.GETLOCATION.getCode()) {
                    } else if (msg.getMsg_type() == SocketMsgType.UPDATE_LOCATION.getCode()) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built without a Looper, so it is bound to the thread that creates the service and shows the
     * dialog there rather than on the message thread.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    long time_t = 0;
                    String str = msg.obj.toString();
                    try {
                        time_t = Long.parseLong(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Content is read as seconds offline; text that does not parse stays 0, so the
                    // dialog only appears above 3600. Example: "7200" shows the warning with
                    // 7200000 milliseconds passed to getTime.
                    if (time_t > 3600) {
                        MessageBoxUtil.showSystemDialog(getResources().getString(R.string.app_name) + "警告", "您已经离线" + StringUtil.getTime("" + (time_t * 1000)) + "了，请及时登录" + getResources().getString(R.string.app_name) + "并保持在线状态！", "我知道了", null);
                    }
                    break;
            }
        }

    };

    /**
     * Callbacks from SocketThread: received text, connection established and connection lost.
     */
    MsgHandler msgHandler = new MsgHandler() {
        @Override
        public void handle(String msg) {
            // Empty text is ignored. "0" is a heartbeat reply that lowers the count but never
            // below zero. Anything else must be JSON with msg_type and content; malformed text, or
            // a full queue making add throw, is printed and the message dropped.
            if (msg == null || msg.equals("")) {

            } else {
                if (msg.equals("0")) { //心跳信息
                    if (count.get() != 0) {
                        count.getAndDecrement();
                        int rn = count.get();
                        log("receiver count = " + rn);
                    }
                } else {
                    try {
                        JSONObject jsob = new JSONObject(msg);
                        SocketMsg socket_msg = new SocketMsg();
                        socket_msg.setMsg_type(jsob.getInt("msg_type"));
                        socket_msg.setContent(jsob.getString("content"));
                        if (socketMsgs == null) {
                            socketMsgs = new ArrayBlockingQueue<SocketMsg>(50);
                        }
                        socketMsgs.add(socket_msg);
                        log("add " + msg + " to pool");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onConnected() {
            // Logs in as soon as the socket connects.
            login();
            log("socket is connect and login");
        }

        @Override
        public void onDisConnect() {
            // Reconnects only with a network and with reconnection allowed; skt is set to null
            // first so socketConnect builds a new thread instead of reusing the old one.
            log("on disconnect state=" + (skt == null ? "null" : skt.getConnectState()));
            if (verNetwork(getApplicationContext()) && reconnection) {
                log("on disconnect and reconnecting....");
                try {
                    skt = null;
                    socketConnect(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
