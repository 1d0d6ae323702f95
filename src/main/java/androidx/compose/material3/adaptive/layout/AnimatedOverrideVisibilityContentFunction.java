/*
 * Wraps a stored two-argument content function as a three-argument function. After an optional
 * static hook, invoke casts its arguments to an AnimatedVisibilityScope, a Composer and an
 * Integer, then hands them with the content to DefaultAnimatedPaneOverride.g.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class AnimatedOverrideVisibilityContentFunction implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction content;

    public AnimatedOverrideVisibilityContentFunction(BinaryFunction binaryFunction) {
        this.content = binaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result short-circuits the call and its objValue is returned; the
            // casts below run only when the hook is absent or returns null.
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        return DefaultAnimatedPaneOverride.g(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
