/*
 * Forwards each animation frame to RoleCreatingStatusView.onStatusAnimationUpdate, together with
 * the view captured at construction, so the static handler knows which view to redraw. When $ic is
 * set and returns a non-null result, that forwarding is skipped for the frame.
 */
package app.user.role;

import android.animation.ValueAnimator;

import com.baidu.cp.user.widget.RoleCreatingStatusView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RoleStatusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RoleCreatingStatusView statusView;

    public RoleStatusAnimatorListener(RoleCreatingStatusView roleCreatingStatusView) {
        this.statusView = roleCreatingStatusView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            RoleCreatingStatusView.onStatusAnimationUpdate(this.statusView, valueAnimator);
        }
    }
}
