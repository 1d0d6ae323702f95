/*
 * Polls the account service for the result of an up-SMS login until a non-empty XML answer arrives
 * or the attempt limit is reached. startPolling sends the first request at once, and
 * PollResultCallback handles each answer. When an answer is not usable, it asks for a new request
 * after POLL_INTERVAL_MS through PollRunnable on the main looper. The polling flag and retry
 * counter are shared with those classes through the static accessors, and clearing the flag makes
 * any late callback or scheduled run do nothing.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.Log;

/**
 * 负责 wap 上行短信登录轮询查询的帮助类。
 *
 * <p>该类封装了轮询的定时与结果处理逻辑。</p>
 */
public class LoginUpSmsPollingHelper {
    public static final String TAG = "LoginUpSmsPolling";
    /**
     * With 10 attempts one second apart, a login that never answers usably ends after ten requests
     * and about nine seconds of waiting, when the eleventh check calls onPollFail.
     */
    public static final int MAX_RETRY_COUNT = 10;
    public static final long POLL_INTERVAL_MS = 1000L;

    private final Context context;
    private final String token;
    private final String mobile;
    private int retryCount = 0;
    private boolean polling = false;
    private OnLoginUpSmsPollListener listener;

    public LoginUpSmsPollingHelper(Context context, String mobile, String token) {
        this.context = context;
        this.token = token;
        this.mobile = mobile;
    }

    public static boolean isPolling(LoginUpSmsPollingHelper helper) {
        return helper.polling;
    }

    public static OnLoginUpSmsPollListener getListener(LoginUpSmsPollingHelper helper) {
        return helper.listener;
    }

    public static int getRetryCount(LoginUpSmsPollingHelper helper) {
        return helper.retryCount;
    }

    public static void scheduleNextPoll(LoginUpSmsPollingHelper helper) {
        helper.postPollDelayed();
    }

    public static void pollOnce(LoginUpSmsPollingHelper helper) {
        helper.requestPollStatus();
    }

    /**
     * 开始轮询，触发一次初始查询。
     */
    public void startPolling(OnLoginUpSmsPollListener listener) {
        // The listener is replaced even when polling is already running, so the running cycle
        // reports to the new one without its counter being reset.
        this.listener = listener;
        if (polling) {
            Log.d(TAG, "Polling is already in progress");
            return;
        }
        polling = true;
        retryCount = 0;
        if (listener != null) {
            listener.onStartPoll();
        }
        requestPollStatus();
    }

    /**
     * 停止轮询。
     */
    public void stopPolling() {
        polling = false;
    }

    private void requestPollStatus() {
        if (!polling) {
            return;
        }
        // The count is checked before it is raised, so requests 1 to 10 go out and the check on
        // the following call stops polling.
        if (retryCount >= MAX_RETRY_COUNT) {
            stopPolling();
            if (listener != null) {
                listener.onPollFail();
            }
            Log.d(TAG, "Polling failed: exceed max retry count");
            return;
        }
        ++retryCount;
        SapiAccountManager.getInstance().getAccountService().getLoginUpSms(token, new PollResultCallback(this));
    }

    private void postPollDelayed() {
        // A fresh main-looper Handler is made for each delay; stopPolling does not remove posted
        // runs, which instead return early in requestPollStatus while the flag is false.
        new Handler(Looper.getMainLooper()).postDelayed(new PollRunnable(this), POLL_INTERVAL_MS);
    }

    /**
     * 轮询结果回调接口。
     */
    public interface OnLoginUpSmsPollListener extends NoProguard {
        /**
         * 开始轮询
         */
        void onStartPoll();

        /**
         * 轮询成功，返回可用于解析的 XML。
         *
         * @param xml 上行短信返回的 XML 内容
         */
        void onPollSuccess(String xml);

        /**
         * 轮询失败（超过重试次数）。
         */
        void onPollFail();
    }

    /**
     * 供外部查询当前轮询状态的辅助方法。
     */
    public int getPollCount() {
        return retryCount;
    }

    public boolean isPollActive() {
        return polling;
    }
}
