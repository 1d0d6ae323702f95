// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.Cache), a media engine
// that is not rebuilt here: a disk cache of media.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
    void release();
}
