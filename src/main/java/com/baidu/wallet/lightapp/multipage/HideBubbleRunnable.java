/*
 * Deferred task that hides the owner cell's bubble view, unless the cell has no bubble or
 * LangbridgeCell.shouldKeepBubble reports that it should stay. The decision is made when the task
 * runs, not when it is posted.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HideBubbleRunnable implements Runnable {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;

    public HideBubbleRunnable(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // The owner goes to the interceptor as the sole argument. Bit 1 of flag hands
            // construction over to it.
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
        // A null bubbleView makes the run a no-op. Otherwise, hideBubble(true) is called only when
        // shouldKeepBubble returns false.
        if (null != this.owner.bubbleView && true != LangbridgeCell.shouldKeepBubble(this.owner)) {
            this.owner.bubbleView.hideBubble(true);
        }
    }
}
