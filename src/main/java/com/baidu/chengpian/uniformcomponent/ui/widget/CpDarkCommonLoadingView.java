/*
 * Loading view that builds a Lottie animation in code and adds it as a child during construction.
 * Setting the view VISIBLE shows and plays the animation. Any other value only cancels playback
 * and leaves the child's own visibility as it was, whereas showLoadingView also hides the child.
 * setLoadingAnimation simply forwards to showLoadingView.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public class CpDarkCommonLoadingView extends LinearLayout {

    public LottieAnimationView animationView;

    public CpDarkCommonLoadingView(Context context) {
        super(context);
        initView();
    }

    public CpDarkCommonLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CpDarkCommonLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        animationView = new LottieAnimationView(getContext());
        animationView.setAnimation("lottie/common_view_dark_loading_daogu.json");
        // 100次
        animationView.setRepeatCount(100);
        // 负数下标表示追加到末尾
        addView(animationView, -2);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setLoadingAnimation(boolean isShow) {
        this.showLoadingView(isShow);
    }

    public void setLoadingColor(int colorId, int bgColorId) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
        } else {
            // Only playback stops here. The child stays VISIBLE inside the hidden parent, so a
            // later VISIBLE call restarts it directly.
            animationView.cancelAnimation();
        }
    }

    /**
     * Unlike setVisibility, this leaves the parent's visibility alone and toggles the child's, so
     * the parent must already be visible for the animation to be seen.
     */
    public void showLoadingView(boolean visibility) {
        if (animationView == null) {
            return;
        }

        if (visibility) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
        } else {
            animationView.setVisibility(GONE);
            animationView.cancelAnimation();
        }
    }
}
