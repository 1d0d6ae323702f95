/*
 * Receives comment and praise taps from a comment row's praise-and-comment view and forwards them
 * to the holder's item click callback. It passes along the Integer tag of the row's item view and
 * the data object supplied when it was built.
 */
package com.baidu.wkcircle.detail.holder;

import com.baidu.wkcircle.R;

import contract.NotificationHelper;

class CommentActionListener implements NotificationHelper
{
    private final Object data;
    private final WkCircleDetailBaseCommentItemHolder holder;

    public CommentActionListener(WkCircleDetailBaseCommentItemHolder holder,Object data){
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onCommentClick() {
        // Both taps reach the same callback object, told apart only by the view id. The item
        // view's tag must be an Integer or the cast fails.
        WkCircleDetailBaseCommentItemHolder.getCallback(holder).onItemChildClick(null, (Integer) holder.itemView.getTag(), R.id.circle_detail_comment_layout,data);
    }

    @Override
    public void onPraiseClick() {
        WkCircleDetailBaseCommentItemHolder.getPraiseCallback(holder).onItemChildClick(null, (Integer) holder.itemView.getTag(), R.id.circle_detail_praise_layout, data);
    }
}
