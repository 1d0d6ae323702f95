// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.CacheEvictor), a media
// engine that is not rebuilt here: decides what a cache drops.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
