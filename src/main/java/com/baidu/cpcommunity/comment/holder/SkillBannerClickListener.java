/*
 * Attached to the skill banner by updateSkillBanner together with the bound comment; a tap opens
 * the page chosen by openSkillPage and then sends a click event carrying the comment's type, the
 * source and the nid.
 */
package com.baidu.cpcommunity.comment.holder;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;

/** 用户点击卖同款标签，跳转对应页面并上报点击 */
class SkillBannerClickListener implements View.OnClickListener {
    private final CommunityImageViewHolder holder;
    private final CommunityCommentEntity entity;

    SkillBannerClickListener(CommunityImageViewHolder holder, CommunityCommentEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The entity captured when the banner was bound is used for both the link and the event.
        holder.openSkillPage(this.entity);
        BdStatisticsService.getInstance().sendEvent("10334",
                "act_id", "10334",
                "uiType", "图文",
                "type", entity.type,
                "from", holder.sourceFrom,
                "nid", entity.nid
        );
    }
}
