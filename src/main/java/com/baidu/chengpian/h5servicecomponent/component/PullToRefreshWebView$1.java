/*
 * Default refresh listener for the pull-to-refresh web view. Pulling down reloads the page in the
 * refreshable web view, and pulling up only writes a log line. It keeps no state, so one instance
 * is shared as the default by every PullToRefreshWebView.
 */
package com.baidu.chengpian.h5servicecomponent.component;

import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PullToRefreshWebView$1 implements PullToRefreshBase.OnRefreshListener<WKHWebView> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public PullToRefreshWebView$1() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<WKHWebView> pullToRefreshBase) {
      Interceptable interceptable = $ic;
      // If an interceptor is installed and returns a non-null result for this call, that result
      // replaces the reload. Otherwise the web view from getRefreshableView is reloaded in place.
      if (interceptable == null || interceptable.invokeL(1048576, this, pullToRefreshBase) == null) {
         pullToRefreshBase.getRefreshableView().reload();
      }
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<WKHWebView> pullToRefreshBase) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048577, this, pullToRefreshBase) == null) {
         LogUtils2.log("webView上拉刷新");
      }
   }
}
