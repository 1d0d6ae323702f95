/*
 * Touch listener that tracks focus on the paste-address box and manages scroll ownership for the
 * OCR text field. On a finger-down it sets isFocusCopyAddrEt and logs an "input" stage event. For
 * the OCR field it asks the parent not to intercept touches until the gesture lifts. It always
 * returns false so the view keeps its normal touch handling.
 */
package com.baidu.sapi2.ecommerce.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

import com.baidu.sapi2.ecommerce.EcommerceStat;

public class AddressEditActivity$19
  implements View.OnTouchListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AddressEditActivity activity;
  
  /**
   * Keeps the activity, unless the interceptor's flag bit 0x1 makes the interceptor run this body.
   */
  public AddressEditActivity$19(AddressEditActivity paramAddressEditActivity)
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
      // A non-null interceptor result supplies the return value, and nothing below runs.
      InterceptResult localInterceptResult = localInterceptable.invokeLL(1048576, this, view, event);
      if (localInterceptResult != null) {
        return localInterceptResult.booleanValue;
      }
    }
    // Only ACTION_DOWN sets the focus flag and logs, so one gesture produces one event, not one
    // per move.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.isFocusCopyAddrEt = true;
      HashMap localHashMap = new HashMap();
      localHashMap.put("stage", "input");
      EcommerceStat.logEventWithParams("editaddr-paste-address-stage", localHashMap);
    }
    ViewParent localViewParent = view.getParent();
    // Only the OCR field with a parent is affected. Other views and detached views skip the
    // intercept handling.
    if ((view == this.activity.textOcrEt) && (localViewParent != null))
    {
      // Every action other than ACTION_UP, including ACTION_CANCEL, keeps the parent from stealing
      // the gesture, so the field can scroll its own text inside a scrolling parent. UP releases
      // the request.
      if (event.getAction() != MotionEvent.ACTION_UP) {
        localViewParent.requestDisallowInterceptTouchEvent(true);
      } else {
        localViewParent.requestDisallowInterceptTouchEvent(false);
      }
    }
    // false leaves the event unconsumed, so the view still handles focus and cursor placement
    // itself.
    return false;
  }
}
