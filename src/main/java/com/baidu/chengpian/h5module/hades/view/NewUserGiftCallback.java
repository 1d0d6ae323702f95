/*
 * Tells the page's JavaScript that the "new_user_gift" task succeeded. Run builds {"success":true}
 * and passes it to the activity's mAgentWeb, along with the callback function name and key that
 * the activity holds. The callback fires only when mAgentWeb exists and the activity's current
 * task type equals "new_user_gift"; otherwise run returns with no effect.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewUserGiftCallback implements Runnable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public HadesBaseFgActivity activity;

  public NewUserGiftCallback(HadesBaseFgActivity activity) {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] { activity };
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
  }

  @Override
  public void run() {
    // Titan hotfix hook: a patch may replace this method
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    // The task type is read when run executes, not at construction. If the activity switched tasks
    // in between, for example to "ai_check", nothing is sent.
    if ((this.activity.mAgentWeb != null) && (HadesBaseFgActivity.getTaskType(this.activity).equals("new_user_gift")))
    {
      JSONObject callBackObj = new JSONObject();
      callBackObj.put("success", Boolean.valueOf(true));
      this.activity.mAgentWeb.evaluateJavascript(HadesBaseFgActivity.getCallbackFunction(this.activity), HadesBaseFgActivity.getCallbackKey(this.activity), callBackObj.toJSONString(), null);
    }
  }
}
