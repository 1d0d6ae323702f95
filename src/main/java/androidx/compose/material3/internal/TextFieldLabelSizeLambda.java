/*
 * Captures a label position, a State and a MutableState, and acts as a one-argument function of
 * Size. invoke casts its argument to Size, passes it with the three captured values to
 * TextFieldImplKt.i and returns the result. Size is a Kotlin value class, so it reaches this
 * generic invoke boxed as an Object.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class TextFieldLabelSizeLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldLabelPosition labelPosition;
    public final State state;
    /**
     * A writable holder, unlike state above. This class only stores it and never writes to it.
     */
    public final MutableState mutableState;

    public TextFieldLabelSizeLambda(TextFieldLabelPosition labelPosition, State state, MutableState mutableState) {
        this.labelPosition = labelPosition;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument of another type throws ClassCastException before the helper is reached.
        return TextFieldImplKt.i(this.labelPosition, this.state, this.mutableState, (Size) o);
    }
}
