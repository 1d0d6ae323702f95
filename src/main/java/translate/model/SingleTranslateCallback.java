/*
 * Forwards a single-image translation response to the caller's callback and makes no retry. A null
 * callback drops the result, and exceptions thrown by the callback are printed and swallowed.
 */
package translate.model;

import app.download.StatusCallback;

import app.base.AiCheckBase;

class SingleTranslateCallback extends StatusCallback {
    private final TranslateDetailModel model;
    private final AiCheckBase callback;

    SingleTranslateCallback(TranslateDetailModel model, AiCheckBase callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);

        if (null != callback) {
            try {
                callback.onError(statusCode, errorMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        if (null != callback) {
            try {
                // Unlike the batch callback, a throwing onSuccess is not turned into onFailure, so
                // the caller gets no error report.
                callback.onSuccess(statusCode, content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
