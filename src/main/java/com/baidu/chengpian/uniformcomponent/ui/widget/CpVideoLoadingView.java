/*
 * Loading overlay that inflates a layout with a background root, an animated loading image and an
 * optional text label, and offers calls to start, stop or briefly show the animation. All
 * animation control goes through the loading image's showLoadingView. The timed variant schedules
 * the hide on a handler bound to the main looper. initView must fill the view fields before the
 * other methods use them, and both constructors call it.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

public class CpVideoLoadingView extends RelativeLayout {
    public View loadingRoot;
    public CpDarkCommonLoadingView loadingImage;
    public WKTextView loadingText;
    /**
     * Bound to the main looper, so delayed hides run on the UI thread whichever thread calls
     * startLoadingShort.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Context context;

    /**
     * Runnable posted from initView that asks the loading image to lay itself out again once the
     * view's message queue reaches it.
     */
    private static class LayoutRequester implements Runnable {
        private final CpVideoLoadingView loadingView;

        LayoutRequester(CpVideoLoadingView loadingView) {
            this.loadingView = loadingView;
        }

        @Override
        public void run() {
            loadingView.loadingImage.requestLayout();
        }
    }

    /**
     * Delayed task for startLoadingShort that turns the loading animation off when it runs.
     */
    private static class LoadingHider implements Runnable {
        private final CpVideoLoadingView loadingView;

        LoadingHider(CpVideoLoadingView loadingView, LoadingCallback callback) {
            this.loadingView = loadingView;
        }

        @Override
        public void run() {
            loadingView.loadingImage.showLoadingView(false);
        }
    }

    public CpVideoLoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CpVideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.cp_video_loading_view, this);
        loadingRoot = view.findViewById(R.id.h5_loading_root);
        loadingImage = (CpDarkCommonLoadingView) view.findViewById(R.id.h5_loading_img);
        // Posted rather than called directly, so the layout request runs after the inflate and
        // attach work queued ahead of it.
        view.post(new LayoutRequester(this));
        loadingText = (WKTextView) view.findViewById(R.id.h5_loading_img_text);
    }

    public void setLoadingColorBg(int colorId) {
        loadingRoot.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Null or empty text returns early, leaving the label's visibility and text as they were.
     */
    public void setLoadingText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        loadingText.setVisibility(VISIBLE);
        loadingText.setText(text);
    }

    public void startLoading() {
        if (loadingImage != null) {
            loadingImage.showLoadingView(true);
        }
    }

    // Shows the loading animation and hides it again after two seconds
    public void startLoadingShort(LoadingCallback callback){
        // Each call posts its own hider and none are removed, so a hider from an earlier call can
        // still end an animation started by a later call within two seconds.
        if (loadingImage != null) {
            loadingImage.showLoadingView(true);
            handler.postDelayed(new LoadingHider(this, callback),2000);
        }
    }

    public void stop() {
        if (loadingImage != null) {
            loadingImage.showLoadingView(false);
        }
    }
    public void toSetVisibility(int visibility){
        setVisibility(visibility);
    }
    public interface LoadingCallback{
    }

}
