// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelectionArray), a
// media engine that is not rebuilt here: only the type that player callbacks name.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length = 0;
}
