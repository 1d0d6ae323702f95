/*
 * Handles the result of the storage permission request that checkWritePermissionForShare starts
 * with request code 36. A grant posts StoragePermissionGrantedRunnable to the main thread, which
 * saves and shares the video; a denial posts StoragePermissionDeniedRunnable, which shows a
 * failure toast and reports it. Each override calls the PermissionCallback base method first, and
 * a non-null static $ic interceptor can take over any of them, the method returning early when the
 * interceptor gives a result.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util5.TaskExecutor2;

import java.util.List;

import app.permission.PermissionCallback;

public class CpVideoShareActivity$StoragePermissionCallback extends PermissionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity this$0;

    public CpVideoShareActivity$StoragePermissionCallback(CpVideoShareActivity cpVideoShareActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cpVideoShareActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int newInitCallerHashCode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = cpVideoShareActivity;
    }

    @Override // app.permission.PermissionCallback
    public boolean shouldShowRationale(int i, @NonNull List<String> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // For this boolean method the interceptor's InterceptResult supplies the return value;
            // a null result falls back to the base class decision.
            InterceptResult invokeIL = interceptable.invokeIL(1048576, this, i, list);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        return super.shouldShowRationale(i, list);
    }

    @Override // app.permission.PermissionCallback
    public void onGranted(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, i) == null) {
            // The base handler runs first, and the follow-up is posted rather than run inline, so
            // the save starts on the main thread whatever thread delivers this callback.
            super.onGranted(i);
            TaskExecutor2.runOnMain(new CpVideoShareActivity$StoragePermissionCallback$StoragePermissionGrantedRunnable(this));
        }
    }

    @Override // app.permission.PermissionCallback
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Adds nothing beyond the interceptor check and the base behaviour.
            super.onFinish();
        }
    }

    @Override // app.permission.PermissionCallback
    public void onDenied(int i, @NonNull List<String> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048578, this, i, list) == null) {
            super.onDenied(i, list);
            // The denial path reports and shows a toast but leaves the activity's currentState
            // unchanged, so the share button stays usable for another attempt.
            TaskExecutor2.runOnMain(new CpVideoShareActivity$StoragePermissionCallback$StoragePermissionDeniedRunnable(this));
        }
    }
}
