/*
 * Binds a SelectionManager into a two-argument function that takes a TextContextMenuBuilderScope
 * and a Context. It passes them, after the manager, to SelectionManager_androidKt.c and returns
 * whatever that returns.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class a2_2 implements BinaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Set once in the constructor and never reassigned, so every call reuses the same manager.
     */
    public final SelectionManager a;

    public a2_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke(Object builderScope, Object context) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both call arguments are handed to the interceptor uncast; the casts below happen
            // only on the normal path.
            InterceptResult result = interceptable.invokeLL(1048576, this, builderScope, context);
            if (result != null) {
                return result.objValue;
            }
        }
        return SelectionManager_androidKt.c(a, (TextContextMenuBuilderScope)builderScope, (Context)context);
    }
}
