/*
 * Reports WebView page lifecycle events to a statistics service, tracking two separate sessions:
 * the current page (event 8255, which also carries the page type as chat_f) and the history page
 * (event 8337). generateLogId builds each session's id, and only onCreatePage and reloads in
 * onStartLoadUrl call it. Every other hook reuses the stored id, so events sent before an id
 * exists carry null. Per-session flags let onWebViewLoadError report just the first error for each
 * id. onUserExit sends an exit event under the current id and then a server-configured event.
 */
package aigc.page;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import component.toolkit.utils.LogUtils;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * Holds mutable public state shared by every caller of getInstance; the ids and flags are plain
 * fields with no locking.
 */
public class PageTracker {
    private static final String TAG = "TAG";
    /**
     * Current-page session id; it stays null until generateLogId(true) runs and is replaced on
     * each create or reload.
     */
    public String logId;
    /**
     * History-page session id, kept apart from logId so the two sessions can run and report
     * independently.
     */
    public String historyLogId;
    /**
     * True once a load error has been sent for the current logId; generateLogId clears it so each
     * new id may report one error.
     */
    public boolean errorReported;
    /**
     * Same role as errorReported, but for historyLogId and event 8337.
     */
    public boolean historyErrorReported;

    public PageTracker() {
        errorReported = false;
        historyErrorReported = false;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which gives a lazily built
     * single shared tracker.
     */
    public static class InstanceHolder {
        public static final PageTracker INSTANCE = new PageTracker();

        public static PageTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Callers that use new PageTracker() instead get their own ids and flags, which are invisible
     * to this shared instance.
     */
    public static PageTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The id is regenerated before sending, so createPage and every later event up to the next
     * reload share one new session id.
     */
    public void onCreatePage(boolean isCurrent, String aigcPageType) {
        generateLogId(isCurrent);
        if (isCurrent) {
            LogUtils.d(TAG, "zhangsan-----createPage  aigcPageType " + aigcPageType + "   logId = " + logId);
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId", logId,
                    "type", "createPage", "ts", System.currentTimeMillis(), "supportPdoLog", "1", "chat_f", aigcPageType);
        } else {
            LogUtils.d(TAG, "zhangsan-----createPage  historyLogId = " + historyLogId);
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337", "logId", historyLogId,
                    "type", "createPage", "supportPdoLog", "1", "ts", System.currentTimeMillis());
        }
    }

    public String getHistoryLogId() {
        return historyLogId;
    }

    public String getLogId() {
        return logId;
    }

    /**
     * Sends with the id stored by the last create or reload; nothing is regenerated here.
     */
    public void onH5InitDone(boolean isCurrent, String aigcPageType) {
        if (isCurrent) {
            LogUtils.d(TAG, "zhangsan-----h5InitDone  aigcPageType " + aigcPageType + "   logId = " + logId);
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId",
                    logId, "type", "h5InitDone", "ts", System.currentTimeMillis(), "supportPdoLog", "1", "chat_f", aigcPageType);
        } else {
            LogUtils.d(TAG, "zhangsan-----h5InitDone  historyLogId = " + historyLogId);
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337",
                    "logId", historyLogId, "type", "h5InitDone", "supportPdoLog", "1", "ts", System.currentTimeMillis());
        }
    }

    /**
     * Same pattern as onH5InitDone, with type initWebView.
     */
    public void onWebViewInit(boolean isCurrent, String aigcPageType) {
        if (isCurrent) {
            LogUtils.d(TAG, "zhangsan-----initWebView  aigcPageType " + aigcPageType + "   logId = " + logId);
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId",
                    logId, "type", "initWebView", "ts", System.currentTimeMillis(), "supportPdoLog", "1", "chat_f", aigcPageType);
        } else {
            LogUtils.d(TAG, "zhangsan-----initWebView  historyLogId = " + historyLogId);
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337",
                    "logId", historyLogId, "type", "initWebView", "supportPdoLog", "1", "ts", System.currentTimeMillis());
        }
    }

    /**
     * Same pattern, with type onPageFinished; no id or flag changes.
     */
    public void onPageFinished(boolean isCurrent, String aigcPageType) {
        if (isCurrent) {
            LogUtils.d(TAG, "zhangsan-----onPageFinished  aigcPageType " + aigcPageType + "   logId = " + logId);
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId",
                    logId, "type", "onPageFinished", "ts", System.currentTimeMillis(), "supportPdoLog", "1", "chat_f", aigcPageType);
        } else {
            LogUtils.d(TAG, "zhangsan-----onPageFinished   historyLogId = " + historyLogId);
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337",
                    "logId", historyLogId, "type", "onPageFinished", "supportPdoLog", "1", "ts", System.currentTimeMillis());
        }
    }

    /**
     * Same pattern, with type onPageStarted.
     */
    public void onPageStarted(boolean isCurrent, String aigcPageType) {
        if (isCurrent) {
            LogUtils.d(TAG, "zhangsan-----onPageStarted  aigcPageType " + aigcPageType + "   logId = " + logId);
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId",
                    logId, "type", "onPageStarted", "ts", System.currentTimeMillis(), "supportPdoLog", "1", "chat_f", aigcPageType);
        } else {
            LogUtils.d(TAG, "zhangsan-----onPageStarted   historyLogId = " + historyLogId);
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337",
                    "logId", historyLogId, "type", "onPageStarted", "supportPdoLog", "1", "ts", System.currentTimeMillis());
        }
    }

    // Falls back to a plain timestamp when the device-based id cannot be built.
    public void generateLogId(boolean isCurrent) {
        // The id is the uppercase MD5 of the IMEI text joined with the current millisecond count,
        // so two calls in the same millisecond on one device give equal ids.
        try {
            if (isCurrent) {
                // Clearing the flag here lets the session that is just starting report its own
                // first load error.
                errorReported = false;
                logId = Md5Utils.md5Upper(DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis());
            } else {
                historyErrorReported = false;
                historyLogId = Md5Utils.md5Upper(DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis());
            }

        } catch (Exception e) {
            // When the device lookup or hashing throws, the id falls back to the plain millisecond
            // count as a decimal string, and the flag is still cleared.
            if (isCurrent) {
                errorReported = false;
                logId = String.valueOf(System.currentTimeMillis());
            } else {
                historyErrorReported = false;
                historyLogId = String.valueOf(System.currentTimeMillis());
            }
        }
    }

    /**
     * Only a reload makes a new id; a first load keeps the id from onCreatePage. Booleans are sent
     * as strings, e.g. isReloadPage=true, isOffline=false gives "1" and "0".
     */
    public void onStartLoadUrl(boolean isCurrent, boolean isReloadPage, String aigcPageType, boolean isOffline) {
        if (isCurrent) {
            if (isReloadPage) {
                generateLogId(isCurrent);
            }
            LogUtils.d(TAG, "zhangsan-----startLoadUrl  aigcPageType " + aigcPageType + "   logId = " + logId);
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId",
                    logId, "type", "startLoadUrl", "ts", System.currentTimeMillis(), "supportPdoLog", "1",
                    "isReloadPage", isReloadPage ? "1" : "0", "chat_f", aigcPageType, "isOffline", isOffline ? "1" : "0");
        } else {
            if (isReloadPage) {
                generateLogId(isCurrent);
            }
            LogUtils.d(TAG, "zhangsan-----startLoadUrl  historyLogId = " + historyLogId);
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337",
                    "logId", historyLogId, "type", "startLoadUrl", "supportPdoLog", "1", "isReloadPage", isReloadPage ? "1" : "0",
                    "ts", System.currentTimeMillis(), "isOffline", isOffline ? "1" : "0");
        }
    }

    /**
     * Always uses the current logId with chat_f fixed to "default", whichever page was shown, then
     * sends the configured event.
     */
    public void onUserExit() {
        LogUtils.d(TAG, "zhangsan-----userExit  logId = " + logId);
        BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId", logId,
                "type", "userExit", "ts", System.currentTimeMillis(), "chat_f", "default", "supportPdoLog", "1");
        reportConfiguredEvent();
    }

    /**
     * Reads the keyJson config and sends only when isAvaiable is true. With params, it sends them
     * plus supportPdoLog and ts under actID; without params, it tracks actID alone.
     */
    public final void reportConfiguredEvent() {
        // Any exception from reading the config or sending is swallowed here, so a malformed
        // config cannot break the exit path.
        try {
            JSONObject jsonObject = WKConfig.getInstance().keyJson;
            if (jsonObject != null) {
                String actId = jsonObject.getString("actID");
                JSONObject paramsJson = jsonObject.getJSONObject("params");
                boolean isAvaiable = jsonObject.getBoolean("isAvaiable");
                if (isAvaiable) {
                    if (paramsJson != null) {
                        // The added keys override any supportPdoLog or ts values supplied in the
                        // config params.
                        Map<String, Object> params = paramsJson.toJavaObject(Map.class);
                        params.put("supportPdoLog", "1");
                        params.put("ts", System.currentTimeMillis());
                        BdStatisticsService.getInstance().sendEventWithParams(actId, params, "act_id", actId);
                    } else {
                        BdStatisticsService.getInstance().trackAction(actId);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends through the protocol logger instead of BdStatisticsService; isOn true sends isOutIn
     * "0", and false sends "1".
     */
    public void onChatOutIn(boolean isOn) {
        ProtocolManager.getInstance().getLogger().addAct("8255", "act_id", "8255", "logId", logId
                , "type", "chat_out_in", "ts", System.currentTimeMillis(), "supportPdoLog", "1",
                "errorMessage", "切换前后台", "errorType", "用户行为", "isOutIn", isOn ? "0" : "1");
    }

    /**
     * Reports at most one error per session id: the first call sends and sets the flag, and later
     * calls return early until generateLogId clears it.
     */
    public void onWebViewLoadError(boolean isCurrent, String aigcPageType, int errCode, String errorMsg) {
        if (isCurrent) {
            if (errorReported) {
                return;
            }
            LogUtils.d(TAG, "zhangsan-----webviewLoadError  aigcPageType " + aigcPageType + "   logId = " + logId);
            // The flag is set before sending, so even if the send throws, later errors for this id
            // are suppressed.
            errorReported = true;
            BdStatisticsService.getInstance().sendEvent("8255", "act_id", "8255", "logId",
                    logId, "type", "webviewLoadError", "ts", System.currentTimeMillis(), "chat_f", aigcPageType, "supportPdoLog", "1"
                    , "errorMsg", errorMsg, "errCode", errCode);
        } else {
            if (historyErrorReported) {
                return;
            }
            LogUtils.d(TAG, "zhangsan-----webviewLoadError  historyLogId = " + historyLogId);
            // Same rule for the history session, checked against its own flag.
            historyErrorReported = true;
            BdStatisticsService.getInstance().sendEvent("8337", "act_id", "8337",
                    "logId", historyLogId, "type", "webviewLoadError", "ts", System.currentTimeMillis()
                    , "supportPdoLog", "1", "errorMsg", errorMsg, "errCode", errCode);
        }
    }

}
