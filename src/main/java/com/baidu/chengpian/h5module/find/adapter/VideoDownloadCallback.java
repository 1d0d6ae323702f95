/*
 * Handles the result of the animation download started by FindDocTopItemAdapter.setAfx. On success
 * it asks the afx service for the local file of the item's mAfxUrl and plays it on a loop in the
 * holder's AlphaVideo. hideIcon makes the holder's static icon invisible while keeping its layout
 * space.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.io.File;

import app.download.BaseCallback2;

import account.AccountManager;

import services.ServiceLocator;

public class VideoDownloadCallback extends BaseCallback2 {
    public final IconList item;
    public final FindDocTopItemAdapter.IconViewHolder holder;
    public final FindDocTopItemAdapter adapter;

    public VideoDownloadCallback(FindDocTopItemAdapter adapter, IconList item, FindDocTopItemAdapter.IconViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onSuccess(String s) {
        // The callback argument is not used; the path is looked up again from mAfxUrl. An empty
        // path or a missing video view leaves the tile showing its static icon.
        final String path = ServiceLocator.getInstance().getAfxService().getFilePath(AccountManager.getInstance().getAppService().getAppContext(), item.mAfxUrl);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (holder.getVideoView(holder) != null) {
                holder.getVideoView(holder).setSourceFile(file);
                holder.getVideoView(holder).setLooping(true);
                holder.getVideoView(holder).play();
                // 动效开始播放后隐藏图标，但保留占位
                holder.getVideoView(holder).setOnVideoStartedListener(new MediaBinder(holder));
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the tile keeps its size while the animation covers it;
     * onBindViewHolder makes the icon visible again on the next bind.
     */
    public static void hideIcon(FindDocTopItemAdapter.IconViewHolder holder) {
        holder.getIconView(holder).setVisibility(View.INVISIBLE);
    }

    /**
     * Forwards directly to hideIcon.
     */
    public static void hideIconDelegate(FindDocTopItemAdapter.IconViewHolder holder) {
        hideIcon(holder);
    }
}
