/*
 * Repository listener that caches recommend-users data on the fragment. A successful, non-null
 * result is wrapped as a CommunityTabItem of type 102 and stored with setRecommendUsersItem.
 * Nothing is inserted into the adapter here. InitialRecommendUsersTask and the task posted by
 * NoMoreDataListener read the stored item and insert it.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.community.feed.CommunityFeedRepository;

public class MainTabCommunityListFragment$RecommendUsersCallback implements CommunityFeedRepository.RecommendUsersListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$RecommendUsersCallback(MainTabCommunityListFragment mainTabCommunityListFragment) {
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

    @Override // app.community.feed.CommunityFeedRepository.RecommendUsersListener
    public void onResult(boolean success, RecommendUsersInfoEntity.DataBean dataBean) {
        Interceptable interceptable = $ic;
        // A failed or null result leaves the previously stored item in place. CpTagRankCallback
        // differs: it clears its item on a successful empty result.
        if ((interceptable == null || interceptable.invokeZL(1048576, this, success, dataBean) == null) && success && dataBean != null) {
            MainTabCommunityListFragment.setRecommendUsersItem(this.this$0, new CommunityTabItem(102, dataBean));
        }
    }
}
