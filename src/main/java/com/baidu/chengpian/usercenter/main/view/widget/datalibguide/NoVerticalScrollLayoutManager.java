/*
 * A LinearLayoutManager for the card's browse-history list that refuses vertical scrolling, so the
 * RecyclerView never scrolls its own rows vertically.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoVerticalScrollLayoutManager extends LinearLayoutManager {

    public final UserCenterDataLibView dataLibView;

    public NoVerticalScrollLayoutManager(UserCenterDataLibView dataLibView, Context context) {
        super(context);
        this.dataLibView = dataLibView;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
