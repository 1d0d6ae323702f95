/*
 * Forwards a one-argument size callback to RoleChatInputLayoutKt.buildSizeHandler. It casts the
 * argument to IntSize and pairs it with the captured Density and size state. A non-null result
 * from the static $ic hook is returned in place of that call.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class DensitySizeLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The density is captured when the instance is built and is final. A later density change is
     * not seen by this instance, so a new one has to be created.
     */
    public final Density density;
    public final MutableState sizeState;

    public DensitySizeLambda(Density density, MutableState sizeState) {
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.buildSizeHandler(
            this.density,
            this.sizeState,
            (IntSize) p1
        );
    }
}
