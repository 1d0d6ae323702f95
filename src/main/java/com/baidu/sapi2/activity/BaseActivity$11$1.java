/*
 * Receives the result of a WX invocation for the activity reached through BaseActivity$11.
 * onResult logs the result code at debug level. Only for code 4001 does it pass the returned
 * Intent to BaseActivity.handleWXResult.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;

import com.baidu.sapi2.social.WXInvokeCallback;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$11$1
  extends WXInvokeCallback
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity$11 outer;

  public BaseActivity$11$1(BaseActivity$11 parent)
  {
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // Titan hot-fix hook: a patch may take over the constructor body
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { parent };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 1) != 0)
      {
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.outer = parent;
  }
  
  public void onResult(int resultCode, Intent paramIntent)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeIL(1048576, this, resultCode, paramIntent) != null)) {
      return;
    }
    // The message is the prefix followed by the decimal code. For example, code 4001 logs "base
    // activity onResult: 4001".
    String tag = BaseActivity.getLogTag();
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("base activity onResult: ");
    localStringBuilder.append(resultCode);
    Log.d(tag, new Object[] { localStringBuilder.toString() });
    // Only 4001 leads to handling; every other code is logged and then dropped. The activity comes
    // from the outer object's activity field, so outer must have been set by the constructor.
    if (resultCode == 4001) {
      BaseActivity.handleWXResult(this.outer.activity, paramIntent);
    }
  }
}
