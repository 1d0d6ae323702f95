/*
 * Receives the response of a batch translation request and retries on failure. On each failure
 * below the limit it increments the model's retryCount and, after 500 ms on a work thread, posts a
 * RetryBatchRunnable that reissues translateImages with the same images and caller callback.
 * Because the count lives on the shared model, it survives each new callback that translateImages
 * creates.
 */
package translate.model;

import app.download.StatusCallback;

import java.util.ArrayList;

import app.base.AiCheckBase;

import app.thread.ThreadHelper;

class BatchTranslateCallback extends StatusCallback {
    public final TranslateDetailModel model;
    public final AiCheckBase callback;
    public final ArrayList images;

    BatchTranslateCallback(TranslateDetailModel model, AiCheckBase callback, ArrayList images) {
        this.model = model;
        this.callback = callback;
        this.images = images;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);

        // Trace from a count of 0: failures raise it to 1 … 15 with a retry each time, and the
        // sixteenth consecutive failure reports the error, so the caller sees one error after
        // sixteen attempts.
        if (TranslateDetailModel.getRetryCount(model) >= 15) {
            TranslateDetailModel.setRetryCount(model, 0);
            if (null != callback) {
                try {
                    callback.onError(statusCode, errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            TranslateDetailModel.incrementRetryCount(model);
            ThreadHelper.postToWorkThreadDelayed(500L, new RetryBatchRunnable(this));
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        if (null != callback) {
            try {
                callback.onSuccess(statusCode, content);
                TranslateDetailModel.setRetryCount(model, 0);
            } catch (Exception e) {
                e.printStackTrace();

                // An exception from the caller's onSuccess is treated as a failure with an empty
                // message and enters the retry path; the count reset above it was skipped.
                onFailure(statusCode, "");
            }
        }
    }
}
