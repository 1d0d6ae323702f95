/*
 * Result callback that the event handler passes to the cache manager after a refresh event. On
 * success it resets the fragment's data helper and then asks the fragment to load its data again.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class MyDownloadTabFragment$FragmentEventHandler$DownloadRefreshCallback extends ResultCallback {
    public static Interceptable $ic;
    public MyDownloadTabFragment$FragmentEventHandler handler;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$FragmentEventHandler$DownloadRefreshCallback(MyDownloadTabFragment$FragmentEventHandler handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {handler};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = handler;
    }

    @Override
    public void onError(int error, Object data) {
        Interceptable interceptable = $ic;
        // With no interceptor, onError does nothing, so a failed cache task leaves the fragment's
        // list untouched. Here the interceptor's return value is ignored.
        if (interceptable != null) {
            interceptable.invokeIL(1048576, this, error, data);
        }
    }

    @Override
    public void onSuccess(int type, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, type, data) == null) {
            // The helper is reset before the reload, so the load runs against freshly reset state.
            // Swapping the two calls would load first and then reset.
            this.handler.fragment.getDataHelper().reset();
            MyDownloadTabFragment.invokeLoadData(this.handler.fragment);
        }
    }
}
