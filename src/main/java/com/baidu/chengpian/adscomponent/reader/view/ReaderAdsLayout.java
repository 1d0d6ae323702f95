/*
 * Reader ad banner view. Each constructor inflates the widget_reader_ads layout into this
 * LinearLayout and caches its image, logo, title, close button and divider lines. Setup then hides
 * the close button, applies day colors and leaves the whole view GONE until other code makes it
 * visible. setIsNight recolors text and dividers, and a close click hides the view and notifies a
 * ReaderAdsListener.
 */
package com.baidu.chengpian.adscomponent.reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.base.view.widget.WKTextView;

/**
 * 阅读器广告位布局
 */
public class ReaderAdsLayout extends LinearLayout {

    public ImageView adImage;
    public ImageView adLogo;
    public WKTextView titleView;
    public ImageView closeButton;
    public View topLine, bottomLine;
    public String adPage;
    /**
     * Field initializers run before initView in every constructor, so showClose and night are
     * false when initView applies them.
     */
    public boolean showClose = false;
    public boolean night = false;
    public int offset = 0;

    public ReaderAdsLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ReaderAdsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ReaderAdsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_reader_ads, this);
        adImage = findViewById(R.id.reader_ads_image);
        adLogo = findViewById(R.id.iv_ads_logo);
        titleView = findViewById(R.id.reader_ads_title);
        closeButton = findViewById(R.id.reader_ads_close);
        topLine = findViewById(R.id.reader_ads_top_line);
        bottomLine = findViewById(R.id.reader_ads_bottom_line);
        showClose();
        setIsNight(night);
        setVisibility(GONE);
    }

    /***
     * 设置是否显示关闭按钮
     */
    private void showClose() {
        if (closeButton != null) {
            closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Replaces any earlier close handler; closeButton comes from initView, so this relies on the
     * inflated layout containing reader_ads_close.
     */
    private void setCloseClick(ReaderAdsListener listener) {
        closeButton.setOnClickListener(new CloseClickListener(this, listener));
    }

    private void setTitle(String title) {
        // A null or empty title leaves the previous text; otherwise the string is parsed as HTML
        // so markup renders styled.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(android.text.Html.fromHtml(title));
        }
    }

    public void setAdPage(String adPage) {
        this.adPage = adPage;
    }

    /**
     * Takes a color resource id, not an ARGB value, and resolves it; the int parameter keeps it
     * apart from View.setBackground(Drawable).
     */
    public void setBackground(int color) {
        setBackgroundColor(getContext().getResources().getColor(color));
    }

    public void setIsNight(boolean isNight) {
        this.night = isNight;
        // Null checks let this run before the child lookups; both divider lines always get the
        // same color.
        if (titleView != null) {
            titleView.setTextColor(getContext().getResources().getColor(night ? R.color.ads_color_83868a : R.color.color_222222));
        }
        if (bottomLine != null) {
            bottomLine.setBackgroundColor(getContext().getResources().getColor(night ? R.color.ads_color_070b0f : R.color.color_f1f1f1));
        }
        if (topLine != null) {
            topLine.setBackgroundColor(getContext().getResources().getColor(night ? R.color.ads_color_070b0f : R.color.color_f1f1f1));
        }
    }

    public interface ReaderAdsListener {
        /**
         * CloseClickListener passes false here right after onClose.
         */
        void onDismiss(boolean visible);

        void onClose();
    }

}
