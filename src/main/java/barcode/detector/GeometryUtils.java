/*
 * Small static math helpers used by the region detector: Euclidean distance for float or int
 * coordinates, rounding half away from zero, and summing an int array. Each method first offers
 * its arguments to the static interceptor and returns that result whenever it is non-null,
 * otherwise it computes the value itself.
 */
package barcode.detector;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GeometryUtils {
    /**
     * When non-null, each method calls this before doing any work and returns its result in place
     * of its own if that result is non-null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static float distance(float x1, float y1, float x2, float y2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65536, null, new Object[]{Float.valueOf(x1), Float.valueOf(y1), Float.valueOf(x2), Float.valueOf(y2)});
            if (invokeCommon != null) {
                return invokeCommon.floatValue;
            }
        }
        float xDiff = x1 - x2;
        float yDiff = y1 - y2;
        // The sum of squares is computed in float and widened to double only for the square root;
        // for example (0,0) to (3,4) gives sqrt(25) = 5.0.
        return (float) Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIIII = interceptable.invokeIIII(65537, null, aX, aY, bX, bY);
            if (invokeIIII != null) {
                return invokeIIII.floatValue;
            }
        }
        int xDiff = aX - bX;
        int yDiff = aY - bY;
        // The squares are multiplied in int, so the coordinate differences must stay small enough
        // that their squares and sum fit in an int.
        return (float) Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));
    }

    public static int round(float d) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeF = interceptable.invokeF(65538, null, d);
            if (invokeF != null) {
                return invokeF.intValue;
            }
        }
        // Adds 0.5 with the sign of d and then truncates toward zero, so ties go away from zero:
        // 2.5 becomes 3, -2.5 becomes -3, and -2.4 becomes -2.
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    public static int sum(int[] values) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65539, null, values);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // An empty array gives 0, and the int total wraps on overflow.
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }
}
