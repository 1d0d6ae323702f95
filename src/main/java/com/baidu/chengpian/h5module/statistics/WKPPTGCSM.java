package com.baidu.chengpian.h5module.statistics;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * PPT 生成流程日志上报：记录流程中的步骤、接口请求、场景变化和业务结果。
 */
public class WKPPTGCSM {
    private static final String TAG = "WKPPTGCSM";
    private static final String ACT_ID = "ppt_gc";

    public enum StepType {
        STEP_ERROR_DEFAULT,
        STEP_ENTER_TEMPLATE_SELECT_PAGE,
        STEP_LOAD_TEMPLATE_INFO,
        STEP_CONTINUE_BTN_SHOW,
        STEP_CONTINUE_BTN_CLICK,
        STEP_PPT_GC,
        STEP_PPT_GC_END,
        STEP_ENTER_PPT_PREVIEW_PAGE,
        STEP_LOAD_PPT_JSON_INFO,
        STEP_LOAD_PPT_JSON_INFO_V2,
        STEP_LOAD_PPT_JSON_INFO_END,
        STEP_PPT_UPLOAD,
        STEP_PPT_UPLOAD_END,
        STEP_PPT_SAVE_BD_JSON,
        STEP_PPT_SAVE_BD_JSON_END,
        STEP_ENTER_PPT_PREVIEW_PAGE_END,
        STEP_PPT_PREVIEW_LOAD_FAIL,
        STEP_SUCCESS
    }

    public enum StepReqType {
        REQ_TOPIC_LIST,
        REQ_TOPIC_LIST_V2,
        REQ_GC,
        REQ_PPT_JSON,
        REQ_PPT_JSON_V2,
        REQ_NA_PPT_UPLOAD,
        REQ_SAVE_BD_JSON
    }

    public enum StepSceneType {
        SCENE_USER_CLICK_BACK_TEMPLATE_SELECT,
        SCENE_USER_CLICK_BACK_PPT_PREVIEW,
        SCENE_NETWORK_SWITCH,
        SCENE_APP_SWITCH_FOREGROUND,
        SCENE_APP_SWITCH_BACKGROUND
    }

    public enum BusinessType {
        BUS_TEMPLATE_LOAD,
        BUS_PPT_GC,
        BUS_PREVIEW_LOAD
    }

    private static class InstanceHolder {
        private static final WKPPTGCSM INSTANCE = new WKPPTGCSM();
    }

    public static WKPPTGCSM getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private StepType currentStep = StepType.STEP_ERROR_DEFAULT;
    private String logId = newId();
    private String flowId = newId();
    private String apiVersion = "";

    private WKPPTGCSM() {
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String name(Enum<?> type) {
        return type == null ? "" : type.name().toLowerCase(Locale.ROOT);
    }

    public StepType getCurrentStep() {
        return currentStep;
    }

    public String getLogId() {
        return logId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion == null ? "" : apiVersion;
    }

    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("flowId", flowId);
        params.put("apiVersion", apiVersion);
        return params;
    }

    private void send(String logType, Object... args) {
        LogUtils2.i(TAG, "logType = " + logType + ", logId = " + logId);
        BdStatisticsService.getInstance().sendEventWithParams(ACT_ID, getCommonParams(), "act_id", ACT_ID,
                "logType", logType, "ts", System.currentTimeMillis(), "args", java.util.Arrays.toString(args));
    }

    /** 进入模板选择页开始一次新的流程。 */
    public void recordStep(StepType step) {
        if (step == StepType.STEP_ENTER_TEMPLATE_SELECT_PAGE) {
            logId = newId();
            flowId = newId();
        }
        currentStep = step;
        send(name(step));
    }

    public void markStep(StepType step) {
        recordStep(step);
    }

    public void ppt_active_reachable(StepType step) {
        recordStep(step);
    }

    public void recordStepError(StepType step, String reason, String detail) {
        currentStep = step;
        send(name(step), "reason", reason, "detail", detail);
    }

    public void markStepFailure(StepType step, String reason, String detail) {
        recordStepError(step, reason, detail);
    }

    public void Track_CustomWKPPTGCSM(StepType step, String reason, String detail) {
        send(name(step) + "_custom", "reason", reason, "detail", detail);
    }

    public void addFlowLog(String flowId, String reason, String detail) {
        send("flow_log", "flowId", flowId, "reason", reason, "detail", detail);
    }

    public void recordError(String logType, String detail) {
        send(logType, "detail", detail);
    }

    public void recordErrorReason(String logType, String detail) {
        recordError(logType, detail);
    }

    public void recordRequest(StepReqType reqType, int httpCode, int businessCode, long startTime, long endTime) {
        send(name(reqType), "httpCode", httpCode, "businessCode", businessCode, "startTs", startTime,
                "endTs", endTime, "cost", endTime - startTime);
    }

    public void recordScene(StepSceneType scene) {
        send(name(scene));
    }

    public void Track_WKPPTGCSM(StepSceneType scene) {
        recordScene(scene);
    }

    public void recordSceneWithParams(StepSceneType scene, JSONObject params) {
        send(name(scene), "params", params == null ? "" : params.toJSONString());
    }

    public void trackSceneWithExt(StepSceneType scene, JSONObject ext) {
        recordSceneWithParams(scene, ext);
    }

    public void ppt_active_result(BusinessType type, boolean success, long startTime) {
        long now = System.currentTimeMillis();
        send(name(type), "success", success ? 1 : 0, "startTs", startTime, "endTs", now, "cost", now - startTime);
    }

    public void reportBusiness(BusinessType type, boolean success, long startTime) {
        ppt_active_result(type, success, startTime);
    }
}
