package com.baidu.chengpian.h5module.find.adapter;

import com.baidu.searchbox.afx.callback.OnVideoStartedListener;

/**
 * Once an icon's animation starts playing, hides the static icon under it (keeping its space).
 */
public class MediaBinder implements OnVideoStartedListener {
    public final FindDocTopItemAdapter.IconViewHolder holder;

    public MediaBinder(FindDocTopItemAdapter.IconViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        VideoDownloadCallback.hideIconDelegate(holder);
    }
}
