/*
 * Handles a tap on one share cell by passing the value it was built with to the adapter's item
 * listener. It does nothing when no listener is set.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.view.View;

public class SocialShareItemClickListener implements View.OnClickListener {

    public final H5WhiteShareListDialog.SocialShareAdapter adapter;
    /**
     * Holds the cell's share type value, as passed in by onBindViewHolder.
     */
    public final int position;

    public SocialShareItemClickListener(H5WhiteShareListDialog.SocialShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (H5WhiteShareListDialog.SocialShareAdapter.getItemClickListener(adapter) != null) {
            H5WhiteShareListDialog.SocialShareAdapter.getItemClickListener(adapter).onItemClick(position);
        }
    }
}
