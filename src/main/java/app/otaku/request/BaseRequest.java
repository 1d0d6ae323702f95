/*
 * The base for requests that supply a URL and a parameter map, with a helper that merges a
 * request's own parameters into the host's common ones.
 */
package app.otaku.request;

import androidx.annotation.Nullable;

import java.util.Map;

import stats2.ProtocolManager;

public abstract class BaseRequest {

    public abstract Map<String, String> getParams();

    public Map<String, String> mergeCommonParams(@Nullable Map<String, String> params) {
        // Common parameters go in first, so a caller key replaces a common value with the same
        // key; null params returns just the common map.
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        if (params != null) {
            map.putAll(params);
        }
        return map;
    }

    public abstract String getUrl();

}
