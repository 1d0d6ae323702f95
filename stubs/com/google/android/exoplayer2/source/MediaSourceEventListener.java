// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSourceEventListener), a
// media engine that is not rebuilt here: only the type that source factories accept.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
