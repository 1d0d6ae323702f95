/*
 * Turns an interval content object into a one-argument function of an Integer index that returns
 * LazyListIntervalContent.e for the pair. As with the other wrappers here, a non-null result from
 * the static Interceptable hook replaces that call. The stored content never changes after
 * construction.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class LazyListIntervalContentKeyFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Typed as Object, so any value is accepted here and is only interpreted by
     * LazyListIntervalContent.e.
     */
    public final Object intervalContent;

    public LazyListIntervalContentKeyFunction(Object intervalContent) {
        this.intervalContent = intervalContent;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object argument) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, argument);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-Integer argument throws ClassCastException; a null one is forwarded as null rather
        // than unboxed.
        return LazyListIntervalContent.e(this.intervalContent, (Integer) argument);
    }
}
