package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * PPT 模板上传与模板页加载的日志上报。
 */
public class WKPPTTemplateSM {
    private static final String TAG = "WKPPTTemplateSM";
    private static final String ACT_ID = "ppt_template";

    public enum BusinessTypePptTemplateUpLoad {
        BUS_TEMPLATE_CONTAINER_LOAD,
        BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
        BUS_TEMPLATE_UPLOAD_BOS,
        BUS_TEMPLATE_UPLOAD_PARSE,
        BUS_TEMPLATE_PPT_GENERATE_CLICK,
        BUS_PPT_GENERATE_AIGC_TRIGGER,
        BUS_PREVIEW_LOAD_NEW_GENERATE
    }

    private static class InstanceHolder {
        private static final WKPPTTemplateSM INSTANCE = new WKPPTTemplateSM();
    }

    public static WKPPTTemplateSM getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final Map<String, Object> commonParams = new HashMap<>();

    private WKPPTTemplateSM() {
    }

    public void setCommonParams(Map<String, Object> params) {
        commonParams.clear();
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    /** code 为 0 表示成功，其余为错误码。 */
    public void report(BusinessTypePptTemplateUpLoad type, int code, String message, long startTime, long endTime) {
        String logType = type == null ? "" : type.name().toLowerCase(Locale.ROOT);
        LogUtils2.i(TAG, "logType = " + logType + ", code = " + code + ", message = " + message);
        BdStatisticsService.getInstance().sendEventWithParams(ACT_ID, new HashMap<>(commonParams), "act_id", ACT_ID,
                "logType", logType, "code", code, "message", message == null ? "" : message,
                "startTs", startTime, "endTs", endTime, "cost", endTime - startTime);
    }

    public void reportResult(BusinessTypePptTemplateUpLoad type, int code, String message, long startTime, long endTime) {
        report(type, code, message, startTime, endTime);
    }

    public void reportBusiness(BusinessTypePptTemplateUpLoad type, int code, String message, long startTime, long endTime) {
        report(type, code, message, startTime, endTime);
    }

    public void addBusinessAct(BusinessTypePptTemplateUpLoad type, int code, String message, long startTime, long endTime) {
        report(type, code, message, startTime, endTime);
    }

    public void track(BusinessTypePptTemplateUpLoad type, int code, String message, long startTime, long endTime) {
        report(type, code, message, startTime, endTime);
    }

    /** 页面或上传的加载结果，success 为 false 时 message 为失败原因。 */
    public void reportLoadResult(String page, long startTime, boolean success, String message) {
        long now = System.currentTimeMillis();
        LogUtils2.i(TAG, "page = " + page + ", success = " + success + ", message = " + message);
        BdStatisticsService.getInstance().sendEventWithParams(ACT_ID, new HashMap<>(commonParams), "act_id", ACT_ID,
                "logType", page, "success", success ? 1 : 0, "message", message == null ? "" : message,
                "startTs", startTime, "endTs", now, "cost", now - startTime);
    }

    public void reportPageLoad(String page, long startTime, boolean success, String message) {
        reportLoadResult(page, startTime, success, message);
    }
}
