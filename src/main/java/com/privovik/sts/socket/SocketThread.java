/*
 * Thread that opens one TCP socket to the address and port from NetWork, reads newline-terminated
 * lines and passes each to a MsgHandler. Failed connects are retried with a pause, and after too
 * many the thread gives up with state UNCONNECTED. Once the read loop ends, disConnect closes
 * everything and notifies the handler, and the thread finishes, so a new session needs a new
 * SocketThread. The state field moves from NONE through CONNECTING and CONNECTED to UNCONNECTED
 * and is polled by the service. login is a blocking loop run on the caller's thread that resends
 * credentials until setIslogin(true) is called from outside.
 */
package com.privovik.sts.socket;

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.data.SocketMsgType;
import com.privovik.sts.model.SocketMsg;
import com.privovik.sts.service.CoreService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class SocketThread extends Thread {
    /**
     * Lifecycle states compared by the service through getConnectState.
     */
    public static int STATE_NONE = 0;
    public static int STATE_CONNECTING = 1;
    public static int STATE_CONNECTED = 2;
    public static int STATE_UNCONNECTED = 3;

    /**
     * Milliseconds: 60 s between login resends, 30 s between connect retries.
     */
    public static int LOGIN_TIMEOUT = 60 * 1000;
    public static int CONNECT_TIMEOUT = 30 * 1000;
    /**
     * Socket
     */
    Socket socket;
    /**
     * ip地址
     */
    String IP_ADDRESS = NetWork.IP_ADDRESS;
    /**
     * socket端口号
     */
    int IP_PORT = NetWork.SOCKET_PORT;
    //运行标志
    boolean run = true;
    //消息工具
    InputStream is = null;
    OutputStream os = null;
    BufferedReader reader = null;
    BufferedWriter bw = null;
    private int state = STATE_NONE;
    //登陆标志
    boolean islogin = false;
    //心跳计数
    AtomicInteger heartbeat = new AtomicInteger(0);
    /**
     * Failed connect attempts; it is never reset within a thread.
     */
    int count = 0;
    MsgHandler handler;
    /**
     * True while a login loop runs; a second login call returns false at once.
     */
    boolean logining = false;

    public SocketThread(MsgHandler handler) {
        this.handler = handler;
        state = STATE_NONE;
    }

    @Override
    public void run() {
        state = STATE_CONNECTING;
        while (true) {
            //启动连接
            if (!connect()) {
                //开启重连
                try {
                    // Example: attempts 1 to 10 each fail and sleep 30 s; the 11th failure makes
                    // count 11, so the state becomes UNCONNECTED and run returns.
                    count++;
                    if (count <= 10) {
                        Thread.currentThread().sleep(CONNECT_TIMEOUT);
                    } else {
                        state = STATE_UNCONNECTED;
                        return;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            //连接成功
            else {
                // Set only after connect returns, so onConnected, which runs inside connect, still
                // sees CONNECTING.
                state = STATE_CONNECTED;
            }

            try {
                while (isConnected()) {
                    if (!isConnected() && isServerClose()) {
                        CoreService.log("server socket is close...");
                        throw new Exception("server socket is closed!");
                    }
                    if (reader != null) {
                        // Blocks until a full line arrives; null means the server closed the
                        // stream.
                        String result = reader.readLine();
                        if (result == null) break;
                        if (result != null) {
                            CoreService.log("receive: " + result);
                            if (handler != null) {
                                handler.handle(result);
                            }
                        }
                    }

                }
                CoreService.log("socket is close...");
                // A normal end of the loop is also turned into an exception, so both paths share
                // the logging and the finally block always disconnects.
                throw new Exception("socket is closed!");
            } catch (Exception e1) {
                CoreService.log("++++++++++++++" + e1.getMessage());
                e1.printStackTrace();
            } finally {
                CoreService.log("disconnect....");
                disConnect();
            }

            // One session per thread: after disconnecting, run ends rather than looping back to
            // connect.
            break;
        }
        CoreService.log("SocketThread is stop....");
        super.run();
    }


    /**
     * Sends one TCP urgent byte; any exception is read as the server being closed.
     */
    public boolean isServerClose() {
        try {
            socket.sendUrgentData(0);
            return false;
        } catch (Exception se) {
            return true;
        }
    }

    /**
     * 连接状态
     */
    public int getConnectState() {
        return state;
    }

    public void setConnectState(int state) {
        this.state = state;
    }

    /**
     * 断开连接
     */
    public synchronized void disConnect() {

        if (socket != null) {
            try {
                socket.close();
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                if (bw != null) {
                    bw.close();
                }
                if (reader != null) {
                    reader.close();
                }
                socket = null;
                reader = null;
                state = STATE_UNCONNECTED;
                CoreService.log("socket is close!");
                if (handler != null) {
                    // The callback runs on the caller's thread while this lock is held.
                    handler.onDisConnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 建立连接
     *
     * @return
     */
    public boolean connect() {
        try {
            CoreService.log("socket is connect1....");
            socket = new Socket(IP_ADDRESS, IP_PORT);
            CoreService.log("socket is connect2....");
            is = socket.getInputStream();
            os = socket.getOutputStream();
            bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            if (handler != null) {
                handler.onConnected();
            }
            return true;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否连接
     */
    public boolean isConnected() {
        // These flags only change on local close or shutdown, so a remote close is found by a
        // failed read or write, or by the urgent-data probe in send.
        return socket != null && !socket.isClosed() && socket.isConnected()
                && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    /**
     * 发送消息
     */
    public boolean send(String msg) throws Exception {
        // Failures are thrown rather than returned; SocketService.sendMsg treats any exception as
        // a reason to disconnect.
        if (!isConnected()) {
            throw new Exception("socket is not connect!");
        }

        if (bw != null) {
            if (!isServerClose()) {
                // Each message is one line ending in \r\n.
                bw.write(msg + "\r\n");
                bw.flush();
                CoreService.log("send msg Success!");
            } else {
                //cann't connect the server
                throw new Exception("server socket is close!");
            }
        } else {
            throw new Exception("writer is null!");
        }

        return true;
    }

    public boolean isLogining() {
        return logining;
    }

    /**
     * Sends {"msg_type": SOCKET_CONNECT code, "content": "id,token"} and then sleeps 60 s,
     * repeating until islogin is set. Example: the server accepts the first send, islogin becomes
     * true during the sleep, and the loop exits afterwards and returns true.
     */
    public boolean login() {
        boolean login = false;
        if (logining) {
            return login;
        }
        logining = true;
        while (!islogin) {
            // Stops if the app has no logged-in user.
            if (App.getUserModel() == null) {
                logining = false;
                return login;
            }

            SocketMsg msg = new SocketMsg();
            msg.setMsg_type(SocketMsgType.SOCKET_CONNECT.getCode());
            msg.setContent(App.getUserModel().getId() + "," + App.getUserModel().getToken());
            try {
                JSONObject josn = new JSONObject();
                josn.put("msg_type", msg.getMsg_type());
                josn.put("content", msg.getContent());
                if (send(josn.toString())) {
                    CoreService.log("sned login msg success...");
                } else {
                    CoreService.log("send login msg fail...");
                }
                Thread.currentThread().sleep(LOGIN_TIMEOUT);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed send drops the connection, which hands control to the handler's
                // reconnect logic.
                disConnect();
                logining = false;
                return login;
            }
        }
        logining = false;
        login = true;
        return login;
    }

    public void setIslogin(boolean b) {
        islogin = b;
    }
}
