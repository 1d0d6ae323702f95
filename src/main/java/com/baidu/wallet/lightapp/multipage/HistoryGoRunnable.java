/*
 * Deferred task that moves the owner cell's controller through its history by a stored delta. The
 * move happens only if the cell is still active when the task runs. The delta is passed to
 * historyGo unchanged.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HistoryGoRunnable implements Runnable {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;
    /**
     * The step count for historyGo, passed through without any range check here.
     */
    public int delta;

    public HistoryGoRunnable(final LangbridgeCell owner, final int delta) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = owner;
            // The delta is boxed as the second init argument. If bit 1 of flag is set, neither
            // field is assigned.
            initArgs[1] = delta;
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
        this.delta = delta;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // If the cell is inactive by the time the task runs, nothing happens.
        if (this.owner.isActiveCell()) {
            this.owner.getController().historyGo(this.delta);
        }
    }
}
