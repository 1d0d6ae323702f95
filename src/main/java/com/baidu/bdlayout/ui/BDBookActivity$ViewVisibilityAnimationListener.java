/*
 * Animation listener that sets the view's final visibility when the animation ends, GONE if hide
 * is true and VISIBLE otherwise. Doing this at the end rather than the start lets a hide animation
 * play on a view that is still visible.
 */
package com.baidu.bdlayout.ui;

import android.view.View;
import android.view.animation.Animation;

public class BDBookActivity$ViewVisibilityAnimationListener implements Animation.AnimationListener {
   public final BDBookActivity activity;
   public final View view;
   public final boolean hide;

   /**
    * Arguments come in the order activity, hide, view, which differs from the field order.
    */
   public BDBookActivity$ViewVisibilityAnimationListener(BDBookActivity activity, boolean hide, View view) {
      this.activity = activity;
      this.hide = hide;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      if(this.hide) {
         this.view.setVisibility(View.GONE);
      } else {
         this.view.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
