/*
 * Bottom pull-down layer that inflates its own layout and, while the user drags, fades in a
 * container and slides and shrinks a default image in proportion to the pull distance over the
 * list height. Reaching the expanded state loads a configured URL into the first WebView inside a
 * registered fragment. Resetting hides the container, puts the image back and scrolls that WebView
 * to the top. The list height starts as the display height and is replaced by restListSize, which
 * also resizes this view after the next layout through GlobalLayoutListener. A fragment must be
 * registered with rigisterShowUrl before any WebView or scaling work takes effect.
 */
package com.baidu.cpnewworks.view.pullextend;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import imageloader.ImageLoader;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;
import com.baidu.cpworks.R;

import component.toolkit.utils.DensityUtils;

public class CpBotLayerView extends CpLayerLayout {

    /**
     * Both heights are pixel values; getContentHeight adds them and truncates the sum to int.
     */
    public int bottomHeight = DensityUtils.dip2px(100);
    public float topHeight = DensityUtils.dip2px(60);
    public Fragment fragment;
    /**
     * containerView, defaultImage, upView and coverView are assigned in bindView, which the
     * superclass constructor runs before this class's field initializers, so giving any of them an
     * initializer would overwrite the bound view.
     */
    public View containerView;
    public ImageView defaultImage;
    public int listSize;
    /**
     * The pull range used by getListSize and the base of the image travel distance in onPull.
     */
    public float screenHeight;
    public View upView;
    public View coverView;

    public boolean arrived = false;

    public CpBotLayerView(Context context) {
        super(context);

        // Runs after the superclass has already inflated and bound the layout.
        initScreenHeight();
    }

    public CpBotLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScreenHeight();
    }

    @Override
    public void bindView(View view) {
        // Inflated without a parent, so it is not added to this layout; getUpView hands it out for
        // a caller to place.
        upView = LayoutInflater.from(getContext()).inflate(R.layout.cp_bot_layer_up_view_layout, null);

        // These lookups work because init adds the inflated layout to this view before calling
        // bindView.
        coverView = findViewById(R.id.bot_layer_container_cover);
        containerView = findViewById(R.id.bot_layer_container);
        defaultImage = (ImageView) findViewById(R.id.iv_bot_layer_default);
        String img = WKConfig.getInstance().flowImgUrl;
        // With an empty URL the image keeps whatever the layout defines, whereas refreshFlowImg
        // sets a fallback drawable.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.getInstance().displayImage(getContext(), img, defaultImage, true);
        }
    }

    // 深度优先查找第一个 WebView
    public final View findWebView(View v) {
        if (v instanceof WebView) {
            return v;
        } else {
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View view = findWebView(group.getChildAt(i));
                    if (view != null) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void clickReset() {
        if (mResetLayout != null) {
            mResetLayout.onResetClicked();
        }
    }

    @Override
    public View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.cp_bot_layer_layout, null);
    }

    @Override
    public void showUpView() {
        // Requires the view's context to be an Activity, otherwise this cast throws
        // ClassCastException; onReset casts the same way.
        showUpView((Activity) getContext());
    }

    public void showUpView(Activity activity) {

    }

    public final void hideUpView(Activity activity) {

    }


    public final void initScreenHeight() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getContentHeight() {
        return (int) (topHeight + bottomHeight);
    }

    @Override
    public View getFgChildScrollView() {
        if (fragment != null && fragment.getView() != null) {
            View contentView = fragment.getView();
            if (contentView instanceof ViewGroup) {
                // Gives null when the fragment has no view yet or its tree holds no WebView.
                return findWebView(contentView);
            }
        }

        return null;
    }

    @Override
    public View getFgViewRoot() {
        return fragment != null ? fragment.getView() : null;
    }

    @Override
    public int getListSize() {
        LogUtil.d("活动view", "------------CpBotLayerView.getListSize---mViewHeight:" + screenHeight);
        // Fractions are truncated; this is the range onPull divides the offset by.
        return (int) screenHeight;
    }

    @Override
    public View getUpView() {
        return upView;
    }

    @Override
    public void onArrivedListHeight() {
        arrived = true;
        // findWebView returns only a WebView or null, so the cast below cannot fail.
        if (getFgChildScrollView() != null) {
            WebView webView = (WebView) getFgChildScrollView();
            String androidUrl = WKConfig.getInstance().botLayerUrl;
            if (!TextUtils.isEmpty(androidUrl)) {
                webView.loadUrl(androidUrl);
            }
        }
    }

    @Override
    public void onPull(int offset) {

        LogUtil.print("-------------onPull---offset:" + offset + ", mScreenHeight:" + getListSize());
        float currentHeightOffset = Math.abs(offset);
        if (containerView != null) {
            int screenHeight = getListSize();
            if (screenHeight > 0) {
                // Pull distance over list height, clamped to 0..1; offset -500 with a 2000 px list
                // gives alpha 0.25, and any pull beyond 2000 px stays fully opaque.
                float layerAlpha = Math.abs(offset) * 1.0f / screenHeight;
                if (layerAlpha > 1) {
                    layerAlpha = 1;
                }

                if (layerAlpha < 0) {
                    layerAlpha = 0;
                }
                LogUtil.print("-------------onPull---layerAlpha:" + layerAlpha + ", screenHeight:" + screenHeight);
                containerView.setAlpha(layerAlpha);
            }
        }

        // Skipped until the image has been laid out, because its height feeds the travel distance.
        if (defaultImage != null && defaultImage.getHeight() > 0) {
            int screenHeight = getListSize();
            if (screenHeight > 0) {
                float progress = Math.abs(offset) * 1.0f / screenHeight;
                if (progress > 1) {
                    progress = 1;
                }
                if (progress < 0) {
                    progress = 0;
                }

                int cursorImgHeight = DensityUtils.dip2px(38);
                int pullImgHeight = DensityUtils.dip2px(56);
                // Example: screenHeight 2000, pullImgHeight 168, image height 400 and
                // cursorImgHeight 114 give (2000 + 84 - 400) / 2 - 114 = 728, so progress 0.25
                // moves the image down 182 px.
                int distance = (int) ((this.screenHeight + pullImgHeight / 2f - defaultImage.getHeight()) / 2f) - cursorImgHeight;
                float translationY = distance * progress;
                LogUtil.print("-------------onPull---progress:" + progress + ", translationY:" + translationY + ", distance:" + distance);
                defaultImage.setTranslationY(translationY);
                // Scale runs linearly from 1.1 with no pull to 1.0 at full pull; progress 0.25
                // gives 1.075.
                float default_progress = 1.1f + (1.0f - 1.1f) * progress;
                defaultImage.setScaleX(default_progress);
                defaultImage.setScaleY(default_progress);
            }
        }

    }

    @Override
    public void onReset() {
        arrived = false;
        if (containerView != null) {
            // Fully transparent so the next pull fades in from zero.
            containerView.setAlpha(0);
        }

        if (defaultImage != null) {
            defaultImage.setTranslationY(0);
        }

        if (fragment != null && fragment.getView() != null) {
            View contentView = getFgChildScrollView();
            if (contentView instanceof WebView) {
                WebView wv = (WebView) contentView;
                // Returns the page to its top so the next expansion starts there.
                wv.scrollTo(0, 0);
            }
        }

        hideUpView((Activity) getContext());
    }

    @Override
    public void onUpPull(int dis) {

    }


    public void refreshFlowImg() {
        if (getContext() != null && defaultImage != null) {
            String img = WKConfig.getInstance().flowImgUrl;
            if (!TextUtils.isEmpty(img)) {
                ImageLoader.getInstance().displayImage(getContext(), img, defaultImage, true);
            } else {
                defaultImage.setImageResource(R.drawable.ic_pain_wall_default);
            }
        }
    }

    public void rigisterShowUrl(Fragment childFragment) {
        // Only the first fragment is kept and later calls are ignored, so every WebView lookup
        // searches that fragment's view.
        if (this.fragment == null) {
            this.fragment = childFragment;
        }
    }

    @Override
    public void restListSize(int listSize) {
        super.restListSize(listSize);
        // The list height replaces the display height both as the pull range and as the height
        // applied after layout.
        this.screenHeight = listSize;
        this.listSize = listSize;

        // Each call registers a new listener, which removes itself after the next global layout
        // has resized this view.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

    }

    @Override
    public void scaleViewRoot(float h) {
        // Scales the fragment root equally on both axes.
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setScaleX(h);
            fragment.getView().setScaleY(h);
        }
    }
}
