/*
 * Extends the Apache HTTP client so that each instance applies proxy, timeout, buffer and
 * user-agent settings from an ExportCallback as soon as it is built. The constructor hands the
 * caller's connection manager and params to the parent, records a creation stack trace, then calls
 * configure with no callback. configure builds an ExportCallback from the context, copies its
 * proxy values into the public fields and writes the route and timeouts into getParams().
 * createHttpParams turns off Expect: 100-continue on the params it returns.
 */
package com.baidu.down.loopj.android.http;

import android.content.Context;
import android.text.TextUtils;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ProxyHttpClient2 extends DefaultHttpClient {
    public static String TAG = ProxyHttpClient2.class.getSimpleName();
    public boolean proxyEnabled;
    public String proxyHost;
    public String proxyPort;
    public CheckResultCallback proxyConfig;

    /**
     * Holds the stacktrace from the creation of the ProxyHttpClient instance
     */
    public RuntimeException creationTrace;

    /**
     * A null callback is replaced by one built from the context, so the proxy values always come
     * from an ExportCallback; calling this again reapplies the settings to the same params.
     */
    public void configure(Context context, String userAgent, ExportCallback mCallBack) {
        if (mCallBack == null) {
            mCallBack = new ExportCallback(context);
        }
        proxyEnabled = mCallBack.isProxyEnabled();
        proxyHost = mCallBack.getProxyHost();
        proxyPort = mCallBack.getProxyPort();
        proxyConfig = mCallBack.getProxyConfig();
        // 非空判断
        if (proxyHost != null && proxyHost.length() > 0) {
            HttpHost proxy = new HttpHost(proxyHost, Integer.valueOf(proxyPort));
            getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

            // A proxied route gets 60 s connect and read timeouts, against 30 s for a direct one.
            HttpConnectionParams.setConnectionTimeout(getParams(), 60 * 1000);
            HttpConnectionParams.setSoTimeout(getParams(), 60 * 1000);
        } else {
            // reset proxy
            getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, null);
            HttpConnectionParams.setConnectionTimeout(getParams(), 30 * 1000);
            HttpConnectionParams.setSoTimeout(getParams(), 30 * 1000);
        }
        HttpConnectionParams.setSocketBufferSize(getParams(), 8192);
        // A null or empty userAgent leaves the params' existing user agent as it is.
        if (!TextUtils.isEmpty(userAgent)) {
            HttpProtocolParams.setUserAgent(getParams(), userAgent);
        }
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    /**
     * 构造
     *
     * @param context    context
     * @param userAgent  用来设置userAgent
     * @param cm         connection manager
     * @param httpParams params
     */
    public ProxyHttpClient2(Context context, String userAgent, ThreadSafeClientConnManager cm, BasicHttpParams httpParams) {
        super(cm, httpParams);
        // The exception is only created and stored, never thrown, so it keeps the stack at
        // construction time.
        creationTrace = new IllegalStateException("ProxyHttpClient created and never closed");
        configure(context, userAgent, null);
    }

    public CheckResultCallback getProxyConfig() {
        return proxyConfig;
    }

    @Override
    public HttpParams createHttpParams() {
        HttpParams params = super.createHttpParams();
        // Without the expect-continue handshake, a request body goes out without first waiting for
        // a 100 Continue reply.
        HttpProtocolParams.setUseExpectContinue(params, false);
        return params;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
