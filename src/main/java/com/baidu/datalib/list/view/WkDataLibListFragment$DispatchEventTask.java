/*
 * Runnable that builds the fragment's event data and, if any exists, broadcasts it through the
 * global EventDispatcher as an event of type 252. prepareEventData runs first so that both later
 * getEventData reads see its result.
 */
package com.baidu.datalib.list.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WkDataLibListFragment$DispatchEventTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment this$0;

    public WkDataLibListFragment$DispatchEventTask(WkDataLibListFragment this$0) {
        // a Titan patch may take over construction here
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{this$0};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = this$0;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // invokeV returning non-null means a Titan patch replaced run; only null, or no patch,
        // runs the default body.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WkDataLibListFragment.prepareEventData(this.this$0);
            // A null result sends nothing; the payload is fetched again with a second getEventData
            // call rather than kept in a local.
            if (WkDataLibListFragment.getEventData(this.this$0) != null) {
                EventDispatcher.getInstance().sendEvent(new Event(252, WkDataLibListFragment.getEventData(this.this$0)));
            }
        }
    }
}
