/*
 * Handles the result of the download-copywriter request. A failure is logged to the PPT-conversion
 * statistics and forwarded to the UI thread, while a successful response is parsed in the
 * background. The fields stay package-visible for the runnables it creates.
 */
package app.bridge2;

import app.download.StatusCallback;

import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

import app.util5.TaskExecutor2;

class CopywriterCallback extends StatusCallback {
    final WenkuServiceImpl owner;
    final long startTime;
    final WenkuServiceImpl.DocInfoCallback callback;

    CopywriterCallback(WenkuServiceImpl owner, long startTime, WenkuServiceImpl.DocInfoCallback cb) {
        this.owner = owner;
        this.startTime = startTime;
        this.callback = cb;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_GETDOCDOWNLOADCOPYWRITER, code,
                -2, startTime, System.currentTimeMillis());
        // A failure that still carries code 200 logs the request but adds no step record.
        if (code != 200) {
            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_GET_DOC_COPY_WRITER_END,
                    "http code != 200",
                    "onFailure---" + code + "---" + errorMessage);
        }
        TaskExecutor2.runOnUiThread(new NullErrorRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(int code, String info) {
        // Parsing runs off the UI thread, and ParseRunnable receives both the body and the code.
        TaskExecutor2.runInBackground(new ParseRunnable(this, info, code));
    }
}
