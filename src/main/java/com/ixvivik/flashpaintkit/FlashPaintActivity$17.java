/*
 * Runnable that shows the permission instruction view with the record-audio title and a detail
 * text that includes the app name, unless a missing-permission dialog is already showing or the
 * activity in weakContext is gone.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.ixvivik.flashpaintkit.utils.AppUtils;
import com.ixvivik.flashpaintkit.utils.PermissionUtils;

public class FlashPaintActivity$17 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FlashPaintActivity$17() {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        Context context = FlashPaintActivity.weakContext.get();
        // This is skipped while PermissionUtils reports that dialog as showing, so the two are
        // never shown together through this path.
        if (!PermissionUtils.isShowingMissingPermissionDialog() && context != null) {
            // The detail string resource takes the app name as its format argument;
            // permissionInstructView is a static field of FlashPaintActivity and must be set
            // before this runs, or show throws NullPointerException.
            FlashPaintActivity.permissionInstructView.show(context.getString(R.string.record_audio_permission_usage_instruct_title), context.getString(R.string.record_audio_permission_usage_instruct_detail, new Object[]{AppUtils.getAppName(context)}));
        }
    }
}
