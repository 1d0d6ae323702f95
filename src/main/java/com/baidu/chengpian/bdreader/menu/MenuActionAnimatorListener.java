/*
 * Defers the work for a tapped menu item until its animation finishes. It then dispatches on the
 * integer action code to download reporting, share, the side menu, the settings menu or a generic
 * click handler. Start, cancel and repeat are ignored. Android still calls onAnimationEnd after a
 * cancel, so a cancelled animation also triggers the action.
 */
package com.baidu.chengpian.bdreader.menu;

import android.animation.Animator;

import com.baidu.chengpian.readermodule.R;

import action.ReaderActionManager;
import statistics.StatisticsHelper;

public class MenuActionAnimatorListener implements Animator.AnimatorListener {
    public final BDReaderMenu menu;
    public final int action;

    public MenuActionAnimatorListener(BDReaderMenu menu, int action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // If the more menu is shown by the time the animation ends, the action is dropped
        // entirely, not delayed.
        if (menu.moreMenuShown) {
            return;
        }
        // 动画结束后执行所点击菜单项对应的操作
        switch (action) {
            case 2:
                // Only reports an event here; this listener starts no download itself.
                BDReaderMenu.reportDownloadProEvent("down_srouce_click", 5247);
                break;
            case 3:
                // Share runs the handler first, then logs two separate share statistics.
                ReaderActionManager.getInstance().handleShareClick(menu.getContext());
                StatisticsHelper.logEvent("xreader", R.string.stat_share_click);
                menu.reportShareClick();
                break;
            case 5:
                menu.showSideMenu();
                break;
            case 6:
                menu.setSettingMenuVisible(true);
                break;
            case 7:
                ReaderActionManager.getInstance().handleClick(menu.getContext());
                break;
            // Any code other than 2, 3, 5, 6 or 7 is ignored.
            default:
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
