/*
 * Handles the plain doc-info response. A failure calls launcher.getInfoFail at once. A success
 * hands the body to a ParseDocInfoTask through TaskExecutor2.runInBackground, which reports back
 * through SetDocInfoTask or InfoFailTask.
 */
package share3;

import app.download.StatusCallback;

import app.util5.TaskExecutor2;

class DocInfoCallback extends StatusCallback {

    final ShareHelper shareHelper;
    /**
     * The channel name from shareTo, passed on later as the second argument of
     * launcher.setDocInfo.
     */
    final String from;

    DocInfoCallback(ShareHelper shareHelper, String from) {
        this.shareHelper = shareHelper;
        this.from = from;
    }

    @Override
    public void onFailure(int httpCode, String errorMessage) {
        if (shareHelper.launcher != null) {
            shareHelper.launcher.getInfoFail();
        }
    }

    @Override
    public void onSuccess(int httpCode, String responseString) {
        TaskExecutor2.runInBackground(new ParseDocInfoTask(this, responseString));
    }
}
