/*
 * Runnable that asks the fragment to calculate the next video to play, calling
 * calculateNextPlayVideo with 100. It holds only the owning fragment and has no conditions of its
 * own, unlike DelayedRefreshTask, which checks the scroll state first.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$NextPlayVideoTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$NextPlayVideoTask(MainTabCommunityListFragment mainTabCommunityListFragment) {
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
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The fragment's instance method is called directly rather than through a static
            // accessor, and 100L is passed on unchanged.
            this.this$0.calculateNextPlayVideo(100L);
        }
    }
}
