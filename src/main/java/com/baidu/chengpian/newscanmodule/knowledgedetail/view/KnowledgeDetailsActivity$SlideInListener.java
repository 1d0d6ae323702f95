package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class KnowledgeDetailsActivity$SlideInListener extends AnimatorListenerAdapter {
   public final KnowledgeDetailsActivity activity;


   public KnowledgeDetailsActivity$SlideInListener(KnowledgeDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      // Starts the first data load once the slide-in animation ends. finish() removes this
      // listener, so it cannot fire afterwards.
      KnowledgeDetailsActivity.loadDataAfterSlideIn(this.activity);
   }
}
