/*
 * Handles a pull-to-refresh gesture on the community list fragment by reloading all of its data.
 * Then, if the refresh layout exists, it posts a task that receives this listener and runs three
 * seconds later.
 */
package com.baidu.cp.tab.redesigned;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnRefreshListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.refresh.RefreshLayoutHost;

public class PullRefreshListener implements OnRefreshListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment owner;

    public PullRefreshListener(MainTabCommunityListFragment fragment) {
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

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnRefreshListener
    public void onRefresh(@NonNull RefreshLayoutHost refreshLayoutHost) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, refreshLayoutHost) == null) {
            // The reload starts before the delayed task is posted, so the 3000 ms count begins
            // after refreshAllDataFor returns.
            MainTabCommunityListFragment.refreshAllDataFor(this.owner);
            // Without a refresh layout the data is still reloaded, but no delayed task is posted.
            if (MainTabCommunityListFragment.getRefreshLayout(this.owner) != null) {
                MainTabCommunityListFragment.getRefreshLayout(this.owner).postDelayed(new MainTabCommunityListFragment$PullRefreshListener$DelayedNextPlayVideoTask(this), 3000);
            }
        }
    }
}
