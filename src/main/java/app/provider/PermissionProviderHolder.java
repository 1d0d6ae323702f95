/*
 * Lazily builds one PermissionProvider and returns it on every later call; a non-null result from
 * the Titan interceptor in $ic is handed back instead, leaving the shared field alone.
 */
package app.provider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * PermissionProvider 的持有者单例
 */
public class PermissionProviderHolder {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public static volatile PermissionProvider instance = null;
    public transient FieldHolder $fh;

    public static PermissionProvider getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (PermissionProvider) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (PermissionProviderHolder.class) {
                // The unlocked first check lets calls after creation skip the lock, and this
                // second one inside it keeps racing first callers from each creating an instance.
                if (instance == null) {
                    instance = new PermissionProvider();
                }
            }
        }
        return instance;
    }
}
