/*
 * Binds a SelectionManager and a Context into a one-argument function. Each call casts its
 * argument to TextContextMenuBuilderScope and passes the manager, the context and the scope, in
 * that order, to SelectionManager_androidKt.h.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class b2_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Holds the Context given to the constructor; it goes to h second, after the manager.
     */
    public final Context b;

    public final SelectionManager a;

    public b2_2(SelectionManager selectionManager, Context context) {
        this.a = selectionManager;
        this.b = context;
    }

    @Override
    public final Object invoke(Object builderScope) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, builderScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument of another type throws ClassCastException before h runs.
        return SelectionManager_androidKt.h(a, b, (TextContextMenuBuilderScope)builderScope);
    }
}
