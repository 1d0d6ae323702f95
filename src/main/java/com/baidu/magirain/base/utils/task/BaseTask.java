/*
 * Abstract base for a task object that carries a result meant to replace a method's normal
 * outcome, with subclasses supplying getInterceptResult and isIntercept.
 */
package com.baidu.magirain.base.utils.task;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BaseTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * A null result makes MagiRain.interceptMethod treat the task as not intercepting.
     */
    public abstract Object getInterceptResult();

    public abstract BaseTask isIntercept();

    /**
     * When the static $ic hook is set, construction is offered to it first; if it sets bit 1 of
     * the context flag, it runs the init body on this instance and the constructor returns at
     * once.
     */
    public BaseTask() {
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
}
