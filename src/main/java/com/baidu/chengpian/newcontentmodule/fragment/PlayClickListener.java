/*
 * Forwards a tap on a row's play icon to the fragment's listItemClick with the row position fixed
 * at bind time, the same path as ItemClickListener.
 */
package com.baidu.chengpian.newcontentmodule.fragment;

import android.view.View;

public class PlayClickListener implements View.OnClickListener {
    public final PlayQueueFragment.CurrentPlayListAdapter outer ;
    public final int position ;
    public PlayClickListener(PlayQueueFragment.CurrentPlayListAdapter outer , int position) {
        this.outer = outer ;
        this.position = position ;
    }
    @Override
    public void onClick(View v) {
        outer.getFragment().listItemClick(position);
    }
}
