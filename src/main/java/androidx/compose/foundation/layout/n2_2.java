/*
 * Keeps one PaddingValues and, when invoked with an InspectorInfo, passes both to PaddingKt.e,
 * returning what it returns; a non-null interceptor result replaces that call entirely.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n2_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured at construction and shared by every invoke.
     */
    public final PaddingValues a;

    public n2_2(PaddingValues paddingValues) {
        this.a = paddingValues;
    }

    @Override
    public final Object invoke(Object arg) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only the InspectorInfo varies between calls.
        return PaddingKt.e(this.a, (InspectorInfo) arg);
    }
}
