// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor),
// a media engine that is not rebuilt here: drops the least recently used media past a size.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
