/*
 * Acts on the item picked from a reply's long-press menu. Only the first item does anything: in
 * delete mode it asks the presenter to show a delete confirmation whose result comes back through
 * ReplyDeleteCallback, and otherwise it opens the report dialog.
 */
package com.baidu.cpcommunity.comment.holder;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.WenkuBottomListDialog;

public class ReplyMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ReplyLongClickListener longClickListener;
    public final boolean deleteMode;
    public final WenkuBottomListDialog dialog;

    public ReplyMenuItemClickListener(ReplyLongClickListener longClickListener, boolean deleteMode, WenkuBottomListDialog dialog) {
        this.longClickListener = longClickListener;
        this.deleteMode = deleteMode;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // 删除逻辑
            if (deleteMode) {
                if (longClickListener.holder.presenter != null
                        && longClickListener.holder.activity != null) {
                    // The holder's threadId and the reply's replyId identify what is deleted; both
                    // the presenter and the activity must be present, or nothing is shown.
                    longClickListener.holder.presenter.showDeleteCommentDialog(
                            longClickListener.holder.activity, longClickListener.holder.threadId,
                            longClickListener.entity.replyId,true, 0,
                            longClickListener.holder.uiType,new ReplyDeleteCallback(this));
                }
            } else {
                // 举报
                if (longClickListener.holder.actionHelper != null
                        && longClickListener.holder.activity != null) {
                    longClickListener.holder.actionHelper.showReportDialog(
                            longClickListener.holder.activity);
                }
            }
        }
        // Every pick dismisses the dialog, including items past the first and cases where the
        // presenter, the action helper or the activity is missing.
        dialog.dismiss();
    }
}
