/*
 * AppLifecycleMonitor posts this task when the app goes to the background. When it runs, it asks
 * the monitor's AppActivationManager to report app start if needed, then to report app duration.
 */
package com.baidu.mobads.action;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BackgroundTimeoutTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The manager is read through this monitor when the task runs, not captured when it is built.
     */
    public AppLifecycleMonitor monitor;

    public BackgroundTimeoutTask(AppLifecycleMonitor monitor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = monitor;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.monitor = monitor;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Start is reported before duration; the manager itself decides whether a start report
            // is actually due.
            AppLifecycleMonitor.getSessionManager(this.monitor).reportStartIfNeeded();
            AppLifecycleMonitor.getSessionManager(this.monitor).reportAppDuration();
        }
    }
}
