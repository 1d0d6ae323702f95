/*
 * Runnable that places the fragment's stored recommend-users item at the head of the adapter's
 * follow-tab data. It passes position 0 and true to addFollowTabRecommendUsersData. The task
 * posted from NoMoreDataListener instead passes the current data size and false.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$InitialRecommendUsersTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$InitialRecommendUsersTask(MainTabCommunityListFragment mainTabCommunityListFragment) {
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
            // The item is whatever getRecommendUsersItem returns when the task runs.
            // RecommendUsersCallback stores a value there only on a successful, non-null result.
            MainTabCommunityListFragment.getAdapter(this.this$0).addFollowTabRecommendUsersData(MainTabCommunityListFragment.getRecommendUsersItem(this.this$0), 0, true);
        }
    }
}
