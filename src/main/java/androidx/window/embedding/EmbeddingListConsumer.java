/*
 * Bridges a Consumer2 callback to EmbeddingCompat.b. accept casts the incoming object to List and
 * forwards it along with the stored callback interface and EmbeddingCompat instance, unless the
 * static hook claims the call.
 */
package androidx.window.embedding;

import androidx.window.reflection.Consumer2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class EmbeddingListConsumer implements Consumer2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback;
    public final EmbeddingCompat compat;

    public EmbeddingListConsumer(EmbeddingInterfaceCompat.EmbeddingCallbackInterface cb, EmbeddingCompat compatInstance) {
        this.callback = cb;
        this.compat = compatInstance;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object splits) {
        Interceptable interceptable = $ic;
        // In a void method the hook's result only acts as a veto: any non-null InterceptResult
        // skips the forward. A non-List argument fails with ClassCastException before b is
        // reached.
        if (interceptable == null || interceptable.invokeL(1048576, this, splits) == null) {
            EmbeddingCompat.b(this.callback, this.compat, (List) splits);
        }
    }
}
