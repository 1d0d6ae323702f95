/*
 * Routes app-wide events to the fragment held in this$0. onEvent first drops events while the host
 * activity is finishing, then switches on the event type. Events 150 and 307 start a cache manager
 * load whose result goes to RefreshCallback or CheckCallback. Event 227 calls the fragment's
 * handleListEvent. Each callback reaches the fragment back through this handler.
 */
package com.baidu.datalib.list.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;

public class WkDataLibListFragment$FragmentEventHandler implements EventHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment this$0;

    public WkDataLibListFragment$FragmentEventHandler(WkDataLibListFragment this$0) {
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

    @Override // com.baidu.chengpian.eventcomponent.EventHandler
    public void onEvent(Event event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, event) == null) {
            // A null host activity does not stop the event; only a non-null one that is finishing
            // does.
            if (WkDataLibListFragment.getHostActivity(this.this$0) != null && WkDataLibListFragment.getHostActivityToCheck(this.this$0).isFinishing()) {
                return;
            }
            // Any type other than 150, 227 or 307 is ignored.
            switch (event.getType()) {
                case 150:
                    ServiceRegistry.getInstance().getCacheManager().load(new WkDataLibListFragment$FragmentEventHandler$RefreshCallback(this));
                    return;
                case 227:
                    WkDataLibListFragment.handleListEvent(this.this$0);
                    return;
                case 307:
                    // Event 307 starts a load only in edit_doc tab mode; the constant comes first,
                    // so a null mode compares false instead of throwing.
                    if ("edit_doc".equals(WkDataLibListFragment.getTabMode(this.this$0))) {
                        ServiceRegistry.getInstance().getCacheManager().load(new WkDataLibListFragment$FragmentEventHandler$CheckCallback(this));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
