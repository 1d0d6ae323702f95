/*
 * Answers the page's vibration requests for the owning activity. Both methods follow the same
 * order: they vibrate through VibrateUtils, then hand the supplied text and the activity to
 * AccessibleUtils.accessible. Each vibration is therefore paired with that text.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.sapi2.utils.AccessibleUtils;
import com.baidu.sapi2.utils.VibrateUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$14
  implements SapiJsCallBacks.MakeVibrateCallBack
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public BaseActivity activity;

  public BaseActivity$14(BaseActivity paramBaseActivity)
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
  
  public void presetVibrate(String text)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeL(1048576, this, text) != null)) {
      return;
    }
    // presetVibrate takes no pattern from the page; only the activity is passed, so the vibration
    // comes from VibrateUtils itself.
    VibrateUtils.presetVibrate(this.activity);
    AccessibleUtils.accessible(this.activity, text);
  }
  
  public void vibrate(long[] paramArrayOfLong, int repeat, String text)
  {
    Interceptable localInterceptable = $ic;
    if ((localInterceptable != null) && (localInterceptable.invokeLIL(1048577, this, paramArrayOfLong, repeat, text) != null)) {
      return;
    }
    // The pattern array and repeat value are forwarded unchanged, so how they are read is left
    // entirely to VibrateUtils.vibrate.
    VibrateUtils.vibrate(this.activity, paramArrayOfLong, repeat);
    AccessibleUtils.accessible(this.activity, text);
  }
}
