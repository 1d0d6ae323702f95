/*
 * A pull-to-refresh header that shows two Lottie animations, one after the other. initView
 * inflates the layout and loads both animation assets. While the user drags, onMoving sets the
 * progress of the pull animation. onStartAnimator hides the pull view and starts the looping
 * loading animation. onFinish stops the loading animation and shows the pull view again for the
 * next drag. The horizontal-drag, init, release, state and color callbacks do nothing.
 */
package com.baidu.cp.tab.redesigned.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;
import com.baidu.cpcommunity.R;

import app.refresh.RefreshHeader;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayoutHost;

import app.state2.ScreenMode;

public class CommunityListRefreshHeader extends FrameLayout implements RefreshHeader {
    /**
     * The pull animation is visible at rest and while dragging, and onMoving sets its progress.
     */
    public LottieAnimationView pullLottieView;
    /**
     * The looping loading animation, shown only from onStartAnimator until onFinish.
     */
    public LottieAnimationView loadingLottieView;

    public CommunityListRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommunityListRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityListRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityListRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors call this method, so both Lottie fields are set before any callback
     * reads them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_refresh_header, this);
        pullLottieView = (LottieAnimationView) findViewById(R.id.cp_lottie_pull_view);
        loadingLottieView = (LottieAnimationView) findViewById(R.id.cp_lottie_loading_view);
        pullLottieView.setAnimation("lottie/refresh_pull_lottie_white.json");
        loadingLottieView.setAnimation("lottie/refresh_loading_lottie_white.json");
        // RESTART with an INFINITE repeat count keeps the loading animation cycling until onFinish
        // cancels it.
        loadingLottieView.setRepeatMode(LottieDrawable.RESTART);
        loadingLottieView.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public ScreenMode getSpinnerStyle() {
        return ScreenMode.PORTRAIT;
    }

    @NonNull
    @Override
    public View getView() {
        // The host gets this FrameLayout itself as the header view.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutHost layout, boolean success) {
        // The loading animation is cancelled before it is hidden, so the infinite loop does not
        // keep running while gone.
        loadingLottieView.cancelAnimation();
        pullLottieView.setVisibility(View.VISIBLE);
        loadingLottieView.setVisibility(View.GONE);
        // The same 500 is returned to the host whether or not the refresh succeeded.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel,
                              int height, int maxDragHeight) {

    }

    // While dragging, the pull animation runs slightly ahead of the drag percentage.
    @Override
    public void onMoving(boolean isDragging, float percent,
                         int offset, int height, int maxDragHeight) {
        // Only drag movement changes the progress; movement after release keeps the last frame.
        // For example, percent 0.5 gives progress 0.7, and percent 0.9 gives 1.1, which is clamped
        // to 1.
        if (isDragging) {
            if (percent < 1.0F && percent > 0.2F) {
                if (percent + 0.2 > 1) {
                    pullLottieView.setProgress((float) 1);
                } else {
                    pullLottieView.setProgress(percent + 0.2F);
                }
            } else {
                pullLottieView.setProgress((float) 1);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight) {
        // This swaps the two views in the opposite direction from onFinish, so the pair alternates
        // across each refresh.
        pullLottieView.setVisibility(View.GONE);
        loadingLottieView.setVisibility(View.VISIBLE);
        loadingLottieView.playAnimation();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutHost layout,
                               @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
