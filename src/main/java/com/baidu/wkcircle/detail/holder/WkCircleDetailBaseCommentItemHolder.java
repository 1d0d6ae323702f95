/*
 * Shared binding and delete logic for comment rows. The base config does nothing, so rows are
 * drawn through bindContent, bindDeleteButton and bindPraise. A status of 4 is treated as a
 * deleted comment: the placeholder text is shown in grey, and the praise layout and the delete
 * button are hidden. Deletion runs in order: the delete button opens a confirmation dialog,
 * DeleteConfirmListener calls deleteComment, which shows loading and sends the request, and
 * DeleteResponseHandler reports the result and calls hideLoading. All three static getters return
 * the one inherited callback, so each outcome must be told apart by its view id.
 */
package com.baidu.wkcircle.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.WkCircleDetailActivity;
import com.baidu.wkcircle.detail.view.WkCircleDetailPraiseAndCommentView;

import com.baidu.chengpian.base.view.adapter.ItemClickCallback;

import circlerequest.CommentDeleteRequest;

import network.NetworkClient;

import javax.annotation.Nullable;

public class WkCircleDetailBaseCommentItemHolder extends BaseRecyclerViewHolder {
    public WkCircleDetailBaseCommentItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void config(Object model) {

    }

    public void bindContent(int status, String content) {
        TextView contentView = itemView.findViewById(R.id.circle_detail_comment_info_content);
        // Status 4 switches every widget the else branch sets, so a recycled row never keeps the
        // previous row's state.
        if (status == 4) {
            contentView.setText(itemView.getContext().getString(R.string.circle_deleted));
            contentView.setTextColor(itemView.getContext().getResources().getColor(R.color.text_999));
            itemView.findViewById(R.id.circle_detail_comment_praise_layout).setVisibility(View.GONE);
        } else {
            contentView.setText(content);
            contentView.setTextColor(itemView.getContext().getResources().getColor(R.color.text_222));
            itemView.findViewById(R.id.circle_detail_comment_praise_layout).setVisibility(View.VISIBLE);
        }
    }

    public void bindDeleteButton(Context context, @Nullable boolean isMe, int status, String content) {
        View deleteButton = itemView.findViewById(R.id.circle_detail_comment_delete);
        // The delete button appears only for the current user's own comment that is not already
        // deleted (status 4). Otherwise it is hidden and its old listener is left in place.
        if (isMe && status != 4) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(v -> onDeleteClick(context, content, v));
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }


    public void bindPraise(boolean isMe, int status, String text, Object data) {
        WkCircleDetailPraiseAndCommentView praiseLayout = itemView.findViewById(R.id.circle_detail_comment_praise_layout);
        // A new listener is built on every bind, so clicks carry the data of the latest bind.
        praiseLayout.setData(isMe, status, text, new CommentActionListener(this,data));
    }

    private void onDeleteClick(Context context, String content, View v) {
        showDeleteDialog(context, content);
    }

    public void showDeleteDialog(Context context, String content) {
        // The dialog uses the item view's context, while the passed context is kept only to drive
        // the loading indicator.
        MessageDialog messageDialog = new MessageDialog(itemView.getContext());
        messageDialog.setMessageText("是否删除", "取消", "确认");
        messageDialog.setListener(new DeleteConfirmListener(this,context, content));
        messageDialog.show();
    }

    void deleteComment(Context context, String content) {
        // Loading is shown only when the context is the detail activity. In any other context the
        // request still runs with no indicator.
        if (context instanceof WkCircleDetailActivity) {
            ((WkCircleDetailActivity) context).showLoading();
        }
        // The content string given to bindDeleteButton is what the delete request is built from.
        CommentDeleteRequest deleteRequest = new CommentDeleteRequest(content);
        NetworkClient.getInstance().sendRequest(deleteRequest.getRequestUrl(), deleteRequest.getRequestParams(), new DeleteResponseHandler(this,context));
    }

    void hideLoading(Context context) {
        if (context instanceof WkCircleDetailActivity) {
            ((WkCircleDetailActivity) context).hideLoading();
        }
    }

    // Expose the inherited protected item click listener to the listener classes of this package.
    public static ItemClickCallback getCallback(WkCircleDetailBaseCommentItemHolder holder) {
        return holder.callback;
    }

    /**
     * Same object as getCallback. Separate names only label the call sites.
     */
    public static ItemClickCallback getPraiseCallback(WkCircleDetailBaseCommentItemHolder holder) {
        return holder.callback;
    }

    public static ItemClickCallback getDeleteCallback(WkCircleDetailBaseCommentItemHolder holder) {
        return holder.callback;
    }
}
