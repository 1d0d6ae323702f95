/*
 * Horizontal tab strip over OnlineTabBean.ItemData that fills each tab view from its item and
 * forwards its own scroll changes to an optional PagerSlidingTabStrip.ScrollViewListener.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.h5module.model.bean.OnlineTabBean;
import com.baidu.chengpian.h5module.view.widget.slidingtab.BaseHorizontalSlidingTab;
import com.baidu.chengpian.h5module.view.widget.slidingtab.HorizontalTabItemView;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

public class HorizontalSlidingTab extends BaseHorizontalSlidingTab<OnlineTabBean.ItemData> {
    public HorizontalSlidingTab(Context context) {
        super(context);
    }

    public HorizontalSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSlidingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Fills name, icon data, icon URL and display flag, and checks the tab only when itemIndex
     * equals checkedIndex; a null item leaves the view untouched.
     */
    @Override
    public void initItemView(HorizontalTabItemView view, int itemIndex, int checkedIndex) {
        OnlineTabBean.ItemData itemData = getItem(itemIndex);
        if (itemData == null) {
            return;
        }
        view.setChannelTitle(itemData.mName, itemIndex);
        view.setIconTimesTemp(itemData.mData);
        view.setIconUrl(itemData.mIconUrl);
        view.setIconDisplay(itemData.mIconDisplay);
        view.setChecked(itemIndex == checkedIndex);
    }

    public PagerSlidingTabStrip.ScrollViewListener scrollViewListener;

    /**
     * Calls super first, then passes the new and old offsets to the listener if one is set.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Holds one listener; a later call replaces it, and null stops forwarding.
     */
    public void setmScrollViewListener(PagerSlidingTabStrip.ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
