package com.baidu.chengpian.mydocument.online.view;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Pull-to-refresh callback for CollectCourseFragment.
 */
public class RefreshListener
  implements OnRefreshListener
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final CollectCourseFragment fragment;
  
  public RefreshListener(CollectCourseFragment paramCollectCourseFragment)
  {
    this.fragment = paramCollectCourseFragment;
  }
  
  @Override
  public void onRefresh()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048576, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment$2", "onRefresh", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Only the presenter is checked, so this must fire after initViews has set recyclerView. Both
    // gestures are turned off before the reload starts.
    if (CollectCourseFragment.getPresenter(this.fragment) != null)
    {
      CollectCourseFragment.getRecyclerView(this.fragment).setRefreshEnabled(false);
      CollectCourseFragment.getRecyclerView(this.fragment).setLoadMoreEnabled(false);
      CollectCourseFragment.getPresenter(this.fragment).onRefresh();
    }
  }
}
