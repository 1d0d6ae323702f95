/*
 * A BaseTask2 that stores a reflective Method and a target object, and overrides execute, check
 * and computeDelay. Each override first asks this class's Titan interceptor and then falls back to
 * A15740ea32593d70ade99228e59f86e4ae6014993 with its own key.
 */
package com.baidu.android.pushservice.ach.task;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public class MethodObjectTask extends BaseTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * method and target start as null; this class's constructor does not set them.
     */
    public Method method;
    public Object target;

    public MethodObjectTask() {
        // BaseTask2's constructor calls computeDelay, which dispatches to the override below
        // before this constructor body runs.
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
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16244, this, null);
        }
    }

    @Override
    public boolean check(int type) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, type);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16243, this, type);
    }

    @Override
    public int computeDelay() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16206, this, null);
    }
}
