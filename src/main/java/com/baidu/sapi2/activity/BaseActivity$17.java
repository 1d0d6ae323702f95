/*
 * Supplies the page with phone data held in SapiContext through the HonorCallback interface.
 * getEncryptedPhone builds a JSON object with the encrypted phone, a fixed operator value and the
 * plain phone. It returns the object's text through the result callback even when building fails.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity$17
  implements SapiJsCallBacks.HonorCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$17(BaseActivity paramBaseActivity)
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
  
  public void getEncryptedPhone(SapiJsCallBacks.HonorCallbackResult paramHonorCallbackResult)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, paramHonorCallbackResult) != null)) {
      return;
    }
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // Both values are read again from the SapiContext singleton on every call.
      String encryptedPhone = SapiContext.getInstance().getHonorEncryptedPhone();
      String phone = SapiContext.getInstance().getHonorPhone();
      // JSONObject.put with a null value removes the key instead of storing null, so a missing
      // value leaves that field out of the reply.
      localJSONObject.put("encrypted_phone", encryptedPhone);
      localJSONObject.put("operator", "RY");
      localJSONObject.put("phone", phone);
    }
    catch (JSONException localJSONException)
    {
      // Keys put before the exception stay in the object, so the reply may be partial, down to
      // "{}".
      Log.e(BaseActivity.getLogTag(), "getEncryptedPhone: 读取手机号失败");
    }
    // This runs on both paths, so the page always gets a reply; the result object must not be
    // null.
    paramHonorCallbackResult.onResult(localJSONObject.toString());
  }
}
