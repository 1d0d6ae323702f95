/*
 * Wraps a caller's OnFetchDataListener for PagedLoader.load, passing every event through unchanged
 * while letting the loader record paging state from successful results.
 */
package app.works.mine;

import com.baidu.cpnewworks.OnFetchDataListener;

public class ForwardingListener implements OnFetchDataListener {

    public final PagedLoader owner;
    public final boolean refresh;
    public final OnFetchDataListener listener;

    public ForwardingListener(PagedLoader owner, boolean refresh, OnFetchDataListener listener) {
        this.owner = owner;
        this.refresh = refresh;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int elapsedRealtime, Object data) {
        owner.updateFromData(refresh, data);
        listener.onSuccess(elapsedRealtime, data);
    }

    @Override
    public void onLoadingChanged(boolean fetching) {
        listener.onLoadingChanged(fetching);
    }

    @Override
    public void onFailure(int error, String message) {
        listener.onFailure(error, message);
    }
}
