/*
 * Holds five values captured when constructed and forwards them, in constructor order, to
 * SelectionAdjustmentKt.b whenever invoke runs, returning whatever that call yields. The static
 * $ic interceptor is consulted first and can replace the result.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SelectionAdjustmentLambdaB implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectableInfo info;
    public final int offset;
    public final int otherOffset;
    public final SelectionLayout layout;
    /**
     * The value of type kotlin.g_2 is only stored here and passed on to b, never read.
     */
    public final kotlin.g_2 boundary;

    public SelectionAdjustmentLambdaB(SelectableInfo info, int offset, int otherOffset, SelectionLayout layout, kotlin.g_2 boundary) {
        this.info = info;
        this.offset = offset;
        this.otherOffset = otherOffset;
        this.layout = layout;
        this.boundary = boundary;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // offset comes before otherOffset, and both are plain ints, so swapping them still
        // compiles while changing the call. Keep this order aligned with b.
        return SelectionAdjustmentKt.b(info, offset, otherOffset, layout, boundary);
    }
}
