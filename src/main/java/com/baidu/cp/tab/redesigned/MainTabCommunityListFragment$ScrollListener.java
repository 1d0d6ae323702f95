/*
 * RecyclerView scroll listener that keeps the fragment's scroll bookkeeping and auto-play helper
 * up to date. onScrolled adds each vertical delta to a running total and forwards the stored
 * scroll state to the helper. onScrollStateChanged stores the new state. When the list comes to
 * rest, it re-evaluates auto-play and tracks a statistics action if the list sits further down
 * than at the last stop. DelayedRefreshTask checks the same stored state.
 */
package com.baidu.cp.tab.redesigned;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$ScrollListener extends RecyclerView.OnScrollListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$ScrollListener(MainTabCommunityListFragment mainTabCommunityListFragment) {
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

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(1048577, this, recyclerView, dx, dy) == null) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive when scrolling down and negative when scrolling up, so the total is a
            // net offset. Scrolling down 300 and back up 100 leaves it 200 above its start value.
            MainTabCommunityListFragment.setTotalScrollY(this.this$0, MainTabCommunityListFragment.getTotalScrollY(this.this$0) + dy);
            // The state passed here is the one stored by the last onScrollStateChanged, not a
            // fresh read from the view.
            MainTabCommunityListFragment.getAutoPlayHelper(this.this$0).onScrollStateChanged(this.this$0.scrollTracker, MainTabCommunityListFragment.getScrollState(this.this$0));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, recyclerView, newState) == null) {
            super.onScrollStateChanged(recyclerView, newState);
            MainTabCommunityListFragment.setScrollState(this.this$0, newState);
            // 0 is RecyclerView's idle state, so this branch runs only when scrolling has stopped.
            if (newState == 0) {
                MainTabCommunityListFragment.getAutoPlayHelper(this.this$0).onScrollChanged(this.this$0.scrollTracker);
                // Example: with the total at 900 and the last reported value at 600,
                // scrolledFurther is true, 900 becomes the reported value and the action is
                // tracked once. Scrolling back up to 700 and stopping gives false, yet the
                // reported value still drops to 700, so a later stop at 800 reports again.
                boolean scrolledFurther = MainTabCommunityListFragment.getTotalScrollY(this.this$0) > MainTabCommunityListFragment.getReportedScrollY(this.this$0);
                MainTabCommunityListFragment.setReportedScrollY(this.this$0, MainTabCommunityListFragment.getTotalScrollY(this.this$0));
                if (scrolledFurther) {
                    BdStatisticsService.getInstance().trackAction("10387");
                }
            }
        }
    }
}
