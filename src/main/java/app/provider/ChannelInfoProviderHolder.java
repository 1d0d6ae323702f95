/*
 * Keeps one lazily created ChannelInfoProvider for all callers; when the Titan interceptor in $ic
 * returns a non-null result, its object is handed back instead and no instance is built.
 */
package app.provider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * ChannelInfoProvider 的持有者单例
 */
public class ChannelInfoProviderHolder {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public static volatile ChannelInfoProvider instance = null;
    public transient FieldHolder $fh;

    public static ChannelInfoProvider getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (ChannelInfoProvider) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (ChannelInfoProviderHolder.class) {
                // Double-checked locking: the second null test under the class lock stops two
                // threads that both saw null from each constructing one, and volatile makes the
                // stored object visible.
                if (instance == null) {
                    instance = new ChannelInfoProvider();
                }
            }
        }
        return instance;
    }
}
