/*
 * Adapts a ProducerScope into an androidx Consumer: each accept casts its argument to List and
 * passes it, with the held scope, to SplitController$splitInfoList$1.b.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class s2_2 implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same scope goes to b on every accepted list, so this consumer is tied to the scope it
     * was built with.
     */
    public final ProducerScope a;

    public s2_2(ProducerScope producerScope) {
        this.a = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object splitInfoList) {
        Interceptable interceptable = $ic;
        // Any non-null InterceptResult ends the call here, whatever its value, and b is not run
        // for that list.
        if (interceptable != null && interceptable.invokeL(1048576, this, splitInfoList) != null) {
            return;
        }
        SplitController$splitInfoList$1.b(this.a, (List) splitInfoList);
    }
}
