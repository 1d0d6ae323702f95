/*
 * Starts an asynchronous download of a share resource from the given URL into the reader's
 * download directory under the name "skin_share". The result goes to a ShareCallback built around
 * this task. That callback and its dismiss listener later reach the activity through this task's
 * activity field.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

/** 获取分享资源并弹出分享面板 */
public class CommonHadesH5Activity$ShareTask implements Runnable {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public CommonHadesH5Activity activity;
  /**
   * The address the share resource is fetched from.
   */
  public String url;

  public CommonHadesH5Activity$ShareTask(CommonHadesH5Activity commonHadesH5Activity, String shareUrl) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {commonHadesH5Activity, shareUrl};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.activity = commonHadesH5Activity;
    this.url = shareUrl;
  }

  @Override // java.lang.Runnable
  public void run() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    // Only errors thrown while starting the request are caught here. Failures reported later go to
    // ShareCallback.onFailure, which shows the same toast.
    try {
      HttpClientManager2.getInstance()
          .getAsync(
              this.url,
              ReaderSettings.downloadDir,
              "skin_share",
              false,
              new CommonHadesH5Activity$ShareCallback(this));
    } catch (Throwable e) {
      WenkuToast.showCenterToast("分享失败，请重试");
      e.printStackTrace();
    }
  }
}
