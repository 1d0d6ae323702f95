/*
 * Answers Android version checks for JellyBean, JellyBeanMR1, JellyBeanMR2, Lollipop and
 * Marshmallow. Each check first asks the Titan interceptor in $ic, passing its own id, and returns
 * the interceptor's boolean when a result comes back. With no interceptor, or a null result, every
 * check returns the constant true without reading the device's SDK level. The methods share no
 * state and may be called in any order.
 */
package component.toolkit.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 版本相关工具类
 */
public class BuildVersionUtils {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing unless an installed interceptor sets the low flag bit and takes over the init
     * body.
     */
    public BuildVersionUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * JellyBean判断
     */
    public static boolean isJellyBean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65537, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // The SDK level is never read, so true is the answer on any device unless the interceptor
        // overrides it.
        return true;
    }


    /**
     * JellyBeanMR1
     */
    public static boolean isJellyBeanMR1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65538, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // Same fixed true; an override has to come from the interceptor under this method's own
        // id.
        return true;
    }

    /**
     * JellyBeanMR2
     */
    public static boolean isJellyBeanMR2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65539, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        return true;
    }

    /**
     * Lollipop
     */
    public static boolean isLollipop() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65540, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // Returns true as well, so callers take their Lollipop branch on every device when nothing
        // is intercepted.
        return true;
    }


    /**
     * Marshmallow判断
     */
    public static boolean isMarshmallow() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65541, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // The fallback is true here too.
        return true;
    }

}
