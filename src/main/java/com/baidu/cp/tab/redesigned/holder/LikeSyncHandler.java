/*
 * Listens for event type 343 carrying a CommunityMixItemEntity and copies its like flag onto the
 * holder it was built with, but only when the event's nid matches the nid the holder currently
 * shows. The holder adds and removes this listener itself.
 */
package com.baidu.cp.tab.redesigned.holder;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

/**
 * 按nid同步点赞状态
 */
public class LikeSyncHandler implements EventHandler {
    public final MainTabListBaseViewHolder holder;

    public LikeSyncHandler(MainTabListBaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(Event e) {
        if (e == null) {
            return;
        }
        switch (e.getType()) {
            case 343:
                if (e.getData() instanceof CommunityMixItemEntity) {
                    CommunityMixItemEntity data = (CommunityMixItemEntity) e.getData();
                    // A null nid on either side never matches.
                    if (data.nid != null && holder.mRawData != null && data.nid.equals(holder.mRawData.nid)) {
                        MainTabListBaseViewHolder.applyLikeState(holder, data.isLike);
                    }
                }
                break;
        }
    }
}
