/*
 * Holds the arguments of a resource-based composable call so it can be re-run as a two-argument
 * function of a Composer and an Integer. invoke forwards the stored resource, label, icon provider
 * and $changed value to DanmakuContainerKt.recomposeResourceContent.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

import org.jetbrains.compose.resources.d_2;

public final class DanmakuContainerComposable implements BinaryFunction {
    public static Interceptable $ic;
    /**
     * Fixed at construction and reused on every re-run; the Integer given to invoke is forwarded
     * separately after the Composer.
     */
    public final int $changed;
    public final d_2 resource;
    public final String label;
    public final NullaryFunction iconProvider;

    public transient FieldHolder $fh;

    public DanmakuContainerComposable(d_2 resource, String str, NullaryFunction nullaryFunction, int i2) {
        this.resource = resource;
        this.label = str;
        this.iconProvider = nullaryFunction;
        this.$changed = i2;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        return DanmakuContainerKt.recomposeResourceContent(this.resource, this.label, this.iconProvider, this.$changed, (Composer) obj, (Integer) obj2);
    }
}
