/*
 * Runs a page-supplied JavaScript expression in the activity's WebView when a request succeeds.
 * Errors do nothing beyond the interceptor check. The expression is fixed at construction and
 * turned into a javascript: URL on success.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import stats2.ResultCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/** 请求成功后执行 JS 回调 */
public class CommonHadesH5Activity$JsResultCallback extends ResultCallback {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public CommonHadesH5Activity activity;

  /**
   * The expression is run as window.<callbackScript>. An empty value or the literal "false" turns
   * the callback off.
   */
  public String callbackScript;

  public CommonHadesH5Activity$JsResultCallback(CommonHadesH5Activity activity, String script) {
    super();
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {activity, script};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.activity = activity;
    this.callbackScript = script;
  }

  @Override // stats2.ResultCallback
  public void onError(int code, Object data) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // The interceptor's result is not checked here, and with no interceptor an error is simply
      // ignored.
      interceptable.invokeIL(1048576, this, code, data);
    }
  }

  @Override // stats2.ResultCallback
  public void onSuccess(int code, Object data) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      if (interceptable.invokeIL(1048577, this, code, data) != null) {
        return;
      }
    }
    // For example, a script of "onPayDone(1)" loads "javascript:window.onPayDone(1);". The null
    // check uses getWebView, while the load below reads the webView field directly.
    if (!TextUtils.isEmpty(this.callbackScript)
        && !"false".equals(this.callbackScript)
        && CommonHadesH5Activity.getWebView(this.activity) != null) {
      StringBuilder sb = new StringBuilder();
      sb.append("javascript:window.");
      sb.append(this.callbackScript);
      sb.append(";");
      this.activity.webView.loadUrl(sb.toString());
    }
  }
}
