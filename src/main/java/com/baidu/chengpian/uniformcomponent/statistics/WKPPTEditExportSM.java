package com.baidu.chengpian.uniformcomponent.statistics;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Traces one export from the PPT editor, from the export button to the end: the steps passed and,
 * when it fails, the step that failed and why. The trace starts at the export button click and is
 * reported as one statistics event when an error ends it.
 */
public class WKPPTEditExportSM {

    /** The statistics event a trace is reported under. */
    public static final String EVENT_ID = "ppt_edit_export_trace";

    public enum StepType {
        STEP_DEFAULT,
        STEP_EXPORT_BTN_CLICK
    }

    private static final class Holder {
        private static final WKPPTEditExportSM INSTANCE = new WKPPTEditExportSM();
    }

    public static WKPPTEditExportSM getInstance() {
        return Holder.INSTANCE;
    }

    private long startTime;
    private StepType currentStep = StepType.STEP_DEFAULT;
    private final List<Map<String, Object>> steps = new ArrayList<>();

    public synchronized StepType getCurrentStep() {
        return currentStep;
    }

    public synchronized void recordStep(StepType step) {
        if (step == null) {
            return;
        }
        if (step == StepType.STEP_EXPORT_BTN_CLICK) {
            steps.clear();
            startTime = System.currentTimeMillis();
        }
        currentStep = step;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("step", step.name());
        record.put("time", System.currentTimeMillis() - startTime);
        steps.add(record);
    }

    /** Ends the trace as failed at step and reports it. */
    public void recordError(StepType step, String reason, String detail) {
        Map<String, Object> params = new LinkedHashMap<>();
        synchronized (this) {
            params.put("last_step", (step == null ? currentStep : step).name());
            params.put("reason", reason == null ? "" : reason);
            params.put("detail", detail == null ? "" : detail);
            params.put("steps", JSON.toJSONString(steps));
            steps.clear();
            currentStep = StepType.STEP_DEFAULT;
        }
        BdStatisticsService.getInstance().logEventWithParams(EVENT_ID, params);
    }
}
