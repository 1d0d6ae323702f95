/*
 * Holds a single status-bar notification, a list and the owning PushNLSImpl as a NamedPriorityTask
 * for later execution. Construction and doWork follow the same route: a Titan interceptor, when
 * installed, is asked first, and otherwise the default call to
 * A15740ea32593d70ade99228e59f86e4ae6014993.v runs with this task.
 */
package com.baidu.android.pushservice.ach.nls;

import android.service.notification.StatusBarNotification;

import com.baidu.android.pushservice.executor.NamedPriorityTask;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class PushNLSImpl$2 extends NamedPriorityTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final StatusBarNotification val$sbn;
    public final List val$list;
    public final PushNLSImpl this$0;

    public PushNLSImpl$2(PushNLSImpl impl, StatusBarNotification sbn, List list) {
        super();
        // Fields are set first, so the interceptor's init context can read them through thisArg.
        this$0 = impl;
        val$sbn = sbn;
        val$list = list;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = impl;
            initArgs[1] = sbn;
            initArgs[2] = list;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 1 of context.flag is set does invokeInitBody run.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void doWork() {
        Interceptable interceptable = $ic;
        // The default path is skipped only when an installed interceptor returns a non-null
        // result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16317, this, null);
        }
    }
}
