/*
 * Implements AlignmentLineProviderBlock by handing its stored one-argument function and the
 * measured child to ResolvedFlexBoxConfig.a. That int is returned as the alignment line position.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measured;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ResolvedFlexBoxAlignmentBlock implements AlignmentLineProviderBlock {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and reused for every position request.
     */
    public final UnaryFunction lineBlock;

    public ResolvedFlexBoxAlignmentBlock(UnaryFunction lineBlock) {
        this.lineBlock = lineBlock;
    }

    @Override
    public final int calculateAlignmentLinePosition(Measured measured) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result supplies the position through its int value.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, measured);
            if (result != null) {
                return result.intValue;
            }
        }
        return ResolvedFlexBoxConfig.a(lineBlock, measured);
    }
}
