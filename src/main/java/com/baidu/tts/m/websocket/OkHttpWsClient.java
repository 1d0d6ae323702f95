/*
 * Opens a WebSocket through OkHttp, sends binary frames over it, and closes or aborts it,
 * returning null for success or a TtsError. connect builds the URL and a ResponseMonitorListener,
 * then openSocket takes the shared OkHttpClient, for version "2" adds a Host header with a
 * matching hostname check, and starts the socket. Responses then reach the listener
 * asynchronously. sendData, disconnect and cancel act on the webSocket field, so they need an
 * earlier successful connect. The proxy and the base client are static and shared by every
 * instance.
 */
package com.baidu.tts.m.websocket;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.constants.ErrorCode;
import com.baidu.tts.constants.ServerUrl;
import com.baidu.tts.error.TtsErrorFactory;
import com.baidu.tts.net.ResponseReader;
import com.baidu.tts.params.SynthesizerConfig;

import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OkHttpWsClient implements WsClient {

    /**
     * Set by openSocket. While it is still null, sendData and disconnect return errors and cancel
     * does nothing.
     */
    public WebSocket webSocket = null;
    public int status = 0;
    public static Proxy proxy = null;
    public long lastSendTime;

    @Override
    public TtsError connect(String providerUrl, String sn, ResponseReader reader, SynthesizerConfig.SynthesizerParams params) {
        // The serial number is appended as the query string, so providerUrl must not carry a query
        // of its own.
        String urlString = providerUrl + "?sn=" + sn;
        // params.getSpeed() is the listener's silence timeout in ms. Its countdown starts here,
        // before the socket is even requested.
        WebSocketListener listener = new ResponseMonitorListener(reader, params.getSpeed());

        // OkHttp opens the socket asynchronously, so a null result only means the request was
        // started; handshake failures arrive later in the listener's onFailure.
        TtsError openError = openSocket(urlString, listener, params);
        if (openError != null) {
            return openError;
        }
        return null;
    }

    @Override
    public TtsError sendData(byte[] param) {
        if (webSocket == null) {
            return TtsErrorFactory.getInstance().newError(ErrorCode.WEBSOCKET_SEND_FAILED);
        }

        LoggerProxy.i("OkWsClient", "[sendData]param=" + param);

        // 请求体
        if (param != null) {
            lastSendTime = System.currentTimeMillis();
            // The payload goes out as one binary frame. send returns false if the socket is
            // closing, closed or cancelled, or if its outgoing queue is full.
            if (!webSocket.send(ByteString.of(param, 0, param.length))) {
                return TtsErrorFactory.getInstance().newError(ErrorCode.WEBSOCKET_SEND_FAILED);
            }
        }

        // Also reached when param is null: nothing is sent, and success is still reported.
        return null;
    }

    @Override
    public TtsError disconnect() {
        if (webSocket == null) {
            return TtsErrorFactory.getInstance().newError(ErrorCode.WEBSOCKET_CLOSE_FAILED);
        }

        LoggerProxy.i("OkWsClient", "disconnect websocket+++ .");
        // request close
        if (!webSocket.close(1000, "Close")) {
            // close(1000, ...) asks for a normal closure. It returns false when a close has
            // already begun or the socket is already closed or cancelled.
            LoggerProxy.i("OkWsClient", "disconnect websocket failed---. ");
            return TtsErrorFactory.getInstance().newError(ErrorCode.WEBSOCKET_CLOSE_FAILED);
        }

        LoggerProxy.i("OkWsClient", "disconnect websocket---.");
        return null;
    }

    @Override
    public void setProxy(Proxy proxy) {
        // The field is static, so this proxy applies to every later openSocket on any instance.
        OkHttpWsClient.proxy = proxy;
    }

    public static OkHttpClient httpClient;
    public static volatile OkHttpClient cachedHttpClient;

    /**
     * Builds the shared client once and returns it. speed sets the connect and read timeouts in ms
     * only on that first build; later calls get the first client whatever speed they pass. Writes
     * time out at 3000 ms, and the pool keeps up to 10 idle connections for one minute.
     */
    public OkHttpClient getHttpClient(long speed) {
        if (httpClient == null) {
            synchronized (OkHttpWsClient.class) {
                //建立连接池,最大控制10个链接并且允许1分钟的空闲时间
                ConnectionPool pool = new ConnectionPool(10, 1, TimeUnit.MINUTES);

                Dispatcher dsp = new Dispatcher();
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectionPool(pool).dispatcher(dsp);
                httpClient = builder.connectTimeout(speed, TimeUnit.MILLISECONDS)
                        .readTimeout(speed, TimeUnit.MILLISECONDS)
                        .writeTimeout(3000, TimeUnit.MILLISECONDS)
                        .hostnameVerifier(HostnameVerifiers.getHostnameVerifier())
                        .build();
            }
        }
        return httpClient;
    }

    /**
     * 尝试建立WebSocket连接
     * @param listener
     * @return 成功则返回null, 否则返回error.
     */
    public TtsError openSocket(final String urlString, WebSocketListener listener, SynthesizerConfig.SynthesizerParams params) {
        Request.Builder builder = new Request.Builder();
        builder.url(urlString);
        String headerHost = null;
        // Only version "2" sends a Host header. Its host comes from the session key when one is
        // set, and otherwise from the default server URL.
        if ("2".equals(params.getVersion())) {
            URL url = null;
            try {
                if (params.getSessionKey() == null) {
                    // replace turns a wss scheme into https and ws into http, because java.net.URL
                    // rejects ws as an unknown protocol. The parsed URL is used only for its host
                    // name.
                    url = new URL(ServerUrl.TTS_SERVER_WSS.getUrl().replace("ws", "http"));
                } else {
                    url = new URL(params.getSessionKey().replace("ws", "http"));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL leaves url null, so the connect fails here before any request is
            // made.
            if (url == null) {
                return TtsErrorFactory.getInstance().newError(ErrorCode.WEBSOCKET_CONNECT_FAILED);
            }
            headerHost = url.getHost();
            builder.addHeader("Host", headerHost);
        }
        Request request = builder.build();
        try {
            OkHttpClient client = getHttpClient(params.getSpeed());
            if (proxy != null) {
                // newBuilder copies the settings and shares the cached client's pool and
                // dispatcher, so the proxy and verifier apply only to this socket's client.
                client = client.newBuilder().proxy(proxy).build();
            }
            if (headerHost != null) {
                // With a Host header set, the TLS check accepts a certificate that matches either
                // the host actually connected to or headerHost.
                client = client.newBuilder().hostnameVerifier(verifierFor(headerHost)).build();
            }
            webSocket = client.newWebSocket(request, listener);
        } catch (IllegalArgumentException e) {
            // Maps an IllegalArgumentException raised while building the client, such as one for a
            // negative timeout, to a connect error.
            return TtsErrorFactory.getInstance().newError(ErrorCode.WEBSOCKET_CONNECT_FAILED);
        }
            return null;
    }

    /**
     * Wraps the platform default verifier. It first checks the name OkHttp connected to, then
     * expectedHost against the same session, and accepts if either passes.
     */
    private static HostnameVerifier verifierFor(final String expectedHost) {
        final HostnameVerifier verifier = HostnameVerifiers.getHostnameVerifier();
        return new HostnameVerifier() {
            @Override
            public boolean verify(String host, SSLSession session) {
                return verifier.verify(host, session) || verifier.verify(expectedHost, session);
            }
        };
    }

    @Override
    public void cancel() {
        // cancel closes the socket at once without a close handshake and drops queued messages.
        if (webSocket != null) {
            webSocket.cancel();
        }
    }
}
