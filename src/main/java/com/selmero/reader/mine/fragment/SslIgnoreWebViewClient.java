/*
 * A web view client that cancels the page load whenever an SSL error is reported, so pages with
 * such errors never load.
 */
package com.selmero.reader.mine.fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SslIgnoreWebViewClient extends WebViewClient {
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }
}
