/*
 * Binds an OffsetProvider and two visibility flags into a one-argument function. It casts its
 * input to SemanticsPropertyReceiver and passes the provider, the start flag, the end flag and the
 * receiver to AndroidSelectionHandles_androidKt.h.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class c_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Holds isEndVisible; b holds isStartVisible, and invoke passes b before c.
     */
    public final boolean c;

    public final boolean b;

    public final OffsetProvider a;

    public c_2(OffsetProvider offsetProvider, boolean isStartVisible,
                                           boolean isEndVisible) {
        this.a = offsetProvider;
        this.b = isStartVisible;
        this.c = isEndVisible;
    }

    @Override
    public final Object invoke(Object receiver) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null result stops the delegate call.
            InterceptResult result = interceptable.invokeL(1048576, this, receiver);
            if (result != null) {
                return result.objValue;
            }
        }
        // A receiver of another type throws ClassCastException before h runs.
        return AndroidSelectionHandles_androidKt.h(a, b, c, (SemanticsPropertyReceiver)receiver);
    }
}
