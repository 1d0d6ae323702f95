/*
 * Connects the recommended-users row of the community list to the fragment. A tap on a user
 * records that position on the fragment. A follow request is sent through the data manager with a
 * FollowCallback that wraps the row's list owner. The static helpers apply a follow result to a
 * list owner, writing the returned follow status only on success with both the owner and the data
 * present.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;
import com.baidu.cp.tab.redesigned.holder.CommunityRecommendUsersViewHolder;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.tab.FollowCallback;

import callback.CommunityListOwner;

public class RecommendUserClickListener implements CommunityRecommendUsersViewHolder.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment owner;

    public RecommendUserClickListener(MainTabCommunityListFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = fragment;
    }

    /**
     * Delegates directly to applyFollowStatus with the same arguments.
     */
    public static void updateFollowStatus(CommunityListOwner communityListOwner, boolean success, CommunityFollowEntity.DataBean dataBean) {
        applyFollowStatus(communityListOwner, success, dataBean);
    }

    public static void applyFollowStatus(CommunityListOwner communityListOwner, boolean success, CommunityFollowEntity.DataBean dataBean) {
        // All three conditions must hold; a failed request, a null owner or a null bean leaves the
        // current follow status unchanged.
        if (success && communityListOwner != null && dataBean != null) {
            communityListOwner.setFollowStatus(dataBean.followStatus);
        }
    }

    @Override // com.baidu.cp.tab.redesigned.holder.CommunityRecommendUsersViewHolder.OnClickListener
    public void onFollowItemClick(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            // Only records the position on the fragment; no request is made here.
            MainTabCommunityListFragment.setFollowPosition(this.owner, position);
        }
    }

    @Override // com.baidu.cp.tab.redesigned.holder.CommunityRecommendUsersViewHolder.OnClickListener
    public void requestFollow(RecommendUsersInfoEntity.UserList userList, int followStatus, CommunityListOwner communityListOwner) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048577, this, userList, followStatus, communityListOwner) == null) {
            // A null user or a missing data manager drops the request without creating a callback.
            if (userList != null && MainTabCommunityListFragment.getDataManager(this.owner) != null) {
                // Sends the user's uid and the requested followStatus, with an empty string as the
                // third argument.
                MainTabCommunityListFragment.getDataManager(this.owner).sendAction(userList.uid, followStatus, "", new FollowCallback(communityListOwner));
            }
        }
    }
}
