/*
 * Wraps one State in a no-argument function that returns TextFieldImplKt.k applied to it, with the
 * shared hook consulted first.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class TextFieldStateLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The reference is fixed at construction, but the holder's value can still change between
     * calls.
     */
    public final State state;

    public TextFieldStateLambda(State state) {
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
        return TextFieldImplKt.k(this.state);
    }
}
