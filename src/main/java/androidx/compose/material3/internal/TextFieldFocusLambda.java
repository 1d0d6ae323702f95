/*
 * Holds one State and exposes it as a no-argument function. invoke passes the State to
 * TextFieldImplKt.f and returns its result, so anything the helper reads from the holder is read
 * at each call, not when this object is made.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class TextFieldFocusLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only the holder reference is fixed. Its contents may differ between calls.
     */
    public final State state;

    public TextFieldFocusLambda(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return TextFieldImplKt.f(this.state);
    }
}
