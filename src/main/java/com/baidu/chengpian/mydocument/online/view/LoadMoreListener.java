package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Load-more callback for CollectCourseFragment. It reaches the fragment's list and presenter only
 * through the static accessors.
 */
public class LoadMoreListener
  implements OnLoadMoreListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final CollectCourseFragment fragment;
  
  public LoadMoreListener(CollectCourseFragment paramCollectCourseFragment)
  {
    this.fragment = paramCollectCourseFragment;
  }
  
  @Override
  public void onLoadMore()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048576, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment$1", "onLoadMore", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    if (CollectCourseFragment.getRecyclerView(this.fragment) == null) {
      return;
    }
    View localView = CollectCourseFragment.getRecyclerView(this.fragment).getLoadMoreFooterView();
    // Acts only when the footer is a ListFooterView and a presenter exists. Both gestures are
    // turned off before the request so no refresh or second load-more overlaps it. stopRefresh or
    // setHasMoreDate turns them back on.
    if ((localView != null) && ((localView instanceof ListFooterView)) && (CollectCourseFragment.getPresenter(this.fragment) != null))
    {
      CollectCourseFragment.getRecyclerView(this.fragment).setRefreshEnabled(false);
      CollectCourseFragment.getRecyclerView(this.fragment).setLoadMoreEnabled(false);
      ((ListFooterView)localView).showLoading();
      CollectCourseFragment.getPresenter(this.fragment).loadMore();
    }
  }
}
