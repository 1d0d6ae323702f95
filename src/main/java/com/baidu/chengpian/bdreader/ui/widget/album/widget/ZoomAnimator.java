/*
 * Runs one frame of an animated zoom. It applies the scale reached linearly after the elapsed
 * milliseconds, then reposts itself to the image's handler until the duration has passed.
 */
package com.baidu.chengpian.bdreader.ui.widget.album.widget;

// Steps the zoom each frame until the duration has elapsed
public class ZoomAnimator implements Runnable {
    public final float x;
    public final float y;

    public final float duration;
    /**
     * Scale increment per elapsed millisecond.
     */
    public final float t;
    public final long startTime;
    public final float t0;

    public final AlbumImage albumImage;

    public ZoomAnimator(AlbumImage albumImage, float duration, long startTime, float t0, float t, float x, float y) {
        this.duration = duration;
        this.startTime = startTime;
        this.t0 = t0;
        this.t = t;
        this.x = x;
        this.y = y;
        this.albumImage = albumImage;
    }

    @Override
    public void run() {
        long thisTime = System.currentTimeMillis();
        // Capping at duration makes the last frame land exactly on the target scale and stops
        // further reposting.
        float deltaTime = Math.min(duration, thisTime - startTime);
        float scale = this.t0 + this.t * deltaTime;
        this.albumImage.zoomTo(scale, this.x, this.y);

        if (deltaTime < duration) {
            AlbumImage.getImageHandler(this.albumImage).post(this);
        }
    }
}
