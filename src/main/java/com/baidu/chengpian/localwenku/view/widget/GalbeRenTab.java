/*
 * A VIP tab whose label is drawn in the selected-tab colour, set once at init, and whose scaled
 * icon is hidden whenever the tab is deselected.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.R;

public class GalbeRenTab extends WkBaseTab {
    public GalbeRenTab(Context context) {
        super(context);
    }

    public GalbeRenTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_vip);
        if (getResources() != null) {
            // getResources() is checked for null but mTabTv is not, so the text view must already
            // exist when this runs.
            mTabTv.setTextColor(getResources().getColor(R.color.color_tab_selected));
        }

    }

    @Override
    public void setTabImageResource() {
        mDefaultView.setImageResource(R.drawable.tab_ic_vip_uncheckeded);
        mScaleView.setImageResource(R.drawable.tab_ic_vip_checkeded);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        // Selection adds nothing beyond the base call; only deselection hides the scaled icon.
        if (!isSelected) {
            mScaleView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onScaleAnimationBySpringWayOne() {
        super.onScaleAnimationBySpringWayOne();
    }

}
