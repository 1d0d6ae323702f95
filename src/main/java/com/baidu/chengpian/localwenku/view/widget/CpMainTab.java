/*
 * The main tab, labelled with the find-doc string; it sets its video path only when an alpha video
 * view exists and gives the default and scaled views their unchecked and checked icons.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

public class CpMainTab extends WkBaseTab {
    public CpMainTab(Context context) {
        super(context);
    }

    public CpMainTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initChildView() {
        setTabTextRes(R.string.find_doc);
        if (mItemAlphaVideo != null) {
            mSourceAsetPath = "afx/cp_main_tab.mp4";
        }
    }

    @Override
    public void setTabImageResource() {
        // Both views must be non-null here.
        mDefaultView.setImageResource(R.drawable.tab_ic_main_unchecked);
        mScaleView.setImageResource(R.drawable.tab_ic_main_checked);
    }
}
