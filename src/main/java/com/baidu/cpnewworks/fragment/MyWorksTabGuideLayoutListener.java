/*
 * Places and shows a guide image just below the username anchor view once layout has measured it,
 * and handles taps on that guide. onGlobalLayout unregisters itself first, so placement runs at
 * most once per registration. It then reads the anchor's window position, sets the image's top
 * margin to the anchor's bottom edge and wires a GuideClickListener. After that it makes the guide
 * visible, logs action 10600 and stores the show time in preferences. A tap reaches onGuideClick
 * through callOnGuideClick, which marks the guide shown and, while the activity is alive, opens
 * the profile-edit deep link.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.cpworks.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import app.config3.DeepLinks;

public class MyWorksTabGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabGuideLayoutListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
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
     * Static entry point that lets GuideClickListener reach the instance method onGuideClick.
     */
    public static void callOnGuideClick(MyWorksTabGuideLayoutListener myWorksTabGuideLayoutListener, View view) {
        myWorksTabGuideLayoutListener.onGuideClick(view);
    }

    public final void onGuideClick(View view) {
        // Quick repeated taps are dropped before any state changes, so marking and navigation
        // happen once per distinct tap.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        // The guide is marked shown even when the activity is gone and no navigation follows.
        CpNewMyWorksTabFragment.markGuideShown(this.fragment);
        if (!ActivityUtil.isActivityGone(this.fragment.getActivity())) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(this.fragment.getActivity(), DeepLinks.getEditProfileLink("mine_profile_modify_guide"));
            BdStatisticsService.getInstance().trackAction("10601");
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (CpNewMyWorksTabFragment.getUsernameAnchorView(this.fragment) != null && CpNewMyWorksTabFragment.getUsernameAnchorView(this.fragment).getViewTreeObserver() != null) {
                // Removal comes before the guide-view null check, so even without a guide view
                // this listener won't fire again on later layout passes.
                CpNewMyWorksTabFragment.getUsernameAnchorView(this.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (CpNewMyWorksTabFragment.getUsernameGuideView(this.fragment) == null) {
                    return;
                }
                int[] location = new int[2];
                CpNewMyWorksTabFragment.getUsernameAnchorView(this.fragment).getLocationInWindow(location);
                // Bottom edge of the anchor in window coordinates; an anchor at y=200 with height
                // 48 gives a top margin of 248.
                int height = location[1] + CpNewMyWorksTabFragment.getUsernameAnchorView(this.fragment).getHeight();
                ImageView imageView = (ImageView) CpNewMyWorksTabFragment.getUsernameGuideView(this.fragment).findViewById(R.id.iv_username_guide);
                // Only FrameLayout params get the margin. With a missing image or any other params
                // type, the guide stays hidden and neither the statistic nor the show time is
                // recorded.
                if (imageView != null && (imageView.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.topMargin = height;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setOnClickListener(new GuideClickListener(this));
                    CpNewMyWorksTabFragment.getUsernameGuideView(this.fragment).setVisibility(View.VISIBLE);
                    BdStatisticsService.getInstance().trackAction("10600");
                    // The timestamp is saved only after the guide has actually been made visible.
                    PrefsStore.getInstance().saveLong("key_username_guide_last_show_time", System.currentTimeMillis());
                }
            }
        }
    }
}
