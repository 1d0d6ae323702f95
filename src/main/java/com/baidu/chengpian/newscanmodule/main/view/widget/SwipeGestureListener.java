package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

/**
 * Turns horizontal flings into page changes without animation.
 */
public class SwipeGestureListener implements GestureDetector.OnGestureListener {

  public final NewCameraToolsViewPager viewPager;

  public SwipeGestureListener(NewCameraToolsViewPager viewPager) {
    this.viewPager = viewPager;
  }

  /**
   * Notified when a tap occurs with the down {@link MotionEvent}
   * that triggered it. This will be triggered immediately for
   * every down event. All other events should be preceded by this.
   *
   * @param e The down motion event.
   */
  @Override
  public boolean onDown(MotionEvent e) {
    // The pager ignores the detector's return values, so returning false here does not stop
    // onFling.
    return false;
  }

  /**
   * The user has performed a down {@link MotionEvent} and not performed
   * a move or up yet. This event is commonly used to provide visual
   * feedback to the user to let them know that their action has been
   * recognized i.e. highlight an element.
   *
   * @param e The down motion event
   */
  @Override
  public void onShowPress(MotionEvent e) {

  }

  /**
   * Notified when a tap occurs with the up {@link MotionEvent}
   * that triggered it.
   *
   * @param e The up motion event that completed the first tap
   * @return true if the event is consumed, else false
   */
  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  /**
   * Notified when a scroll occurs with the initial on down {@link MotionEvent} and the
   * current move {@link MotionEvent}. The distance in x and y is also supplied for
   * convenience.
   *
   * @param e1        The first down motion event that started the scrolling.
   * @param e2        The move motion event that triggered the current onScroll.
   * @param distanceX The distance along the X axis that has been scrolled since the last
   *                  call to onScroll. This is NOT the distance between {@code e1}
   *                  and {@code e2}.
   * @param distanceY The distance along the Y axis that has been scrolled since the last
   *                  call to onScroll. This is NOT the distance between {@code e1}
   */
  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  /**
   * Notified when a long press occurs with the initial on down {@link MotionEvent}
   * that trigged it.
   *
   * @param e The initial on down motion event that started the longpress.
   */
  @Override
  public void onLongPress(MotionEvent e) {

  }

  /**
   * Notified of a fling event when it occurs with the initial on down {@link MotionEvent}
   * and the matching up {@link MotionEvent}. The calculated velocity is supplied along
   * the x and y axis in pixels per second.
   *
   * @param e1        The first down motion event that started the fling.
   * @param e2        The move motion event that triggered the current onFling.
   * @param velocityX The velocity of this fling measured in pixels per second
   *                  along the x axis.
   * @param velocityY The velocity of this fling measured in pixels per second
   *                  along the y axis.
   */
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // Either event can be null. In that case the page stays as it is.
    if (e1 == null) {
      return false;
    }
    if (e2 == null) {
      return false;
    }
    float x1 = e1.getX();
    float x2 = e2.getX();
    int currentItem = viewPager.getCurrentItem();
    // The finger moved more than 50 raw pixels (not dp) to the left, e.g. from 300 to 200, so go
    // to the next page. The velocity test only rules out zero.
    if (x1 - x2 > 50 && Math.abs(velocityX) > 0) {
      // Stays on the last page. This needs a non-null adapter.
      if (currentItem < viewPager.getAdapter().getCount() - 1) {
        // Consulted only when a move is possible. If it reports true, the page is left unchanged.
        if (ClickUtils3.isQuickDoubleTap()) {
          return false;
        }
        // false jumps straight to the page without smooth scrolling.
        viewPager.setCurrentItem(currentItem + 1, false);
      }
    } else if (x2 - x1 > 50 && Math.abs(velocityX) > 0) {
      if (currentItem > 0) {
        if (ClickUtils3.isQuickDoubleTap()) {
          return false;
        }
        viewPager.setCurrentItem(currentItem - 1, false);
      }
    }
    // Always false. NewCameraToolsViewPager ignores the result.
    return false;
  }

}
