package com.baidu.chengpian.uniformcomponent.statistics;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Traces one PPT format conversion (export or convert to PDF) from the button click to the
 * converted file: the steps passed, the requests made with their codes and times, and the step
 * that failed and why. The trace opens with {@link #start}, and is reported as one statistics
 * event when it ends, by success ({@link #finish}) or by a failure.
 */
public class WKPPTFormatConvertSM {

    /** The statistics event a finished trace is reported under. */
    public static final String EVENT_ID = "ppt_format_convert_trace";

    public enum StepType {
        STEP_EXPORT_PDF_BTN_CLICK,
        STEP_GET_SOURCE_DOC_DOWN_URL,
        STEP_GET_SOURCE_DOC_DOWN_URL_END,
        STEP_DOWNLOAD_SOURCE_FILE,
        STEP_DOWNLOAD_SOURCE_FILE_END,
        STEP_GET_DOC_COPY_WRITER,
        STEP_GET_DOC_COPY_WRITER_END,
        STEP_SHOW_CONVERT_VIEW,
        STEP_TRANS_TO_PDF_BTN_CLICK,
        STEP_TRANS_NUM_CHECK,
        STEP_TRANS_NUM_CHECK_END,
        STEP_GET_BOS_TOKEN,
        STEP_GET_BOS_TOKEN_END,
        STEP_UPLOAD_FILE_TO_BOS,
        STEP_UPLOAD_FILE_TO_BOS_END,
        STEP_CONVERT_INTERFACE_UPLOAD_FILE,
        STEP_CONVERT_INTERFACE_UPLOAD_FILE_END,
        STEP_CONVERT_INTERFACE_EXECUTE_CONVERT,
        STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END,
        STEP_CONVERT_INTERFACE_CONVERT_RESULT,
        STEP_CONVERT_INTERFACE_CONVERT_RESULT_END,
        STEP_DOWN_FILE_FOR_CONVERTED,
        STEP_DOWN_FILE_FOR_CONVERTED_END,
        STEP_DOWN_FILE_FOR_CONVERTED_SUCCESS,
        STEP_NOTIFY_SERVER_CONVERT_NUM,
        STEP_ERROR_DEFAULT
    }

    public enum StepReqType {
        REQ_NAPPTUPLOAD,
        REQ_GETDOCDOWNLOADCOPYWRITER,
        REQ_CONVERTERDOCINFO_CHECK,
        REQ_NAGETSTSBOSTOKEN,
        REQ_UPLOADFILE,
        REQ_CONVERTERJOB,
        REQ_CONVERTERJOBDOWN,
        REQ_CONVERTERDOCINFO_NOTIFY
    }

    private static final class Holder {
        private static final WKPPTFormatConvertSM INSTANCE = new WKPPTFormatConvertSM();
    }

    public static WKPPTFormatConvertSM getInstance() {
        return Holder.INSTANCE;
    }

    private boolean active;
    private String source;
    private Map<String, Object> logMap;
    private long startTime;
    private StepType currentStep = StepType.STEP_ERROR_DEFAULT;
    private final List<Map<String, Object>> steps = new ArrayList<>();
    private final List<Map<String, Object>> requests = new ArrayList<>();
    private Map<String, Object> failure;

    WKPPTFormatConvertSM() {
    }

    /**
     * Opens a new trace, dropping any unfinished one.
     *
     * @param source  where the conversion was started from
     * @param logMap  extra values reported with the trace; may be null
     */
    public synchronized void start(String source, Map<String, Object> logMap) {
        reset();
        this.active = true;
        this.source = source;
        this.logMap = logMap == null ? null : new HashMap<>(logMap);
        this.startTime = System.currentTimeMillis();
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized StepType getCurrentStep() {
        return currentStep;
    }

    // ---- steps ----

    /**
     * Records that the trace reached step.
     */
    public synchronized void recordStep(StepType step) {
        if (!active || step == null) {
            return;
        }
        currentStep = step;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("step", step.name());
        record.put("time", System.currentTimeMillis() - startTime);
        steps.add(record);
    }

    public void startStep(StepType step) {
        recordStep(step);
    }

    public void markStep(StepType step) {
        recordStep(step);
    }

    public void reportStep(StepType step) {
        recordStep(step);
    }

    /**
     * Records that step failed, with a kind of failure and its details, and reports the trace.
     */
    public void recordStep(StepType step, String reason, String detail) {
        recordStepFailure(step, reason, detail);
    }

    public void recordStepFailure(StepType step, String reason, String detail) {
        synchronized (this) {
            if (!active) {
                return;
            }
            StepType failed = step == null ? StepType.STEP_ERROR_DEFAULT : step;
            currentStep = failed;
            failure = new LinkedHashMap<>();
            failure.put("step", failed.name());
            failure.put("reason", reason == null ? "" : reason);
            failure.put("detail", detail == null ? "" : detail);
            failure.put("time", System.currentTimeMillis() - startTime);
        }
        finish();
    }

    public void recordStepError(StepType step, String reason, String detail) {
        recordStepFailure(step, reason, detail);
    }

    public void reportStepError(StepType step, String reason, String detail) {
        recordStepFailure(step, reason, detail);
    }

    public void markStepFailed(StepType step, String reason, String detail) {
        recordStepFailure(step, reason, detail);
    }

    public void endStep(StepType step, String reason, String detail) {
        recordStepFailure(step, reason, detail);
    }

    // ---- requests ----

    /**
     * Records one request of the conversion.
     *
     * @param httpCode  the HTTP status
     * @param bizCode   the server's own status (-1 unreadable answer, -2 no answer)
     */
    public synchronized void recordRequest(StepReqType type, int httpCode, int bizCode, long startMillis,
            long endMillis) {
        if (!active || type == null) {
            return;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("req", type.name());
        record.put("http_code", httpCode);
        record.put("code", bizCode);
        record.put("cost", Math.max(0L, endMillis - startMillis));
        requests.add(record);
    }

    public void reportRequest(StepReqType type, int httpCode, int bizCode, long startMillis, long endMillis) {
        recordRequest(type, httpCode, bizCode, startMillis, endMillis);
    }

    // ---- end ----

    /**
     * Ends the trace and reports it: the steps, the requests and the failure if there was one.
     */
    public void finish() {
        Map<String, Object> params;
        synchronized (this) {
            if (!active) {
                return;
            }
            params = new LinkedHashMap<>();
            if (logMap != null) {
                params.putAll(logMap);
            }
            params.put("source", source == null ? "" : source);
            params.put("success", failure == null ? 1 : 0);
            params.put("last_step", currentStep.name());
            params.put("duration", System.currentTimeMillis() - startTime);
            params.put("steps", JSON.toJSONString(steps));
            params.put("requests", JSON.toJSONString(requests));
            if (failure != null) {
                params.put("failure", JSON.toJSONString(failure));
            }
            reset();
        }
        BdStatisticsService.getInstance().logEventWithParams(EVENT_ID, params);
    }

    /**
     * Drops the trace without reporting it.
     */
    public synchronized void reset() {
        active = false;
        source = null;
        logMap = null;
        startTime = 0L;
        currentStep = StepType.STEP_ERROR_DEFAULT;
        steps.clear();
        requests.clear();
        failure = null;
    }

    public void release() {
        reset();
    }
}
