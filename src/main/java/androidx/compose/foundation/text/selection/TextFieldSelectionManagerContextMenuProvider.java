/*
 * Captures a TextFieldSelectionManager and a CoroutineScope, and acts as a two-argument function
 * of a menu builder and an Android Context. It passes all four to
 * TextFieldSelectionManager_androidKt.l and returns the result, unless the interceptor answers
 * first.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldSelectionManagerContextMenuProvider implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldSelectionManager manager;
    /**
     * Not used here beyond being passed to l.
     */
    public final CoroutineScope scope;

    public TextFieldSelectionManagerContextMenuProvider(TextFieldSelectionManager manager, CoroutineScope scope) {
        this.manager = manager;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object builder, Object context) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, builder, context);
            if (result != null) {
                return result.objValue;
            }
        }
        // The stored pair comes first, then the builder and the context. A builder that is not a
        // TextContextMenuBuilderScope, or a context that is not a Context, fails its cast.
        return TextFieldSelectionManager_androidKt.l(manager, scope, (TextContextMenuBuilderScope) builder, (Context) context);
    }
}
