/*
 * Continues a WebView file-chooser request once a permission check ends. On success it stores the
 * ValueCallback in the activity and launches a chooser for openable images with request code 1010.
 * On failure it answers the callback with null and shows a long toast asking the user to enable
 * photo album permission.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$18
  extends PermissionHelper.PermissionCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;
  /**
   * This may be null; onFailure checks for that, and onSuccess stores it as it is.
   */
  public ValueCallback callback;

  public BaseActivity$18(BaseActivity paramBaseActivity, ValueCallback paramValueCallback)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramBaseActivity, paramValueCallback };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 1) != 0)
      {
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.activity = paramBaseActivity;
    this.callback = paramValueCallback;
  }
  
  public void onFailure(int paramInt)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeI(1048576, this, paramInt) != null)) {
      return;
    }
    // On failure the value callback is not stored; it is called with no value so the WebView can
    // open later file choosers.
    if (this.callback != null) {
      this.callback.onReceiveValue(null);
    }
    // The toast is shown whether or not there was a callback to answer.
    Toast.makeText(this.activity, "请开启相册权限", Toast.LENGTH_LONG).show();
  }
  
  public void onSuccess()
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeV(1048577, this) != null)) {
      return;
    }
    // The callback is stored before the chooser starts, so it is already in place when the result
    // for request 1010 comes back.
    BaseActivity.setFileChooserCallback(this.activity, this.callback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    // Request code 1010 is what tells this result apart in the activity; the chooser title is
    // fixed English text.
    this.activity.startActivityForResult(Intent.createChooser(localIntent, "File Chooser"), 1010);
  }
}
