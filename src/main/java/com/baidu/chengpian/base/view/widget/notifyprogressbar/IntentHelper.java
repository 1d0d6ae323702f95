/*
 * Builds the Intent that opens a downloaded APK in the system package installer. The Intent is
 * produced only after ApkInstallHelper confirms the file against the given check value. Any
 * failure yields null rather than an exception.
 */
package com.baidu.chengpian.base.view.widget.notifyprogressbar;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class IntentHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public IntentHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns null when the APK fails verification or when any step throws. Callers must handle a
     * null Intent.
     */
    public static Intent buildInstallIntent(Context context, String apkPath, String checkValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65537, null, context, apkPath, checkValue);
            if (result != null) {
                return (Intent) result.objValue;
            }
        }
        Intent intent = null;
        try {
            if (ApkInstallHelper.isVerifiedUpdateApk(context, apkPath, checkValue)) {
                intent = new Intent("android.intent.action.VIEW");
                // The authority must match the FileProvider declared in the manifest.
                // getUriForFile throws for a file outside the provider's configured paths, and the
                // catch below turns that into a null result.
                intent.setDataAndType(FileProvider.getUriForFile(context, "com.baidu.chengpian.fileProvider", new File(apkPath)), "application/vnd.android.package-archive");
                // setFlags replaces any existing flags. NEW_TASK allows starting the installer
                // from a non-Activity context such as a notification.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the installer read the content URI, which it could not open without this
                // grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
