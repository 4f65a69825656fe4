/*
 * Shows a contract page in an embedded browser. It sets up the status bar and toolbar, reads the
 * "url" extra, and either shows a toast and stops or loads the page with JavaScript enabled.
 */
package com.privovik.sts.function.approval;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.utils.ToastUtil;

/**
 * 电子合同查看：在 WebView 中打开 "url" 传入的合同页面。
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("电子合同");
        String url = getIntent().getStringExtra("url");
        // 合同链接的请求没有返回地址时不打开页面
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("电子合同地址获取失败");
            // Returning here leaves the screen open with nothing loaded in it.
            return;
        }
        WebView webView = (WebView) findViewById(R.id.web_activity_wv);
        // Enabled so contract pages that depend on scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // 合同页内的跳转留在本页面
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
