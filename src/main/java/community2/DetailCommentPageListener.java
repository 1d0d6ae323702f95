/*
 * Callback that hands a comment-list result to a new CommentLoadMoreListener wrapped around the
 * detail activity, unless a registered interceptor handles the call first.
 */
package community2;

import com.baidu.cpcommunity.comment.activity.CommentLoadMoreListener;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DetailCommentPageListener implements CommunityCommentPresenter.CommentListListener {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityPlainTextDetailActivity activity;

    public final int position;

    public DetailCommentPageListener(CommunityPlainTextDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(boolean result, int errorType, CommunityCommentListResponse.DataBean response) {
        Interceptable interceptable = $ic;
        // When $ic is set and invokeCommon returns non-null, the interceptor has taken over and
        // forwarding is skipped; the three arguments are boxed into an array for it.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{result, errorType, response}) == null) {
            // A fresh CommentLoadMoreListener is built for every result, so no state carries over
            // between calls here.
            new CommentLoadMoreListener(activity).onCommentPageLoaded(result, errorType, response);
        }
    }
}
