/*
 * Binds a ViewConfiguration, a long timeout, an enabled flag, a Modifier and an OffsetProvider
 * into a two-argument function. Called with a Composer and a changed-flags integer, it passes the
 * five captured values and then those two to AndroidSelectionHandles_androidKt.j.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class d_2 implements BinaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final boolean c;

    public final Modifier d;

    public final OffsetProvider e;

    /**
     * Holds the long constructor argument; as a primitive it is stored by value and passed second.
     */
    public final long b;

    public final ViewConfiguration a;

    public d_2(ViewConfiguration viewConfiguration, long timeoutMillis,
                                       boolean enabled, Modifier modifier,
                                       OffsetProvider offsetProvider) {
        this.a = viewConfiguration;
        this.b = timeoutMillis;
        this.c = enabled;
        this.d = modifier;
        this.e = offsetProvider;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Values go in the letter order a to e, which is the constructor order, not the
        // declaration order; changed must be an Integer.
        return AndroidSelectionHandles_androidKt.j(a, b, c, d, e, (Composer)composer, (Integer)changed);
    }
}
