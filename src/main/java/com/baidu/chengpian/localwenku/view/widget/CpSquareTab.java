/*
 * Supplies the square tab's label, optional video asset path and icon pair by overriding the same
 * two WkBaseTab hooks as the other tabs.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

/**
 * 广场 Tab
 */

public class CpSquareTab extends WkBaseTab {
    public CpSquareTab(Context context) {
        super(context);
    }

    public CpSquareTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_square);
        // Without a video view the asset path is left unchanged.
        if (mItemAlphaVideo != null) {
            mSourceAsetPath = "afx/cp_square_tab.mp4";
        }
    }


    @Override
    public void setTabImageResource() {
        // This tab reuses the message icon pair: unchecked on mDefaultView, checked on mScaleView.
        mDefaultView.setImageResource(R.drawable.tab_ic_message_unchecked);
        mScaleView.setImageResource(R.drawable.tab_ic_message_checked);
    }
}
