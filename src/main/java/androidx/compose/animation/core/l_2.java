/*
 * Two-argument callback holding an InfiniteTransition and an int key. Each invoke forwards both,
 * plus the composer and changed arguments, to InfiniteTransition.a and returns its result, unless
 * the static interception hook supplies one.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class l_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final InfiniteTransition infiniteTransition;
    /**
     * Passed through to InfiniteTransition.a as captured; this class neither reads nor changes it.
     */
    public final int key;

    public l_2(InfiniteTransition infiniteTransition, int key) {
        this.infiniteTransition = infiniteTransition;
        this.key = key;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // composer must be a Composer and changed an Integer, or the casts throw
        // ClassCastException; a null changed is passed on as null.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) == null) ? InfiniteTransition.a(this.infiniteTransition, this.key, (Composer) composer, (Integer) changed) : invokeLL.objValue;
    }
}
