/*
 * Base for paged community lists; subclasses supply the request, response parsing and item and
 * banner extraction. Network loads go through loadPage, refresh and loadMore into requestPage,
 * which wraps the listener in a PageFetchListener and hands the HTTP result to
 * NetworkFetchCallback. That callback parses the response, reports it, caches page 1 and clears
 * the loading flag. Cache reads go through loadFirstPage or fetchPage, which find the saved page
 * under the same key and reply through CacheFetchCallback. The loader's page, hasMore and uniqId
 * are shared state: subclass parsing and PageFetchListener update them.
 */
package app.community2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

import java.util.List;
import java.util.Map;

import app.community.cache.CommunityCache;
import app.community.tab.CommunityTabItem;
import app.forum.rec.BaseParamsAction;
import app.httpclient.HttpClientManager2;

public abstract class CommunityListLoader {
    /**
     * Set true by requestPage and cleared by NetworkFetchCallback on success or failure; while it
     * is true, further requests are rejected.
     */
    public boolean loading;

    public boolean hasMore;

    /**
     * Last page delivered with data, written by PageFetchListener; loadMore asks for page + 1.
     */
    public int page = 1;

    public int pageSize = 12;

    /**
     * Server cursor that the subclass sets while parsing and that is sent back with later pages.
     */
    public long uniqId = 0;

    public static void setLoading(CommunityListLoader loader, boolean loading, OnFetchDataListener listener) {
        loader.updateLoading(loading, listener);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void loadMore(@NonNull OnFetchDataListener listener) {
        // With no more pages this returns without calling the listener at all.
        if (hasMore) {
            loadPage(false, listener);
        }
    }

    public void refresh(@NonNull OnFetchDataListener listener) {
        loadPage(true, listener);
    }

    /**
     * Reads page 1 from the cache only; it does not touch the network or the loading flag.
     */
    public void loadFirstPage(@NonNull OnFetchDataListener listener) {
        fetchPageWithSize(1, listener);
    }

    public void requestPage(final int pageNo, final int rowCount, @NonNull OnFetchDataListener listener) {
        if (loading) {
            // A rejected request leaves the loading flag and load state unchanged.
            listener.onFailure(-1, "正在请求中。");
            return;
        }
        updateLoading(true, listener);

        final BaseParamsAction request = createRequest();
        Map<String, String> params = request.buildParams();
        params.put("pn", String.valueOf(pageNo));
        params.put("rn", String.valueOf(rowCount));
        // Page 1 restarts the cursor at 0; a page number of 0 or less sends no uniqId.
        if (pageNo == 1) {
            uniqId = 0;
            params.put("uniqId", String.valueOf(uniqId));
        } else if (pageNo > 1) {
            params.put("uniqId", String.valueOf(uniqId));
        }
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), params, new NetworkFetchCallback(this, listener, pageNo, request, rowCount));
    }

    public void fetchPageWithSize(int pageNo, @NonNull OnFetchDataListener listener) {
        fetchPage(pageNo, pageSize, listener);
    }

    /**
     * 从缓存读取指定页的数据，没有缓存时回调空数据。
     * @param rn 每页条数
     */
    public void fetchPage(final int pageNo, final int rn, @NonNull OnFetchDataListener listener) {
        final BaseParamsAction request = createRequest();
        request.buildParams();
        // The key is built from the request's extra params plus pn and rn, the same recipe
        // NetworkFetchCallback uses when saving page 1, so a hit needs the same rn.
        String tag = buildCacheKey(request.getExtraParams(), pageNo, rn);
        boolean cached = CommunityCache.getInstance().hasCache(tag);
        if (cached) {
            CommunityCache.getInstance().loadAsync(tag, new CacheFetchCallback(this, listener));
        } else {
            // A cache miss is reported as code 1 with null data, not as a failure.
            listener.onDataReceived(1, null);
        }
    }

    public void loadPage(boolean refresh, @NonNull OnFetchDataListener listener) {
        // With page 3, loadMore asks for page 4 and refresh asks for page 1; page itself changes
        // only once data arrives.
        int nextPage = refresh ? 1 : page + 1;
        requestPage(nextPage, pageSize, new PageFetchListener(this, nextPage, listener));
    }

    public final void updateLoading(boolean canLoad, @Nullable OnFetchDataListener listener) {
        this.loading = canLoad;
        if (null != listener) {
            listener.onLoadStateChanged(canLoad);
        }
    }

    @Nullable
    public String buildCacheKey(@Nullable Map<String, String> params, int pageNo, int rn) {
        if (null != params) {
            params.put("pn", String.valueOf(pageNo));
            params.put("rn", String.valueOf(rn));
            return CommunityCache.getInstance().buildSignature(params);
        }
        return null;
    }

    @Nullable
    public abstract Object parseResponse(String response);

    @NonNull
    public abstract BaseParamsAction createRequest();

    @NonNull
    public abstract List<CommunityTabItem> parseItems(Object data);

    public abstract List<CommunityMixBannerEntity> parseBanners(Object data);
}
