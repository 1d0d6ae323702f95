// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.SimpleCache), a media
// engine that is not rebuilt here. Media are not cached (MediaPlayer streams them); as in the
// library, one folder can back only one live SimpleCache, and a second one on it throws.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.util.HashSet;

public final class SimpleCache implements Cache {
    private static final HashSet<File> lockedCacheDirs = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        File dir = cacheDir.getAbsoluteFile();
        synchronized (SimpleCache.class) {
            if (!lockedCacheDirs.add(dir)) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        dir.mkdirs();
        this.cacheDir = dir;
        this.evictor = evictor;
    }

    @Override
    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        synchronized (SimpleCache.class) {
            lockedCacheDirs.remove(cacheDir);
        }
    }
}
