/*
 * Captures a SelectableInfo and an int offset at construction, so that a later no-argument invoke
 * can pass both to SelectionAdjustmentKt.a and return its result, unless the static interceptor
 * answers first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SelectionAdjustmentLambda implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are final, so every invoke passes the same references and number that the
     * constructor received. A different pair needs a new instance.
     */
    public final SelectableInfo info;
    public final int offset;

    public SelectionAdjustmentLambda(SelectableInfo info, int offset) {
        this.info = info;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV is used because invoke takes no arguments, and only this is forwarded to the
            // interceptor.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SelectionAdjustmentKt.a(info, offset);
    }
}
