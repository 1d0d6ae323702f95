/*
 * Three-argument function with no captured state. invoke casts its arguments to
 * CompositionInstance, ViewInfo and List and passes them to ComposeViewAdapter.j, unless the
 * static interceptor returns a non-null result first.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.tooling.CompositionInstance;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.TernaryFunction;

public final class ComposeViewAdapterInstanceLambda implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ComposeViewAdapterInstanceLambda() {
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object composition, Object viewInfo, Object previewTree) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048576, this, composition, viewInfo, previewTree)) != null) {
            return invokeLLL.objValue;
        }
        // The List cast is raw, so the element types are not checked here. A mismatch only shows
        // up where the elements are read.
        return ComposeViewAdapter.j((CompositionInstance) composition, (ViewInfo) viewInfo, (List) previewTree);
    }
}
