/*
 * Static helper that sets the view's system gesture exclusion rectangles to the given list.
 */
package androidx.compose.foundation;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class u0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * View.setSystemGestureExclusionRects exists from API level 29, so calls need that level.
     */
    public static void a(View view, List rects) {
        view.setSystemGestureExclusionRects(rects);
    }
}
