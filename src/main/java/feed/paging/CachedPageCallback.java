/*
 * Delivers a cached page to a fetch listener. The cache load hands its result to onSuccess, which
 * runs the owning loader's parseResponse on a String and passes the parsed object to the listener
 * with source code 1. Any other result is passed on as null data. If the interceptor in $ic
 * returns a non-null result, the constructor or method body is skipped.
 */
package feed.paging;

import com.baidu.cpmilletcircle.OnFetchDataListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

/**
 * 用于读取缓存的回调
 */
public class CachedPageCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Loader whose parseResponse turns the cached text into data; in SpuListLoader that parse also
     * updates the loader's hasMore and offset, using whatever currentPage holds at that moment.
     */
    public PagedLoader loader;
    public OnFetchDataListener listener;

    public CachedPageCallback(PagedLoader loader, OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = loader;
            args[1] = listener;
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
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, statusCode, result) != null) {
            return;
        }
        // A null or non-String result still reaches the listener, as null data, so the caller gets
        // an answer either way.
        if (result instanceof String) {
            Object data = loader.parseResponse((String) result);
            listener.onDataFetched(1, data);
        } else {
            listener.onDataFetched(1, null);
        }
    }
}
