package app.works.listener;

import android.animation.ValueAnimator;

import com.baidu.cpnewworks.adapter.MyVideoListAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * This is invoked on every animator frame. When $ic returns non-null, rotateStatusIcon is skipped for
 * that frame and the holder stays as it was.
 */
public final class VideoAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyVideoListAdapter.VideoViewHolder holder;

    public VideoAnimationUpdateListener(MyVideoListAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            this.holder.rotateStatusIcon(valueAnimator);
        }
    }
}
