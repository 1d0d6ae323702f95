/*
 * Packages one unit of PushAchHandler work as a NamedPriorityTask that keeps the handler that
 * created it and a Context, so the work can be handed to a task executor and run later.
 * Construction first offers itself to the static interceptor, which may take over initialisation;
 * otherwise both captured values are stored. When run, doWork makes the same offer and, if the
 * interceptor is absent or returns null, passes the task itself to the protected implementation.
 */
package com.baidu.android.pushservice.achievement;

import android.content.Context;

import com.baidu.android.pushservice.executor.NamedPriorityTask;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAchHandler$1 extends NamedPriorityTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context val$context;
    public final PushAchHandler this$0;

    public PushAchHandler$1(PushAchHandler pushAchHandler, Context context) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = pushAchHandler;
            objArr[1] = context;
            // invokeUnInit reports back through newInitContext.flag; when bit 1 is set the
            // interceptor runs the constructor body itself through invokeInitBody, and the normal
            // assignments below are skipped.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // the intercepted path leaves the captured fields unset
                this.this$0 = null;
                this.val$context = null;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Both fields are final, so Java requires each to be assigned exactly once on every path
        // that finishes the constructor; this is the normal path.
        this.this$0 = pushAchHandler;
        this.val$context = context;
    }

    @Override
    public void doWork() {
        Interceptable interceptable = $ic;
        // doWork takes no arguments, so the delegate receives only this task; the handler and
        // context it needs sit in the public fields set above.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-15957, this, null);
        }
    }
}
