/*
 * Adapts the tag callback of CommunityTagView to the content view holder: each tapped tag is
 * passed to onTagClick along with the comment entity captured at construction, so the holder
 * receives both the comment and the tag.
 */
package community3;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.holder.CommunityContentViewHolder;
import com.baidu.cpcommunity.comment.widget.CommunityTagView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ContentTagClickListener implements CommunityTagView.OnTagClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Paired with every tag tapped through this listener.
     */
    public final CommunityCommentEntity entity;
    public final CommunityContentViewHolder contentHolder;

    public ContentTagClickListener(CommunityContentViewHolder contentHolder, CommunityCommentEntity entity) {
        this.contentHolder = contentHolder;
        this.entity = entity;
    }

    @Override // com.baidu.cpcommunity.comment.widget.CommunityTagView.OnTagClickListener
    public final void onTagClick(CommunityTagV2Entity tagEntity) {
        Interceptable interceptable = $ic;
        // A non-null result from a hook in $ic consumes the tag tap, and the holder is not called.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, tagEntity) == null)) {
            return;
        }
        this.contentHolder.onTagClick(this.entity, tagEntity);
    }
}
