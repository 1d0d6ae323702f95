/*
 * Groups line-style constants for drawing, namely four line type codes and the gap distances for
 * dashed, dash-dot and double lines, and offers a font size scale lookup. A static initializer
 * lets a registered class interceptor install $ic, and the constructor and getFontSizeScale defer
 * to $ic first and otherwise run their own bodies.
 */
package com.baidu.bdlayout.layout.entity;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class GraphicStyle {
    /**
     * Distances for patterned lines: two for the dash-dot pattern (2 and 14), one for dashes (10)
     * and one for double lines (4).
     */
    public static final int DASHDOTLINEDOTDIS = 2;
    public static final int DASHDOTLINEEMPTYDIS = 14;
    public static final int DASHLINEDIS = 10;
    public static final boolean DEBUG = true;
    public static final int DOUBLELINEDIS = 4;
    /**
     * Line type codes run from 1 (solid) to 4 (dash); callers compare against these values, so
     * they must stay distinct.
     */
    public static final int LINETYPEDASH = 4;
    public static final int LINETYPEDASHDOT = 2;
    public static final int LINETYPEDOUBLE = 3;
    public static final int LINETYPESOLID = 1;
    public static final String LOG_TAG = "GraphicStyle";
    public static int show;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Lets a Titan patch install its interceptor for this class
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            // The class id and its type descriptor identify this class to the storage; a returned
            // interceptor becomes $ic, which every method here checks first.
            InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-1640828778,
                    "Lcom/baidu/bdlayout/layout/entity/GraphicStyle;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-1640828778, "Lcom/baidu/bdlayout/layout/entity/GraphicStyle;");
                }
            }
        }
    }

    public GraphicStyle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
    }

    /**
     * With no interceptor, or when it returns null, the scale is a fixed 1.0 and context is not
     * read.
     */
    public static float getFontSizeScale(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, context);
            if (invokeL != null) {
                return invokeL.floatValue;
            }
        }
        return 1.0f;
    }
}
