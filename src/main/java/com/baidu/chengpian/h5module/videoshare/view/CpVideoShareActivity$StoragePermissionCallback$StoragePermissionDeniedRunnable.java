/*
 * Runs on the main thread after the storage permission requested for sharing is refused. It shows
 * the share-failure toast from resources and reports a failed share action to AnalyticsReporter,
 * with a description naming the missing storage permission. It keeps the StoragePermissionCallback
 * that posted it in this$1, and a non-null static $ic interceptor gets the first chance to handle
 * construction and run().
 */
package com.baidu.chengpian.h5module.videoshare.view;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

public class CpVideoShareActivity$StoragePermissionCallback$StoragePermissionDeniedRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity$StoragePermissionCallback this$1;

    public CpVideoShareActivity$StoragePermissionCallback$StoragePermissionDeniedRunnable(CpVideoShareActivity$StoragePermissionCallback cpVideoShareActivity$StoragePermissionCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cpVideoShareActivity$StoragePermissionCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int newInitCallerHashCode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Only the callback reference is stored; nothing else is needed to build the failure
        // report.
        this.this$1 = cpVideoShareActivity$StoragePermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The toast text comes from resources, while every reportAct argument is fixed, so
            // each denial produces the same report.
            WenkuToast.show(R.string.share_fail_tips);
            AnalyticsReporter.getInstance().reportAct("8691", "分享失败", 0L, null, null, "小红书分享：无存储权限");
        }
    }
}
