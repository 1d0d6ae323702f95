package com.baidu.chengpian.h5servicecomponent.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * The loading view shown in place of an H5 page while it loads: a spinner on the page colour, or
 * the page's image skeleton ({@link H5LoadingImgView}) when asked for. startLoadingShort plays a
 * short loading pass and then reports its end.
 */
public class H5LoadingView extends FrameLayout {

    /**
     * How long a short loading pass lasts.
     */
    public static final long SHORT_LOADING_MS = 600L;

    /**
     * Hears the end of a short loading pass.
     */
    public interface AnimationEndCallBack {
        void onAnimationEnd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private H5LoadingImgView imgLoadingView;
    private boolean showImgLoading;
    private String offlineModuleId;
    private AnimationEndCallBack pendingCallBack;
    private final Runnable shortLoadingEnd = new Runnable() {
        @Override
        public void run() {
            AnimationEndCallBack callBack = pendingCallBack;
            pendingCallBack = null;
            stopLoading();
            if (callBack != null) {
                callBack.onAnimationEnd();
            }
        }
    };

    public H5LoadingView(Context context) {
        this(context, null);
    }

    public H5LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoadingColorBg(@ColorRes int colorRes) {
        if (colorRes != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * @param color a colour string such as "#ffffff"; an empty or unreadable one keeps the colour
     */
    public void setLoadingColorBg(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
            // keeps the current colour
        }
    }

    /**
     * Whether to show the page's image skeleton instead of the spinner.
     *
     * @param offlineModuleId the offline module whose page loads, kept for the skeleton
     */
    public void setShowImgLoading(boolean showImgLoading, String offlineModuleId) {
        this.showImgLoading = showImgLoading;
        this.offlineModuleId = offlineModuleId;
    }

    public String getOfflineModuleId() {
        return offlineModuleId;
    }

    /**
     * Shows the loading state until stopLoading or until the view is removed.
     */
    public void startLoading() {
        handler.removeCallbacks(shortLoadingEnd);
        if (showImgLoading) {
            if (imgLoadingView == null) {
                imgLoadingView = new H5LoadingImgView(getContext());
                addView(imgLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            imgLoadingView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loading state for a short pass, then hides it and calls callBack.
     */
    public void startLoadingShort(AnimationEndCallBack callBack) {
        startLoading();
        pendingCallBack = callBack;
        handler.postDelayed(shortLoadingEnd, SHORT_LOADING_MS);
    }

    public void stopLoading() {
        handler.removeCallbacks(shortLoadingEnd);
        progressBar.setVisibility(View.GONE);
        if (imgLoadingView != null) {
            imgLoadingView.setVisibility(View.GONE);
        }
        setVisibility(View.GONE);
    }

    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE
                || (imgLoadingView != null && imgLoadingView.getVisibility() == View.VISIBLE);
    }
}
