/*
 * Runnable, created by NoMoreDataListener, that appends the fragment's recommend-users item after
 * the last feed item. It holds the listener rather than the fragment and reaches the fragment
 * through the listener's this$0.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$NoMoreDataListener$DelayedRecommendUsersTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment$NoMoreDataListener this$1;

    public MainTabCommunityListFragment$NoMoreDataListener$DelayedRecommendUsersTask(MainTabCommunityListFragment$NoMoreDataListener mainTabCommunityListFragment$NoMoreDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mainTabCommunityListFragment$NoMoreDataListener};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = mainTabCommunityListFragment$NoMoreDataListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The position is read when the task runs, not when it is posted. With 12 items in the
            // adapter at that moment, the item goes to index 12, the end of the list. false is
            // passed where InitialRecommendUsersTask passes true.
            MainTabCommunityListFragment.getAdapter(this.this$1.this$0).addFollowTabRecommendUsersData(MainTabCommunityListFragment.getRecommendUsersItem(this.this$1.this$0), MainTabCommunityListFragment.getAdapter(this.this$1.this$0).getData().size(), false);
        }
    }
}
