/*
 * Relays WebSocket events to a ResponseReader and watches for silence. A one-shot timer task,
 * restarted on open and on every message, reports a SocketTimeoutException through onError when no
 * event arrives in time. Opening calls start, messages go to onData as bytes, closing calls
 * finish, and failures call onError with the HTTP status or 0. Closing, closed or failed sockets
 * cancel the timer, so no timeout report follows them.
 */
package com.baidu.tts.m.websocket;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.net.ResponseReader;

import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class ResponseMonitorListener extends WebSocketListener {

    // 统计超时时间
    public static int timeoutMs = 2000;
    public ResponseReader callback = null;
    /**
     * Each listener owns its own Timer thread. onClosing, onFailure and onClosed cancel it.
     */
    public Timer timer = new Timer();
    public volatile int count = 0;
    public volatile boolean opened = false; // 标示连接是否已经建立
    public volatile ResponseTimeoutTask monitorTask = null;
    /**
     * Set at construction and by binary messages only, and used just to log how long the silence
     * lasted.
     */
    public long lastResponseTime = 0;

    public ResponseMonitorListener(ResponseReader callback, int totalTimeOut) {
        this.callback = callback;
        LoggerProxy.i("OkWebSocketListener", "start a monitor, trigger after " + totalTimeOut +"ms.");
        // timeoutMs is static, so each new listener changes the timeout that every listener uses
        // when it reschedules.
        timeoutMs = totalTimeOut;
        lastResponseTime = System.currentTimeMillis();
        // Because the countdown starts before the socket opens, it also bounds the handshake: with
        // a timeout of 2000, no open within 2000 ms gives onError(ex, -1).
        scheduleMonitor(totalTimeOut);
    }

    // 响应超时任务, 每次收到新响应时重新计时
    public class ResponseTimeoutTask extends TimerTask {
        @Override
        public void run() {
            LoggerProxy.i("OkWebSocketListener", "response monitor triggered.");
            if (callback != null) {
                // 连接未建立时为 -1, 已建立时为 -2
                int count = -1;
                // The code passed to onError separates the two phases: -1 before the open, -2
                // after it.
                if (opened) {
                    count = -2;
                }
                LoggerProxy.d("OkWebSocketListener", "no new response arrive, may broken.");
                SocketTimeoutException ex = new SocketTimeoutException("MonitorResponseTimeout");
                LoggerProxy.d("OkWebSocketListener",
                        "timeout interval is "+(System.currentTimeMillis() - lastResponseTime));
                callback.onError(ex, count);
            }
        }
    }

    /**
     * Cancels the pending task and schedules a new one, so the timeout is measured from the latest
     * call. A new task is needed because a cancelled TimerTask cannot be scheduled again.
     */
    private void scheduleMonitor(int timeout) {
        if (timer != null) {
            if (monitorTask != null) {
                monitorTask.cancel();
            }
            monitorTask = new ResponseTimeoutTask();
            if (monitorTask != null) {
                LoggerProxy.d("OkWebSocketListener", "reset time to trigger after " + timeout);
                timer.schedule(monitorTask, timeout);
            }
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        LoggerProxy.i("OkWebSocketListener", "[onOpen]");
        // opened is set before rescheduling, so any later timeout reports -2.
        opened = true;
        scheduleMonitor(timeoutMs);
        callback.start();
    }

    @Override
    public void onMessage(WebSocket webSocket, final String text) {
        LoggerProxy.i("OkWebSocketListener", "[onMessage]String");
        scheduleMonitor(timeoutMs);

        byte[] data = null;
        if (text != null) {
            // Text is encoded with the platform default charset; a null text reaches onData as
            // null.
            data = text.getBytes();
        }
        callback.onData(data);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Only the binary path refreshes lastResponseTime; the text path restarts the timer
        // without it.
        lastResponseTime = System.currentTimeMillis();
        scheduleMonitor(timeoutMs);

        byte[] data = null;
        if (bytes != null) {
            data = bytes.toByteArray();
        }

        callback.onData(data);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        LoggerProxy.i("OkWebSocketListener", "[onClosing]code=, reason=" + reason);
        super.onClosing(webSocket, code, reason);

        // Cancelling the timer here stops a pending timeout from reporting an error after finish.
        timer.cancel();
        callback.finish();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        LoggerProxy.i("OkWebSocketListener", "onFailure " + t.toString());

        // Stays 0 when the failure has no HTTP response, such as a connect error; otherwise it
        // holds the handshake response status.
        int count = 0;
        if (response != null) {
            count = response.code();
        }
        timer.cancel();
        callback.onError(t, count);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        LoggerProxy.i("OkWebSocketListener", "onClosed");
        super.onClosed(webSocket, code, reason);

        // Cancels the timer again; calling cancel on an already cancelled Timer has no effect.
        timer.cancel();
    }

}
