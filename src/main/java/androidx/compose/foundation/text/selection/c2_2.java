/*
 * Binds a SelectionManager into a three-argument function taking a Modifier, a Composer and a
 * changed-flags integer. It passes the manager first, then those three, to
 * SelectionManager_androidKt.d.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class c2_2 implements TernaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SelectionManager a;

    public c2_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // All three arguments reach the interceptor in call order and uncast.
            InterceptResult result = interceptable.invokeLLL(1048576, this, modifier, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each cast throws ClassCastException on a wrong type; changed must be an Integer object.
        return SelectionManager_androidKt.d(a, (Modifier)modifier, (Composer)composer, (Integer)changed);
    }
}
