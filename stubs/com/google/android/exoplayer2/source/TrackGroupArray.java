// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.source.TrackGroupArray), a media engine
// that is not rebuilt here: only the type that player callbacks name.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length = 0;
}
