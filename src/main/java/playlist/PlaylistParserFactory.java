/*
 * Contract for supplying parsers that yield BasePlaylist objects, either standalone or tied to a
 * given HLS master playlist.
 */
package playlist;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public interface PlaylistParserFactory {
    ParsingLoadable.Parser<BasePlaylist> createParser();
    ParsingLoadable.Parser<BasePlaylist> createParserFor(HlsMasterPlaylist playlist);
}
