// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.Timeline), a media engine that is not
// rebuilt here: only the type that player callbacks name.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
    };
}
