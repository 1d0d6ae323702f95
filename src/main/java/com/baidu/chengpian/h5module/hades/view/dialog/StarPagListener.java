/*
 * Watches the star PAG view and acts only on its end. It removes itself from the view, so a later
 * end cannot start the fade again, then posts StarFadeRunnable to the view's queue so the fade
 * starts on the UI thread outside this callback. The other callbacks do nothing.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import org.libpag.PAGView;

/**
 * 星星PAG动画监听器
 * 监听PAG动画播放完成事件，触发淡出动画
 */
public class StarPagListener implements PAGView.PAGViewListener {

    public final RoleChatUpdateDialog dialog;

    public StarPagListener(RoleChatUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(PAGView view) {

    }

    @Override
    public void onAnimationEnd(PAGView view) {
        // PAG动画播放完成，移除监听器并淡出星星
        RoleChatUpdateDialog.getStarView(dialog).removeListener(this);
        RoleChatUpdateDialog.getStarView(dialog).post(new StarFadeRunnable(this));
    }

    @Override
    public void onAnimationCancel(PAGView view) {

    }

    @Override
    public void onAnimationRepeat(PAGView view) {

    }

    @Override
    public void onAnimationUpdate(PAGView view) {

    }
}
