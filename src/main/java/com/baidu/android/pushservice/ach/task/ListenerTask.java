/*
 * A BaseTask2 that holds a HandlerTask in listener and overrides execute, check, cancel and
 * dispatch, each first offered to this class's own Titan interceptor and then sent to
 * A15740ea32593d70ade99228e59f86e4ae6014993 with its own key. It does not override computeDelay,
 * so its delay comes from BaseTask2.computeDelay during construction.
 */
package com.baidu.android.pushservice.ach.task;

import com.baidu.android.pushservice.executor.HandlerTask;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Set;

public class ListenerTask extends BaseTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HandlerTask listener;

    public ListenerTask() {
        // super() runs BaseTask2's constructor, which checks BaseTask2.$ic rather than
        // ListenerTask.$ic and sets the default flags, delay and timeout before the code below
        // runs.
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
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16208, this, null);
        }
    }

    @Override
    public boolean check(int type) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // check takes the interceptor's booleanValue when a result comes back; otherwise it
            // uses the default boolean call with the int type.
            InterceptResult result = interceptable.invokeI(1048578, this, type);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16202, this, type);
    }

    @Override
    public void cancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // This override does not call super.cancel, so BaseTask2's cancel runs only if the
            // default call reaches it.
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16201, this, null);
        }
    }

    @Override
    public void dispatch(Set<Integer> ids, final Callback2 callback) {
        Interceptable interceptable = $ic;
        // The interceptor receives both ids and callback through invokeLL; a null result sends
        // them to the default call.
        if (interceptable == null || interceptable.invokeLL(1048577, this, ids, callback) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16207, this, ids, callback);
        }
    }
}
