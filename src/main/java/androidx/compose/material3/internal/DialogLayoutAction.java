/*
 * Pairs a DialogLayout with an int index and exposes them as a two-argument function that takes a
 * Composer and an Integer. Unless an interceptor answers first, each call hands the layout, the
 * index and both arguments to DialogLayout.b and returns its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DialogLayoutAction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int index;
    public final DialogLayout layout;

    /**
     * Takes the layout first and the index second, the same order the delegate receives them in.
     * The index is a primitive copied in once.
     */
    public DialogLayoutAction(DialogLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, param1, param2);
            if (result != null) {
                return result.objValue;
            }
        }
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException. A null second argument passes the cast.
        return DialogLayout.b(this.layout, this.index, (Composer) param1, (Integer) param2);
    }
}
