/*
 * Returns a new DefaultHlsPlaylistTracker on each call and passes the given data source factory,
 * load error policy and parser factory straight through to it.
 */
package playlist;

import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

import datasource.LoadErrorPolicy;

import hls.HlsDataSourceFactory;

public final class HlsPlaylistTrackerFactory implements HlsPlaylistTracker.Factory {
    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorPolicy loadErrorPolicy, PlaylistParserFactory parserFactory) {
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorPolicy, parserFactory);
    }
}
