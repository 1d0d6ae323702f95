/*
 * Turns a stored callback interface and EmbeddingCompat instance into a one-argument function.
 * invoke casts its argument to List and returns what EmbeddingCompat.a gives for the three, unless
 * the static hook answers first.
 */
package androidx.window.embedding;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class EmbeddingListFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback;
    public final EmbeddingCompat compat;

    public EmbeddingListFunction(EmbeddingInterfaceCompat.EmbeddingCallbackInterface cb, EmbeddingCompat compatInstance) {
        this.callback = cb;
        this.compat = compatInstance;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object split) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The arguments reach a in the order callback, compat, list, the same order as the
        // constructor takes them. A non-null InterceptResult returns its objValue instead, and a
        // non-List argument throws ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, split)) == null) ? EmbeddingCompat.a(this.callback, this.compat, (List) split) : invokeL.objValue;
    }
}
