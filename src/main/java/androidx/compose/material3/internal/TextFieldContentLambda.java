/*
 * Captures a colour long, a content function and an int, and serves as a composable body. invoke
 * forwards those values, followed by the Composer and Integer it receives, to TextFieldImplKt.d
 * and returns that result.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A primitive copied at construction, so no later change to the caller's value affects it.
     */
    public final long color;
    public final Function2 content;
    public final int changed;

    public TextFieldContentLambda(long color, Function2 content, int changed) {
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts fail fast with ClassCastException if other types are passed.
        return TextFieldImplKt.d(this.color, this.content, this.changed, (Composer) o, (Integer) o1);
    }
}
