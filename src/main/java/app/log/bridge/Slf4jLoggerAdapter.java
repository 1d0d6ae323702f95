/*
 * Adapts a LoggerConfig and an SLF4J Level into a LoggerApi by keeping the config and an a_2 built
 * from both. Class init and the constructor first consult the interceptors. Only when no
 * interceptor takes over the constructor are the two fields assigned.
 */
package app.log.bridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.slf4j.event.Level;

public class Slf4jLoggerAdapter implements LoggerApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public app.log.core.LoggerConfig config;
    public org.slf4j.event.a_2 logger;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1561026044, "La80/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // No instance is created here, so bit 1 in flags only triggers the post-clinit
                // callback.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1561026044, "La80/a;");
                }
            }
        }
    }

    public Slf4jLoggerAdapter(app.log.core.LoggerConfig config, Level level) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Arguments are packed in constructor order, config then level, so the interceptor
            // reads them from initArgs by position.
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = config;
            args[1] = level;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Bit 1 means the interceptor's body replaces the field assignments below, which are
            // then skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.config = config;
        // The a_2 constructor takes level first, then config, which is the reverse of this
        // constructor's parameter order.
        this.logger = new org.slf4j.event.a_2(level, config);
    }
}
