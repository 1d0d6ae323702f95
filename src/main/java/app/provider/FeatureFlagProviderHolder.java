/*
 * Keeps one lazily created FeatureFlagProvider for all callers; a non-null result from the Titan
 * interceptor in $ic is returned in its place and no instance is created on that path.
 */
package app.provider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * FeatureFlagProvider 的持有者单例
 */
public class FeatureFlagProviderHolder {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public static volatile FeatureFlagProvider instance = null;
    public transient FieldHolder $fh;

    public static FeatureFlagProvider getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (FeatureFlagProvider) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (FeatureFlagProviderHolder.class) {
                // Rechecked under the class lock so only one of several threads that saw null
                // constructs the provider; volatile publishes the finished object to the rest.
                if (instance == null) {
                    instance = new FeatureFlagProvider();
                }
            }
        }
        return instance;
    }
}
