/*
 * A bottom-bar tab that shows only an icon: configuring it hides the dot and both text views and
 * clears the text. Selecting it shows the scaled icon and stores false for the bottom-bar dot
 * flag; if a tips view is visible, it fades that view out and stores false for the tips flag.
 * Deselecting stops any scale or dot animator and hides the scaled icon.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.model.bean.TabsDataBean;

import app.util5.PrefsStore;

public class CpCenterCreationTab extends WkBaseTab {

    /**
     * Neither animator is started in this class; setSelected(false) stops each one when it is
     * non-null.
     */
    public AnimatorSet scaleAnimatorSet;
    public ObjectAnimator dotAnimator;

    public CpCenterCreationTab(Context context) {
        super(context);
    }

    public CpCenterCreationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initChildView() {
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        if (isSelected) {
            if (mScaleView != null) {
                mScaleView.setVisibility(VISIBLE);
            }
            // Only a visible tips view is faded. When the fade ends the listener sets it GONE, so
            // later selections skip this.
            boolean bFind = mTipsView != null && mTipsView.getVisibility() == VISIBLE;
            if (bFind) {
                tipsOutAnimator(mTipsView);
            }
            // Written on every selection, whether or not a tips view was shown.
            PrefsStore.getInstance().commitBoolean("key_data_lib_bottom_bar_dot", false);
        } else {
            if (scaleAnimatorSet != null) {
                // end() first moves the animated properties to their final values, so the view is
                // not left partway through the animation.
                scaleAnimatorSet.end();
                scaleAnimatorSet.cancel();
            }
            if (dotAnimator != null) {
                dotAnimator.end();
                dotAnimator.cancel();
            }
            if (mScaleView != null) {
                mScaleView.setVisibility(INVISIBLE);
            }
        }
    }

  @Override
    public void setTabImageResource() {
        mDefaultView.setImageResource(R.drawable.ic_tab_center_creative);
        mScaleView.setImageResource(R.drawable.ic_tab_center_creative);
    }

    @Override
    public void configTabItem(TabsDataBean.TabItem tabItem) {
        super.configTabItem(tabItem);
        // The base configuration runs first, so these lines override whatever dot and text it set.
        hideTabDot();
        setTabText("");
        if (mTabTv != null) {
            mTabTv.setVisibility(GONE);
        }
        if (mTabTvTop != null) {
            mTabTvTop.setVisibility(GONE);
        }

    }

    @Override
    public void onScaleAnimationBySpringWayOne() {
        super.onScaleAnimationBySpringWayOne();
    }

    public void tipsOutAnimator(View v) {
        try {
            // Raises the scaled icon to the top of its parent's drawing order while the tips fade.
            mScaleView.bringToFront();
            // Fades alpha from 1 to 0 over 600 ms at constant speed; the listener then sets the
            // view GONE, and its alpha stays at 0.
            ObjectAnimator findTipsOutAnim = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
            findTipsOutAnim.setDuration(600);
            findTipsOutAnim.setInterpolator(new LinearInterpolator());
            findTipsOutAnim.addListener(new HideOnAnimationEndListener(this, v));
            findTipsOutAnim.start();
            // Written as soon as the fade starts, not when it ends; an exception above skips it
            // and is only printed.
            PrefsStore.getInstance(WKApplication.instance()).commitBoolean("find_answer_tips", false);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
