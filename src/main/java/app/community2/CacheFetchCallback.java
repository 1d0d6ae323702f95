/*
 * Passes a page read from the community cache to a fetch listener, parsing string payloads through
 * the loader; it always reports code 1, which marks cache data, where network results use 0.
 */
package app.community2;

import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

import stats2.ResultCallback;

public class CacheFetchCallback extends ResultCallback {

    public final CommunityListLoader loader;
    public final OnFetchDataListener listener;

    public CacheFetchCallback(CommunityListLoader loader, OnFetchDataListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        if (response instanceof String) {
            listener.onDataReceived(1, loader.parseResponse((String) response));
        } else {
            // A null or non-string payload still reaches the listener, as null data.
            listener.onDataReceived(1, null);
        }
    }

}
