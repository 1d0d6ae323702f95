/*
 * Copies a bar style into the activity's shared mBarParams and then pushes it onto the action bar,
 * the slide layout, the host background and the URL title. run stores the parameters through
 * applyBarParams first, and every later step reads back from mBarParams rather than from the
 * fields, so that order matters. Colour strings go through Color.parseColor. An empty or
 * unparseable title colour becomes 0 and an empty or unparseable bar colour becomes -1, and these
 * two values serve as "not set" markers for every later step. ScrollChangeListener also reads them
 * later.
 */
package com.baidu.wallet.lightapp.business;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.apollon.utils.ResUtils;

/**
 * 应用各种样式的runner
 *
 */
public class ApplyBarStyleTask implements Runnable {

    // ActionBar上图标的样式
    public final boolean isIconWhite;

    public final boolean disablePullDown;

    public final boolean isFullScreen;

    public final String titleColorStr;

    public final String actionBarColorStr;

    public final boolean isHideTitle;

    public final LightappBrowseActivity browseActivity;

    public ApplyBarStyleTask(LightappBrowseActivity activity, boolean isIconWhite, boolean disablePullDown,
                             boolean isFullScreen, String titleColorStr, String actionBarColorStr,
                             boolean isHideTitle) {
        this.browseActivity = activity;
        this.isIconWhite = isIconWhite;
        this.disablePullDown = disablePullDown;
        this.isFullScreen = isFullScreen;
        this.titleColorStr = titleColorStr;
        this.actionBarColorStr = actionBarColorStr;
        this.isHideTitle = isHideTitle;
    }

    @Override
    public void run() {

        //核心： 这里处理两种不同的样式，同时需要动态切换，则要保留所有可能参与切换的参数
        applyBarParams();

        // isIconIsolate is not set by this task; whatever value mBarParams already holds is used.
        browseActivity.mActionBar.setIconFlag(isIconWhite, browseActivity.mBarParams.isIconIsolate);
        if (browseActivity.mSlideLayout != null) {
            // Pull-down stays enabled unless disablePullDown is set, and this is skipped when the
            // activity has no slide layout.
            browseActivity.mSlideLayout.setSupportPullDown(!disablePullDown);
        }

        // 设置actionBar的颜色
        applyTitleBarColor();

        // 设置标题颜色
        applyTitleTextColor();

        // 按照是否沉浸显示或者隐藏标题
        browseActivity.setHideTitle();

        // 设置背景颜色
        applyBackgroundColors();

    }

    // 应用全局的 很多个属性
    private void applyBarParams() {
        // 全屏样式
        browseActivity.mBarParams.isFullScreen = isFullScreen;

        if (!TextUtils.isEmpty(titleColorStr)) {
            try {
                // Because 0 is the "no title colour" marker, a string that parses to 0, such as
                // fully transparent black "#00000000", is handled the same as an empty one.
                browseActivity.mBarParams.fullScreenTitleColor = Color.parseColor(titleColorStr);
            } catch (Throwable e) {
                e.toString();
                browseActivity.mBarParams.fullScreenTitleColor = 0;
            }
        } else {
            browseActivity.mBarParams.fullScreenTitleColor = 0;
        }

        if (!TextUtils.isEmpty(actionBarColorStr)) {
            try {
                // -1 is the int form of opaque white 0xFFFFFFFF, so "#FFFFFF" ends up equal to the
                // "no bar colour" marker and takes the default branch below.
                browseActivity.mBarParams.fullScreenActionBarColor = Color.parseColor(actionBarColorStr);
            } catch (Throwable e) {
                browseActivity.mBarParams.fullScreenActionBarColor = -1;
            }
        } else {
            browseActivity.mBarParams.fullScreenActionBarColor = -1;
        }

        browseActivity.mBarParams.isHideTitle = isHideTitle;
        browseActivity.mBarParams.isIconWhite = isIconWhite;
    }

    // 设置titlebar颜色
    private void applyTitleBarColor(){
        if (browseActivity.mBarParams.fullScreenActionBarColor != -1) {
            browseActivity.mActionBar.setTitlebgColor(browseActivity.mBarParams.fullScreenActionBarColor);
            browseActivity.mActionBar.setBottomSeperatorvisible(false);
            // The bar is marked transparent whenever the alpha is below 255; for example
            // "#80FF0000" has alpha 128 and is transparent, while "#FF0000" has alpha 255 and is
            // opaque.
            browseActivity.setActionBarTransparent(Color.alpha(browseActivity.mBarParams.fullScreenActionBarColor) == 255 ? false : true);
        } else {
            // With no custom colour, the bar falls back to the resource colour and shows its
            // bottom separator again.
            browseActivity.mActionBar.setTitlebgColor(ResUtils.getColor(browseActivity.getActivity(), "wallet_extend_color_actionbar_bg"));
            browseActivity.mActionBar.setBottomSeperatorvisible(true);
            browseActivity.setActionBarTransparent(false);
        }
    }
    /**
     * 设置标题颜色
     */
    private void applyTitleTextColor(){
        if (browseActivity.mBarParams.fullScreenTitleColor != 0) {
            browseActivity.mActionBar.setFullScreenTextColor(browseActivity.mBarParams.fullScreenTitleColor);
        }
        // 还原为非全屏样式
        else {
            browseActivity.mActionBar.resetFullScreenTextColor();
        }
    }

    /**
     * 设置背景颜色
     */
    private void applyBackgroundColors(){
        // OR-ing with 0xFF000000 forces full alpha, so the result equals -1 only when the RGB part
        // is white. Any white, for example "#00FFFFFF", therefore gets the resource background
        // instead of the bar colour.
        if (browseActivity.mBarParams.fullScreenActionBarColor == -1 || (browseActivity.mBarParams.fullScreenActionBarColor | 0xFF000000) == -1) {
            browseActivity.mHostBackground.setBackgroundColor((ResUtils.getColor(browseActivity.getActivity(), "wallet_base_background1_color_7f")));
        } else {
            browseActivity.mHostBackground.setBackgroundColor(browseActivity.mBarParams.fullScreenActionBarColor);
        }

        // The URL title uses the custom title colour only when one was parsed; otherwise it uses
        // the resource text colour.
        if (browseActivity.mBarParams.fullScreenTitleColor != 0) {
            browseActivity.mUrlTitle.setTextColor(browseActivity.mBarParams.fullScreenTitleColor);
        } else {
            browseActivity.mUrlTitle.setTextColor(ResUtils.getColor(browseActivity.getActivity(), "wallet_base_font_text4Color"));
        }

    }

}
