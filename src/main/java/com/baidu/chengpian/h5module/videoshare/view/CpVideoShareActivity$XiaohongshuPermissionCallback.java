/*
 * Handles the result of the storage permission request that checkWritePermissionForSave starts
 * with request code 35, made before a video is downloaded or generated, whatever the share source.
 * A grant posts PermissionGrantedRunnable to the main thread to continue the download or
 * generation. A denial posts onPermissionDenied, which puts the activity into its generate-failed
 * state so the retry control appears, and reports the failure. Every override calls the base
 * PermissionCallback method, and a non-null static $ic interceptor can take any of them over.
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

import app.util4.ShareStatistics;

public class CpVideoShareActivity$XiaohongshuPermissionCallback extends PermissionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity this$0;

    public CpVideoShareActivity$XiaohongshuPermissionCallback(CpVideoShareActivity cpVideoShareActivity) {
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
    public boolean shouldShowRationale(int requestCode, @NonNull List<String> deniedPermissions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor's InterceptResult supplies the boolean when present; otherwise the
            // base class decides.
            InterceptResult invokeIL = interceptable.invokeIL(1048576, this, requestCode, deniedPermissions);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        return super.shouldShowRationale(requestCode, deniedPermissions);
    }

    @Override // app.permission.PermissionCallback
    public void onGranted(int requestCode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, requestCode) == null) {
            super.onGranted(requestCode);
            // Posting keeps the state and download calls on the main thread, where setState
            // updates views.
            TaskExecutor2.runOnMain(new CpVideoShareActivity$XiaohongshuPermissionCallback$PermissionGrantedRunnable(this));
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
    public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048578, this, requestCode, deniedPermissions) == null) {
            super.onDenied(requestCode, deniedPermissions);
            // setState changes views, so the denial handling is also moved to the main thread.
            TaskExecutor2.runOnMain(() -> onPermissionDenied());
        }
    }

    private void onPermissionDenied() {
        // 5 is the activity's STATE_GENERATE_FAILED, which shows the regenerate control; because
        // videoRequested is already true at this point, tapping it goes back through
        // checkWritePermissionForSave and asks for the permission again.
        this.this$0.setState(5);
        // 权限获取失败，上报状态
        ShareStatistics.reportStatusDes(false, this.this$0.docId, this.this$0.fromSource, 5);
    }
}
