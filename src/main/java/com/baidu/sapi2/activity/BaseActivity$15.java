/*
 * Lets the page turn screen-capture protection on or off for the owning activity's window by
 * setting or clearing FLAG_SECURE. The flag stays on the window until a later call with false
 * clears it.
 */
package com.baidu.sapi2.activity;

import android.view.WindowManager;

import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$15
  implements SapiJsCallBacks.IsForbidRecordCallBack
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$15(BaseActivity paramBaseActivity)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramBaseActivity };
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
  }
  
  /**
   * paramBoolean must not be null, because it is unboxed with booleanValue before any branch is
   * taken.
   */
  public void onForbidRecord(Boolean paramBoolean)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, paramBoolean) != null)) {
      return;
    }
    // FLAG_SECURE blocks screenshots and recording.
    if (paramBoolean.booleanValue()) {
      // addFlags and clearFlags only set or reset bits. Repeating a call with the same value
      // leaves the window unchanged.
      this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    } else {
      this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }
}
