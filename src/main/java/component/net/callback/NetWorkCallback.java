/*
 * Typed callback for requests that yield a response of type T; it adds onSuccess and replaces
 * onFail, and both only forward to this class's own $ic hook when it is set.
 */
package component.net.callback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class NetWorkCallback<T> extends BaseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NetWorkCallback() {
        super();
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

    /**
     * Overrides BaseCallback.onFail without calling super, so the base class's hook is never
     * reached from here; only this class's $ic sees the failure.
     */
    @Override
    public void onFail(Exception e) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        interceptable.invokeL(1048576, this, e);
        return;
    }

    public void onSuccess(T response) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        interceptable.invokeL(1048577, this, response);
        return;
    }
}
