// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource), a media engine
// that is not rebuilt here: the media a player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
