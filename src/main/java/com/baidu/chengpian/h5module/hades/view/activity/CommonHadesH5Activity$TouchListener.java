/*
 * Decides, for each touch on the H5 content, whether ancestor views may intercept the gesture.
 * ACTION_DOWN clears the lock and records the start point on the activity. On ACTION_MOVE, a move
 * that is vertical (or as much vertical as horizontal), or one that lies outside the scroll area,
 * lets the parent intercept, while any other move locks the gesture and tells the parent not to
 * intercept. It always returns false, so the view still handles each event itself.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/** H5 内容区域触摸监听器 */
public class CommonHadesH5Activity$TouchListener implements View.OnTouchListener {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public CommonHadesH5Activity activity;

  public CommonHadesH5Activity$TouchListener(CommonHadesH5Activity activity) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      newInitContext.initArgs = new Object[] {activity};
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        int i2 = i & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.activity = activity;
  }

  @Override // android.view.View.OnTouchListener
  public boolean onTouch(View view, MotionEvent event) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult invokeLL = interceptable.invokeLL(1048576, this, view, event);
      if (invokeLL != null) {
        return invokeLL.booleanValue;
      }
    }
    float x = event.getX();
    float y = event.getY();
    // Distances are measured from the point stored at the last ACTION_DOWN and truncated to int.
    // For example, a start of (100, 200) and a move to (130.7, 210) give deltaX 30 and deltaY 10.
    int deltaX = (int) Math.abs(x - CommonHadesH5Activity.getTouchStartX(this.activity));
    int deltaY = (int) Math.abs(y - CommonHadesH5Activity.getTouchStartY(this.activity));
    // This check runs before the action switch. So a locked gesture keeps blocking parent
    // interception on every later event, including ACTION_UP and the ACTION_DOWN that then clears
    // the lock.
    if (CommonHadesH5Activity.isTouchLocked(this.activity)) {
      CommonHadesH5Activity.getTouchParentOnLock(this.activity).requestDisallowInterceptTouchEvent(true);
    }
    float currentY = event.getY();
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      // 按下时重置锁定状态并记录起点
      CommonHadesH5Activity.setTouchLocked(this.activity, false);
      CommonHadesH5Activity.setTouchStartX(this.activity, x);
      CommonHadesH5Activity.setTouchStartY(this.activity, y);
    } else if (action == MotionEvent.ACTION_MOVE) {
      // Ties count as vertical, so deltaX 10 and deltaY 10 let the parent intercept unless the
      // gesture is already locked.
      if (deltaX <= deltaY && !CommonHadesH5Activity.isTouchLocked(this.activity)) {
        CommonHadesH5Activity.getTouchParentOnVerticalMove(this.activity).requestDisallowInterceptTouchEvent(false);
      } else if (!CommonHadesH5Activity.isInScrollArea(this.activity, currentY)
          && !CommonHadesH5Activity.isTouchLocked(this.activity)) {
        // A mostly horizontal move whose y lies outside the scroll area also lets the parent
        // intercept, as long as no lock is set.
        CommonHadesH5Activity.getTouchParentOutsideArea(this.activity).requestDisallowInterceptTouchEvent(false);
      } else {
        // A mostly horizontal move inside the scroll area, or any move once locked, sets the lock
        // so the rest of the gesture stays with this view.
        CommonHadesH5Activity.setTouchLocked(this.activity, true);
        CommonHadesH5Activity.getTouchParentOnHold(this.activity).requestDisallowInterceptTouchEvent(true);
      }
    }
    return false;
  }
}
