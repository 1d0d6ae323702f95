/*
 * Wraps a batch of status-bar notifications, a list and the owning PushNLSImpl into a
 * NamedPriorityTask so the work can run later on an executor. The constructor stores the captured
 * values before offering construction to a Titan interceptor. doWork lets that interceptor take
 * the call first, and otherwise passes this task to A15740ea32593d70ade99228e59f86e4ae6014993.v.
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

public class PushNLSImpl$1 extends NamedPriorityTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final StatusBarNotification[] val$notifications;
    public final List val$list;
    public final PushNLSImpl this$0;

    public PushNLSImpl$1(PushNLSImpl impl, StatusBarNotification[] notifications, List list) {
        super();
        // The captured values are assigned before $ic is checked, so an interceptor's init body
        // already sees them set.
        this$0 = impl;
        val$notifications = notifications;
        val$list = list;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = impl;
            initArgs[1] = notifications;
            initArgs[2] = list;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag that invokeUnInit wrote into the context decides whether the
            // interceptor also runs the constructor body, with this as thisArg.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void doWork() {
        Interceptable interceptable = $ic;
        // A null result from invokeV means the interceptor declined the call, so the default path
        // runs; with no interceptor installed it runs every time.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16318, this, null);
        }
    }
}
