/*
 * A tab view built on WkBaseTab that fills in the base class's hooks. initChildView sets the label
 * text and the alpha-video asset, setTabImageResource hands off to setTabImage for the default and
 * scaled icons, and setSelected adds tip handling and statistics logging. Every method first
 * offers the call to the static $ic interceptor and then to MagiRain.interceptMethod, and if
 * either one takes it, the local body is skipped. The fields it writes (mDefaultView, mScaleView,
 * mItemAlphaVideo, mSourceFilePath and mTipsView) are inherited from WkBaseTab.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

public class WkTabShopNew extends WkBaseTab {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Calls the base constructor first. Then, if $ic is set, it passes the context in initArgs to
     * invokeUnInit, and flag bit 1 means the interceptor also runs the body with this as thisArg.
     */
    public WkTabShopNew(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Uses the same interceptor handshake as the one-argument constructor, with the context and
     * attribute set packed into initArgs and its own method id.
     */
    public WkTabShopNew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
    }

    /**
     * Picks the tab icons. The first branch needs a non-null WKConfig instance with
     * vipTabNewIconEnabled and isVip() both true. Either path sets the default and scaled images
     * to the same two resources and, when mItemAlphaVideo exists, records and loads the same asset
     * path.
     */
    private void setTabImage() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor handled the call, so the body runs
        // only when $ic is unset or returns null.
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            // MagiRain gets a second chance to take over the call; when it does, doElseIfBody runs
            // instead and the method returns.
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/localwenku/view/widget/WkTabShopNew", "setTabImage", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // getInstance() is null-checked before its fields are read, so a missing config falls
            // through to the second path.
            if (WKConfig.getInstance() != null && WKConfig.getInstance().vipTabNewIconEnabled && WKConfig.getInstance().isVip()) {
                this.mDefaultView.setImageResource(2131233750);
                this.mScaleView.setImageResource(2131233749);
                if (this.mItemAlphaVideo != null) {
                    // mSourceFilePath is kept in step with the asset handed to the video view.
                    this.mSourceFilePath = "afx/tab_ic_vip_afx.mp4";
                    this.mItemAlphaVideo.setSourceAssets("afx/tab_ic_vip_afx.mp4");
                    return;
                }
                return;
            }
            if (this.mItemAlphaVideo != null) {
                this.mSourceFilePath = "afx/tab_ic_vip_afx.mp4";
                this.mItemAlphaVideo.setSourceAssets("afx/tab_ic_vip_afx.mp4");
            }
            this.mDefaultView.setImageResource(2131233750);
            this.mScaleView.setImageResource(2131233749);
        }
    }

    @Override // com.baidu.chengpian.localwenku.view.widget.WkBaseTab
    public void initChildView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/localwenku/view/widget/WkTabShopNew", "initChildView", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Sets the label from a string resource, then points the alpha video, if present, at
            // the tab's animation asset.
            setTabTextRes(2131756429);
            if (this.mItemAlphaVideo != null) {
                this.mSourceFilePath = "afx/tab_ic_vip_afx.mp4";
                this.mItemAlphaVideo.setSourceAssets("afx/tab_ic_vip_afx.mp4");
            }
        }
    }

    @Override // com.baidu.chengpian.localwenku.view.widget.WkBaseTab
    public void onScaleAnimationBySpringWayOne() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/localwenku/view/widget/WkTabShopNew", "onScaleAnimationBySpringWayOne", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                // Adds nothing to the base animation unless one of the interceptors takes the
                // call.
                super.onScaleAnimationBySpringWayOne();
            }
        }
    }

    /**
     * This is the base hook for icon setup; the actual choice of icons is made in setTabImage.
     */
    @Override // com.baidu.chengpian.localwenku.view.widget.WkBaseTab
    public void setTabImageResource() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/localwenku/view/widget/WkTabShopNew", "setTabImageResource", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                setTabImage();
            }
        }
    }

    /**
     * Fades the given view from fully opaque to transparent over 600 ms at a constant rate.
     * HideOnAnimationEndListener receives this tab and the view for when the animation ends.
     */
    public void tipsOutAnimator(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, view) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/localwenku/view/widget/WkTabShopNew", "tipsOutAnimator", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            try {
                // Moves mScaleView to the top of its parent's drawing order before the fade
                // begins.
                this.mScaleView.bringToFront();
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
                ofFloat.setDuration(600L);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.addListener(new HideOnAnimationEndListener(this, view));
                ofFloat.start();
                // The flag is cleared as soon as the animation starts, not when it ends. Any
                // Throwable thrown earlier skips this write and is only printed.
                PreferenceHelper.getInstance(WKApplication.instance()).putBoolean("find_answer_tips", false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.baidu.chengpian.localwenku.view.widget.WkBaseTab
    public void setSelected(boolean selected) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048580, this, selected) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(selected)}, "com/baidu/chengpian/localwenku/view/widget/WkTabShopNew", "setSelected", "V", "Z")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The base class applies the selection state before the tab-specific handling below.
            super.setSelected(selected);
            if (!selected) {
                // INVISIBLE, so the selected image keeps its layout space while hidden.
                this.mScaleView.setVisibility(View.INVISIBLE);
                return;
            }
            // A visible tip tagged "award" is only logged and stays shown. Any other visible tip is
            // faded out.
            if (this.mTipsView.getVisibility() == View.VISIBLE) {
                if ("award".equals(this.mTipsView.getTag())) {
                    BdStatisticsService.getInstance().logEvent("7598", "act_id", "7598", "isVip", WKConfig.getInstance().isVip());
                } else {
                    tipsOutAnimator(this.mTipsView);
                }
            }
            // Event 7581 is logged on every selection, after any tip handling, together with the
            // current VIP state.
            BdStatisticsService.getInstance().logEvent("7581", "act_id", "7581", "isVip", WKConfig.getInstance().isVip());
        }
    }
}
