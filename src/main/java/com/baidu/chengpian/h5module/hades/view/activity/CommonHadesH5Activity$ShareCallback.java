/*
 * Handles the result of the share-resource download started by ShareTask. On failure it shows a
 * retry toast. On success it opens the shelf manager's popup over the activity's root view and
 * dims the window to alpha 0.4. ShareDismissListener restores the alpha, reaching the activity
 * through this callback's task.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

/** 分享资源请求回调 */
public class CommonHadesH5Activity$ShareCallback extends BaseCallback2 {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * Gives access to the activity and its root view for the popup and for the dim and restore
   * steps.
   */
  public CommonHadesH5Activity$ShareTask task;

  public CommonHadesH5Activity$ShareCallback(CommonHadesH5Activity$ShareTask commonHadesH5Activity$ShareTask) {
    super();
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {commonHadesH5Activity$ShareTask};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.task = commonHadesH5Activity$ShareTask;
  }

  @Override // app.download.BaseCallback2
  public void onFailure(int code, String result) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      if (interceptable.invokeIL(1048576, this, code, result) != null) {
        return;
      }
    }
    // The base class's failure handling runs before the toast is shown.
    super.onFailure(code, result);
    WenkuToast.showCenterToast("分享失败，请重试");
  }

  @Override // app.download.BaseCallback2
  public void onSuccess(String result) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      if (interceptable.invokeL(1048577, this, result) != null) {
        return;
      }
    }
    // The downloaded result string is passed unchanged to showPopup, together with the value 14
    // and a dismiss listener built from this callback.
    ServiceRegistry.getInstance()
        .getShelfManager()
        .showPopup(this.task.activity, this.task.activity.onlineH5Root, result, new CommonHadesH5Activity$ShareDismissListener(this), 14);
    CommonHadesH5Activity commonHadesH5Activity = this.task.activity;
    // The 0.4 dim pairs with the 1.0 restore in ShareDismissListener.onDismiss, so the window
    // stays dimmed until the popup closes.
    CommonHadesH5Activity.setBackgroundAlpha(commonHadesH5Activity, commonHadesH5Activity, 0.4f);
  }
}
