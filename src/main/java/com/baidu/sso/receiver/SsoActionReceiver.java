/*
 * Receives broadcasts and moves their handling out of onReceive by posting an ActionRunnable to
 * the shared SsoWorker handler, so each action runs later on that handler's thread.
 */
package com.baidu.sso.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sso.core.SsoWorker;

/**
 * Posts each received broadcast action to an {@link ActionRunnable}.
 */
public class SsoActionReceiver extends BroadcastReceiver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SsoActionReceiver() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, context, intent) != null) {
            return;
        }
        // A null intent is ignored; a null action is still posted, and ActionRunnable then matches
        // no branch.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The context and action are captured now; onReceive returns before the runnable executes,
        // so nothing here waits for the work to finish.
        SsoWorker.getHandler().post(new ActionRunnable(this, action, context));
    }
}
