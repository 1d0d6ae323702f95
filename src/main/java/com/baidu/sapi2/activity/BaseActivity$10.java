/*
 * Answers the page's fingerprint request by running a device fingerprint check over the owning
 * activity. onCallback builds a dialog and a FingerprintHelper for the activity, then starts
 * authentication with the authType from the request. BaseActivity$10$1 is the listener, and it is
 * given this instance and the result object.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.sapi2.touchid.FingerprintHelper;
import com.baidu.sapi2.views.FingerprintDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$10
  extends SapiJsCallBacks.FingerprintCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$10(BaseActivity paramBaseActivity)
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
  
  public void onCallback(SapiJsCallBacks.FingerprintResult paramFingerprintResult)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, paramFingerprintResult) != null)) {
      return;
    }
    // Nothing is cached in fields: each request gets its own dialog and helper, both tied to the
    // activity.
    FingerprintDialog localFingerprintDialog = new FingerprintDialog(this.activity);
    FingerprintHelper localFingerprintHelper = new FingerprintHelper(this.activity, localFingerprintDialog);
    // The result object is passed to the listener along with this instance, so the listener can
    // reach both the page's result handle and the activity.
    localFingerprintHelper.startAuthenticate(paramFingerprintResult.authType, new BaseActivity$10$1(this, paramFingerprintResult));
  }
}
