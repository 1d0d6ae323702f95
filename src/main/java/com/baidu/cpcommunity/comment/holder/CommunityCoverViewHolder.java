/*
 * Renders the single cover row that stands in for real comments in a comment list. Depending on
 * the entity's coverType, it shows an empty-comments prompt, a network error panel or a loading
 * spinner. The constructor looks up the four child views and then configures three of them: the
 * empty-data view, the error view's background and click handling, and the empty-comment view's
 * post button. Clicks on the error panel and the post button are routed back to the
 * OnCommentListActionListener, which decides whether to retry loading or open comment posting.
 */
package com.baidu.cpcommunity.comment.holder;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.protocol.OnCommentListActionListener;
import com.baidu.cpcommunity.comment.widget.CommunityEmptyCommentView;

public class CommunityCoverViewHolder extends RecyclerView.ViewHolder {

    public CpCommonLoadingView loadingView;
    public CpEmptyDataView emptyDataView;
    public CommunityEmptyCommentView emptyCommentView;
    public NetworkErrorView errorView;
    public OnCommentListActionListener actionListener;

    public CommunityCoverViewHolder(@NonNull View itemView, OnCommentListActionListener listener) {
        super(itemView);
        this.actionListener = listener;
        loadingView = itemView.findViewById(R.id.view_loading_cover);
        emptyDataView = itemView.findViewById(R.id.view_empty);
        emptyCommentView = itemView.findViewById(R.id.view_empty_comment);
        errorView = itemView.findViewById(R.id.view_error);
        initEmptyView();
        initErrorView();
        bindPostCommentListener();
    }

    /**
     * Shows one state per coverType, and each branch hides the other two: 0 shows the
     * empty-comment view, 1 the error view and 2 the spinner. Any other value leaves the current
     * views untouched. Example: coverType 1 hides the empty-comment view, shows errorView and
     * stops the loader.
     */
    public void bindData(CommunityCommentEntity entity) {
        if (entity.coverType == 0) {// 暂无评论
            if (emptyCommentView != null) {
                emptyCommentView.setVisibility(View.VISIBLE);
            }
            errorView.setVisibility(View.GONE);
            loadingView.stopLoading();
        } else if (entity.coverType == 1) {// 网络错误
            // The error text is replaced only when the device reports a connection; offline, the
            // error view keeps the text it already holds.
            if (NetworkUtils2.isNetworkAvailable(itemView.getContext())) {
                errorView.setErrorData("内容暂时无法查看");
            }
            if (emptyCommentView != null) {
                emptyCommentView.setVisibility(View.GONE);
            }
            errorView.setVisibility(View.VISIBLE);
            loadingView.stopLoading();
        } else if (entity.coverType == 2) {// 加载中
            if (emptyCommentView != null) {
                emptyCommentView.setVisibility(View.GONE);
            }
            errorView.setVisibility(View.GONE);
            loadingView.startLoading();
        }
    }

    public final void bindPostCommentListener() {
        if (emptyCommentView == null) {
            return;
        }
        // The lambda calls notifyPostComment, which reads actionListener at click time, so a
        // listener assigned later is still used.
        emptyCommentView.setOnPostCommentClickListener(() -> notifyPostComment());
    }

    public final void initEmptyView() {
        if (emptyDataView == null) {
            return;
        }
        emptyDataView.showLoginBtn(false);
        emptyDataView.setMessage("暂无评论，抢个沙发吧~");
        emptyDataView.setTvMessageTwo("");
        emptyDataView.setPicture(R.drawable.ic_empty_view_comment);
    }

    public final void initErrorView() {
        if (errorView == null) {
            return;
        }
        errorView.setBgColor(Color.TRANSPARENT);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorViewClick(v);
            }
        });
    }

    public final void notifyPostComment() {
        if (actionListener != null) {
            actionListener.onPostCommentClick();
        }
    }

    /**
     * With a connection the retry is delegated to the listener; offline, no retry is requested and
     * the error panel is just kept visible.
     */
    public final void onErrorViewClick(View v) {
        if (NetworkUtils2.isNetworkAvailable(itemView.getContext())) {
            if (actionListener != null) {
                actionListener.onRetryClick();
            }
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
