/*
 * Click handler on the knowledge click text. It calls the fragment's getDocList, which slides the
 * doc list up and fades the head info out, then sends a statistics event with act_id 5559.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ExpandDocListClickListener implements View.OnClickListener {

    private final WordDetailFragment fragment;

    public ExpandDocListClickListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDocList();
        BdStatisticsService.getInstance().sendEvent("new_scan_word_detail_show_click", "act_id", 5559);
    }
}
