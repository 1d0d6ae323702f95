/*
 * Serves as a LinearLayoutManager for BusinessAdWidget's list and turns off vertical scrolling, so
 * the list only shows the items that fit.
 */
package com.baidu.chengpian.adscomponent.business.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// layout manager that never scrolls vertically
class ScrollLayoutManager extends LinearLayoutManager{
    private final BusinessAdWidget businessAdWidget;

    ScrollLayoutManager(BusinessAdWidget businessAdWidget, Context context) {
        super(context);
        this.businessAdWidget = businessAdWidget;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes the RecyclerView ignore vertical scroll gestures for this list.
        return false;
    }

}
