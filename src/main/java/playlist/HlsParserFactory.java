package playlist;

import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.Collections;
import java.util.List;

/**
 * Builds HLS playlist parsers whose output goes through ExoPlayer's FilteringManifestParser with
 * one fixed list of stream keys. The no-argument constructor uses an empty key list.
 * createParserFor gives the HLS parser a master playlist and createParser does not.
 */
public final class HlsParserFactory implements PlaylistParserFactory {

    /**
     * The same list reference is handed to every parser this factory creates.
     */
    public List<StreamKey> streamKeys;

    public HlsParserFactory() {
        this(Collections.<StreamKey>emptyList());
    }

    public HlsParserFactory(List<StreamKey> streamKeys) {
        this.streamKeys = streamKeys;
    }

    @Override
    public ParsingLoadable.Parser<BasePlaylist> createParser() {
        return new FilteringManifestParser<BasePlaylist>(
                new HlsPlaylistParser(), streamKeys);
    }

    @Override
    public ParsingLoadable.Parser<BasePlaylist> createParserFor(HlsMasterPlaylist masterPlaylist) {
        return new FilteringManifestParser<BasePlaylist>(
                new HlsPlaylistParser(masterPlaylist), streamKeys);
    }
}
