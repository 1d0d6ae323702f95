/*
 * Load-more listener for the fragment's recycler view. When load-more fires and the footer is not
 * already refreshing, it starts the footer and calls the fragment's invokeClearSelection.
 */
package com.baidu.datalib.detail.download.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyDownloadTabFragment$LoadMoreListener implements OnLoadMoreListener {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$LoadMoreListener(MyDownloadTabFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override // com.aspsine.irecyclerview.OnLoadMoreListener
    public void onLoadMore() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The isRefreshing check keeps repeated load-more callbacks from restarting the footer
            // while it is still running.
            if (!MyDownloadTabFragment.getFooterView(this.fragment).isRefreshing()) {
                MyDownloadTabFragment.getFooterView(this.fragment).onStart();
                // onStart runs before invokeClearSelection, so the footer enters its loading state
                // first. No page load is started directly in this method.
                MyDownloadTabFragment.invokeClearSelection(this.fragment);
            }
        }
    }
}
