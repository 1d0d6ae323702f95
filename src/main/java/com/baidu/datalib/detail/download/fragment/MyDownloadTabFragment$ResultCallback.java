/*
 * Callback for a request made by the fragment that reports only success back. onSuccess calls the
 * fragment's invokeOnResultSuccess, and onError does nothing unless an interceptor is installed.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.base.AiCheckBase;

public class MyDownloadTabFragment$ResultCallback extends AiCheckBase {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$ResultCallback(MyDownloadTabFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment};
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
        // The fragment kept here is the one invokeOnResultSuccess is called with.
        this.fragment = fragment;
    }

    @Override
    public void onError(int error, Object data) {
        Interceptable interceptable = $ic;
        // The interceptor's result is discarded. Without an interceptor, a failure never reaches
        // the fragment through this callback.
        if (interceptable != null) {
            interceptable.invokeIL(1048576, this, error, data);
        }
    }

    @Override
    public void onSuccess(int type, Object data) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the fragment is not told about the success either.
        if (interceptable == null || interceptable.invokeIL(1048577, this, type, data) == null) {
            // type and data are not passed on. The fragment learns only that the request succeeded.
            MyDownloadTabFragment.invokeOnResultSuccess(this.fragment);
        }
    }
}
