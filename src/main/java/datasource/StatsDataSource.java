package datasource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A wrapping {@link DataSource} that keeps track of the number of bytes read.
 */
public final class StatsDataSource implements DataSource {

    public DataSource dataSource;

    public long bytesRead;
    public Uri lastOpenedUri;
    public Map<String, List<String>> lastResponseHeaders;

    /**
     * @param dataSource The underlying {@link DataSource}.
     */
    public StatsDataSource(DataSource dataSource) {
        this.dataSource = com.google.android.exoplayer2.util.Assertions.checkNotNull(dataSource);
        lastOpenedUri = Uri.EMPTY;
        lastResponseHeaders = Collections.emptyMap();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        lastOpenedUri = dataSpec.uri;
        lastResponseHeaders = Collections.emptyMap();
        long availableBytes = dataSource.open(dataSpec);
        lastOpenedUri = com.google.android.exoplayer2.util.Assertions.checkNotNull(getUri());
        lastResponseHeaders = getResponseHeaders();
        return availableBytes;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        dataSource.addTransferListener(transferListener);
    }

    @Override
    @Nullable
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = dataSource.read(buffer, offset, readLength);
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }

    /** Returns the number of bytes that have been read since the last call to {@link #resetBytesRead()}. */
    public long getBytesRead() {
        return bytesRead;
    }

    /** Returns the URI from the last call to {@link #open(DataSpec)}. */
    public Uri getLastOpenedUri() {
        return lastOpenedUri;
    }

    /** Returns the response headers from the last call to {@link #open(DataSpec)}. */
    public Map<String, List<String>> getLastResponseHeaders() {
        return lastResponseHeaders;
    }

    /** Resets the number of bytes read as exposed by {@link #getBytesRead()}. */
    public void resetBytesRead() {
        bytesRead = 0;
    }
}
