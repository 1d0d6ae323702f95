package com.baidu.cp.tab.redesigned.holder;

import com.baidu.cp.tab.redesigned.adapter.FollowTopicsAdapter;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;

/**
 * Adapts the adapter's topic callback to the holder's static dispatcher, passing the clicked topic
 * straight through to the bound holder.
 */
final class TopicClickListener implements FollowTopicsAdapter.OnTopicClickListener {

    final MainTabListFollowTopicsViewHolder holder;

    TopicClickListener(MainTabListFollowTopicsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onTopicClick(FollowTopicsEntity.TopicItem topic) {
        MainTabListFollowTopicsViewHolder.dispatchTopicClick(holder, topic);
    }
}
