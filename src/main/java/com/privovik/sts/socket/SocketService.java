/*
 * Android service that keeps one socket connection thread alive, logs the user in over it, and
 * handles incoming messages on a separate worker thread. Each line the socket thread reads reaches
 * the anonymous MsgHandler, which parses it as JSON into a SocketMsg and queues it. The
 * MessageExecute thread takes queued messages in order and reacts by type, such as marking the
 * login done or answering a heartbeat. The connectivity receiver calls socketConnect to rebuild
 * the socket thread when the network is up, and so does the onDisConnect callback when the
 * reconnection flag also allows it. Bound clients send and disconnect through MyBinder, and each
 * step is appended to a per-day text log opened in onCreate.
 */
package com.privovik.sts.socket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.data.SocketMsgType;
import com.privovik.sts.model.SocketMsg;
import com.privovik.sts.utils.StorageConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONObject;

public class SocketService extends Service {

    String IP_ADDRESS = "192.168.1.160";
    int IP_PORT = 2048;
    /**
     * Broadcast action registered in onCreate; sending it makes MyReceiver re-check the network
     * and reconnect if needed.
     */
    public static String SOCKET_DISCONNECT = "com.privovik.erp.socket_disconnect";
    SocketThread skt = null;
    MessageExecute met = null;
    MyReceiver receiver = new MyReceiver();
    //掉线标志
    boolean reconnection = true;
    //网络
    boolean network = true;
    /**
     * Timestamp format for each log line; it is used only inside the synchronized log method.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created with capacity 20 in onCreate, filled by msgHandler on the socket thread and drained
     * by MessageExecute.
     */
    ArrayBlockingQueue<SocketMsg> socketMsgs;
    /**
     * Append-mode writer on today's log file; it stays null if opening failed, and log then writes
     * nothing.
     */
    BufferedWriter writer;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new MyBinder, but all of them act on this service's single skt field.
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.e("SocketService onStartCommand");
        // Passing true means a thread that is already connected is asked to log in again.
        socketConnect(true);
        // The worker is recreated only when missing or finished, so repeated start commands do not
        // add extra consumers of the queue.
        if (met == null || met.getState() == Thread.State.TERMINATED) {
            met = new MessageExecute();
            met.start();
        } else if (met.getState() == Thread.State.NEW) {
            met.start();
        }
        // If the system kills the service, it restarts it and redelivers the last intent.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * socket连接
     */
    public void socketConnect(boolean isLogin) {
        // A thread that is still connecting falls through every branch and is left alone; only
        // missing, finished, unstarted, connected or given-up threads are acted on.
        if (skt == null || skt.getState() == Thread.State.TERMINATED) {
            log("skt==null||skt.getState()==State.TERMINATED");
            skt = new SocketThread(msgHandler);
            skt.start();
        } else if (skt.getState() == Thread.State.NEW) {
            log("skt.getState()==State.NEW");
            skt.start();
        } else if (skt.getConnectState() == SocketThread.STATE_CONNECTED) {
            log("skt.getConnectState()==SocketThread.STATE_CONNECTED");
            if (isLogin) {
                login();
            }
        } else if (skt.getConnectState() == SocketThread.STATE_UNCONNECTED) {
            log("skt.getConnectState()==SocketThread.STATE_UNCONNECTED");
            // Example: onDisConnect runs inside the old thread's disConnect, so that thread is
            // still alive with state UNCONNECTED; this branch replaces it without waiting for it
            // to end.
            skt = new SocketThread(msgHandler);
            skt.start();
        }
    }

    /**
     * 发送消息
     *
     * @param msg
     * @return
     */
    public boolean sendMsg(String msg) {
        // Returns true only when SocketThread.send returns true; a null skt gives false, and any
        // thrown exception drops the connection.
        boolean send = false;
        if (skt != null) {
            try {
                if (skt.send(msg)) {
                    log("send " + msg + " success...");
                    send = true;
                } else {
                    log("send " + msg + " fail...");
                }
            } catch (Exception e) {
                e.printStackTrace();
                log("send " + msg + " fail...");
                // Closing fires onDisConnect, which may start a new connection.
                skt.disConnect();
                send = false;
            }
        }
        return send;
    }

    /**
     * Reports true if either network type 0 (ConnectivityManager.TYPE_MOBILE) or 1 (TYPE_WIFI) is
     * CONNECTED.
     */
    private boolean verificationNetwork(Context context) {
        boolean success = false;
        // The string is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
        // 设备可能没有移动或wifi网络，此时返回null
        NetworkInfo info = connManager.getNetworkInfo(0);
        if (info != null && NetworkInfo.State.CONNECTED == info.getState()) {
            success = true;
        }

        info = connManager.getNetworkInfo(1);
        if (info != null && NetworkInfo.State.CONNECTED == info.getState()) {
            success = true;
        }

        return success;
    }

    /**
     * 登录
     *
     * @return
     */
    public boolean login() {
        // Returns false without acting when there is no thread or a login loop is already running;
        // true only means a loop was started, not that login succeeded.
        boolean login = false;
        if (skt == null || skt.isLogining()) {
            return login;
        }

        // SocketThread.login blocks for a minute per attempt, so it runs on its own thread instead
        // of the caller's.
        new Thread() {
            @Override
            public void run() {
                log("start login...");
                // Clearing the flag makes the retry loop run at least once even if an earlier
                // session was marked logged in.
                skt.setIslogin(false);
                skt.login();

            }
        }.start();
        login = true;
        return login;
    }

    /**
     * Synchronized because the socket thread, the worker, login threads and the receiver all write
     * through it.
     */
    public synchronized void log(String msg) {

        try {
            if (writer != null) {
                writer.write(sdf.format(new Date()) + ":" + msg + "\n");
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // add throws once 20 messages are pending; handle catches that, so further messages are
        // dropped until the worker catches up.
        socketMsgs = new ArrayBlockingQueue<>(20);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        localIntentFilter.addAction(SOCKET_DISCONNECT);
        registerReceiver(receiver, localIntentFilter);
        // Local date-only format that shadows the field and names one log file per day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            File f = new File(StorageConfig.APP_ROOTPATH, sdf.format(new Date()) + ".txt");
            Logs.e(f.getAbsolutePath());
            if (!f.exists()) {
                f.createNewFile();
            }
            // Append mode keeps earlier lines when the service is recreated on the same day.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f, true)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {

        if (skt != null && skt.getConnectState() == SocketThread.STATE_CONNECTED) {
            skt.disConnect();
        }
        unregisterReceiver(receiver);
        if (met != null) {
            // Interrupting wakes the blocked take, whose InterruptedException ends the worker
            // loop.
            met.interrupt();
        }
        try {
            if (writer != null) {
                writer.flush();
                writer.close();
                writer = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 管理业务消息
     */
    private final class MessageExecute extends Thread {
        /**
         * take never returns null, so the loop ends only through an exception such as the
         * interrupt from onDestroy or a JSON error in a reply; the worker then stays stopped until
         * the next onStartCommand.
         */
        public void run() {
            try {
                SocketMsg msg;
                while ((msg = socketMsgs.take()) != null) {
                    Logs.e("execute " + msg.getContent());
                    log("execute" + msg.getContent());
                    /**
                     *请求连接
                     */
                    if (msg.getMsg_type() == SocketMsgType.SOCKET_CONNECT.getCode()) {

                    }
                    /**
                     *请求连接返回
                     */
                    else if (msg.getMsg_type() == SocketMsgType.SOCKET_CONNECT_RESPONSE.getCode()) {
                        // Content "1" means the login was accepted; setting islogin lets
                        // SocketThread.login leave its retry loop after its current sleep.
                        if (msg.getContent().equals("1")) {
                            reconnection = true;
                            log("login success...");
                            if (skt != null) {
                                skt.setIslogin(true);
                            }
                        } else {
                            //登陆失败，重新登录
                            login();
                        }
                    }
                    /**
                     *业务消息
                     */
                    else if (msg.getMsg_type() == SocketMsgType.BUSINESS.getCode()) {

                    }
                    /**
                     *当前用户异地请求心跳
                     */
                    else if (msg.getMsg_type() == SocketMsgType.OFFLINE_USER_REPLAT.getCode()) {
                        // Clearing reconnection stops onDisConnect from reconnecting
                        // automatically; the reply acknowledges with content "1".
                        reconnection = false;
                        //反馈
                        JSONObject jsob = new JSONObject();
                        jsob.put("msg_type", SocketMsgType.OFFLINE_USER_REPLAT_RESPONSE.getCode());
                        jsob.put("content", "1");
                        sendMsg(jsob.toString());
                    }
                    /**
                     *当前用户异地请求心跳返回
                     */
                    else if (msg.getMsg_type() == SocketMsgType.OFFLINE_USER_REPLAT_RESPONSE.getCode()) {
                        reconnection = false;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

    /**
     * netWork监听
     */
    private final class MyReceiver extends BroadcastReceiver {
        /**
         * Handles both connectivity changes and SOCKET_DISCONNECT the same way: reconnect only
         * when the network is up and no connected socket exists.
         */
        public void onReceive(Context paramContext, Intent paramIntent) {
            Logs.e("action=" + paramIntent.getAction());
            if (skt != null) {
                Logs.e("state=" + skt.getConnectState());
            }
            boolean con = verificationNetwork(paramContext);
            log("network state changed " + con + " " + reconnection);
            if (con) {
                if (skt == null) {
                    socketConnect(true);
                } else {
                    if (!skt.isConnected()) {
                        socketConnect(true);
                    }
                }
            }
        }
    }

    MsgHandler msgHandler = new MsgHandler() {

        @Override
        public void handle(String msg) {
            // Null or empty lines are ignored; malformed JSON or a missing msg_type or content
            // field throws and the line is dropped.
            if (msg == null || msg.equals("")) {
                return;
            }
            try {
                JSONObject jsob = new JSONObject(msg);
                SocketMsg socketMsg = new SocketMsg();
                socketMsg.setMsg_type(jsob.getInt("msg_type"));
                socketMsg.setContent(jsob.getString("content"));
                // add, not put, so the socket reader thread never blocks on a full queue.
                socketMsgs.add(socketMsg);
                Logs.e("add " + msg + " to pool");
                log("add " + msg + " to pool");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisConnect() {
            // Runs on whichever thread called SocketThread.disConnect, usually the old socket
            // thread, while it holds that thread's lock.
            Logs.e("on disconnect state=" + skt.getConnectState());
            log("on disconnect state=" + skt.getConnectState());
            try {
                // One-second pause before deciding, blocking the calling thread.
                Thread.currentThread().sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Example: after a remote-login notice sets reconnection to false, a later disconnect
            // is not followed by a reconnect even with the network up.
            if (verificationNetwork(getApplicationContext()) && reconnection) {
                log("on disconnect and reconnecting....");
                socketConnect(true);
            }
        }

        @Override
        public void onConnected() {
            // Called inside SocketThread.connect before run marks the state CONNECTED; login
            // spawns its own thread, so reading is not held up.
            login();
            log("socket is connect and login");
        }
    };


    /**
     * Binder handed to bound clients; disConnect only acts on a thread that is currently
     * connected.
     */
    private class MyBinder extends Binder implements SocketUtil {
        @Override
        public boolean send(String msg) {
            return sendMsg(msg);
        }

        @Override
        public void disConnect() {
            if (skt != null && skt.getConnectState() == SocketThread.STATE_CONNECTED) {
                skt.disConnect();
            }
        }
    }
}
