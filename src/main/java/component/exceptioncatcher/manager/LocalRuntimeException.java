/*
 * Unchecked exception carrying only a message; when the static $ic hook is set, construction is
 * also reported to it, with the message as the only init argument.
 */
package component.exceptioncatcher.manager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LocalRuntimeException extends RuntimeException {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LocalRuntimeException(String message) {
        super(message);
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext context = TitanRuntime.newInitContext();
        context.initArgs = new Object[]{message};
        interceptable.invokeUnInit(65536, context);
        // The body hook runs only when the lowest flag bit is set, and it receives the already
        // built exception as thisArg.
        if ((context.flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
        }
    }
}
