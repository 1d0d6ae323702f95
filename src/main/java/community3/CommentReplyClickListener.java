/*
 * Wires a tap on the attached view to the comment view holder's loadMoreReplies, supplying the
 * reply footer and the comment fixed at construction.
 */
package community3;

import android.view.View;

import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.holder.CommunityCommentViewHolder;
import com.baidu.cpcommunity.comment.widget.CommunityReplyFooterView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommentReplyClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityCommentEntity entity;
    public final CommunityReplyFooterView replyFooter;
    public final CommunityCommentViewHolder holder;

    /**
     * The constructor takes holder, footer, entity, but loadMoreReplies takes footer, entity and
     * then the clicked view, so the argument order differs between the two.
     */
    public CommentReplyClickListener(CommunityCommentViewHolder holder, CommunityReplyFooterView replyFooter, CommunityCommentEntity entity) {
        this.holder = holder;
        this.replyFooter = replyFooter;
        this.entity = entity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A hook in $ic returning non-null takes the tap, and loadMoreReplies is not called.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        this.holder.loadMoreReplies(this.replyFooter, this.entity, v);
    }
}
