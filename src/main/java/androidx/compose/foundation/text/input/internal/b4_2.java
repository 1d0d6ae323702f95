/*
 * Defers work on a TransformedTextFieldState and an OutputTransformation until invoke is called
 * with no arguments. It then returns whatever TransformedTextFieldState.b yields for that pair.
 * Both references are fixed at construction, so each call sees the same objects but whatever state
 * those objects hold at that moment.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class b4_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TransformedTextFieldState $this_applyOutputTransformation;
    public final OutputTransformation $value;

    public b4_2(TransformedTextFieldState transformedTextFieldState, OutputTransformation outputTransformation) {
        this.$this_applyOutputTransformation = transformedTextFieldState;
        this.$value = outputTransformation;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? TransformedTextFieldState.b(this.$this_applyOutputTransformation, this.$value) : invokeV.objValue;
    }
}
