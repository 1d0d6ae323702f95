/*
 * Builds a bottom ad strip by inflating a layout into itself, caching its child views and wiring
 * the close icon to this view's click handler. renderAd posts an UpdateViewTask to the image view,
 * and the task sets the title and bitmap, then picks either a large layout (fixed-size image with
 * the description shown) or a full-size image without the description. Clicking the close icon
 * clears this view's own click listener and calls the inherited closeAd.
 */
package com.baidu.chengpian.adscomponent.ydpro;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import account.AccountManager;

/**
 * 自定义插页广告View
 */
public class CustomBottomAdInsertView extends CustomBottomAdBaseView implements View.OnClickListener {
    public WKTextView titleText;
    public ImageView adImageView;
    public ImageView closeIconView;
    public View adDescContainer;
    public View contentContainer;
    public int displayMode = 0;

    public CustomBottomAdInsertView(Context context) {
        super(context);
        initView();
    }

    public CustomBottomAdInsertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 隐藏广告
     */
    private void hideAd() {
        // This clears the listener on the ad view itself, not on the close icon, before the ad
        // closes.
        super.setOnClickListener(null);
        closeAd();
    }

    /**
     * 初始化touch
     */
    private void setListener() {
        closeIconView.setOnClickListener(this);
    }

    @Override
    public void renderAd(String text, Bitmap bitmap, boolean showLarge) {
        // Returns silently when initView stopped early on a null context, because no child views
        // exist then.
        if (null == adImageView) return;
        // Posting defers the update to the view's UI thread, so renderAd may be called from
        // another thread.
        adImageView.post(new UpdateViewTask(text, bitmap, showLarge));
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so no other view reaches hideAd through
        // here.
        if (v.equals(closeIconView)) {
            hideAd();
        }
    }

    /**
     * This must run before renderAd; with a null context every view field stays null.
     */
    public void initView() {
        if (getContext() == null){
            return;
        }
        inflate(getContext(), R.layout.layout_bottom_ad, this);
        adImageView = findViewById(R.id.iv_ad_image_view);
        adDescContainer = findViewById(R.id.iv_ad_desc_container);
        titleText = findViewById(R.id.tv_ad_title_text);
        contentContainer = findViewById(R.id.reader_bottom_ad_content_container);

        closeIconView = findViewById(R.id.iv_close_ad_icon);

        setListener();
    }

    /**
     * 适配动画监听
     */
    class MyAnimListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * 更新广告视图
     */
    private class UpdateViewTask implements Runnable {

        private final String text;

        private final Bitmap bitmap;

        private final boolean showLarge;

        /**
         * The task captures the call's arguments so it renders exactly the values passed to
         * renderAd.
         */
        UpdateViewTask(String text, Bitmap bitmap, boolean showLarge) {
            this.text = text;
            this.bitmap = bitmap;
            this.showLarge = showLarge;
        }

        @Override
        public void run() {
            // Null or empty text keeps the previous title rather than clearing it.
            if (!TextUtils.isEmpty(text)) {
                titleText.setText(text);
            }

            adImageView.setImageBitmap(bitmap);

            if (showLarge) {
                // Large mode fixes the image at 90 by 60 dp, shows the description and removes the
                // close icon's padding.
                adImageView.setLayoutParams(new LinearLayout.LayoutParams(
                        DensityUtils2.dp2px(AccountManager.getInstance().getBaseApi().getAppContext(), 90.0F),
                        DensityUtils2.dp2px(AccountManager.getInstance().getBaseApi().getAppContext(), 60.0F)));
                adDescContainer.setVisibility(VISIBLE);
                closeIconView.setPadding(0, 0, 0, 0);
            } else {
                adImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
                adDescContainer.setVisibility(GONE);
                // Compact mode lets the image fill its parent, hides the description and pads the
                // close icon by 7 dp on each side.
                int padding = DensityUtils2.dp2px(AccountManager.getInstance().getBaseApi().getAppContext(), 7.0F);
                closeIconView.setPadding(padding, padding, padding, padding);
            }
            closeIconView.setImageResource(R.drawable.ic_reader_new_ad_close);

            // The container and close icon are made visible on every render whichever mode was
            // chosen, and requestLayout applies the new layout params.
            contentContainer.setVisibility(VISIBLE);
            closeIconView.setVisibility(VISIBLE);
            requestLayout();
        }
    }
}
