/*
 * Task wrapper like the first PushAchHandler task: it holds the creating handler and a Context,
 * lets the static interceptor claim both construction and execution, and otherwise stores the
 * values and, in doWork, passes itself to the protected implementation. It differs from that task
 * only in the constant given to the delegate, so the two run separate work despite the identical
 * shape.
 */
package com.baidu.android.pushservice.achievement;

import android.content.Context;

import com.baidu.android.pushservice.executor.NamedPriorityTask;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAchHandler$2 extends NamedPriorityTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context val$context;
    public final PushAchHandler this$0;

    public PushAchHandler$2(PushAchHandler pushAchHandler, Context context) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = pushAchHandler;
            objArr[1] = context;
            // The flag written back by invokeUnInit decides the path: bit 1 set hands the body to
            // invokeInitBody and returns early.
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
        // Normal path: each final field is assigned exactly once, as Java requires before the
        // constructor completes.
        this.this$0 = pushAchHandler;
        this.val$context = context;
    }

    @Override
    public void doWork() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor ran the work and the delegate call
        // is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-15960, this, null);
        }
    }
}
