/*
 * Receives key and touch events forwarded by a WindowCallbackWrapper and feeds them into tracking
 * state. Key events go straight to TrackEvents. A touch lift turns AutoTrace back on and stores
 * the lift's screen position in the owning AutoTrace. The owner is set once in the constructor and
 * is read only through AutoTrace's static accessors.
 */
package com.baidu.mobstat;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ActivityTouchListener implements WindowCallbackWrapper.KeyTouchListener {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public AutoTrace owner;

  @Override
  public void onKeyEvent(KeyEvent event) {
    Interceptable interceptable = $ic;
    // When an interceptor is installed and returns a non-null result, that result replaces the
    // body. Otherwise the event is handed to TrackEvents unchanged.
    if (interceptable == null || interceptable.invokeL(1048576, this, event) == null) {
      TrackEvents.onKeyEvent(event);
    }
  }

  @Override
  public void onTouchEvent(MotionEvent event) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048577, this, event) == null) {
      // Only lifts are recorded. Each one also turns tracking back on.
      if (event.getActionMasked() == MotionEvent.ACTION_UP) {
        AutoTrace.setEnabled(true);
        // The point is created once and then updated in place, so any code holding the PointF from
        // getLastTouchPoint sees later lifts without asking again.
        if (AutoTrace.getLastTouchPoint(this.owner) == null) {
          AutoTrace.setLastTouchPoint(this.owner, new PointF());
        }

        // getRawX and getRawY give screen coordinates, not coordinates within the touched view.
        AutoTrace.getLastTouchPoint(this.owner).set(event.getRawX(),
            event.getRawY());
      }

    }
  }

  /**
   * When an interceptor takes over the constructor body, owner is not assigned here.
   */
  public ActivityTouchListener(AutoTrace owner) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      initContext.initArgs = new Object[] {owner};
      interceptable.invokeUnInit(65536, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
    this.owner = owner;
  }
}
