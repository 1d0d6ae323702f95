/*
 * Holds an EmbeddingCompat and implements the extensions Function interface. apply throws
 * UnsupportedOperationException for every argument, so a caller never gets a value back from it.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Function;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmbeddingCompatFunction implements Function {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final EmbeddingCompat compat;

    public EmbeddingCompatFunction(EmbeddingCompat compatInstance) {
        this.compat = compatInstance;
    }

    @Override // androidx.window.extensions.core.util.function.Function
    public final Object apply(Object o) {
        throw new UnsupportedOperationException();
    }
}
