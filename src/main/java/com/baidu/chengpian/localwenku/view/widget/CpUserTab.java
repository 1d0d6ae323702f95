/*
 * Supplies the user tab's label, optional video asset path and icon pair by overriding the same
 * two WkBaseTab hooks as the other tabs.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

/**
 * 我的 Tab
 */

public class CpUserTab extends WkBaseTab {
    public CpUserTab(Context context) {
        super(context);
    }

    public CpUserTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_myself);
        // Without a video view the asset path is left unchanged.
        if (mItemAlphaVideo != null) {
            mSourceAsetPath = "afx/cp_user_tab.mp4";
        }
    }

    @Override
    public void setTabImageResource() {
        // The unchecked icon goes on mDefaultView and the checked icon on mScaleView.
        mDefaultView.setImageResource(R.drawable.tab_ic_my_unchecked);
        mScaleView.setImageResource(R.drawable.tab_ic_my_checked);
    }
}
