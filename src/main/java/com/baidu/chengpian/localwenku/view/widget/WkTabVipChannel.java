package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.R;

/**
 * Tab of the VIP channel.
 */
public class WkTabVipChannel extends WkBaseTab {

    public WkTabVipChannel(Context context) {
        super(context);
    }

    public WkTabVipChannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initChildView() {
        setTabTextRes(R.string.tab_spec_vip);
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
        mDefaultView.setImageResource(R.drawable.tab_ic_vip_uncheckeded);
        mScaleView.setImageResource(R.drawable.tab_ic_vip_checkeded);
    }
}
