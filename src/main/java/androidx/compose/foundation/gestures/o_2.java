/*
 * Two-argument function for AnchoredDraggableState. invoke casts its first argument to SaverScope
 * and its second to AnchoredDraggableState and hands both to the Companion's a. It returns that
 * result unless the interceptor, given this and both arguments, returns non-null.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class o_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public o_2() {
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return result.objValue;
        }
        // The arguments keep their order, SaverScope first and then the state, and either cast
        // throws ClassCastException on the wrong type.
        return ((AnchoredDraggableState.Companion) null).a((SaverScope) obj, (AnchoredDraggableState) obj2);
    }
}
