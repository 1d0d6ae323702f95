/*
 * Implements AlignmentLineProviderBlock by passing its stored one-argument function and the
 * measured child to RowScopeInstance.a. That int is returned as the alignment line position.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measured;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class RowScopeAlignmentBlock implements AlignmentLineProviderBlock {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once at construction and passed on each position request.
     */
    public final UnaryFunction lineBlock;

    public RowScopeAlignmentBlock(UnaryFunction lineBlock) {
        this.lineBlock = lineBlock;
    }

    @Override
    public final int calculateAlignmentLinePosition(Measured measured) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result's int value replaces the delegate's answer.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, measured);
            if (result != null) {
                return result.intValue;
            }
        }
        return RowScopeInstance.a(lineBlock, measured);
    }
}
