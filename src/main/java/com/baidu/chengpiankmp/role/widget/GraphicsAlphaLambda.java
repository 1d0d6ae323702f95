/*
 * Supplies a graphics-layer block. invoke casts its argument to GraphicsLayerScope and passes it,
 * with the alpha captured at construction, to RoleChatInputLayoutKt.buildGraphicsLayer. This
 * happens unless the static $ic hook returns a non-null result first.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class GraphicsAlphaLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This class does not clamp the alpha. The value reaches buildGraphicsLayer exactly as it was
     * given to the constructor.
     */
    public final float alpha;

    public GraphicsAlphaLambda(float arg1) {
        this.alpha = arg1;
    }

    @Override
    public final Object invoke(Object arg1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg1);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.buildGraphicsLayer(
            this.alpha,
            (GraphicsLayerScope) arg1
        );
    }
}
