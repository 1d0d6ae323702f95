/*
 * Defers TextFieldSelectionManager_androidKt.b on a TextFieldSelectionManager fixed at
 * construction; each invoke recomputes the delegate's result unless the static Interceptable hook
 * returns a non-null one.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class m3_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The field is final and set once, so all invocations target the same manager.
     */
    public final TextFieldSelectionManager a;

    public m3_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return TextFieldSelectionManager_androidKt.b(this.a);
    }
}
