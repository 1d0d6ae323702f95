/*
 * Binds an OffsetProvider into a no-argument function that returns
 * AndroidSelectionHandles_androidKt.i applied to that provider.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b_2 implements NullaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Final and set only in the constructor, so every call passes the same provider.
     */
    public final OffsetProvider a;

    @Override
    public final Object invoke() {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV gets only this; a non-null result is returned in place of the delegate's.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return AndroidSelectionHandles_androidKt.i(a);
    }

    public b_2(OffsetProvider offsetProvider) {
        this.a = offsetProvider;
    }
}
