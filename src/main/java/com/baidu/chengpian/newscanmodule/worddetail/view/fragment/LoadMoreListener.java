/*
 * Load-more callback that onHasDocs installs on the list once docs are known to exist. It asks the
 * presenter for the next doc page for the current word uid and name, and each request that passes
 * the checks logs a statistics event with act_id 5507.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class LoadMoreListener implements OnLoadMoreListener {

    private final WordDetailFragment fragment;

    public LoadMoreListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (WordDetailFragment.getRecyclerView(this.fragment) == null) {
            return;
        }
        // While the footer is still refreshing, repeated load-more triggers are dropped here until
        // the footer leaves that state.
        if (WordDetailFragment.getFooterView(this.fragment) == null || WordDetailFragment.getFooterView(this.fragment).isRefreshing()) {
            return;
        }
        WordDetailFragment.getFooterView(this.fragment).onStart();
        // With a null presenter the footer is still started and the statistic still sent, but no
        // page is requested.
        if (WordDetailFragment.getPresenter(this.fragment) != null) {
            WordDetailFragment.getPresenter(this.fragment).loadNextDocs(WordDetailFragment.getWordUid(this.fragment), WordDetailFragment.getWordName(this.fragment));
        }
        BdStatisticsService.getInstance().sendEvent("ar_ar_knowledge_detail_article_page_change", "act_id", 5507);
    }
}
