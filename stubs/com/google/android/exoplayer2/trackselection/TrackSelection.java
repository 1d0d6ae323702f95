// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelection), a media
// engine that is not rebuilt here: only the factory type that track selectors accept.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
