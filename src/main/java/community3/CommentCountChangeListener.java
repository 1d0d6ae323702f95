/*
 * Receives comment count updates from CommunityCommentPresenter and passes the success flag and
 * the count unchanged to the content view holder given at construction.
 */
package community3;

import com.baidu.cpcommunity.comment.holder.CommunityContentViewHolder;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommentCountChangeListener implements CommunityCommentPresenter.OnCommentCountChangeListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityContentViewHolder contentHolder;

    public CommentCountChangeListener(CommunityContentViewHolder contentHolder) {
        this.contentHolder = contentHolder;
    }

    @Override // com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter.OnCommentCountChangeListener
    public final void onCountChanged(boolean success, int count) {
        Interceptable interceptable = $ic;
        // The boolean and the int are boxed into an Object array for the hook's generic
        // invokeCommon call; a non-null result means the hook handled the update and the holder is
        // not told.
        if (!(interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Boolean.valueOf(success), Integer.valueOf(count)}) == null)) {
            return;
        }
        this.contentHolder.updateCommentCount(success, count);
    }
}
