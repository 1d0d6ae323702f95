/*
 * Event handler that forwards follow-state changes to the fragment's adapter. It acts only on a
 * non-null event of type 346 whose payload is a CommunityMixItemEntity, and passes that entity to
 * updateFollowState. Any other event is ignored.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MainTabCommunityListFragment$FollowStateEventHandler implements EventHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$FollowStateEventHandler(MainTabCommunityListFragment mainTabCommunityListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mainTabCommunityListFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = mainTabCommunityListFragment;
    }

    @Override // com.baidu.chengpian.eventcomponent.EventHandler
    public void onEvent(Event event) {
        Interceptable interceptable = $ic;
        // The instanceof test guards the cast below. An event of type 346 with a null or
        // differently typed payload is dropped instead of throwing a ClassCastException.
        if ((interceptable == null || interceptable.invokeL(1048576, this, event) == null) && event != null && event.getType() == 346 && (event.getData() instanceof CommunityMixItemEntity)) {
            MainTabCommunityListFragment.getAdapter(this.this$0).updateFollowState((CommunityMixItemEntity) event.getData());
        }
    }
}
