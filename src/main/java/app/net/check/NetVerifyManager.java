/*
 * Runs a captcha verification flow for outgoing HTTP calls. A server config picks which URL paths
 * are checked, and responses with HTTP 403 or 206 whose JSON status code is 7350001 are flagged.
 * Flagged calls wait in a queue while a captcha dialog is shown on the top activity. When the
 * dialog yields a token, the head of the queue is resent with it; if that reply sets a __ymg_scsc
 * cookie, the cookie is saved and the other queued calls are replayed, otherwise all are failed.
 * Closing the dialog without a token also fails every queued call. Each result goes back through
 * the entity's Handler or, without one, TaskExecutor2.
 */
package app.net.check;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.antibot.ymgbehaviorverify.YMGCaptchaDialog;
import com.baidu.chengpian.netcomponent.entity.NetEntity;
import com.baidu.chengpian.netcomponent.entity.NetVerifyEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import component.net.callback.NetWorkCallback;
import component.net.verify.NetVerifyProtocol;
import component.net.verify.NetVerifyUtil;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.download.CallCallback;
import app.download.CallbackAdapter;
import app.download.CodeCallback;
import app.download.ErrorCallback;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

import composablefunctions.UnaryFunction;

import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stats2.ProtocolManager;

public class NetVerifyManager implements NetVerifyProtocol {
    /**
     * Guards the one-time load of cookie from PrefsStore in getCookieYmgScsc.
     */
    private static final Object cookieLock = new Object();
    /**
     * Guards pendingQueue together with idle and captchaDialog while the queue is filled, replayed
     * or drained.
     */
    private static final Object queueLock = new Object();
    /**
     * Value of the __ymg_scsc cookie; null until loaded from prefs, or when the last retry
     * produced none.
     */
    private String cookie;
    private boolean cookiePending = true;  // 标记 cookie 是否仍需从本地存储加载

    /**
     * 0: 不验证
     * 1: 在 verifyUrlPathList 的 URL list 中 需要验证
     * 2: 在 verifyUrlPathList 的 URL list 中不需要验证，其他均验证
     */
    private int verifyMode = 0;

    /**
     * True while no token retry is in flight; showCaptchaDialog does nothing when false, so calls
     * queued during a retry wait for processQueue or drainQueue.
     */
    private boolean idle = true;
    /**
     * Calls waiting for verification in arrival order; the head is the one resent with the token.
     */
    private ConcurrentLinkedQueue<NetEntity> pendingQueue = new ConcurrentLinkedQueue<>();

    /**
     * Dialog currently shown, or null; cleared once a token arrives or the queue is drained.
     */
    private YMGCaptchaDialog captchaDialog;
    /**
     * Paths compared with the request path in matchesUrl; set from the config response and may be
     * null.
     */
    private List<String> verifyUrlPaths;

    /**
     * Registering here means NetVerifyUtil gets this protocol as soon as getInstance is first
     * called.
     */
    private NetVerifyManager() {
        NetVerifyUtil.getInstance().setProtocol(this);
    }

    public static NetVerifyManager getInstance() {
        return NetVerifyManager.SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when the holder class is first loaded, and JVM class
     * initialisation runs once.
     */
    private static class SingletonHolder {
        private static final NetVerifyManager INSTANCE = new NetVerifyManager();

        public static NetVerifyManager getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public boolean isVerify(Request request) {
        // A request qualifies only by its URL path and the current verifyMode.
        return request != null && matchesUrl(request.url());
    }

    @Override
    public boolean isVerify(Response response) {
        if (response == null) return false;
        int code = response.code();
        // Only HTTP 403 and 206 can carry the challenge; other codes skip body parsing.
        if (code != 403 && code != 206) {
            return false;
        }
        try {
            // peekBody copies the body without consuming it, so the original response stays
            // readable.
            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
            String bodyStr = responseBody.string();
            if (!TextUtils.isEmpty(bodyStr)) {
                JSONObject json = JSON.parseObject(bodyStr);
                JSONObject statusObj = json.getJSONObject("status");
                // A body without a status object throws here and lands in the catch, giving false.
                int statusCode = statusObj.getIntValue("code");
                return statusCode == 7350001;
            }
        } catch (Exception e) {
            LogUtils2.d("NetVerifyManager", "isVerify e: " + e.getMessage());
        }
        return false;
    }

    @Override
    public <T> boolean startVerify(OkHttpClient client, Request request, Response response, Handler handler, NetWorkCallback<T> callback) {
        // Wraps the generic callback in a CallbackAdapter so dispatchResponse can deliver the
        // retried response through it.
        return enqueue2(new NetEntity(client, request, response, handler, new CallbackAdapter<>(callback)));
    }

    public boolean enqueue2(NetEntity entity) {
        if (entity == null) return false;
        // Without a live activity there is nowhere to show the dialog, so nothing is queued and
        // false is returned.
        Activity activity = ActivityStackManager.getInstance().getTopPendingActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }
        synchronized (queueLock) {
            if (pendingQueue.offer(entity)) {
                // Only the first call of a round opens the dialog; later calls while a dialog
                // shows or a retry runs just join the queue.
                if (idle) showCaptchaOnMainThread();
                return true;
            }
            return false;
        }
    }

    /**
     * Replays every remaining queued call after a cookie was stored, using a fresh copy of its
     * original request without the token; results go through EnqueueCallback, and idle is reset so
     * the next challenge can open a dialog.
     */
    private void processQueue() {
        synchronized (queueLock) {
            while (!pendingQueue.isEmpty()) {
                NetEntity entity = pendingQueue.poll();
                if (entity != null) {
                    OkHttpClient client = entity.getClient();
                    Request request = entity.getRequest();
                    // Entities lacking a client or request are dropped with no callback.
                    if (client == null || request == null) continue;
                    Request newRequest = request.newBuilder().build();
                    client.newCall(newRequest).enqueue(new EnqueueCallback(entity));
                }
            }
            idle = true;
        }
    }

    @Override
    public String getCookieYmgScsc(HttpUrl url) {
        // Non-matching URLs get null even when a cookie is stored.
        if (matchesUrl(url)) {
            // Double-checked load: only the first thread through the inner check reads prefs;
            // later saveCookie calls update the field directly.
            if (cookiePending) {
                synchronized (cookieLock) {
                    if (cookiePending) {
                        cookiePending = false;
                        PrefsStore sp = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext());
                        cookie = sp.getString("key_cookie_ymg_scsc", null);
                    }
                }
            }
            return cookie;
        }
        return null;
    }

    /**
     * Joins all Set-Cookie headers with "; " and captures the __ymg_scsc value up to the next
     * semicolon; e.g. headers "a=1; Path=/" and "__ymg_scsc=abc; Path=/" give "abc". Null response
     * or no such cookie gives null.
     */
    private String parseCookie(Response response) {
        String cookies = "";
        if (response != null) {
            cookies = String.join("; ", response.headers("Set-Cookie"));
            String gmail = "__ymg_scsc=([^;]+)";
            Pattern pattern = Pattern.compile(gmail);
            Matcher matcher = pattern.matcher(cookies);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public boolean isVerifyEnabled() {
        return verifyMode != 0;
    }

    /**
     * Mode 1 uses verifyUrlPaths as an allow list, mode 2 as a deny list: with paths ["/x"], "/x"
     * matches only in mode 1 and "/y" only in mode 2; a null list matches every path in mode 2 and
     * none in mode 1.
     */
    public boolean matchesUrl(HttpUrl url) {
        if (url == null) return false;
        try {
            // Only the path is compared, so host and query are ignored; any exception here yields
            // false.
            URI httpUrl = url.uri();
            String path = httpUrl.getPath();
            switch (verifyMode) {
                case 1:
                    return verifyUrlPaths != null && verifyUrlPaths.contains(path);
                case 2:
                    return verifyUrlPaths == null || !verifyUrlPaths.contains(path);
                default:
                    return false;
            }
        } catch (Exception e) {
            LogUtils2.d("NetVerifyManager", "isVerify e: " + e.getMessage());
        }
        return false;
    }

    // 按回调类型分发重试成功的响应；handler 为空时交给 TaskExecutor2
    private void dispatchResponse(okhttp3.Call call, Handler handler, ErrorCallback callback, @NonNull Response response) {
        // Without a callback the retried response is left unread.
        if (callback == null) {
            return;
        } else if (callback instanceof CallCallback) {
            // CallCallback receives the raw call and response, on the Handler when there is one.
            if (handler != null) {
                handler.post(new CallSuccessTask(callback, call, response));
            } else {
                TaskExecutor2.execute(new CallSuccessFallbackTask(callback, call, response));
            }
        } else if (callback instanceof CallbackAdapter) {
            ((CallbackAdapter) callback).deliver(handler, response);
        } else {
            // Other callbacks get the body as a string, read here on the OkHttp callback thread
            // before the hop; a read error leaves body null yet success is still reported.
            String body = null;
            try {
                body = response.body().string();
            } catch (IOException e) {
                LogUtils2.d("NetVerifyManager", "onRetrySuccess: " + e.getMessage());
            }
            if (handler != null) {
                handler.post(new ResponseSuccessTask(callback, response, body));
            } else {
                TaskExecutor2.execute(new ResponseSuccessFallbackTask(callback, response, body));
            }
        }
    }

    // 弹窗结束时清空队列，逐个回调失败并重置状态
    private void drainQueue() {
        // Each failure reports the entity's original challenged response, not any retry response.
        synchronized (queueLock) {
            while (!pendingQueue.isEmpty()) {
                NetEntity entity = pendingQueue.poll();
                if (entity != null) {
                    Handler handler = entity.getHandler();
                    ErrorCallback callback = entity.getCallBack();
                    notifyFailure(handler, callback, entity.getResponse());
                }
            }
            // Resetting here lets the next enqueue2 open a fresh dialog.
            captchaDialog = null;
            idle = true;
        }
    }

    /**
     * Failures run on the entity's Handler when present, otherwise on TaskExecutor2; a null
     * callback is skipped.
     */
    private void notifyFailure(Handler handler, ErrorCallback callback, Response response) {
        if (callback == null) {
            return;
        }
        if (handler != null) {
            handler.post(new ResponseFailureTask(response, callback));
        } else {
            TaskExecutor2.execute(new ResponseFailureFallbackTask(response, callback));
        }
    }

    /**
     * Appends the token as svcp_stk to the head request's URL; e.g. /api?a=1 becomes
     * /api?a=1&svcp_stk=<token>.
     */
    private void retryWithToken(String token) {
        NetEntity entity = pendingQueue.poll();
        if (entity != null) {
            OkHttpClient client = entity.getClient();
            Request request = entity.getRequest();
            HttpUrl newHttpUrl = request.url().newBuilder().addQueryParameter("svcp_stk", token).build();
            Request newRequest = request.newBuilder().url(newHttpUrl).build();
            // RetryCallback later decides from this reply's cookie whether the rest of the queue
            // is replayed or failed.
            client.newCall(newRequest).enqueue(new RetryCallback(entity));
        } else {
            // 没有待重试的请求，重置 idle 以便后续流程
            idle = true;
        }
    }

    /**
     * 同步 verifyMode + verifyUrlPathList 到 verifyUrlPaths 字段。
     */
    public void requestConfig() {
        // Until this callback succeeds verifyMode stays 0, so matchesUrl returns false for every
        // URL.
        SyncRecallRequestBase httpRequest = new SyncRecallRequest("cpNetVerify");
        HttpClientManager2.getInstance().postJsonString(httpRequest.getUrl(), httpRequest.getEncodedBody(), new ConfigRequestCallback());
    }

    /**
     * Updates the field and the prefs copy together so getCookieYmgScsc sees the value now and
     * after a restart; null is passed to the store too.
     */
    private void saveCookie(String cookieStr) {
        cookie = cookieStr;
        PrefsStore sp = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext());
        sp.saveString("key_cookie_ymg_scsc", cookieStr);
    }

    private void showCaptchaDialog() {
        // A dialog already showing on the current top activity is kept, and newly queued calls
        // simply wait for its token.
        if (idle) {
            Activity activity = ActivityStackManager.getInstance().getTopPendingActivity();
            if (captchaDialog != null && captchaDialog.isShowing()) {
                if (activity == ActivityStackManager.getInstance().getActivityFromContext(captchaDialog.getContext())) {
                    return;
                }
                // 页面已变化：先移除监听再关闭旧弹窗
                captchaDialog.setOnDismissListener(null);
                // With the listener removed, this dismissal leaves the queued calls in place for
                // the replacement dialog.
                captchaDialog.dismiss();
            }
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                // With no usable activity every queued call fails at once.
                drainQueue();
                return;
            }
            // CaptchaTokenCallback receives the token; the dismiss listener covers closing without
            // one.
            captchaDialog = new YMGCaptchaDialog(activity, new CaptchaTokenCallback(), "YOUR_YMG_APP_KEY", "");
            captchaDialog.setOnDismissListener(new DialogDismissListener());
            captchaDialog.show();
        }
    }

    private void showCaptchaOnMainThread() {
        // Android dialogs must be created on the main thread, so calls from OkHttp threads are
        // posted there.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            TaskExecutor2.runOnMainThread(new ShowDialogTask());
        } else {
            showCaptchaDialog();
        }
    }

    private String getCookie() {
        return cookie;
    }

    /**
     * Accepts the config only when verifyMode is 0 to 2; an out-of-range mode, a null parse or an
     * exception keeps both fields as they were, while a valid one replaces verifyUrlPaths even
     * with null.
     */
    private class ConfigRequestCallback extends StatusCallback {
        @Override
        public void onSuccess(int httpCode, String response) {
            try {
                String dataJson = SceneDataParser.extractSceneData(response, "cpNetVerify");
                NetVerifyEntity data = JSON.parseObject(dataJson, NetVerifyEntity.class);
                if (data != null && data.verifyMode >= 0 && data.verifyMode <= 2) {
                    verifyMode = data.verifyMode;
                    verifyUrlPaths = data.verifyUrlPathList;
                }
            } catch (Exception e) {
                LogUtils2.d("NetVerifyManager", "requestConfig onSuccess e: " + e.getMessage());
            }
        }
    }

    /**
     * Sets idle false so no new dialog opens during the retry, and detaches the dismiss listener
     * first so the dialog closing does not drain the queue.
     */
    private class CaptchaTokenCallback implements UnaryFunction<String, Unit> {
        @Override
        public Unit invoke(String value) {
            idle = false;
            if (captchaDialog != null) {
                captchaDialog.setOnDismissListener(null);
                captchaDialog = null;
            }
            retryWithToken(value);
            return null;
        }
    }

    /**
     * Handles the reply to the token retry of the queue head and then settles the rest of the
     * queue.
     */
    private class RetryCallback implements Callback {
        private final NetEntity entity;

        RetryCallback(NetEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
            // A network error clears the stored cookie, fails the head, then fails every call
            // still queued.
            saveCookie(null);
            Handler handler = entity.getHandler();
            ErrorCallback callback = entity.getCallBack();
            Response response = entity.getResponse();
            notifyFailure(handler, callback, response);
            drainQueue();
        }

        @Override
        public void onResponse(@NonNull okhttp3.Call call, Response response) {
            Handler handler = entity.getHandler();
            ErrorCallback callback = entity.getCallBack();
            if (response != null && response.isSuccessful()) {
                dispatchResponse(call, handler, callback, response);
            } else {
                notifyFailure(handler, callback, response != null ? response : entity.getResponse());
            }
            // The cookie is read even from a failed retry: a 500 carrying __ymg_scsc still replays
            // the queue, while a 200 without it fails all remaining calls.
            saveCookie(parseCookie(response));
            if (!TextUtils.isEmpty(getCookie())) {
                processQueue();
            } else {
                drainQueue();
            }
        }
    }

    /**
     * Delivers a replayed call's result without touching the queue or cookie; a network error
     * reports the entity's original challenged response.
     */
    private class EnqueueCallback implements Callback {
        private final NetEntity entity;

        EnqueueCallback(NetEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
            Handler handler = entity.getHandler();
            ErrorCallback callback = entity.getCallBack();
            Response response = entity.getResponse();
            notifyFailure(handler, callback, response);
        }

        @Override
        public void onResponse(@NonNull okhttp3.Call call, Response response) {
            Handler handler = entity.getHandler();
            ErrorCallback callback = entity.getCallBack();
            if (response != null && response.isSuccessful()) {
                dispatchResponse(call, handler, callback, response);
            } else {
                notifyFailure(handler, callback, response != null ? response : entity.getResponse());
            }
        }
    }

    /**
     * Runs handleResponse on the entity's Handler; CallSuccessFallbackTask does the same via
     * TaskExecutor2.
     */
    private class CallSuccessTask implements Runnable {
        private final ErrorCallback callback;
        private final okhttp3.Call call;
        private final Response response;

        public CallSuccessTask(ErrorCallback callback, okhttp3.Call call, Response response) {
            this.callback = callback;
            this.call = call;
            this.response = response;
        }

        public void run() {
            ((CallCallback) callback).handleResponse(call, response);
        }
    }

    private class CallSuccessFallbackTask implements Runnable {
        private final ErrorCallback callback;
        private final okhttp3.Call call;
        private final Response response;

        public CallSuccessFallbackTask(ErrorCallback callback, okhttp3.Call call, Response response) {
            this.callback = callback;
            this.call = call;
            this.response = response;
        }

        public void run() {
            ((CallCallback) callback).handleResponse(call, response);
        }
    }

    /**
     * Reports the pre-read body; callbacks that are neither StatusCallback nor CodeCallback get
     * nothing.
     */
    private class ResponseSuccessTask implements Runnable {
        private final ErrorCallback callback;
        private final Response response;
        private final String body;

        public ResponseSuccessTask(ErrorCallback callback, Response response, String body) {
            this.callback = callback;
            this.response = response;
            this.body = body;
        }

        public void run() {
            if (callback instanceof StatusCallback) {
                ((StatusCallback) callback).onSuccess(response.code(), body);
            } else if (callback instanceof CodeCallback) {
                ((CodeCallback) callback).onResult(response.code(), body);
            }
        }
    }

    /**
     * Same delivery as ResponseSuccessTask, scheduled on TaskExecutor2 when no Handler exists.
     */
    private class ResponseSuccessFallbackTask implements Runnable {
        private final ErrorCallback callback;
        private final Response response;
        private final String body;

        public ResponseSuccessFallbackTask(ErrorCallback callback, Response response, String body) {
            this.callback = callback;
            this.response = response;
            this.body = body;
        }

        public void run() {
            if (callback instanceof StatusCallback) {
                ((StatusCallback) callback).onSuccess(response.code(), body);
            } else if (callback instanceof CodeCallback) {
                ((CodeCallback) callback).onResult(response.code(), body);
            }
        }
    }

    /**
     * With no response, failure reports code 7350001 and an empty message; otherwise the message
     * is the Response's toString, not its body.
     */
    private class ResponseFailureTask implements Runnable {
        private final Response response;
        private final ErrorCallback callback;

        public ResponseFailureTask(Response response, ErrorCallback callback) {
            this.response = response;
            this.callback = callback;
        }

        public void run() {
            if (response != null) {
                callback.onFailure(response.code(), response.toString());
            } else {
                callback.onFailure(7350001, "");
            }
        }
    }

    /**
     * Same failure report as ResponseFailureTask, scheduled on TaskExecutor2 when no Handler
     * exists.
     */
    private class ResponseFailureFallbackTask implements Runnable {
        private final Response response;
        private final ErrorCallback callback;

        public ResponseFailureFallbackTask(Response response, ErrorCallback callback) {
            this.response = response;
            this.callback = callback;
        }

        public void run() {
            if (response != null) {
                callback.onFailure(response.code(), response.toString());
            } else {
                callback.onFailure(7350001, "");
            }
        }
    }

    /**
     * Fires only while the listener is attached, i.e. when the dialog closes without a token, and
     * then fails all queued calls.
     */
    private class DialogDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            drainQueue();
        }
    }

    /**
     * Main-thread hop used by showCaptchaOnMainThread.
     */
    private class ShowDialogTask implements Runnable {
        @Override
        public void run() {
            showCaptchaDialog();
        }
    }
}
