/*
 * Keeps one shared ServiceHolder, created lazily through the nested InstanceHolder class, and lets
 * callers store and read a PayDispatcher on it. getInstance first asks the Titan interceptor, then
 * falls back to InstanceHolder, whose static initializer builds the instance the first time it
 * runs. The JVM runs that initializer once, under its class-init lock, so concurrent first calls
 * see the same object. setService and getService just write and read the service field, and the
 * interceptor can skip either.
 */
package app.pay2;

import cashier.PayDispatcher;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 持有 PayDispatcher 的单例容器
 */
public class ServiceHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Null until setService is called; getService returns null before then.
     */
    public PayDispatcher service;

    public PayDispatcher getService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (PayDispatcher) result.objValue;
            }
        }
        return service;
    }

    public void setService(PayDispatcher service) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result suppresses the assignment, leaving the old service in
        // place.
        if (interceptable == null || interceptable.invokeL(1048577, this, service) == null) {
            this.service = service;
            return;
        }
    }

    public ServiceHolder() {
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

    public static class InstanceHolder {
        public static final ServiceHolder INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // If the class-init interceptor reports flag bit 1, the block is left before
            // construction and INSTANCE stays null, so getInstance returns null.
            ServiceHolder instance = null;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1605147523, "Leb/a$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            // Installs the interceptor handed back for this nested class; it is
                            // stored even when construction goes ahead.
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1605147523, "Leb/a$a;");
                            break init;
                        }
                    }
                }
                instance = new ServiceHolder();
            }
            INSTANCE = instance;
        }

        public static ServiceHolder getInstance() {
            return INSTANCE;
        }
    }

    public static ServiceHolder getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Checked before the holder is touched, so an intercepted call does not trigger
            // InstanceHolder's initialization.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (ServiceHolder) result.objValue;
            }
        }
        return InstanceHolder.getInstance();
    }
}
