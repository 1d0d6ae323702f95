/*
 * Captures a start, an end and an ImeEditCommandScope as a function over TextFieldBuffer. On each
 * call, invoke passes start, end, scope and buffer, in that order, to ImeEditCommand_androidKt.d.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class c2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int $start;
    public final int $end;
    public final ImeEditCommandScope $scope;

    /**
     * start and end are stored with no order or range check, so an end before start reaches the
     * delegate as given. e2_2 has the same shape but calls ImeEditCommand_androidKt.a, so picking
     * the wrong class still compiles.
     */
    public c2_2(int i, int i2, ImeEditCommandScope imeEditCommandScope) {
        this.$start = i;
        this.$end = i2;
        this.$scope = imeEditCommandScope;
    }

    @Override
    public final Object invoke(Object textFieldBuffer) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, textFieldBuffer)) == null) ? ImeEditCommand_androidKt.d(this.$start, this.$end, this.$scope, (TextFieldBuffer) textFieldBuffer) : invokeL.objValue;
    }
}
