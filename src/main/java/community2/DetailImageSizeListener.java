/*
 * Receives an image's measured size from the image view holder and passes the pair on to the
 * detail activity's applyDanmakuSize.
 */
package community2;

import android.util.Pair;

import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.comment.holder.CommunityImageViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DetailImageSizeListener implements CommunityImageViewHolder.IImageSizeListener {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityPlainTextDetailActivity activity;

    public DetailImageSizeListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSizeReady(Pair sizePair) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the size, and the activity
        // is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, sizePair) == null) {
            activity.applyDanmakuSize(sizePair);
        }
    }
}
