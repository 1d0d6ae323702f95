/*
 * Wraps an Animatable so that a caller handing over a Density gets back the result of
 * BottomDialogKt.animatedOffset for that animatable. A non-null result from the static $ic
 * interceptor replaces that call.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class BottomDialogOffsetAnimation implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored as given, and the same instance is passed on every invoke.
     */
    public final Animatable offsetAnimatable;

    public BottomDialogOffsetAnimation(Animatable animatable) {
        this.offsetAnimatable = animatable;
    }

    @Override
    public final Object invoke(Object density) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, density);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-Density argument fails the cast with ClassCastException before animatedOffset
        // runs.
        return BottomDialogKt.animatedOffset(this.offsetAnimatable, (Density) density);
    }
}
