/*
 * Exposes a MovableContent as a five-argument function. The first three arguments pass through as
 * parameters, the fourth must be a Composer and the fifth an Integer, and all go with the content
 * to MovableContentKt.invokeMovableContentWithArgs.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FiveArgFunction;

public final class MovableContentKtInvoker implements FiveArgFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MovableContent content;

    public MovableContentKtInvoker(MovableContent content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor receives all five arguments uncast, so it runs even where the casts
            // below would fail.
            InterceptResult result = interceptable.invokeLLLLL(1048576, this, obj, obj2, obj3, obj4, obj5);
            if (result != null) {
                return result.objValue;
            }
        }
        return MovableContentKt.invokeMovableContentWithArgs(this.content, obj, obj2, obj3, (Composer) obj4, (Integer) obj5);
    }
}
