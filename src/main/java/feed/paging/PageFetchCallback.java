/*
 * Handles the network answer for one requested page of a PagedLoader. On success it parses the
 * body through the loader and hands parsed data to the listener with source code 0, or reports
 * failure -1. For page 1 it also stores the raw body in the file cache, under the same kind of key
 * that fetchPageWithSize looks up. On both success and failure it ends by clearing the loader's
 * loading flag, which lets requestPage accept the next request.
 */
package feed.paging;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.baidu.cpmilletcircle.OnFetchDataListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import obritec.BaseRequest;
import app.filecache.FileCache;

import java.util.Map;

public class PageFetchCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PagedLoader loader;
    public OnFetchDataListener listener;
    public int page;
    /**
     * Request object the page was sent with; its applied params give the cache key for page 1.
     */
    public BaseRequest params;
    public int pageSize;

    public PageFetchCallback(PagedLoader loader, OnFetchDataListener listener, int page, BaseRequest params, int pageSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = loader;
            args[1] = listener;
            args[2] = page;
            args[3] = params;
            args[4] = pageSize;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.loader = loader;
        this.listener = listener;
        this.page = page;
        this.params = params;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int responseCode, String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, responseCode, message) != null) {
            return;
        }
        // The base handler runs before the listener hears of the failure, and loading is cleared
        // last, so the listener sees the failure before the loading=false notice.
        super.onFailure(responseCode, message);
        listener.onFailure(responseCode, message);
        PagedLoader.setLoadingOf(loader, false, listener);
    }

    @Override
    public void onSuccess(int responseCode, String responseBody) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, responseCode, responseBody) != null) {
            return;
        }
        // The parser reads currentPage as the page this answer holds (hasMore compares the total
        // with currentPage * pageSize), so it is set first and put back when the answer fails.
        int previousPage = loader.currentPage;
        loader.currentPage = page;
        Object data = loader.parseResponse(responseBody);
        if (data == null) {
            loader.currentPage = previousPage;
        }
        if (data != null) {
            listener.onDataFetched(0, data);
            // 如果是第一页，则缓存数据
            if (page == 1) {
                Map<String, String> appliedParams = params.getAppliedParams();
                // buildCacheKey writes pn and rn into this map, so the key matches the one
                // fetchPageWithSize builds; for example, page 1 with pageSize 20 is saved under
                // pn=1, rn=20 and is only found by a cache read with size 20.
                String cacheKey = loader.buildCacheKey(appliedParams, page, pageSize);
                // 缓存
                if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(responseBody)) {
                    FileCache.getInstance().saveAsync(cacheKey, responseBody);
                }
            }
        } else {
            // The raw body is passed as the failure message, and currentPage has already been put
            // back at this point.
            listener.onFailure(-1, responseBody); // 解析失败
        }
        PagedLoader.setLoadingOf(loader, false, listener);
    }
}
