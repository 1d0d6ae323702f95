/*
 * Implements ResultCallback for Marker<Object> results with an empty body, so calling onResult has
 * no effect beyond the interceptor check.
 */
package util.callback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * A ResultCallback<T> implementation that does nothing.
 */
public class NoOpResultCallback implements ResultCallback<ResultCallback.Marker<Object>> {// Marker<Object> 固定类型为 Object
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * There are no fields to set, so without an interceptor the constructor does nothing.
     */
    public NoOpResultCallback() {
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
    public void onResult(ResultCallback.Marker<Object> result) {// onResult 方法的参数类型为 ResultCallback.Marker<Object>
        Interceptable interceptable = $ic;
        // Whether or not the interceptor handles the call, the result is dropped, and nothing is
        // returned or stored.
        if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
            // NoOp: 这是一个空操作实现，不做任何事情
        }
    }
}
