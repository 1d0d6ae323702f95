/*
 * Forwards a load-more gesture to whichever of three fragment types it was built for, and a
 * gesture for a missing list or presenter is dropped. Each constructor sets one fragment field and
 * nulls the other two, and onLoadMore picks its path by checking the CommonDocFragment field, then
 * the RecentCorpusFragment field, then falling through to the CollectCourseFragment path. Each
 * path disables refresh and load-more, shows the footer's loading state and asks that fragment's
 * presenter for the next page. Only the CollectCourseFragment path passes through the Titan and
 * MagiRain hooks.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class LoadMoreListener
  implements OnLoadMoreListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Read only on the fall-through path, after the other two fields are found null.
   */
  public final CollectCourseFragment fragment;
  private final CommonDocFragment commonDocFragment;
  public final RecentCorpusFragment recentCorpusFragment;
  
  public LoadMoreListener(CollectCourseFragment paramCollectCourseFragment)
  {
    this.fragment = paramCollectCourseFragment;
    this.commonDocFragment = null;
    this.recentCorpusFragment = null;
  }

  public LoadMoreListener(CommonDocFragment fragment) {
    this.commonDocFragment = fragment;
    this.fragment = null;
    this.recentCorpusFragment = null;
  }

  public LoadMoreListener(RecentCorpusFragment fragment) {
    this.recentCorpusFragment = fragment;
    this.fragment = null;
    this.commonDocFragment = null;
  }
  
  @Override
  public void onLoadMore()
  {
    // Dispatch order matters: the interception hooks below apply only when neither of the other
    // two fragments is set.
    if (commonDocFragment != null) {
      onCommonDocLoadMore();
      return;
    }
    if (recentCorpusFragment != null) {
      onRecentCorpusLoadMore();
      return;
    }
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048576, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment$1", "onLoadMore", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Null before that fragment's initViews runs, in which case the gesture is ignored.
    if (CollectCourseFragment.getRecyclerView(this.fragment) == null) {
      return;
    }
    View localView = CollectCourseFragment.getRecyclerView(this.fragment).getLoadMoreFooterView();
    if ((localView != null) && ((localView instanceof ListFooterView)) && (CollectCourseFragment.getPresenter(this.fragment) != null))
    {
      // Both gestures are locked before loading so no refresh or second load overlaps;
      // CollectCourseFragment re-enables them in stopRefresh and setHasMoreDate.
      CollectCourseFragment.getRecyclerView(this.fragment).setRefreshEnabled(false);
      CollectCourseFragment.getRecyclerView(this.fragment).setLoadMoreEnabled(false);
      ((ListFooterView)localView).showLoading();
      CollectCourseFragment.getPresenter(this.fragment).loadMoreData();
    }
  }

    /**
     * Same sequence as the CollectCourseFragment path, plus a debug log and a separate early
     * return when no footer is installed.
     */
    private void onCommonDocLoadMore() {
        CommonDocFragment fragment = commonDocFragment;
        Logger.d("CommonDocFragment", "onLoadMore...。。。");
        if (fragment.recyclerView == null) {
            return;
        }

        View footerView = fragment.recyclerView.getLoadMoreFooterView();
        if (footerView == null) {
            return;
        }
        if (footerView instanceof ListFooterView && CommonDocFragment.presenterOf(fragment) != null) {
            fragment.recyclerView.setRefreshEnabled(false);
            fragment.recyclerView.setLoadMoreEnabled(false);
            ((ListFooterView) footerView).showLoading();
            CommonDocFragment.presenterOf(fragment).loadMoreData();
        }
    }

    /**
     * Same sequence again, reached through the fragment's getters instead of static accessors.
     */
    private void onRecentCorpusLoadMore() {
        RecentCorpusFragment fragment = recentCorpusFragment;
        if (fragment.getRecyclerView() == null) {
            return;
        }
        View loadMoreFooterView = fragment.getRecyclerView().getLoadMoreFooterView();
        if (loadMoreFooterView != null && (loadMoreFooterView instanceof ListFooterView)
                && fragment.getPresenter() != null) {
            fragment.getRecyclerView().setRefreshEnabled(false);
            fragment.getRecyclerView().setLoadMoreEnabled(false);
            ((ListFooterView) loadMoreFooterView).showLoading();
            fragment.getPresenter().loadMoreData();
        }
    }
}
