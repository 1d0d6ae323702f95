/*
 * Glide URL whose cache key omits the chosen query parameters, so URLs that differ only in those
 * parameters share one cache entry. The full URL given to the superclass is still the one that is
 * fetched. For example, a?x=1&t=5 with t removed gets the key a?x=1.
 */
package app.image;

import android.net.Uri;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.List;
import java.util.Set;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Strips the given query parameters from a URL.
 */
public class QueryParamStripper extends GlideUrl {
    public String url;
    public Set<String> removedParams;

    public QueryParamStripper(String urlStr, Set<String> removedParams) {
        super(urlStr);
        this.url = urlStr;
        this.removedParams = removedParams;
    }

    @Override
    public String getCacheKey() {
        try {
            Uri uri = Uri.parse(url);
            Set<String> params = uri.getQueryParameterNames();

            // A URL without a query, or one in which no name is in removedParams, is returned
            // unchanged and is not rebuilt.
            if (params.isEmpty()) {
                return url;
            }

            boolean hasParamsToRemove = false;
            for (String param : params) {
                if (removedParams.contains(param)) {
                    hasParamsToRemove = true;
                    break;
                }
            }

            if (!hasParamsToRemove) {
                return url;
            } else {
                Uri.Builder newUrl = uri.buildUpon().clearQuery();
                for (String param : params) {
                    if (!removedParams.contains(param)) {
                        // Takes every value of a repeated parameter, so x=1&x=2 keeps both values
                        // in the key.
                        List<String> paramValues = uri.getQueryParameters(param);
                        for (String value : paramValues) {
                            newUrl.appendQueryParameter(param, value);
                        }
                    }
                }

                return newUrl.build().toString();
            }
        } catch (Exception e) {
            // Any parse failure, including a null url or a null removedParams, is logged, and the
            // key falls back to the unmodified url.
            LogUtils2.error(e.getMessage());
        }
        return url;
    }
}
