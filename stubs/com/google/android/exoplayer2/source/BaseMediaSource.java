// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.source.BaseMediaSource), a media engine
// that is not rebuilt here. In this stand-in a source is a uri plus the data source factory it was
// built with; SimpleExoPlayer hands the uri and the factory's HTTP headers to MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    protected BaseMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The media's uri (stand-in only). */
    public Uri getUri() {
        return uri;
    }

    /** True for file, content and asset uris, which are read whole without network buffering (stand-in only). */
    public boolean isLocal() {
        String scheme = uri == null ? null : uri.getScheme();
        return scheme == null || "file".equals(scheme) || "content".equals(scheme) || "asset".equals(scheme)
                || "android.resource".equals(scheme);
    }

    /** The request headers of the HTTP factory under this source's factory (stand-in only). */
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        DataSource.Factory factory = dataSourceFactory;
        while (factory != null) {
            if (factory instanceof HttpDataSource.Factory) {
                HttpDataSource.Factory http = (HttpDataSource.Factory) factory;
                headers.putAll(http.getDefaultRequestProperties().getSnapshot());
                if (http instanceof com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory) {
                    String userAgent = ((com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory) http).getUserAgent();
                    if (userAgent != null && !headers.containsKey("User-Agent")) {
                        headers.put("User-Agent", userAgent);
                    }
                }
                break;
            } else if (factory instanceof DefaultDataSourceFactory) {
                factory = ((DefaultDataSourceFactory) factory).getUpstreamFactory();
            } else if (factory instanceof CacheDataSourceFactory) {
                factory = ((CacheDataSourceFactory) factory).getUpstreamFactory();
            } else {
                break;
            }
        }
        return headers;
    }
}
