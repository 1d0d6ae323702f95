/*
 * A LinearLayout that builds a single Lottie animation child in code and starts or stops it on
 * request. Every constructor runs initView, so loadingView is set before any other method can run.
 * setVisibility drives both the container and the animation: VISIBLE shows the child and plays it,
 * while any other value only cancels playback and leaves the child's own visibility as it was.
 * showLoadingView, which setLoadingAnimation also reaches, instead switches the child between
 * VISIBLE and GONE together with playback.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

public class WenkuCommonLoadingView extends LinearLayout {

    private static final String TAG = "WenkuCommonLoadingView";
    public LottieAnimationView loadingView;

    public WenkuCommonLoadingView(Context context) {
        super(context);
        initView();
    }

    public WenkuCommonLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WenkuCommonLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        loadingView = new LottieAnimationView(getContext());
        loadingView.setAnimation("lottie/page_loading_daogu.json");
        // A repeat count of 100 means the animation plays 101 times in all unless it is cancelled
        // first.
        loadingView.setRepeatCount(100);
        addView(loadingView, -2);
    }


    @Override
    public void onDetachedFromWindow() {
        LogUtils.d(TAG, "-------------------onDetachedFromWindow--------------------：");
        super.onDetachedFromWindow();

    }

    /**
     * Forwards to showLoadingView and then logs the requested state.
     */
    public void setLoadingAnimation(boolean iSruning) {
        showLoadingView(iSruning);
        LogUtils.d(TAG, "-------------------setLoadingAnimation--------------------isruning：" + iSruning);
    }

    public void setLoadingColor(int color1, int color2) {

    }

    /**
     * The container's own visibility is applied first, and then the child's animation follows it.
     */
    @Override
    public void setVisibility(int visibility) {
        LogUtils.d(TAG, "-------------------setVisibility-------------------：");
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
        } else {
            loadingView.cancelAnimation();
        }
    }


    public void showLoadingView(boolean show) {
        // loadingView is a public field and may have been replaced with null, in which case the
        // call does nothing.
        if (loadingView == null) return;
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
            LogUtils.d(TAG, "-------------------showLoadingView--------------------开始动画");
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.cancelAnimation();
            LogUtils.d(TAG, "----------------------showLoadingView-----------------结束动画");
        }
    }


}
