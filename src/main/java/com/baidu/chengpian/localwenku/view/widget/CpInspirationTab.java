/*
 * An inspiration tab that sets its label, sets a video path when the alpha video view exists, and
 * gives the default and scaled views their unchecked and checked icons.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

public class CpInspirationTab extends WkBaseTab {
    public CpInspirationTab(Context context) {
        super(context);
    }

    public CpInspirationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_inspiration);
        if (mItemAlphaVideo != null) {
            mSourceAsetPath = "afx/cp_inspiration_tab.mp4";
        }

    }

    @Override
    public void setTabImageResource() {
        // Neither view is checked for null here, so both must exist when this runs.
        mDefaultView.setImageResource(R.drawable.tab_ic_inspiration_unchecked);
        mScaleView.setImageResource(R.drawable.tab_ic_inspiration_checked);
    }
}
