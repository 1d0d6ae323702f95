/*
 * Handles the HTTP result of requestPage. A parsed response goes to the listener with code 0, and
 * for page 1 the raw JSON is saved to the cache under the loader's key. An unparseable response is
 * reported as failure code -1, with the raw JSON as the message. Every path ends by clearing the
 * loader's loading flag through the listener.
 */
package app.community2;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

import java.util.Map;

import app.community.cache.CommunityCache;
import app.forum.rec.BaseParamsAction;

public class NetworkFetchCallback extends StatusCallback {
    public final CommunityListLoader loader;

    public final OnFetchDataListener listener;

    public final int pageNo;

    public final BaseParamsAction request;
    public final int rowCount;

    public NetworkFetchCallback(CommunityListLoader loader, OnFetchDataListener listener, int pageNo, BaseParamsAction request, int rowCount) {
        this.loader = loader;

        this.listener = listener;
        this.pageNo = pageNo;
        this.request = request;
        this.rowCount = rowCount;
    }

    @Override
    public void onFailure(int errCode, String message) {
        super.onFailure(errCode, message);
        listener.onFailure(errCode, message);
        // Loading is cleared only after the failure is reported, so the listener sees the failure
        // before the state change.
        CommunityListLoader.setLoading(loader, false, listener);
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        Object entity = loader.parseResponse(json);
        if (null != entity) {
            listener.onDataReceived(0, entity);
            // Only page 1 is cached, matching the key that fetchPage looks up.
            if (pageNo == 1) {

                Map<String, String> params = request.getExtraParams();
                // buildCacheKey writes pn and rn into the request's own extra-params map.
                String tag = loader.buildCacheKey(params, pageNo, rowCount);

                if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(json)) {
                    CommunityCache.getInstance().saveAsync(tag, json);
                }
            }
        } else {
            listener.onFailure(-1, json);
        }

        CommunityListLoader.setLoading(loader, false, listener);
    }
}
