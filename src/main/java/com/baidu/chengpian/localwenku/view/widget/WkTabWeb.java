/*
 * A tab with a fixed text label that loads an unchecked image into mDefaultView and a checked one
 * into mScaleView and tints the label, relying on WkBaseTab to call these hooks.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.R;

public class WkTabWeb extends WkBaseTab {

    public WkTabWeb(Context context) {
        super(context);
    }

    public WkTabWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabText("活动");
    }

    @Override
    public void onScaleAnimationBySpringWayOne() {
        super.onScaleAnimationBySpringWayOne();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection is handled by the superclass; deselection also hides mScaleView, and because
        // INVISIBLE rather than GONE is used, it keeps its layout space.
        if (!selected) {
            mScaleView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setTabImageResource() {
        mDefaultView.setImageResource(R.drawable.tab_ic_offline_unchecked);
        mScaleView.setImageResource(R.drawable.tab_ic_offline_checked);
        if (getResources() != null){
            mTabTv.setTextColor(getResources().getColor(com.baidu.chengpian.usercenter.R.color.color_D8B879));
        }
    }
}
