/*
 * Tracks the list's scrolling to decide when a downward pull should close the page, and keeps the
 * head line up to date. userScrolling is set when a drag starts, and cleared once the list
 * actually moves or comes to rest past position 2. If it is still set at idle and the last swipe
 * was downward, ShowHeaderTask is posted to start the slide-out.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.thread.ThreadHelper;

public class KnowledgeDetailsActivity$ScrollListener extends RecyclerView.OnScrollListener {
   public final KnowledgeDetailsActivity activity;


   public KnowledgeDetailsActivity$ScrollListener(KnowledgeDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // Any vertical movement means the drag scrolled the list, so that drag no longer counts as a
      // pull to close.
      if(Math.abs(dy) != 0) {
         KnowledgeDetailsActivity.setUserScrolling(this.activity, false);
      }

      this.activity.checkHeaderLine();
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
         KnowledgeDetailsActivity.setUserScrolling(this.activity, true);
      } else if(newState == RecyclerView.SCROLL_STATE_IDLE) {
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         if(layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            // For example, coming to rest with first visible item 5 clears the flag, while
            // positions 0 to 2 keep it.
            if(firstVisibleItemPosition > 2) {
               KnowledgeDetailsActivity.setUserScrolling(this.activity, false);
            }
         }

         if(KnowledgeDetailsActivity.isUserScrolling(this.activity) && KnowledgeDetailsActivity.isSwipeUp(this.activity)) {
            ThreadHelper.postToMainThread(new KnowledgeDetailsActivity$ScrollListener$ShowHeaderTask(this));
         }
      }

   }
}
