/*
 * Restores the activity's background alpha to 1.0 when the share popup closes, undoing the 0.4 dim
 * set in ShareCallback.onSuccess. It reaches the activity through callback.task.activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.widget.PopupWindow;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/** 分享弹窗关闭监听 */
public class CommonHadesH5Activity$ShareDismissListener implements PopupWindow.OnDismissListener {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * Used only to reach the activity when the popup is dismissed.
   */
  public CommonHadesH5Activity$ShareCallback callback;

  public CommonHadesH5Activity$ShareDismissListener(CommonHadesH5Activity$ShareCallback commonHadesH5Activity$ShareCallback) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {commonHadesH5Activity$ShareCallback};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.callback = commonHadesH5Activity$ShareCallback;
  }

  @Override // android.widget.PopupWindow.OnDismissListener
  public void onDismiss() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    // The activity is looked up when the popup closes, through the same task that started the
    // share.
    CommonHadesH5Activity commonHadesH5Activity = this.callback.task.activity;
    CommonHadesH5Activity.setBackgroundAlpha(commonHadesH5Activity, commonHadesH5Activity, 1.0f);
  }
}
