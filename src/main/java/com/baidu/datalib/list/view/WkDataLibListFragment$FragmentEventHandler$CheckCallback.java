/*
 * Result callback that the fragment's event handler passes to the cache manager's load for event
 * 307 in edit_doc mode. On success the result is read as a Boolean, and only true sends the
 * fragment's selected book through sendBook. The fragment is reached through the handler held in
 * this$1.
 */
package com.baidu.datalib.list.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class WkDataLibListFragment$FragmentEventHandler$CheckCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment$FragmentEventHandler this$1;

    public WkDataLibListFragment$FragmentEventHandler$CheckCallback(WkDataLibListFragment$FragmentEventHandler this$1) {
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
        if (interceptable == null || interceptable.invokeIL(1048577, this, successCode, result) == null) {
            // The cast expects a Boolean; a null result throws at booleanValue, and another type
            // throws at the cast.
            Boolean isVip = (Boolean) result;
            if (isVip.booleanValue()) {
                // Reached through this$1 because this callback holds the handler, not the
                // fragment.
                WkDataLibListFragment fragment = this.this$1.this$0;
                WkDataLibListFragment.sendBook(fragment, WkDataLibListFragment.getSelectedBookStatic(fragment));
            }
        }
    }
}
