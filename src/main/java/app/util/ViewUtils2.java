package app.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ViewUtils2 {
    // Hotfix hook: when set, it may take over any of the methods below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Outlines and clipping to them need API 21. Clipping is switched on because the outline alone
     * does not clip drawing. A non-null hook result skips both steps.
     */
    @RequiresApi(21)
    public static void setRoundedOutline(View view, float radius) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLF(65538, null, view, radius) == null) {
            view.setOutlineProvider(new RoundOutlineProvider(radius));
            view.setClipToOutline(true);
        }
    }

    // Maps a position in a looping list (one padding item at each end) back to the real index.
    public static int nextIndex(boolean cyclic, int current, int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65537, null, new Object[]{Boolean.valueOf(cyclic), Integer.valueOf(current), Integer.valueOf(count)});
            if (invokeCommon != null) {
                return invokeCommon.intValue;
            }
        }
        if (!cyclic) {
            return current;
        }
        // With count 3, positions 0 to 4 map to 2, 0, 1, 2, 0.
        return current == 0 ? count - 1 : current == count + 1 ? 0 : current - 1;
    }

    public static int dpToPx(float dp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeF = interceptable.invokeF(65536, null, dp);
            if (invokeF != null) {
                return invokeF.intValue;
            }
        }
        // Dips are read from system display metrics. The cast
        // truncates, so 10dp at density 2.75 gives 27, not 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
