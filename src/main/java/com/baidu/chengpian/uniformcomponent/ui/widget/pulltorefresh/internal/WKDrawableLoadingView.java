/*
 * Wraps a WKLottieDrawableView as a vertical pull-to-refresh header. It passes pull progress,
 * theme and start/stop calls to that inner view, and skips each call while the inner view is
 * absent. It registers itself as the inner view's LoadingCallBack, so the loading flag and the
 * completion notice form a loop. setRequestParams(true) makes the inner view stop its loop and
 * call back into callBack, which clears the flag and fires onSmoothComplete. A SmoothCallBack must
 * be set before the flag is raised.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.baidu.chengpian.uniformcomponent.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 顶部下拉刷新的lottie自定义view
 */
public class WKDrawableLoadingView extends LinearLayout implements
        WKLottieDrawableView.LoadingCallBack {

    /**
     * Change this through setRequestParams so the inner view is notified. Writing the public field
     * directly skips that notice, and callBack then acts on whatever value was left here.
     */
    public boolean requestParams = false;

    public WKLottieDrawableView lottieView;

    public SmoothCallBack smoothCallBack;

    public interface SmoothCallBack {
        void onSmoothComplete();
    }

    public void setSmoothCallBack(SmoothCallBack smoothCallBack) {
        this.smoothCallBack = smoothCallBack;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImgColor {
    }

    public static final int WHITE = 1;
    public static final int RED = 2;
    public static final int BLUE = 3;

    public int color = WHITE;

    public WKDrawableLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public WKDrawableLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WKDrawableLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs from every constructor, so the link to callBack exists before any caller can raise the
     * loading flag.
     */
    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.wk_lottie_drawable_view, this, true);
        lottieView = (WKLottieDrawableView) findViewById(R.id.wk_lottie_view);
        lottieView.setCallBack(this);
    }

    public void setWhiteLoadingBg() {

    }

    public void setBlueLoadingBg() {

    }

    public void setRedLoadingBg() {

    }

    public void setIsDark(boolean isDark) {
        if (lottieView != null) {
            lottieView.setIsDark(isDark);
        }
    }

    /**
     * The pull fraction goes straight to the pull animation's progress, which Lottie reads on a 0
     * to 1 scale; for example, 0.5 shows the middle frame.
     */
    public void setScale(float s) {
        if (lottieView != null) {
            lottieView.setProgress(s);
        }
    }

    @Override
    public void callBack() {
        // Reached from notifyLoadingStatusChanged(true). The flag is cleared before notifying, and
        // the inner view does nothing when notified with false, so each raised flag produces
        // exactly one onSmoothComplete.
        if (getRequestParams()) {
            setRequestParams(false);
            smoothCallBack.onSmoothComplete();
        }
    }

    public boolean getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(boolean requestParams) {
        this.requestParams = requestParams;
        if (lottieView != null) {
            lottieView.notifyLoadingStatusChanged(requestParams);
        }
    }

    public void start() {
        if (lottieView != null) {
            lottieView.startLottieAnimation();
        }
    }

    public void stopLoading() {
        if (lottieView != null) {
            lottieView.stopLottieAnimation();
        }
    }

    /**
     * Stops the loading loop on removal and puts the pull view back in place for a later attach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lottieView != null) {
            lottieView.stopLottieAnimation();
        }
    }
}
