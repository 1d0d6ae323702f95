/*
 * Handles pulls on the member shop fragment's refresh view. On a pull down with no network, it
 * asks the fragment to post its delayed refresh and stops there. The tabVipDay tab posts a
 * MemberShopRefreshTask 800 ms later; every other tab reloads through fragment.pullRefresh.
 * refreshWebViewData refreshes the page by running a script and then ends the pull animation; the
 * task reaches it through accessRefreshWebViewData. Pull up does nothing unless the hook handles
 * it.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<HadesWebview> {
    // Titan hotfix hook; when set, it may take over any method below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set in the constructor and used without null checks, so it must not be null.
     */
    public MemberShopItemFragment fragment;

    public RefreshListener(MemberShopItemFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    // Accessor used by the delayed refresh task.
    public static void accessRefreshWebViewData(RefreshListener listener, PullToRefreshBase refreshView) {
        listener.refreshWebViewData(refreshView);
    }

    /**
     * The page is told to update its data by calling its window.updateH5VipdayData script through
     * a javascript: URL, instead of reloading. The pull animation is then ended if it is still
     * running.
     */
    public final void refreshWebViewData(PullToRefreshBase refreshView) {
        if (refreshView.getRefreshableView() != null && MemberShopItemFragment.accessWebView(fragment) != null) {
            MemberShopItemFragment.accessWebViewToLoad(fragment).loadUrl("javascript:window.updateH5VipdayData();");
        }
        if (MemberShopItemFragment.accessRefreshView(fragment) != null && MemberShopItemFragment.accessRefreshView(fragment).isRefreshing()) {
            MemberShopItemFragment.accessRefreshView(fragment).onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HadesWebview> refreshView) {
        Interceptable interceptable = $ic;
        if (!(interceptable != null &&
                (interceptable.invokeL(1048577, this, refreshView) != null))) {
            // Connectivity is checked before any tab-specific path, so without a network neither
            // the script nor pullRefresh runs.
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                MemberShopItemFragment.accessPostDelayedRefresh(fragment);
                return;
            }
            // The day tab updates in place through the delayed task. The other tabs reload with
            // refer "pullRefresh", which reloadPage-style handlers can log.
            if (MemberShopItemFragment.VIP_TAB_ID_3.equals(MemberShopItemFragment.accessTabId(fragment))) {
                TaskExecutor2.postDelayed(new MemberShopRefreshTask(this, refreshView), 800L);
            } else {
                fragment.pullRefresh("pullRefresh");
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HadesWebview> refreshView) {
        // With the refresh view in PULL_FROM_START mode, this callback is not expected to do
        // anything beyond the hook.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, refreshView);
        }
    }

}
