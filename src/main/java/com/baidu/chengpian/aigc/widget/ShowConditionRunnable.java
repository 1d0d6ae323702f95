/*
 * Decides, when run, whether to build and show the floating menu popup for the owner. It first
 * skips once if the activity shows a view tagged mConstraintGuide while
 * MainFragmentActivity.mLayerClickShow is set. It then stops if the ball is disabled or
 * newUserFlag is set. With useCache it only marks a pending guide; otherwise it shows the popup
 * when every page and popup check passes.
 */
package com.baidu.chengpian.aigc.widget;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuContentView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;

import floatingmenu.FloatingMenuPopup;

public class ShowConditionRunnable implements Runnable {
    private final WKAigcFloatingView owner;
    public ShowConditionRunnable(WKAigcFloatingView owner) {
        super();
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        ViewGroup decorView;
        if(WKAigcFloatingView.getActivity(this.owner) != null) {
            decorView = (ViewGroup)WKAigcFloatingView.getActivity(this.owner).getWindow().getDecorView();
            View guideView = null;
            if(decorView != null) {
                guideView = decorView.findViewWithTag("mConstraintGuide");
            }
            if(guideView != null && MainFragmentActivity.mLayerClickShow) {
                // Resetting the flag makes the skip one-shot, so the next run gets past this
                // check.
                MainFragmentActivity.mLayerClickShow = false;
                return;
            }
        }
        if(!WKConfig.getInstance().floatingBallEnabled) {
            return;
        }
        WKConfig.getInstance();
        if(WKConfig.newUserFlag) {
            return;
        }
        // With useCache set, only the pending-guide flag is raised and no popup is built.
        if(WKConfig.getInstance().useCache) {
            WKAigcFloatingView.setPendingGuide(this.owner, true);
        }
        else if(WKAigcFloatingView.hasMenuItems(this.owner) && WKAigcFloatingView.isActivityAlive(this.owner, this.owner.getContext()) && WKAigcFloatingView.isInFloatingPage(this.owner) && !WKAigcFloatingView.isMenuPopupShowing(this.owner) && FloatingMenuPopup.shouldShow(WKAigcFloatingView.getH5Param(this.owner))) {
            WKAigcFloatingView.dismissGuidePopup(this.owner);
            WKFloatingMenuContentView contentView = new WKFloatingMenuContentView(this.owner.getContext());
            contentView.setBravoRioParams(WKAigcFloatingView.getH5Param(this.owner));
            // The popup is stored on the owner before showIfEligible, so DismissListener can later
            // clear it.
            WKAigcFloatingView.setMenuPopup(this.owner, WKAigcFloatingView.buildMenuPopup(this.owner, contentView));
            WKAigcFloatingView.getMenuPopup(this.owner).showIfEligible();
        }
    }
}
