/*
 * Base listener for request lifecycle events, with onStart, onComplete, onFail and onCancel for
 * subclasses to override. Without the static $ic hook each method does nothing; with it, the call
 * and its arguments are forwarded and any result is ignored.
 */
package component.net.callback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseCallback() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        if ((context.flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
        }
    }

    public void onCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        interceptable.invokeV(1048576, this);
        return;
    }

    public void onComplete() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        interceptable.invokeV(1048577, this);
        return;
    }

    /**
     * The exception goes to the hook without any check, so a null e is forwarded as is;
     * NetWorkCallback overrides this method with its own forwarding.
     */
    public void onFail(Exception e) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        interceptable.invokeL(1048578, this, e);
        return;
    }

    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        interceptable.invokeV(1048579, this);
        return;

    }
}
