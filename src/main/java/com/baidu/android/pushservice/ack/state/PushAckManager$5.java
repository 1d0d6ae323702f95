/*
 * Task that keeps a PushAckManager and an Activity and runs its execute body through the dispatch
 * under key -16221. A Titan interceptor may handle execute instead.
 */
package com.baidu.android.pushservice.ack.state;

import android.app.Activity;

import com.baidu.android.pushservice.executor.BaseTask2;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAckManager$5 extends BaseTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushAckManager manager;

    /**
     * Strong reference, so the Activity cannot be garbage-collected while this task object is
     * reachable.
     */
    public Activity activity;

    public PushAckManager$5(PushAckManager networkStateManager, Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = networkStateManager;
            args[1] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Same init-interceptor rule as the other tasks: on the intercepted path both manager and
        // activity remain null.
        this.manager = networkStateManager;
        this.activity = activity;
    }

    @Override
    public void execute() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16221, this, null);
            return;
        }
    }

}
