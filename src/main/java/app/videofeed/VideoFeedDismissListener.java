package app.videofeed;

import com.baidu.cpcommunity.comment.widget.CommunityCommentListDialog;
import com.baidu.cpcommunity.video.holder.CpCommunityVideoFeedViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Forwards the comment dialog's dismiss event to the holder's resetCommentState. The holder reference
 * stays fixed for the life of this listener.
 */
public final class VideoFeedDismissListener implements CommunityCommentListDialog.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CpCommunityVideoFeedViewHolder holder;

    public VideoFeedDismissListener(CpCommunityVideoFeedViewHolder cpCommunityVideoFeedViewHolder) {
        this.holder = cpCommunityVideoFeedViewHolder;
    }

    @Override // com.baidu.cpcommunity.comment.widget.CommunityCommentListDialog.OnDismissListener
    public final void onDismiss() {
        Interceptable interceptable = $ic;
        // Runs the handler unless an installed interceptor returns a non-null result, which
        // replaces this body.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.holder.resetCommentState();
        }
    }
}
