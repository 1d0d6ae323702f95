/*
 * Runs one broadcast action on the thread it is posted to. The custom action goes to
 * SsoActions.handleAction and a connectivity change leads to a config refresh, with every
 * Throwable logged instead of propagated.
 */
package com.baidu.sso.receiver;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.sso.core.NetworkInfo2;
import com.baidu.sso.core.SsoActions;
import com.baidu.sso.core.SsoConfig;

/**
 * 线程
 */
public class ActionRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String action;
    public Context context;

    public ActionRunnable(SsoActionReceiver receiver, String action, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = receiver;
            initArgs[1] = action;
            initArgs[2] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The receiver argument is passed only to the interceptor; the normal path keeps just
        // action and context.
        this.action = action;
        this.context = context;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        try {
            // With the literal on the left, a null action matches neither branch and the runnable
            // does nothing.
            if ("sso_action_t_m".equals(action)) {
                SsoActions.handleAction(context);
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                // The refresh happens only when the network type is non-zero and SsoConfig reports
                // enabled; it receives the application context, not the broadcast's context.
                if (0 != NetworkInfo2.getNetworkType(context)) {
                    if (SsoConfig.getInstance(context).isEnabled(false)) {
                        SsoConfig.getInstance(context).refresh(context.getApplicationContext(), false);
                    }
                }
            }
        } catch (Throwable e) {
            SsoActions.logThrowable(e);
        }
    }
}
