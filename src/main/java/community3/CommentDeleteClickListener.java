/*
 * Ties one comment entity to its view holder, so that a tap on the attached view calls the
 * holder's onAvatarClick with that entity and the tapped view.
 */
package community3;

import android.view.View;

import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.holder.CommunityCommentViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommentDeleteClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction; each tap reports this same comment.
     */
    public final CommunityCommentEntity entity;
    public final CommunityCommentViewHolder holder;

    public CommentDeleteClickListener(CommunityCommentViewHolder holder, CommunityCommentEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A hook in $ic returning non-null handles the tap instead, and onAvatarClick is not
        // called.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        this.holder.onAvatarClick(this.entity, v);
    }
}
