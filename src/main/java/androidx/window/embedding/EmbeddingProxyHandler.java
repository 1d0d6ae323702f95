/*
 * Acts as a stateless java.lang.reflect.InvocationHandler. Each call made on a proxy is handed to
 * a of EmbeddingCompat.Companion, together with the proxy, the Method and its argument array,
 * unless the static hook returns a result.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class EmbeddingProxyHandler implements InvocationHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EmbeddingProxyHandler() {
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] args) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // Whatever is returned here becomes the proxied call's return value, so it must suit the
        // Method's return type. Under the reflection API, args is null for a method with no
        // parameters.
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048576, this, obj, method, args)) == null) ? ((EmbeddingCompat.Companion) null).a(obj, method, args) : invokeLLL.objValue;
    }
}
