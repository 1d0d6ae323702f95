/*
 * Load-more footer for a list built on the irecyclerview RefreshTrigger interface, switching
 * between a looping Lottie loading row and a text row. The framework calls onStart to record the
 * threshold, onMove to arm or disarm load-more as the drag crosses it, and onComplete or onReset
 * to clear the flags. Callers use the no-argument onStart or showLoading to show the spinner, then
 * finishLoading, onError or onRemoveView to hide it.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

/**
 * 列表Footer
 * 加载更多-- 释放加载
 * 加载更多-- 正在加载
 * 加载更多-- 加载完成
 */
public class ListFooterView extends RelativeLayout implements RefreshTrigger {
    public WKTextView noMoreText;
    public TextView loadingText;
    public LottieAnimationView loadingAnimation;
    public View loadingContainer;
    /**
     * Threshold for onMove, taken from the headerHeight passed to the RefreshTrigger onStart.
     */
    public int startOffset;
    public boolean loadMoreArmed = false;
    /**
     * Set by the no-argument onStart; cleared by onComplete, onError, onRemoveView and onReset.
     */
    public boolean refreshing = false;

    public ListFooterView(Context context) {
        this(context, null);
    }

    public ListFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_refresh_drawable_footer_view, this);
        noMoreText = findViewById(R.id.tvRefresh);
        loadingContainer = findViewById(R.id.irecyclerview_footer_loading_rel);
        loadingText = findViewById(R.id.tv_loading);
        loadingAnimation = findViewById(R.id.irecyclerview_footer_loading);
        loadingAnimation.setImageAssetsFolder("lottie_images/");
        loadingAnimation.setAnimation("lottie/loading_pull_refresh.json");
        loadingAnimation.setRepeatCount(100);
    }

    @Override
    public void onStart(boolean isAuto, int headerHeight, int finalHeight) {
        this.startOffset = headerHeight;
    }

    public boolean isRefreshing(){
        return refreshing;
    }

    @Override
    public void onComplete() {
        loadMoreArmed = false;
        refreshing = false;
        if (loadingAnimation != null) {
            loadingContainer.setVisibility(GONE);
            loadingAnimation.cancelAnimation();
        }
    }

    /**
     * Unlike onComplete, this leaves loadMoreArmed unchanged and shows the no-more-data string in
     * the text row.
     */
    public void onError() {
        refreshing = false;
        if (loadingAnimation != null) {
            loadingContainer.setVisibility(GONE);
            loadingAnimation.cancelAnimation();
        }
        noMoreText.setVisibility(VISIBLE);
        noMoreText.setText(getContext().getString(R.string.footer_no_more_data));
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        // With startOffset 100, moved 150 arms load-more and moving back to 80 disarms it; moves
        // after completion are ignored.
        if (!isComplete) {
            if (moved <= startOffset) {
                if (loadMoreArmed) {
                    loadMoreArmed = false;
                }
            } else {
                if (!loadMoreArmed) {
                    loadMoreArmed = true;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRelease() {
    }

    public void onRemoveView() {
        refreshing = false;
        if (loadingAnimation != null) {
            loadingContainer.setVisibility(GONE);
            loadingAnimation.cancelAnimation();
        }
        noMoreText.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        refreshing = false;
        loadMoreArmed = false;
    }

    /**
     * 设置loading时的提示词
     */
    public void setLoadingText(@NonNull String loadingTip){
        if(null != loadingText){
            // An empty tip keeps the previous loading text.
            if(!TextUtils.isEmpty(loadingTip)){
                loadingText.setText(loadingTip);
            }
        }
    }

    public void setText(String text) {
        if (noMoreText != null) {
            noMoreText.setVisibility(VISIBLE);
            // Concatenating with an empty string turns a null text into the literal "null".
            noMoreText.setText("" + text);
        }
    }

    /**
     * Unlike setFooterVisibility, VISIBLE here also starts the spinner and hides the text row;
     * other values leave the animation state as it was.
     */
    public void toSetVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (loadingAnimation != null) {
                loadingContainer.setVisibility(VISIBLE);
                loadingAnimation.playAnimation();
            }
            noMoreText.setVisibility(GONE);
        }
    }

    /**
     * Overload separate from the RefreshTrigger onStart; it sets refreshing and swaps the text row
     * for the spinner.
     */
    public void onStart() {
        refreshing = true;
        if (loadingAnimation != null) {
            loadingContainer.setVisibility(VISIBLE);
            loadingAnimation.playAnimation();
        }
        if (noMoreText != null) {
            noMoreText.setVisibility(GONE);
        }
    }

    public boolean isLoading() {
        return refreshing;
    }

    public void showLoading() {
        onStart();
    }

    public void finishLoading() {
        onComplete();
    }

    public void setFooterVisibility(int visibility) {
        // Plain visibility change that neither starts nor stops the animation.
        setVisibility(visibility);
    }
}
