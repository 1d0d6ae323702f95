/*
 * Touch listener that tracks vertical drag direction using two values kept on the activity: a
 * first-move flag and the last Y seen. An up event sets the flag, so the next move only records
 * its Y as the baseline. Each later move compares Y against that baseline and then stores Y as the
 * new baseline. The listener always returns false, so the event also goes on to the view's own
 * handling.
 */
package com.baidu.bdlayout.ui;

import android.view.MotionEvent;
import android.view.View;

import controller.ReaderController;

public class BDBookActivity$ScrollTouchListener implements View.OnTouchListener {
   public final BDBookActivity activity;

   public BDBookActivity$ScrollTouchListener(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // An up marks the next move as the first of a gesture.
      switch(event.getAction()) {
      case MotionEvent.ACTION_UP:
         BDBookActivity.setFirstMove(this.activity, true);
         break;
      case MotionEvent.ACTION_MOVE:
         if(BDBookActivity.isFirstMove(this.activity)) {
            BDBookActivity.setLastY(this.activity, (int)event.getY());
            BDBookActivity.setFirstMove(this.activity, false);
            return false;
         }

         // Drag direction beyond a 10px threshold toggles the reader bars and the scroll bar
         int y = (int)event.getY();
         // With lastY 100, y 111 counts as a downward drag, y 90 to 110 does nothing and y 89
         // counts as upward; lastY becomes y in every case, so slow drags of at most 10 px per
         // event never trigger either branch.
         if(y > BDBookActivity.getLastY(this.activity) + 10) {
            if(ReaderController.getInstance().getReader() != null && ReaderController.getInstance().getReader().readerView != null) {
               ReaderController.getInstance().getReader().readerView.onScrollDown();
            }

            ((View)this.activity.pager).setVerticalScrollBarEnabled(false);
         } else if(y + 10 < BDBookActivity.getLastY(this.activity)) {
            if(ReaderController.getInstance().getReader() != null && ReaderController.getInstance().getReader().readerView != null) {
               ReaderController.getInstance().getReader().readerView.onScrollUp();
            }

            ((View)this.activity.pager).setVerticalScrollBarEnabled(true);
         }

         BDBookActivity.setLastY(this.activity, y);
      }

      return false;
   }
}
