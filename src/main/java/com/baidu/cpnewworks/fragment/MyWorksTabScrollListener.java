/*
 * Listens to a CpScrollLayerLayout and turns its pull gestures into UI changes, statistics and
 * navigation. Pull progress fades the fragment's fade view, a touch hides the hide view, and a
 * login request shows the login dialog. When a scroll finishes, it broadcasts event 350 with 0.0
 * and logs statistic 10566. It then posts a MyWorksTabOpenPackTask, and 1.5 s later a
 * ConfigHolder, both built from this listener. resetAndNotify, reached through callResetAndNotify,
 * resets the tab adapter and broadcasts the same event with 1.0.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;
import app.util5.TaskExecutor2;

public class MyWorksTabScrollListener implements CpScrollLayerLayout.TabUpdateListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabScrollListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = cpNewMyWorksTabFragment;
    }

    /**
     * Static entry point that lets other classes trigger the private resetAndNotify.
     */
    public static void callResetAndNotify(MyWorksTabScrollListener myWorksTabScrollListener) {
        myWorksTabScrollListener.resetAndNotify();
    }

    private void resetAndNotify() {
        // The adapter is used without a null check, so this must only run while the fragment holds
        // its tab adapter.
        CpNewMyWorksTabFragment.getTabAdapter(this.fragment).reset();
        EventDispatcher.getInstance().sendEvent(new Event(350, Float.valueOf(1.0f)));
    }

    @Override // com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout.TabUpdateListener
    public void onScrollFinished(int toScrollTo, boolean isPullUp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Integer.valueOf(toScrollTo), Boolean.valueOf(isPullUp)}) == null) {
            // Broadcast before the statistic is sent and before either task is queued.
            EventDispatcher.getInstance().sendEvent(new Event(350, Float.valueOf(0.0f)));
            // Read once here; only its emptiness feeds the statistic below.
            boolean isEmpty = TextUtils.isEmpty(WKConfig.getInstance().guideText);
            // enterType is "1" when isPullUp is true and "2" otherwise. painWallType is "0" when
            // guideText is null or empty and "1" otherwise.
            BdStatisticsService.getInstance().sendEvent("10566", "act_id", "10566", "enterType", isPullUp ? "1" : "2", "painWallType", isEmpty ? "0" : "1");
            // The open-pack task is queued at once, while ConfigHolder waits 1500 ms. Both hold
            // this listener, and through it the fragment, until they run.
            TaskExecutor2.post(new MyWorksTabOpenPackTask(this));
            TaskExecutor2.postDelayed(new ConfigHolder(this), 1500L);
        }
    }

    @Override // com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout.TabUpdateListener
    public void setBottomVisible(boolean visible) {
        Interceptable interceptable = $ic;
        // The interface requires this method, but visibility changes are ignored here.
        if (interceptable == null || interceptable.invokeZ(1048577, this, visible) == null) {
        }
    }

    @Override // com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout.TabUpdateListener
    public void onTouchDown() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Same null-guarded hide as MyWorksTabHideViewTask, but done at once on touch down
            // rather than through a posted task.
            if (CpNewMyWorksTabFragment.getHideView(this.fragment) != null) {
                CpNewMyWorksTabFragment.getHideView(this.fragment).setVisibility(View.GONE);
            }
        }
    }

    @Override // com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout.TabUpdateListener
    public void onPullProgress(int curPullY, int pullViewHeight) {
        Interceptable interceptable = $ic;
        // pullViewHeight > 0 prevents division by zero. Alpha falls linearly with progress:
        // curPullY=30, pullViewHeight=120 gives 1 - 0.25 = 0.75.
        if ((interceptable == null || interceptable.invokeII(1048579, this, curPullY, pullViewHeight) == null) && CpNewMyWorksTabFragment.getFadeView(this.fragment) != null && pullViewHeight > 0) {
            CpNewMyWorksTabFragment.getFadeView(this.fragment).setAlpha(1.0f - ((curPullY * 1.0f) / pullViewHeight));
        }
    }

    @Override // com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout.TabUpdateListener
    public void onLoginRequired() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // The login dialog is skipped when the fragment's activity is gone or missing.
            if (!ActivityUtil.isActivityGone(this.fragment.getActivity())) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(this.fragment.getActivity());
            }
        }
    }
}
