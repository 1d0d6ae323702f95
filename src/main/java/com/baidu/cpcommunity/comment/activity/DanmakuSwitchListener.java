/*
 * Callback for the danmaku switch: it logs the new state and shows or hides the circle-comment
 * overlay on the detail page's image holder.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.comment.holder.CommunityImageViewHolder;

import composablefunctions.UnaryFunction;

import kotlin.Unit;

public class DanmakuSwitchListener implements UnaryFunction<Boolean, Unit> {

    private final CommunityPlainTextDetailActivity detailActivity;

    public DanmakuSwitchListener(CommunityPlainTextDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public Unit invoke(Boolean on) {
        LogUtils2.log("----3180---弹幕开关：" + on);
        CommunityImageViewHolder imageHolder = CommunityPlainTextDetailActivity.imageHolderOf(detailActivity);
        // With no image holder, the switch has no effect beyond the log line.
        if (imageHolder != null) {
            imageHolder.controlCircleCommentOverlay(on);
        }
        return null;
    }
}
