/*
 * Defers work on a TransformedTextFieldState and a CodepointTransformation until invoke is called.
 * It then returns what TransformedTextFieldState.a yields for that captured pair.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class c4_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TransformedTextFieldState $this_applyCodepointTransformation;
    public final CodepointTransformation $value;

    /**
     * Mirrors b4_2, but pairs the state with a CodepointTransformation and calls
     * TransformedTextFieldState.a instead of b. Both references are fixed for the life of the
     * instance.
     */
    public c4_2(TransformedTextFieldState transformedTextFieldState, CodepointTransformation codepointTransformation) {
        this.$this_applyCodepointTransformation = transformedTextFieldState;
        this.$value = codepointTransformation;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? TransformedTextFieldState.a(this.$this_applyCodepointTransformation, this.$value) : invokeV.objValue;
    }
}
