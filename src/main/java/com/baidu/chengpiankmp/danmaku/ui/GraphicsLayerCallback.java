/*
 * A graphics-layer block. For each GraphicsLayerScope it is run on, it calls
 * DanmakuItemKt.applyLayerTranslation with a captured IntState and DanmakuItem and returns the
 * result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.IntState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;
import danmaku3.DanmakuItem;

public final class GraphicsLayerCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Typed as the read-only IntState, so this class can only pass the value on and never write
     * it.
     */
    public final IntState intState;
    /**
     * Named settings but typed DanmakuItem. It is the second constructor argument and also the
     * second delegate argument.
     */
    public final DanmakuItem settings;

    public GraphicsLayerCallback(IntState intState, DanmakuItem danmakuItem) {
        this.intState = intState;
        this.settings = danmakuItem;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object layer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, layer);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The layer argument must be a GraphicsLayerScope, or the cast throws ClassCastException.
        return DanmakuItemKt.applyLayerTranslation(this.intState, this.settings, (GraphicsLayerScope) layer);
    }
}
