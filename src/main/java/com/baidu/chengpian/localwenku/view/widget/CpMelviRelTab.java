/*
 * Configures one bottom tab through two WkBaseTab hooks: one sets its label and, if an alpha video
 * view exists, a video asset path; the other assigns its unchecked and checked icons.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

/**
 * 粟米圈Tab
 */

public class CpMelviRelTab extends WkBaseTab {
    public CpMelviRelTab(Context context) {
        super(context);
    }

    public CpMelviRelTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_millet_circle);
        // The path is only assigned when the video view exists, so otherwise mSourceAsetPath keeps
        // its earlier value.
        if (mItemAlphaVideo != null) {
            mSourceAsetPath = "afx/cp_millet_circle_tab.mp4";
        }
    }

    @Override
    public void setTabImageResource() {
        mDefaultView.setImageResource(R.drawable.tab_ic_millet_circle_unchecked);
        mScaleView.setImageResource(R.drawable.tab_ic_millet_circle_checked);
    }
}
