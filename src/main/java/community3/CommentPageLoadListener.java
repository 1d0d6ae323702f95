/*
 * Receives the result of a reply-list request from CommunityCommentPresenter and hands it, with
 * the comment and the reply footer captured at construction, to the comment view holder's
 * handleReplyResponse.
 */
package community3;

import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyListResponse;
import com.baidu.cpcommunity.comment.holder.CommunityCommentViewHolder;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.comment.widget.CommunityReplyFooterView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommentPageLoadListener implements CommunityCommentPresenter.ReplyListListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityCommentEntity entity;
    public final CommunityCommentViewHolder holder;

    public CommentPageLoadListener(CommunityCommentViewHolder holder, CommunityCommentEntity entity, CommunityReplyFooterView replyFooter) {
        this.holder = holder;
        this.entity = entity;
        this.replyFooter = replyFooter;
    }

    /**
     * Although it is declared after the constructor, this field is final and is assigned exactly
     * once there, like the other fields.
     */
    public final CommunityReplyFooterView replyFooter;

    @Override // com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter.ReplyListListener
    public final void onResult(boolean success, CommunityReplyListResponse.DataBean bean) {
        Interceptable interceptable = $ic;
        // invokeZL carries the boolean and the bean to the hook; a non-null return means the hook
        // handled the result and the holder is skipped.
        if (!(interceptable == null || interceptable.invokeZL(1048576, this, success, bean) == null)) {
            return;
        }
        // Runs whatever the value of success, so failed loads also reach the holder, with success
        // false.
        this.holder.handleReplyResponse(this.entity, this.replyFooter, success, bean);
    }
}
