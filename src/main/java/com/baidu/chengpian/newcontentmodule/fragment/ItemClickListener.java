/*
 * Forwards a tap on a queue row's left area to the fragment's listItemClick, using the row
 * position captured when the adapter bound that row.
 */
package com.baidu.chengpian.newcontentmodule.fragment;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final PlayQueueFragment.CurrentPlayListAdapter outer ;
    public final int position ;

    public ItemClickListener(PlayQueueFragment.CurrentPlayListAdapter outer , int position) {
        this.outer = outer ;
        this.position = position ;
    }

    @Override
    public void onClick(View v) {
        outer.getFragment().listItemClick(position);
    }
}
