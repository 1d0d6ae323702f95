/*
 * Runnable posted by UserCenterDataLibGuideDialog.show() to close the dialog later. It only
 * dismisses while the dialog is still showing. When the host context is an Activity, it also
 * requires that activity to be neither finishing nor destroyed. Exceptions from dismissing are
 * printed, not propagated.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DismissTask implements Runnable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final UserCenterDataLibGuideDialog dialog;

  public DismissTask(UserCenterDataLibGuideDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeV(1048576, this) != null) {
      return;
    }

    if (dialog.isShowing()) {
      try {
        if (UserCenterDataLibGuideDialog.getHostContext(dialog) instanceof Activity) {
          Activity activity = (Activity) UserCenterDataLibGuideDialog.getHostContext(dialog);
          // Once the host activity is finishing or destroyed, dismiss is skipped entirely.
          if (activity.isFinishing() || activity.isDestroyed()) {
            return;
          }
          dialog.dismiss();
        } else {
          dialog.dismiss();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
