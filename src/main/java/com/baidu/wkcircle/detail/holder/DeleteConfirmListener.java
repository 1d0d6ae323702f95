/*
 * Handles the buttons of the delete confirmation dialog. Confirming starts the holder's delete
 * request with the context and content captured when the dialog was built, and cancelling does
 * nothing here.
 */
package com.baidu.wkcircle.detail.holder;

import android.content.Context;

import com.baidu.chengpian.base.view.widget.MessageDialog;

class DeleteConfirmListener implements MessageDialog.MsgDialogAllCallBack{

    private final WkCircleDetailBaseCommentItemHolder holder;
    private final Context context;
    private final String content;

    public DeleteConfirmListener(WkCircleDetailBaseCommentItemHolder holder,Context context,String content){
        this.holder = holder;
        this.context = context;
        this.content = content;
    }
    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onPositiveClick() {
        holder.deleteComment(context, content);
    }
}
