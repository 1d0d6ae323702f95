/*
 * Status callback for a folder operation that takes the fragment out of its dimmed state whatever
 * the outcome. onReset and onStateChanged both end in invokeSetDimmed with false.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.callback2.StatusCallback;

public class MyDownloadTabFragment$FolderOperationListener implements StatusCallback {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$FolderOperationListener(MyDownloadTabFragment fragment) {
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
        // Without this assignment, both callbacks would pass a null fragment to invokeSetDimmed.
        this.fragment = fragment;
    }

    @Override // app.callback2.StatusCallback
    public void onReset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // A reset is treated the same as any state change.
            MyDownloadTabFragment.invokeSetDimmed(this.fragment, false);
        }
    }

    @Override // app.callback2.StatusCallback
    public void onStateChanged(boolean firstFlag, boolean secondFlag) {
        Interceptable interceptable = $ic;
        // The two flags are boxed into an Object array only for the interceptor. The local body
        // ignores them, so every state change undims exactly as a reset does.
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag)}) == null) {
            MyDownloadTabFragment.invokeSetDimmed(this.fragment, false);
        }
    }
}
