/*
 * Shows a web page under a title bar, using the "title" and "href" arguments. onCreate reads the
 * arguments, onCreateView inflates the layout, and onViewCreated finds the views and configures
 * the WebView, which loads the link or shows a toast when there is none. Both the navigation icon
 * and the back key step back through the page history before leaving the screen, and onDestroy
 * destroys the WebView.
 */
package com.selmero.reader.mine.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Util;

/**
 * 认证页面
 */
public class WifiAuthenticationFragment extends BaseFragment<FragmentPresenter<WifiAuthenticationFragment>> {
    public WebView webView;
    private TitleBar titleBar;
    private String title;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            url = arguments.getString("href");
            // hookWebView is called only when arguments were supplied.
            Util.hookWebView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.plugin_mine_fragment_webview, container, false);

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initViews(View view) {
        titleBar = view.findViewById(R.id.tb_login);
        webView = view.findViewById(R.id.wv_setting);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(this::onBackClick);

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSetting = webView.getSettings();
        // JavaScript is on and pinch zoom is allowed, while setDisplayZoomControls(false) hides
        // the on-screen zoom buttons.
        webSetting.setJavaScriptEnabled(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 出现缩放工具
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Delegates to WebViewClient's default handling, which cancels the load on an SSL
                // error.
                super.onReceivedSslError(view, handler, error);
            }
        });
        // A null or empty "href" shows a toast and loads nothing.
        if (TextUtils.isEmpty(url)) {
            PluginRely.showToast("没有加载链接");
        } else {
            // 加载需要显示的网页
            webView.loadUrl(url);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are set up before super.onViewCreated runs, so webView is already assigned by
        // then.
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void onBackClick(View view) {
        // Matches onBackPress, but leaves with finish() when there is no page history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public boolean onBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            // Returning true tells the caller the back key was handled inside the WebView.
            return true;
        }
        return super.onBackPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // The field is cleared once the WebView is destroyed.
            webView = null;
        }
    }
}
