/*
 * Fades the title bar as the web view scrolls, comparing the scroll offset with the action bar
 * height. Within the first bar height, the title text follows the scroll, and so do the icon mode
 * and background in full-screen mode; past it, the bar returns to its defaults. Any scroll also
 * hides the bubble when there is no bubble config.
 */
package com.baidu.wallet.lightapp.multipage;

import android.graphics.Color;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.lightapp.base.LightappWebView;

public class ScrollChangeListener implements LightappWebView.OnScrollChangedListener {

    public final ScrollTask task;

    public ScrollChangeListener(ScrollTask task) {
        this.task = task;
    }

    @Override
    public void onScrollChanged(int sy) {
        if (LangbridgeCell.hasBubbleConfig(task.owner) == false) {
            task.owner.actionBar.hideBubble(true);
        }

        if (LangbridgeCell.getTitleStyle(task.owner).isFullScreen) {
            int value = task.owner.actionBar.getHeight();
            // abs is the share of the bar height not yet scrolled: with height 100 and sy 40, abs
            // is 0.6, alphaFloat 0.4 and alpha 102. A zero height gives NaN or negative infinity
            // when sy is zero or more, so the else branch runs.
            float abs = (float) (value - sy);
            abs = abs / value;
            if (abs > 0) {
                float alphaFloat = 1.0f - abs;
                if (LangbridgeCell.getTitleStyle(task.owner).fullScreenTitleColor != 0) {
                    task.owner.actionBar.setFullScreenTextColor(LangbridgeCell.getTitleStyle(task.owner).fullScreenTitleColor);
                }
                int alpha = (int) (alphaFloat * 255);
                // Because abs is positive here, alpha normally stays below 255, so a hidden title
                // gets alpha 0 until the bar is scrolled past.
                if (LangbridgeCell.getTitleStyle(task.owner).isHideTitle) {
                    if (alpha >= 255) {
                        task.owner.actionBar.setTitleTextColorAlpha(alpha);
                    } else {
                        task.owner.actionBar.setTitleTextColorAlpha(0);
                    }
                }
                if (LangbridgeCell.getTitleStyle(task.owner).isIconWhite) {
                    task.owner.actionBar.setIconFlag(true, LangbridgeCell.getTitleStyle(task.owner).isIconIsolate);
                }
                // The background is blended only when a real color was set; the Color.WHITE marker
                // leaves it as it is.
                if (LangbridgeCell.getTitleStyle(task.owner).fullScreenActionBarColor != Color.WHITE) {
                    int colorA = LangbridgeCell.getTitleStyle(task.owner).fullScreenActionBarColor;
                    int colorB = ResUtils.getColor(task.owner.context, "wallet_extend_color_actionbar_bg");
                    task.owner.actionBar
                            .setTitlebgColor(LangbridgeCell.blendColor(alphaFloat,
                                    colorA, colorB));
                }
            } else {
                if (LangbridgeCell.getTitleStyle(task.owner).isHideTitle) {
                    task.owner.actionBar.setTitleTextColorAlpha(255);
                }
                if (LangbridgeCell.getTitleStyle(task.owner).isIconWhite) {
                    task.owner.actionBar.setIconFlag(false, LangbridgeCell.getTitleStyle(task.owner).isIconIsolate);
                }
                // Past the bar height, the full-screen styling is undone: white icons are switched
                // off and the default background and text color return.
                task.owner.actionBar
                        .setTitlebgColor(ResUtils.getColor(task.owner.context, "wallet_extend_color_actionbar_bg"));
                task.owner.actionBar.resetFullScreenTextColor();
            }

        } else {
            // Outside full-screen mode, only the hidden title's alpha follows the scroll, using
            // the same fraction.
            int value = task.owner.actionBar.getHeight();
            float abs = (float) (value - sy);
            abs = abs / value;
            if (abs > 0) {
                int alpha = (int) ((1.0f - abs) * 255);
                if (LangbridgeCell.getTitleStyle(task.owner).isHideTitle) {
                    if (alpha >= 255) {
                        task.owner.actionBar.setTitleTextColorAlpha(alpha);
                    } else {
                        task.owner.actionBar.setTitleTextColorAlpha(0);
                    }
                }
            } else {
                if (LangbridgeCell.getTitleStyle(task.owner).isHideTitle) {
                    task.owner.actionBar.setTitleTextColorAlpha(255);
                }
            }
        }
    }
}
