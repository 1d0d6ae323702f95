// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSink), a media engine that
// is not rebuilt here: a component that writes the bytes of a DataSpec somewhere.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSink {
    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
