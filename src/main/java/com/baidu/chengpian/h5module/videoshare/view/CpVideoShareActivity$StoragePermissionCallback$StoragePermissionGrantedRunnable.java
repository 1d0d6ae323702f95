/*
 * Continues the share flow once storage permission has been granted.
 * StoragePermissionCallback.onGranted posts it to the main thread, and run() reaches the activity
 * through this$1.this$0 and calls saveVideoToAlbum, which looks up the cached cover file in the
 * background and hands its path on to shareToPlatform. A non-null static $ic interceptor can
 * replace both construction and run().
 */
package com.baidu.chengpian.h5module.videoshare.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CpVideoShareActivity$StoragePermissionCallback$StoragePermissionGrantedRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity$StoragePermissionCallback this$1;

    public CpVideoShareActivity$StoragePermissionCallback$StoragePermissionGrantedRunnable(CpVideoShareActivity$StoragePermissionCallback cpVideoShareActivity$StoragePermissionCallback) {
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
        this.this$1 = cpVideoShareActivity$StoragePermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Goes through the callback's this$0 because this runnable holds only the callback,
            // not the activity.
            this.this$1.this$0.saveVideoToAlbum();
        }
    }
}
