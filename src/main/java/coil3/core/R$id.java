/*
 * Holds a single integer id, coil3_request_manager, in a public static field that is not final, so
 * other code can read or reassign it; the private constructor keeps outside code from creating
 * instances.
 */
package coil3.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    public static Interceptable $ic;

    public static int coil3_request_manager = 2131362553;

    public transient FieldHolder $fh;

    private R$id() {
        // A hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag decides whether the interceptor runs the constructor body itself,
            // with this handed over through the context.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

}
