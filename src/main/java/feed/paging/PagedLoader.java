/*
 * Base class for page-by-page list loading. Subclasses supply the request and the parser, and this
 * class handles page numbers, the offset token, the one-request-at-a-time lock and the file cache.
 * refresh and loadMore go to the network through fetchNextOrRefresh and requestPage.
 * loadFirstPage, fetchPageNumber and fetchPageWithSize only read the cache. State is shared with
 * the callbacks through public fields: parsing sets hasMore and offset, and the callbacks set
 * currentPage and loading.
 */
package feed.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cpmilletcircle.OnFetchDataListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.filecache.FileCache;
import app.httpclient.HttpClientManager2;
import obritec.BaseRequest;

import java.util.Map;

public abstract class PagedLoader {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * 分页偏移标识，首屏时为0
     */
    public int offset;
    /**
     * Last page delivered; starts at 1, and the next loadMore asks for currentPage + 1.
     */
    public int currentPage;
    public int pageSize;
    /**
     * Stays false until a parse sets it, so loadMore does nothing before a first successful parse.
     */
    public boolean hasMore;
    /**
     * True while a network request is out; requestPage rejects new requests while it is set.
     */
    public boolean loading;

    public PagedLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        currentPage = 1;
        pageSize = 20;
        offset = 0;
    }

    public static void setLoadingOf(PagedLoader loader, boolean loading, OnFetchDataListener listener) {
        loader.setLoading(loading, listener);
    }

    /**
     * Stores the flag and tells the listener, if one is given, of the new state; the static
     * setLoadingOf used by the callbacks calls this.
     */
    public final void setLoading(boolean loading, @Nullable OnFetchDataListener listener)
    {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZL(1048587, this, loading, listener) != null) {
            return;
        }
        this.loading = loading;
        if (listener != null) {
            listener.onLoadingStateChanged(loading);
        }
    }

    @NonNull
    public abstract BaseRequest createRequestParams();

    @Nullable
    public abstract Object parseResponse(String responseText);

    /**
     * Reads from the cache only: no network request is made here. If a stored body exists, it is
     * loaded asynchronously and parsed by CachedPageCallback. Otherwise the listener gets source 1
     * with null data at once, on the calling thread.
     */
    public void fetchPageWithSize(int page, int size, @NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIIL(1048576, this, page, size, listener) != null) {
            return;
        }
        BaseRequest params = createRequestParams();
        params.getParams();
        // buildCacheKey adds pn and rn to the applied params, so the key depends on both page and
        // size, for example page 1 with size 20.
        final String cacheKey = buildCacheKey(params.getAppliedParams(), page, size);

        if (FileCache.getInstance().hasCache(cacheKey)) {
            // 如果有缓存，先读缓存并立即返回
            FileCache.getInstance().loadAsync(cacheKey, new CachedPageCallback(this, listener));
        } else {
            // 如果缓存不存在，则回调空数据
            listener.onDataFetched(1, null); // null 表示无数据
        }
    }

    public void fetchPageNumber(int pn, @NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, pn, listener) != null) {
            return;
        }
        this.fetchPageWithSize(pn, this.pageSize, listener);
    }

    public boolean hasMore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.hasMore;
    }

    public void loadMore(@NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, listener) != null) {
            return;
        }
        // Reads the field directly, so a subclass override of hasMore() does not change this
        // check.
        if (this.hasMore) {
            this.fetchNextOrRefresh(false, listener);
        }
    }
    /**
     * Writes pn and rn into the given map, replacing any earlier values, then encodes the map with
     * FileCache; a null map gives a null key.
     */
    @Nullable
    public String buildCacheKey(@Nullable Map<String, String> params, int pageNumber, int pageSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(1048583, this, params, pageNumber, pageSize);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (params != null) {
            params.put("pn", String.valueOf(pageNumber));
            params.put("rn", String.valueOf(pageSize));
            return FileCache.getInstance().encodeParams(params);
        } else {
            return null;
        }
    }

    public void refresh(@NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048585, this, listener) != null) {
            return;
        }
        this.fetchNextOrRefresh(true, listener);
    }

    public void fetchNextOrRefresh(boolean isRefresh, @NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZL(1048579, this, isRefresh, listener) != null) {
            return;
        }
        // Example: currentPage 3 gives page 4; a refresh always asks for page 1, whatever
        // currentPage is.
        int nextPage = isRefresh ? 1 : currentPage + 1;
        this.requestPage(nextPage, this.pageSize, new PageTrackingListener(this, nextPage, listener));
    }

    public void loadFirstPage(@NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048586, this, listener) != null) {
            return;
        }
        // Goes through the cache-only path, with the loader's pageSize.
        this.fetchPageNumber(1, listener);
    }

    public void requestPage(int pageNumber, int size, @NonNull OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIIL(1048578, this, pageNumber, size, listener) != null) {
            return;
        }
        // Only one request at a time: a second call while loading fails at once with -1 and leaves
        // the running request and the flag untouched.
        if (loading) {
            listener.onFailure(-1, "正在请求中。");
            return;
        }
        // Set before the request is built, so the listener hears loading=true before any answer;
        // PageFetchCallback clears it when the answer or failure comes back.
        setLoading(true, listener);

        BaseRequest params = createRequestParams();
        String url = params.getUrl();
        Map<String, String> map = params.getParams();
        map.put("pn", String.valueOf(pageNumber));
        map.put("rn", String.valueOf(size));
        // Page 1 resets the offset token to 0, later pages send the token the last parse stored,
        // and page numbers below 1 send no offsetFlag.
        if (pageNumber == 1) {
            offset = 0;
            map.put("offsetFlag", String.valueOf(offset));
        } else if (pageNumber > 1) {
            map.put("offsetFlag", String.valueOf(offset));
        }
        HttpClientManager2.getInstance().getWithParams(
                url,
                map,
                new PageFetchCallback(this, listener, pageNumber, params, size));
    }
}
