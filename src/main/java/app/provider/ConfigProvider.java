/*
 * Implements s_2 with fixed fallback answers: a, b and c return false and d returns null. Each
 * method first asks the static Titan interceptor $ic, which can supply the value; a non-null
 * InterceptResult is unwrapped as booleanValue for the boolean methods and as objValue for d.
 */
package app.provider;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ubc.s_2;

import java.util.List;

@Service
@Singleton
public class ConfigProvider implements s_2 {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is reported to the interceptor first; if it sets bit 1 of the context flag it
     * runs the constructor body with this object and the constructor returns early.
     */
    public ConfigProvider() {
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
    public boolean a() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean b(String eventId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // eventId is forwarded to the interceptor with this; without one, the argument is
            // ignored and false is returned.
            InterceptResult result = interceptable.invokeL(1048577, this, eventId);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean c() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public List<String> d() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                // Unchecked cast of the interceptor's object to List<String>; element types are
                // not checked at this point.
                return (List<String>) result.objValue;
            }
        }
        // Null, not an empty list, when not intercepted, so callers must null-check.
        return null;
    }
}
