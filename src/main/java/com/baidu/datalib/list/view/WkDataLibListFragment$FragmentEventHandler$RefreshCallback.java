/*
 * Result callback that the fragment's event handler passes to the cache manager's load on event
 * 150. On success it clears the fragment's vip card info and then calls refresh(false), ignoring
 * both the success code and the result value.
 */
package com.baidu.datalib.list.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class WkDataLibListFragment$FragmentEventHandler$RefreshCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment$FragmentEventHandler this$1;

    public WkDataLibListFragment$FragmentEventHandler$RefreshCallback(WkDataLibListFragment$FragmentEventHandler this$1) {
        // a Titan patch may take over construction here
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{this$1};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$1 = this$1;
    }

    @Override // stats2.ResultCallback
    public void onError(int errorCode, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, result) == null) {
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int successCode, Object result) {
        Interceptable interceptable = $ic;
        // The success body runs only when no Titan patch is set or invokeIL returns null.
        if (interceptable == null || interceptable.invokeIL(1048577, this, successCode, result) == null) {
            // Cleared before refresh so the refresh runs without the previous card info.
            WkDataLibListFragment.setVipCardInfo(this.this$1.this$0, null);
            this.this$1.this$0.refresh(false);
        }
    }
}
