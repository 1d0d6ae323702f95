/*
 * Serves two click sources with one class. As a view click listener it calls doBrowseCommunityTag
 * on an image holder, and as a topic adapter listener it passes the chosen topic to
 * dispatchTopicClick with a follow-topics holder. Each constructor sets one of the two holders and
 * leaves the other null, so an instance suits only the path that matches its constructor.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

import com.baidu.cp.tab.redesigned.adapter.FollowTopicsAdapter;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;

public class TopicClickListener implements View.OnClickListener, FollowTopicsAdapter.OnTopicClickListener {

    private final MainTabListImageViewHolder holder;

    final MainTabListFollowTopicsViewHolder topicsHolder;

    public TopicClickListener(MainTabListImageViewHolder hold) {
        holder = hold;
        topicsHolder = null;
    }

    TopicClickListener(MainTabListFollowTopicsViewHolder holder) {
        this.topicsHolder = holder;
        this.holder = null;
    }

    @Override
    public void onClick(View v) {
        holder.doBrowseCommunityTag();
    }

    @Override
    public final void onTopicClick(FollowTopicsEntity.TopicItem topic) {
        MainTabListFollowTopicsViewHolder.dispatchTopicClick(topicsHolder, topic);
    }
}
