/*
 * Base class for ad views. Each constructor chains to the three-argument one, which inflates the
 * subclass's getLayoutId() layout into this view and then runs initView to find and show the
 * bottom divider. Callers then set display state through the setters. bindView is the hook that
 * receives an ad type and its data; here it only logs. Most flags are only stored for subclasses
 * to read. setIsNight is the one setter that changes a view at once, and it reads isXreader, so
 * setIsXreader should be called before it.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.business.manager.AdsListener;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

public abstract class WKAdView extends LinearLayout {
    public View bottomLine;
    public boolean fold;
    public AdsListener adsListener;

    // true: 夜间模式
    public boolean isNight = false;
    public boolean isXreader = false;
    public boolean showClose = false;
    public boolean showPayLine = false;
    public boolean showTopLine = true;
    public boolean showBottomLine = true;
    public boolean showVipFreeAds = false;
    public String pageType;

    public WKAdView(Context context) {
        this(context, null);
    }

    public WKAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs from the constructor, before subclass field initializers run. Overrides of
        // getLayoutId and initView must therefore not rely on subclass fields.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        initView(context);
    }

    public void addAdListener(AdsListener adListener) {
        this.adsListener = adListener;
    }

    public void bindView(int adType, Object adData) {
        Logger.log("-----------版式推荐---------adType:" + adType);
    }

    public abstract int getLayoutId();

    public void initView(Context context) {
        // The inflated layout must contain ads_bottom_line, or findViewById returns null and the
        // next line throws. Overrides should call super so that setIsNight can still color the
        // divider.
        bottomLine = findViewById(R.id.ads_bottom_line);
        bottomLine.setVisibility(View.VISIBLE);
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public void setIsNight(boolean isNight) {
        this.isNight = isNight;
        Resources resources = getResources();
        if (null==resources) {
            return;
        }
        if (null != bottomLine) {
            // Night mode outside Xreader uses ads_color_22262c. Every other combination uses
            // color_f7f7f7; for example, isNight true with isXreader true still gives
            // color_f7f7f7.
            bottomLine.setBackgroundColor(resources.getColor(isNight && !isXreader ? R.color.ads_color_22262c : R.color.color_f7f7f7));
        }
    }

    public void setIsXreader(boolean isXreader) {
        this.isXreader = isXreader;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setShowPayLine(boolean showPayLine) {
        this.showPayLine = showPayLine;
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    public void setShowVipFreeAds(boolean showVipFreeAds) {
        this.showVipFreeAds = showVipFreeAds;
    }
}
