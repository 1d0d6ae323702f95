/*
 * A chat tab that sets its label, chooses its checked and unchecked icons after checking each view
 * for null, and sets a video asset path only when an alpha video view exists.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

public class CpChatTab extends WkBaseTab {
    public CpChatTab(Context context) {
        super(context);
    }

    public CpChatTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_chat);
        if (mItemAlphaVideo != null) {
            // When there is no alpha video view, this path is left unchanged and keeps the base
            // class's value.
            mSourceAsetPath = "afx/cp_chat_tab.mp4";
        }

    }

    @Override
    public void setTabImageResource() {
        if (mDefaultView != null) {
            mDefaultView.setImageResource(R.drawable.tab_ic_chat_unchecked);
        }
        if (mScaleView != null) {
            mScaleView.setImageResource(R.drawable.tab_ic_chat_checked);
        }
    }

    @Override
    public void onScaleAnimationBySpringWayOne() {
        super.onScaleAnimationBySpringWayOne();
    }

}
