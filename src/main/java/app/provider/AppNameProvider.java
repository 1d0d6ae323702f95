/*
 * Answers AppNameService with a fixed app name. Each method first checks the static Titan
 * interceptor $ic; a non-null result from it is returned in place of the method's own code, and a
 * null result or no interceptor lets the built-in code run.
 */
package app.provider;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import channelinfo.AppNameService;

@Service
@Singleton
public class AppNameProvider implements AppNameService {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With an interceptor present, construction is reported to it first; if it sets bit 1 of the
     * context flag, it runs the constructor body with this object and the constructor returns
     * early.
     */
    public AppNameProvider() {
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
    public String getAppName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "oreate";
    }
}
