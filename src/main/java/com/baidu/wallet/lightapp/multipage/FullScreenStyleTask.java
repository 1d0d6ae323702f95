/*
 * Applies a page's full-screen title-bar request. First the flags and parsed colors are stored in
 * the owner's title style, and every later step reads those stored values. They drive the action
 * bar background, separator, translucency, icon tint, pull-down support, title text and header
 * view. An empty or unparseable color becomes a marker: 0 for the title color and Color.WHITE for
 * the action bar color, each meaning "use the resource default". The scroll listener reads the
 * same style fields again as the page scrolls.
 */
package com.baidu.wallet.lightapp.multipage;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.apollon.utils.ResUtils;

public class FullScreenStyleTask implements Runnable {

    public final LangbridgeCell owner;

    public final boolean iconWhite;

    public final boolean hideHost;

    public final boolean fullScreen;

    public final String titleColor;

    public final String actionBarColor;

    public final boolean hideTitle;

    public FullScreenStyleTask(LangbridgeCell owner, boolean iconWhite, boolean hideHost, boolean fullScreen, String titleColor, String actionBarColor, boolean hideTitle) {
        this.owner = owner;
        this.iconWhite = iconWhite;
        this.hideHost = hideHost;
        this.fullScreen = fullScreen;
        this.titleColor = titleColor;
        this.actionBarColor = actionBarColor;
        this.hideTitle = hideTitle;
    }

    private void applyFullScreenStyle() {
        LangbridgeCell.getTitleStyle(owner).isFullScreen = fullScreen;
        if (!TextUtils.isEmpty(titleColor)) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unknown string, and the
                // catch turns that into the 0 marker. A parsed value of 0, such as from
                // "#00000000", is also treated as unset by the later steps.
                LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor = Color.parseColor(titleColor);
            } catch (Throwable e) {
                e.toString();
                LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor = 0;
            }
        } else {
            LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor = 0;
        }
        // Color.WHITE (-1) marks an unset action bar color
        if (!TextUtils.isEmpty(actionBarColor)) {
            try {
                // An explicit "#FFFFFF" parses to -1, the same value as the unset marker, so it
                // gets the default background.
                LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor = Color.parseColor(actionBarColor);
            } catch (Throwable e) {
                LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor = Color.WHITE;
            }
        } else {
            LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor = Color.WHITE;
        }
        LangbridgeCell.getTitleStyle(owner).isHideTitle = hideTitle;
        LangbridgeCell.getTitleStyle(owner).isIconWhite = iconWhite;
        LangbridgeCell.getTitleStyle(owner).isHideHost = hideHost;
    }

    private void applyActionBarColor() {
        if (LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor != Color.WHITE) {
            owner.actionBar.setTitlebgColor(LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor);
            owner.actionBar.setBottomSeperatorvisible(false);
            // Translucency follows the color's alpha: "#80FF0000" has alpha 128, so the bar is
            // translucent, while an opaque color is not.
            owner.setTitleBarTranslucent(Color.alpha(LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor) != 255);
        } else {
            owner.actionBar.setTitlebgColor(ResUtils.getColor(owner.context, "wallet_extend_color_actionbar_bg"));
            owner.actionBar.setBottomSeperatorvisible(true);
            // The stored color here is Color.WHITE with alpha 255, so this always passes false.
            owner.setTitleBarTranslucent(Color.alpha(LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor) != 255);
        }
    }

    private void applyTitleTextColor() {
        if (LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor != 0) {
            owner.actionBar.setFullScreenTextColor(LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor);
        } else {
            owner.actionBar.resetFullScreenTextColor();
        }
    }

    private void applyBackgroundAndTextColors() {
        // an unset color, or white at any alpha, falls back to the default background
        if (LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor == Color.WHITE
                || (LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor | Color.BLACK) == Color.WHITE) {
            owner.headerView.setBackgroundColor(ResUtils.getColor(owner.context, "wallet_base_background1_color_7f"));
        } else {
            owner.headerView.setBackgroundColor(LangbridgeCell.getTitleStyle(owner).fullScreenActionBarColor);
        }

        if (LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor != 0) {
            owner.headerTitleView.setTextColor(LangbridgeCell.getTitleStyle(owner).fullScreenTitleColor);
        } else {
            owner.headerTitleView.setTextColor(ResUtils.getColor(owner.context, "wallet_base_font_text4Color"));
        }
    }

    @Override
    public void run() {
        applyFullScreenStyle();
        // isIconIsolate is not set by this task; it keeps whatever value the icon update task last
        // stored.
        owner.actionBar.setIconFlag(iconWhite, LangbridgeCell.getTitleStyle(owner).isIconIsolate);
        LangbridgeSlideLayout slideLayout = owner.slideLayout;
        // Pull-down is enabled exactly when the host is not hidden; with no slide layout, the flag
        // only lives in the title style.
        if (slideLayout != null) {
            slideLayout.setSupportPullDown(!hideHost);
        }
        applyActionBarColor();
        applyTitleTextColor();
        LangbridgeCell.refreshTitleBar(owner);
        applyBackgroundAndTextColors();
    }
}
