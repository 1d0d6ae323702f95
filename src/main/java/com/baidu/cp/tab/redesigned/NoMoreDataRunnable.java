/*
 * Runnable that LoadMoreListener posts with a delay; when it runs, it puts the owner fragment's
 * refresh layout into its no-more-data state.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NoMoreDataRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Used only to reach its owner fragment. run requires that fragment's refresh layout to still
     * be non-null when the delayed task fires.
     */
    public LoadMoreListener listener;

    public NoMoreDataRunnable(LoadMoreListener loadMoreListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{loadMoreListener};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.listener = loadMoreListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Runs after the 500 ms delay chosen by LoadMoreListener, on the refresh layout's
            // posting queue.
            MainTabCommunityListFragment.getRefreshLayout(this.listener.owner).setNoMoreData(true);
        }
    }
}
