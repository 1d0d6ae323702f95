/*
 * Parses the export request's JSON reply and forwards the download link. Each reply is also
 * recorded in the format-convert tracker. A success needs "status.code" 0, a "data" object and a
 * non-empty "data.downloadLink"; the link then goes to the wrapped callback, normally a
 * DownloadLinkCallback. Business errors and parse errors are sent through this class's own
 * onFailure, which adds tracking and forwards the failure.
 */
package renlenix;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

import app.download.StatusCallback;

public class UploadLinkCallback extends StatusCallback {
    public final DocShareController shareController;
    public final long startTime;
    public final StatusCallback callback;

    public UploadLinkCallback(DocShareController shareController, long startTime, StatusCallback callback) {
        this.shareController = shareController;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, final String response) {
        // Any parse problem, such as a reply that is not JSON or lacks a "status" object, throws
        // and is handled by the catch below.
        try {
            final JSONObject json = JSON.parseObject(response);
            JSONObject statusObject = json.getJSONObject("status");
            int realStatus = statusObject.getIntValue("code");
            final JSONObject data = json.getJSONObject("data");
            // status is the transport status given to this callback, and realStatus is the
            // business code from the body.
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_NAPPTUPLOAD, status, realStatus, startTime, System.currentTimeMillis());
            if (realStatus == 0 && data != null) {
                String downloadLink = data.getString("downloadLink");
                // With code 0 but an empty link neither callback method runs, so the loading
                // dialog from downloadFile stays open.
                if (!TextUtils.isEmpty(downloadLink)) {
                    WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL_END);
                    callback.onSuccess(realStatus, downloadLink);
                }
            } else {
                // Example: transport 200 and code 5 record (200, 5) above, then onFailure records
                // (200, -2). The HTTP step failure is skipped because status is 200, the business
                // failure is logged, and the caller gets onFailure(200, "").
                onFailure(status, "");
                WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL_END, "bussiness code 异常", "业务code---" + realStatus);
            }
        } catch (Exception ex) {
            // -1 in the request record marks a reply that could not be read, as opposed to -2 from
            // onFailure.
            ex.printStackTrace();
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_NAPPTUPLOAD, status, -1, startTime, System.currentTimeMillis());
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL_END, "程序逻辑错误", "异常捕获m---" + ex.getMessage() + "---" + response);
            // Reuses onFailure so the dialog and toast are handled by the wrapped callback.
            onFailure(status, "");
        }
    }

    @Override
    public void onFailure(int status, String msg) {
        // Also reached from onSuccess, so a business or parse error adds a second request record
        // with -2.
        super.onFailure(status, msg);
        WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_NAPPTUPLOAD, status, -2, startTime, System.currentTimeMillis());
        // Only non-200 transport codes count as an HTTP failure step; failures coming from
        // onSuccess usually carry 200 and are logged as business or logic errors instead.
        if (status != 200) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL_END, "http code != 200", "onFailure---" + status + "---" + msg);
        }
        callback.onFailure(status, msg);
    }
}
