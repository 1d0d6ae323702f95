/*
 * Carries page-refresh events from the H5 protocol layer back to the activity. A refresh
 * notification is reported to the page through the named JS callback given at construction. A
 * reload request is posted as a ReloadTask, which reaches the activity through this listener and
 * reloads its WebView.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util5.TaskExecutor2;

/** 页面刷新监听：回调 JS 或重新加载页面 */
public class CommonHadesH5Activity$RefreshListener implements OnRefreshPageListener {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public CommonHadesH5Activity activity;
  /**
   * The callback name and id must both be non-empty for onPageRefresh to report anything to the
   * page.
   */
  public String callbackName;
  public String callbackId;

  public CommonHadesH5Activity$RefreshListener(
      CommonHadesH5Activity commonHadesH5Activity, String jsCallbackName, String jsCallbackId) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {commonHadesH5Activity, jsCallbackName, jsCallbackId};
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
    this.callbackName = jsCallbackName;
    this.callbackId = jsCallbackId;
  }

  @Override // com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener
  public void onPageRefresh(boolean isShowDialog) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      if (interceptable.invokeZ(1048576, this, isShowDialog) != null) {
        return;
      }
    }
    // For example, isShowDialog true sends the JSON {"isShowDialog":true} to onJsCallback with the
    // stored name and id. If either value is empty, the event is dropped.
    if (!TextUtils.isEmpty(this.callbackName) && !TextUtils.isEmpty(this.callbackId)) {
      JSONObject json = new JSONObject();
      json.put("isShowDialog", Boolean.valueOf(isShowDialog));
      this.activity.onJsCallback(this.callbackName, this.callbackId, json.toString());
    }
  }

  @Override // com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener
  public void onRefreshRequested() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      if (interceptable.invokeV(1048577, this) != null) {
        return;
      }
    }
    // The reload runs later through TaskExecutor2 rather than inline. Because ReloadTask holds
    // this listener, the activity's WebView is looked up only when the task runs.
    TaskExecutor2.post(new CommonHadesH5Activity$ReloadTask(this));
  }
}
