/*
 * Forwards a pull-to-refresh gesture to the presenter of whichever of three fragment types it was
 * built for, locking refresh and load-more first so a second gesture cannot start a parallel
 * reload. Each constructor keeps one fragment and nulls the other two, and onRefresh checks them
 * in that order before falling through to CollectCourseFragment, the only path that passes through
 * the Titan and MagiRain hooks. When that fragment has no presenter, the gesture is ignored.
 */
package com.baidu.chengpian.mydocument.online.view;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class RefreshListener
  implements OnRefreshListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final CollectCourseFragment fragment;
  private final CommonDocFragment commonDocFragment;
  public final RecentCorpusFragment recentCorpusFragment;
  
  public RefreshListener(CollectCourseFragment paramCollectCourseFragment)
  {
    this.fragment = paramCollectCourseFragment;
    this.commonDocFragment = null;
    this.recentCorpusFragment = null;
  }

  public RefreshListener(CommonDocFragment fragment) {
    this.commonDocFragment = fragment;
    this.fragment = null;
    this.recentCorpusFragment = null;
  }

  public RefreshListener(RecentCorpusFragment fragment) {
    this.recentCorpusFragment = fragment;
    this.fragment = null;
    this.commonDocFragment = null;
  }
  
  @Override
  public void onRefresh()
  {
    // Handled directly, without the interception hooks that guard only the CollectCourseFragment
    // path below.
    if (commonDocFragment != null) {
        CommonDocFragment fragment = commonDocFragment;
        Logger.d("CommonDocFragment", "onRefresh.....");
        if (CommonDocFragment.presenterOf(fragment) != null) {
            // Locked before the presenter reloads; the fragment turns them back on once its
            // presenter reports back.
            fragment.recyclerView.setRefreshEnabled(false);
            fragment.recyclerView.setLoadMoreEnabled(false);
            CommonDocFragment.presenterOf(fragment).onRefresh();
        }
        return;
    }
    if (recentCorpusFragment != null) {
        RecentCorpusFragment fragment = recentCorpusFragment;
        if (fragment.getPresenter() != null) {
            fragment.getRecyclerView().setRefreshEnabled(false);
            fragment.getRecyclerView().setLoadMoreEnabled(false);
            fragment.getPresenter().onRefresh();
        }
        return;
    }
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048576, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment$2", "onRefresh", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // The recycler view is not checked here; the listener is only installed by refreshBody after
    // recyclerView is set.
    if (CollectCourseFragment.getPresenter(this.fragment) != null)
    {
      CollectCourseFragment.getRecyclerView(this.fragment).setRefreshEnabled(false);
      CollectCourseFragment.getRecyclerView(this.fragment).setLoadMoreEnabled(false);
      CollectCourseFragment.getPresenter(this.fragment).onRefresh();
    }
  }
}
