// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory),
// a media engine that is not rebuilt here: the stand-in caches nothing and reads through the
// upstream factory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final int flags;
    private final long maxCacheFileSize;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
        this(cache, upstreamFactory, 0, 2 * 1024 * 1024);
    }

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, int flags,
            long maxCacheFileSize) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.flags = flags;
        this.maxCacheFileSize = maxCacheFileSize;
    }

    /** The factory the reads go through (stand-in only). */
    public DataSource.Factory getUpstreamFactory() {
        return upstreamFactory;
    }

    @Override
    public DataSource createDataSource() {
        return upstreamFactory.createDataSource();
    }
}
