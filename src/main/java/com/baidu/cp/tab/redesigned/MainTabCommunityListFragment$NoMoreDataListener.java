/*
 * Footer listener that reacts when the community list reports it has run out of data. When every
 * condition holds, it marks recommend users as shown on the fragment and posts a
 * DelayedRecommendUsersTask on the recycler view to run after 500 ms. That task appends the
 * recommend-users item at the end of the list.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cp.tab.redesigned.view.CommunityListFooter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$NoMoreDataListener implements CommunityListFooter.OnListNoMoreDataListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$NoMoreDataListener(MainTabCommunityListFragment mainTabCommunityListFragment) {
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

    @Override // com.baidu.cp.tab.redesigned.view.CommunityListFooter.OnListNoMoreDataListener
    public void onNoMoreData(boolean noMore) {
        Interceptable interceptable = $ic;
        // Every condition must hold: follow tab, noMore true, and a non-null recycler view, adapter and
        // adapter data. Otherwise nothing is marked or posted.
        if ((interceptable == null || interceptable.invokeZ(1048576, this, noMore) == null) && MainTabCommunityListFragment.isFollowTab(this.this$0) && noMore && MainTabCommunityListFragment.getRecyclerView(this.this$0) != null && MainTabCommunityListFragment.getAdapter(this.this$0) != null && MainTabCommunityListFragment.getAdapter(this.this$0).getData() != null) {
            // The mark is set at once, while the append waits for the posted task, so the mark is
            // already in place before the item reaches the adapter.
            MainTabCommunityListFragment.markRecommendUsersShown(this.this$0);
            // View.postDelayed queues the task on the view's main-thread queue. The task is built
            // with this listener so it can reach the fragment through this$0, and each qualifying
            // callback posts a new task.
            MainTabCommunityListFragment.getRecyclerView(this.this$0).postDelayed(new MainTabCommunityListFragment$NoMoreDataListener$DelayedRecommendUsersTask(this), 500L);
        }
    }
}
