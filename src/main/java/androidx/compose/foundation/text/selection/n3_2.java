/*
 * Adapts TextFieldSelectionManager_androidKt.i to a UnaryFunction over
 * TextContextMenuBuilderScope. It bundles a TextFieldSelectionManager, a CoroutineScope and an
 * Android Context, all captured at construction.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class n3_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldSelectionManager a;
    public final CoroutineScope b;
    /**
     * The Context is held by a strong final reference for as long as this object lives.
     */
    public final Context c;

    public n3_2(TextFieldSelectionManager textFieldSelectionManager, CoroutineScope coroutineScope, Context context) {
        this.a = textFieldSelectionManager;
        this.b = coroutineScope;
        this.c = context;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // Arguments reach the delegate in field order a, b, c, followed by the cast scope; an
        // argument that is not a TextContextMenuBuilderScope throws ClassCastException.
        return TextFieldSelectionManager_androidKt.i(this.a, this.b, this.c, (TextContextMenuBuilderScope) p1);
    }
}
