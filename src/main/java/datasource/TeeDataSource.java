/*
 * Copies everything read from an upstream DataSource into a DataSink as it passes through. open
 * opens upstream first and opens the sink only when upstream reports data; read writes each chunk
 * to the sink and counts down the remaining length; close always closes upstream, then closes the
 * sink only if open reached it.
 */
package datasource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A wrapping {@link DataSource} that also writes data it reads to a {@link DataSink}.
 */
public final class TeeDataSource implements DataSource {

    public DataSource upstream;
    public DataSink dataSink;

    /**
     * Length left to read as reported by upstream, or -1 when unknown; once it reaches 0, read
     * returns -1 without calling upstream.
     */
    public long bytesRemaining;
    /**
     * Set by open just before the sink is opened and cleared by close, so a second close does not
     * close the sink again.
     */
    public boolean opened;

    /**
     * @param upstream The upstream {@link DataSource} from which data should be read.
     * @param dataSink The {@link DataSink} to which data should be written.
     */
    public TeeDataSource(DataSource upstream, DataSink dataSink) {
        this.upstream = com.google.android.exoplayer2.util.Assertions.checkNotNull(upstream);
        this.dataSink = com.google.android.exoplayer2.util.Assertions.checkNotNull(dataSink);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        bytesRemaining = upstream.open(dataSpec);
        // An empty upstream never opens the sink.
        if (bytesRemaining == 0) {
            return 0;
        }
        // Gives the sink a bounded spec when the request was unbounded but upstream knows the
        // length, e.g. length -1 with 500 bytes available becomes subrange(0, 500).
        if (dataSpec.length == -1L && bytesRemaining != -1L) {
            dataSpec = dataSpec.subrange(0, bytesRemaining);
        }
        opened = true;
        dataSink.open(dataSpec);
        return bytesRemaining;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    @Nullable
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        try {
            upstream.close();
        } finally {
            if (opened) {
                opened = false;
                dataSink.close();
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int bytesRead = upstream.read(buffer, offset, readLength);
        if (bytesRead > 0) {
            dataSink.write(buffer, offset, bytesRead);
            if (bytesRemaining != -1L) {
                bytesRemaining -= bytesRead;
            }
        }
        return bytesRead;
    }

}
