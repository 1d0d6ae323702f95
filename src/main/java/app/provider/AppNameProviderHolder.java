/*
 * Hands out one lazily built AppNameProvider shared by all callers, unless the Titan interceptor
 * in $ic gives a non-null result, whose object is returned instead and the shared field is left
 * untouched.
 */
package app.provider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * AppNameProvider 的持有者单例
 */
public class AppNameProviderHolder {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public static volatile AppNameProvider instance = null;
    public transient FieldHolder $fh;

    public static AppNameProvider getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (AppNameProvider) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (AppNameProviderHolder.class) {
                // Rechecked under the class lock so two threads that both saw null do not each
                // build one; volatile on instance publishes the finished object to other threads.
                if (instance == null) {
                    instance = new AppNameProvider();
                }
            }
        }
        return instance;
    }
}
