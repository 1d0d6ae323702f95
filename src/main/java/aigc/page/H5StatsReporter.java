/*
 * Sends H5 page-load tracking events to BdStatisticsService, with one method per stage: WebView
 * init, page creation, outIn, URL load start, onPageStarted, onPageFinished and load error. The
 * reporter holds no state. Callers get a logId from createLogId and pass it to each add*Act call
 * along with the event id. Every send method skips the event when actId is null or empty. Each one
 * catches any Exception and logs it at debug level under the CommonHadesH5SM tag, so a reporting
 * error never reaches the caller.
 */
package aigc.page;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import component.toolkit.utils.LogUtils;

import stats2.ProtocolManager;

/**
 * 通用Hades H5 相关业务打点
 */
public class H5StatsReporter {

    /**
     * 获取单例
     */
    public static H5StatsReporter getInstance() {
        // Delegates to the holder class, whose static field is created by JVM class initialization
        // the first time the holder is touched, so every call returns the same instance.
        return StatsInstanceHolder.get();
    }

    /**
     * 单例实例化创建
     */
    public static class StatsInstanceHolder {
        /**
         * Built once, when StatsInstanceHolder is first initialized; the reporter has no fields,
         * so this single instance carries no per-page data.
         */
        public static final H5StatsReporter INSTANCE = new H5StatsReporter();

        public static H5StatsReporter get() {
            return INSTANCE;
        }
    }

    /**
     * 创建 logId：设备标识 + 当前时间戳，做md5；失败时返回当前时间戳
     *
     * @return 唯一id
     */
    @NonNull
    public String createLogId() {
        try {
            // Appends the current millisecond time to the DeviceUtils2.getImei result and hashes
            // the combined string with Md5Utils.md5Upper, so the id changes from one millisecond
            // to the next on the same device.
            return Md5Utils.md5Upper(DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis());
        } catch (Exception e) {
            LogUtils2.logError(e.getMessage());
            // Fallback when the context lookup, the device id call or the hashing throws: the bare
            // millisecond time as a decimal string, not hashed, so two calls in the same
            // millisecond get the same id.
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * 打点埋点，H5初始化webview
     */
    public void addInitWebViewAct(String actId, String logId) {
        try {
            // A null or empty actId sends nothing and logs nothing; logId is not checked and is
            // passed through as given, null included.
            if (!TextUtils.isEmpty(actId)) {
                // actId serves both as the event id and as the act_id field; the remaining
                // arguments are key/value pairs, with ts read at send time and supportPdoLog fixed
                // to "1".
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "initWebView",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1");
                LogUtils.d("CommonHadesH5SM", "addActOfInitWebView: actId = " + actId + ", logId = " + logId);
            }
        } catch (Exception e) {
            // Only a debug log line records the failure; the exception does not propagate to the
            // WebView setup that called this.
            LogUtils.d("CommonHadesH5SM", "addActOfInitWebView e: " + e.getMessage());
        }
    }

    /**
     * 打点埋点，H5初始化页面
     */
    public void addCreatePageAct(String actId, String logId) {
        try {
            if (!TextUtils.isEmpty(actId)) {
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "createPage",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1");
                LogUtils.d("CommonHadesH5SM", "addActOfCreatePage: actId = " + actId + ", logId = " + logId);
            }
        } catch (Exception e) {
            LogUtils.d("CommonHadesH5SM", "addActOfCreatePage e: " + e.getMessage());
        }
    }

    /**
     * 打点埋点，H5上报outIn
     */
    public void addOutInAct(String actId, String logId, boolean isOutIn) {
        try {
            if (!TextUtils.isEmpty(actId)) {
                // Same fields as the other events plus isOutIn, with the boolean sent as the
                // string "1" or "0".
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "outIn",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1",
                        "isOutIn", isOutIn ? "1" : "0");
                LogUtils.d("CommonHadesH5SM", "addActOfOutIn: actId = " + actId + ", logId = " + logId + ", isOutIn = " + isOutIn);
            }
        } catch (Exception e) {
            LogUtils.d("CommonHadesH5SM", "addActOfOutIn e: " + e.getMessage());
        }
    }

    /**
     * 打点埋点，H5上报webview加载url
     */
    public void addLoadUrlAct(String actId, String logId, boolean isReloadPage, boolean isOffline) {
        try {
            if (!TextUtils.isEmpty(actId)) {
                // Both booleans become "1"/"0" strings; for example, a reload served from an
                // offline package sends isReloadPage "1" and isOffline "1".
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "startLoadUrl",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1",
                        "isReloadPage", isReloadPage ? "1" : "0", // 页面重加载
                        "isOffline", isOffline ? "1" : "0"); // 是否是离线包
                LogUtils.d("CommonHadesH5SM", "addActOfLoadUrl: actId = " + actId + ", logId = " + logId + ", isReloadPage = " + isReloadPage + ", isOffline = " + isOffline);
            }
        } catch (Exception e) {
            LogUtils.d("CommonHadesH5SM", "addActOfLoadUrl e: " + e.getMessage());
        }
    }

    /**
     * 打点埋点，H5上报onPageStarted
     */
    public void addPageStartedAct(String actId, String logId) {
        try {
            if (!TextUtils.isEmpty(actId)) {
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "onPageStarted",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1");
                LogUtils.d("CommonHadesH5SM", "addActOfPageStarted: actId = " + actId + ", logId = " + logId);
            }
        } catch (Exception e) {
            LogUtils.d("CommonHadesH5SM", "addActOfPageStarted e: " + e.getMessage());
        }
    }

    /**
     * 打点埋点，H5上报onPageFinished
     */
    public void addPageFinishedAct(String actId, String logId) {
        try {
            if (!TextUtils.isEmpty(actId)) {
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "onPageFinished",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1");
                LogUtils.d("CommonHadesH5SM", "addActOfPageFinished: actId = " + actId + ", logId = " + logId);
            }
        } catch (Exception e) {
            LogUtils.d("CommonHadesH5SM", "addActOfPageFinished e: " + e.getMessage());
        }
    }

    /**
     * 打点埋点，H5上报webview加载错误
     */
    public void addLoadErrorAct(String actId, String logId, String errorCode, String errorMsg) {
        try {
            if (!TextUtils.isEmpty(actId)) {
                // errorCode and errorMsg are forwarded unchanged, null included, and the debug
                // line repeats them.
                BdStatisticsService.getInstance().sendEvent(actId,
                        "act_id", actId,
                        "logId", logId,
                        "type", "webviewLoadError",
                        "ts", System.currentTimeMillis(),
                        "supportPdoLog", "1",
                        "errorCode", errorCode,
                        "errorMsg", errorMsg);
                LogUtils.d("CommonHadesH5SM", "addActOfLoadError: actId = " + actId + ", logId = " + logId +
                        ", errorCode = " + errorCode + ", errorMsg = " + errorMsg);
            }
        } catch (Exception e) {
            LogUtils.d("CommonHadesH5SM", "addActOfLoadError e: " + e.getMessage());
        }
    }
}
