/*
 * No-argument callback tied to a SeekableTransitionState; invoke returns SeekableTransitionState.a
 * of that state, unless the static interception hook supplies a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class s_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeekableTransitionState seekableState;

    public s_2(SeekableTransitionState seekableTransitionState) {
        this.seekableState = seekableTransitionState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // invokeV gets only this, so the state reaches a hook through the instance.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SeekableTransitionState.a(this.seekableState) : invokeV.objValue;
    }
}
