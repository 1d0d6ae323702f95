/*
 * Adapts a TextFieldSelectionManager into a one-argument function. Each invoke casts its argument
 * to LayoutCoordinates and passes it, with the captured manager, to the static
 * TextFieldSelectionManager.b, returning that result. A non-LayoutCoordinates argument makes the
 * cast throw ClassCastException.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class v2_2 implements UnaryFunction {
    /**
     * Static, so a hook stored here applies to every instance at once.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor, and used as the first argument on every call.
     */
    public final TextFieldSelectionManager a;

    public v2_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TextFieldSelectionManager.b(this.a, (LayoutCoordinates) obj) : invokeL.objValue;
    }
}
