/*
 * Captures a string and, on each invoke, passes it with the SemanticsPropertyReceiver argument to
 * TextFieldImplKt.g, so a fixed text can be attached inside a semantics block.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class TextSemanticsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored as given. A null string is not rejected here and reaches the helper unchanged.
     */
    public final String $text;

    public TextSemanticsBlock(String $text) {
        this.$text = $text;
    }

    @Override
    public final Object invoke(Object $this$semantics) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$semantics);
            if (result != null) {
                return result.objValue;
            }
        }
        // The helper takes the text first and the cast receiver second.
        return TextFieldImplKt.g(this.$text, (SemanticsPropertyReceiver) $this$semantics);
    }
}
