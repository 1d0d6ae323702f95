/*
 * Captures a tag string, a list and an index as a one-argument function over TextFieldBuffer. On
 * each call, invoke hands tag, list, index and the buffer, in that order, to
 * ImeEditCommand_androidKt.c and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import functions.UnaryFunction;

public final class a2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The three captured fields are final, so every call of invoke reuses the same tag, list and
     * index.
     */
    public final String $tag;
    public final List $this_applySingleCommand;
    public final int $index;

    public a2_2(String str, List list, int i) {
        this.$tag = str;
        this.$this_applySingleCommand = list;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object textFieldBuffer) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, textFieldBuffer)) == null) ? ImeEditCommand_androidKt.c(this.$tag, this.$this_applySingleCommand, this.$index, (TextFieldBuffer) textFieldBuffer) : invokeL.objValue;
    }
}
