/*
 * Adapts Savers_androidKt.e into a BinaryFunction taking a SaverScope and a TextMotion, so the
 * pair can be invoked through a function object.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class d2_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj1, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // Casting waits until this line, so a patched call never checks argument types; on the
        // unpatched path, wrong types throw ClassCastException.
        return Savers_androidKt.e((SaverScope) obj1, (TextMotion) obj2);
    }
}
