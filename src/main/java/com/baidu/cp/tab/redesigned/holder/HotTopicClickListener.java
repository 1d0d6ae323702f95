/*
 * Click listener tied to one hot-topic item. A tap passes that item and the tapped view to the
 * holder's trackTopicClick.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixHotTopicEntity;

final class HotTopicClickListener implements View.OnClickListener {

    final MainTabListHotTopicViewHolder holder;

    /**
     * Fixed at construction, so each listener instance serves exactly one item, and each item view
     * needs its own instance.
     */
    final CommunityMixHotTopicEntity.CommunityMixTopicItemEntity item;

    HotTopicClickListener(
        MainTabListHotTopicViewHolder holder,
        CommunityMixHotTopicEntity.CommunityMixTopicItemEntity item
    ) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        holder.trackTopicClick(item, v);
    }
}
