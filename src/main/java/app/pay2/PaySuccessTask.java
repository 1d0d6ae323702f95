/*
 * Runnable that carries a PayServiceProxy so the success page can be launched later through
 * TaskExecutor2; run calls launchSuccessPage unless the Titan interceptor handles it.
 */
package app.pay2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PaySuccessTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayServiceProxy proxy;

    /**
     * An intercepted init body returns before proxy is stored.
     */
    public PaySuccessTask(PayServiceProxy proxy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = proxy;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.proxy = proxy;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor ran in place of the launch.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            proxy.launchSuccessPage();
            return;
        }
    }
}
