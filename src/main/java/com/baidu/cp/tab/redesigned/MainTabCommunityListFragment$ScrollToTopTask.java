/*
 * Runnable that returns the feed to its top. On the follow tab it uses the fragment's
 * scrollFollowTabToTop, and on other tabs a plain scrollToPosition(0) on the recycler view. This
 * is the same first step InsertItemTask takes before it inserts an item.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$ScrollToTopTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$ScrollToTopTask(MainTabCommunityListFragment mainTabCommunityListFragment) {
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
            // isFollowTab is checked when the task runs, not when it is posted, so the tab active
            // at run time decides which scroll path is taken.
            if (MainTabCommunityListFragment.isFollowTab(this.this$0)) {
                MainTabCommunityListFragment.scrollFollowTabToTop(this.this$0);
            } else {
                MainTabCommunityListFragment.getRecyclerView(this.this$0).scrollToPosition(0);
            }
        }
    }
}
