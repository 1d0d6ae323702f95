/*
 * Holds two Lottie views in one frame: a pull animation whose frame follows the drag, and a
 * loading animation that plays while refreshing. After any start or stop call, exactly one of them
 * is visible. Both load light-theme assets at creation, and setIsDark swaps both to the dark or
 * light set. The owner calls setProgress during the pull, startLottieAnimation on refresh, and
 * stopLottieAnimation or notifyLoadingStatusChanged(true) at the end; the latter also reports
 * completion through LoadingCallBack.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.uniformcomponent.R;

/**
 * lottie 自定义view
 */
public class WKLottieDrawableView extends FrameLayout {

    public LottieAnimationView pullView;
    public LottieAnimationView loadingView;

    public void setCallBack(LoadingCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public LoadingCallBack mCallBack;

    public interface LoadingCallBack {
        void callBack();
    }

    public WKLottieDrawableView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WKLottieDrawableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WKLottieDrawableView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WKLottieDrawableView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Both animations read their bitmap frames from the lottie_images assets folder. The JSON
     * paths below make the light variant the starting theme.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wk_lottie_loading_view, this, true);
        pullView = findViewById(R.id.wk_lottie_pull_view);
        pullView.setImageAssetsFolder("lottie_images/");
        pullView.setAnimation("lottie/refresh_pull_lottie_light.json");

        loadingView = findViewById(R.id.wk_lottie_loading_view);
        loadingView.setImageAssetsFolder("lottie_images/");
        loadingView.setAnimation("lottie/refresh_loading_lottie_light.json");
    }

    /**
     * Replaces the compositions only; visibility and playing state are left unchanged. Passing
     * false returns to the light assets.
     */
    public void setIsDark(boolean isDark) {
        if (isDark) {
            pullView.setAnimation("lottie/refresh_pull_lottie.json");
            loadingView.setAnimation("lottie/refresh_loading_lottie.json");
        } else {
            pullView.setAnimation("lottie/refresh_pull_lottie_light.json");
            loadingView.setAnimation("lottie/refresh_loading_lottie_light.json");
        }
    }

    /**
     * 执行进度动画
     */
    public void setProgress(float p) {
        // Only the pull animation is scrubbed, so this has a visible effect only while the pull
        // view is shown.
        pullView.setProgress(p);
    }

    /**
     * 开启动画
     */
    public void startLottieAnimation() {
        // The pull view is hidden before the loop starts so the two animations never appear
        // together.
        pullView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.playAnimation();
    }

    /**
     * 关闭动画
     */
    public void stopLottieAnimation() {
        // Cancelling before hiding keeps the loop from running while invisible; the pull view
        // comes back ready for the next drag.
        loadingView.cancelAnimation();
        loadingView.setVisibility(GONE);
        pullView.setVisibility(VISIBLE);
    }

    /**
     * 通知刷新状态修改
     */
    public void notifyLoadingStatusChanged(boolean refreshing) {
        // A false value is ignored. A true value ends the loop first and then notifies, so the
        // listener sees the pull view already restored. A null callback just skips the notice.
        if (refreshing) {
            stopLottieAnimation();
            if (mCallBack != null) {
                mCallBack.callBack();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the loading animation's animator listeners once the view leaves the window.
        super.onDetachedFromWindow();
        if (loadingView != null) {
            loadingView.removeAllAnimatorListeners();
        }
    }
}
