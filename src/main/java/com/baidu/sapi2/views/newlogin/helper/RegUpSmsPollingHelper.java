/*
 * Polls the account service's registration-channel query for one channel id until it reports
 * success, a 9-second timeout fires or the request limit is reached, and reports the outcome to a
 * listener. startPolling arms a timeout on a main-looper Handler and sends the first request. Each
 * callback either ends the session with success or posts a retry one second later, which sends the
 * next request. The polling flag is the shared state: every ending path clears it before
 * notifying, and every callback and posted task checks it first, so work left in flight after an
 * end does nothing.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetRegChannelResult;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

/**
 * 注册上行短信轮询助手
 * 用于处理注册上行短信的轮询逻辑
 */
public class RegUpSmsPollingHelper {

    public static final String LOG_TAG = "RegUpSmsPolling";
    
    /**
     * 轮询结果回调
     */
    public interface OnRegUpSmsPollListener extends NoProguard {
        /**
         * 开始轮询回调
         */
        void onStartPoll();
        
        /**
         * 轮询成功回调
         */
        void onPollSuccess();
        
        /**
         * 轮询失败回调
         */
        void onPollFail();
    }

    private Handler handler;
    /**
     * Kept so stopPolling can cancel the pending timeout; posted retry tasks are not tracked and
     * rely on the polling check instead.
     */
    private Runnable timeoutTask;
    private Context context;
    private OnRegUpSmsPollListener listener;
    private String channelId;
    /**
     * Requests sent in the current session, bumped before each request, so it reads 1 while the
     * first request is in flight.
     */
    private int retryCount;
    private boolean polling;
    private long startTime;

    public static final long TIMEOUT_MS = 9000; // 9秒超时
    public static final long RETRY_INTERVAL_MS = 1000; // 1秒重试间隔
    public static final int MAX_RETRY_COUNT = 10; // 最大重试10次

    public RegUpSmsPollingHelper(Context context, String channelId) {
        this.retryCount = 0;
        this.polling = false;
        this.context = context;
        this.channelId = channelId;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 开始轮询
     */
    public void startPolling(OnRegUpSmsPollListener listener) {
        logMessage("startPolling");
        
        // A second call during a session is ignored and keeps the first listener; the new listener
        // gets no callback.
        if (this.polling) {
            logMessage("Polling is already in progress");
            return;
        }

        this.listener = listener;
        
        // A null or empty id fails at once: no timeout is armed and polling stays false, so a
        // later startPolling can try again.
        if (channelId == null || channelId.isEmpty()) {
            logMessage("ChannelId is empty");
            if (this.listener != null) {
                this.listener.onPollFail();
            }
            return;
        }

        this.polling = true;
        this.retryCount = 0;
        this.startTime = System.currentTimeMillis();

        if (this.listener != null) {
            this.listener.onStartPoll();
        }

        // 设置超时任务
        timeoutTask = new TimeoutTask(this);
        // Timed from this call: requests start at 0 s, then at least 1 s after each response, so
        // only about nine can begin before this ends the session at 9 s.
        handler.postDelayed(timeoutTask, TIMEOUT_MS);

        // 立即请求一次注册通道状态
        requestRegChannel();
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        this.polling = false;
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    /**
     * 请求注册通道状态
     */
    private void requestRegChannel() {
        if (!polling) {
            return;
        }

        // Ten requests are allowed; the eleventh call ends the session with onPollFail.
        if (retryCount >= MAX_RETRY_COUNT) {
            stopPolling();
            if (listener != null) {
                listener.onPollFail();
            }
            logMessage("Polling failed: exceed max retry count");
            return;
        }

        retryCount++;

        // 调用获取注册通道状态接口
        SapiAccountManager.getInstance()
                .getAccountService()
                .getRegChannel(channelId, new RegChannelCallback(this));
    }

    /**
     * 处理轮询超时
     */
    private void onPollingTimeout() {
        // Stopping before notifying lets a listener that calls startPolling begin a fresh session.
        stopPolling();
        if (listener != null) {
            listener.onPollFail();
        }
        logMessage("Polling timeout");
    }

    /**
     * 安排下次重试
     */
    private void scheduleRetry() {
        handler.postDelayed(new RetryTask(this), RETRY_INTERVAL_MS);
    }

    /**
     * 检查是否正在轮询
     */
    public boolean isPolling() {
        return polling;
    }

    /**
     * 获取重试次数
     */
    public int getRetryCount() {
        return retryCount;
    }

    private static void logMessage(String message) {
        NewLoginUtil.logDebug(LOG_TAG + ": " + message);
    }

    private static class TimeoutTask implements Runnable {
        private final RegUpSmsPollingHelper helper;
        TimeoutTask(RegUpSmsPollingHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            if (helper.polling) {
                helper.onPollingTimeout();
            }
        }
    }

    private static class RegChannelCallback implements SapiCallback<GetRegChannelResult> {
        private final RegUpSmsPollingHelper helper;
        RegChannelCallback(RegUpSmsPollingHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onStart() {
            // 无需处理
        }

        @Override
        public void onFinish() {
            // 无需处理
        }

        @Override
        public void onSuccess(GetRegChannelResult result) {
            // A response arriving after a stop or timeout is dropped, so each session reports at
            // most one outcome.
            if (!helper.polling) { // 检查是否已经停止轮询
                return;
            }

            // A null or unsuccessful result is retried like a failure; only isSuccess ends
            // polling.
            if (result != null && result.isSuccess()) {
                // 轮询成功
                helper.stopPolling();
                if (helper.listener != null) {
                    helper.listener.onPollSuccess();
                }
                logMessage("Polling success");
            } else {
                // 继续轮询
                logMessage("Polling continue, retry count: " + helper.retryCount);
                helper.scheduleRetry();
            }
        }

        @Override
        public void onFailure(GetRegChannelResult result) {
            if (!helper.polling) { // 检查是否已经停止轮询
                return;
            }

            logMessage("Polling failed, retry count: " + helper.retryCount);
            // Request failures never end the session themselves; only the timeout or the retry
            // limit does.
            helper.scheduleRetry();
        }
    }

    private static class RetryTask implements Runnable {
        private final RegUpSmsPollingHelper helper;
        RetryTask(RegUpSmsPollingHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            helper.requestRegChannel();
        }
    }
}
