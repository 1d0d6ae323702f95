/*
 * Reacts to the web view's scroll offset t by moving the action bar between its full-screen look
 * and the default look, using the values stored in mBarParams. While t is below the bar height,
 * progress becomes t divided by the height and drives the hidden-title alpha, the white icons and
 * the bar colour. Once t reaches the height, the default look is restored. Outside full-screen
 * mode, only the hidden-title alpha changes.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.lightapp.base.LightappWebView;

/**
 * 标题栏根据滚动渐出渐消的监听器
 *
 */
public class ScrollChangeListener implements LightappWebView.OnMyScrollChangeListener {

    public final ScrollListenerSetupTask setupTask;

    public ScrollChangeListener(ScrollListenerSetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onScrollChanged(int t) {

        // Unless isImageBubble is set, any scroll hides the bubble.
        if(!this.setupTask.browseActivity.isImageBubble) {
            this.setupTask.browseActivity.mActionBar.hideBubble(true);
        }

        if (this.setupTask.browseActivity.mBarParams.isFullScreen) {

            int height = this.setupTask.browseActivity.mActionBar.getHeight();
            // Example: a height of 100 and t = 30 give (100 - 30) / 100 = 0.7, which is positive,
            // so progress becomes 0.3 and alpha becomes 76. A t of 100 or more gives a value of 0
            // or less and takes the restore branch.
            float progress = (height - t) / (float) height;
            if (progress > 0) {

                if (this.setupTask.browseActivity.mBarParams.fullScreenTitleColor != 0) {
                    this.setupTask.browseActivity.mActionBar.setFullScreenTextColor(this.setupTask.browseActivity.mBarParams.fullScreenTitleColor);
                }
                progress = 1 - progress;

                // 标题透明度随滚动变化
                int alpha = (int) (255 * progress);
                if (this.setupTask.browseActivity.mBarParams.isHideTitle) {
                    // For 0 ≤ t < height the computed alpha stays below 255, so here the hidden
                    // title gets alpha 0; it becomes 255 only in the restore branch.
                    if (alpha >= 255) {
                        this.setupTask.browseActivity.mActionBar.setTitleTextColorAlpha(alpha);
                    } else {
                        this.setupTask.browseActivity.mActionBar.setTitleTextColorAlpha(0);
                    }
                }

                // 切换actionBar上的图标样式
                if (this.setupTask.browseActivity.mBarParams.isIconWhite) {
                    this.setupTask.browseActivity.mActionBar.setIconFlag(true, this.setupTask.browseActivity.mBarParams.isIconIsolate);
                }

                // 背景颜色逐渐变色
                if (this.setupTask.browseActivity.mBarParams.fullScreenActionBarColor != -1) {
                    // getCurrentColor receives progress together with the full-screen colour and
                    // the default bar colour; it is skipped when no custom bar colour was parsed.
                    this.setupTask.browseActivity.mActionBar.setTitlebgColor(LightappBrowseActivity.getCurrentColor(progress,
                            this.setupTask.browseActivity.mBarParams.fullScreenActionBarColor,
                            ResUtils.getColor(this.setupTask.browseActivity.getActivity(), "wallet_extend_color_actionbar_bg")));
                }
            } else {
                // Once the page is scrolled past one bar height, the title, icons, bar colour and
                // text colour go back to their non-full-screen values.
                if (this.setupTask.browseActivity.mBarParams.isHideTitle) {
                    this.setupTask.browseActivity.mActionBar.setTitleTextColorAlpha(255);
                }
                // 还原actionBar上的图标样式
                if (this.setupTask.browseActivity.mBarParams.isIconWhite) {
                    this.setupTask.browseActivity.mActionBar.setIconFlag(false, this.setupTask.browseActivity.mBarParams.isIconIsolate);
                }
                this.setupTask.browseActivity.mActionBar.setTitlebgColor(ResUtils.getColor(this.setupTask.browseActivity.getActivity(), "wallet_extend_color_actionbar_bg"));
                this.setupTask.browseActivity.mActionBar.resetFullScreenTextColor();
            }
        } else {
            // Same progress computation as above, but only the hidden-title alpha is adjusted.
            int height = this.setupTask.browseActivity.mActionBar.getHeight();
            float progress = (height - t) / (float) height;
            if (progress > 0) {
                progress = 1 - progress;

                int alpha = (int) (255 * progress);
                if (this.setupTask.browseActivity.mBarParams.isHideTitle) {
                    if (alpha >= 255) {
                        this.setupTask.browseActivity.mActionBar.setTitleTextColorAlpha(alpha);
                    } else {
                        this.setupTask.browseActivity.mActionBar.setTitleTextColorAlpha(0);
                    }
                }
            } else {
                if (this.setupTask.browseActivity.mBarParams.isHideTitle) {
                    this.setupTask.browseActivity.mActionBar.setTitleTextColorAlpha(255);
                }
            }
        }
    }
}
