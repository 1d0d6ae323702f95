/*
 * Receives a cover bitmap from Glide, caches it with the tile's cover URL in MediaNotifier, then
 * reposts the notification in the playing or paused state captured when the target was created.
 */
package com.baidu.chengpian.audio.player.manager;

import android.graphics.Bitmap;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CoverLoadTarget extends SimpleTarget<Bitmap> {
  public final AudioTile tile;
  public final boolean showPlaying;
  public CoverLoadTarget(final AudioTile tile, boolean isPlaying) {
    super();
    this.tile = tile;
    this.showPlaying = isPlaying;
  }

  @Override public void onResourceReady(final Bitmap resource,
      final Transition<? super Bitmap> glideAnimation) {
    if (resource != null) {
      // Caching before the repost lets the view builders match a non-empty URL and use this bitmap
      // instead of loading it again.
      MediaNotifier.setCoverCache(new MediaNotifier.CoverCache(resource, tile.mCoverUrl));
      if(showPlaying){
        MediaNotifier.showPlaying(tile);
      } else {
        MediaNotifier.showPaused(tile);
      }
    }
  }
}
