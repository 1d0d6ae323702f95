/*
 * Packages a text string and a new cursor position as a function over TextFieldBuffer. On each
 * call, invoke passes text, position and buffer, in that order, to ImeEditCommand_androidKt.b and
 * returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class b2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String $text;
    public final int $newCursorPosition;

    /**
     * The position is stored exactly as given, with no range check here, so negative or large
     * values reach the delegate unchanged.
     */
    public b2_2(String str, int i) {
        this.$text = str;
        this.$newCursorPosition = i;
    }

    @Override
    public final Object invoke(Object textFieldBuffer) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, textFieldBuffer)) == null) ? ImeEditCommand_androidKt.b(this.$text, this.$newCursorPosition, (TextFieldBuffer) textFieldBuffer) : invokeL.objValue;
    }
}
