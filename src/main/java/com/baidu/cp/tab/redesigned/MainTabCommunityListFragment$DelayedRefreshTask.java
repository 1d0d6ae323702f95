/*
 * Runnable that asks the fragment's auto-play helper to re-evaluate playback from the scroll
 * tracker, but only if the list is idle at the moment the task runs. It stores only the owning
 * fragment and reads the scroll state and the helper through the fragment's static accessors.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$DelayedRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$DelayedRefreshTask(MainTabCommunityListFragment mainTabCommunityListFragment) {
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
        // getScrollState returns the value the scroll listener stores, and 0 is RecyclerView's
        // idle state. A task that fires mid-drag or mid-fling therefore does nothing, and the
        // scroll listener's idle branch makes the same onScrollChanged call once scrolling stops.
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && MainTabCommunityListFragment.getScrollState(this.this$0) == 0) {
            MainTabCommunityListFragment.getAutoPlayHelper(this.this$0).onScrollChanged(this.this$0.scrollTracker);
        }
    }
}
