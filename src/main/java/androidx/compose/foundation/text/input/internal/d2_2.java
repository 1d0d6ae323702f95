/*
 * A function with no captured state over TextFieldBuffer: it casts the argument, passes it to
 * ImeEditCommand_androidKt.g and returns the result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class d2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object textFieldBuffer) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, textFieldBuffer)) == null) ? ImeEditCommand_androidKt.g((TextFieldBuffer) textFieldBuffer) : invokeL.objValue;
    }
}
