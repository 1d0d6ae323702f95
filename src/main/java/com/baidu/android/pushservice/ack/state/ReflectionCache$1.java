/*
 * Executor bound to a ReflectionCache; each submitted Runnable goes to the dispatch under key
 * -16295 unless a Titan interceptor handles execute. Whether and on which thread the task runs is
 * decided there.
 */
package com.baidu.android.pushservice.ack.state;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Executor;

public class ReflectionCache$1 implements Executor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ReflectionCache cache;

    /**
     * The cache reference is stored only on the normal path; an interceptor setting bit 1 of the
     * init flag leaves it null.
     */
    public ReflectionCache$1(ReflectionCache cache) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = cache;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cache = cache;
    }

    @Override
    public void execute(Runnable task) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the Runnable is not passed to the dispatch at all.
        if (interceptable == null || interceptable.invokeL(1048576, this, task) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16295, this, task);
            return;
        }
    }
}
