/*
 * Click handler given to the sub-image adapter by ImageSizeCallback, reaching the holder through
 * the callback's loader. A tap opens the full-screen preview at the tapped page and logs an event;
 * a long press logs an event and shows the save-to-gallery bottom menu.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.adapter.CommunitySubImageViewAdapter;

/**
 * 子图点击回调
 * 点击子图时启动全屏预览，长按时弹出底部菜单
 */
final class SubImageClickListener implements CommunitySubImageViewAdapter.OnImageClickListener {
    private final ImageSizeCallback callback;

    SubImageClickListener(ImageSizeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onImageClick(int position) {
        this.callback.loader.holder.startImagePreviewActivity(position);
        BdStatisticsService.getInstance().sendEvent("10337",
                "act_id", "10337",
                "nid", this.callback.loader.holder.comment.nid);
    }

    @Override
    public void onImageLongClick(int position) {
        BdStatisticsService.getInstance().sendEvent("10341",
                "act_id", "10341",
                "nid", this.callback.loader.holder.comment.nid);
        // The event is sent before showBottomMenu checks for a quick repeated tap, so it is logged
        // even when no menu appears.
        this.callback.loader.holder.showBottomMenu(position);
    }
}
