/*
 * Opens a bottom menu when a reply is long-pressed, choosing between a delete menu and a report
 * menu. ReplyMenuItemClickListener receives the picked item along with the mode chosen here and
 * the dialog, so that it can act and then dismiss the dialog.
 */
package com.baidu.cpcommunity.comment.holder;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WenkuBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;

import contentreport.ContentTypes;

public class ReplyLongClickListener implements View.OnLongClickListener {
    public final CommunityReplyViewHolder holder;
    public final CommunityReplyEntity entity;
    public final int position;

    public ReplyLongClickListener(CommunityReplyViewHolder holder, int position, CommunityReplyEntity entity) {
        this.holder = holder;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View view) {
        LogUtils2.log("----2020---onLongClick：" + position);
        WenkuBottomListDialog dialog = new WenkuBottomListDialog(holder.activity);
        boolean deleteMode;
        int menuResId;
        // Delete is offered when the reply is marked isAuthor or when the WKConfig expandedFlag is
        // set; only this branch reports a statistics event when the menu appears.
        if (entity.isAuthor || WKConfig.getInstance().expandedFlag) {
            deleteMode = true;
            menuResId = R.array.community_comment_list_item_delete;
            // 展现删除弹窗
            BdStatisticsService.getInstance().sendEvent("10331",
                    "act_id", "10331",
                    "uiType", ContentTypes.getContentTypeName(holder.uiType));
        } else {
            deleteMode = false;
            menuResId = R.array.community_comment_list_item_report;
        }
        dialog.setItems(menuResId,
                new ReplyMenuItemClickListener(this, deleteMode, dialog));
        dialog.show();
        // Returning true consumes the long press, so the row's ordinary click listener does not
        // also fire.
        return true;
    }
}
