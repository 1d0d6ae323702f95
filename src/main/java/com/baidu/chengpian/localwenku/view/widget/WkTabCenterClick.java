package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.R;

/**
 * Centre button of the bottom bar: an icon that acts on click and opens no page of its own.
 */
public class WkTabCenterClick extends WkBaseTab {

    public WkTabCenterClick(Context context) {
        super(context);
    }

    public WkTabCenterClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabText("");
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            mScaleView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setTabImageResource() {
        mDefaultView.setImageResource(R.drawable.center_click_tab);
        mScaleView.setImageResource(R.drawable.center_click_tab);
    }
}
