/*
 * Handles a web page's request to pick files. It stores the page's normalized accept types and its
 * result callback on the owning activity, builds a picker intent from the first accept type, and
 * launches it with request code 5566. The types and callback are stored before the launch, so they
 * are in place by the time a result for that request code can arrive. If the launch throws, the
 * stored callback is cleared and false is returned.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.renbetor.H5PageLoader;
import app.web.CustomChromeClient;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/** H5 页面文件选择支持 */
public class CommonHadesH5Activity$FileChooserClient extends CustomChromeClient {

  /**
   * When non-null, each constructor and method first hands its call to this object, and a non-null
   * result from it replaces the normal method body.
   */
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * The activity that holds the stored callback and accept types and that launches the picker.
   */
  public CommonHadesH5Activity activity;

  public CommonHadesH5Activity$FileChooserClient(CommonHadesH5Activity activity, int i) {
    super(i);
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {activity, Integer.valueOf(i)};
      interceptable.invokeUnInit(65536, newInitContext);
      int i2 = newInitContext.flag;
      // If the interceptor sets bit 1 of the flag, it runs the constructor body itself, and the
      // field assignment below is skipped.
      if ((i2 & 1) != 0) {
        int i3 = i2 & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.activity = activity;
  }

  @Override // app.web.CustomChromeClient
  public boolean onShowFileChooser(
          WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, webView, valueCallback, fileChooserParams);
      if (invokeLLL != null) {
        return invokeLLL.booleanValue;
      }
    }
    // Null params give null types. Null types skip both the stored types and the intent, so a null
    // intent still reaches startActivityForResult, and any exception from it is handled by the
    // catch below.
    String[] acceptTypes = fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null;
    if (acceptTypes != null) {
      CommonHadesH5Activity.setAcceptTypes(this.activity, H5PageLoader.normalizeMimeTypes(acceptTypes));
    }
    CommonHadesH5Activity.setFilePathCallback(this.activity, valueCallback);
    Intent intent = null;
    if (acceptTypes != null && acceptTypes.length > 0) {
      String firstType = acceptTypes[0];
      if (firstType.contains("image") || firstType.contains("video")) {
        intent = new Intent("android.intent.action.PICK");
        intent.setType(String.join(",", CommonHadesH5Activity.getAcceptTypes(this.activity)));
      } else {
        intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
      }
    }
    if (intent != null) {
      // EXTRA_MIME_TYPES narrows the picker to the normalized list, and ALLOW_MULTIPLE lets
      // several URIs come back in one Uri[] answer.
      intent.putExtra("android.intent.extra.MIME_TYPES", CommonHadesH5Activity.getAcceptTypes(this.activity));
      intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
    }
    try {
      this.activity.startActivityForResult(intent, 5566);
      return true;
    } catch (Exception unused) {
      // Clearing the stored callback keeps it from being held after false tells the WebView that
      // this client did not handle the request.
      CommonHadesH5Activity.setFilePathCallback(this.activity, null);
      return false;
    }
  }
}
