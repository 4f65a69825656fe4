package com.privovik.sts.net;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.function.login.LoginNewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP calls outside ApiService. The reply body is handed to the callback on the main
 * thread as a JSONObject, or null when the request fails or the body is not a JSON object.
 * They share RetrofitService's client, so the session cookie goes with them.
 */
public final class Http {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private Http() {
    }

    /**
     * Form POST of params to url, with a loading dialog on activity.
     */
    public static void POST(Activity activity, String url, ContentValues params, EventFinish event) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.valueSet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue().toString());
            }
        }
        send(activity, new Request.Builder().url(url).post(body.build()).build(), event, true);
    }

    /**
     * GET of url; isShowDialog shows a loading dialog on activity meanwhile.
     */
    public static void GET(Activity activity, String url, EventFinish event, boolean isShowDialog) {
        send(activity, new Request.Builder().url(url).get().build(), event, isShowDialog);
    }

    /**
     * Ends the session (drops its cookies) and opens the login screen as a new task, closing
     * the screens of the old session.
     */
    public static void reLogin(Context context, int type) {
        RetrofitService.cookieManager().getCookieStore().removeAll();
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void send(Activity activity, Request request, final EventFinish event, boolean isShowDialog) {
        final LoadDialog dialog = isShowDialog && activity != null ? new LoadDialog(activity) : null;
        if (dialog != null) {
            dialog.open();
        }
        RetrofitService.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logs.e("Http", call.request().url() + ": " + e);
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    Logs.e("Http", call.request().url() + ": " + e);
                    finish(null);
                    return;
                } finally {
                    response.close();
                }
                JSONObject json = null;
                if (response.isSuccessful()) {
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        Logs.e("Http", call.request().url() + ": " + e);
                    }
                } else {
                    Logs.e("Http", call.request().url() + ": HTTP " + response.code());
                }
                finish(json);
            }

            private void finish(final JSONObject json) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.close();
                        }
                        event.onFinish(json);
                    }
                });
            }
        });
    }
}
