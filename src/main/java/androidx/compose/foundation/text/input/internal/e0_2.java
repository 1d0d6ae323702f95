/*
 * Wraps a CursorAnchorInfoController in a no-argument function. Each invoke passes that controller
 * to CursorAnchorInfoController$startOrStopMonitoring$1.a and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class e0_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CursorAnchorInfoController $this_startOrStopMonitoring;

    public e0_2(CursorAnchorInfoController cursorAnchorInfoController) {
        this.$this_startOrStopMonitoring = cursorAnchorInfoController;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? CursorAnchorInfoController$startOrStopMonitoring$1.a(this.$this_startOrStopMonitoring) : invokeV.objValue;
    }
}
