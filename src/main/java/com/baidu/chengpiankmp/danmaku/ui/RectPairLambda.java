/*
 * A two-argument callback that holds a start Rect, an end Rect and a DanmakuPanelController. It
 * passes them with the two incoming Floats to DanmakuViewKt$DanmakuView$2$1.interpolateBounds.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.ui.geometry.Rect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.BinaryFunction;

public final class RectPairLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuPanelController config;
    public final Rect endBounds;
    public final Rect startBounds;

    /**
     * The constructor takes start before end, the same order the delegate receives them. Both are
     * Rects, so swapping them compiles but reverses the two bounds.
     */
    public RectPairLambda(Rect startBounds, Rect endBounds, DanmakuPanelController config) {
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.config = config;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object a, Object b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, a, b);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // Both arguments are cast to Float. Any other boxed type throws ClassCastException, and a
        // null passes the cast.
        return DanmakuViewKt$DanmakuView$2$1.interpolateBounds(this.startBounds, this.endBounds, this.config, (Float) a, (Float) b);
    }
}
