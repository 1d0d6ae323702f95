// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection),
// a media engine that is not rebuilt here: only its factory, which track selectors accept.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {
    public static final class Factory implements TrackSelection.Factory {
        public Factory() {
        }
    }

    private AdaptiveTrackSelection() {
    }
}
