// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.CacheDataSource), a
// media engine that is not rebuilt here: only the flags that the app passes to its factory.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 1 << 2;

    private CacheDataSource() {
    }
}
