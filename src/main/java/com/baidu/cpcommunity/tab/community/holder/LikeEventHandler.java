/*
 * Keeps one row's like state in step with event 343: when the event carries a
 * CommunityMixItemEntity whose nid matches the row's bound entity, the row adopts its isLike.
 */
package com.baidu.cpcommunity.tab.community.holder;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

public class LikeEventHandler implements EventHandler {

    private final CommunityListBaseViewHolder viewHolder;

    public LikeEventHandler(CommunityListBaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 343) {
            if (event.getData() instanceof CommunityMixItemEntity) {
                CommunityMixItemEntity data = (CommunityMixItemEntity) event.getData();
                // Events with a null nid, and rows with no bound entity, are ignored.
                if (data.nid != null && viewHolder.mMixItemData != null && data.nid.equals(viewHolder.mMixItemData.nid)) {
                    viewHolder.setLikeState(data.isLike);
                }
            }
        }
    }
}
