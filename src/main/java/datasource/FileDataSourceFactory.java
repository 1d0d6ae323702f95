/*
 * Builds a new FileDataSource on each createDataSource call and, when a TransferListener was
 * supplied, registers it on that new source, so every source made by one factory reports its
 * transfers to the same listener.
 */
package datasource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * {@link DataSourceFactory} for {@link FileDataSource} instances.
 */
public final class FileDataSourceFactory implements DataSource.Factory {

    /**
     * May stay null; createDataSource then returns sources with no listener attached.
     */
    public @Nullable TransferListener transferListener;

    public FileDataSourceFactory() {
        this(null);
    }

    /**
     * @param listener An optional listener.
     */
    public FileDataSourceFactory(@Nullable TransferListener listener) {
        this.transferListener = listener;
    }

    @Override
    public DataSource createDataSource() {
        FileDataSource dataSource = new FileDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        return dataSource;
    }
}
