/*
 * Handles a tap in the long-press bottom menu built by CommunityImageViewHolder.showBottomMenu.
 * Position 0 is the only item that menu adds; a tap on it sends a statistics event with the
 * comment's nid and asks the holder to save the image at the remembered pager index.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/** 用户在底部弹窗选择"保存到相册"时发起权限请求并执行操作 */
class BottomMenuItemListener implements CpBottomListDialog.OnItemClickListener {
    private final CommunityImageViewHolder holder;
    /**
     * Pager page that was long-pressed, captured when the menu was built; the menu's own position
     * only identifies the menu item.
     */
    private final int index;

    BottomMenuItemListener(CommunityImageViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            BdStatisticsService.getInstance().sendEvent("10342",
                    "act_id", "10342",
                    "nid", this.holder.comment.nid
            );
            this.holder.requestSaveImage(this.index);
        }
    }
}
