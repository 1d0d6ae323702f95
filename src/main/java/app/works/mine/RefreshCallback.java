/*
 * Completes a PagedLoader.fetchPage request: the owner's parseResponse parses the body, the
 * outcome goes to the listener, and then the owner's loading flag is cleared.
 */
package app.works.mine;

import app.download.StatusCallback;

import com.baidu.cpnewworks.OnFetchDataListener;

public class RefreshCallback extends StatusCallback {
    public final PagedLoader owner;
    public final OnFetchDataListener listener;

    public RefreshCallback(PagedLoader owner, OnFetchDataListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);
        listener.onFailure(statusCode, message);
        PagedLoader.finishLoading(owner, false, listener);
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        Object object = owner.parseResponse(result);
        if (null != object) {
            listener.onSuccess(0, object);
        } else {
            listener.onFailure(-1, result);
        }
        // The flag is cleared only after the listener runs, so a loadMore started inside onSuccess
        // still finds loading true and is rejected.
        PagedLoader.finishLoading(owner, false, listener);
    }
}
