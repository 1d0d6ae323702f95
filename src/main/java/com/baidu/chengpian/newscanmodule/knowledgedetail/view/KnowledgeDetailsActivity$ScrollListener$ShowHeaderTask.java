/*
 * ScrollListener posts this task to the main thread to close the page. It starts the owning
 * activity's slide-out animator, whose end listener finishes the activity.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

public class KnowledgeDetailsActivity$ScrollListener$ShowHeaderTask implements Runnable {
   public final KnowledgeDetailsActivity$ScrollListener scrollListener;


   public KnowledgeDetailsActivity$ScrollListener$ShowHeaderTask(KnowledgeDetailsActivity$ScrollListener scrollListener) {
      this.scrollListener = scrollListener;
   }

   @Override
   public void run() {
      // The start is skipped while either animator is running, the same guard every other close
      // path uses.
      if(!KnowledgeDetailsActivity.getSlideOutAnimator(this.scrollListener.activity).isRunning() && !KnowledgeDetailsActivity.getSlideInAnimator(this.scrollListener.activity).isRunning()) {
         KnowledgeDetailsActivity.getSlideOutAnimator(this.scrollListener.activity).start();
      }

   }
}
