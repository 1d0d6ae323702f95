/*
 * Applies the result of a follow or unfollow request to the feed holder. onIndexSelected takes the
 * new status flags and stores them on the item entity. It converts them to a FollowState and
 * refreshes the button. It then sends event 344 with the item's nid and status. A follow also
 * shows a toast and runs the skill action. onRefresh only reruns the skill action, and only for a
 * follow.
 */
package com.baidu.cpcommunity.video.holder;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.FollowState;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;

import component.toolkit.utils.toast.WenkuToast;

import app.callbacks.IndexCallback;

import util3.FollowStateUtils;

/**
 * 关注回调实现
 */
public class FollowCallback implements IndexCallback {
    private final CpCommunityVideoFeedViewHolder feedHolder;
    private final boolean isFollow;

    public FollowCallback(CpCommunityVideoFeedViewHolder feedHolder, boolean isFollow) {
        this.feedHolder = feedHolder;
        this.isFollow = isFollow;
    }

    @Override
    public void onIndexSelected(int index) {
        
        // This check must run before the state is overwritten below. For an unfollow, a previous
        // state of UN_FOLLOW or NEED_FOLLOW_BACK reports "1".
        if (!isFollow && (CpCommunityVideoFeedViewHolder.getFollowState(feedHolder) == FollowState.UN_FOLLOW || 
                            CpCommunityVideoFeedViewHolder.getFollowState(feedHolder) == FollowState.NEED_FOLLOW_BACK)) {
            
            CpCommunityVideoFeedViewHolder.callReportFollowState(feedHolder, "1");
        }
        
        
        // The entity field is written first because the event payload below reads followStatus
        // back from the entity.
        CpCommunityVideoFeedViewHolder.getItemEntity(feedHolder).followStatus = index;
        CpCommunityVideoFeedViewHolder.setFollowState(feedHolder, FollowStateUtils.stateFromFlags(index));
        CpCommunityVideoFeedViewHolder.callUpdateFollowButton(feedHolder);

        
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nid", CpCommunityVideoFeedViewHolder.getItemEntity(feedHolder).nid);
        jsonObject.put("followStatus", CpCommunityVideoFeedViewHolder.getItemEntity(feedHolder).followStatus);
        CommonStatusChangeEntity notiEntity = new CommonStatusChangeEntity("CPCommunityContentFollowTypeChangeNotification", jsonObject);
        EventDispatcher.getInstance().sendEvent(new Event(344, notiEntity));

        
        if (isFollow) {
            WenkuToast.show("关注成功");
            
            CpCommunityVideoFeedViewHolder.callSkillAction(feedHolder, CpCommunityVideoFeedViewHolder.getItemEntity(feedHolder));
        }
    }

    @Override
    public void onRefresh() {
        if (isFollow) {
            CpCommunityVideoFeedViewHolder.callSkillAction(feedHolder, CpCommunityVideoFeedViewHolder.getItemEntity(feedHolder));
        }
    }
}
