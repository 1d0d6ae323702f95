/*
 * Wraps a fetch listener for one requested page. It forwards every callback unchanged, and on
 * onDataFetched it first records that page as the loader's currentPage. fetchNextOrRefresh builds
 * one of these per request, so the loader's page only moves when data arrives, and a failure
 * leaves it where it was.
 */
package feed.paging;

import com.baidu.cpmilletcircle.OnFetchDataListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 一个委托侦听器，用于在数据获取成功时更新加载器的currentPage。
 */
public class PageTrackingListener implements OnFetchDataListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PagedLoader loader;
    /**
     * Page this wrapper was made for: 1 on refresh, or the previous currentPage plus one.
     */
    public int page;
    public OnFetchDataListener listener;

    public PageTrackingListener(PagedLoader loader, int page, OnFetchDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = loader;
            args[1] = page;
            args[2] = listener;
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
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onDataFetched(int dataSource, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, dataSource, data) != null) {
            return;
        }
        // Set before forwarding, so the wrapped listener, and any loadMore it starts, already see
        // the new page; PageFetchCallback only calls this with non-null parsed data.
        loader.currentPage = page;
        listener.onDataFetched(dataSource, data);
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048577, this, isLoading) != null) {
            return;
        }
        listener.onLoadingStateChanged(isLoading);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048578, this, statusCode, message) != null) {
            return;
        }
        listener.onFailure(statusCode, message);
    }
}
