/*
 * Click handler for a page in LoginGiftPagerAdapter that only logs a statistics event; the index
 * is one-based, so the first page reports 1.
 */
package com.baidu.chengpian.commondialog.dialog.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class GiftClickListener implements View.OnClickListener {
    private final LoginGiftPagerAdapter adapter;
    private final int position;

    public GiftClickListener(LoginGiftPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        BdStatisticsService.getInstance().sendEvent("6619", "act_id", "6619", "index", position + 1);
    }
}
