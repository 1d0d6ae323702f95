/*
 * Binds one comment entity to its content view holder, so that a tap on the attached view calls
 * onReferenceWorksClick with that entity and the view.
 */
package community3;

import android.view.View;

import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.holder.CommunityContentViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ContentActionClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same entity, set once at construction, is used for every tap.
     */
    public final CommunityCommentEntity entity;
    public final CommunityContentViewHolder contentHolder;

    public ContentActionClickListener(CommunityContentViewHolder contentHolder, CommunityCommentEntity entity) {
        this.contentHolder = contentHolder;
        this.entity = entity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // When a hook in $ic returns non-null, the hook handles the tap and onReferenceWorksClick
        // is not reached.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        this.contentHolder.onReferenceWorksClick(this.entity, v);
    }
}
