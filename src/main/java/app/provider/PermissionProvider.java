/*
 * Implements PermissionService with both checks on by default: isAdEnabled and isTrackingEnabled
 * return true unless the static Titan interceptor $ic returns a non-null result, whose
 * booleanValue then decides.
 */
package app.provider;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import permission.PermissionService;

@Service
@Singleton
public class PermissionProvider implements PermissionService {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is reported to the interceptor first; if it sets bit 1 of the context flag it
     * runs the constructor body with this object and the constructor returns early.
     */
    public PermissionProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public boolean isAdEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Defaults to true, so with no interceptor ads stay enabled.
        return true;
    }

    @Override
    public boolean isTrackingEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Also defaults to true; only a non-null interceptor result can turn tracking off.
        return true;
    }
}
