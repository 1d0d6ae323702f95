// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory), a
// media engine that is not rebuilt here: file uris are read from disk, anything else through the
// upstream factory (HTTP by default).
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, null, new DefaultHttpDataSourceFactory(userAgent, null));
    }

    public DefaultDataSourceFactory(Context context, DataSource.Factory baseDataSourceFactory) {
        this(context, null, baseDataSourceFactory);
    }

    public DefaultDataSourceFactory(Context context, TransferListener listener,
            DataSource.Factory baseDataSourceFactory) {
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    /** The factory used for uris that are not files (stand-in only). */
    public DataSource.Factory getUpstreamFactory() {
        return baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private DataSource current;

            @Override
            public void addTransferListener(TransferListener transferListener) {
            }

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                String scheme = dataSpec.uri.getScheme();
                current = scheme == null || "file".equals(scheme)
                        ? new FileDataSource() : baseDataSourceFactory.createDataSource();
                return current.open(dataSpec);
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) throws IOException {
                return current.read(buffer, offset, readLength);
            }

            @Override
            public Uri getUri() {
                return current == null ? null : current.getUri();
            }

            @Override
            public Map<String, List<String>> getResponseHeaders() {
                return current == null ? java.util.Collections.emptyMap() : current.getResponseHeaders();
            }

            @Override
            public void close() throws IOException {
                if (current != null) {
                    try {
                        current.close();
                    } finally {
                        current = null;
                    }
                }
            }
        };
    }
}
