/*
 * Completes a deferred WeChat share for ContentShareHandler, sending the prepared content through
 * the handler's launcher.
 */
package share3;

import app.share5.ShareContent;
import stats2.ResultCallback;

class ShareCallback extends ResultCallback {
    private final ContentShareHandler handler;
    private final ShareContent content;

    ShareCallback(ContentShareHandler handler, ShareContent content) {
        this.handler = handler;
        this.content = content;
    }

    @Override
    public void onError(int code, Object data) {
        // On error, the content is shared with the summary as it was first set.
        handler.launcher.socialShare(1, content);
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Append the fetched text to the summary before sharing to WeChat
        if (code == 0 && data instanceof String) {
            content.summary += (String) data;
            handler.launcher.socialShare(1, content);
        }
    }

}
