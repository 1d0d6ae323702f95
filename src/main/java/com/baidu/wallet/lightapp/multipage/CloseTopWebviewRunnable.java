/*
 * Deferred task that, when run, asks the owner cell's controller to close its top web view, but
 * only while that cell is still active. The check happens at run time, not when the task is
 * created.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CloseTopWebviewRunnable implements Runnable {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;

    public CloseTopWebviewRunnable(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // If the interceptor sets bit 1 of flag, it handles construction and the owner is not
            // stored here.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The active state is checked when the task executes, so a cell that became inactive after
        // posting this task does nothing.
        if (this.owner.isActiveCell()) {
            this.owner.getController().closeTopWebview();
        }
    }
}
