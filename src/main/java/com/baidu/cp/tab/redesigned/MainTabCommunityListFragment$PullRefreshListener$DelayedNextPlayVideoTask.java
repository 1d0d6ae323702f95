/*
 * Runnable held by a PullRefreshListener that asks that listener's owner fragment to calculate the
 * next video to play, passing 100. It stores the listener, not the fragment, and reaches the
 * fragment through the listener's owner field.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$PullRefreshListener$DelayedNextPlayVideoTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PullRefreshListener this$1;

    public MainTabCommunityListFragment$PullRefreshListener$DelayedNextPlayVideoTask(PullRefreshListener mainTabCommunityListFragment$PullRefreshListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mainTabCommunityListFragment$PullRefreshListener};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = mainTabCommunityListFragment$PullRefreshListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // owner is read each time the task runs, so the call goes to whichever fragment the
            // listener holds at that moment. The work matches NextPlayVideoTask.
            this.this$1.owner.calculateNextPlayVideo(100L);
        }
    }
}
