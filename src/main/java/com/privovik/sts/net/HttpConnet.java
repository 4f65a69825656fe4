package com.privovik.sts.net;

import com.privovik.commonlibrary.utils.Logs;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking form POST (not on the main thread), sharing RetrofitService's client and cookies.
 */
public final class HttpConnet {

    private HttpConnet() {
    }

    /**
     * Returns the reply body, or "-1" when the request fails or the server answers an error
     * status.
     */
    public static String doPost(String url, List<NameValuePair> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (NameValuePair pair : params) {
            if (pair.getValue() != null) {
                body.add(pair.getName(), pair.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = RetrofitService.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Logs.e("HttpConnet", url + ": HTTP " + response.code());
                return "-1";
            }
            return response.body().string();
        } catch (IOException e) {
            Logs.e("HttpConnet", url + ": " + e);
            return "-1";
        }
    }
}
