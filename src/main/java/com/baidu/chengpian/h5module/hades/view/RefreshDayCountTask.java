/*
 * Asks the page to refresh its day count. Run calls the JavaScript function refreshDayCount
 * through the activity's mAgentWeb and passes it the string param given to the constructor,
 * unchanged. Unlike the success callbacks, it builds no JSON and uses no callback key.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RefreshDayCountTask implements Runnable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public HadesBaseFgActivity activity;
  /**
   * Passed as is to refreshDayCount; it is stored without checks, so a null given here reaches
   * that call as null.
   */
  public String param;

  public RefreshDayCountTask(HadesBaseFgActivity activity, String param)
  {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] { activity, param };
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.activity = activity;
    this.param = param;
  }

  @Override
  public void run() {
    // Titan hotfix hook: a patch may replace this method
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    // An Exception from the mAgentWeb call is printed and swallowed, so it does not reach whoever
    // runs this task.
    try {
      if (this.activity.mAgentWeb != null)
        this.activity.mAgentWeb.evaluateJavascriptByFunctionNameAndParam("refreshDayCount", this.param, null);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
