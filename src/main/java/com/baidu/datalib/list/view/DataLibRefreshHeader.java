/*
 * Pull-to-refresh header for the irecyclerview refresh layout, with two Lottie views: a pull
 * animation whose frame follows the drag distance, and a loading animation shown after release.
 * onStart stores the header height that onMove scales against; onRelease switches to loading, and
 * onComplete and onReset switch back to the pull view. setIsDark swaps both animation files.
 */
package com.baidu.datalib.list.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.aspsine.irecyclerview.RefreshTrigger;
import com.baidu.datalib.R;

public class DataLibRefreshHeader extends FrameLayout implements RefreshTrigger {

    public LottieAnimationView pullView;
    public LottieAnimationView loadingView;
    /**
     * Set by onStart and zero until then; onMove scales drag progress against it.
     */
    public int headerHeight;

    public DataLibRefreshHeader(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DataLibRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DataLibRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DataLibRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_refresh_header, this);
        pullView = findViewById(R.id.wk_data_lib_lottie_pull_view);
        pullView.setAnimation("lottie/refresh_pull_lottie.json");
        loadingView = findViewById(R.id.wk_data_lib_lottie_loading_view);
        loadingView.setAnimation("lottie/refresh_loading_lottie.json");
        loadingView.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Hides the pull view and plays the loading animation in its place.
     */
    private void showLoading() {
        pullView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.playAnimation();
    }

    private void showPull() {
        // Cancelling before hiding stops the loading animation from running while it is gone.
        loadingView.cancelAnimation();
        pullView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        showPull();
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        // Once the refresh is complete, further movement no longer changes the pull progress.
        if (!isComplete) {
            if (moved > headerHeight * 2) {
                pullView.setProgress(1f);
            } else {
                // The first fifth of the header height is a dead zone; example with height 100:
                // moved 60 gives (60 - 20) / 100 = 0.4, moved 15 gives 0, moved 150 gives 1.3
                // clamped to 1, and moved above 200 goes straight to 1.
                float progress = Math.abs(moved) - headerHeight / 5.0f;
                if (progress < 0f) {
                    progress = 0f;
                }
                float radio = progress / headerHeight;
                radio = radio > 1 ? 1 : radio;
                pullView.setProgress(radio);
            }
        }
    }

    /**
     * Nothing to do here, since the loading view is already showing from onRelease.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onRelease() {
        showLoading();
    }

    @Override
    public void onReset() {
        showPull();
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int extraHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * true selects the same files initViews loads; false selects the "_light" variants.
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
}
