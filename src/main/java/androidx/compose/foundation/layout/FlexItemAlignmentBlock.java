/*
 * Implements AlignmentLineProviderBlock by passing a stored one-argument function and the measured
 * child to ResolvedFlexItemInfo.a. Its int result is the alignment line position.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measured;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class FlexItemAlignmentBlock implements AlignmentLineProviderBlock {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Kept for the object's lifetime and passed to ResolvedFlexItemInfo.a on each position
     * request.
     */
    public final UnaryFunction lineBlock;

    public FlexItemAlignmentBlock(UnaryFunction lineBlock) {
        this.lineBlock = lineBlock;
    }

    @Override
    public final int calculateAlignmentLinePosition(Measured measured) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result supplies the position through its int value instead.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, measured);
            if (result != null) {
                return result.intValue;
            }
        }
        return ResolvedFlexItemInfo.a(lineBlock, measured);
    }
}
