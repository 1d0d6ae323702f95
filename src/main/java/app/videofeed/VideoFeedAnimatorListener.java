/*
 * Bridges a ValueAnimator to a video feed view holder: each animation update is passed, together
 * with its animator, to the holder's onVideoHeightAnimate.
 */
package app.videofeed;

import android.animation.ValueAnimator;

import com.baidu.cpcommunity.video.holder.CpCommunityVideoFeedViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VideoFeedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CpCommunityVideoFeedViewHolder holder;

    public VideoFeedAnimatorListener(CpCommunityVideoFeedViewHolder cpCommunityVideoFeedViewHolder) {
        this.holder = cpCommunityVideoFeedViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        // When $ic is set and invokeL returns non-null, the hook consumes the update and the
        // holder is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            this.holder.onVideoHeightAnimate(valueAnimator);
        }
    }
}
