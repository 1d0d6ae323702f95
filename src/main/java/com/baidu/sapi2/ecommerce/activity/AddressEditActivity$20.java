/*
 * Touch listener for the custom-tag text field. On finger-down it sets isFocusCustomTagEt and logs
 * an "input" stage under the tag-stage event, then returns false so the field still gets its usual
 * focus and text handling.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$20
  implements View.OnTouchListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Assigns the activity, unless the interceptor's flag bit 0x1 hands the constructor body to the
   * interceptor.
   */
  public AddressEditActivity$20(AddressEditActivity paramAddressEditActivity)
  {
    // a Titan patch may take over construction
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      InitContext localInitContext = TitanRuntime.newInitContext();
      localInitContext.initArgs = new Object[] { paramAddressEditActivity };
      localInterceptable.invokeUnInit(65536, localInitContext);
      int i = localInitContext.flag;
      if ((i & 0x1) != 0)
      {
        int j = i & 0x2;
        localInitContext.thisArg = this;
        localInterceptable.invokeInitBody(65536, localInitContext);
        return;
      }
    }
    this.activity = paramAddressEditActivity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // a Titan patch may replace this method
    Interceptable localInterceptable = $ic;
    if (localInterceptable != null)
    {
      // When the interceptor returns a result, its boolean is returned and the flag and log below
      // are skipped.
      InterceptResult localInterceptResult = localInterceptable.invokeLL(1048576, this, view, event);
      if (localInterceptResult != null) {
        return localInterceptResult.booleanValue;
      }
    }
    // Only the first event of a gesture counts, so dragging inside the field does not log
    // repeatedly.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.isFocusCustomTagEt = true;
      HashMap localHashMap = new HashMap();
      localHashMap.put("stage", "input");
      EcommerceStat.logEventWithParams("editaddr-tag-stage", localHashMap);
    }
    // Not consuming the touch lets the text field process it as usual.
    return false;
  }
}
