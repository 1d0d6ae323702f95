/*
 * Implements a pull-to-expand bottom layer over an H5 fragment. Construction goes through
 * LayerLayout, which inflates the loading layout and calls bindView. bindView picks out the cover
 * and shadow views and loads the configured image into the cover. State changes from the base
 * class drive the rest of the behaviour. EXPEND marks the list height as reached and loads the
 * configured URL into the fragment's WebView, while RESET restores overlay opacity and scrolls the
 * fragment back to the top. The fragment is assigned from outside; while it is null, the root and
 * scroll view getters return null and scaling does nothing.
 */
package com.baidu.chengpian.h5module.hades.view.widget.pullextend;

import imageloader.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;

import component.toolkit.utils.DensityUtils;

public class BotLayerView extends LayerLayout {

    public int baseHeight = DensityUtils.dip2px(100.0F);
    public float flowHeight = DensityUtils.dip2px(60.0F);
    /**
     * Starts as the display height in pixels and is replaced by restListSize; it serves both as
     * the list size and as the height that LayoutListener applies.
     */
    public float screenHeight;
    /**
     * Set to true on EXPEND and back to false on RESET.
     */
    public boolean listHeightArrived = false;
    /**
     * Not assigned in this class, so the fragment-backed methods do nothing until a caller sets
     * it.
     */
    public CommonHadesH5Fragment hadesFragment;
    public View upView;
    public View coverView;
    public View shadowView;

    public BotLayerView(Context context) {
        super(context);
        // Runs after the superclass constructor returns, so bindView has already run by this
        // point.
        initScreenHeight();
    }

    public BotLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenHeight();
    }

    @Override
    public void showUpView() {
        showUpView((Activity) getContext());
    }

    public void showUpView(Activity activity) {
    }

    public final void hideUpView(Activity activity) {
    }

    @Override
    public void bindView(View view) {
        // Inflated without a parent, so it is not attached here; getUpView hands it out.
        upView = LayoutInflater.from(getContext()).inflate(R.layout.bot_layer_up_view_layout, null);
        // bindView is called from the LayerLayout constructor before this class's field
        // initializers run. upView, coverView and shadowView have no initializers, so these
        // assignments survive; giving any of them an initializer would overwrite it after
        // bindView.
        coverView = findViewById(R.id.bot_layer_container_cover);
        shadowView = findViewById(R.id.bot_layer_shadow);
        ImageLoader.getInstance().loadImage(getContext(), WKConfig.getInstance().flowImgUrl,
                (ImageView) coverView);
    }

    public final void initScreenHeight() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void clickReset() {
        if (mResetLayout != null) {
            mResetLayout.onResetClicked();
        }
    }

    @Override
    public View createLoadingView(Context context, AttributeSet attrs) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.bot_layer_layout, null);
        return loadingView;
    }

    @Override
    public int getContentHeight() {
        // Sums the two pixel sizes and truncates the result, so 200 and 120.0 give 320.
        return (int) (baseHeight + flowHeight);
    }

    @Override
    public View getFgChildScrollView() {
        if (hadesFragment != null) {
            return hadesFragment.getWebView();
        }
        return null;
    }

    @Override
    public View getFgViewRoot() {
        if (hadesFragment != null) {
            return hadesFragment.getViewRoot();
        }
        return null;
    }

    @Override
    public int getListSize() {
        return (int) screenHeight;
    }

    @Override
    public View getUpView() {
        return upView;
    }

    @Override
    public void onArrivedListHeight() {
        listHeightArrived = true;
        // getFgChildScrollView returns the fragment's WebView, so the cast holds whenever the
        // result is non-null.
        if (getFgChildScrollView() != null) {
            ((WebView) getFgChildScrollView()).loadUrl(WKConfig.getInstance().botLayerUrl);
        }

    }

    @Override
    public void onPull(int offset) {
        LogUtil.log("-------------onPull---offset:" + offset);
        Math.abs(offset);
    }

    @Override
    public void onReset() {
        listHeightArrived = false;
        // Both overlays return to full opacity on reset.
        if (coverView != null) {
            coverView.setAlpha(1.0F);
            shadowView.setAlpha(1.0F);
        }
        if (hadesFragment != null) {
            hadesFragment.scrollToTop();
        }
        hideUpView((Activity) getContext());
    }

    @Override
    public void onUpPull(int offset) {
    }

    public void refreshFlowImg() {
        if(getContext() != null){
            ImageLoader.getInstance().loadImage(getContext(), WKConfig.getInstance().flowImgUrl,
                    (ImageView) coverView);
        }
    }

    @Override
    public void restListSize(int w) {
        super.restListSize(w);
        // The new size replaces the display height that getListSize reports.
        screenHeight = w;
        // Each call registers its own listener, which applies the height once and then removes
        // itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    public void rigisterShowUrl(Fragment fragment) {
    }

    @Override
    public void scaleViewRoot(float rate) {
        if (null != hadesFragment && null != hadesFragment.getViewRoot()) {
            hadesFragment.getViewRoot().setScaleX(rate);
            hadesFragment.getViewRoot().setScaleY(rate);
        }
    }

    // Applies the list size as the view height once, after the next layout pass
    private static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final BotLayerView botLayerView;

        LayoutListener(BotLayerView botLayerView) {
            this.botLayerView = botLayerView;
        }

        @Override
        public void onGlobalLayout() {
            ViewGroup.LayoutParams layoutParams = botLayerView.getLayoutParams();
            layoutParams.height = (int) botLayerView.screenHeight;
            botLayerView.setLayoutParams(layoutParams);
            // Removing the listener stops later layout passes from applying the height again.
            botLayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
