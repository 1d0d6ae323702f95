/*
 * A priority blocking queue that refuses new elements once it holds 20, so a thread pool using it
 * sees a full queue and must add threads or reject work instead of queuing without limit. Each
 * method first asks the static $ic interceptor, and a non-null result from it replaces the
 * method's own logic.
 */
package com.baidu.android.pushservice.executor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.PriorityBlockingQueue;

public class BoundedPriorityQueue<E> extends PriorityBlockingQueue<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BoundedPriorityQueue() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public boolean offer(E e) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, e)) != null) {
            return result.booleanValue;
        }

        try {
            // When the queue refuses at 20, ThreadPoolExecutor tries a non-core worker next.
            // Exceptions also yield false, such as a ClassCastException for an element that is not
            // Comparable.
            if (size() >= 20) {
                return false;
            }
            return super.offer(e);
        } catch (Exception exception) {
            return false;
        }
    }
}
