/*
 * A BaseTask2 that stores a target object and a reflective Method and overrides execute and check.
 * Each call goes to this class's Titan interceptor when one is installed and returns a result, and
 * otherwise to A15740ea32593d70ade99228e59f86e4ae6014993.
 */
package com.baidu.android.pushservice.ach.task;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public class ObjectMethodTask extends BaseTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * target and method stay null until code outside this class assigns them.
     */
    public Object target;
    public Method method;

    public ObjectMethodTask() {
        // No computeDelay override exists here, so BaseTask2's version supplies delay during
        // super().
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void execute() throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16242, this, null);
        }
    }

    @Override
    public boolean check(int type) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies check's answer through booleanValue.
            InterceptResult result = interceptable.invokeI(1048577, this, type);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16241, this, type);
    }
}
