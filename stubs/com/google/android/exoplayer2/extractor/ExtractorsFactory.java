// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.ExtractorsFactory), a media
// engine that is not rebuilt here: only the type that sources accept (MediaPlayer extracts).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
