// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelector), a media
// engine that is not rebuilt here: MediaPlayer picks the tracks itself.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
