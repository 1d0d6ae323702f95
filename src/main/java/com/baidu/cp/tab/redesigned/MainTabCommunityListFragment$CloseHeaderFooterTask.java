/*
 * Runnable bound to one fragment that ends the refresh layout's pull-refresh and load-more states,
 * but only when the layout is idle. The constructor stores the fragment in this$0 unless $ic is
 * set and its init flag has bit 1, in which case $ic runs the init body and this constructor
 * returns before the assignment.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$CloseHeaderFooterTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$CloseHeaderFooterTask(MainTabCommunityListFragment mainTabCommunityListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mainTabCommunityListFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = mainTabCommunityListFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // The finish calls run only when neither a refresh nor a load-more is in progress, so a
        // task that fires during an active pull or page load leaves that indicator alone.
        // finishRefresh returns the layout, which lets finishLoadMore chain on it.
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && !MainTabCommunityListFragment.getRefreshLayout(this.this$0).isRefreshing() && !MainTabCommunityListFragment.getRefreshLayout(this.this$0).isLoading()) {
            MainTabCommunityListFragment.getRefreshLayout(this.this$0).finishRefresh().finishLoadMore();
        }
    }
}
