/*
 * Asks the activity's presenter for the next page of documents when the load-more list reaches its
 * footer. It reads the owning activity's recycler view, footer, presenter and entity fields
 * through that activity's static accessors. A request is only made while footerView.isRefreshing()
 * is false.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class KnowledgeDetailsActivity$LoadMoreListener implements OnLoadMoreListener {
   public final KnowledgeDetailsActivity activity;


   public KnowledgeDetailsActivity$LoadMoreListener(KnowledgeDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      if(KnowledgeDetailsActivity.getRecyclerView(this.activity) != null && KnowledgeDetailsActivity.getFooterView(this.activity) != null) {
         if(KnowledgeDetailsActivity.getFooterView(this.activity) != null && !KnowledgeDetailsActivity.getFooterView(this.activity).isRefreshing()) {
            // The footer is switched to its loading state before the request. onDocDataReturn
            // later calls onComplete() on it, and onEmptyDocData calls onError().
            KnowledgeDetailsActivity.getFooterView(this.activity).onStart();
            KnowledgeDetailsActivity.getPresenter(this.activity).loadNextDocPage(KnowledgeDetailsActivity.getEntUuid(this.activity), KnowledgeDetailsActivity.getEntName(this.activity));
            BdStatisticsService.getInstance().sendEvent("ar_ar_knowledge_detail_article_page_change", "act_id", 5507);
         }

      }
   }
}
