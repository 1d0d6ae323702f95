/*
 * Passes the userId of the reply entity fixed at construction to the reply view holder's
 * openUserProfile whenever the attached view is tapped.
 */
package community3;

import android.view.View;

import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.holder.CommunityReplyViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReplyClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityReplyEntity replyEntity;
    public final CommunityReplyViewHolder holder;

    public ReplyClickListener(CommunityReplyViewHolder holder, CommunityReplyEntity replyEntity) {
        this.holder = holder;
        this.replyEntity = replyEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // If a hook in $ic returns non-null, the hook handles the tap and no profile is opened.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        // The field is read on each tap rather than copied in the constructor, so the entity's
        // current userId is what gets passed.
        this.holder.openUserProfile(this.replyEntity.userId);
    }
}
