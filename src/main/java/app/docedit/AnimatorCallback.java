/*
 * Forwards every frame of a ValueAnimator to a static update handler on the edit activity, passing
 * the activity along with the animator so the handler can read the current value.
 */
package app.docedit;

import android.animation.ValueAnimator;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnimatorCallback implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public AnimatorCallback(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        // Only a null interceptor, or a null result from it, lets the frame reach the activity; a
        // non-null result replaces the default handling.
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            WKDocEditActivity.onAnimatorUpdate(activity, valueAnimator);
        }
    }
}
