/*
 * Binds a float ratio into a UnaryFunction: invoke casts its argument to Float and returns
 * SplitAttributes.SplitType.Companion.a applied to the stored ratio and that value.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class r2_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and passed first to Companion.a on every call the hook does not
     * answer.
     */
    public final float a;

    public r2_2(float ratio) {
        this.a = ratio;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object parentWidthDp) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, parentWidthDp) : null;
        // The argument must be a Float or null; any other type, such as a boxed Double, fails the
        // cast with ClassCastException.
        return invokeL != null ? invokeL.objValue : SplitAttributes.SplitType.Companion.a(this.a, (Float) parentWidthDp);
    }
}
