/*
 * Finishes the owning activity when the slide-out animation ends. The back key, close button,
 * head-view touch and ShowHeaderTask all end the page through this animation.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class KnowledgeDetailsActivity$SlideOutListener extends AnimatorListenerAdapter {
   public final KnowledgeDetailsActivity activity;


   public KnowledgeDetailsActivity$SlideOutListener(KnowledgeDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      this.activity.finish();
   }
}
