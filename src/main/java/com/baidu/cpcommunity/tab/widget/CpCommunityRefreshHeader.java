/*
 * Pull-to-refresh header that switches between two Lottie animations. While the user drags, the
 * frame of the pull animation follows the drag distance. When a refresh starts, the pull view is
 * hidden and an endlessly looping loading animation plays. Completion or reset brings the pull
 * view back. onStart must run before onMove, because it stores the header height that scales drag
 * progress; it also passes the start event on to an optional listener.
 */
package com.baidu.cpcommunity.tab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.aspsine.irecyclerview.RefreshTrigger;
import com.baidu.cpcommunity.R;

/**
 * 下拉刷新的loadingview
 */
public class CpCommunityRefreshHeader extends FrameLayout implements RefreshTrigger {

    public LottieAnimationView pullView;
    public LottieAnimationView loadingView;

    public int headerHeight;
    public OnRefreshTriggerListener triggerListener;

    public CpCommunityRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public CpCommunityRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpCommunityRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CpCommunityRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs from the four-argument constructor, which every shorter constructor chains to, so both
     * views and their animations exist before any trigger callback.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_refresh_header, this);
        pullView = findViewById(R.id.cp_lottie_pull_view);
        pullView.setAnimation("lottie/refresh_pull_lottie.json");
        loadingView = findViewById(R.id.cp_lottie_loading_view);
        loadingView.setAnimation("lottie/refresh_loading_lottie.json");
        loadingView.setRepeatMode(LottieDrawable.RESTART);
        // Restart mode with infinite repeat keeps the loading loop cycling until hideLoading
        // cancels it.
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
    }


    public final void showLoading() {
        pullView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.playAnimation();
    }

    public final void hideLoading() {
        // Cancelling stops the endlessly repeating loop before the views swap back.
        loadingView.cancelAnimation();
        pullView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        // Drag updates are ignored once the refresh has completed.
        if (!isComplete) {
            // Progress skips the first fifth of the header height and reaches 1 one header height
            // later. With headerHeight 100, moved 60 gives (60 - 20) / 100 = 0.4, moved 150 gives
            // 1.3, which is clamped to 1, and anything over 200 sets 1 directly.
            if (moved <= (headerHeight * 2)) {
                float progress = Math.abs(moved) - (float) headerHeight / 5;
                progress = progress < 0 ? 0 : progress;
                progress = progress / headerHeight;
                progress = progress > 1.0f ? 1.0f : progress;
                pullView.setProgress(progress);
            } else {
                pullView.setProgress(1.0f);
            }
        }

    }

    @Override
    public void onRefresh() {
        showLoading();

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {
        hideLoading();
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        // Kept for the progress scaling in onMove.
        this.headerHeight = headerHeight;
        if (triggerListener != null) {
            triggerListener.onStart(automatic, headerHeight, finalHeight);
        }
    }

    public void setIsDark(boolean isNoPic) {
        // True reloads the same default assets that initView sets; false switches both views to
        // the light variants.
        if (isNoPic) {
            pullView.setAnimation("lottie/refresh_pull_lottie.json");
            loadingView.setAnimation("lottie/refresh_loading_lottie.json");
        } else {
            pullView.setAnimation("lottie/refresh_pull_lottie_light.json");
            loadingView.setAnimation("lottie/refresh_loading_lottie_light.json");
        }
    }

    /**
     * Replaces any earlier listener; it receives only the onStart event.
     */
    public void setRefreshTriggerListener(@NonNull OnRefreshTriggerListener triggerListener) {
        this.triggerListener = triggerListener;
    }

    public interface OnRefreshTriggerListener {
        void onStart(boolean automatic, int headerHeight, int finalHeight);
    }
}
