/*
 * Records the direction of each completed swipe on the list so ScrollListener can tell a downward
 * pull from other gestures. It stores the down position, measures the movement when the finger
 * lifts, and sets the activity's swipeUp flag. It never consumes events.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import android.view.MotionEvent;
import android.view.View;

public class KnowledgeDetailsActivity$SwipeTouchListener implements View.OnTouchListener {
   public float downX;
   public float downY;
   public final KnowledgeDetailsActivity activity;


   public KnowledgeDetailsActivity$SwipeTouchListener(KnowledgeDetailsActivity activity) {
      this.activity = activity;
   }

   // 判断滑动方向：r 右、l 左、b 下、t 上
   public final char getSwipeDirection(float x, float y) {
      // The larger axis wins and ties count as vertical. For example, (20, -30) gives 't', (20,
      // 20) gives 'b' and (-5, 0) gives 'l'.
      if(Math.abs(x) > Math.abs(y)) {
         return x > 0.0F ? 'r' : 'l';
      }
      return y > 0.0F ? 'b' : 't';
   }

   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      float x = motionEvent.getX();
      float y = motionEvent.getY();
      switch(motionEvent.getAction()) {
      // Both positions are in this view's coordinates.
      case MotionEvent.ACTION_DOWN:
         this.downX = x;
         this.downY = y;
         break;
      case MotionEvent.ACTION_UP:
         float upX = x - this.downX;
         float upY = y - this.downY;
         // Both axes must move more than 8 pixels. A drag of (3, 200) is therefore ignored and
         // leaves swipeUp unchanged.
         if(Math.abs(upX) > 8.0F && Math.abs(upY) > 8.0F) {
            char direction = this.getSwipeDirection(upX, upY);
            StringBuilder temp = new StringBuilder();
            temp.append("hello: ");
            temp.append(direction);
            System.out.println(temp.toString());
            // 98 is 'b' and 116 is 't'. A downward swipe sets swipeUp true, an upward one false,
            // and 'l' or 'r' leave it as it is.
            switch(direction) {
            case 98:
               KnowledgeDetailsActivity.setSwipeUp(this.activity, true);
               break;
            case 116:
               KnowledgeDetailsActivity.setSwipeUp(this.activity, false);
            }
         }
      }

      return false;
   }
}
