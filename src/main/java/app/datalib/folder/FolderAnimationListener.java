/*
 * Forwards every value-animator frame to the folder detail activity's updateMaskColor, passing the
 * animator itself along with the activity given at construction.
 */
package app.datalib.folder;

import android.animation.ValueAnimator;

import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FolderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WkDataLibFolderDetailActivity activity;

    public FolderAnimationListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result takes the place of the call. Otherwise each frame reaches
        // the activity.
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            activity.updateMaskColor(animation);
        }
    }
}
