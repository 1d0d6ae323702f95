/*
 * Reloads the activity's WebView when run. It reaches the activity through the RefreshListener
 * that posted it.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/** 重新加载 H5 页面 */
public class CommonHadesH5Activity$ReloadTask implements Runnable {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * This listener's activity field is read each time run executes, not when the task is built.
   */
  public CommonHadesH5Activity$RefreshListener refresh;

  public CommonHadesH5Activity$ReloadTask(CommonHadesH5Activity$RefreshListener commonHadesH5Activity$RefreshListener) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {commonHadesH5Activity$RefreshListener};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.refresh = commonHadesH5Activity$RefreshListener;
  }

  @Override // java.lang.Runnable
  public void run() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    // A null webView makes this run do nothing, and no retry is scheduled.
    if (this.refresh.activity.webView != null) {
      this.refresh.activity.webView.reload();
    }
  }
}
