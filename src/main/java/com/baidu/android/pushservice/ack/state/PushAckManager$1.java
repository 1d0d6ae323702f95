/*
 * Task object that carries a PushAckManager and a Context until it is executed. Its execute body
 * is handed to the protection runtime dispatch under key -16193 with this as the only argument,
 * unless an installed Titan interceptor takes the call first.
 */
package com.baidu.android.pushservice.ack.state;

import android.content.Context;

import com.baidu.android.pushservice.executor.BaseTask2;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAckManager$1 extends BaseTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushAckManager manager;

    public Context context;

    /**
     * When a Titan interceptor is installed and sets bit 1 of the init flag, it runs the
     * constructor body itself and both fields stay null. Otherwise the two references are stored
     * exactly as passed, with no null check.
     */
    public PushAckManager$1(PushAckManager manager, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            initContext.initArgs = args;
            args[0] = manager;
            args[1] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void execute() {
        Interceptable interceptable = $ic;
        // A null InterceptResult means the interceptor declined, so the dispatched body runs. A
        // non-null result means the interceptor already handled execute and nothing further
        // happens.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16193, this, null);
            return;
        }
    }
}
