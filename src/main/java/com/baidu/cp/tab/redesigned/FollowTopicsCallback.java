/*
 * Applies a follow-topics result to the owning fragment's list header, reading and writing the
 * fragment's state only through static helpers on MainTabCommunityListFragment.
 */
package com.baidu.cp.tab.redesigned;

import app.community.feed.CommunityFeedRepository;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;

/**
 * FollowTopicsListener的实现类，根据关注话题结果更新列表头部
 */
public class FollowTopicsCallback implements CommunityFeedRepository.FollowTopicsListener {

    private final MainTabCommunityListFragment ownerFragment;

    public FollowTopicsCallback(MainTabCommunityListFragment owner) {
        this.ownerFragment = owner;
    }

    @Override
    public void onResult(boolean success, FollowTopicsEntity.DataBean topics) {
        // A failed request leaves the stored item and any existing header untouched.
        if (!success) {
            return;
        }
        // A null bean, a null list or an empty list all count as no topics, so the stored item is
        // cleared and the header removed.
        if (topics == null || topics.list == null || topics.list.isEmpty()) {
            MainTabCommunityListFragment.setVideoItem(ownerFragment, null);
            MainTabCommunityListFragment.getAdapter(ownerFragment).removeFollowTopicsHeader();
            return;
        }
        // The item is stored on every non-empty result, but the header is inserted only when the
        // fragment is the follow tab.
        MainTabCommunityListFragment.setVideoItem(ownerFragment,
                new CommunityTabItem(103, topics));
        if (MainTabCommunityListFragment.isFollowTabFor(ownerFragment)) {
            MainTabCommunityListFragment.getAdapter(ownerFragment).insertFollowTopicsHeader(MainTabCommunityListFragment.getVideoItem(ownerFragment));
            if (MainTabCommunityListFragment.getRecyclerView(ownerFragment) != null) {
                MainTabCommunityListFragment.getRecyclerView(ownerFragment).scrollToPosition(0);
            }
        }
    }
}
