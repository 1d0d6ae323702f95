/*
 * Passes a tap on the header entry cell of the photo grid to the adapter's listener as
 * onGuziEntryClick, and does nothing when no listener is set.
 */
package com.baidu.chengpian.newscanmodule.gallery.adapter;

import android.view.View;

public class GuziEntryClickListener implements View.OnClickListener {

    private final PhotoAlbumAdapter adapter;

    public GuziEntryClickListener(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onGuziEntryClick();
        }
    }
}
