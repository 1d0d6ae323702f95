/*
 * Reacts to the refresh layout's load-more gesture for the community list fragment. When the data
 * manager reports more pages, it starts the next page load unless a pull refresh is in progress.
 * Otherwise it posts NoMoreDataRunnable, which marks the list as finished half a second later.
 */
package com.baidu.cp.tab.redesigned;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnLoadMoreListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.refresh.RefreshLayoutHost;

public class LoadMoreListener implements OnLoadMoreListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment owner;

    public LoadMoreListener(MainTabCommunityListFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = fragment;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(@NonNull RefreshLayoutHost refreshLayoutHost) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, refreshLayoutHost) == null) {
            if (MainTabCommunityListFragment.getDataManager(this.owner).canLoadMore()) {
                // While a refresh is running, the load-more request is dropped, not queued, so a
                // page load never starts alongside a full refresh.
                if (!MainTabCommunityListFragment.getRefreshLayout(this.owner).isRefreshing()) {
                    MainTabCommunityListFragment.loadHotDataFor(this.owner);
                }
            } else {
                // The no-more-data flag is set 500 ms later by the posted runnable rather than
                // inside this callback.
                MainTabCommunityListFragment.getRefreshLayout(this.owner).postDelayed(new NoMoreDataRunnable(this), 500);
            }
        }
    }
}
