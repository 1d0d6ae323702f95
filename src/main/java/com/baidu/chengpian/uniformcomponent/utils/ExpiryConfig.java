/*
 * Holds a single timeout setting, 30 minutes in milliseconds, shared through one lazily created
 * instance. getInstance defers to a nested holder whose static initialiser builds the instance, so
 * creation happens once, on first access, under the class-initialisation lock. Both classes let
 * the Titan interceptor replace method results, the constructor body or the holder's
 * initialisation.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ExpiryConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ExpiryConfig getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (ExpiryConfig) result.objValue;
            }
        }
        return ExpiryConfig.ExpiryConfigHolder.getInstance();
    }
    public static class ExpiryConfigHolder {
        /**
         * This stays null when the holder's initialisation is intercepted with flag bit 1 set, so
         * getInstance can then return null.
         */
        public static ExpiryConfig instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // Titan 热修复：可拦截类初始化，拦截后不再创建实例
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1720381333,
                            "Lcom/baidu/chengpian/uniformcomponent/utils/d1$a;");
                    if (result != null) {
                        // An interceptor from the result is installed as the holder's own $ic,
                        // which is separate from the outer class's $ic.
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1720381333,
                                    "Lcom/baidu/chengpian/uniformcomponent/utils/d1$a;");
                            break init;
                        }
                    }
                }
                instance = new ExpiryConfig();
            }
        }

        public static ExpiryConfig getInstance() {
            return instance;
        }
    }


    /** 单位毫秒 */
    public long timeout;

    public ExpiryConfig() {
        // Titan 热修复：可替换构造逻辑
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes; the product fits in int before it is
        // widened to long.
        timeout = 1000*60 * 30;
    }

    /**
     * With no interceptor, or an interceptor returning null, reset returns without changing
     * timeout.
     */
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }
}
