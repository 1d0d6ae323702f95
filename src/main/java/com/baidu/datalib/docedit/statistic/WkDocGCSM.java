/*
 * Sends document-editing statistics events through BdStatisticsService, each stamped with a
 * session actId and logId plus shared document metadata. initLog must run first: until both ids
 * are non-empty, logIfReady and both reportInterfaceStep methods send nothing. sendLog also
 * records the "_end" log type that matches the last known "_start" type sent, which getEndLogType
 * exposes. A "st_finish_ai_creation_page" event clears the ids through reset, which notifies the
 * listener registered in initLog.
 */
package com.baidu.datalib.docedit.statistic;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.ctjservicecomponent.nlog.NLog;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import app.hybrid.HybridCacheManager;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 文档编辑日志上报
 */
public class WkDocGCSM {
    /**
     * Registered in initLog: onLogReady fires when new ids are created, and onReset fires when
     * reset clears them.
     */
    public interface OnResetLogListener {
        public void onReset();

        public void onLogReady(String logId, String actId);
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * guarantees there is only one.
     */
    private static class InstanceHolder {
        private static final WkDocGCSM INSTANCE = new WkDocGCSM();
        public static WkDocGCSM get() {
            return INSTANCE;
        }
    }


    public static WkDocGCSM getInstance() {
        return InstanceHolder.get();
    }

    private WkDocGCSM() {
        // Fallback end type, used until a known start type is sent.
        endLogType = "st_error_default";
    }

    public String getEndLogType() {
        return endLogType;
    }

    private String endLogType;

    /**
     * An unknown type leaves endLogType unchanged, so it keeps the last match; for example,
     * sending "req_na_upload_start" and then any other type still yields "req_na_upload_end".
     */
    private void updateEndLogType(String logType) {
        if ("req_aigc_func_limit_start".equals(logType)) {
            endLogType = "req_aigc_func_limit_end";
        } else if ("req_doc_in_data_lib_start".equals(logType)) {
            endLogType = "req_doc_in_data_lib_end";
        } else if ("req_na_upload_start".equals(logType)) {
            endLogType = "req_na_upload_end";
        } else if ("req_doc_download_copy_write_start".equals(logType)) {
            endLogType = "req_doc_download_copy_write_end";
        } else if ("req_check_sensitive_word_start".equals(logType)){
            endLogType = "req_check_sensitive_word_end";
        }
        //可以继续添加新的判断
    }

    public void logWithoutArgs(String logType) {
        // The empty string becomes the single vararg element passed on to NLog.toMap.
        logIfReady(logType, "");
    }

    public void logIfReady(String logType, Object... args) {
        LogUtils2.i("WkDocGCSM", "actId = " + actId+", logType = " + logType + ", logId = " + logId);
        // Both ids are set only by initLog and cleared by reset, so events sent before init or
        // after a finish are dropped without error.
        if (!TextUtils.isEmpty(actId) && !TextUtils.isEmpty(logId)) {
            sendLog(logType, args);
        }
    }


    public void logEventWithArgs(String logType, Object... args) {
        logIfReady(logType, args);
    }


    public void reportInterfaceStep(String logType, int httpCode, int errorCode, long startTime, long endTime) {
        LogUtils2.i("WkDocGCSM", "stepInterfaceReq() called with: logType = [" + logType + "], httpCode = [" + httpCode + "], businessCode = [" + errorCode + "], startTs = [" + startTime + "], endTs = [" + endTime + "]" + ",offlineId = " + offlineId);
        if (TextUtils.isEmpty(actId) || TextUtils.isEmpty(logId)) {
            return;
        }

        // The arguments alternate key and value. cost is endTime minus startTime; for example,
        // 1500 and 1720 give "220". isVip is read fresh for each event.
        BdStatisticsService.getInstance().sendEvent(actId, "act_id", actId, "logId", logId, "logType", logType, "httpCode", String.valueOf(httpCode), "businessCode", String.valueOf(errorCode), "startTs", String.valueOf(startTime), "endTs", String.valueOf(endTime), "cost", String.valueOf(endTime - startTime), "supportPdoLog", "1", "isPreview", isPreview, "offlineId", offlineId, "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "source", source, "from",from, "docTitle", docTitle, "docId", docId, "identifier", identifier);
    }


    public void reportInterfaceStepWithArgs(String logType, int httpCode, int errorCode, long startTime, long endTime, Object... args) {
        LogUtils2.i("WkDocGCSM", "stepInterfaceReq() called with: logType = [" + logType + "], httpCode = [" + httpCode + "], businessCode = [" + errorCode + "], startTs = [" + startTime + "], endTs = [" + endTime + "], args = [" + args + "]" + ", offlineId = " + offlineId);
        if (TextUtils.isEmpty(actId) || TextUtils.isEmpty(logId)) {
            return;
        }
        // Caller-supplied pairs are converted to a map and sent alongside the fixed pairs below.
        Map<String, Object> paramMap = NLog.toMap(args);
        BdStatisticsService.getInstance().sendEventWithParams(actId, paramMap, "act_id", actId, "logId", logId, "logType", logType, "httpCode", String.valueOf(httpCode), "businessCode", String.valueOf(errorCode), "startTs", String.valueOf(startTime), "endTs", String.valueOf(endTime), "cost", String.valueOf(endTime - startTime), "supportPdoLog", "1", "isPreview", isPreview, "offlineId", offlineId, "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "source", source, "from",from, "docTitle", docTitle, "docId", docId, "identifier", identifier);
    }

    private void sendLog(String logType, Object... args) {
        // Done before sending, so getEndLogType reflects this event right after the call.
        updateEndLogType(logType);
        Map<String, Object> paramMap = NLog.toMap(args);
        BdStatisticsService.getInstance().sendEventWithParams(actId, paramMap, "act_id", actId, "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "logId", logId, "logType", logType, "isPreview", isPreview, "ts", System.currentTimeMillis(), "supportPdoLog", "1", "offlineId", offlineId, "source", source, "from", from,"docTitle", docTitle, "docId", docId, "identifier", identifier);
        // The reset happens after sending, so the finishing event still carries the current ids.
        if ("st_finish_ai_creation_page".equals(logType)) {
            reset();
        }
    }

    /**
     * Only the ids are cleared; doc info, identifier, offlineId and isPreview carry over into the
     * next initLog session.
     */
    public void reset() {
        logId = null;
        actId = null;
        if (resetListener != null) {
            resetListener.onReset();
        }
    }

    /**
     * The listener always gets onLogReady, even on failure, and receives the actId argument rather
     * than the field. If id creation throws, the actId field is still set from the argument, so
     * later events are sent with the fallback log id.
     */
    public void initLog(String actId, OnResetLogListener listener) {
        try {
            this.resetListener = listener;
            // Uppercase MD5 of the IMEI concatenated with the current millis, so each call yields
            // a new id.
            logId = Md5Utils.md5Upper(DeviceUtils2.getImei(ProtocolManager.getInstance().getHostProvider().getContext()) + System.currentTimeMillis());
            this.actId = actId;
            //强化埋点离线包
            offlineId = TextUtils.isEmpty(HybridCacheManager.getInstance().getUnzippedVersion("30002")) ? "" : HybridCacheManager.getInstance().getUnzippedVersion("30002");

        } catch (Exception e) {
            // Overwrites any MD5 id already assigned if a later step threw.
            logId = String.valueOf(System.currentTimeMillis());
            this.actId = actId;
        }finally {
            if (listener != null) {
                listener.onLogReady(logId, actId);
            }

            // Runs on every init, after the listener callback, so each session starts from the
            // default end type.
            endLogType = "st_error_default";
        }
    }

    /**
     * Null or empty arguments keep the previous value, which allows partial updates but means
     * these fields cannot be cleared here.
     */
    public void setDocInfo(String from,String source, String docTitle, String docId){
        if(!TextUtils.isEmpty(from)){
           this.from = from;
        }
        if(!TextUtils.isEmpty(source)){
            this.source = source;
        }
        if (!TextUtils.isEmpty(docTitle)) {
            this.docTitle = docTitle;
        }

        if (!TextUtils.isEmpty(docId)) {
            this.docId = docId;
        }
    }

    /**
     * Unlike setDocInfo, this assigns unconditionally, null included.
     */
    public void setIdentifier(String identifier){
        this.identifier = identifier;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }
    public String getLogId() {
        return logId;
    }
    private OnResetLogListener resetListener;
    private String logId;
    private String actId;
    private String from;
    private String source;
    private String docTitle;
    private String docId;
    private String offlineId;
    private String identifier;
    private boolean isPreview;

}
