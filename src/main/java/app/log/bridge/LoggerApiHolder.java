/*
 * Holds one shared LoggerApi instance, created during class initialization, and each step first
 * goes through the runtime's Interceptable hooks. The static block asks the class-init interceptor
 * whether it will take over. The constructor and getInstance likewise use $ic's result when it
 * gives one, and otherwise fall back to the plain path.
 */
package app.log.bridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LoggerApiHolder implements LoggerApi {
    // Not final: the assignment is skipped when the interceptor takes over class init.
    public static LoggerApiHolder INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1561026137, "La80/d;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of flags means the interceptor handled initialization itself, so
                    // post-clinit runs and the break skips creating INSTANCE.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1561026137, "La80/d;");
                        break l1;
                    }
                }
            }
            INSTANCE = new LoggerApiHolder();
        }
    }

    public LoggerApiHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // With bit 1 set, the interceptor runs the constructor body with this as thisArg and
            // the plain body is skipped; here that plain body is empty.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static LoggerApi getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A null $ic or a null invokeV result both fall back to INSTANCE, which is unassigned if
        // class init was taken over; otherwise objValue is cast to LoggerApi.
        return (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) ? INSTANCE : (LoggerApi) invokeV.objValue;
    }
}
