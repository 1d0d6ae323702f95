package mellazo.edition;

import com.baidu.chengpian.importmodule.ai.pic.view.MellaZoEditionActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Forwards each animation frame to the activity's setMaskColor. The activity stays
 * referenced for as long as the animator holds this listener.
 */
public final class EditionAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MellaZoEditionActivity activity;

    public EditionAnimatorListener(final MellaZoEditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animator) == null) {
            activity.setMaskColor(animator);
        }
    }
}
